/*
 * Unchecked exception for a server timeout, adding no fields of its own.
 */
package com.newland.core.exception;

public class ServerTimeoutException extends RuntimeException{

	private static final long serialVersionUID = -2470571290494355157L;
}
