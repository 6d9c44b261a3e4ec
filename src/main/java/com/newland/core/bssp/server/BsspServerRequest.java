/*
 * Holds one incoming BSSP request as public string fields with matching getters and setters.
 * BsspServerServiceImpl first creates it with order_content preset to an OrderContent whose
 * order_req is an instance of the OrderReq subclass configured for the process code. It then fills
 * the header fields and that nested content from the parsed XML root. The provider receives the
 * filled object, and the service later copies it into the response.
 */
package com.newland.core.bssp.server;

import java.io.Serializable;

/**
 * BSSP服务请求对象
 * 
 */
public class BsspServerRequest implements Serializable {

	/**
	 * A fixed serial id keeps already serialized instances readable after compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = 7028357709015989278L;
	//	接入请求SEQ
	public String request_seq;
	//	系统功能ID 
	public String sysfunc_id;
	//	请求时间
	public String request_time;
	//	请求来源
	public String request_source;
	//	消息版本
	public String msg_version;
	//	内容版本
	public String cont_version;
	//	操作员ID 
	public String operator_id;
	//	验证码
	public String verify_code;
	//	处理代码 
	public String process_code;
	/**
	 * 0B 新建
	 * 0C 立即执行
	 * RB 撤销
	 */
	public String request_type;
	
	//	接入订单项
	public OrderContent order_content;
	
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
	/**
	 * The service sets this before the XML is converted, so the conversion can fill the concrete
	 * OrderReq held inside.
	 */
	public OrderContent getOrder_content() {
		return order_content;
	}
	public void setOrder_content(OrderContent order_content) {
		this.order_content = order_content;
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
	public String getOperator_id() {
		return operator_id;
	}
	public void setOperator_id(String operator_id) {
		this.operator_id = operator_id;
	}
}
