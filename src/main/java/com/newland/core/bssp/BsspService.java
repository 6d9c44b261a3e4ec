/*
 * Server-side entry point that reads a raw BSSP request from one stream and writes the reply to
 * another.
 */
package com.newland.core.bssp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public interface BsspService extends Serializable {

	/**
	 * 内部bssp处理服务入口
	 */
	void execBsspService(InputStream in, OutputStream out)throws IOException;
	    
}
