/*
 * Checks that Constants and Page take their values from the properties files rather than from
 * built-in defaults.
 */
package com.newland.core.other;

import com.newland.core.pagination.Page;

import junit.framework.TestCase;

public class ConstantsTest extends TestCase {

	public void testReadFromPropertiesFiles() {
		// base.properties and hibernate.properties set other values than the defaults
		assertEquals(10, Constants.DEFAULT_PAGE_SIZE);
		assertEquals("20", Constants.HIBERNATE_PROPERTIES);
		assertEquals("loginUser", Constants.USER_IN_SESSION);
		Page page = new Page();
		page.setCurrentPage(3);
		// With a page size of 10, page 3 starts at index (3 - 1) * 10 = 20.
		assertEquals(20, page.getBeginIndex());
	}
}
