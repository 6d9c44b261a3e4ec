/*
 * Base for serializable form objects that each carry a pagination Page, created fresh for every
 * instance, and must supply their own validation against a reflected Method.
 */
package com.newland.core.form;

import com.newland.core.pagination.Page;

import java.io.Serializable;
import java.lang.reflect.Method;

@SuppressWarnings("rawtypes")
public abstract class BaseActionForm implements Serializable {

	protected Page pageData = new Page();

	public abstract void validate(Method m) throws Exception;

	public Page getPage() {
		return pageData;
	}

	public void setPage(Page pageData) {
		this.pageData = pageData;
	}
}
