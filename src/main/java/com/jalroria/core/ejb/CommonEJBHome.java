package com.jalroria.core.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * 通用EJBHome接口
 * @see javax.ejb.EJBHome
 */
public interface CommonEJBHome extends EJBHome {
	/* 
	 * @return CommonEJB
	 * @throws CreateException
	 * @throws RemoteException
	 */
	public CommonEJB create() throws CreateException, RemoteException;
}
