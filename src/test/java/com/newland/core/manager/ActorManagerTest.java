/*
 * Tests three areas: actor create, update and delete together with the accountability that places
 * a new actor under a parent; browsing the actor hierarchy; and the rules that reject invalid
 * actors. group() builds a type-2 actor, and under() builds an accountability with a given type
 * and parent whose child is left for createActor to fill in. The expected names and counts come
 * from the test data, in which actor 1 is the only root, actor 2 sits below it and actor 10 below
 * actor 2.
 */
package com.newland.core.manager;

import com.newland.core.model.Accountability;
import com.newland.core.model.AccountabilityType;
import com.newland.core.model.Actor;
import com.newland.core.other.BusinessException;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.test.TestHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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

	/**
	 * The child actor is left unset, and the first test's probe on the new actor's id shows
	 * createActor records that actor as the child.
	 */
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
		// Finding the link by child id proves it was written with the given parent, 1.
		assertEquals(Long.valueOf(1L), accountabilityManager.findByAccountability(probe).get(0).getParentActor());

		actor.setName("Help desk");
		actorManager.updateActor(actor);
		assertEquals("Help desk", actorManager.getActor(actor.getId()).getName());

		actorManager.deleteActor(actor.getId());
		assertNull(actorManager.getActor(actor.getId()));
		// Deleting the actor also removed its accountability; the probe still holds the old id.
		assertTrue(accountabilityManager.findByAccountability(probe).isEmpty());
	}

	private List<String> names(List<Actor> actors) {
		List<String> names = new ArrayList<String>();
		for (Actor actor : actors) {
			names.add(actor.getName());
		}
		// The finders promise no order, so names are sorted before being compared as strings like
		// "[A, B]".
		Collections.sort(names);
		return names;
	}

	public void testBrowseHierarchy() {
		Actor sales = actorManager.getActor(2L);
		Actor alice = actorManager.getActor(10L);
		AccountabilityType groupTree = new AccountabilityType();
		// An AccountabilityType carrying only id 1 limits browsing to that relation type; passing
		// null means every type.
		groupTree.setId(1L);
		assertEquals("[Head office]", names(actorManager.findRootActor(null)).toString());
		assertEquals("[Head office, Sales]", names(actorManager.findAllActor(groupTree)).toString());
		assertEquals("[Alice, Bob, Head office, Sales]", names(actorManager.findAllActor(null)).toString());
		assertEquals("[Alice, Bob]", names(actorManager.findChildrenActor(sales, null)).toString());
		assertEquals("[Alice, Bob, Sales]", names(actorManager.findAllChildrenActor(actorManager.getActor(1L), null)).toString());
		// The children of actor 2 are linked through a different relation type, so none appear
		// under type 1.
		assertTrue(actorManager.findChildrenActor(sales, groupTree).isEmpty());
		// Walks upward through every relation type, returning the direct parents together with
		// their ancestors up to the root.
		assertEquals("[Admin, Head office, Sales]", names(actorManager.findAllParentActor(alice, null)).toString());

		Page page = new Page();
		page.setPageSize(1);
		// Page 2 with a page size of 1 returns only the second of the 2 parents, while the total
		// still counts both.
		page.setCurrentPage(2);
		Result<Actor> parents = actorManager.findParentActor(alice, null, page);
		assertEquals(2, parents.getPage().getTotalItems());
		assertEquals(1, parents.getContent().size());
		Actor probe = new Actor();
		probe.setActorType(1L);
		// The paged and unpaged finders agree on 3 actors of type 1.
		assertEquals(3, actorManager.findActor(probe, new Page()).getPage().getTotalItems());
		assertEquals(3, actorManager.findActor(probe).size());
	}

	public void testRules() {
		try {
			actorManager.createActor(group(null));
			fail("name required");
		} catch (BusinessException e) {
			// A missing name is reported with code "-9", distinct from the "-8" type checks below.
			assertEquals("-9", e.getCode());
		}
		try {
			actorManager.deleteActor(2L);
			fail("Sales has members");
		} catch (BusinessException e) {
		}
		try {
			// 角色成员关系要求父为角色且子为用户
			actorManager.createActor(group("Role group"), under(3L, 1L));
			fail("type forbids a group under a group");
		} catch (BusinessException e) {
			// Code "-8" marks an accountability type whose allowed parent or child type does not
			// match the actors.
			assertEquals("-8", e.getCode());
		}
		try {
			// 父的类型合规，子的类型不合规
			actorManager.createActor(group("Member group"), under(2L, 2L));
			fail("type forbids a group as a group member");
		} catch (BusinessException e) {
			assertEquals("-8", e.getCode());
		}
		// 无父节点时，子的类型须为允许的子类型
		assertNotNull(actorManager.createActor(group("Top"), under(1L, -1L)).getId());
	}
}
