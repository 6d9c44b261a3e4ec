package com.newland.core.bssp.server;

import com.newland.core.bssp.BsspException;

import java.io.Serializable;

/**
 * BSSP服务提供者接口
 *
 */
public interface BsspServerProvider extends Serializable{
	
	/**
	 * 执行业务并按BSSP服务规范返回服务结果
	 * @param request 服务请求对像
	 * @return 服务响应对像
	 * @throws BsspException
	 */
	public BsspServerResponse execServer(BsspServerRequest request) throws BsspException;

}
