/*
 * Routes a named business method either to a remote common EJB or to a direct local call,
 * according to the INVOKE_EJB key of a properties file. A single static instance reads that key
 * once, when it is first built; later getInstance calls reuse it and ignore their profile name.
 * The local path writes a start log record, calls InvokeLogicUtil.process and writes an end
 * record. The EJB path looks up the home and creates a bean on every call.
 */
package com.jalroria.core.proxy;

import com.jalroria.common.model.UserData;
import com.jalroria.core.common.util.Configuration;
import com.jalroria.core.common.log.Debug;
import com.jalroria.core.common.util.InvokeLogicUtil;
import com.jalroria.core.common.util.ResourceLocator;
import com.jalroria.core.ejb.CommonEJB;
import com.jalroria.core.ejb.CommonEJBHome;
import com.jalroria.core.exception.ThtfException;
import com.jalroria.thtflog.LogBeanClient;
import com.jalroria.thtflog.LogData;

import java.rmi.RemoteException;
import java.sql.Date;

/**
 * 通用代理类<br>
 * 调用其它逻辑层及数据层
 */

public class CommonProxy {

	private static CommonProxy instance = null;

	private static String fileName;

	private static String COMMON_EJB_JNDINAME = "COMMON_EJB_JNDINAME";
	
	private static String INVOKE_EJB="INVOKE_EJB";
	
	private static String INVOKE_EJB_VALUE="true";

	private static final String COMMON_EJB_HOME_CLASSNAME = "com.jalroria.core.ejb.CommonEJBHome";

	private CommonProxy(String profileName) {
		fileName = profileName;
		
		Configuration configuration=Configuration.getInstance(fileName);
		// Stored in a static field, so the value read at first construction holds for every later
		// call.
		INVOKE_EJB_VALUE=configuration.getValue(INVOKE_EJB);
		
		//默认为true
		if(INVOKE_EJB_VALUE==null){
			INVOKE_EJB_VALUE="true";
		}
		
		
		
	}

	/**
	 * 返回一个CommonProxy实例
	 * 
	 * @return CommonProxy
	 */
	public static CommonProxy getInstance(String profileName) {
		// The first profile name wins: getInstance("a") followed by getInstance("b") returns the
		// proxy configured from "a" both times.
		if (instance == null) {
			instance = new CommonProxy(profileName);
		}
		return instance;
	}

	/**
	 * 记录调用日志<br>
	 * @param logicName
	 * @param methodName
	 * @param userData
	 * @param isEnd
	 * @throws ThtfException
	 */
	private void makeLog(String logicName, String methodName,UserData userData,boolean isEnd)
			throws ThtfException {
		// The server name comes from a JVM system property and is null when it is not set.
		String serverName = System.getProperty("serverName");

		LogData logData = new LogData();

		if (userData != null) {
			logData.setYhid(userData.yhid);
			logData.setYhmc(userData.yhmc);
			logData.setJdid(userData.jdid);
			logData.setDlip(userData.ip);
			logData.setSsdwdm(userData.getSsdwdm());
		}
		logData.setCzlx(logicName);
		logData.setCzms(methodName);
		logData.setYwmc(serverName);

		// Each record gets either a start time or an end time, never both, so a local call
		// produces a pair of records.
		if (isEnd) {
			logData.setJssj(new Date(System.currentTimeMillis()));
		} else {
			logData.setYxsj(new Date(System.currentTimeMillis()));
		}
		logData.setRzjbdm("99");
		//这里调log接口
		LogBeanClient.thtflog(logData);
	}

	/**
	 * 调用业务过程，具体业务过程通过logicName来定<br>
	 * INVOKE_EJB配置:<br>
	 * =true:调用ejb<br>
	 * =false:直接调用<br>
	 * =null:调用ejb
	 * @param logicName
	 * @param methodName
	 * @param userData
	 * @param args
	 * @return
	 * @throws ThtfException
	 */
	public Object invokeBusinessLogic(String logicName, String methodName,UserData userData, Object args)
			throws ThtfException {
		//===============================================================
		//是否调用ejb的配置信息
		//===============================================================
		if(INVOKE_EJB_VALUE.trim().equalsIgnoreCase("false")){
			//不调用ejb
			Debug.out("not invoke EJB.........");
			// Reached only when the setting, trimmed, equals "false" ignoring case; any other
			// value, including the default "true", takes the EJB path below.
			makeLog(logicName, methodName, userData, false);
			Object temp=InvokeLogicUtil.process(logicName, methodName, userData,
					args);
			// If process throws, the exception propagates and no end record is written.
			makeLog(logicName, methodName, userData, true);
			
			return temp;
		}
		//===============================================================
		
		Debug.out("invoke EJB.........");
		try {
			// Remote failures become a default ThtfException, while a ThtfException thrown by the
			// bean passes through unchanged.
			return getEJB().process(logicName, methodName, userData, args);
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new ThtfException();
		}
	}

	/**
	 * 通用EJB接口
	 * 
	 * @return CommonEJB
	 */
	private CommonEJB getEJB() throws ThtfException {
		try {
			ResourceLocator locator = ResourceLocator.init(fileName);
			Configuration configuration = Configuration.getInstance(fileName);
			// The locator and the configuration are both keyed by the file name given at first
			// construction.
			CommonEJBHome home = (CommonEJBHome) locator
					.getEjbHome(configuration.getValue(COMMON_EJB_JNDINAME),
							COMMON_EJB_HOME_CLASSNAME);
			return home.create();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ThtfException();
		}
	}

}
