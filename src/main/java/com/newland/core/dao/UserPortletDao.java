/*
 * Data access for UserPortlet, adding a lookup of the portlets held by one actor id.
 */
package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.UserPortlet;

import java.util.List;

public interface UserPortletDao extends GenericDao<UserPortlet, Long> {
	List<UserPortlet> findUserPortlet(Long actorId);
}
