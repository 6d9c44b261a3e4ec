package com.newland.core.server;

import com.newland.core.model.Actor;

import java.io.Serializable;

/**
 * Actor的管理。(Actor表示，可配置的Group、Role、User)角色用户组的基本管理
 *
 */
public interface IActorServer extends Serializable {
	/**
	 * 新建Actor
	 * 
	 * @param obj
	 *            继承BaseModel的实体Model
	 * @return 新创建的Model
	 */
	public Actor createActor(Actor obj);

	/**
	 * 根据Id读取
	 * 
	 * @param actorId
	 * @return CacheObj
	 */
	public Actor getActorById(Long actorId);

	/**
	 * 修改Actor
	 * 
	 * @param actor
	 */
	public void updateActor(Actor actor);

	/**
	 * 根据Id删除Actor
	 * 
	 * @param actorId
	 */
	public void deleteActor(Long actorId);
}
