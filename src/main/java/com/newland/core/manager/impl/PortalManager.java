/*
 * Portal manager that forwards each call to the injected portal server unchanged and returns the
 * server's result. The setter is named setProtalServer, so bean wiring must use the property name
 * protalServer for the server to be set. Otherwise every call fails with a NullPointerException.
 */
package com.newland.core.manager.impl;

import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IPortalManager;
import com.newland.core.model.Portal;
import com.newland.core.model.Portlet;
import com.newland.core.model.UserPortlet;
import com.newland.core.server.IPortalServer;

import java.util.List;

public class PortalManager extends BaseManager implements IPortalManager{

	private static final long serialVersionUID = 2687484269432096619L;
	private IPortalServer portalServer;
	
	public Portal addPortal(Portal portal) {
		return portalServer.addPortal(portal);
	}

	public Portlet addPortlet(Portlet portlet) {
		return portalServer.addPortlet(portlet);
	}

	/**
	 * Lists the portlets belonging to one portal id.
	 */
	public List<Portlet> queryPortalPorlet(Long portalId) {
		return portalServer.queryPortalPorlet(portalId);
	}

	@SuppressWarnings("unchecked")
	public List<UserPortlet> queryUserPortlet(Long actorId) {
		return portalServer.queryUserPortlet(actorId);
	}

	public void setProtalServer(IPortalServer portalServer) {
		this.portalServer = portalServer;
	}

}
