/*
 * Supplies no Hibernate type for any finder argument, returning null so Hibernate infers each
 * parameter type.
 */
package com.newland.core.dao.genericdao.impl;

import com.newland.core.dao.genericdao.FinderArgumentTypeFactory;

import org.hibernate.type.Type;

public class SimpleFinderArgumentTypeFactory implements
        FinderArgumentTypeFactory {
    public Type getArgumentType(Object arg) {
        
        return null;
    }
    
}
