package com.newland.core.utils;

/**
 * 常量 <br>
 */ 
public class VarConst {
	/** 父id默认值，一级节点的父结点 */
	public static final Long NULL_PARENT_ID = -1L;

}
