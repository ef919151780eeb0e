/*
 * Wraps a container-managed JTA UserTransaction for business objects: transactionBegin looks it
 * up, sets a 600-second timeout and starts it, and commit and rollback act only while
 * requireTransaction is true.
 */
package com.jalroria.core.domain.logic;

import com.jalroria.core.exception.ThtfException;

import javax.naming.InitialContext;
import javax.transaction.UserTransaction;

/**
 * 通用逻辑类抽象类:BO-Business Object<br>
 * Domain Logic层<br>
 */

public abstract class CommonLogic {

	protected boolean requireTransaction;

	protected UserTransaction transaction;

	private static String USERTRANSACTION_JNDI_NAME;

	protected UserTransaction getUserTransaction() throws ThtfException {
	
		 try{
				InitialContext ctx = new InitialContext();
				return (UserTransaction) ctx.lookup("java:comp/UserTransaction");
		 }catch (Exception ex){
				ex.printStackTrace();
			throw new ThtfException();
		}
	}

	// 开始事务
	public void transactionBegin() throws Exception {
		requireTransaction = true;
		// Each begin does a fresh lookup and stores it here for commit and rollback, so
		// transactionBegin must run before commit once requireTransaction is true.
		transaction = getUserTransaction();
		
		//600 秒
		transaction.setTransactionTimeout(600);
		transaction.begin();
	}
	
	//提交事务
	public void transactionCommit() throws Exception {
		if (requireTransaction) {
			transaction.commit();
		}
	}
	
	//事务回滚
	public void transactionRollBack() {
		if (requireTransaction) {
			try {
				transaction.rollback();
			} catch (Exception e) {
				// Rollback failures are printed and not rethrown.
				e.printStackTrace();
			}
		}
	}

	protected UserTransaction getTransaction() {
		return transaction;
	}

	public boolean isRequireTransaction() {
		return requireTransaction;
	}

	public void setRequireTransaction(boolean requireTransaction) {
		this.requireTransaction = requireTransaction;
	}
}
