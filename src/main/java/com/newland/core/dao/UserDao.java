/*
 * Data access for User. It adds to the generic CRUD list lookups by login id, name or status, and
 * a map-driven list. It also adds paged queries by user fields, by actor, or by role and group.
 */
package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.User;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.util.List;
import java.util.Map;

public interface UserDao  extends GenericDao<User, Long> {

	public List<User> findByUser(Map args);

	public Result<User> pageCountByUser(Map args, Page page) ;
	
	/**
	 * This returns a list, so a caller must handle zero or several matches for one login id.
	 */
	public List<User> findByLoginId(String loginId);

	public List<User> findByName(String userName);

	public List<User> findByStatus(String status);
	
	public Result<User> pageCountByActor(Map args, Page page);
	
	public Result<User> pageCountByRoleAndGroup(Map args, Page page);
	
}
