/*
 * Starts a JDK HttpServer on a free loopback port that passes each /bssp/rpc request to a
 * BsspRpcService. The test then calls that service through a proxy built by
 * BsspRpcProxyFactoryBean. It checks a normal return, a server-side BusinessException rebuilt on
 * the client with its message, and the class filtering on both ends.
 */
package com.newland.core.bssp;

import com.newland.core.bssp.http.HttpClient;
import com.newland.core.bssp.rpc.BsspRpc;
import com.newland.core.bssp.rpc.BsspRpcProxyFactoryBean;
import com.newland.core.bssp.rpc.BsspRpcService;
import com.newland.core.other.BusinessException;

import java.io.InvalidClassException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

import com.sun.net.httpserver.HttpServer;

/**
 * 远程调用往返：代理 -> BsspRpc -> BsspRpcClientImpl -> HttpClient -> 本机端口上的BsspRpcService
 */
public class BsspRpcTest extends TestCase {

	public void testRoundTrip() throws Throwable {
		final BsspRpcService service = new BsspRpcService();
		service.setEncode("UTF-8");
		Map<String, Object> serverMap = new HashMap<String, Object>();
		serverMap.put("actorWrapper", new ActorWrapper());
		// Registering a java.net.URI as a service gives a target whose argument and return types
		// fall outside the allowed packages.
		serverMap.put("uri", URI.create("a/b"));
		service.setServerMap(serverMap);
		// Port 0 lets the system choose a free port, which is read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/bssp/rpc", exchange -> {
			// Headers are sent before the service writes. A length of 0 makes the JDK server send
			// a chunked body of any size.
			exchange.sendResponseHeaders(200, 0);
			service.execBsspService(exchange.getRequestBody(), exchange.getResponseBody());
			exchange.close();
		});
		server.start();
		try {
			HttpClient httpClient = new HttpClient();
			httpClient.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/bssp/rpc");
			httpClient.afterPropertiesSet();
			BsspRpcClientImpl client = new BsspRpcClientImpl();
			client.setBaseClient(httpClient);
			BsspRpc rpc = new BsspRpc();
			rpc.setBsspClient(client);
			rpc.setSysfuncId("RPC");
			BsspRpcProxyFactoryBean factory = new BsspRpcProxyFactoryBean();
			factory.setServiceInterface(IActorWrapper.class);
			factory.setServiceName("actorWrapper");
			factory.setBsspRpc(rpc);
			factory.afterPropertiesSet();
			IActorWrapper remote = (IActorWrapper) factory.getObject();

			assertEquals("2000000042", remote.wrapActorId("42", "2"));
			try {
				remote.wrapActorId("42", null);
				fail();
			} catch (BusinessException e) {
				assertEquals("请指定用户类型！", e.getMessage());
			}

			// 只还原值类型与本项目的类：服务端不还原URI参数，客户端不还原URI返回值
			try {
				rpc.invoke("uri", "compareTo", new Class[] { URI.class }, new Object[] { URI.create("a/c") });
				fail();
			} catch (BusinessException e) {
				// The URI argument is refused when the server reads it, and the client receives a
				// BusinessException whose message names the class.
				assertTrue(e.getMessage(), e.getMessage().contains("java.net.URI"));
			}
			try {
				rpc.invoke("uri", "resolve", new Class[] { String.class }, new Object[] { "c" });
				// resolve takes a String, so the server runs it. The URI it returns then fails the
				// client's own class check.
				fail();
			} catch (InvalidClassException e) {
			}
		} finally {
			// Stopping the server in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
