package com.newland.core.manager.impl;

import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IActorManager;
import com.newland.core.model.Accountability;
import com.newland.core.model.AccountabilityType;
import com.newland.core.model.Actor;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.IAccountabilityServer;
import com.newland.core.server.IActorServer;

import java.util.Date;
import java.util.List;

public class ActorManager extends BaseManager implements IActorManager {
	
	private static final long serialVersionUID = 4222128075368260896L;
	
	private IActorServer actorServer;
	private IAccountabilityServer accountabilityServer;

	public Actor createActor(Actor actor, Accountability accountability) {
		Actor act = this.createActor(actor);
		accountability.setChildActor(act.getId());
		accountabilityServer.createAccountability(accountability);
		return actor;
	}

	public Actor createActor(Actor actor) {
		if(actor.getCreateDate()==null){
			actor.setCreateDate(new Date());
		}
		return actorServer.createActor(actor);
	}

	public void deleteActor(Long actorId) {
		actorServer.deleteActor(actorId);
	}

	public List<Actor> findActor(Actor actor) {
		return null;
	}

	public Result<Actor> findActor(Actor actor, Page page) {
		return null;
	}

	public Result<Actor> findAllActor(AccountabilityType type, Page page) {
		return null;
	}
	
	public List<Actor> findAllActor(AccountabilityType type){
		return null;
	}

	public List<Actor> findAllChildrenActor(Actor actor, AccountabilityType type) {
		return null;
	}

	public List<Actor> findAllParentActor(Actor actor, AccountabilityType type) {
		return null;
	}

	public Result<Actor> findChildrenActor(Actor actor, AccountabilityType type, Page page) {
		return null;
	}

	public List<Actor> findChildrenActor(Actor actor, AccountabilityType type) {
		return null;
	}

	public Result<Actor> findParentActor(Actor actor, AccountabilityType type, Page page) {
		return null;
	}

	public List<Actor> findParentActor(Actor actor, AccountabilityType type) {
		return null;
	}

	public List<Actor> findRootActor(AccountabilityType type) {
		return null;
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
}
