/*
 * Holds the result block of a business reply as three strings, exposed both as public fields and
 * bean accessors. BsspServiceTest reads resp_code -21 here when a provider throws a
 * BusinessException.
 */
package com.newland.core.bssp.business;

import java.io.Serializable;

/**
 * 业务响应结果
 */
public class BsspResponseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public String resp_result;							// 响应结果，0为成功
	public String resp_code;							// 响应代码
	public String resp_desc;							// 响应描述
	public String getResp_result() {
		return resp_result;
	}
	public void setResp_result(String resp_result) {
		this.resp_result = resp_result;
	}
	public String getResp_code() {
		return resp_code;
	}
	public void setResp_code(String resp_code) {
		this.resp_code = resp_code;
	}
	public String getResp_desc() {
		return resp_desc;
	}
	public void setResp_desc(String resp_desc) {
		this.resp_desc = resp_desc;
	}
}
