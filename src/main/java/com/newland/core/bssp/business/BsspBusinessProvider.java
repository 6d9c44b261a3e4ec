package com.newland.core.bssp.business;

import com.newland.core.bssp.BsspException;

import java.io.Serializable;

/**
 * 定义BSSP业务方法
 * 
 */
public interface BsspBusinessProvider extends Serializable{
	
	/**
	 * bssp业务方法
	 * @param req
	 * @return
	 */
	public BsspBusinessResponse execServer(BsspBusinessRequest req) throws BsspException;
	
}
