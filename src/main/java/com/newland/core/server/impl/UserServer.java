/*
 * Service for User records that holds an injected UserDao and adds no validation of its own.
 */
package com.newland.core.server.impl;

import com.newland.core.dao.UserDao;
import com.newland.core.model.User;
import com.newland.core.server.BaseServer;
import com.newland.core.server.IUserServer;

public class UserServer extends BaseServer<User> implements IUserServer {

	private static final long serialVersionUID = -688585779725681571L;

	private UserDao userDao;

	@Override
	protected void validate(User obj) {

	}

	public void setUserDao(UserDao userDao) {
		this.userDao = userDao;
	}

}
