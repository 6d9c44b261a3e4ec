/*
 * Round-trips a business request with RPC content through XmlUtils. The object is written as an
 * XML fragment, wrapped in operation_in, parsed with dom4j and read back into fresh objects. A
 * separate Order bean covers reading repeated child elements into List properties.
 */
package com.newland.core.bssp;

import com.newland.core.bssp.business.BsspBusinessRequest;
import com.newland.core.bssp.rpc.BsspRpcRequestContent;

import java.util.List;

import junit.framework.TestCase;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class XmlUtilsTest extends TestCase {

	/**
	 * Has one List of beans and one List of strings, covering both kinds of element the converter
	 * builds from repeated child elements.
	 */
	public static class Order {
		private List<Line> line;
		private List<String> note;

		public List<Line> getLine() {
			return line;
		}

		public void setLine(List<Line> line) {
			this.line = line;
		}

		public List<String> getNote() {
			return note;
		}

		public void setNote(List<String> note) {
			this.note = note;
		}
	}

	public static class Line {
		private String code;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}
	}

	public void testBeanToXmlAndBack() throws Exception {
		BsspBusinessRequest request = new BsspBusinessRequest();
		request.setSysfunc_id("F1");
		request.setVerify_code("a<b & 'c'");
		BsspRpcRequestContent content = new BsspRpcRequestContent();
		content.setServer("userManager");
		content.setArg(new String[] { "x", "y>z" });
		request.setContent(content);

		// The fragment is wrapped in operation_in so dom4j gets a single root element.
		String xml = "<operation_in>" + XmlUtils.convertObjectToXMLStr(request) + "</operation_in>";
		// Markup characters are escaped, apostrophes included, and the unset request_seq still
		// appears as an empty element.
		assertTrue(xml.contains("<verify_code>a&lt;b &amp; &apos;c&apos;</verify_code>"));
		assertTrue(xml.contains("<request_seq></request_seq>"));

		Element root = DocumentHelper.parseText(xml).getRootElement();
		// The reader fills the content instance set beforehand, which fixes its concrete type as
		// BsspRpcRequestContent.
		BsspBusinessRequest read = new BsspBusinessRequest();
		BsspRpcRequestContent readContent = new BsspRpcRequestContent();
		read.setContent(readContent);
		XmlUtils.convertElementToObject(root, read);
		assertEquals("F1", read.getSysfunc_id());
		assertEquals("a<b & 'c'", read.getVerify_code());
		assertEquals("userManager", readContent.getServer());
		assertEquals(2, readContent.getArg().length);
		assertEquals("y>z", readContent.getArg()[1]);

		// List属性按其元素类型逐项还原
		Order order = new Order();
		XmlUtils.convertElementToObject(DocumentHelper.parseText(
				"<order><line><code>a</code></line><line><code>b</code></line><note>n</note></order>").getRootElement(), order);
		assertEquals(2, order.getLine().size());
		assertEquals("b", order.getLine().get(1).getCode());
		assertEquals("n", order.getNote().get(0));
	}
}
