package com.newland.core.bssp;

import java.io.InputStream;
import java.io.Serializable;

/**
 * The caller reads and closes the returned stream, as BsspClientImpl.getResult does.
 */
public interface BaseClient extends Serializable {

	/**
	 * 发送请求
	 * 
	 * @param reqXml  请求报文，原始xml格式
	 * @return 应答报文，原始xml格式
	 */
	public InputStream send(String reqXml)throws BsspException;
}
