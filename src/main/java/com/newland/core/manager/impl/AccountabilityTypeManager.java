/*
 * Manages accountability types through AccountabilityTypeDao. The list and paged queries turn an
 * example object into a property map with BeanUtils.pojo2Map and hand it to the DAO. Deletion
 * first asks AccountabilityDao whether any accountability carries the type id, and throws
 * BusinessException instead of deleting when one does. Creation stamps a missing create date and
 * returns only the generated key.
 */
package com.newland.core.manager.impl;

import com.newland.core.dao.AccountabilityDao;
import com.newland.core.dao.AccountabilityTypeDao;
import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IAccountabilityTypeManager;
import com.newland.core.model.Accountability;
import com.newland.core.model.AccountabilityType;
import com.newland.core.other.BeanUtils;
import com.newland.core.other.BusinessException;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.IAccountabilityTypeServer;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class AccountabilityTypeManager extends BaseManager implements IAccountabilityTypeManager {
	

	private static final long serialVersionUID = 3164310037976248656L;
	
	private IAccountabilityTypeServer accountabilityTypeServer;
	
	private AccountabilityTypeDao accountabilityTypeDao;
	
	private AccountabilityDao accountabilityDao;
	
	public void setAccountabilityDao(AccountabilityDao accountabilityDao) {
		this.accountabilityDao = accountabilityDao;
	}

	public void setAccountabilityTypeDao(AccountabilityTypeDao accountabilityTypeDao) {
		this.accountabilityTypeDao = accountabilityTypeDao;
	}

	public Long createAccoutabilityType(AccountabilityType accountabilityType) {
		// A null create date becomes the current time; an explicit one is kept.
		if(accountabilityType.getCreateDate()==null){
			accountabilityType.setCreateDate(new Date());
		}
		// Returns the DAO's key; the type object is not re-read.
		return accountabilityTypeDao.create(accountabilityType);
	}

	public void deleteAccoutabilityType(Long accountabilityTypeId) {
		//检查是否有关系挂靠该类型
		Accountability acc = new Accountability();
		acc.setType(accountabilityTypeId);
		Map<String,Object> map = BeanUtils.pojo2Map(acc);
		List<Accountability> list =accountabilityDao.findByAccountability(map);
		// Any match blocks the delete. A null or empty list lets it proceed.
		if(list!=null&&list.size()>0){
			throw new BusinessException("该关系类型下含有关系子记录，不允许删除");
		}else{
			// Reads the type so the DAO can delete it by object.
			AccountabilityType type = accountabilityTypeDao.read(accountabilityTypeId);
			accountabilityTypeDao.delete(type);
		}
		
	}

	public List<AccountabilityType> findAccoutabilityType(AccountabilityType accountabilityType) {
		// The example's properties become the argument map the DAO filters on; the paged variant
		// below does the same with a Page.
		return accountabilityTypeDao.findByArgs(BeanUtils.pojo2Map(accountabilityType));
	}

	public AccountabilityType getById(Long Id) {
		return accountabilityTypeDao.read(Id);
	}

	public Result<AccountabilityType> pageCountAccoutabilityType(AccountabilityType accountabilityType, Page page) {
		return accountabilityTypeDao.pageCountByArgs(BeanUtils.pojo2Map(accountabilityType), page);
	}

	public void updateAccoutabilityType(AccountabilityType accountabilityType) {
		accountabilityTypeDao.update(accountabilityType);
	}
	
	public void setAccountabilityTypeServer(
			IAccountabilityTypeServer accountabilityTypeServer) {
		this.accountabilityTypeServer = accountabilityTypeServer;
	}
}
