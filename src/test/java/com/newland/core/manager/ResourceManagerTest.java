package com.newland.core.manager;

import com.newland.core.model.Resource;
import com.newland.core.test.TestHelper;

public class ResourceManagerTest extends TestHelper {

	private IResourceManager resourceManager = (IResourceManager) getBean("resourceManager");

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
		resourceManager.update(change);
		assertEquals("Server logs", resourceManager.getById(id).getName());
		assertEquals(Long.valueOf(1L), resourceManager.getById(id).getParentId());

		resourceManager.delete(id);
		assertNull(resourceManager.getById(id));
	}
}
