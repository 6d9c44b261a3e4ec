/*
 * Holds application-wide constants. A static block loads base.properties and hibernate.properties
 * through the inherited init. It then reads each configurable value with getProperty and a
 * fallback value: the message and error bundle names, the paging defaults, the session key for the
 * logged-in user and the JDBC batch size. Fixed status and resource-type codes follow, and three
 * methods build code-to-label maps from them.
 */
package com.newland.core.other;

import java.util.HashMap;
import java.util.Map;

public class Constants extends ConfigurableConstants {

	public static final String MESSAGE_BUNDLE_KEY; // 不可配置配置
	public static final String ERROR_BUNDLE_KEY;

	public static final int DEFAULT_PAGE_SIZE; // 可配置配置
	public static final int DEFAULT_CURRENT_PAGE;
	public static final int DEFAULT_TOTAL_ITEMS;
	public static final int DEFAULT_TOTAL_PAGES;
	public static final String USER_IN_SESSION;

	public static final String HIBERNATE_PROPERTIES;

	static {
		// Both files are loaded before the first getProperty call because every configurable
		// constant below is read from them.
		init("base.properties");
		init("hibernate.properties");

		// 消息序号配置文件
		MESSAGE_BUNDLE_KEY = getProperty("constant.message_bundle_key", "i18n/messages");
		ERROR_BUNDLE_KEY = getProperty("constant.error_bundle_key", "i18n/errors");

		// 每页显示默认记录数
		DEFAULT_PAGE_SIZE = Integer.parseInt(getProperty("constant.default_page_size", "25"));
		// 默认当前页
		DEFAULT_CURRENT_PAGE = Integer.parseInt(getProperty("constant.default_current_size", "1"));
		// 默认总记录条数
		DEFAULT_TOTAL_ITEMS = Integer.parseInt(getProperty("constant.default_record_total_size", "100"));
		// 默认总页数
		DEFAULT_TOTAL_PAGES = Integer.parseInt(getProperty("constant.default_page_total_size", "1"));
		// 用户登陆SESSION标识
		USER_IN_SESSION = getProperty("constant.user_in_session", "loginUser");
		HIBERNATE_PROPERTIES = getProperty("hibernate.jdbc.batch_size", "50");
	}

	/** ********************* 1. 用户系统，公共状态 **********************************************************************/
	// 可用不可用，状态
	public static final String STATUS_INVALID = "0";
	// 可用不可用，状态
	public static final String STATUS_VALID = "1";

	// 授权未授权，状态
	public static final String STATUS_AUTH = "1";
	// 授权未授权，状态
	public static final String STATUS_UNAUTH = "0";
	// 资源类型
	public static final String RESOURCE_URL = "URL";
	public static final String RESOURCE_FUNCTION = "FUNCTION";
	public static final String RESOURCE_COMPONENT = "COMPONENT";

	/**
	 * Each call builds a new HashMap, so a caller may change it without affecting other callers.
	 */
	public static Map statusEnum() {
		Map<String, String> statusEnum = new HashMap<String, String>();
		statusEnum.put(STATUS_INVALID, "无效");
		statusEnum.put(STATUS_VALID, "有效");
		return statusEnum;
	}

	public static Map resTypeEnum() {
		Map<String, String> resTypeEnum = new HashMap<String, String>();
		resTypeEnum.put(RESOURCE_URL, RESOURCE_URL);
		resTypeEnum.put(RESOURCE_FUNCTION, RESOURCE_FUNCTION);
		resTypeEnum.put(RESOURCE_COMPONENT, RESOURCE_COMPONENT);
		return resTypeEnum;
	}

	/**
	 * STATUS_AUTH and STATUS_UNAUTH reuse the codes '1' and '0' of STATUS_VALID and
	 * STATUS_INVALID, so what a code means depends on which map it is looked up in.
	 */
	public static Map authEnum() {
		Map<String, String> authEnum = new HashMap<String, String>();
		authEnum.put(STATUS_AUTH, "已授权");
		authEnum.put(STATUS_UNAUTH, "未授权");
		return authEnum;
	}

}
