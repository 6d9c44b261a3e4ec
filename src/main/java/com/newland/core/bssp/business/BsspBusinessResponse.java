/*
 * Carries the result of one BSSP call: acceptance fields, a result object and service-specific
 * content. BsspBusinessServiceImpl takes it from a provider or builds it on error, then serializes
 * it inside an accept_out root.
 */
package com.newland.core.bssp.business;

import java.io.Serializable;

/**
 * BSSP请求报文返回要对象，封装了基本的使用信息
 * 
 */
public class BsspBusinessResponse implements Serializable{
	private static final long serialVersionUID = 4243192359911295518L;
	public String accept_id;								// 受理流水号
	public String order_num;							// 订单号
	public String accept_result;						// 受理结果
	public String response_time;						// 响应时间
	/**
	 * Created eagerly so the service's error path can call getResponse().setResp_result(...)
	 * without a null check; setting it to null through setResponse breaks that path.
	 */
	public BsspResponseResult response = new  BsspResponseResult();   // 响应结果对象
	/**
	 * Left null unless the provider sets it.
	 */
	public BsspResponseContent content;					// 响应内容对象，不同功能不同内容对象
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
	public BsspResponseContent getContent() {
		return content;
	}
	public void setContent(BsspResponseContent content) {
		this.content = content;
	}
	public BsspResponseResult getResponse() {
		return response;
	}
	public void setResponse(BsspResponseResult response) {
		this.response = response;
	}



}
