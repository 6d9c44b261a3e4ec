/*
 * Serializable record for a resource: name, description, a resource string, an integer type, a
 * parent resource id and a modification date, with plain accessors.
 */
package com.newland.core.model;

import java.io.Serializable;
import java.util.Date;

public class Resource implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 菜单类型 */
	public static final Integer TYPE_MENU = 1;

	private Long id;
	private String name;
	private String description;
	private String resString;
	private Integer resType;
	/**
	 * Refers to another resource by id. Because it is a Long, it may be null.
	 */
	private Long parentId;
	private Date modifyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getResString() {
		return resString;
	}

	public void setResString(String resString) {
		this.resString = resString;
	}

	public Integer getResType() {
		return resType;
	}

	public void setResType(Integer resType) {
		this.resType = resType;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
}
