/*
 * Tests TestHelper's loading of a data set from a given classpath location.
 */
package com.newland.core.test;

public class TestHelperTest extends TestHelper {

	/** 数据集方法使用给定的文件：插入一次成功，再插入同一行则主键冲突 */
	public void testDataSetFromPath() throws Exception {
		insertDataSet("classpath:testdata/extraPortal.xml");
		try {
			insertDataSet("classpath:testdata/extraPortal.xml");
			fail();
		} catch (Exception e) {
		}
	}
}
