/*
 * Manages accountability records by splitting the work. Writes and single reads go through
 * AccountabilityDao, while both find methods delegate to the accountability server. Both
 * collaborators are injected through setters and must be set before the methods that use them are
 * called.
 */
package com.newland.core.manager.impl;

import com.newland.core.dao.AccountabilityDao;
import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IAccountabilityManager;
import com.newland.core.model.Accountability;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.IAccountabilityServer;

import java.util.Date;
import java.util.List;

public class AccountabilityManager extends BaseManager implements IAccountabilityManager {
	
	private static final long serialVersionUID = -1854606929930986754L;
	
	private IAccountabilityServer accountabilityServer;
	
	private AccountabilityDao accountabilityDao;
	
	public void setAccountabilityDao(AccountabilityDao accountabilityDao) {
		this.accountabilityDao = accountabilityDao;
	}

	public Accountability createAccountability(Accountability accountability) {
		// Only a null date is replaced with the current time, so a caller-supplied date is kept.
		if(accountability.getCreateDate()==null){
			accountability.setCreateDate(new Date());
		}
		// Re-reads by the generated key, so the caller receives the object as the DAO returns it
		// rather than the argument.
		Long id = accountabilityDao.create(accountability);
		return accountabilityDao.read(id);
	}

	/**
	 * Deletes the passed object directly; the Long result is always null.
	 */
	public Long deleteAccountability(Accountability accountability) {
		accountabilityDao.delete(accountability);
		return null;
	}

	public void deleteAccountability(Long accountabilityId) {
		// Loads the record first because the DAO deletes by object, not by id.
		Accountability accountability  =accountabilityDao.read(accountabilityId);
		accountabilityDao.delete(accountability);
	}

	@SuppressWarnings("unchecked")
	public Result<Accountability> findByAccountability(Accountability accountability, Page page) {
		return accountabilityServer.findByAccountability(accountability, page);
	}

	@SuppressWarnings("unchecked")
	public List<Accountability> findByAccountability(Accountability accountability) {
		return accountabilityServer.findByAccountability(accountability);
	}

	/**
	 * Returns the same instance that was passed in, after the DAO update.
	 */
	public Accountability updateAccountability(Accountability accountability) {
		accountabilityDao.update(accountability);
		return accountability;
	}
	
	public void setAccountabilityServer(
			IAccountabilityServer accountabilityServer) {
		this.accountabilityServer = accountabilityServer;
	}
}
