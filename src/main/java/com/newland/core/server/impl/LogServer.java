/*
 * Stores operation log records after checking that process code, invoke time, end time, result and
 * month are all present. The first missing one stops the call with a BusinessException naming it,
 * and nothing is written. Unlike the other services it does not extend BaseServer.
 */
package com.newland.core.server.impl;

import com.newland.core.dao.ServerLogDao;
import com.newland.core.model.ServerLog;
import com.newland.core.other.BusinessException;
import com.newland.core.server.ILogServer;

public class LogServer implements ILogServer {
	private static final long serialVersionUID = -6902670708651706670L;

	
	/**
	 * Set through setServerLogDao, which must happen before createLog runs.
	 */
	private ServerLogDao serverLogDao;

	@Override
	public void createLog(ServerLog serverLog) {
		// The checks run in this fixed order, so a record missing both code and month reports only
		// the code.
		if (serverLog.getProcessCode() == null) {
			throw new BusinessException("服务编码不允许为空");
		}
		if (serverLog.getInvokeTime() == null) {
			throw new BusinessException("调用时间不允许为空");
		}
		if (serverLog.getEndTime() == null) {
			throw new BusinessException("结束时间不允许为空");
		}
		if (serverLog.getResult() == null) {
			throw new BusinessException("调用结果不允许为空");
		}
		if (serverLog.getMonth() == null) {
			throw new BusinessException("月份不允许为空");
		}
		serverLogDao.create(serverLog);
	}

	public void setServerLogDao(ServerLogDao serverLogDao) {
		this.serverLogDao = serverLogDao;
	}

}
