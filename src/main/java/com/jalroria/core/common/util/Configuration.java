/*
 * Loads a classpath properties file once per file name and caches the resulting instance in a
 * static map, so later getInstance calls with the same name share it and never reread the file.
 */
package com.jalroria.core.common.util;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 配置文件读取类,每个类路径上的属性文件一个实例
 */
public class Configuration {

	/**
	 * Keyed by file name, this map is read and filled only inside the synchronized getInstance.
	 */
	private static Map instances = new HashMap();

	private Properties properties = new Properties();

	/**
	 * A missing resource or a load failure leaves properties empty rather than throwing, and the
	 * instance is still cached and returned.
	 */
	private Configuration(String fileName) {
		try {
			InputStream in = Configuration.class.getClassLoader().getResourceAsStream(fileName);
			if (in != null) {
				properties.load(in);
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized Configuration getInstance(String fileName) {
		Configuration configuration = (Configuration) instances.get(fileName);
		if (configuration == null) {
			configuration = new Configuration(fileName);
			instances.put(fileName, configuration);
		}
		return configuration;
	}

	/**
	 * 键或文件不存在时返回null
	 */
	public String getValue(String key) {
		return properties.getProperty(key);
	}
}
