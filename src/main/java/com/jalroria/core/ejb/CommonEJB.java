package com.jalroria.core.ejb;

import com.jalroria.common.model.UserData;
import com.jalroria.core.exception.ThtfException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * 通用EJB远程接口
 */
public interface CommonEJB extends EJBObject {
	/**
	 * 调用 ejb的方法
	 * @param	logicName
	 * @param	method
	 * @param	userData
	 * @param	args
	 * @return	
	 * @exception com.jalroria.core.exception.ThtfException
	 */
	public Object process(String logicName, String method, UserData userData,Object args)
		throws RemoteException, ThtfException;
}
