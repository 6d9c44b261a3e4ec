/*
 * Holds the reply that is serialized inside the accept_out element. accept_result starts at "0"
 * and order_content is created up front, so the service's error path can set accept_result and the
 * resp_* fields without a null check.
 */
package com.newland.core.bssp.server;

import java.io.Serializable;

/**
 * BSSP服务响应
 *
 */
public class BsspServerResponse implements Serializable {
	
	private static final long serialVersionUID = 4243192359911295518L;
	//	接入单号
	public String accept_id;
	//	订单数
	public String order_num;
	//	接入结果
	//	1-业务逻辑错误
	//	2-消息格式错误
	public String accept_result = "0";
	//	响应时间
	public String response_time;
	//	 内容项
	public ResponseOrderContent order_content = new ResponseOrderContent();
	public String getAccept_id() {
		return accept_id;
	}
	public void setAccept_id(String accept_id) {
		this.accept_id = accept_id;
	}
	public String getOrder_num() {
		return order_num;
	}
	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}
	/**
	 * The service's error path sets "2" for a BsspException and "1" for any other exception;
	 * otherwise the provider's value or the default "0" stays.
	 */
	public String getAccept_result() {
		return accept_result;
	}
	public void setAccept_result(String accept_result) {
		this.accept_result = accept_result;
	}
	public String getResponse_time() {
		return response_time;
	}
	public void setResponse_time(String response_time) {
		this.response_time = response_time;
	}
	public ResponseOrderContent getOrder_content() {
		return order_content;
	}
	public void setOrder_content(ResponseOrderContent order_content) {
		this.order_content = order_content;
	}
	
	
}
