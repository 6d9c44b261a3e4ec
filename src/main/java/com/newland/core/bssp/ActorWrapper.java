/*
 * Maps a numeric user ID to a unified ID: IDs below one billion get a type-specific billion
 * offset, and larger IDs pass through unchanged.
 */
package com.newland.core.bssp;

import com.newland.core.other.BusinessException;

public class ActorWrapper implements IActorWrapper {

	/**
	 * 串行唯一编号
	 */
	private static final long serialVersionUID = -7762069572307507238L;

	/**
	 * 将用户ID转换为统一用户ID
	 * 
	 * @param actor            用户ID
	 * @param actorType            用户类型
	 * @return
	 */
	public String wrapActorId(String actor, String actorType) {
		Long actorId = Long.valueOf(actor);
		// Example: actor "123" with type "2" becomes 2000000123, while a type other than 1, 2 or 3
		// leaves the value as parsed.
		if(actorId.longValue() < 1000000000L){
			if(actorType == null || "".equals(actorType)){
				throw new BusinessException("请指定用户类型！");
			}
			Integer type = Integer.valueOf(actorType);
			// 按用户类型加上对应的号段前缀
			if(type.intValue() == 1){
				actorId = 1000000000L + actorId.longValue();
			}else if(type.intValue() == 2){
				actorId = 2000000000L + actorId.longValue();
			}else if(type.intValue() == 3){
				actorId = 3000000000L + actorId.longValue();
			}
		}
		return String.valueOf(actorId);
	}
}
