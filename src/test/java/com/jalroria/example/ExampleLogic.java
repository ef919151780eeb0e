package com.jalroria.example;

import com.jalroria.common.model.UserData;
import com.jalroria.core.domain.logic.CommonLogic;

import java.util.List;

/**
 * 示例业务类:在一个事务中保存用户的留言,并返回全部留言
 */
public class ExampleLogic extends CommonLogic {

	public List addNote(UserData userData, String text) throws Exception {
		ExampleDAO dao = new ExampleDAO();
		// The table is created before the transaction begins, so a rollback does not undo it.
		dao.createTable();
		transactionBegin();
		try {
			dao.save(userData, text);
			// Reading inside the same transaction means the list already holds the note just
			// saved.
			List notes = dao.list();
			transactionCommit();
			return notes;
		} catch (Exception e) {
			// Any failure rolls back the insert and rethrows the original exception.
			transactionRollBack();
			throw e;
		}
	}
}
