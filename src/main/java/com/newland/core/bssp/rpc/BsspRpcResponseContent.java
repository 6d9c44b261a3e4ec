/*
 * Adds one string field to the business response content, holding the serialized return value.
 */
package com.newland.core.bssp.rpc;

import com.newland.core.bssp.business.BsspResponseContent;

/**
 * 远程调用响应内容：返回值为序列化后的Base64
 */
public class BsspRpcResponseContent extends BsspResponseContent {
	private static final long serialVersionUID = 1L;
	public String result;
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
