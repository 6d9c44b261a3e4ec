/*
 * Serializable grant that pairs an actor id with a resource id, plus its own id and a modification
 * date. Both sides are plain Long ids, not object references, and nothing here checks that they
 * exist.
 */
package com.newland.core.model;

import java.io.Serializable;
import java.util.Date;

public class Permission implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long actorId;
	private Long resourceId;
	private Date modifyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getActorId() {
		return actorId;
	}

	public void setActorId(Long actorId) {
		this.actorId = actorId;
	}

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
}
