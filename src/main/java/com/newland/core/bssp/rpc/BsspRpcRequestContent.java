/*
 * Adds the RPC target to the business request content. XmlUtilsTest shows a String array such as
 * arg surviving conversion to XML and back with its length and escaped values intact, e.g. y>z.
 */
package com.newland.core.bssp.rpc;

import com.newland.core.bssp.business.BsspRequestContent;

/**
 * 远程调用请求内容：服务名、方法名，参数类型和参数为序列化后的Base64
 */
public class BsspRpcRequestContent extends BsspRequestContent {
	private static final long serialVersionUID = 1L;
	public String server;
	public String method;
	public String[] type;
	public String[] arg;
	public String getServer() {
		return server;
	}
	public void setServer(String server) {
		this.server = server;
	}
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method = method;
	}
	public String[] getType() {
		return type;
	}
	public void setType(String[] type) {
		this.type = type;
	}
	public String[] getArg() {
		return arg;
	}
	public void setArg(String[] arg) {
		this.arg = arg;
	}
}
