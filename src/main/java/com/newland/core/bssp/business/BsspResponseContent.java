package com.newland.core.bssp.business;

import java.io.Serializable;

/**
 * 业务响应报文内容
 * 
 */
public abstract class BsspResponseContent  implements Serializable{
	
}
