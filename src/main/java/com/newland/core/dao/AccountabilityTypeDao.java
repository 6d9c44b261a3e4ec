/*
 * Data access for AccountabilityType that adds nothing to the generic CRUD and query contract.
 */
package com.newland.core.dao;

import com.newland.core.dao.genericdao.GenericDao;
import com.newland.core.model.AccountabilityType;

public interface AccountabilityTypeDao extends GenericDao<AccountabilityType, Long>{

}
