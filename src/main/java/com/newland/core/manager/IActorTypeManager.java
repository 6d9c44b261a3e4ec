/*
 * Contract for actor types: create and update return the stored type, and lookups go by id or by
 * example, either as a list or as one page of a Result.
 */
package com.newland.core.manager;

import com.newland.core.model.ActorType;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

public interface IActorTypeManager extends Serializable {

	public ActorType createActorType(ActorType type);

	public void deleteActorType(Long typeId);

	public ActorType updateActorType(ActorType type);

	public ActorType getActorType(Long typeId);

	public List<ActorType> findActorType(ActorType type);

	public Result<ActorType> findActorType(ActorType type, Page page);
}
