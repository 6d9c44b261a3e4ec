/*
 * Unchecked exception that carries an optional string code next to the message. The constructors
 * without a code leave getCode returning null.
 */
package com.newland.core.other;

/**
 * 业务异常，code见BusinessExceptionCode
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String code;

	public BusinessException(String message) {
		super(message);
	}

	public BusinessException(String code, String message) {
		super(message);
		this.code = code;
	}

	public BusinessException(String code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	/**
	 * With only a cause, the message becomes the cause's toString, as Throwable defines.
	 */
	public BusinessException(Throwable cause) {
		super(cause);
	}

	public String getCode() {
		return code;
	}
}
