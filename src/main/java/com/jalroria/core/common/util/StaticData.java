/*
 * Holds a public, non-final property file name, staticdata.properties.
 */
package com.jalroria.core.common.util;

public class StaticData {

  public StaticData() {}

  public static String STATICDATAPROPPATH = "staticdata.properties";

}
