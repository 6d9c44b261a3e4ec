/*
 * Common base for manager classes, giving each subclass a logger plus two JDBC template fields
 * that are filled through the setters. afterPropertiesSet is the InitializingBean hook, called
 * once properties are set, and does nothing here, so subclasses can override it for startup
 * checks.
 */
package com.newland.core.manager;

import com.newland.core.dao.genericdao.SimpleJdbcTemplate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class BaseManager implements InitializingBean {
	
	/**
	 * getClass() returns the runtime subclass, so log output is named after the concrete manager,
	 * not BaseManager.
	 */
	protected Log logger = LogFactory.getLog(this.getClass());
	
	protected SimpleJdbcTemplate jdbcTemplate;
	protected NamedParameterJdbcTemplate nameParJdbcTemplate;

	@Override
	public void afterPropertiesSet() throws Exception {

	}

	public void setJdbcTemplate(SimpleJdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public void setNameParJdbcTemplate(
			NamedParameterJdbcTemplate nameParJdbcTemplate) {
		this.nameParJdbcTemplate = nameParJdbcTemplate;
	}
}
