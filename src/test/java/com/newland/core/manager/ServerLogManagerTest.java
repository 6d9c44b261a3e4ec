/*
 * Checks that log() refuses a server log missing its process code or month with BusinessException,
 * and stores it once both are set.
 */
package com.newland.core.manager;

import com.newland.core.dao.ServerLogDao;
import com.newland.core.model.ServerLog;
import com.newland.core.other.BusinessException;
import com.newland.core.test.TestHelper;

import java.util.Date;

public class ServerLogManagerTest extends TestHelper {

	private IServerLogManager serverLogManager = (IServerLogManager) getBean("serverLogManager");

	public void testLogAndRequiredFields() {
		ServerLogDao serverLogDao = (ServerLogDao) getBean("serverLogDao");
		ServerLog log = new ServerLog();
		log.setInvokeTime(new Date());
		log.setEndTime(new Date());
		log.setResult(1);
		log.setMonth(11);
		try {
			serverLogManager.log(log);
			fail("process code required");
		} catch (BusinessException e) {
		}
		log.setProcessCode("P1");
		// The month is cleared only after the process code is added, so each failure isolates a
		// single missing field.
		log.setMonth(null);
		try {
			serverLogManager.log(log);
			fail("month required");
		} catch (BusinessException e) {
		}
		log.setMonth(11);
		serverLogManager.log(log);
		// The table holds one row from the test data plus this one, which shows the refused calls
		// stored nothing.
		assertEquals(2, serverLogDao.getAllList().size());
	}
}
