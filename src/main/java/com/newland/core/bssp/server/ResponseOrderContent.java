/*
 * Holds the order-level result of a response: resp_result, resp_code and resp_desc report success
 * or failure, and order_resp carries any provider-specific OrderResponse. The service's error path
 * fills the first three.
 */
package com.newland.core.bssp.server;

import java.io.Serializable;

public class ResponseOrderContent implements Serializable{

	private static final long serialVersionUID = -4600397232468199451L;

	//	受理系统流水号 
	public String accept_seq;
	/**
	 * 0-成功
	 * 1-失败
	 * 2-无结果（撤销） 
	 */	
	public String resp_result;
	//	错误代码
	public String resp_code;
	//	错误原因（CDATA处理）
	public String resp_desc;
	
	//	响应订单项
	public OrderResponse order_resp;
	
	public String getAccept_seq() {
		return accept_seq;
	}
	public void setAccept_seq(String accept_seq) {
		this.accept_seq = accept_seq;
	}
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
	/**
	 * On the error path this holds the exception message already wrapped, for example
	 * <![CDATA[null]]> for a null message.
	 */
	public String getResp_desc() {
		return resp_desc;
	}
	public void setResp_desc(String resp_desc) {
		this.resp_desc = resp_desc;
	}
	public OrderResponse getOrder_resp() {
		return order_resp;
	}
	public void setOrder_resp(OrderResponse order_resp) {
		this.order_resp = order_resp;
	}	
}
