/*
 * Serves one BSSP call per execBsspService invocation. It parses the XML request and uses the
 * trimmed process_code text to pick a BsspServerProvider from serverMap and an OrderReq class from
 * requestContentMap. It then fills a BsspServerRequest from the XML and lets the provider build
 * the BsspServerResponse. Exceptions become an error response instead of propagating, and the
 * response is always written inside accept_out in the configured encoding. A ServerLog with
 * timing, source, operator and result is kept per call. The setters supply the maps, encoding, log
 * manager and actor wrapper and must run before the first call.
 */
package com.newland.core.bssp.server;

import com.newland.core.bssp.BsspException;
import com.newland.core.bssp.BsspService;
import com.newland.core.bssp.BsspUtils;
import com.newland.core.bssp.IActorWrapper;
import com.newland.core.bssp.XmlUtils;
import com.newland.core.manager.IServerLogManager;
import com.newland.core.model.ServerLog;
import com.newland.core.other.BusinessException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.transaction.TransactionTimedOutException;

/**
 * BSSP服务接口的实现 
 */
public class BsspServerServiceImpl implements BsspService {

	private static final long serialVersionUID = -4084246798809033164L;

	protected Log logger = LogFactory.getLog(this.getClass());
	//	服务映射
	private HashMap<String,BsspServerProvider> serverMap;	
	//	请求报文映射
	private HashMap<String,String>  requestContentMap;

	//	响应报文编码
	private String encode = "UTF-8";

	private IServerLogManager serverLogManager; 
	
	private IActorWrapper actorWrapper;
 
	/**
	 * 将请求报文转换为响应报文
	 */
	public void execBsspService(InputStream is, OutputStream os) throws IOException {
		
		// Calendar.MONTH is zero-based, so a call made in March stores month 2.
		Calendar now = Calendar.getInstance();
	    now.setTime(new Date());
	    ServerLog serverLog = new ServerLog();
	    serverLog.setInvokeTime(now.getTime());
	    serverLog.setMonth(now.get(Calendar.MONTH));
	    
	    // Starts as an empty request, so the error path can copy it into a fallback response even
	    // when parsing fails before createBsspRequest replaces it.
	    BsspServerRequest req = new BsspServerRequest();
	    BsspServerResponse rsp = null;
	    
	    if (logger.isDebugEnabled()) {
	    	// 读取后重新包装，以便后续解析仍能读到报文
	    	byte[] data = IOUtils.toByteArray(is);
			// Buffers the whole body to log it, then rewraps it so the parser reads the same
			// bytes; the log text is decoded with the platform default charset, not the request's
			// declared encoding.
			logger.debug(new String(data));
			is = new ByteArrayInputStream(data);
		}

		// finally runs on every path, so a reply is always attempted. The log is always stored
		// unless the code is RATO_Echo or missing, or an earlier step throws.
		try {
			// 1. 将请求报文转换为对象
			SAXReader reader = new SAXReader();
			Document document = null;
			try{
				// External entities and external DTD loading are switched off before reading. Any
				// failure here, including non-XML input, becomes a BsspException and so gives
				// accept_result "2".
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				document = reader.read(is);
			} catch (Exception e){
				logger.warn("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u4e3aXML\u683c\u5f0f\uff01"  + ExceptionUtils.getStackTrace(e));
				throw new BsspException("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u4e3aXML\u683c\u5f0f\uff01");
			}
			
			Element root = document.getRootElement();				
			Element processCode = root.element("process_code");
			if (null != processCode) {
				// The text is trimmed, so " RATO_Echo " matches. It is recorded in the log before
				// the lookups, so a call with an unknown code is still logged with its failure.
				String id = processCode.getStringValue().trim();
				serverLog.setProcessCode(id);
				BsspServerProvider server = getBsspServer(id);
				// Runs after getBsspServer, so an unknown provider is reported before a missing
				// request-class entry; it replaces the empty default request.
				req = createBsspRequest(id);
			
				// 2. 将报文内容填充到请求对象
				XmlUtils.convertElementToObject(root, req);
				serverLog.setRequestSource(req.getRequest_source());
				// The operator id goes through the actor wrapper with a fixed "2" argument before
				// it is logged.
				serverLog.setOperator(actorWrapper.wrapActorId(req.getOperator_id(), "2"));
				
				// 3. 根据不同实现类得到返回对象
				rsp = server.execServer(req);
				
				BsspUtils.copyRequestToResponse(req, rsp);
				// Only reached after the provider returns and the copy succeeds, so result 1 marks
				// a completed call.
				serverLog.setResult(1);
			} else {
				logger.warn("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u6ca1\u5305\u542b\u670d\u52a1\u53f7\uff01");
				throw new BsspException("\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u6ca1\u5305\u542b\u670d\u52a1\u53f7\uff01");
			}
		} catch (Exception e) {
			// Result 3 marks a Spring transaction timeout and 2 any other exception.
			serverLog.setResult(e instanceof TransactionTimedOutException ? 3 : 2);
			logger.warn(ExceptionUtils.getStackTrace(e));
			// A non-null rsp means the provider already returned and a later step threw; that
			// response is sent unchanged.
			if (rsp == null) {
				rsp = new BsspServerResponse();
				BsspUtils.copyRequestToResponse(req, rsp);
				
				// A BsspException (parse, missing code or configuration error) gives accept_result
				// 2 with no order status; any other exception gives accept_result 1, resp_result 1
				// and resp_code -21.
				if (e instanceof BsspException){
					rsp.setAccept_result("2");
				} else if (e instanceof BusinessException){
			        rsp.setAccept_result("1");
			        rsp.getOrder_content().setResp_result("1");
			        rsp.getOrder_content().setResp_code("-21");
				} else {
					rsp.setAccept_result("1");
					rsp.getOrder_content().setResp_result("1");
			        rsp.getOrder_content().setResp_code("-21");
				}
				
				// A null message yields the text <![CDATA[null]]>.
				rsp.getOrder_content().setResp_desc("<![CDATA[" + e.getMessage() + "]]>");
			}

		} finally {
			// 4. 将对象转换为响应报文
			StringBuffer replyStr = XmlUtils.convertObjectToXMLStr(rsp);
			// The same encode value names the charset in the declaration and turns the text into
			// bytes, so the two agree; an unsupported name makes getBytes throw from this block.
			StringBuffer retValue=new StringBuffer("<?xml version=\"1.0\" encoding=\"" + encode + "\"?><accept_out>");
			retValue.append(replyStr);
			retValue.append("</accept_out>");
			os.write(retValue.toString().getBytes(encode));		
			
			serverLog.setEndTime(new Date());
			 // Echo calls are matched case-insensitively and are never logged. Neither is a call
			 // without a process code, which the log refuses.
			 if(serverLog.getProcessCode() == null || "RATO_Echo".equalsIgnoreCase(serverLog.getProcessCode())){
				 return;
			 }

			// Needs serverLogManager to be set; it is not reached for echo calls or calls with no
			// process code.
			serverLogManager.log(serverLog);
		}
	}
	
	/**
	 * 根据不同系统功能ID得到实现类
	 * @param id
	 * @return
	 * @throws Exception
	 */
	private BsspServerProvider getBsspServer(String id) throws Exception {
		// The key is the trimmed process_code text. A null map or a missing entry both throw a
		// BsspException, which the caller turns into accept_result 2.
		if (serverMap == null) {
			throw new BsspException("\u670d\u52a1\u5217\u8868\u672a\u521d\u59cb\u5316\uff01");
		}
		
		BsspServerProvider server = serverMap.get(id);
		if (server == null) {
			throw new BsspException("\u670d\u52a1\u53f7\uff08sysfunc_id\uff09\u4e3a\u2018" + id + "\u2019\u7684\u670d\u52a1\u4e0d\u5b58\u5728\uff01");
		}
		return server;
	}

	/**
	 * 请求报文对象的封装
	 * @param id
	 * @return
	 * @throws Exception
	 */
	private BsspServerRequest createBsspRequest(String id) throws Exception{
		if (requestContentMap == null) {
			throw new BsspException("\u670d\u52a1\u5217\u8868\u672a\u521d\u59cb\u5316\uff01");
		}
		
		BsspServerRequest request = new BsspServerRequest();
		
		String contentClassName = requestContentMap.get(id);
		if (contentClassName == null) {
			throw new BsspException("\u670d\u52a1\u53f7\uff08sysfunc_id\uff09\u4e3a\u2018" + id + "\u2019\u7684\u8bf7\u6c42\u62a5\u6587\u914d\u7f6e\u4e0d\u5b58\u5728\uff01");
		}
		
		OrderContent orderContent = new OrderContent();
		// Class.forName, newInstance (which needs a public no-argument constructor) and the cast
		// can throw exceptions that are not BsspException, so the caller answers with
		// accept_result 1 and resp_code -21.
		Class<?> contentClass = Class.forName(contentClassName);
		OrderReq req = (OrderReq)contentClass.newInstance();
		orderContent.setOrder_req(req);
		
		request.setOrder_content(orderContent);
		return request;
	}
	
	/**
	 * A map that was never set makes every call fail with a BsspException.
	 */
	public void setRequestContentMap(HashMap<String, String> requestContentMap) {
		this.requestContentMap = requestContentMap;
	}

	public void setServerMap(HashMap<String, BsspServerProvider> serverMap) {
		this.serverMap = serverMap;
	}

	public void setEncode(String encode) {
		this.encode = encode;
	}

	public void setServerLogManager(IServerLogManager serverLogManager) {
		this.serverLogManager = serverLogManager;
	}

	public void setActorWrapper(IActorWrapper actorWrapper) {
		this.actorWrapper = actorWrapper;
	}
}
