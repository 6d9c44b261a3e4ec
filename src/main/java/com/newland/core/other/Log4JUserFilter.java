/*
 * Gives the MDC filter the login id of the User kept in the session under
 * Constants.USER_IN_SESSION, or null when none is stored.
 */
package com.newland.core.other;

import com.newland.core.model.User;

import javax.servlet.Filter;
import javax.servlet.http.HttpSession;

public class Log4JUserFilter extends BaseLog4JUserFilter implements Filter {

	protected String getUserId(HttpSession session) {
		Object user = session.getAttribute(Constants.USER_IN_SESSION);
		if (user == null) {
			return null;
		} else {
			return ((User) user).getLoginId();
		}
	}
}
