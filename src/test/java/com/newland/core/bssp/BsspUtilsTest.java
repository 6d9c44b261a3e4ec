/*
 * Checks that getBsspSeq ends in a two-digit counter that rises by one per call over 120 calls and
 * wraps from 99 back to 1, skipping 0.
 */
package com.newland.core.bssp;

import junit.framework.TestCase;

public class BsspUtilsTest extends TestCase {

	public void testSequenceCounterRunsFrom1To99() {
		String first = BsspUtils.getBsspSeq();
		int counter = Integer.parseInt(first.substring(first.length() - 2));
		for (int i = 0; i < 120; i++) {
			String seq = BsspUtils.getBsspSeq();
			assertTrue(seq.matches("\\d{2,4}\\d{6}\\d{2}"));
			counter = counter == 99 ? 1 : counter + 1;
			assertEquals(counter, Integer.parseInt(seq.substring(seq.length() - 2)));
		}
	}
}
