/*
 * Thin layer over the actor type server. Creation fills in a missing create date, and every other
 * method passes its arguments and result through unchanged. setActorTypeServer must be called
 * before any other method, because every call goes through that server.
 */
package com.newland.core.manager.impl;

import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IActorTypeManager;
import com.newland.core.model.ActorType;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.IActorTypeServer;

import java.util.Date;
import java.util.List;

public class ActorTypeManager extends BaseManager implements IActorTypeManager {

	private static final long serialVersionUID = -1015283117966858344L;

	private IActorTypeServer actorTypeServer;

	public ActorType createActorType(ActorType type) {
		// Only a null date is replaced with the current time; a caller-supplied date is kept.
		if(type.getCreateDate()==null){
			type.setCreateDate(new Date());
		}
		// Returns the server's result, not necessarily the argument instance.
		return actorTypeServer.createActorType(type);
	}

	public void deleteActorType(Long typeId) {
		actorTypeServer.deleteActorType(typeId);
	}

	public ActorType updateActorType(ActorType type) {
		return actorTypeServer.updateActorType(type);
	}

	public List<ActorType> findActorType(ActorType type) {
		return actorTypeServer.findActorType(type);
	}

	public Result<ActorType> findActorType(ActorType type, Page page) {
		return actorTypeServer.findActorType(type, page);
	}

	public ActorType getActorType(Long typeId) {
		return actorTypeServer.getActorType(typeId);
	}

	public void setActorTypeServer(IActorTypeServer actorTypeServer) {
		this.actorTypeServer = actorTypeServer;
	}

}
