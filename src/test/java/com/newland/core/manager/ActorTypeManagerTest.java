/*
 * Creates an actor type, then finds it by a full-code prefix (paged and unpaged) and by name.
 */
package com.newland.core.manager;

import com.newland.core.model.ActorType;
import com.newland.core.pagination.Page;
import com.newland.core.test.TestHelper;

public class ActorTypeManagerTest extends TestHelper {

	private IActorTypeManager actorTypeManager = (IActorTypeManager) getBean("actorTypeManager");

	public void testCreateAndFindByFullCode() {
		ActorType type = new ActorType();
		type.setName("team");
		type.setFullCode("20002");
		actorTypeManager.createActorType(type);

		ActorType probe = new ActorType();
		probe.setFullCode("2000");
		// Probe "2000" also matches the new "20002", so the 3 hits are two existing types plus the
		// new one.
		assertEquals(3, actorTypeManager.findActorType(probe).size());
		Page page = new Page();
		page.setPageSize(2);
		page.setCurrentPage(2);
		// 3 hits in pages of 2 leave 1 hit on page 2.
		assertEquals(1, actorTypeManager.findActorType(probe, page).getContent().size());
		probe.setName("team");
		// createActorType sets the id on the object passed in, so it can be compared with the id
		// that was found.
		assertEquals(type.getId(), actorTypeManager.findActorType(probe).get(0).getId());
	}
}
