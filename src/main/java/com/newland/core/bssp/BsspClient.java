/*
 * Contract for sending one business request to the BSSP service and filling the caller's response
 * object from the reply.
 */
package com.newland.core.bssp;

import com.newland.core.bssp.business.BsspBusinessRequest;
import com.newland.core.bssp.business.BsspBusinessResponse;

import java.io.Serializable;

public interface BsspClient extends Serializable {

	/**
	 * 向BSSP服务发送请求
	 * 
	 * @param request  请求对象
	 * @param response 响应对象
	 */
	public void send(BsspBusinessRequest request, BsspBusinessResponse response) throws BsspException;
}
