/*
 * Contract for accountability records, which link a parent actor to a child actor. It covers
 * create, update, delete by object or by id, and query by example, either as a full list or as one
 * page wrapped in a Result.
 */
package com.newland.core.manager;

import com.newland.core.model.Accountability;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

public interface IAccountabilityManager extends Serializable {

	public Accountability createAccountability(Accountability accountability);

	public Long deleteAccountability(Accountability accountability);

	public void deleteAccountability(Long accountabilityId);

	public Accountability updateAccountability(Accountability accountability);

	public List<Accountability> findByAccountability(Accountability accountability);

	public Result<Accountability> findByAccountability(Accountability accountability, Page page);
}
