/*
 * Holds one parsed BSSP request: header strings plus a content object whose concrete type depends
 * on the service number. BsspBusinessServiceImpl builds it through createBsspRequest, which
 * presets content, then passes it with the XML root to XmlUtils.convertElementToObject and hands
 * it to the matched BsspBusinessProvider. On failure the same object, possibly still empty, is
 * copied into the error response.
 */
package com.newland.core.bssp.business;

import java.io.Serializable;

/**
 * BSSP请求报文对象，封装了基本的报文请求信息
 * 
 */
public class BsspBusinessRequest implements Serializable{
	/**
	 * Fixed serialization ID; keep it unchanged while instances serialized with the current layout
	 * still need to be read.
	 */
	private static final long serialVersionUID = 7028357709015989278L;
	/**
	 * 服务验证字
	 */
	public String verify_code;									//服务验证字
	
	/**
	 * 请求方式
	 */
	public String request_type;								// 请求方式
	
	/**
	 * 服务编码
	 */
	public String sysfunc_id;									// 服务号
	
	/**
	 * 设备类型代码
	 */
	public String process_code;								// 设备类型

	/**
	 * 请求时间
	 */
	public String request_time;

	/**
	 * 请求流水号
	 */
	public String request_seq;

	/**
	 * 请求方类型
	 */
	public String request_source;

	/**
	 * 报文版本
	 */
	public String msg_version;

	/**
	 * 内容版本
	 */
	public String cont_version;
	
	/**
	 * Set before XML mapping to an instance of the subclass named in requestContentMap for this
	 * sysfunc_id, so it stays null in the placeholder request used when parsing or lookup fails.
	 */
	public BsspRequestContent content;							//报文内容
	
	public String getProcess_code() {
		return process_code;
	}
	public void setProcess_code(String process_code) {
		this.process_code = process_code;
	}
	public String getCont_version() {
		return cont_version;
	}
	public void setCont_version(String cont_version) {
		this.cont_version = cont_version;
	}
	public BsspRequestContent getContent() {
		return content;
	}
	public void setContent(BsspRequestContent content) {
		this.content = content;
	}
	public String getMsg_version() {
		return msg_version;
	}
	public void setMsg_version(String msg_version) {
		this.msg_version = msg_version;
	}
	public String getRequest_seq() {
		return request_seq;
	}
	public void setRequest_seq(String request_seq) {
		this.request_seq = request_seq;
	}
	public String getRequest_source() {
		return request_source;
	}
	public void setRequest_source(String request_source) {
		this.request_source = request_source;
	}
	public String getRequest_time() {
		return request_time;
	}
	public void setRequest_time(String request_time) {
		this.request_time = request_time;
	}
	public String getRequest_type() {
		return request_type;
	}
	public void setRequest_type(String request_type) {
		this.request_type = request_type;
	}
	public String getSysfunc_id() {
		return sysfunc_id;
	}
	public void setSysfunc_id(String sysfunc_id) {
		this.sysfunc_id = sysfunc_id;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	
		
}
