/*
 * Carries the caller's yhid, yhmc, jdid and IP as public fields, while ssdwdm is reached only
 * through its getter and setter.
 */
package com.jalroria.common.model;

import java.io.Serializable;

/**
 * 用户信息,随调用经EJB远程接口传递
 */
public class UserData implements Serializable {

	public String yhid;

	public String yhmc;

	public String jdid;

	public String ip;

	private String ssdwdm;

	public String getSsdwdm() {
		return ssdwdm;
	}

	public void setSsdwdm(String ssdwdm) {
		this.ssdwdm = ssdwdm;
	}
}
