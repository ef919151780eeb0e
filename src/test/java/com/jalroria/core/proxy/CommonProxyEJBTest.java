/*
 * Repeats a successful call and a failing call through the configuration in ejb.properties,
 * checking that both the result and the ThtfException message survive the session bean path.
 */
package com.jalroria.core.proxy;

import static com.jalroria.core.proxy.CommonProxyDirectTest.*;
import static org.junit.Assert.*;

import com.jalroria.core.exception.ThtfException;

import org.junit.Test;

public class CommonProxyEJBTest {

	CommonProxy proxy = CommonProxy.getInstance("ejb.properties");

	@Test
	public void callsTheLogicThroughTheSessionBean() throws Exception {
		assertEquals("张三:abc", proxy.invokeBusinessLogic(LOGIC, "greet", user(), "abc"));
		try {
			proxy.invokeBusinessLogic(LOGIC, "fail", user(), "no stock");
			fail();
		} catch (ThtfException e) {
			assertEquals("no stock", e.getMessage());
		}
	}
}
