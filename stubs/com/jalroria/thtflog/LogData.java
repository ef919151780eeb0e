/*
 * Stand-in for the log record of the separate thtflog log system, which can't be had here:
 * it keeps every field that CommonProxy sets, in the order set.
 */
package com.jalroria.thtflog;

import java.sql.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class LogData {

	private Map fields = new LinkedHashMap();

	public void setYhid(String yhid) { fields.put("yhid", yhid); }

	public void setYhmc(String yhmc) { fields.put("yhmc", yhmc); }

	public void setJdid(String jdid) { fields.put("jdid", jdid); }

	public void setDlip(String dlip) { fields.put("dlip", dlip); }

	public void setSsdwdm(String ssdwdm) { fields.put("ssdwdm", ssdwdm); }

	public void setCzlx(String czlx) { fields.put("czlx", czlx); }

	public void setCzms(String czms) { fields.put("czms", czms); }

	public void setYwmc(String ywmc) { fields.put("ywmc", ywmc); }

	public void setYxsj(Date yxsj) { fields.put("yxsj", yxsj); }

	public void setJssj(Date jssj) { fields.put("jssj", jssj); }

	public void setRzjbdm(String rzjbdm) { fields.put("rzjbdm", rzjbdm); }

	public String toString() {
		return fields.toString();
	}
}
