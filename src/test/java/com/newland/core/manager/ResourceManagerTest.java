/*
 * Tests finding resources by example, finding the resources an actor reaches through its own
 * grants and those of its parents, and a create, update and delete round trip.
 */
package com.newland.core.manager;

import com.newland.core.model.Resource;
import com.newland.core.pagination.Page;
import com.newland.core.test.TestHelper;

import java.util.List;

public class ResourceManagerTest extends TestHelper {

	private IResourceManager resourceManager = (IResourceManager) getBean("resourceManager");

	public void testFindResources() {
		Resource probe = new Resource();
		probe.setParentId(1L);
		// Two resources sit under parent 1, and adding the menu type as a criterion keeps both.
		assertEquals(2, resourceManager.findResource(probe).size());
		probe.setResType(Resource.TYPE_MENU);
		assertEquals(2, resourceManager.findResource(probe, new Page()).getPage().getTotalItems());
	}

	/** Alice: Export by herself, System and Users through the Admin role, Roles through Sales */
	public void testActorResources() {
		// The third argument narrows the actor's menus to those under resource 1.
		List<Resource> underSystem = resourceManager.findActorResource(10L, Resource.TYPE_MENU, 1L);
		assertEquals(2, underSystem.size());
		assertEquals(4, resourceManager.findActorCustomResource(10L).size());
		assertEquals(3, resourceManager.findActorResource(10L, Resource.TYPE_MENU).size());
		assertEquals("Roles", resourceManager.findActorResource(11L, Resource.TYPE_MENU).get(0).getName());
	}

	public void testCreateUpdateDelete() {
		Resource resource = new Resource();
		resource.setName("Logs");
		resource.setResType(Resource.TYPE_MENU);
		resource.setParentId(1L);
		Long id = resourceManager.create(resource).getId();

		Resource change = new Resource();
		change.setId(id);
		change.setName("Server logs");
		change.setResType(Resource.TYPE_MENU);
		// The change carries only id, name and type, yet parent 1 survives, so update must leave
		// unset fields as they were.
		resourceManager.update(change);
		assertEquals("Server logs", resourceManager.getById(id).getName());
		assertEquals(Long.valueOf(1L), resourceManager.getById(id).getParentId());

		// delete takes the loaded entity, not an id.
		resourceManager.delete(resourceManager.getById(id));
		assertNull(resourceManager.getById(id));
	}
}
