/*
 * Serializable link row that assigns a portlet to an actor. It holds its own id plus the actor id
 * and portlet id as Long references, with no checks that either exists.
 */
package com.newland.core.model;

import java.io.Serializable;

public class UserPortlet implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long actorId;
	private Long portletId;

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

	public Long getPortletId() {
		return portletId;
	}

	public void setPortletId(Long portletId) {
		this.portletId = portletId;
	}
}
