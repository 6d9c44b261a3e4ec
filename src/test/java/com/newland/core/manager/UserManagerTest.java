/*
 * Tests user creation and lookup, login checks and password reset through IUserManager, as well as
 * UserDao finders that run named queries. The counts assume the test data's users plus any users
 * each test adds.
 */
package com.newland.core.manager;

import com.newland.core.dao.UserDao;
import com.newland.core.model.User;
import com.newland.core.other.BusinessException;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.test.TestHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UserManagerTest extends TestHelper {

	private IUserManager userManager = (IUserManager) getBean("userManager");

	public void testCreateAndFindUser() {
		User user = new User();
		user.setName("Dave");
		user.setActorType(1L);
		user.setLoginId("dave");
		user.setPassword("pw");
		user.setStatus("1");
		// createUser fills in the id on the user passed in, and the lookup below relies on that.
		userManager.createUser(user);

		User probe = new User();
		probe.setLoginId("dave");
		assertEquals(user.getId(), userManager.findUser(probe).get(0).getId());
		probe = new User();
		probe.setStatus("1");
		Page page = new Page();
		page.setPageSize(2);
		Result<User> result = userManager.findUser(probe, page);
		// The total of 3 users with status "1" includes the new one, while page size 2 caps the
		// content at 2.
		assertEquals(3, result.getPage().getTotalItems());
		assertEquals(2, result.getContent().size());

		User member = new User();
		member.setName("Erin");
		member.setActorType(1L);
		member.setLoginId("erin");
		// The overload taking two more ids returns the new id and also sets it on the object
		// passed in.
		Long id = userManager.createUser(member, 3L, 3L);
		assertNotNull(id);
		assertEquals(member.getId(), id);
	}

	public void testLogin() {
		assertEquals("Alice", userManager.getUserByLoginidAndPasswd("alice", "secret").getName());
		try {
			// A wrong password, like an unknown login id below, raises BusinessException rather
			// than returning null.
			userManager.getUserByLoginidAndPasswd("alice", "wrong");
			fail();
		} catch (BusinessException e) {
		}
		try {
			userManager.getUserByLoginId("nobody");
			fail();
		} catch (BusinessException e) {
		}
		// 重置的密码随机生成，交给调用者
		String password = userManager.resetPassword(11L);
		// Each reset returns a new 8-character password, and two consecutive calls differ.
		assertEquals(8, password.length());
		assertFalse(password.equals(userManager.resetPassword(11L)));
		// Logging in with the password just returned shows reset stores it in a form the login
		// check accepts.
		assertEquals("Bob", userManager.getUserByLoginidAndPasswd("bob", userManager.resetPassword(11L)).getName());
	}

	/** 查找方法经FinderIntroductionInterceptor执行同名的命名查询 */
	public void testFinderRunsNamedQuery() {
		UserDao userDao = (UserDao) getBean("userDao");
		assertEquals("carol", userDao.findByStatus("0").get(0).getLoginId());
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("roleId", 3L);
		args.put("groupId", 2L);
		// Named parameters are passed by map key; exactly one user matches both role 3 and group
		// 2.
		Result<User> result = userDao.pageCountByRoleAndGroup(args, new Page());
		assertEquals(1, result.getPage().getTotalItems());
		assertEquals("alice", result.getContent().get(0).getLoginId());
		// singletonMap cannot be modified, so the finder may only read its arguments.
		assertEquals(2, userDao.pageCountByActor(Collections.<String, Object> singletonMap("actorId", 2L), new Page())
				.getPage().getTotalItems());
	}
}
