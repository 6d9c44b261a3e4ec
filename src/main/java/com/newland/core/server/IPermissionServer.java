/*
 * Service contract for permissions: create, read by id, update, delete either by entity or by id,
 * and query by an example Permission in full or one page at a time.
 */
package com.newland.core.server;

import com.newland.core.model.Permission;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

/**
 * 权限的管理
 * 
 */
public interface IPermissionServer extends Serializable {
	public Permission createPermission(Permission permission);

	public Long deletePermission(Permission permission);

	public void deletePermission(Long permissionId);

	public Permission getById(Long Id);

	public Permission updatePermission(Permission permission);

	public List<Permission> findPermission(Permission permission);

	public Result<Permission> findPermission(Permission permission, Page page);
}
