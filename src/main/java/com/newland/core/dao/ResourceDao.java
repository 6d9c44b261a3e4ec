/*
 * Data access for Resource: generic CRUD plus two map-driven lists, one filtering on resource
 * properties and one listing the resources an actor holds.
 */
package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.Resource;

import java.util.List;
import java.util.Map;

public interface ResourceDao extends GenericDao<Resource, Long> {

    /**
     * 根据Resource对象中属性作为查询条件
     */
    public List<Resource> findResource(Map<String, Object> args);

    /**
     * 用户查询权限列表
     *
     * @Title: findActorResource
     */
    public List<Resource> findActorResource(Map<String, Object> args);
}
