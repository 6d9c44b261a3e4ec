package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.Actor;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.util.List;
import java.util.Map;

/**
 * The find methods load the whole matching list into memory; each pageCount variant takes the same
 * criteria and returns one page with its total. Child, parent and root lookups filter on the
 * rootactorid in args, and root lookups also require the actor's parent to be 0.
 */
public interface ActorDao extends GenericDao<Actor, Long> {

	/**
	 * @Title: findByActor
	 * @Description:通过user获得用户列表（actor内本属性查询）
	 */
	public List<Actor> findByActor(Map<String, Object> args);
	/**
	 * 
	 * @Title: pageCountByActor
	 * @Description: 该方法做分页查询：
	 */
	public Result<Actor> pageCountByActor(Map<String, Object> args,Page page);

	/**
	 * @Title: findChildActor
	 * @Description:通过rootactorid child 获得父的 用户列表（actor内本属性查询 ；子actor的rootactorid = 输入的rootactorid ）
	 */
	public List<Actor> findChildActor(Map<String, Object> args);

	/**
	 * 
	 * @Title: pageCountChildActor
	 * @Description: 该方法做分页查询：
	 */
	public Result<Actor> pageCountChildActor(Map<String, Object> args,Page page);

	/**
	 * @Title: findParentActor
	 * @Description:通过rootactorid parent 获得子的 用户列表（actor内本属性查询 ；父actor的rootactorid = 输入的rootactorid ）
	 */
	public List<Actor> findParentActor(Map<String, Object> args);

	/**
	 * 
	 * @Title: pageCountParentActor
	 * @Description: 该方法做分页查询：
	 */
	public Result<Actor> pageCountParentActor(Map<String, Object> args,Page page);

	/**
	 * @Title: findRootActor
	 * @Description:通过rootactorid获得 用户列表（actor内本属性查询 ；actor的parent为0 且rootactor 为当前节点）
	 * 根节点的用户列表（当列表中父节点以输入的rootactorid为父节点时，子节点查询后的值存储在对应父的map中，当父节点
	 * 通过此方法，若本身父为0，且本身作为父节点  不需要进行查询，直接返回到前台 ；若父节点为不为0或者不为输入的rootactorid 则需要进行子操作查询）
	 */
	public List<Actor> findRootActor(Map<String, Object> args);
	
	/**
	 * 
	 * @Title: pageCountRootActor
	 * @Description: 该方法做分页查询：
	 * 		    通过rootactorid获得分页  用户列表（actor内本属性查询 ；actor的parent为0 且rootactor 为当前节点）
	 * 		    根节点的用户列表（当列表中父节点以输入的rootactorid为父节点时，子节点查询后的值存储在对应父的map中，当父节点
	 * 			通过此方法，若本身父为0，且本身作为父节点  不需要进行查询，直接返回到前台 ；若父节点为不为0或者不为输入的rootactorid 则需要进行子操作查询）
	 */
	public Result<Actor> pageCountRootActor(Map<String, Object> args,Page page);

}
