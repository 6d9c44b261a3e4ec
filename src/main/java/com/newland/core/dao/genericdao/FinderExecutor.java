/*
 * Contract for running the query bound to a finder method. Each call receives the reflected Method
 * and its arguments. Depending on the call, it returns a list, an iterator, a page Result, a row
 * count or an affected-row count, or it runs a batch.
 */
package com.newland.core.dao.genericdao;

import com.newland.core.pagination.Result;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * Executes the queries behind finder methods.
 */
public interface FinderExecutor<T> {

	public List<T> executeFinder(Method method, Object[] queryArgs);
	
	public Iterator<T> iterateFinder(Method method, Object[] queryArgs);
	
	public void executeBatch(Method method,Object[] queryArgs);
	
	/**
	 * The page methods return a raw Result, so the caller must cast its elements.
	 */
	public Result executePage(Method method,Object[] queryArgs) ;
	
	public Result executePageAndCount(Method method,Object[] queryArgs) ;
	
	public int executeCount(Method method, Object[] queryArgs) ;
	
	public int executeUpdate(Method method, Object[] queryArgs) ;
	
}
