/*
 * Base for controllers called through DWR: it gives subclasses a logger named after their own
 * class and access to the current DWR session, request and response, each of which comes back null
 * when the call is not made inside a DWR web context.
 */
package com.newland.core.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.directwebremoting.WebContextFactory;

/**
 * 控制器基类
 */
public class BaseController {
	protected Log logger = LogFactory.getLog(getClass());

	
	protected HttpSession getDwrSession() {
		// The null check on WebContextFactory.get() keeps calls made outside a DWR request from
		// failing, and the same check guards the two accessors below.
		return WebContextFactory.get() == null ? null : WebContextFactory.get().getSession();
	}

	protected HttpServletRequest getDwrRequest() {
		return WebContextFactory.get() == null ? null : WebContextFactory.get().getHttpServletRequest();
	}

	protected HttpServletResponse getDwrResonse() {
		return WebContextFactory.get() == null ? null : WebContextFactory.get().getHttpServletResponse();
	}

}
