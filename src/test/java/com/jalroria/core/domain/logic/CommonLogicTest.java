/*
 * Extends CommonLogic to reach its transaction methods and checks that a rollback discards an
 * insert made through CommonDAO while a commit keeps it. This holds only if the DAO's update runs
 * inside the transaction begun here.
 */
package com.jalroria.core.domain.logic;

import static org.junit.Assert.*;

import com.jalroria.core.dao.jdbc.CommonDAO;

import org.junit.Test;

public class CommonLogicTest extends CommonLogic {

	CommonDAO dao = new CommonDAO() {};

	int save(String name, boolean commit) throws Exception {
		transactionBegin();
		dao.update("INSERT INTO t VALUES (?)", ps -> ps.setString(1, name));
		if (commit) {
			transactionCommit();
		} else {
			transactionRollBack();
		}
		// The count runs after the commit or rollback, so it shows which of the two took effect.
		return dao.getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM t WHERE name = ?", Integer.class, name);
	}

	@Test
	public void rollBackLeavesNoRowAndCommitKeepsIt() throws Exception {
		dao.update("CREATE TABLE t (name VARCHAR(20))", null);
		assertEquals(0, save("gone", false));
		assertEquals(1, save("kept", true));
	}
}
