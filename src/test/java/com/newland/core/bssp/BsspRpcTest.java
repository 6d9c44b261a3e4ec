package com.newland.core.bssp;

import com.newland.core.bssp.http.HttpClient;
import com.newland.core.bssp.rpc.BsspRpc;
import com.newland.core.bssp.rpc.BsspRpcProxyFactoryBean;
import com.newland.core.bssp.rpc.BsspRpcService;
import com.newland.core.other.BusinessException;

import java.net.InetSocketAddress;
import java.util.Collections;

import junit.framework.TestCase;

import com.sun.net.httpserver.HttpServer;

/**
 * 远程调用往返：代理 -> BsspRpc -> BsspRpcClientImpl -> HttpClient -> 本机端口上的BsspRpcService
 */
public class BsspRpcTest extends TestCase {

	public void testRoundTrip() throws Exception {
		final BsspRpcService service = new BsspRpcService();
		service.setEncode("UTF-8");
		service.setServerMap(Collections.<String, Object> singletonMap("actorWrapper", new ActorWrapper()));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/bssp/rpc", exchange -> {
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
		} finally {
			server.stop(0);
		}
	}
}
