/*
 * Names a finder's query as entity simple name, dot, method name, so User and findByName give
 * User.findByName.
 */
package com.newland.core.dao.genericdao.impl;

import com.newland.core.dao.genericdao.FinderNamingStrategy;

import java.lang.reflect.Method;

public class SimpleFinderNamingStrategy implements FinderNamingStrategy {
    
    public String queryNameFromMethod(Class findTargetType, Method finderMethod) {
        
        return findTargetType.getSimpleName() + "." + finderMethod.getName();
    }
}
