package com.newland.core.other;

import com.newland.core.model.User;

import junit.framework.TestCase;

import org.apache.log4j.MDC;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class Log4JUserFilterTest extends TestCase {

	private Object userIdAfterFilter(MockHttpServletRequest request) throws Exception {
		new Log4JUserFilter().doFilter(request, new MockHttpServletResponse(), new MockFilterChain());
		return MDC.get("userId");
	}

	public void testUserIdInMdc() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		User user = new User();
		user.setLoginId("alice");
		request.getSession().setAttribute(Constants.USER_IN_SESSION, user);
		assertEquals("alice", userIdAfterFilter(request));
		assertEquals("anonymous", userIdAfterFilter(new MockHttpServletRequest()));
	}
}
