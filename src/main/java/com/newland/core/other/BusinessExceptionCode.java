package com.newland.core.other;

/**
 * 异常代码，主要在前台提示界面时候，可以根据code来判断错误的类型进行不同的提示或动作
 */
public interface BusinessExceptionCode {

	/**
	 * 校验错误
	 */
	public final static String VALID = "-9";

	/**
	 * 业务判断错误，类似于：删除一条有从属记录的主记录
	 */
	public final static String BUSINESS_VALID = "-8";

}
