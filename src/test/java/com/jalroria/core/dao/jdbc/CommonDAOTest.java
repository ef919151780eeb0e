/*
 * Checks that CommonDAO writes rows through a single statement setter and a batch setter, then
 * reads them back as maps keyed by upper-case column names. The test expects DATE and TIMESTAMP
 * columns to come back as date-only strings, and CLOB and BLOB columns as byte arrays.
 */
package com.jalroria.core.dao.jdbc;

import static org.junit.Assert.*;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;

public class CommonDAOTest {

	CommonDAO dao = new CommonDAO() {};

	@Test
	public void writesRowsAndReadsThemAsMapsByColumnName() throws Exception {
		// A null setter runs the DDL without binding any parameters.
		dao.update("CREATE TABLE item (id INT, name VARCHAR(20), made DATE, seen TIMESTAMP, note CLOB, data BLOB)", null);
		dao.update("INSERT INTO item VALUES (?, ?, ?, ?, ?, ?)", ps -> {
			ps.setInt(1, 1);
			ps.setString(2, "a");
			ps.setDate(3, Date.valueOf("2026-12-17"));
			ps.setTimestamp(4, Timestamp.valueOf("2026-12-18 10:20:30"));
			ps.setString(5, "备注");
			ps.setBytes(6, new byte[] {1, 2});
		});
		// With batch size 2, i runs 0 and 1, inserting ids 2 and 3 named b0 and b1.
		dao.bulkupdate("INSERT INTO item (id, name) VALUES (?, ?)", new BatchPreparedStatementSetter() {
			public void setValues(PreparedStatement ps, int i) throws SQLException {
				ps.setInt(1, i + 2);
				ps.setString(2, "b" + i);
			}

			public int getBatchSize() {
				return 2;
			}
		});

		List rows = dao.queryForList("SELECT * FROM item ORDER BY id");
		assertEquals(3, rows.size());
		Map first = (Map) rows.get(0);
		assertEquals(1, first.get("ID"));
		assertEquals("2026-12-17", first.get("MADE"));
		assertEquals("2026-12-18", first.get("SEEN"));
		// The CLOB text is compared with its bytes in the platform's default charset.
		assertArrayEquals("备注".getBytes(), (byte[]) first.get("NOTE"));
		assertArrayEquals(new byte[] {1, 2}, (byte[]) first.get("DATA"));
		// Row index 2 is id 3, the second batch row, so its name is b1.
		assertEquals("b1", ((Map) rows.get(2)).get("NAME"));
	}
}
