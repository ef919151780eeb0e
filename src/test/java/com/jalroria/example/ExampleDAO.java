/*
 * Creates, fills and reads a note table through CommonDAO's update and queryForList. Each row
 * stores the user's name, unit code, text and insertion time.
 */
package com.jalroria.example;

import com.jalroria.common.model.UserData;
import com.jalroria.core.dao.jdbc.CommonDAO;
import com.jalroria.core.exception.ThtfException;

import java.sql.Timestamp;
import java.util.List;

/**
 * 示例DAO:留言表
 */
public class ExampleDAO extends CommonDAO {

	public void createTable() throws ThtfException {
		// IF NOT EXISTS lets createTable run before every call without failing on the second one.
		update("CREATE TABLE IF NOT EXISTS note (yhmc VARCHAR(20), ssdwdm VARCHAR(20), text VARCHAR(200), created TIMESTAMP)", null);
	}

	public void save(UserData userData, String text) throws ThtfException {
		update("INSERT INTO note VALUES (?, ?, ?, ?)", ps -> {
			ps.setString(1, userData.yhmc);
			ps.setString(2, userData.getSsdwdm());
			ps.setString(3, text);
			ps.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
		});
	}

	/**
	 * Rows come back as maps, oldest first.
	 */
	public List list() throws ThtfException {
		return queryForList("SELECT * FROM note ORDER BY created");
	}
}
