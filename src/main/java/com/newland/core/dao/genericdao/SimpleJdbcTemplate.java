/*
 * Extends Spring's SimpleJdbcTemplate and keeps its DataSource so that it can build a
 * SimpleJdbcInsert for any named table.
 */
package com.newland.core.dao.genericdao;

import javax.sql.DataSource;

import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

public class SimpleJdbcTemplate extends org.springframework.jdbc.core.simple.SimpleJdbcTemplate {

	/**
	 * Kept here because createInsert needs it; the superclass receives the same source.
	 */
	private DataSource dataSource;

	public SimpleJdbcTemplate(DataSource dataSource) {
		super(dataSource);
		this.dataSource = dataSource;
	}
	
	public SimpleJdbcInsert createInsert(String tableName) {
		// Each call builds a new insert object bound to the given table.
		return new SimpleJdbcInsert(dataSource).withTableName(tableName);
	}


}
