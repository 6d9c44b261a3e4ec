package com.newland.core.dao.genericdao;

import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * GenericDao (Simple CRUD operations)
 * 
 * @param <T>
 * @param <PK>
 */
public interface GenericDao<T, PK extends Serializable> {

	/** Persist the newInstance object into database */
	PK create(final T newInstance);

	/** Retrieve an object that was previously persisted to the database */
	T read(final PK id);

	/** Save changes made to a persistent object. */
	void update(final T transientObject);

	/** Remove an object from persistent storage in the database */
	void delete(final T persistentObject);

	/**
	 * Batch versions of update, delete and create that act on a whole list.
	 */
	void batchUpdate(final List<T> listInstance);

	void batchDelete(final List<T> listInstance);

	/**
	 * In the query methods below, an empty args map means no criteria, so every row is returned;
	 * pageByArgs pages without counting, while pageCountByArgs also counts.
	 */
	void batchInsert(final List<T> listInstance);
	
	/** 
	 * args不为空 则看args的内容属性 作为查询条件 ； 为空则无任何查询条件并返回加载的所有对象
	 * 此方法为直接记载到内存 最好不要做全表的查询 
	 **/
	public List<T> findByArgs(final Map<String, Object> args);
	
	/** 
	 * args不为空 则看args的内容属性 作为查询条件 ； 为空则无任何查询条件并返回加载的所有对象
	 * 在sql语句中添加mysql的分页语句 ，分页的参数为 page中的 querystartrow 和queryrow ， 若两者任一为空则不做分布查询
	 * 此方法不用做起总数的查询
	 **/
	public Result<T> pageByArgs(final Map<String, Object> args,final Page page) ;
	
	/** 
	 * args不为空 则看args的内容属性 作为查询条件 ； 为空则无任何查询条件并返回加载的所有对象
	 * 在sql语句中添加mysql的分页语句 ，分页的参数为 page中的 querystartrow 和queryrow ， 若两者任一为空则不做分布查询
	 * 此方法需要做起总数的查询 ，即sql再去掉分页部分的一次查询可获得总母
	 **/
	public Result<T> pageCountByArgs(final Map<String, Object> args,final Page page) ;
	
	/**
	 * 通过根据传入的对象条件 得到总母
	 */
	public long getTotalCount(Object criteria);

	/**
	 * 获取映射表中所有的内容
	 */
	public List<T> getAllList();
	
}
