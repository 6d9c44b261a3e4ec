/*
 * Permission manager that forwards every call unchanged to the injected permission server and adds
 * no checks, defaults or conversion. Callers get the server's results directly, including the Long
 * from deleting by object and the paged Result from the two-argument find. setPermissionServer
 * must run before any other method, or each call fails with a NullPointerException.
 */
package com.newland.core.manager.impl;

import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IPermissionManager;
import com.newland.core.model.Permission;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.IPermissionServer;

import java.util.List;

public class PermissionManager extends BaseManager implements IPermissionManager {
	
	
	private static final long serialVersionUID = -8449970878311297765L;
	
	private IPermissionServer permissionServer;

	public Permission createPermission(Permission permission) {
		return permissionServer.createPermission(permission);
	}

	/**
	 * Returns whatever Long the server reports for this delete.
	 */
	public Long deletePermission(Permission permission) {
		return permissionServer.deletePermission(permission);

	}

	public void deletePermission(Long permissionId) {
		permissionServer.deletePermission(permissionId);

	}

	public Permission getById(Long Id) {
		return permissionServer.getById(Id);
	}

	public Permission updatePermission(Permission permission) {
		return permissionServer.updatePermission(permission);
	}

	public List<Permission> findPermission(Permission permission) {
		return permissionServer.findPermission(permission);

	}

	public Result<Permission> findPermission(Permission permission, Page page) {
		return permissionServer.findPermission(permission, page);
	}

	public void setPermissionServer(IPermissionServer permissionServer) {
		this.permissionServer = permissionServer;
	}
}
