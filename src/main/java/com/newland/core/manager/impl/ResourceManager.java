/*
 * Resource manager that forwards each call to the injected resource server without changing
 * arguments or results. The per-actor lookups come in a two-argument form and a three-argument
 * form that adds a parent id, and a separate lookup returns an actor's custom resources.
 * setResourceServer must be called before any other method.
 */
package com.newland.core.manager.impl;

import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IResourceManager;
import com.newland.core.model.Resource;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.IResourceServer;

import java.util.List;

public class ResourceManager extends BaseManager implements IResourceManager {
	
	private static final long serialVersionUID = -5391006988162858028L;

	private IResourceServer resourceServer;

	public Resource create(Resource resource) {
		return resourceServer.create(resource);
	}

	public void delete(Long resourceId) {
		resourceServer.delete(resourceId);
	}

	/**
	 * Returns the server's Long result for this delete.
	 */
	public Long delete(Resource resource) {
		return resourceServer.delete(resource);
	}

	public Resource getById(Long Id) {
		return resourceServer.getById(Id);
	}

	public Resource update(Resource resource) {
		return resourceServer.update(resource);
	}

	/**
	 * The first argument is passed through to the server exactly as received.
	 */
	public List<Resource> findActorResource(Long actorId, Integer resourceType) {
		return resourceServer.findActorResource(actorId, resourceType);
	}

	public List<Resource> findActorResource(Long actorId, Integer resourceType, Long parentId) {
		return resourceServer.findActorResource(actorId, resourceType, parentId);
	}

	public List<Resource> findResource(Resource resource) {
		return resourceServer.findResource(resource);
	}

	public Result<Resource> findResource(Resource resource, Page page) {
		return resourceServer.findResource(resource, page);
	}

	public List<Resource> findActorCustomResource(Long actorId) {
		return resourceServer.findActorCustomResource(actorId);
	}

	public void setResourceServer(IResourceServer resourceServer) {
		this.resourceServer = resourceServer;
	}
}
