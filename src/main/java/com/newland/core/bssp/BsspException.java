/*
 * Checked exception for BSSP call failures; it carries an integer code that stays 0 unless a
 * code-taking constructor or setCode supplies one.
 */
package com.newland.core.bssp;

public class BsspException extends Exception {

	private static final long serialVersionUID = -8899603511130812594L;
	private int code = 0;
	
	public BsspException() {
		super();
	}
	
	public BsspException(String mes) {
		super(mes);
	}
	
	public BsspException(int code, String mes) {
		super(mes);
		this.code = code;
	}

	public BsspException(Throwable th) {
		super(th);
	}
	
	public BsspException(int code, Throwable th) {
		super(th);
		this.code = code;
	}
	
	public BsspException(String mes, Throwable th) {
		super(mes, th);
	}
	
	public void setCode(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}
}
