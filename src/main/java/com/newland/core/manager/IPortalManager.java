/*
 * Contract for adding portals and portlets, listing the portlets of one portal, and listing the
 * user-portlet entries of one actor.
 */
package com.newland.core.manager;

import com.newland.core.model.Portal;
import com.newland.core.model.Portlet;
import com.newland.core.model.UserPortlet;

import java.io.Serializable;
import java.util.List;

public interface IPortalManager extends Serializable {
	
	public Portal addPortal(Portal portal);
	
	public Portlet addPortlet(Portlet portlet);
	
	
	public List<UserPortlet> queryUserPortlet(Long actorId);
	
	public List<Portlet> queryPortalPorlet(Long portalId);
}
