/*
 * Builds a fully populated UserData, sends one note through CommonProxy to ExampleLogic.addNote
 * and prints the returned list of note rows.
 */
package com.jalroria.example;

import com.jalroria.common.model.UserData;
import com.jalroria.core.proxy.CommonProxy;

/**
 * 示例:按给定的配置文件调用ExampleLogic.addNote,并打印返回结果<br>
 * 参数:配置文件名,如direct.properties(直接调用)或ejb.properties(经CommonEJB调用)
 */
public class ExampleMain {

	public static void main(String[] args) throws Exception {
		UserData userData = new UserData();
		userData.yhid = "u01";
		userData.yhmc = "张三";
		userData.jdid = "n01";
		userData.ip = "127.0.0.1";
		userData.setSsdwdm("001");
		// args[0] must be given; without it main fails before any logic runs.
		Object result = CommonProxy.getInstance(args[0])
				.invokeBusinessLogic(ExampleLogic.class.getName(), "addNote", userData, "你好");
		System.out.println("result: " + result);
	}
}
