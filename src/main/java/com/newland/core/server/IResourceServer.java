package com.newland.core.server;

import com.newland.core.model.Resource;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

/**
 * 所有资源(URL、组件、功能控制点)的管理
 * 
 */
public interface IResourceServer extends Serializable {

	/***
	 * 创建资源
	 * 
	 * @param resource
	 * @return
	 */
	public Resource create(Resource resource);

	/***
	 * 删除资源
	 * 
	 * @param resourceId
	 */
	public void delete(Long resourceId);

	/***
	 * 删除资源
	 * 
	 * @param resource
	 *            资源
	 * @return
	 */
	public Long delete(Resource resource);

	/***
	 * 根据ID查询资源
	 * 
	 * @param id
	 * @return
	 */
	public Resource getById(Long id);

	/***
	 * 更新资源
	 * 
	 * @param resource
	 * @return
	 */
	public Resource update(Resource resource);

	/***
	 * 查询用户所有资源\查询条件不包括父资源,包括父资源的拥有权限当前只能菜单类型菜单有权限时子才有权限
	 * 
	 * @param actorId
	 *            授权主体
	 * @param resourceType
	 *            资源类型
	 * @return ResouceList
	 */
	public List<Resource> findActorResource(Long actorId, Integer resourceType);

	/***
	 * 查询用户所有资源\查询条件不包括父资源,包括父资源的拥有权限当前父权限必须拥有
	 * 
	 * @param actorId
	 *            授权主体
	 * @param resourceType
	 *            资源类型
	 * @param parentId
	 *            上层资源
	 * @return ResouceList
	 */
	public List<Resource> findActorResource(Long actorId, Integer resourceType, Long parentId);

	/***
	 * 查询所有资源
	 * 
	 * @param resource
	 * @return
	 */
	public List<Resource> findResource(Resource resource);

	/***
	 * 分页查询所有资源
	 * 
	 * @param resource
	 * 
	 * @param page
	 * @return
	 */
	public Result<Resource> findResource(Resource resource, Page page);

	/**
	 * Takes only the actor, with no resource type or parent filter like findActorResource.
	 */
	public List<Resource> findActorCustomResource(Long actorId);

}
