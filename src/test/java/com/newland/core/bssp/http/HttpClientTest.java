/*
 * Tests HttpClient against two local endpoints. One is an in-process HttpServer that writes back a
 * fixed GBK body. The other is a bare ServerSocket that accepts connections but never answers.
 * Both tests build their client through client(port), so they share the GBK request encoding and
 * the 500 ms request timeout.
 */
package com.newland.core.bssp.http;

import com.newland.core.bssp.BsspException;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import junit.framework.TestCase;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

import com.sun.net.httpserver.HttpServer;

public class HttpClientTest extends TestCase {

	private HttpClient client(int port) throws Exception {
		HttpClient httpClient = new HttpClient();
		// The port is the one the OS chose for a socket bound to port 0, so the tests never
		// compete for a fixed port.
		httpClient.setServerUrl("http://127.0.0.1:" + port + "/");
		httpClient.setRequestEncode("GBK");
		httpClient.setRequestTimeout(500);
		httpClient.afterPropertiesSet();
		return httpClient;
	}

	/** 应答原样返回：按requestEncode解码，短的十六进制行照留，行数再多也读完 */
	public void testReplyKeptAsSent() throws Exception {
		// The body combines GBK-only characters, a short line "12" that looks like a hex chunk
		// size, and 200000 "x\n" lines (400000 bytes). Wrong decoding, a dropped short line or
		// early truncation all fail the assertEquals.
		final String body = "<a>中文</a>\r\n12\r\n<b/>\r\n" + StringUtils.repeat("x\n", 200000);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A length of 0 selects chunked transfer encoding, so the client has to read to the
			// end of the stream rather than up to a Content-Length.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(body.getBytes("GBK"));
			exchange.close();
		});
		server.start();
		try {
			assertEquals(body, IOUtils.toString(client(server.getAddress().getPort()).send("<q/>"), "GBK"));
		} finally {
			server.stop(0);
		}
	}

	/** 服务端接受连接却不应答时，requestTimeout后报BsspException */
	public void testTimeout() throws Exception {
		// accept() is never called, but the kernel backlog still completes the TCP handshake, so
		// the connect succeeds and only the read stalls until the request timeout.
		ServerSocket silent = new ServerSocket(0);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		try {
			final HttpClient httpClient = client(silent.getLocalPort());
			// send runs on another thread with a 10 s cap so a hung client cannot hang the suite;
			// a TimeoutException from get is not caught and therefore fails the test.
			executor.submit(() -> httpClient.send("<q/>")).get(10, TimeUnit.SECONDS);
			fail();
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof BsspException);
		} finally {
			executor.shutdownNow();
			silent.close();
		}
	}
}
