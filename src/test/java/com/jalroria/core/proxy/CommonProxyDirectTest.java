/*
 * Drives the CommonProxy configured by direct.properties against SampleLogic and checks results,
 * log output and exceptions. Standard output is swapped for a UTF-8 buffer during one call so the
 * log entries can be inspected, then restored in finally. LOGIC and user() are shared with the EJB
 * test through a static import.
 */
package com.jalroria.core.proxy;

import static org.junit.Assert.*;

import com.jalroria.common.model.UserData;
import com.jalroria.core.exception.ThtfException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CommonProxyDirectTest {

	static final String LOGIC = SampleLogic.class.getName();

	static UserData user() {
		UserData userData = new UserData();
		userData.yhid = "u1";
		userData.yhmc = "张三";
		return userData;
	}

	CommonProxy proxy = CommonProxy.getInstance("direct.properties");

	@Test
	public void callsTheLogicDirectlyAndLogsStartAndEnd() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			assertEquals("张三:abc", proxy.invokeBusinessLogic(LOGIC, "greet", user(), "abc"));
		} finally {
			System.setOut(out);
		}
		// Splitting on the entry prefix gives the text before the first entry plus one piece per
		// entry. Length 3 therefore means exactly two entries: a start entry with yxsj and the
		// method name in czms, and an end entry with jssj only.
		String[] log = buffer.toString("UTF-8").split("thtflog ");
		assertEquals(3, log.length);
		assertTrue(log[1], log[1].contains("yhid=u1") && log[1].contains("czms=greet") && log[1].contains("yxsj="));
		assertFalse(log[1].contains("jssj="));
		assertTrue(log[2], log[2].contains("jssj=") && !log[2].contains("yxsj="));

		// An Integer argument reaches a Number parameter, giving 8, and a null argument is
		// accepted by whoAmI, which takes only the user.
		assertEquals(8, proxy.invokeBusinessLogic(LOGIC, "twice", user(), 4));
		assertEquals("u1", proxy.invokeBusinessLogic(LOGIC, "whoAmI", user(), null));
	}

	@Test
	public void logicExceptionsReachTheCallerAndUnknownMethodsFail() {
		try {
			proxy.invokeBusinessLogic(LOGIC, "fail", user(), "no stock");
			fail();
		} catch (ThtfException e) {
			assertEquals("no stock", e.getMessage());
		}
		try {
			proxy.invokeBusinessLogic(LOGIC, "missing", user(), "x");
			fail();
		} catch (ThtfException e) {
			// A method name with no match surfaces as a ThtfException carrying CONSTANT_MESSAGE.
			assertEquals(ThtfException.CONSTANT_MESSAGE, e.getMessage());
		}
	}
}
