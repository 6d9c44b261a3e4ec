package com.newland.core.bssp;

import com.newland.core.bssp.business.BsspBusinessRequest;
import com.newland.core.bssp.rpc.BsspRpcRequestContent;

import junit.framework.TestCase;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class XmlUtilsTest extends TestCase {

	public void testBeanToXmlAndBack() throws Exception {
		BsspBusinessRequest request = new BsspBusinessRequest();
		request.setSysfunc_id("F1");
		request.setVerify_code("a<b & 'c'");
		BsspRpcRequestContent content = new BsspRpcRequestContent();
		content.setServer("userManager");
		content.setArg(new String[] { "x", "y>z" });
		request.setContent(content);

		String xml = "<operation_in>" + XmlUtils.convertObjectToXMLStr(request) + "</operation_in>";
		assertTrue(xml.contains("<verify_code>a&lt;b &amp; &apos;c&apos;</verify_code>"));
		assertTrue(xml.contains("<request_seq></request_seq>"));

		Element root = DocumentHelper.parseText(xml).getRootElement();
		BsspBusinessRequest read = new BsspBusinessRequest();
		BsspRpcRequestContent readContent = new BsspRpcRequestContent();
		read.setContent(readContent);
		XmlUtils.convertElementToObject(root, read);
		assertEquals("F1", read.getSysfunc_id());
		assertEquals("a<b & 'c'", read.getVerify_code());
		assertEquals("userManager", readContent.getServer());
		assertEquals(2, readContent.getArg().length);
		assertEquals("y>z", readContent.getArg()[1]);
	}
}
