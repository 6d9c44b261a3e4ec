/*
 * Base of the service classes, giving each a logger named after its runtime class and a validate
 * hook to implement.
 */
package com.newland.core.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Manager业务类基类
 */
public abstract class BaseServer<T> {
	/**
	 * log句柄
	 */
	protected Log logger = LogFactory.getLog(this.getClass());

	protected abstract void validate(T obj);
}
