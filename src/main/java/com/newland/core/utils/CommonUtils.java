/*
 * Static helpers that turn string arrays into Long arrays and hash passwords with Acegi's MD5
 * encoder.
 */
package com.newland.core.utils;

import org.acegisecurity.providers.encoding.Md5PasswordEncoder;
import org.acegisecurity.providers.encoding.PasswordEncoder;

/**
 * 常用功能方法 <br>
 */

public class CommonUtils {

	public CommonUtils() {

	}
	/**
	 * strArray:需要转化为Long的字符串
	 * @param strArray
	 * @return Long[]
	 */
	public static Long[] convertToLongArray(String[] strArray)
	{
		// Null or empty input returns null, not an empty array; a non-numeric element, e.g.
		// {"1","x"}, makes new Long throw NumberFormatException.
		if (strArray != null && strArray.length >= 1) {
			Long[] longArray = new Long[strArray.length];
			for (int i = 0;i<strArray.length;i++){
				longArray[i] = new Long(strArray[i]);
			}
			return longArray;
		} else {
			return null;
		}
	}
	
	/** 
	 * 将传入的password加密
	 * @param password
	 * @return String
	 */
	public static String MD5EncodePwd(String password){
		//acegi加密
		PasswordEncoder passwordEncoder = new Md5PasswordEncoder();
		//加密后再保存到数据库
		if(password!=null && !"".equals(password.trim())){
			
			// With a null salt the same password always gives the same hash; null, empty or blank
			// passwords return null instead.
			return passwordEncoder.encodePassword(password,null);
		}else return null;
	}
	
}
