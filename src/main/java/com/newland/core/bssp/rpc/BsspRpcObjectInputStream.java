/*
 * Deserializes RPC payloads but limits which classes may be resolved. Each class is loaded and
 * stripped of any array nesting. Its element type is accepted only if it is primitive, a
 * Throwable, or named under a listed package prefix. Any other type raises InvalidClassException.
 */
package com.newland.core.bssp.rpc;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * 读取远程调用报文中序列化的类型、参数与返回值：只还原基本类型、java.lang/java.util/java.math/java.sql、
 * 本项目的类及异常（含其数组），其他类一律拒绝
 */
public class BsspRpcObjectInputStream extends ObjectInputStream {

	/**
	 * Each prefix ends with a dot, so java.lang.reflect matches but a package named java.langx
	 * would not.
	 */
	private static final String[] ALLOWED_PACKAGES = { "java.lang.", "java.util.", "java.math.", "java.sql.",
			"com.newland.core." };

	public BsspRpcObjectInputStream(InputStream in) throws IOException {
		super(in);
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		// 类只加载不初始化，检查通过才交给反序列化
		Class<?> clz = super.resolveClass(desc);
		Class<?> item = clz;
		// Nested arrays are unwrapped, e.g. String[][] becomes String, so the check applies to the
		// element type.
		while (item.isArray()) {
			item = item.getComponentType();
		}
		if (item.isPrimitive() || Throwable.class.isAssignableFrom(item)) {
			return clz;
		}
		for (String allowed : ALLOWED_PACKAGES) {
			if (item.getName().startsWith(allowed)) {
				return clz;
			}
		}
		throw new InvalidClassException(desc.getName(), "not allowed in a BSSP RPC message");
	}
}
