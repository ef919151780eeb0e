/*
 * Stateless session bean whose only business method hands the logic class name, method name, user
 * and argument to InvokeLogicUtil.process and returns its result. Its lifecycle callbacks do
 * nothing and it keeps no fields.
 */
package com.jalroria.core.ejb;

import com.jalroria.common.model.UserData;
import com.jalroria.core.common.util.InvokeLogicUtil;
import com.jalroria.core.exception.ThtfException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * 通用EJB实现类,无状态会话Bean<br>
 * 事务由Bean管理,业务逻辑类通过CommonLogic自行开始和结束事务
 */
public class CommonEJBBean implements SessionBean {

	public void ejbCreate() {
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	/**
	 * The context is dropped, so nothing in this bean can use it.
	 */
	public void setSessionContext(SessionContext sessionContext) {
	}

	/**
	 * 调用业务逻辑类的方法
	 */
	public Object process(String logicName, String method, UserData userData, Object args)
			throws ThtfException {
		// A ThtfException from the call reaches the remote caller as declared.
		return InvokeLogicUtil.process(logicName, method, userData, args);
	}
}
