package com.newland.core.bssp;

import java.io.Serializable;

public interface IActorWrapper extends Serializable {

	/**
	 * 将用户ID转换为统一用户ID
	 * 
	 * @param actorId		用户ID
	 * @param actorType		用户类型
	 * @return
	 */
	String wrapActorId(String actorId, String actorType);
}
