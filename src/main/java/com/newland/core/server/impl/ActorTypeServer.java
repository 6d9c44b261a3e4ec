/*
 * Stores, updates, deletes and looks up ActorType records through an injected ActorTypeDao.
 * Updates stamp the modify date, deletes load the entity by id first, and queries turn an example
 * ActorType into a parameter map, either for a full list or for one page. No field checks are
 * made.
 */
package com.newland.core.server.impl;

import com.newland.core.dao.ActorTypeDao;
import com.newland.core.model.ActorType;
import com.newland.core.other.BeanUtils;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.BaseServer;
import com.newland.core.server.IActorTypeServer;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ActorTypeServer extends BaseServer<ActorType> implements IActorTypeServer {
	private static final long serialVersionUID = -325826078831090562L;
	private ActorTypeDao actorTypeDao;

	@Override
	public ActorType createActorType(ActorType type) {
		// Unlike update, create sets no modify date and keeps the caller's id, and the stored
		// object itself is returned.
		actorTypeDao.create(type);
		return type;
	}

	@Override
	public void deleteActorType(Long typeId) {
		// The id is resolved to an entity first because the DAO's delete takes an entity.
		ActorType actorType = actorTypeDao.read(typeId);
		actorTypeDao.delete(actorType);
	}

	@Override
	public ActorType updateActorType(ActorType actorType) {
		// The modify date is stamped on every update, overwriting any value the caller set.
		actorType.setModifyDate(new Date());
		actorTypeDao.update(actorType);
		return actorType;
	}

	@Override
	protected void validate(ActorType obj) {
	}

	@Override
	public List<ActorType> findActorType(ActorType actorType) {
		// The example object's properties become query parameters; the paged variant below builds
		// the same map and adds the Page.
		Map<String, Object> params = BeanUtils.pojo2Map(actorType);
		return actorTypeDao.findActorType(params);
	}

	@Override
	public Result<ActorType> findActorType(ActorType actorType, Page page) {
		Map<String, Object> params = BeanUtils.pojo2Map(actorType);
		return actorTypeDao.pageCountActorType(params, page);
	}

	@Override
	public ActorType getActorType(Long typeId) {
		return actorTypeDao.read(typeId);
	}

	public void setActorTypeDao(ActorTypeDao actorTypeDao) {
		this.actorTypeDao = actorTypeDao;
	}
}
