package com.newland.core.manager;

import com.newland.core.model.Accountability;
import com.newland.core.model.Actor;
import com.newland.core.other.BusinessException;
import com.newland.core.test.TestHelper;

import java.util.Date;

public class ActorManagerTest extends TestHelper {

	private IActorManager actorManager = (IActorManager) getBean("actorManager");

	private IAccountabilityManager accountabilityManager = (IAccountabilityManager) getBean("accountabilityManager");

	private Actor group(String name) {
		Actor actor = new Actor();
		actor.setName(name);
		actor.setActorType(2L);
		actor.setModifyBy(10L);
		actor.setModifyDate(new Date());
		return actor;
	}

	private Accountability under(Long type, Long parent) {
		Accountability accountability = new Accountability();
		accountability.setType(type);
		accountability.setParentActor(parent);
		accountability.setStatus(Accountability.STATUS_NORMAL);
		return accountability;
	}

	public void testCreateUpdateAndDeleteActor() {
		Actor actor = actorManager.createActor(group("Support"), under(1L, 1L));
		Accountability probe = new Accountability();
		probe.setChildActor(actor.getId());
		assertEquals(Long.valueOf(1L), accountabilityManager.findByAccountability(probe).get(0).getParentActor());

		actor.setName("Help desk");
		actorManager.updateActor(actor);
		assertEquals("Help desk", actorManager.getActor(actor.getId()).getName());

		actorManager.deleteActor(actor.getId());
		assertNull(actorManager.getActor(actor.getId()));
		assertTrue(accountabilityManager.findByAccountability(probe).isEmpty());
	}

	public void testRules() {
		try {
			actorManager.createActor(group(null));
			fail("name required");
		} catch (BusinessException e) {
			assertEquals("-9", e.getCode());
		}
		try {
			actorManager.deleteActor(2L);
			fail("Sales has members");
		} catch (BusinessException e) {
		}
		try {
			// 角色成员关系要求父为角色或子为用户
			actorManager.createActor(group("Role group"), under(3L, 1L));
			fail("type forbids a group under a group");
		} catch (BusinessException e) {
			assertEquals("-8", e.getCode());
		}
		// 无父节点时，子的类型须为允许的子类型
		assertNotNull(actorManager.createActor(group("Top"), under(1L, -1L)).getId());
	}
}
