/*
 * Checks ActorWrapper.wrapActorId. Types 1, 2 and 3 put the type digit first and zero-pad to ten
 * digits, e.g. 42 with type 2 gives 2000000042.
 */
package com.newland.core.bssp;

import com.newland.core.other.BusinessException;

import junit.framework.TestCase;

public class ActorWrapperTest extends TestCase {

	private ActorWrapper wrapper = new ActorWrapper();

	public void testPrefixByType() {
		assertEquals("1000000042", wrapper.wrapActorId("42", "1"));
		assertEquals("2000000042", wrapper.wrapActorId("42", "2"));
		assertEquals("3000000042", wrapper.wrapActorId("42", "3"));
		// 其他类型不加前缀，已统一的ID原样返回
		assertEquals("42", wrapper.wrapActorId("42", "9"));
		assertEquals("2000000042", wrapper.wrapActorId("2000000042", null));
	}

	/**
	 * An empty type throws BusinessException, while a null id with a known type fails with
	 * NumberFormatException.
	 */
	public void testRefusals() {
		try {
			wrapper.wrapActorId("42", "");
			fail();
		} catch (BusinessException e) {
		}
		try {
			wrapper.wrapActorId(null, "2");
			fail();
		} catch (NumberFormatException e) {
		}
	}
}
