/*
 * Sends one string body to a configured HTTP endpoint and returns the whole reply as an in-memory
 * stream. afterPropertiesSet, called by Spring once the setters have run, only checks that
 * serverUrl parses; send parses it again on each call, opens an HttpURLConnection with caching
 * off, writes the URL-encoded body, reads the reply through readIn and readRawLine, requires
 * status 200 and decodes with requestEncode. Any failure inside send comes out as a BsspException
 * carrying the original exception's text.
 */
package com.newland.core.bssp.http;

import com.newland.core.bssp.BaseClient;
import com.newland.core.bssp.BsspException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;

public class HttpClient implements InitializingBean, BaseClient {
	private static final long serialVersionUID = 5294257918872156568L;
	protected Log logger = LogFactory.getLog(getClass());
	/**
	 * 请求编码方式
	 */
	private String requestEncode = "UTF-8";

	/**
	 * 请求方式
	 */
	private String requestMethod = "POST";

	/**
	 * BSSP服务器地址
	 */
	private String serverUrl = "http://10.46.6.183:8089/fcgi-bin/BSSP_SFC";

	/**
	 * 缓存大小，单位为字节数
	 */
	private int bufferSize = 20480;

	/**
	 * 请求超时，以毫秒表示
	 */
	private int requestTimeout = 30000;

	/**
	 * BSSP服务器地址
	 */
	private URL url = null;

	/**
	 * 检测URL有效性
	 */
	public void afterPropertiesSet() throws Exception {
		// A malformed serverUrl makes bean creation fail here; no connection is attempted.
		url = testWebServer(serverUrl);
		if (url == null) {
			logger.error("BSSP，URL地址无效");
			throw new BsspException("BSSP，URL地址无效");
		}
	}

	/**
	 * 与BSSP服务器通讯
	 * 
	 * @param content
	 * @return
	 * @throws BsspException
	 */
	public InputStream send(String content) throws BsspException {
		OutputStream out = null;
		InputStream ins = null;
		InputStream result = null;
		try {
			// If serverUrl no longer parses, myUrl is null and the NullPointerException from
			// openConnection is wrapped as a BsspException below.
			URL myUrl = testWebServer(serverUrl);
			URLConnection uc = myUrl.openConnection();

			// An https URL yields HttpsURLConnection, a subclass, so it passes; schemes such as
			// file: do not.
			if (!(uc instanceof HttpURLConnection)) {
				throw new BsspException("BSSP，无效的连接");
			}
			HttpURLConnection urlcon = (HttpURLConnection) uc;
			urlcon.setDefaultUseCaches(false);
			urlcon.setUseCaches(false);
			urlcon.setRequestProperty("Cache-Control", "no-cache");
			urlcon.setRequestProperty("Pragma", "no-cache");
			urlcon.setRequestMethod(requestMethod);
			urlcon.setDoOutput(true);
			urlcon.setDoInput(true);
			urlcon.setConnectTimeout(requestTimeout);
			urlcon.setReadTimeout(requestTimeout);
			urlcon.connect();
			out = urlcon.getOutputStream();
			DataOutputStream dos = new DataOutputStream(out);
			if (content != null && content.length() > 0) {
				// URLEncoder turns "a b&c" into "a+b%26c", so the body is form-style encoded text,
				// and the space sent for empty content goes out as "+".
				dos.write(encodeString(content));
			} else { // 请求内容为空时发送一个空格
				dos.write(encodeString(" "));
			}
			dos.flush();
			dos.close();
			if (logger.isDebugEnabled()) {
				logger.debug("BSSP 发送信息: " + content);
			}
			// For status codes of 400 and above HttpURLConnection throws here, so those reach the
			// catch block; the check below handles other non-200 codes.
			ins = urlcon.getInputStream();

			// 获取BSSP应答
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

			readIn(ins, byteOut);
			ins.close();

			if (urlcon.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new BsspException("BSSP服务错误，错误号："
						+ urlcon.getResponseCode() + "，错误信息："
						+ urlcon.getResponseMessage());
			}

			// Decoded with requestEncode, and re-encoded with it below.
			String response = byteOut.toString(requestEncode);
			if (logger.isDebugEnabled()) {
				logger.debug("BSSP 收到信息(长度" + urlcon.getContentLength()
						+ "): " + response);
			}
			// The reply is already fully in memory; bufferSize only sizes the wrapper's buffer.
			result = new BufferedInputStream(IOUtils.toInputStream(response,
					requestEncode), bufferSize);

		} catch (Exception e) {
			logger.warn("BSSP发送错误！" + ExceptionUtils.getStackTrace(e));
			throw new BsspException("BSSP发送错误！" + e.toString());
		} finally {
			// out and ins were already closed above on the normal path; close errors are ignored
			// so they never replace the result or the BsspException.
			try {
				if (out != null) {
					out.close();
				}
				if (ins != null) {
					ins.close();
				}
			} catch (Exception e) {

			}
		}
		return result;
	}

	/**
	 * 逐行读取全部应答内容，分块传输已由连接解开
	 * 
	 * @param ins
	 * @param byteOut
	 * @throws IOException
	 */
	private void readIn(InputStream ins, ByteArrayOutputStream byteOut)
			throws IOException {
		// Each line is written with its line ending until readRawLine returns null at end of
		// stream.
		byte[] line;
		while ((line = readRawLine(ins)) != null) {
			byteOut.write(line);
		}
	}

	/**
	 * 检测URL有效性
	 * 
	 * @param sUrl
	 * @return
	 */
	private URL testWebServer(String sUrl) {
		// Only checks that the string parses as a URL; any exception yields null instead of
		// propagating.
		try {
			URL url = new URL(sUrl);
			if (url == null) {
				logger.error("URL地址无效");
				throw new BsspException("URL地址无效");
			}
			return url;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 字符编码
	 * 
	 * @param content
	 * @return
	 */
	public byte[] encodeString(String content) {
		try {
			content = URLEncoder.encode(content, requestEncode);
			// URLEncoder output is ASCII, so the platform default charset in getBytes does not
			// change the bytes; null comes back when requestEncode is unsupported, and writing
			// that null then fails inside send.
			return content.getBytes();
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 从流中读入一行
	 * 
	 * @param inputStream
	 * @return
	 * @throws IOException
	 */
	private byte[] readRawLine(InputStream inputStream) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		int ch;
		// Reads one byte at a time and keeps the newline, so the bytes a, b, newline, c, d yield
		// "ab" with its newline, then "cd", then null.
		while ((ch = inputStream.read()) >= 0) {
			buf.write(ch);
			if (ch == '\n') {
				break;
			}
		}
		// Null only when end of stream is hit before any byte; a last line without a newline is
		// still returned.
		if (buf.size() == 0) {
			return null;
		}
		return buf.toByteArray();
	}

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public void setRequestEncode(String requestEncode) {
		this.requestEncode = requestEncode;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	/**
	 * Milliseconds, applied to both connect and read; 0 means wait indefinitely.
	 */
	public void setRequestTimeout(int requestTimeout) {
		this.requestTimeout = requestTimeout;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

}
