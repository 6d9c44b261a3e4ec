/*
 * Actor subtype for a login account that adds login id, password and status strings. BsspExample
 * creates one over RPC and reads it back by login id.
 */
package com.newland.core.model;

public class User extends Actor {

	private static final long serialVersionUID = 1L;

	private String loginId;
	private String password;
	private String status;

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
