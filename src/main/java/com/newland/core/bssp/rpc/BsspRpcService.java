/*
 * Serves the calls that BsspRpc sends. It reads an XML request, finds the target object in
 * serverMap by server name, and rebuilds the parameter types and arguments from their Base64
 * serialized form. It then invokes the method by reflection and writes an XML reply whose result
 * is the return value or an exception object, encoded the same way so the client can rethrow it.
 * encode is the character set used for both the request and the reply.
 */
package com.newland.core.bssp.rpc;

import com.newland.core.bssp.BsspException;
import com.newland.core.bssp.BsspService;
import com.newland.core.bssp.BsspUtils;
import com.newland.core.bssp.XmlUtils;
import com.newland.core.bssp.business.BsspBusinessRequest;
import com.newland.core.bssp.business.BsspBusinessResponse;
import com.newland.core.other.BusinessException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.net.URLCodec;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class BsspRpcService implements BsspService {
	private static final long serialVersionUID = -3582890940656224330L;

	protected Log logger = LogFactory.getLog(this.getClass());

	private String encode;

	private String serviceCode;

	/**
	 * Maps the server name in a request to the object whose public methods may be called. A name
	 * with no entry is rejected.
	 */
	private Map<String, Object> serverMap = new HashMap<String, Object>();

	public void execBsspService(InputStream inputStream,
			OutputStream outputStream) throws IOException {
		Object returnObj = null;
		BsspBusinessRequest bsspRequest = new BsspBusinessRequest();
		BsspBusinessResponse bsspResponse = new BsspBusinessResponse();
		try {
			SAXReader saxReader = new SAXReader();
			// external entities and DTDs are not resolved
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document doc = null;
			String inStr = new String(IOUtils.toByteArray(inputStream), encode);
			// The whole body is read into memory first. A body that begins with %3C%3F, the
			// URL-encoded form of <?, is URL-decoded before parsing, so %3C%3Fxml... becomes
			// <?xml....
			if (inStr != null && inStr.startsWith("%3C%3F")) {
				inStr = new String(URLCodec.decodeUrl(inStr.getBytes(encode)), encode);
			}
			if (logger.isDebugEnabled())
				logger.debug(inStr);
			ByteArrayInputStream byteIn = new ByteArrayInputStream(inStr
					.getBytes(encode));
			try {
				// Any parse failure is turned into a BsspException, which the catch below maps to
				// the rejection codes.
				doc = saxReader.read(byteIn);
			} catch (Exception e) {
				logger.warn("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u4e3aXML\u683c\u5f0f\uff01" + e.toString());
				throw new BsspException("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u4e3aXML\u683c\u5f0f\uff01");
			}

			Element root = doc.getRootElement();
			Element sysfunc = root.element("sysfunc_id");
			if (sysfunc == null) {
				logger.warn("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u6ca1\u5305\u542b\u670d\u52a1\u53f7\uff01");
				throw new BsspException("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u6ca1\u5305\u542b\u670d\u52a1\u53f7\uff01");
			}
			// The content object is attached before conversion so that convertElementToObject can
			// fill its server, method, type and arg fields from the XML.
			BsspRpcRequestContent content = new BsspRpcRequestContent();
			bsspRequest.setContent(content);
			XmlUtils.convertElementToObject(root, bsspRequest);
			String serverName = content.getServer();
			if (serverName == null || serverName.equals("")) {
				logger.warn("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u6ca1\u5305\u542b\u5305\u670d\u52a1\u540d\uff08server\uff09\uff01");
				throw new BsspException("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u6ca1\u5305\u542b\u5305\u670d\u52a1\u540d\uff08server\uff09\uff01");
			}
			String methodName = content.getMethod();
			if (methodName == null || methodName.equals("")) {
				logger.warn("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u6ca1\u5305\u542b\u5305\u65b9\u6cd5\u540d\uff08method\uff09\uff01");
				throw new BsspException("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u6ca1\u5305\u542b\u5305\u65b9\u6cd5\u540d\uff08method\uff09\uff01");
			}
			Object serverObj = serverMap.get(serverName);
			if (serverObj == null) {
				logger.warn("\u670d\u52a1\u540d\u4e3a" + serverName + "\u7684\u670d\u52a1\u4e0d\u5b58\u5728\uff01");
				throw new BsspException("\u670d\u52a1\u540d\u4e3a" + serverName + "\u7684\u670d\u52a1\u4e0d\u5b58\u5728\uff01");
			}			
			String[] typeStrs = content.getType();
			String[] argStrs = content.getArg();
			// Both arrays are sized from the argument count and filled pairwise by index from the
			// type list, so the i-th type must describe the i-th argument. With no arguments they
			// stay empty, and a no-argument method is looked up.
			Object[] argObjs = new Object[argStrs.length];
			Class[] argTypes = new Class[argStrs.length];
			if (argStrs.length > 0) {
				for (int i = 0; i < typeStrs.length; i++) {
					String typeStr = typeStrs[i];
					ObjectInputStream typeIn = new BsspRpcObjectInputStream(
							new ByteArrayInputStream(Base64
									.decodeBase64(typeStr.getBytes())));
					argTypes[i] = (Class) typeIn.readObject();

					String argStr = argStrs[i];
					ObjectInputStream argIn = new BsspRpcObjectInputStream(
							new ByteArrayInputStream(Base64
									.decodeBase64(argStr.getBytes())));
					argObjs[i] = argIn.readObject();
				}
			}
			// getMethod finds only public methods whose parameter types match exactly. A miss
			// throws NoSuchMethodException, which the catch wraps in a BusinessException.
			Method method = serverObj.getClass().getMethod(methodName, argTypes);
			returnObj = method.invoke(serverObj, argObjs);
		} catch (Exception e1) {
			// A BsspException (a bad request) sets accept_result 2, resp_result 2 and resp_code
			// 2000, and is returned itself. Every other failure sets 1, 0 and 0. An exception
			// thrown inside the called method arrives as InvocationTargetException and is
			// unwrapped to its cause. A BusinessException is returned as is, and anything else is
			// wrapped in a new BusinessException.
			if (e1 instanceof BsspException) {
				bsspResponse.setAccept_result("2");
				bsspResponse.getResponse().setResp_result("2");
				bsspResponse.getResponse().setResp_code("2000");
				returnObj = e1;
			} else if (e1 instanceof BusinessException) {
				bsspResponse.setAccept_result("1");
				bsspResponse.getResponse().setResp_result("0");
				bsspResponse.getResponse().setResp_code("0");
				returnObj = e1;
			} else if (e1 instanceof InvocationTargetException) {
				bsspResponse.setAccept_result("1");
				bsspResponse.getResponse().setResp_result("0");
				bsspResponse.getResponse().setResp_code("0");
				returnObj = e1.getCause();
			} else {
				bsspResponse.setAccept_result("1");
				bsspResponse.getResponse().setResp_result("0");
				bsspResponse.getResponse().setResp_code("0");
				returnObj = new BusinessException(e1);
			}
			logger.warn(ExceptionUtils.getStackTrace(e1));
			bsspResponse.getResponse().setResp_desc(e1 instanceof InvocationTargetException ? e1.getCause().getMessage() : e1.getMessage());
		} finally {
			// The reply is built in finally, so it is written whether the call succeeded or
			// failed.
			BsspUtils.copyRequestToResponse(bsspRequest, bsspResponse);
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();	
			ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
			objOut.writeObject(returnObj);
			objOut.close();
			String returnStr = new String(Base64.encodeBase64(byteOut
					.toByteArray()));
			byteOut.close();
			BsspRpcResponseContent returnRes = new BsspRpcResponseContent();
			returnRes.setResult("<![CDATA[" + returnStr + "]]>");
			bsspResponse.setContent(returnRes);
			StringBuffer responseStrBuf = XmlUtils
					.convertObjectToXMLStr(bsspResponse);
			// The reply is wrapped in an accept_out root, and its XML declaration names the same
			// encode that is used for the bytes written below.
			StringBuffer response = new StringBuffer("<?xml version=\"1.0\" "
					+ "encoding=\"" + encode + "\"?><accept_out>");
			response.append(responseStrBuf);
			response.append("</accept_out>");
			if (logger.isDebugEnabled())
				logger.debug("\u670d\u52a1\u7aef\u8fd4\u56de\u6570\u636e\uff1a" + response);
			outputStream.write(response.toString().getBytes(encode));
		}

	}

	public void setEncode(String encode) {
		this.encode = encode;
	}

	public void setServerMap(Map<String, Object> serverMap) {
		this.serverMap = serverMap;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
}
