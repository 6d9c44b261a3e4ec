package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.ActorType;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.util.List;
import java.util.Map;

/**
 * Both queries take the same criteria; the paged one matches fullCode by rootTypeFullCode plus "1"
 * or "0" and "#*", for example 2001#* and 2000#*.
 */
public interface ActorTypeDao  extends GenericDao<ActorType, Long> {
	/**
	 * 
	 * @Title: findActorType
	 * @Description: 该方法可通过属性parentTypeFullCode 和actorType.name 查询
	 * 				 其中，parentTypeFullCode通过rootTypeFullCode去掉父节点下最后一个下级的fullCode
	 * 				 如：1000 的parentTypeFullCode 为空，2000 的parentTypeFullCode 为空，2100 的parentTypeFullCode 为1000
	 */
	public List<ActorType> findActorType(Map<String, Object> args);

	/**
	 * 
	 * @Title: pageCountActorType
	 * @Description: 该方法做分页查询：满足条件同findActorType一样，其中fullCode条件变换为rootTypeFullCode+“1”+“#*”和
	 * 				 rootTypeFullCode+“0”+“#*”，如2000的rootTypeFullCode需要的parentTypeFullCode为200 即 为以 2001#* 和 2000#* 查询
	 */
	public Result<ActorType> pageCountActorType(Map<String, Object> args,Page page);

}
