package com.newland.core.dao.genericdao;

import java.lang.reflect.Method;

/**
 * Maps finder method names to query names or to query strings.
 */
public interface FinderNamingStrategy {

	/**
	 * Converts the specified method name into a finder query name.
	 */
	String queryNameFromMethod(Class daoInterface, Method method);

}
