package com.newland.core.dao.genericdao;

import org.hibernate.type.Type;

/**
 * The finder argument type factory is used to determine what Type object is to
 * be used for every argument of the generated query.
 */
public interface FinderArgumentTypeFactory {
	/**
	 * Called once per query argument; the returned Hibernate Type decides how that argument is
	 * bound.
	 */
	public Type getArgumentType(Object argument);
}
