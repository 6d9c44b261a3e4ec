/*
 * Stand-in for the BSSP bus (the outside BSSP_SFC server that HttpClient's default URL names),
 * which cannot be had here. It listens on a port of this machine, URL-decodes each posted
 * message, as HttpClient URL-encodes every body, forwards it to the provider URL given on the
 * command line and returns that provider's reply.
 *
 * Run: java stubs/BsspBus.java <port> <provider-url>
 */
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class BsspBus {

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		URL provider = new URL(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String encoded = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII);
			byte[] message = URLDecoder.decode(encoded, "UTF-8").getBytes(StandardCharsets.UTF_8);
			HttpURLConnection connection = (HttpURLConnection) provider.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(message);
			}
			int status = connection.getResponseCode();
			InputStream replyStream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			byte[] reply = replyStream == null ? new byte[0] : replyStream.readAllBytes();
			exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		System.out.println("BSSP bus stand-in on port " + port + ", forwarding to " + provider);
	}
}
