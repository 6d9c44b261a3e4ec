/*
 * Holds paging parameters and the total row count, starting from the defaults in Constants.
 */
package com.newland.core.pagination;

import com.newland.core.other.Constants;

import java.io.Serializable;

/**
 * 分页信息，当前页从1开始
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;

	private int currentPage = Constants.DEFAULT_CURRENT_PAGE;

	private int pageSize = Constants.DEFAULT_PAGE_SIZE;

	private long totalItems;

	/**
	 * 本页第一条记录的下标，从0开始
	 */
	public int getBeginIndex() {
		// For page 3 of size 20 this is (3-1)*20 = 40. Page 1 always starts at 0.
		return (currentPage - 1) * pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public long getTotalItems() {
		return totalItems;
	}

	public void setTotalItems(long totalItems) {
		this.totalItems = totalItems;
	}
}
