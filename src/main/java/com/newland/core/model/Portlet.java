/*
 * Serializable record for a portlet: its id, the Long id of its portal, a name and a status
 * string. UserPortlet links actors to it through portletId.
 */
package com.newland.core.model;

import java.io.Serializable;

public class Portlet implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long portalId;
	private String name;
	private String status;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPortalId() {
		return portalId;
	}

	public void setPortalId(Long portalId) {
		this.portalId = portalId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
