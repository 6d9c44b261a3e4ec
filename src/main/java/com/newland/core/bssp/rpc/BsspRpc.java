/*
 * Turns a call given as a service name, method name, parameter types and arguments into a BSSP
 * business request, and returns the decoded reply. Each type and each argument is Java-serialized,
 * Base64-encoded and put in a CDATA section, and the reply's result is decoded the same way in
 * reverse. The three header values from the setters go on every request, and bsspClient must be
 * set before invoke is called.
 */
package com.newland.core.bssp.rpc;

import com.newland.core.bssp.BsspClient;
import com.newland.core.bssp.business.BsspBusinessRequest;
import com.newland.core.bssp.business.BsspBusinessResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

public class BsspRpc {
	private BsspClient bsspClient;

	private String sysfuncId;

	private String processCode;

	private String requestSource;

	/**
	 * Returns the object the server sent back, but throws it instead when it is a Throwable, so an
	 * exception raised on the server reaches the caller as if it had been thrown locally.
	 */
	public Object invoke(String server, String method, Class[] argTypes,
			Object[] args) throws Throwable {
		BsspBusinessRequest request = new BsspBusinessRequest();
		request.setSysfunc_id(sysfuncId);
		request.setProcess_code(processCode);
		request.setRequest_source(requestSource);
		BsspRpcRequestContent reqContent = new BsspRpcRequestContent();
		request.setContent(reqContent);
		reqContent.setServer(server);
		reqContent.setMethod(method);
		// Class objects are serialized like any other value, which lets the server rebuild the
		// exact parameter types it needs to look up the method.
		if (argTypes != null) {
			String[] argStrs = new String[argTypes.length];
			for (int i = 0; i < argTypes.length; i++) {
				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
				objOut.writeObject(argTypes[i]);
				objOut.close();
				String argStr = new String(Base64
						.encodeBase64(byteOut.toByteArray()));
				argStrs[i] = "<![CDATA[" + argStr + "]]>";
				byteOut.close();
			}
			reqContent.setType(argStrs);
		}
		if (args != null) {
			String[] argStrs = new String[args.length];
			for (int i = 0; i < args.length; i++) {
				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
				objOut.writeObject(args[i]);
				objOut.close();
				String argStr = new String(Base64
						.encodeBase64(byteOut.toByteArray()));
				argStrs[i] = "<![CDATA[" + argStr + "]]>";
				byteOut.close();
			}
			reqContent.setArg(argStrs);
		}
		
		BsspBusinessResponse response = new BsspBusinessResponse();
		BsspRpcResponseContent resContent = new BsspRpcResponseContent();
		response.setContent(resContent);
		// send fills resContent in place, which is why resContent is attached to the response
		// before the call and read only afterwards.
		bsspClient.send(request, response);
		String resultStr = resContent.getResult();
		ObjectInputStream resultIn = new BsspRpcObjectInputStream(
				new ByteArrayInputStream(Base64.decodeBase64(resultStr
						.getBytes())));
		Object result = resultIn.readObject();
		if (result instanceof Throwable) {
			throw (Throwable)result;
		}
		return result;
	}

	public void setBsspClient(BsspClient bsspClient) {
		this.bsspClient = bsspClient;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	public void setSysfuncId(String sysfuncId) {
		this.sysfuncId = sysfuncId;
	}

	public void setRequestSource(String requestSource) {
		this.requestSource = requestSource;
	}
}
