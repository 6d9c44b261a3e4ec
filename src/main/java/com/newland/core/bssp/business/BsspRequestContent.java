package com.newland.core.bssp.business;

import java.io.Serializable;

/**
 * 业务请求报文内容
 * 
 */
public abstract class BsspRequestContent implements Serializable {

	// 具体请求报文结构信息需要子类自行实现
}
