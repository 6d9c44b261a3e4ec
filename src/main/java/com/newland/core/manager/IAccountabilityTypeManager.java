/*
 * Contract for accountability types: create returns the new key, and there are methods to read by
 * id, update, delete by id and query by example as a list or one paged Result.
 */
package com.newland.core.manager;

import com.newland.core.model.AccountabilityType;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

public interface IAccountabilityTypeManager extends Serializable {

	public Long createAccoutabilityType(AccountabilityType accountabilityType);

	/**
	 * The shown implementation throws BusinessException instead of deleting when any
	 * accountability still uses this type.
	 */
	public void deleteAccoutabilityType(Long accountabilityTypeId);

	public void updateAccoutabilityType(AccountabilityType accountabilityType);

	public AccountabilityType getById(Long Id);

	public List<AccountabilityType> findAccoutabilityType(AccountabilityType accountabilityType);

	public Result<AccountabilityType> pageCountAccoutabilityType(AccountabilityType accountabilityType, Page page);
}
