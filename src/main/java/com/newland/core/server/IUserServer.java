package com.newland.core.server;

import java.io.Serializable;

/**
 * 用户的管理
 * 
 */
public interface IUserServer extends Serializable {

}
