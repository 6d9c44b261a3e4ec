/*
 * Contract for users: create, with an optional link under a parent through a typed accountability,
 * plus read, update, delete, password change and reset, lookup by login id and query by example.
 */
package com.newland.core.manager;

import com.newland.core.model.User;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

public interface IUserManager extends Serializable {
	
	/**
	 * Returns the new user's id after both the user and its link to parentId are stored.
	 */
	public Long createUser(User user, Long parentId, Long accountabilityTypeId);

	public User createUser(User oneUser);

	public void deleteUser(Long userId);

	public void updateUser(User user);

	public User getById(Long Id);

	public void modifyPassword(Long userId, String oldPass, String newPass);

	/**
	 * Returns the newly generated plain password so it can be handed to the user.
	 */
	public String resetPassword(Long userId);

	public User getUserByLoginidAndPasswd(String loginId, String password);
	
	public User getUserByLoginId(String loginId);

	public List<User> findUser(User e);

	public Result<User> findUser(User e, Page page);

}
