/*
 * Feeds XML byte streams directly to BsspServerServiceImpl and BsspBusinessServiceImpl and parses
 * the replies with dom4j. It then runs BsspClientImpl against the business service through an
 * in-memory BaseClient. The test providers echo a text field, throw BusinessException on fail and
 * TransactionTimedOutException on slow. This lets each outcome of accept_result, resp_code and the
 * server log be checked.
 */
package com.newland.core.bssp;

import com.newland.core.bssp.business.BsspBusinessProvider;
import com.newland.core.bssp.business.BsspBusinessRequest;
import com.newland.core.bssp.business.BsspBusinessResponse;
import com.newland.core.bssp.business.BsspBusinessServiceImpl;
import com.newland.core.bssp.business.BsspRequestContent;
import com.newland.core.bssp.server.BsspServerProvider;
import com.newland.core.bssp.server.BsspServerResponse;
import com.newland.core.bssp.server.BsspServerServiceImpl;
import com.newland.core.bssp.server.OrderReq;
import com.newland.core.dao.ServerLogDao;
import com.newland.core.manager.impl.ServerLogManager;
import com.newland.core.model.ServerLog;
import com.newland.core.other.BusinessException;
import com.newland.core.server.impl.LogServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.springframework.transaction.TransactionTimedOutException;

/**
 * BSSP服务端与BsspClientImpl，使用测试提供的服务
 */
public class BsspServiceTest extends TestCase {

	/**
	 * Order request type mapped to both ECHO process codes, so the server parses order_req into
	 * this class and the provider can cast it.
	 */
	public static class EchoReq extends OrderReq {
		public String text;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}

	/**
	 * Business content type mapped to ECHO in businessService; its text comes from the content
	 * element of the request.
	 */
	public static class EchoContent extends BsspRequestContent {
		public String text;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}

	/**
	 * Runs one request through the service with UTF-8 in and out and returns the root element of
	 * the reply. A reply that is not XML makes parseText throw.
	 */
	private static Element call(BsspService service, String xml) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		service.execBsspService(new ByteArrayInputStream(xml.getBytes("UTF-8")), out);
		return DocumentHelper.parseText(out.toString("UTF-8")).getRootElement();
	}

	/**
	 * Builds an operation_in order with operator 42 and the text inside order_req. The text is
	 * inserted unescaped, so callers pass plain words.
	 */
	private static String order(String processCode, String text) {
		return "<operation_in><process_code>" + processCode + "</process_code><operator_id>42</operator_id>"
				+ "<order_content><order_req><text>" + text + "</text></order_req></order_content></operation_in>";
	}

	/** 日志经ServerLogManager与LogServer写入logs */
	private BsspServerServiceImpl serverService(final List<ServerLog> logs) {
		BsspServerServiceImpl service = new BsspServerServiceImpl();
		LogServer logServer = new LogServer();
		// The DAO is a dynamic proxy. Each method call records its first argument as the log entry
		// and returns null, so the test can read what the server logged.
		logServer.setServerLogDao((ServerLogDao) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ServerLogDao.class }, (proxy, method, args) -> {
					logs.add((ServerLog) args[0]);
					return null;
				}));
		ServerLogManager serverLogManager = new ServerLogManager();
		serverLogManager.setLogServer(logServer);
		service.setServerLogManager(serverLogManager);
		service.setActorWrapper(new ActorWrapper());
		HashMap<String, BsspServerProvider> providers = new HashMap<String, BsspServerProvider>();
		// One provider serves both process codes. It reads text from the parsed EchoReq and picks
		// its outcome from that value.
		BsspServerProvider provider = request -> {
			String text = ((EchoReq) request.getOrder_content().getOrder_req()).getText();
			if ("fail".equals(text)) {
				throw new BusinessException("refused");
			}
			if ("slow".equals(text)) {
				throw new TransactionTimedOutException("timed out");
			}
			BsspServerResponse response = new BsspServerResponse();
			response.getOrder_content().setResp_desc(text);
			return response;
		};
		providers.put("ECHO", provider);
		// RATO_Echo shares the provider, but the final log count shows its call writes no entry.
		providers.put("RATO_Echo", provider);
		HashMap<String, String> contents = new HashMap<String, String>();
		contents.put("ECHO", EchoReq.class.getName());
		contents.put("RATO_Echo", EchoReq.class.getName());
		service.setServerMap(providers);
		service.setRequestContentMap(contents);
		return service;
	}

	public void testServerService() throws Exception {
		List<ServerLog> logs = new ArrayList<ServerLog>();
		BsspServerServiceImpl service = serverService(logs);
		Element ok = call(service, order("ECHO", "hello"));
		assertEquals("0", ok.elementText("accept_result"));
		assertEquals("hello", ok.element("order_content").elementText("resp_desc"));
		assertTrue(ok.elementText("accept_id").length() > 0);
		assertEquals(14, ok.elementText("response_time").length());
		// Operator 42 from the order is logged in its ten-digit wrapped form.
		assertEquals("2000000042", logs.get(0).getOperator());
		assertEquals(Integer.valueOf(1), logs.get(0).getResult());

		// An unknown process code gives accept_result 2 but still writes a log entry. That is why
		// the failing order below is logs.get(2): hello is at 0 and NONE at 1.
		assertEquals("2", call(service, order("NONE", "x")).elementText("accept_result"));
		Element failed = call(service, order("ECHO", "fail"));
		assertEquals("1", failed.elementText("accept_result"));
		// A BusinessException from the provider becomes accept_result 1, with resp_code -21 and
		// its message as resp_desc, and is logged with result 2.
		assertEquals("-21", failed.element("order_content").elementText("resp_code"));
		assertEquals("refused", failed.element("order_content").elementText("resp_desc"));
		assertEquals(Integer.valueOf(2), logs.get(2).getResult());

		// 事务超时也得到完整的应答，日志结果为3
		Element timedOut = call(service, order("ECHO", "slow"));
		assertEquals("1", timedOut.elementText("accept_result"));
		assertEquals("timed out", timedOut.element("order_content").elementText("resp_desc"));
		assertEquals(Integer.valueOf(3), logs.get(3).getResult());

		// The count stays at 4, from hello, NONE, fail and slow, so this RATO_Echo call writes no
		// log.
		call(service, order("RATO_Echo", "ping"));
		assertEquals(4, logs.size());
	}

	/** 没有process_code或不是XML的报文得到accept_result 2，不写日志 */
	public void testServerFormatErrors() throws Exception {
		List<ServerLog> logs = new ArrayList<ServerLog>();
		BsspServerServiceImpl service = serverService(logs);
		assertEquals("2", call(service, "<operation_in><request_source>x</request_source></operation_in>").elementText("accept_result"));
		assertEquals("2", call(service, "junk").elementText("accept_result"));
		assertTrue(logs.isEmpty());
	}

	/**
	 * Business service with one ECHO provider that echoes the content text into resp_desc, or
	 * throws BusinessException on fail.
	 */
	private BsspBusinessServiceImpl businessService() {
		BsspBusinessServiceImpl service = new BsspBusinessServiceImpl();
		HashMap<String, BsspBusinessProvider> providers = new HashMap<String, BsspBusinessProvider>();
		providers.put("ECHO", request -> {
			String text = ((EchoContent) request.getContent()).getText();
			if ("fail".equals(text)) {
				throw new BusinessException("refused");
			}
			BsspBusinessResponse response = new BsspBusinessResponse();
			response.setAccept_result("0");
			response.getResponse().setResp_result("0");
			response.getResponse().setResp_desc(text);
			return response;
		});
		HashMap<String, String> contents = new HashMap<String, String>();
		contents.put("ECHO", EchoContent.class.getName());
		service.setServerMap(providers);
		service.setRequestContentMap(contents);
		return service;
	}

	public void testBusinessService() throws Exception {
		BsspBusinessServiceImpl service = businessService();
		// A business request names its provider by sysfunc_id and carries its fields in a content
		// element.
		String echo = "<operation_in><sysfunc_id>ECHO</sysfunc_id><content><text>hi</text></content></operation_in>";
		Element ok = call(service, echo);
		assertEquals("hi", ok.element("response").elementText("resp_desc"));
		assertTrue(ok.elementText("accept_id").length() > 0);
		// Replacing ECHO with NONE gives an unmapped sysfunc_id, which is answered with
		// accept_result 2.
		assertEquals("2", call(service, echo.replace("ECHO", "NONE")).elementText("accept_result"));
		Element failed = call(service, echo.replace("hi", "fail"));
		assertEquals("1", failed.elementText("accept_result"));
		// A provider failure maps to accept_result 1 and resp_code -21 here too, as in the server
		// service.
		assertEquals("-21", failed.element("response").elementText("resp_code"));
	}

	/** BsspClientImpl经BaseClient直接调用BsspBusinessServiceImpl */
	public void testClient() throws Exception {
		final BsspBusinessServiceImpl service = businessService();
		BsspClientImpl client = new BsspClientImpl();
		// The BaseClient lambda takes the request XML string and returns the reply as an input
		// stream, wrapping any failure in BsspException.
		client.setBaseClient(xml -> {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				service.execBsspService(new ByteArrayInputStream(xml.getBytes("UTF-8")), out);
				return new ByteArrayInputStream(out.toByteArray());
			} catch (Exception e) {
				throw new BsspException(e);
			}
		});
		BsspBusinessRequest request = new BsspBusinessRequest();
		request.setSysfunc_id("ECHO");
		EchoContent content = new EchoContent();
		content.setText("hi");
		request.setContent(content);
		BsspBusinessResponse response = new BsspBusinessResponse();
		client.send(request, response);
		assertEquals("hi", response.getResponse().getResp_desc());
		// send assigns request_seq, which this test never set.
		assertNotNull(request.getRequest_seq());

		content.setText("fail");
		try {
			client.send(request, new BsspBusinessResponse());
			fail();
		} catch (BsspException e) {
			// A failed reply makes send throw BsspException, whose message holds the code in
			// parentheses before the description.
			assertTrue(e.getMessage().contains("(-21)refused"));
		}
	}
}
