/*
 * Service contract for actor types: create, update, delete and read by id, plus a query by example
 * ActorType that returns either every match or one page.
 */
package com.newland.core.server;

import com.newland.core.model.ActorType;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

/**
 * Actor类型的管理
 *
 */
public interface IActorTypeServer extends Serializable {

	/**
	 * 新建ActorType
	 * 
	 * @param actorType
	 * @return model实体
	 */
	public ActorType createActorType(ActorType actorType);

	/**
	 * 根据ID删除
	 * 
	 * @param typeId
	 */
	public void deleteActorType(Long typeId);

	/**
	 * 更新
	 * 
	 * @param actorType
	 * @return 更新后的Model
	 */
	public ActorType updateActorType(ActorType actorType);

	/**
	 * Returns all matches for the example, without paging.
	 */
	public List<ActorType> findActorType(ActorType actorType);

	public Result<ActorType> findActorType(ActorType type, Page page);

	public ActorType getActorType(Long typeId);

}
