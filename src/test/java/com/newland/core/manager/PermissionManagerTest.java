/*
 * Grants a permission, finds it among the other permissions of the same actor (unpaged and paged),
 * then deletes it.
 */
package com.newland.core.manager;

import com.newland.core.model.Permission;
import com.newland.core.pagination.Page;
import com.newland.core.test.TestHelper;

public class PermissionManagerTest extends TestHelper {

	private IPermissionManager permissionManager = (IPermissionManager) getBean("permissionManager");

	public void testGrantAndFind() {
		Permission permission = new Permission();
		permission.setActorId(3L);
		permission.setResourceId(3L);
		permissionManager.createPermission(permission);

		Permission probe = new Permission();
		probe.setActorId(3L);
		// Actor 3 has 2 permissions in the test data, plus the one just created.
		assertEquals(3, permissionManager.findPermission(probe).size());
		assertEquals(3, permissionManager.findPermission(probe, new Page()).getPage().getTotalItems());
		permissionManager.deletePermission(permission.getId());
		// getById gives null for a deleted id rather than throwing.
		assertNull(permissionManager.getById(permission.getId()));
	}
}
