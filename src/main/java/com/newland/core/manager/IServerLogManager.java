/*
 * Server-side logging of one ServerLog record; unlike the other manager contracts it is not
 * Serializable.
 */
package com.newland.core.manager;

import com.newland.core.model.ServerLog;

public interface IServerLogManager {

	/**
	 * 服务器端记录日志
	 * @param serverLog
	 */
	public void log(ServerLog serverLog);
}
