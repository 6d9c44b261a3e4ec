/*
 * Checks conversion of string arrays to Long arrays and MD5 password hashing, including empty,
 * null and blank input.
 */
package com.newland.core.utils;

import java.util.Arrays;

import junit.framework.TestCase;

public class CommonUtilsTest extends TestCase {

	public void testConvertToLongArray() {
		assertTrue(Arrays.equals(new Long[] { 1L, 22L }, CommonUtils.convertToLongArray(new String[] { "1", "22" })));
		// Both an empty array and null give null, not an empty array.
		assertNull(CommonUtils.convertToLongArray(new String[0]));
		assertNull(CommonUtils.convertToLongArray(null));
	}

	public void testMD5EncodePwd() {
		// The expected value is the 32-character lowercase hex form of the digest.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", CommonUtils.MD5EncodePwd("abc"));
		// Blank input is not hashed and gives null.
		assertNull(CommonUtils.MD5EncodePwd("  "));
	}
}
