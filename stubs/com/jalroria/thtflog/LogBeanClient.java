/*
 * Stand-in for the client of the separate thtflog log system, which can't be had here:
 * each entry is recorded as one line on standard output.
 */
package com.jalroria.thtflog;

public class LogBeanClient {

	public static void thtflog(LogData logData) {
		System.out.println("thtflog " + logData);
	}
}
