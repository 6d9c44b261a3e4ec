package com.newland.core.utils;

import com.newland.core.other.BusinessException;
import com.newland.core.other.BusinessExceptionCode;

/**
 *  验证方法 <br>
 */

public class ValidateUtils {
	
	/**
	 * 验证传入的对象非空
	 * @param obj 需要验证的对象
	 * @param label 对象标签
	 */
	public static void notNull(Object obj,String label){
		if(obj == null){
			throw new BusinessException(BusinessExceptionCode.VALID,label+",不能为空！");
		}
	}
	/**
	 * 验证传入的字符串非空
	 * @param obj 需要验证的字符串
	 * @param label 对象标签
	 */
	public static void notEmpty(String obj,String label){
		if((obj == null)||(obj.trim().equals(""))){
			throw new BusinessException(BusinessExceptionCode.VALID,label+",不能为空！");
		}
	}
	/**
	 * 验证传入的对象整数必须大于零
	 * @param num 需要验证的对象
	 * @param label 对象标签
	 */
	public static void isMoreThenZero(Integer num,String label){
		if((num == null)||(num<=0)){
			throw new BusinessException(BusinessExceptionCode.VALID,label+",必须大于零！");
		}
	}
	/**
	 * 验证传入的对象长整数必须大于零
	 * @param num 需要验证的对象
	 * @param label 对象标签
	 */
	public static void isMoreThenZero(Long num,String label){
		if((num == null)||(num<=0)){
			throw new BusinessException(BusinessExceptionCode.VALID,label+",必须大于零！");
		}
	}
}
