/*
 * Declares no fields or methods, so it adds no behaviour.
 */
package com.newland.core.dao.genericdao;

public class SessionHandlerInterceptor {
}
