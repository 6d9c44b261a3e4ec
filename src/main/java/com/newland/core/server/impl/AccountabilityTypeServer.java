/*
 * Service for accountability types that holds an injected AccountabilityDao. It is typed on
 * Accountability, and its validate returns at once, so it accepts every record without checks.
 */
package com.newland.core.server.impl;

import com.newland.core.dao.AccountabilityDao;
import com.newland.core.model.Accountability;
import com.newland.core.server.BaseServer;
import com.newland.core.server.IAccountabilityTypeServer;

public class AccountabilityTypeServer extends BaseServer<Accountability> implements IAccountabilityTypeServer {

	private AccountabilityDao accountabilityDao;

	@Override
	protected void validate(Accountability obj) {
		return;
	}

	public void setAccountabilityDao(AccountabilityDao accountabilityDao) {
		this.accountabilityDao = accountabilityDao;
	}

}
