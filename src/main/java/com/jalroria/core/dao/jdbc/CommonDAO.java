/*
 * Runs native SQL through Spring's JdbcTemplate over one DataSource that every subclass shares
 * through a static field. getDataSource looks that DataSource up by JNDI on first use, taking the
 * JNDI name from the properties file chosen by setProperties or, if none was set, from the report
 * defaults. setDataSource can place one directly instead, and it only takes effect if called
 * before that first lookup. queryForList turns each row into a column-name map through an inner
 * extractor, while update and bulkupdate hand statements and their parameter setters straight to
 * the template.
 */
package com.jalroria.core.dao.jdbc;

import com.jalroria.core.common.util.Configuration;
import com.jalroria.core.exception.ThtfException;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementSetter;
import org.springframework.jdbc.core.SqlRowSetResultSetExtractor;
import org.springframework.jdbc.support.lob.DefaultLobHandler;
import org.springframework.jdbc.support.lob.LobHandler;
import org.springframework.jdbc.support.rowset.SqlRowSet;

/**
 * 通用DAO操作类<br>
 */
public abstract class CommonDAO {

	private JdbcTemplate jdbcTemplate;
	protected static DataSource dataSource;
	
	public static final String REPORT_PROPERTY_FILE="ReportInitConfig.properties";
	public static final String REPORT_DATASOURCE_JNDI_NAME="REPORT_DATASOURCE_JNDI_NAME";
	
	public static  String PROPERTY_FILE;
	public static  String DATASOURCE_JNDI_NAME;

	/**
	 * 获得JdbcTemplate实例<br>
	 * @return
	 * @throws ThtfException
	 */
	public JdbcTemplate getJdbcTemplate() throws ThtfException {
		// A new template is built on each call around the shared DataSource; the field only keeps
		// the latest one.
		jdbcTemplate = new JdbcTemplate(getDataSource());
		return jdbcTemplate;
	}

	
	/**
	 * Only changes lookups that have not happened yet, because the DataSource is cached once it is
	 * found.
	 */
	protected void setProperties(String propertyFileName, String dsPropertyName){
		PROPERTY_FILE=propertyFileName;
		DATASOURCE_JNDI_NAME=dsPropertyName;
	}
	/**
	 * 获取数据源，数据源为静态对象，仅首次调用时查找
	 * @return
	 * @throws ThtfException
	 */
	protected DataSource getDataSource() throws ThtfException {
		try {
			if (dataSource == null) {
				//jndi获取数据源
				InitialContext context = new InitialContext();
				
				// If either name is missing, both are replaced, so a half-set pair falls back
				// entirely to the report file and key.
				if(PROPERTY_FILE==null ||DATASOURCE_JNDI_NAME==null){
					//默认
					PROPERTY_FILE=REPORT_PROPERTY_FILE;
					DATASOURCE_JNDI_NAME=REPORT_DATASOURCE_JNDI_NAME;
				}
				
				//由配置文件获得数据源JNDI名称
				Configuration configuration = Configuration.getInstance(PROPERTY_FILE);
				String dsName = configuration.getValue(DATASOURCE_JNDI_NAME);
				// The configured value is the JNDI name itself; the static field keeps the result
				// for all later calls and all instances.
				dataSource = (DataSource) context.lookup(dsName);
			}
			return dataSource;
		} catch (Exception e) {
			e.printStackTrace();
			// The cause is printed rather than attached, so callers see only the default message.
			throw new ThtfException();
		}
	}

	/**
	 * 设置数据源;external<br>
	 * 此方法仅在未使用jndi查找数据源时<br>
	 * 由外界调用设置数据源使用;
	 * 
	 * @param dataSource
	 */
	protected void setDataSource(DataSource dataSource){
		CommonDAO.dataSource = dataSource;
	}

	/**
	 * 返回一个列表List<br>
	 * sql语法需要与具体数据库匹配
	 * <hr>
	 * 返回类型为List[每个元素是按字段名为key的Map]<br>
	 * 
	 * @param sql
	 * @return List
	 * @throws ThtfException
	 */
	protected List queryForList(String sql) throws ThtfException {
		
		ReportSqlRowSetResultSetExtractor sqlRowSetResultSetExtractor=new ReportSqlRowSetResultSetExtractor();
		// The extractor fills its list as a side effect and its returned row set is ignored, so
		// the list is read after the query finishes.
		getJdbcTemplate().query(sql, new Object[]{}, sqlRowSetResultSetExtractor);
		return sqlRowSetResultSetExtractor.getResultList();
	}

	/**
	 * inner class<br>
	 * for report sql query
	 */
	private class ReportSqlRowSetResultSetExtractor extends SqlRowSetResultSetExtractor {

		private List resultList=new ArrayList();
		
		public List getResultList() {
			return resultList;
		}
		protected SqlRowSet createSqlRowSet(ResultSet rs) throws SQLException {
			ResultSetMetaData rsmd=rs.getMetaData();
			int len=rsmd.getColumnCount();
			while(rs.next()){
				Map map=new HashMap();
				// JDBC columns are numbered from 1, hence i+1 in every column access.
				for(int i=0;i<len;i++){
					Object obj=rs.getObject(i+1);
					
					Object value=obj;
					
					if(obj instanceof Blob){
						Blob blob=(Blob)obj;
						// A Blob is turned into its full byte array, read from position 1.
						value=blob.getBytes(1, (int)blob.length());
						
					}
					if(obj instanceof Clob){
						LobHandler handler = new DefaultLobHandler();
						// A Clob is read again as a string through the lob handler and then turned
						// into bytes with the platform default charset.
						value= handler.getClobAsString(rs, i+1).getBytes();
					}else if(obj instanceof java.util.Date){
						// Any date-like value, timestamps included, is read again as a SQL date
						// and formatted as year-month-day text, so the time of day is dropped.
						java.sql.Date date=rs.getDate(i+1);
						SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
						value=simpleDateFormat.format(date);
					}
					
					// Keys are the driver's column names; when two columns share a name, only the
					// later value stays in the map.
					map.put(rsmd.getColumnName(i+1),value);
				}
				resultList.add(map);
			}
			return null;
		}
		
	}

	public int update(String sql,PreparedStatementSetter ps) throws ThtfException{
		return getJdbcTemplate().update(sql, ps);
	}
	
	public int[] bulkupdate(String sql,BatchPreparedStatementSetter batchPreparedStatementSetter) throws ThtfException{
		return getJdbcTemplate().batchUpdate(sql,
                batchPreparedStatementSetter);
	}
	
}
