/*
 * Serializable base record for an actor: id, name, actor type id, the id of the last modifier, and
 * creation and modification dates. User extends it, so a User passed through the RPC proxy carries
 * these fields too.
 */
package com.newland.core.model;

import java.io.Serializable;
import java.util.Date;

public class Actor implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	/**
	 * Holds the type's id as a Long; BsspExample sets 1 when creating a user.
	 */
	private Long actorType;
	private Long modifyBy;
	private Date modifyDate;
	private Date createDate;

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

	public Long getActorType() {
		return actorType;
	}

	public void setActorType(Long actorType) {
		this.actorType = actorType;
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
