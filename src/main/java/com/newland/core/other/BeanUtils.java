/*
 * Turns a bean into a map of its readable properties by calling each getter through reflection,
 * with Commons BeanUtils listing the property descriptors.
 */
package com.newland.core.other;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

public class BeanUtils {

	/**
	 * 将对象的可读属性（class除外）转换为Map，空值也保留，作为命名查询的参数
	 */
	public static Map<String, Object> pojo2Map(Object pojo) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(pojo)) {
			// Write-only properties are skipped, and class is excluded because every object has
			// getClass.
			if (descriptor.getReadMethod() != null && !"class".equals(descriptor.getName())) {
				try {
					map.put(descriptor.getName(), descriptor.getReadMethod().invoke(pojo));
				} catch (Exception e) {
					throw new BusinessException(e);
				}
			}
		}
		return map;
	}
}
