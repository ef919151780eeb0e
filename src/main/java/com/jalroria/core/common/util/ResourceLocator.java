/*
 * Looks up JNDI resources through a shared InitialContext: EJB homes, JMS queue factories and
 * queues, data sources and connections, and the user transaction. One of the three init methods
 * must run first. The first call builds the single instance and sets the static context, and later
 * calls return that instance and ignore their arguments.
 */
package com.jalroria.core.common.util;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;
import javax.transaction.UserTransaction;

public class ResourceLocator {

  private static ResourceLocator instance;
  /**
   * Static, and each constructor replaces it, so every instance looks up through the most recently
   * built context.
   */
  private static InitialContext initContext;

  private String profilePath ;
  private static final String TRANSACTION_JNDI_NAME = "java:comp/UserTransaction";


  /**
   * Points the context at the given provider URL, using the given initial context factory class
   * name.
   */
  ResourceLocator(String url, String context) throws NamingException {

    Properties properties = new Properties();

    properties.put(Context.INITIAL_CONTEXT_FACTORY, context);
    properties.put(Context.PROVIDER_URL, url);

    initContext = new InitialContext(properties);

  }

  /**
   * Stores the path but builds the context from the default environment.
   */
  ResourceLocator(String profilePath) throws NamingException, IOException {
    this.profilePath = profilePath;
    initContext = new InitialContext();

  }

  ResourceLocator() throws NamingException {

    initContext = new InitialContext();

  }
  public EJBHome getEjbHome(String jndiName, String ejbHomeClass) throws
      IOException, NamingException,
      ClassNotFoundException {

    // narrow casts the remote lookup result to the named home interface, which is loaded by
    // Class.forName.
    return (EJBHome) PortableRemoteObject.narrow(initContext.lookup(
        jndiName),
        Class.forName(ejbHomeClass));

  }
  public QueueConnectionFactory getJMSFactory(String jndiFactoryName) throws
      IOException, NamingException,
      ClassNotFoundException {
    return (QueueConnectionFactory) initContext.lookup(
        jndiFactoryName);

  }

  public Queue getJMSQueue(String jndiQueueName) throws IOException,
      NamingException, ClassNotFoundException {

    return (Queue) initContext.lookup(jndiQueueName);

  }

  public static ResourceLocator init(String url, String context) throws
      IOException, NamingException {
    if (instance == null) {
       	instance = new ResourceLocator(url, context);
    }
    return instance;
  }

  public static ResourceLocator init(String profilePath) throws IOException, NamingException {
   if (instance ==null){
     instance =new ResourceLocator(profilePath);
   }
   return instance;
  }

  public static ResourceLocator init() throws IOException, NamingException {
   if (instance ==null){
     instance =new ResourceLocator();
   }
   return instance;
  }


  public Object getDataSource(String dsName) throws Exception {

    return initContext.lookup(dsName);

  }

  public Connection getConnection(String dsName) throws SQLException,
      Exception {

    // The name must be bound to a DataSource, otherwise the cast throws ClassCastException.
    DataSource ds = (DataSource) getDataSource(dsName);
    return ds.getConnection();

  }

  public UserTransaction getTransaction() throws Exception{
		return (UserTransaction)initContext.lookup(TRANSACTION_JNDI_NAME);
	}

}
