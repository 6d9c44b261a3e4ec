/*
 * Serializable record that links a parent actor to a child actor under a relationship type. It
 * also holds a status string, the id of the last modifier, and creation and modification dates.
 * All fields are nullable wrapper types with plain accessors and no checks.
 */
package com.newland.core.model;

import java.io.Serializable;
import java.util.Date;

public class Accountability implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 正常状态 */
	public static final String STATUS_NORMAL = "1";

	private Long id;
	private Long type;
	/**
	 * Both ends are Long actor ids, not Actor objects.
	 */
	private Long parentActor;
	private Long childActor;
	private String status;
	private Long modifyBy;
	private Date modifyDate;
	private Date createDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}

	public Long getParentActor() {
		return parentActor;
	}

	public void setParentActor(Long parentActor) {
		this.parentActor = parentActor;
	}

	public Long getChildActor() {
		return childActor;
	}

	public void setChildActor(Long childActor) {
		this.childActor = childActor;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getModifyBy() {
		return modifyBy;
	}

	public void setModifyBy(Long modifyBy) {
		this.modifyBy = modifyBy;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
