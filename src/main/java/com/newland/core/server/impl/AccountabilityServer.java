/*
 * Creates and queries Accountability records, the typed links between a parent Actor and a child
 * Actor. Creation checks the type id and both actor ids, loads the AccountabilityType and the
 * actors, and compares the actors' types with what that type allows, then stamps and stores the
 * record. Lookups turn an example Accountability into a parameter map for the DAO.
 */
package com.newland.core.server.impl;

import com.newland.core.dao.AccountabilityDao;
import com.newland.core.dao.AccountabilityTypeDao;
import com.newland.core.dao.ActorDao;
import com.newland.core.model.Accountability;
import com.newland.core.model.AccountabilityType;
import com.newland.core.model.Actor;
import com.newland.core.other.BeanUtils;
import com.newland.core.other.BusinessException;
import com.newland.core.other.BusinessExceptionCode;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.BaseServer;
import com.newland.core.server.IAccountabilityServer;
import com.newland.core.utils.ValidateUtils;
import com.newland.core.utils.VarConst;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class AccountabilityServer extends BaseServer<Accountability> implements IAccountabilityServer {
	private static final long serialVersionUID = -4747229732902779135L;
	/**
	 * The three DAOs arrive only through the setters below. createAccountability uses all three,
	 * while the find methods use only accountabilityDao.
	 */
	private AccountabilityDao accountabilityDao;
	private AccountabilityTypeDao accountabilityTypeDao;
	private ActorDao actorDao;

	@Override
	public Accountability createAccountability(Accountability accountability) {
		// The type id is checked before it is read, and the loaded type is checked separately,
		// since a non-null id may still match no stored type.
		ValidateUtils.notNull(accountability.getType(), "Accountability类型");
		AccountabilityType accountabilityType = accountabilityTypeDao.read(accountability.getType());
		ValidateUtils.notNull(accountabilityType, "AccountabilityType");
		ValidateUtils.notNull(accountability.getParentActor(), "Accountability中ParentActor");
		ValidateUtils.notNull(accountability.getChildActor(), "Accountability中ChildActor");

		// 父节点为空标识时不读取ParentActor
		Actor parentActor = null;
		// NULL_PARENT_ID marks a relation with no parent. In that case no parent is loaded and
		// parentActor stays null, which selects the parentless branch of the type test below.
		if (!accountability.getParentActor().equals(VarConst.NULL_PARENT_ID)) {
			parentActor = actorDao.read(accountability.getParentActor());
			ValidateUtils.notNull(parentActor, "ParentActor");
		}
		Actor childActor = actorDao.read(accountability.getChildActor());
		ValidateUtils.notNull(childActor, "ChildActor");

		// Without a parent, the child's type must equal the type's allowed child. With a parent,
		// the relation is refused when the parent type or the child type differs from the allowed
		// one.
		if (parentActor == null
				&& (childActor.getActorType().equals(accountabilityType.getAllowedChild()) == false)
				|| parentActor != null
				&& (parentActor.getActorType().equals(accountabilityType.getAllowedParent()) == false
				|| childActor.getActorType().equals(accountabilityType.getAllowedChild()) == false)) {
			// && binds tighter than ||, so the test reads (no parent and child type wrong) or
			// (parent and (parent type wrong or child type wrong)). Example: with allowedParent 2
			// and allowedChild 3, a parent of type 2 with a child of type 4 fails the second group
			// and reaches this throw, while a child of type 3 passes. The message names both actor
			// ids and the type id.
			throw new BusinessException(BusinessExceptionCode.BUSINESS_VALID, "ParentActor为‘"
					+ accountability.getParentActor() + "’的Actor与ChildActor为‘"
					+ accountability.getChildActor() + "’的Actor，不能建立AccountabilityType为'"
					+ accountability.getType() + "'的Accountability！");
		}

		// The id is cleared so any id sent by the caller is not passed to create, and the modify
		// date is stamped with the current time.
		accountability.setId(null);
		accountability.setModifyDate(new Date());
		accountabilityDao.create(accountability);

		// The argument itself is returned, so any field that create sets on it is visible to the
		// caller.
		return accountability;
	}

	@Override
	public Long deleteAccountability(Accountability accountability) {
		return null;
	}

	@Override
	public void deleteAccountability(Long accountabilityId) {
	}

	@Override
	public Result<Accountability> findByAccountability(Accountability accountability, Page page) {
		// The example object's properties become the query parameters, and the DAO returns the
		// page described by page; the unpaged variant below passes the same map without a Page.
		Map<String, Object> params = BeanUtils.pojo2Map(accountability);
		return accountabilityDao.pageCountByAccountability(params, page);
	}

	@Override
	public List<Accountability> findByAccountability(Accountability accountability) {
		Map<String, Object> params = BeanUtils.pojo2Map(accountability);
		return accountabilityDao.findByAccountability(params);
	}

	@Override
	public Accountability updateAccountability(Accountability accountability) {
		return null;
	}

	@Override
	protected void validate(Accountability obj) {
		// Unlike createAccountability, which checks only the type and actor ids, this also
		// requires modifier, modify date and status.
		ValidateUtils.notNull(obj.getModifyBy(), "Accountability修改人");
		ValidateUtils.notNull(obj.getModifyDate(), "Accountability修改时间");
		ValidateUtils.notNull(obj.getParentActor(), "Accountability父Actor");
		ValidateUtils.notNull(obj.getChildActor(), "Accountability子Actor");
		ValidateUtils.notNull(obj.getStatus(), "Accountability状态");
		ValidateUtils.notNull(obj.getType(), "Accountability类型");
	}

	public void setAccountabilityDao(AccountabilityDao accountabilityDao) {
		this.accountabilityDao = accountabilityDao;
	}

	public void setAccountabilityTypeDao(AccountabilityTypeDao accountabilityTypeDao) {
		this.accountabilityTypeDao = accountabilityTypeDao;
	}

	public void setActorDao(ActorDao actorDao) {
		this.actorDao = actorDao;
	}

}
