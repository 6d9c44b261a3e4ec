package com.newland.core.server;

import com.newland.core.model.Accountability;
import com.newland.core.pagination.Page;
import com.newland.core.pagination.Result;

import java.io.Serializable;
import java.util.List;

/**
 * 执行一系列Accountability管理的处理Service
 *
 */
public interface IAccountabilityServer extends Serializable {
	/**
	 * 新建Accountability
	 * 
	 * @param accountability
	 * @return model实体
	 */
	public Accountability createAccountability(Accountability accountability);

	/**
	 * 删除一条依赖
	 * 
	 * @param accountability
	 * @return 无用
	 */
	public Long deleteAccountability(Accountability accountability);

	/**
	 * 删除一条依赖
	 * 
	 * @param accountabilityId
	 */
	public void deleteAccountability(Long accountabilityId);

	/**
	 * 根据条件查找Accountability，并分页
	 * 
	 * @param accountability
	 *            查询条件Model
	 * @param page
	 *            分页信息
	 * @return 具体页的List内容
	 */
	public Result<Accountability> findByAccountability(Accountability accountability, Page page);

	/**
	 * 根据条件查找Accountability，不分页
	 * 
	 * @param accountability
	 *            查询条件Model
	 * @return 所有内容
	 */
	public List<Accountability> findByAccountability(Accountability accountability);

	/**
	 * 更新
	 * 
	 * @param accountability
	 * @return 更新后Model
	 */
	public abstract Accountability updateAccountability(Accountability accountability);
}
