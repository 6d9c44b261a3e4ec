/*
 * Unchecked exception for reporting an expired session, so methods can throw it without declaring
 * it, with or without a message.
 */
package com.newland.core.other;

/**
 * 当Session超时时，进行提示操作的时候，可以使用该异常
 */
public class SessionTimeoutException extends RuntimeException {
	private static final long serialVersionUID = -3630113894520075601L;

	/**
	 * 默认构造子
	 */
	public SessionTimeoutException() {
		super();
	}

	/**
	 * 带报错信息的构造子
	 * 
	 * @param message
	 *            报错信息
	 */
	public SessionTimeoutException(String message) {
		super(message);
	}
}
