package com.jalroria.core.dao.hibernate.sql;

import java.util.List;

/**
 * 通用DAO原生SQL查询接口<br>
 */
public interface BaseDaoHibernateSQL {

	/**
	 * 执行原生SQL查询，返回指定类型的结果列表
	 * @param sql
	 * @param returnType
	 * @return
	 */
	public List executeSqlQuery(String sql, Class returnType);

	/**
	 * 执行原生SQL查询，返回指定类型的结果列表
	 * @param sql
	 * @param sqlName
	 * @param returnType
	 * @return
	 */
	public List executeSqlQuery(String sql, String sqlName, Class returnType);



	/**
	 * 执行原生SQL查询，返回指定类型的结果列表,带分页配置
	 * @param sql
	 * @param sqlName
	 * @param returnType
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public List executeSqlQuery(String sql,String sqlName,  Class returnType,int pageIndex,int pageSize);



	/**
	 * 按命名查询执行原生SQL
	 * @param sqlName
	 * @return
	 */
	public List executeSqlByNamedQuery(String sqlName);

	/**
	 * 按命名查询执行原生SQL,带分页配置
	 * @param sqlName
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public List executeSqlByNamedQuery(String sqlName, int pageIndex, int pageSize);

}
