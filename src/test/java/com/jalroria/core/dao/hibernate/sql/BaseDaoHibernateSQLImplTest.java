/*
 * Builds an in-memory HSQLDB session factory that creates the item table and saves ids one to five
 * in one committed transaction. It then checks each query overload of BaseDaoHibernateSQLImpl
 * against those rows. The DAO is given the factory through setSessionFactory.
 */
package com.jalroria.core.dao.hibernate.sql;

import static org.junit.Assert.*;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedNativeQuery;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.Test;

public class BaseDaoHibernateSQLImplTest {

	/**
	 * Entity name item also names the table, and the named query allItems maps its rows back to
	 * Item through resultClass.
	 */
	@Entity(name = "item")
	@NamedNativeQuery(name = "allItems", query = "SELECT * FROM item ORDER BY id", resultClass = Item.class)
	public static class Item {
		@Id
		public int id;
	}

	/**
	 * Reduces a result list to its ids, such as [3, 4], so each assertion compares one string.
	 */
	static String ids(List items) {
		return items.stream().map(item -> ((Item) item).id).collect(Collectors.toList()).toString();
	}

	@Test
	public void runsNativeQueriesAsEntitiesByAliasNameAndPage() {
		SessionFactory factory = new Configuration().addAnnotatedClass(Item.class)
				.setProperty("hibernate.connection.url", "jdbc:hsqldb:mem:sql")
				.setProperty("hibernate.hbm2ddl.auto", "create").buildSessionFactory();
		Session session = factory.openSession();
		session.beginTransaction();
		for (int i = 1; i <= 5; i++) {
			Item item = new Item();
			item.id = i;
			session.save(item);
		}
		session.getTransaction().commit();
		session.close();

		BaseDaoHibernateSQLImpl dao = new BaseDaoHibernateSQLImpl();
		dao.setSessionFactory(factory);
		assertEquals("[2]", ids(dao.executeSqlQuery("SELECT * FROM item WHERE id = 2", Item.class)));
		assertEquals("[4, 5]", ids(dao.executeSqlQuery("SELECT {i.*} FROM item i WHERE i.id > 3 ORDER BY i.id", "i", Item.class)));
		// Page 2 of size 2 skips ids 1 and 2, leaving 3 and 4.
		assertEquals("[3, 4]", ids(dao.executeSqlQuery("SELECT {i.*} FROM item i ORDER BY i.id", "i", Item.class, 2, 2)));
		assertEquals("[1, 2, 3, 4, 5]", ids(dao.executeSqlByNamedQuery("allItems")));
		// The named query is paged the same way, giving the same two ids.
		assertEquals("[3, 4]", ids(dao.executeSqlByNamedQuery("allItems", 2, 2)));
	}
}
