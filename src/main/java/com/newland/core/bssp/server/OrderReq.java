package com.newland.core.bssp.server;

import java.io.Serializable;

/**
 * 请求对应的具体类
 */
public abstract class OrderReq implements Serializable {
	
}
