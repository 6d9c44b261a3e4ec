/*
 * Base for DAO implementations. It holds a logger named after the subclass and two JDBC templates,
 * one with positional parameters and one with named parameters, both injected through setters. A
 * subclass needs the template it uses to be set before it runs any query.
 */
package com.newland.core.dao;

import com.newland.core.dao.genericdao.SimpleJdbcTemplate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * 所有dao实现类的基类
 */
public abstract class DaoSupport {
	protected Log logger = LogFactory.getLog(getClass());

	/**
	 * This is the project's own SimpleJdbcTemplate subclass, which can also build inserts for a
	 * named table.
	 */
	protected SimpleJdbcTemplate jdbcTemplate ;
	
	protected NamedParameterJdbcTemplate nameParJdbcTemplate;

	public void setJdbcTemplate(SimpleJdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public void setNameParJdbcTemplate(NamedParameterJdbcTemplate nameParJdbcTemplate) {
		this.nameParJdbcTemplate = nameParJdbcTemplate;
	}

	
	
}
