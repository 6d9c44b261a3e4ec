/*
 * Carries the order part of a request: order_req holds the OrderReq instance for the process code,
 * created by the service through reflection before the XML is converted, alongside the accept_seq
 * and order_type strings.
 */
package com.newland.core.bssp.server;

import java.io.Serializable;

public class OrderContent implements Serializable {

	//	接入系统流水号 
	public String accept_seq;
	//	请求报文
	public OrderReq order_req;
	//	订单类型
	public String order_type;

	public String getAccept_seq() {
		return accept_seq;
	}

	public void setAccept_seq(String accept_seq) {
		this.accept_seq = accept_seq;
	}

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public OrderReq getOrder_req() {
		return order_req;
	}

	public void setOrder_req(OrderReq order_req) {
		this.order_req = order_req;
	}
}
