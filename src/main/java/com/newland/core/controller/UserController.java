/*
 * User operations for DWR callers. findByLoginId looks a user up through the injected user manager
 * and logs the result. deleteUser does not remove the user; it only sets a fixed password on the
 * passed object and saves nothing. Bad input raises BusinessException rather than returning false.
 */
package com.newland.core.controller;

import com.newland.core.manager.IUserManager;
import com.newland.core.model.User;
import com.newland.core.other.BusinessException;

public class UserController extends BaseController{
	private IUserManager userManager;

	/**
	 * 不做实际删除，只重置传入用户的密码
	 */
	public boolean deleteUser(User user){
		// The method can only return true, since a null user or a null id throws before the
		// return.
		boolean ret = false ;
		if(user!=null){
			if(user.getId()!=null){
				user.setPassword("anypassword");
				ret = true ;
			}
			else{
				throw new BusinessException("登陆号有误，请再试一次。");
			}
		}else{
			throw new BusinessException("登陆号有误，请再试一次。");
		}
		
	
		return ret;
	}

	public User findByLoginId(final String loginId) {
		User foundUser = userManager.getUserByLoginId(loginId);

		if (foundUser == null) {

			// A missing user becomes a BusinessException that names the login id, so callers never
			// receive null.
			throw new BusinessException("没有找到登陆号为："+ loginId+"的用户");

		} else {

			logger.info(foundUser.toString());

		}
		return foundUser;
	}

	
	public IUserManager getUserManager() {
		return userManager;
	}

	public void setUserManager(IUserManager userManager) {
		this.userManager = userManager;
	}

}
