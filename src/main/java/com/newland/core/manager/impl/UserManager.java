/*
 * Manages users through UserDao. The three-argument create also links the new user into the
 * hierarchy with an accountability written through AccountabilityDao. Deleting, modifying or
 * resetting a password for an unknown id throws BusinessException, as does looking up a login id
 * with no match or a wrong password. Passwords are compared as UTF-8 bytes with
 * MessageDigest.isEqual. resetPassword stores and returns a fresh random eight-character value
 * made of letters and digits.
 */
package com.newland.core.manager.impl;

import com.newland.core.dao.AccountabilityDao;
import com.newland.core.dao.UserDao;
import com.newland.core.manager.BaseManager;
import com.newland.core.manager.IUserManager;
import com.newland.core.model.Accountability;
import com.newland.core.model.User;
import com.newland.core.other.BeanUtils;
import com.newland.core.other.BusinessException;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;
import com.newland.core.server.IUserServer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;

public class UserManager extends BaseManager implements IUserManager {

	private static final long serialVersionUID = -8795336414800590214L;
	
	private IUserServer userServer;
	
	private UserDao userDao;
	
	private AccountabilityDao accountabilityDao;

	@SuppressWarnings("unchecked")
	public User createUser(User user) {
		// Returns the argument instance after the DAO create.
		userDao.create(user);
		return user;
	}

	public Long createUser(User oneUser, //要创建的用户model
                           Long parentId, //上级单位或人员
                           Long accountabilityTypeId) {//隶属关系类型
		// The DAO must set the generated id on oneUser, because the accountability below and the
		// return value both read it back.
		userDao.create(oneUser);
		Accountability accountability = new Accountability();
		accountability.setChildActor(oneUser.getId());
		accountability.setParentActor(parentId);
		// The link starts in normal status, with the new user as child of parentId under the given
		// accountability type.
		accountability.setStatus(Accountability.STATUS_NORMAL);
		accountability.setType(accountabilityTypeId);
		accountabilityDao.create(accountability);
		return oneUser.getId();
	}

	public void deleteUser(Long userId) {
		// Reads first so that a missing id raises BusinessException carrying the id, instead of
		// reaching the delete.
		User user= userDao.read(userId);
		if(user==null){
			throw new BusinessException("用户不存在:"+userId);
		}
		userDao.delete(user);
	}

	@SuppressWarnings("unchecked")
	public List<User> findUser(User user) {
		Map<String,Object> map = BeanUtils.pojo2Map(user);
		return this.userDao.findByArgs(map);
	}

	@SuppressWarnings("unchecked")
	public Result<User> findUser(User user, Page page) {
		Map<String,Object> map = BeanUtils.pojo2Map(user);
		return this.userDao.pageCountByArgs(map, page);
	}

	@SuppressWarnings("unchecked")
	public User getById(Long id) {
		return userDao.read(id);
	}

	public User getUserByLoginId(String loginId) {
		// When several users share a login id, the first in the DAO's order is returned. No match
		// raises BusinessException.
		List<User> list = userDao.findByLoginId(loginId);
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			throw new BusinessException("can't find user,please check loginId");
		}
	}

	@SuppressWarnings("unchecked")
	public User getUserByLoginidAndPasswd(String loginId, String password) {
		// A lookup failure propagates from getUserByLoginId before any password check is made.
		User user = getUserByLoginId(loginId);
		if(passwordMatches(user, password)){
			return user;
		}else{
			throw new BusinessException("密码不正确，请重新输入");
		}
	}

	public void modifyPassword(Long userId, String oldPass, String newPass) {
		User user = userDao.read(userId);
		if(user==null){
			throw new BusinessException("用户不存在:"+userId);
		}
		// The new password is stored as given, with no check on its length or content.
		if(passwordMatches(user, oldPass)){
			user.setPassword(newPass);
			userDao.update(user);
		}else{
			throw new BusinessException("旧密码输入有误！");
		}
	}

	public String resetPassword(Long userId) {
		User user = userDao.read(userId);
		if(user==null){
			throw new BusinessException("用户不存在:"+userId);
		}
		// Draws 8 characters limited to letters and digits. Start and end of 0 let the library use
		// its default character range, and SecureRandom supplies the randomness.
		String password = RandomStringUtils.random(8, 0, 0, true, true, null, new SecureRandom());
		user.setPassword(password);
		userDao.update(user);
		return password;
	}

	private static boolean passwordMatches(User user, String password) {
		// A null supplied password never matches. A null stored password makes getBytes throw a
		// NullPointerException. Strings must be identical byte for byte, so case and trailing
		// spaces matter.
		return password!=null && MessageDigest.isEqual(user.getPassword().getBytes(StandardCharsets.UTF_8), password.getBytes(StandardCharsets.UTF_8));
	}

	public void updateUser(User user) {
		userDao.update(user);
	}
	
	public void setUserServer(IUserServer userServer) {
		this.userServer = userServer;
	}

	public void setUserDao(UserDao userDao) {
		this.userDao = userDao;
	}

	public void setAccountabilityDao(AccountabilityDao accountabilityDao) {
		this.accountabilityDao = accountabilityDao;
	}
}
