/*
 * Contract for permissions: create and update return the stored object, and delete works by id or
 * by object. The object form returns a Long. There are also a read by id and query by example as a
 * list or a page.
 */
package com.newland.core.manager;

import com.newland.core.model.Permission;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

public interface IPermissionManager extends Serializable {

	public Permission createPermission(Permission permission);

	public Permission updatePermission(Permission permission);

	public void deletePermission(Long permissionId);

	public Long deletePermission(Permission permission);

	public Permission getById(Long Id);

	public List<Permission> findPermission(Permission permission);

	public Result<Permission> findPermission(Permission permission, Page page);

}
