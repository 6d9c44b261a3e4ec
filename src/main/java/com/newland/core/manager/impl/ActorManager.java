/*
 * Manages actors and the hierarchy that accountabilities form between them. Create, read, update
 * and delete go through the actor server, while every search goes straight to ActorDao with an
 * argument map built by hierarchyArgs or BeanUtils.pojo2Map. Root lookups pass
 * VarConst.NULL_PARENT_ID in place of an actor id. The findAll methods build whole subtrees or
 * ancestor chains by recursing over the one-level DAO queries, issuing one query per visited
 * actor.
 */
package com.newland.core.manager.impl;

import com.newland.core.dao.ActorDao;
import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IActorManager;
import com.newland.core.model.Accountability;
import com.newland.core.model.AccountabilityType;
import com.newland.core.model.Actor;
import com.newland.core.other.BeanUtils;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.IAccountabilityServer;
import com.newland.core.server.IActorServer;
import com.newland.core.utils.VarConst;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActorManager extends BaseManager implements IActorManager {
	
	private static final long serialVersionUID = 4222128075368260896L;
	
	private IActorServer actorServer;
	private IAccountabilityServer accountabilityServer;
	private ActorDao actorDao;

	/**
	 * Creates the actor first so its generated id exists, then points the accountability's child
	 * at that id and saves it through the accountability server. Returns the argument actor, not
	 * the object the server returned.
	 */
	public Actor createActor(Actor actor, Accountability accountability) {
		Actor act = this.createActor(actor);
		accountability.setChildActor(act.getId());
		accountabilityServer.createAccountability(accountability);
		return actor;
	}

	public Actor createActor(Actor actor) {
		// A null create date becomes the current time before the server stores the actor.
		if(actor.getCreateDate()==null){
			actor.setCreateDate(new Date());
		}
		return actorServer.createActor(actor);
	}

	public void deleteActor(Long actorId) {
		actorServer.deleteActor(actorId);
	}

	public List<Actor> findActor(Actor actor) {
		return actorDao.findByActor(BeanUtils.pojo2Map(actor));
	}

	public Result<Actor> findActor(Actor actor, Page page) {
		return actorDao.pageCountByActor(BeanUtils.pojo2Map(actor), page);
	}

	/**
	 * The paged form returns one page of root actors only, without their descendants, unlike the
	 * list form below.
	 */
	public Result<Actor> findAllActor(AccountabilityType type, Page page) {
		return actorDao.pageCountRootActor(hierarchyArgs(VarConst.NULL_PARENT_ID, type), page);
	}
	
	/**
	 * Depth first: each root is followed by all its descendants before the next root. Example:
	 * roots A and B, where A has child C and C has child D, gives [A, C, D, B].
	 */
	public List<Actor> findAllActor(AccountabilityType type){
		return withAllChildren(findRootActor(type), type);
	}

	/**
	 * Recurses through withAllChildren, which calls back into this method for each child, so the
	 * result is the whole subtree below actor, excluding actor itself.
	 */
	public List<Actor> findAllChildrenActor(Actor actor, AccountabilityType type) {
		return withAllChildren(findChildrenActor(actor, type), type);
	}

	/**
	 * Walks upward depth first: each direct parent is followed by its own ancestors. An ancestor
	 * reachable through two parents is added once per path. The recursion ends only where
	 * findParentActor returns an empty list.
	 */
	public List<Actor> findAllParentActor(Actor actor, AccountabilityType type) {
		List<Actor> all = new ArrayList<Actor>();
		for (Actor parent : findParentActor(actor, type)) {
			all.add(parent);
			all.addAll(findAllParentActor(parent, type));
		}
		return all;
	}

	public Result<Actor> findChildrenActor(Actor actor, AccountabilityType type, Page page) {
		// actor must be non-null, since its id is read directly. The same holds for the other
		// child and parent lookups.
		return actorDao.pageCountChildActor(hierarchyArgs(actor.getId(), type), page);
	}

	public List<Actor> findChildrenActor(Actor actor, AccountabilityType type) {
		return actorDao.findChildActor(hierarchyArgs(actor.getId(), type));
	}

	public Result<Actor> findParentActor(Actor actor, AccountabilityType type, Page page) {
		return actorDao.pageCountParentActor(hierarchyArgs(actor.getId(), type), page);
	}

	public List<Actor> findParentActor(Actor actor, AccountabilityType type) {
		return actorDao.findParentActor(hierarchyArgs(actor.getId(), type));
	}

	public List<Actor> findRootActor(AccountabilityType type) {
		return actorDao.findRootActor(hierarchyArgs(VarConst.NULL_PARENT_ID, type));
	}

	/**
	 * 层级查询条件：上级或下级的actor id，以及关系类型（为空时不限）
	 */
	private Map<String, Object> hierarchyArgs(Long actorId, AccountabilityType type) {
		// Both entries are always put, so the DAO sees a null value rather than a missing key.
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("rootactorid", actorId);
		// type.getId() is read only when type is non-null, so callers may pass null.
		args.put("type", type == null ? null : type.getId());
		return args;
	}

	/**
	 * 给定的actor及其全部下级
	 */
	private List<Actor> withAllChildren(List<Actor> actors, AccountabilityType type) {
		List<Actor> all = new ArrayList<Actor>();
		// Each actor is added before its descendants, so a parent always precedes its children in
		// the result. This method and findAllChildrenActor call each other until an actor has no
		// children.
		for (Actor actor : actors) {
			all.add(actor);
			all.addAll(findAllChildrenActor(actor, type));
		}
		return all;
	}

	public Actor getActor(Long id) {
		return actorServer.getActorById(id);
	}

	public void updateActor(Actor actor) {
		actorServer.updateActor(actor);
	}

	public void setAccountabilityServer(
			IAccountabilityServer accountabilityServer) {
		this.accountabilityServer = accountabilityServer;
	}

	public void setActorServer(IActorServer actorServer) {
		this.actorServer = actorServer;
	}

	public void setActorDao(ActorDao actorDao) {
		this.actorDao = actorDao;
	}
}
