/*
 * Stores portals and portlets and reads them back for display. Adding a portal or a portlet stores
 * the object as given and returns it. The portal query builds an example Portlet for one portal
 * with valid status and hands its map to the portlet DAO. The per-user query passes an actor id to
 * the user-portlet DAO. The three DAOs come in through setters.
 */
package com.newland.core.server.impl;

import com.newland.core.dao.PortalDao;
import com.newland.core.dao.PortletDao;
import com.newland.core.dao.UserPortletDao;
import com.newland.core.model.Portal;
import com.newland.core.model.Portlet;
import com.newland.core.model.UserPortlet;
import com.newland.core.other.BeanUtils;
import com.newland.core.other.Constants;
import com.newland.core.server.BaseServer;
import com.newland.core.server.IPortalServer;

import java.util.List;

public class PortalServer extends BaseServer<Portal> implements IPortalServer {

	private static final long serialVersionUID = -5052017407652639120L;
	private PortalDao portalDao;
	private UserPortletDao userPortletDao;
	private PortletDao portletDao;

	@Override
	public Portal addPortal(Portal portal) {
		// The portal is stored as given, with no id clearing or date stamping, and the same object
		// is returned.
		portalDao.create(portal);
		return portal;
	}

	@Override
	public Portlet addPortlet(Portlet portlet) {
		portletDao.create(portlet);
		return portlet;
	}

	@Override
	public List<Portlet> queryPortalPorlet(Long portalId) {
		// 只返回该portal下有效的portlet
		Portlet portlet = new Portlet();
		// The example carries only portalId and status STATUS_VALID ('1'), and pojo2Map turns it
		// into the argument map for findByArgs.
		portlet.setPortalId(portalId);
		portlet.setStatus(Constants.STATUS_VALID);
		return portletDao.findByArgs(BeanUtils.pojo2Map(portlet));
	}

	@Override
	public List<UserPortlet> queryUserPortlet(Long actorId) {
		// The id is passed to the DAO unchanged; the interface calls this parameter userId.
		return userPortletDao.findUserPortlet(actorId);
	}

	@Override
	protected void validate(Portal obj) {
	}

	/**
	 * By JavaBeans naming this setter defines a property called protalDao, which is the name
	 * setter-based configuration must use.
	 */
	public void setProtalDao(PortalDao portalDao) {
		this.portalDao = portalDao;
	}

	public void setUserPortletDao(UserPortletDao userPortletDao) {
		this.userPortletDao = userPortletDao;
	}

	public void setPortletDao(PortletDao portletDao) {
		this.portletDao = portletDao;
	}

}
