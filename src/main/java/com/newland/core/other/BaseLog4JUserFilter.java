package com.newland.core.other;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.MDC;

/**
 * 有些应用服务器做不到由容器来实现我们所需要的MDC的功能，此时要由我们自己来解决，如有这种情况，可以有两种实现方式
 * JAAS、自写Filter。本例中采用自写Filter的方法，实现如下。
 */
public abstract class BaseLog4JUserFilter implements Filter {
	/**
	 * User id written to the MDC when the session has no logged-in user.
	 */
	protected static final String DEFAULT_USERID = "anonymous";

	public void destroy() {
	}

	/**
	 * Puts the user id into the MDC before the chain runs, so every log line written while the
	 * request is handled carries it, and removes it afterwards. Without a user the value is
	 * "anonymous".
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// getSession() with no arguments creates a session when none exists.
		HttpSession session = ((HttpServletRequest) request).getSession();
		if ((session != null) && (getUserId(session) != null))
			MDC.put(getPropertyName(), getUserId(session));
		else {
			MDC.put(getPropertyName(), DEFAULT_USERID);// 如果没有用户
		}
		try {
			chain.doFilter(request, response);
		} finally {
			MDC.remove(getPropertyName());
		}
	}

	/**
	 * MDC key that log layouts read, e.g. %X{userId}. Subclasses may override it to use another
	 * key.
	 */
	protected String getPropertyName() {
		return "userId";
	}

	/**
	 * Returns null when no user is logged in. It is called up to twice per request, so it should
	 * have no side effects.
	 */
	protected abstract String getUserId(HttpSession session);

	public void init(FilterConfig filterConfig) throws ServletException {

	}
}
