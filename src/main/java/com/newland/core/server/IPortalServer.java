package com.newland.core.server;

import com.newland.core.dao.UserPortletDao;
import com.newland.core.model.Portal;
import com.newland.core.model.Portlet;
import com.newland.core.model.UserPortlet;

import java.io.Serializable;
import java.util.List;

/**
 * Portal and portlet configuration, plus the portlets granted to each user.
 */
public interface IPortalServer extends Serializable {
	/**
	 * 新增一个门户配置
	 * 
	 * @param portal
	 * @return
	 */
	public Portal addPortal(Portal portal);

	/**
	 * 新增一个PORLET
	 * 
	 * @param portlet
	 * @return
	 */
	public Portlet addPortlet(Portlet portlet);

	/**
	 * 获取门户配置下的所有启动PORLET
	 * 
	 * @param portalId
	 *            门户ID
	 * @return PortletList
	 */
	public List<Portlet> queryPortalPorlet(Long portalId);

	/***
	 * 获取授权用户的PortletList
	 * 
	 * @param userId
	 *            当前登录用户ID
	 * @return
	 */
	public List<UserPortlet> queryUserPortlet(Long userId);

	/**
	 * The setter is part of the interface so the DAO can be injected through it.
	 */
	public void setUserPortletDao(UserPortletDao userPortletDao);
}
