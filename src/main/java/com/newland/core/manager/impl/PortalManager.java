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
	private IPortalServer protalServer;
	
	public Portal addPortal(Portal portal) {
		return protalServer.addPortal(portal);
	}

	public Portlet addPortlet(Portlet portlet) {
		return protalServer.addPortlet(portlet);
	}

	public List<Portlet> queryPortalPorlet(Long portalId) {
		return protalServer.queryPortalPorlet(portalId);
	}

	@SuppressWarnings("unchecked")
	public List<UserPortlet> queryUserPortlet(Long actorId) {
		return protalServer.queryUserPortlet(actorId);
	}

	public void setProtalServer(IPortalServer protalServer) {
		this.protalServer = protalServer;
	}

}
