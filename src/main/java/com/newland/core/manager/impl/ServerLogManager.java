/*
 * Hands each server log entry straight to the injected log server. setLogServer must be called
 * first, or log throws NullPointerException.
 */
package com.newland.core.manager.impl;

import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IServerLogManager;
import com.newland.core.model.ServerLog;
import com.newland.core.server.ILogServer;

public class ServerLogManager extends BaseManager implements IServerLogManager {

	private ILogServer logServer;

	public void log(ServerLog serverLog) {
		logServer.createLog(serverLog);
	}

	public void setLogServer(ILogServer logServer) {
		this.logServer = logServer;
	}
}
