/*
 * Contract for actors and the hierarchy that typed accountabilities build between them. Besides
 * create, read, update, delete and query by example, it offers one-level root, child and parent
 * lookups, some with paged variants, plus findAll forms that walk the whole tree.
 */
package com.newland.core.manager;

import com.newland.core.model.Accountability;
import com.newland.core.model.AccountabilityType;
import com.newland.core.model.Actor;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

public interface IActorManager extends Serializable {

	public Actor createActor(Actor actor);

	/**
	 * Also saves the given accountability with its child set to the new actor's id, so the caller
	 * supplies parent and type.
	 */
	public Actor createActor(Actor actor,Accountability accountability);

	public void updateActor(Actor actor);

	public Actor getActor(Long id);

	public void deleteActor(Long actorId);

	public List<Actor> findActor(Actor actor);

	public Result<Actor> findActor(Actor actor, Page page);

	public List<Actor> findRootActor(AccountabilityType type);

	public List<Actor> findAllActor(AccountabilityType type);

	public Result<Actor> findAllActor(AccountabilityType type, Page page);

	public List<Actor> findChildrenActor(Actor actor, AccountabilityType type);

	public Result<Actor> findChildrenActor(Actor actor, AccountabilityType type, Page page);

	/**
	 * Returns every descendant, not just direct children, each actor followed by its own subtree.
	 */
	public List<Actor> findAllChildrenActor(Actor actor, AccountabilityType type);

	public List<Actor> findParentActor(Actor actor, AccountabilityType type);

	public Result<Actor> findParentActor(Actor actor, AccountabilityType type,Page page);

	/**
	 * Returns every ancestor reachable through parent links of the given type.
	 */
	public List<Actor> findAllParentActor(Actor actor, AccountabilityType type);
}
