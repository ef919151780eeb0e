/*
 * Checks that ResourceLocator.init finds the JMS queue factory, the queue, the data source and the
 * user transaction by JNDI name. A text message sent on the queue must come back within five
 * seconds, and the database must answer a trivial query. With no transaction begun, the
 * transaction status must be STATUS_NO_TRANSACTION.
 */
package com.jalroria.core.common.util;

import static org.junit.Assert.*;

import java.sql.Connection;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.transaction.Status;

import org.junit.Test;

public class ResourceLocatorTest {

	@Test
	public void findsJmsDataSourceAndUserTransaction() throws Exception {
		ResourceLocator locator = ResourceLocator.init();
		QueueConnection jms = locator.getJMSFactory("java:openejb/Resource/jmsFactory").createQueueConnection();
		try {
			// The connection has to be started before receive can deliver the message.
			jms.start();
			QueueSession session = jms.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			Queue queue = locator.getJMSQueue("java:openejb/Resource/jmsQueue");
			session.createSender(queue).send(session.createTextMessage("hello"));
			// receive returns null after 5000 ms with no message, which fails this line with a
			// NullPointerException.
			assertEquals("hello", ((TextMessage) session.createReceiver(queue).receive(5000)).getText());
		} finally {
			jms.close();
		}

		// Each resource is closed in finally so a failed assertion still releases it.
		Connection db = locator.getConnection("java:openejb/Resource/reportDS");
		try {
			assertTrue(db.createStatement().executeQuery("VALUES 1").next());
		} finally {
			db.close();
		}

		assertEquals(Status.STATUS_NO_TRANSACTION, locator.getTransaction().getStatus());
	}
}
