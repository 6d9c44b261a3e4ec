package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.Portal;

/**
 * portlet配置服务器端相关操作接口
 */
public interface PortalDao extends GenericDao<Portal, Long> {
}
