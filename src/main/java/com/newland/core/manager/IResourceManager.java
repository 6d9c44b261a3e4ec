/*
 * Contract for resources: create, update, delete by id or object, read by id, query by example as
 * list or page, and per-actor lookups. The per-actor lookups filter by resource type, optionally
 * by parent, or return an actor's custom resources.
 */
package com.newland.core.manager;

import com.newland.core.model.Resource;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

public interface IResourceManager extends Serializable {

	public List<Resource> findResource(Resource resource);

	public Result<Resource> findResource(Resource resource, Page page);

	public List<Resource> findActorResource(Long accountabilityTypeId, Integer resourceType);

	/**
	 * Same as the two-argument form but also narrowed by parentId.
	 */
	public List<Resource> findActorResource(Long accountabilityTypeId, Integer resourceType, Long parentId);

	public List<Resource> findActorCustomResource(Long actorId);

	public Resource create(Resource resource);

	public void delete(Long resourceId);

	public Long delete(Resource resource);

	public Resource update(Resource resource);

	public Resource getById(Long Id);

}
