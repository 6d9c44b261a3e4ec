package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.Portlet;

/**
 * portlet服务器端相关操作接口
 */
public interface PortletDao extends GenericDao<Portlet, Long> {

}
