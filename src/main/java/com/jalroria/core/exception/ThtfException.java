/*
 * Application exception whose no-argument form carries a fixed default message.
 */
package com.jalroria.core.exception;

import com.jalroria.core.common.util.StringUtils;

/**
 * 通用异常类
 */
public class ThtfException extends Exception {
	
	private String msg = null;
	
	public static final String CONSTANT_MESSAGE = "系统出现错误!";

	public ThtfException() {
		super(ThtfException.CONSTANT_MESSAGE);
	}

	/**
	 * 消息为空时使用默认消息
	 */
	public ThtfException(String msg) {
		super(msg);
		// Only the getMassege value falls back to the default; getMessage keeps the original,
		// possibly empty, text, and the other constructors leave msg null.
		if(StringUtils.isEmpty(msg)){
			msg = ThtfException.CONSTANT_MESSAGE;
		}
		this.msg = msg;
	}

	public ThtfException(Throwable cause) {
		super(cause);
	}

	public ThtfException(String message, Throwable cause) {
		super(message, cause);
	}
	/**
	 * @return Returns the msg.
	 */
	public String getMassege() {
		return msg;
	}

	

}
