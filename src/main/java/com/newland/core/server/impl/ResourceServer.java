/*
 * Service layer for Resource records: each operation builds its arguments and passes them to the
 * injected ResourceDao, which must be set through setResourceDao before any call. Creation
 * discards the caller's id and stamps the modification date. Update reads the stored record and
 * copies four fields onto it. Actor lookups pass a map of actorId, resType and parentId, while
 * generic searches turn a Resource into a criteria map with BeanUtils.pojo2Map.
 */
package com.newland.core.server.impl;

import com.newland.core.dao.ResourceDao;
import com.newland.core.model.Resource;
import com.newland.core.other.BeanUtils;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.BaseServer;
import com.newland.core.server.IResourceServer;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceServer extends BaseServer<Resource> implements IResourceServer {

	private static final long serialVersionUID = -8859809379649744374L;

	private ResourceDao resourceDao;

	public Resource create(Resource resource) {
		// The caller's id is discarded before the DAO call, so a passed-in id never reaches
		// create.
		resource.setId(null);
		resource.setModifyDate(new Date());
		
		resourceDao.create(resource);
		
		return resource;
	}

	public void delete(Long resourceId) {
		Resource resource = resourceDao.read(resourceId);
		
		resourceDao.delete(resource);
	}

	public Long delete(Resource resource) {
		resourceDao.delete(resource);
		return null;
	}

	public Resource getById(Long Id) {
		return resourceDao.read(Id);
	}

	public Resource update(Resource resource) {
		// Only description, name, resString and resType are copied onto the stored record, so its
		// other fields, modifyDate among them, are kept; the caller's object, not the stored one,
		// is returned.
		Resource res = resourceDao.read(resource.getId());
		res.setDescription(resource.getDescription());
		res.setName(resource.getName());
		res.setResString(resource.getResString());
		res.setResType(resource.getResType());
		resourceDao.update(res);
		return resource;
	}

	public List<Resource> findActorResource(Long actorId, Integer resType) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("actorId", actorId);
		map.put("resType", resType);
		// parentId is put as an explicit null so the map always holds all three keys.
		map.put("parentId", null);
		return resourceDao.findActorResource(map);
	}

	public List<Resource> findActorResource(Long actorId, Integer resType,
			Long parentId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("actorId", actorId);
		map.put("resType", resType);
		map.put("parentId", parentId);
		return resourceDao.findActorResource(map);
	}

	public List<Resource> findResource(Resource resource) {
		return resourceDao.findResource(BeanUtils.pojo2Map(resource));
	}

	public Result<Resource> findResource(Resource resource, Page page) {
		return resourceDao.pageCountByArgs(BeanUtils.pojo2Map(resource), page);
	}

	@Override
	protected void validate(Resource obj) {
		
	}

	public void setResourceDao(ResourceDao resourceDao) {
		this.resourceDao = resourceDao;
	}

	public List<Resource> findActorCustomResource(Long actorId) {
		// Passing null for both resType and parentId builds a map with all three keys set to null
		// except actorId.
		return findActorResource(actorId, null, null);
	}

}
