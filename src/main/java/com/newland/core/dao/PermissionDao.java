/*
 * Data access for Permission: generic CRUD plus a list query and a paged query whose conditions
 * come from a map of property values.
 */
package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.Permission;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.util.List;
import java.util.Map;

public interface PermissionDao extends GenericDao<Permission, Long> {
    public List<Permission> findByPermission(Map<String, Object> args);

    public Result<Permission> pageCountByPermission(Map<String, Object> args,Page page);
}
