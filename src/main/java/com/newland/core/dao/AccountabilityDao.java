/*
 * Data access for Accountability records. It adds to the generic CRUD a delete driven by a
 * criteria map, a list query and a counted paged query built from a map, and lookups by a parent
 * id or by a child id.
 */
package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.Accountability;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.util.List;
import java.util.Map;

public interface AccountabilityDao extends GenericDao<Accountability, Long> {

	public void execDelete(Map<String, Object> args);
	
	public Result<Accountability> pageCountByAccountability(Map<String, Object> args, Page page);
	public List<Accountability> findByAccountability(Map<String, Object> args);
	public List<Accountability> findByParent(Long parentId);
	public List<Accountability> findByChild(Long childId);
}
