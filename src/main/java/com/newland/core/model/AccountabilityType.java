/*
 * Serializable description of a kind of actor relationship: an id, a name, the allowed parent and
 * allowed child as Long references, and a creation date. It has plain getters and setters and does
 * no validation.
 */
package com.newland.core.model;

import java.io.Serializable;
import java.util.Date;

public class AccountabilityType implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Long allowedParent;
	private Long allowedChild;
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

	public Long getAllowedParent() {
		return allowedParent;
	}

	public void setAllowedParent(Long allowedParent) {
		this.allowedParent = allowedParent;
	}

	public Long getAllowedChild() {
		return allowedChild;
	}

	public void setAllowedChild(Long allowedChild) {
		this.allowedChild = allowedChild;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
