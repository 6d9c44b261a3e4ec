package com.newland.core.manager;

import com.newland.core.model.User;
import com.newland.core.test.TestHelper;

public class UserManagerTest extends TestHelper {

	private IUserManager userManager = (IUserManager) getBean("userManager");

	public void testLogin() {
		User user = userManager.getUserByLoginidAndPasswd("alice", "secret");
		assertEquals("Alice", user.getName());
	}
}
