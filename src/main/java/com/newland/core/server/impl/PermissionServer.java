/*
 * Manages Permission records through an injected PermissionDao. Creation clears the id and stamps
 * the modify date, and updates stamp the date as well. Deletion works from an entity or from an
 * id, which is first read back into an entity. Queries convert an example Permission into a
 * parameter map, returning either every match or one page. No field checks are made.
 */
package com.newland.core.server.impl;

import com.newland.core.dao.PermissionDao;
import com.newland.core.model.Permission;
import com.newland.core.other.BeanUtils;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.BaseServer;
import com.newland.core.server.IPermissionServer;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PermissionServer extends BaseServer<Permission> implements IPermissionServer {
	private static final long serialVersionUID = -7850746978845175974L;
	private PermissionDao permissionDao;

	@Override
	public Permission createPermission(Permission permission) {
		// The id is cleared so creation ignores any id the caller sent, and the modify date is set
		// to the current time.
		permission.setId(null);
		permission.setModifyDate(new Date());
		permissionDao.create(permission);
		return permission;
	}

	@Override
	public Long deletePermission(Permission permission) {
		permissionDao.delete(permission);
		return null;
	}

	@Override
	public void deletePermission(Long permissionId) {
		// The id is resolved to an entity first because the DAO deletes entities.
		Permission permission = permissionDao.read(permissionId);
		permissionDao.delete(permission);
	}

	@Override
	public Permission getById(Long Id) {
		return permissionDao.read(Id);
	}

	@Override
	public Permission updatePermission(Permission permission) {
		permission.setModifyDate(new Date());
		permissionDao.update(permission);
		return permission;
	}

	@Override
	protected void validate(Permission obj) {
	}

	@Override
	public List<Permission> findPermission(Permission permission) {
		// Properties of the example Permission become the query map; the paged variant passes the
		// same map together with the Page.
		Map<String, Object> params = BeanUtils.pojo2Map(permission);
		return permissionDao.findByPermission(params);
	}

	@Override
	public Result<Permission> findPermission(Permission permission, Page page) {
		Map<String, Object> params = BeanUtils.pojo2Map(permission);
		return permissionDao.pageCountByPermission(params, page);
	}

	public void setPermissionDao(PermissionDao permissionDao) {
		this.permissionDao = permissionDao;
	}

}
