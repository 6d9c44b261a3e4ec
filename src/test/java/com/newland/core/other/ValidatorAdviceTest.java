/*
 * Checks that ValidatorAdvice validates a BaseActionForm argument against the invoked method
 * before the call runs, and refuses any other argument.
 */
package com.newland.core.other;

import com.newland.core.form.BaseActionForm;

import java.lang.reflect.Method;

import junit.framework.TestCase;

public class ValidatorAdviceTest extends TestCase {

	/**
	 * Records the method passed to validate so the test can see that validation ran and with which
	 * method.
	 */
	static class Form extends BaseActionForm {
		Method validated;

		public void validate(Method m) {
			validated = m;
		}
	}

	public void testFormIsValidated() throws Throwable {
		Method method = Object.class.getMethod("toString");
		Form form = new Form();
		new ValidatorAdvice().before(method, new Object[] { form }, null);
		assertEquals(method, form.validated);
	}

	public void testNonFormArgumentIsRefused() throws Throwable {
		try {
			new ValidatorAdvice().before(Object.class.getMethod("toString"), new Object[] { "x" }, null);
			fail();
		} catch (Exception e) {
			// The refusal has to be an exception raised on purpose, not a failed cast of the
			// argument.
			assertFalse(e instanceof ClassCastException);
		}
	}
}
