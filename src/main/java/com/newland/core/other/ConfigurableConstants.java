/*
 * Every subclass calls init with its file name and reads through getProperty. All of them share
 * the one static Properties object, so a key loaded by a later init overwrites the same key from
 * an earlier file.
 */
package com.newland.core.other;

import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 可配置常量的基类，从classpath下的properties文件读取
 */
public class ConfigurableConstants {

	protected static Log logger = LogFactory.getLog(ConfigurableConstants.class);

	protected static Properties p = new Properties();

	protected static void init(String propertyFileName) {
		InputStream in = null;
		try {
			in = ConfigurableConstants.class.getClassLoader().getResourceAsStream(propertyFileName);
			// A missing resource is skipped without error, so getProperty falls back to its
			// defaults for those keys.
			if (in != null) {
				p.load(in);
			}
		} catch (Exception e) {
			logger.error("load " + propertyFileName + " into Constants error!", e);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	protected static String getProperty(String key, String defaultValue) {
		return p.getProperty(key, defaultValue);
	}
}
