/*
 * Thin facade for the portal page: it passes an actor id to the injected portal and resource
 * managers and returns their lists unchanged, one holding the actor's portlets and one holding
 * menu resources. Both managers must be set before either query is called.
 */
package com.newland.core.controller;

import com.newland.core.manager.IPortalManager;
import com.newland.core.manager.IResourceManager;
import com.newland.core.model.Resource;
import com.newland.core.model.UserPortlet;

import java.util.List;

public class PortalController {
	private IPortalManager portalManager;
	private IResourceManager resourceManager;
	
	
	public void setPortalManager(IPortalManager portalManager) {
		this.portalManager = portalManager;
	}

	public void setResourceManager(IResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

	/**
	 * 查询用户所拥有的Portlet
	 */
	public List<UserPortlet> queryActorPortlet(Long actorId){
		return portalManager.queryUserPortlet(actorId);
	}
	
	/**
	 * 查询用户所拥有的菜单
	 */
	public List<Resource> queryActorResource(Long actorId){
		// Resource.TYPE_MENU narrows the lookup to menu-type resources only.
		return resourceManager.findActorResource(actorId,Resource.TYPE_MENU);
	}
	
}
