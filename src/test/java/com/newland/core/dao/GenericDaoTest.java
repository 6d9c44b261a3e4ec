/*
 * Calls FinderExecutor.executePageAndCount directly, passing Method objects from the local Queries
 * interface, and compares the counted totals with the rows in the test data.
 */
package com.newland.core.dao;

import com.newland.core.dao.genericdao.FinderExecutor;
import com.newland.core.model.User;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.test.TestHelper;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

import org.springframework.aop.framework.Advised;

/**
 * 分页计数：大写的FROM，不带t_别名的distinct，带distinct的SQL（查询见config/test-queries.hbm.xml）
 */
public class GenericDaoTest extends TestHelper {

	/**
	 * Never implemented: count() only looks up these Method objects by name and passes them, with
	 * the arguments, to the executor.
	 */
	interface Queries {
		Result<User> pageCountUpperCase(Map<String, Object> args, Page page);

		Result<User> pageCountDistinctStatus(Page page);

		Result<User> pageCountDistinctStatusSql(Page page);
	}

	private long count(String queryMethod, Object... args) throws Exception {
		// The userDao bean is an AOP proxy, so its advised target is unwrapped and cast to
		// FinderExecutor, bypassing the proxy's interceptors.
		FinderExecutor executor = (FinderExecutor) ((Advised) getBean("userDao")).getTargetSource().getTarget();
		for (Method method : Queries.class.getDeclaredMethods()) {
			if (method.getName().equals(queryMethod)) {
				// Returns on the first name match, and getDeclaredMethods has no set order, so the
				// names in Queries must stay unique and free of overloads.
				return executor.executePageAndCount(method, args).getPage().getTotalItems();
			}
		}
		// A misspelled query name fails loudly here instead of being reported as a count of 0.
		throw new NoSuchMethodException(queryMethod);
	}

	public void testPageCount() throws Exception {
		assertEquals(2, count("pageCountUpperCase", Collections.<String, Object> singletonMap("status", "1"), new Page()));
		assertEquals(2, count("pageCountDistinctStatus", new Page()));
		assertEquals(2, count("pageCountDistinctStatusSql", new Page()));
	}
}
