/*
 * Runs Log4JUserFilter with a chain lambda that reads the MDC "userId" while the request is still
 * inside the filter.
 */
package com.newland.core.other;

import com.newland.core.model.User;

import junit.framework.TestCase;

import org.apache.log4j.MDC;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class Log4JUserFilterTest extends TestCase {

	private Object userIdInFilter(MockHttpServletRequest request) throws Exception {
		// A one-element array lets the lambda, which may capture only effectively final locals,
		// hand the value back.
		final Object[] userId = new Object[1];
		// The MDC is read inside the chain because that is when the filter has set it for the
		// request.
		new Log4JUserFilter().doFilter(request, new MockHttpServletResponse(), (req, res) -> userId[0] = MDC.get("userId"));
		return userId[0];
	}

	public void testUserIdInMdc() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		User user = new User();
		user.setLoginId("alice");
		request.getSession().setAttribute(Constants.USER_IN_SESSION, user);
		assertEquals("alice", userIdInFilter(request));
		// A request with no user in the session gives "anonymous".
		assertEquals("anonymous", userIdInFilter(new MockHttpServletRequest()));
	}
}
