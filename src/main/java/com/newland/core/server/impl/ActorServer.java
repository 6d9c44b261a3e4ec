/*
 * Manages Actors, the entries that take part in Accountability links. Creation validates the
 * required fields and stores the actor with its id cleared. Deletion is refused while the actor is
 * still the parent in any link; otherwise the links in which it is the child are removed first and
 * the actor after them. Both DAOs come in through setters.
 */
package com.newland.core.server.impl;

import com.newland.core.dao.AccountabilityDao;
import com.newland.core.dao.ActorDao;
import com.newland.core.model.Accountability;
import com.newland.core.model.Actor;
import com.newland.core.other.BeanUtils;
import com.newland.core.other.BusinessException;
import com.newland.core.server.BaseServer;
import com.newland.core.server.IActorServer;
import com.newland.core.utils.ValidateUtils;

import java.util.List;
import java.util.Map;

/**
 * Actor的管理类
 * 
 */
public class ActorServer extends BaseServer<Actor> implements IActorServer {

	private static final long serialVersionUID = -8104079591707308086L;

	private ActorDao actorDao;

	private AccountabilityDao accountabilityDao;
	
	// ////////////////////////////////////////////////////
	// / 基本操作
	// ////////////////////////////////////////////////////

	public AccountabilityDao getAccountabilityDao() {
		return accountabilityDao;
	}

	public void setAccountabilityDao(AccountabilityDao accountabilityDao) {
		this.accountabilityDao = accountabilityDao;
	}

	public ActorDao getActorDao() {
		return actorDao;
	}

	@Override
	public Actor getActorById(Long actorId) {
		return actorDao.read(actorId);
	}

	@Override
	public Actor createActor(Actor actor) {
		// 业务检查
		this.validate(actor);

		// 进行存取操作
		actor.setId(null);
		// validate runs first and the id is cleared before create, so a caller-supplied id never
		// reaches the DAO; the same actor object is returned.
		this.actorDao.create(actor);
		return actor;
	}

	@Override
	protected void validate(Actor obj) {
		// Name, type, modifier and modify date are required here, whereas updateActor checks only
		// the type.
		ValidateUtils.notNull(obj.getName(), "Actor名称");
		ValidateUtils.notNull(obj.getActorType(), "Actor类型");
		ValidateUtils.notNull(obj.getModifyBy(), "Actor修改人");
		ValidateUtils.notNull(obj.getModifyDate(), "Actor修改时间");
	}

	public void setActorDao(ActorDao actorDao) {
		this.actorDao = actorDao;
	}

	public void updateActor(Actor actor) {
		// Only the type is checked on update, and the other fields go to the DAO as given.
		if (actor.getActorType() == null) {
			throw new BusinessException("没有传入ActorType");
		}
		this.actorDao.update(actor);
	}

	/**
	 * An example Accountability with only parentActor set becomes the query map, so a non-empty
	 * result means the actor still has children and yields false. A null or empty list counts as
	 * deletable.
	 */
	public boolean canBeDelete(Long actorId) {
		Accountability acc = new Accountability();
		acc.setParentActor(actorId);
		Map<String, Object> params = BeanUtils.pojo2Map(acc);

		List<Accountability> list = accountabilityDao.findByAccountability(params);
		if (list != null && list.size() > 0) {
			return false;
		}
		return true;

	}

	/**
	 * A null id is rejected first. The links that name this actor as child are deleted before the
	 * actor, so no link is left pointing at a removed actor. An actor that is still a parent gets
	 * the exception below, and nothing is deleted.
	 */
	public void deleteActor(Long actorId) {
		if(actorId == null) {
			throw new BusinessException("参数没有传进来，或是空值");
		}
		if(canBeDelete(actorId)) {
			// 根据actorId 找到上级数据
			List<Accountability> list = this.accountabilityDao.findByChild(actorId);
			// 把所有上级数据删除掉
			for (Accountability accountability : list) {
				this.accountabilityDao.delete(accountability);
			}

			// The actor is read and deleted only if found, so an id with no stored actor ends
			// without error once its links are gone.
			Actor actor = this.actorDao.read(actorId);
			// 把actor干掉
			if (actor != null) {
				this.actorDao.delete(actor);
			}
		}
		else {
			throw new BusinessException("该记录含有子记录不能被删除！");
		}
	}
}
