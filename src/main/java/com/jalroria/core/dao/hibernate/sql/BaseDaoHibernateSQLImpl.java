/*
 * Runs native SQL and named queries through the Hibernate template's session callback, mapping
 * each row to an entity class, and pages results through the shared page helper. The overloads
 * taking sqlName use it as the entity alias in the SQL, as in {i.*}. The named-query overloads
 * take their result mapping from the query's own definition.
 */
package com.jalroria.core.dao.hibernate.sql;

import java.util.List;

import org.hibernate.query.Query;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 通用DAO原生SQL查询实现类<br>
 * 分页从第1页开始
 */
public class BaseDaoHibernateSQLImpl extends HibernateDaoSupport implements BaseDaoHibernateSQL {

	public List executeSqlQuery(String sql, Class returnType) {
		return getHibernateTemplate().execute(session -> session.createSQLQuery(sql).addEntity(returnType).list());
	}

	public List executeSqlQuery(String sql, String sqlName, Class returnType) {
		return getHibernateTemplate().execute(session -> session.createSQLQuery(sql).addEntity(sqlName, returnType).list());
	}

	public List executeSqlQuery(String sql, String sqlName, Class returnType, int pageIndex, int pageSize) {
		return getHibernateTemplate().execute(
				session -> page(session.createSQLQuery(sql).addEntity(sqlName, returnType), pageIndex, pageSize));
	}

	public List executeSqlByNamedQuery(String sqlName) {
		return getHibernateTemplate().execute(session -> session.getNamedQuery(sqlName).list());
	}

	public List executeSqlByNamedQuery(String sqlName, int pageIndex, int pageSize) {
		return getHibernateTemplate().execute(session -> page(session.getNamedQuery(sqlName), pageIndex, pageSize));
	}

	/**
	 * 第pageIndex页从第(pageIndex-1)*pageSize行开始,最多pageSize行
	 */
	private List page(Query query, int pageIndex, int pageSize) {
		// Example: pageIndex 2 and pageSize 2 give first result 2, so rows three and four come
		// back; a pageIndex below 1 gives a negative first result.
		return query.setFirstResult((pageIndex - 1) * pageSize).setMaxResults(pageSize).list();
	}
}
