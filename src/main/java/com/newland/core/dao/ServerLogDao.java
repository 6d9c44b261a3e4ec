/*
 * Data access for ServerLog with only the generic CRUD and query methods.
 */
package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.ServerLog;

public interface ServerLogDao extends GenericDao<ServerLog, Long> {


}
