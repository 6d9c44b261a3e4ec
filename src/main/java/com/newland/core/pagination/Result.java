/*
 * Pairs one page of rows with the Page describing it, including the total item count. Both are set
 * separately and stay null until set.
 */
package com.newland.core.pagination;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询结果：本页内容和分页信息
 */
public class Result<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<T> content;

	private Page page;

	public List<T> getContent() {
		return content;
	}

	public void setContent(List<T> content) {
		this.content = content;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}
}
