/*
 * Service contract for storing one operation log record per call.
 */
package com.newland.core.server;

import com.newland.core.model.ServerLog;

import java.io.Serializable;

/**
 * 记录的操作日志
 */
public interface ILogServer extends Serializable {

	public void createLog(ServerLog serverLog);

}
