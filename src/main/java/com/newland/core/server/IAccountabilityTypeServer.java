package com.newland.core.server;

import java.io.Serializable;

/**
 * Accountability类型的管理，比如:角色用户关系、组用户关系、资源角色关系。
 *
 */
public interface IAccountabilityTypeServer extends Serializable {

}
