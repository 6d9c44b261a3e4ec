/*
 * Turns one XML request stream into one XML response written to the output stream. The root
 * element's sysfunc_id picks both a BsspBusinessProvider from serverMap and a content class name
 * from requestContentMap; the request is built, filled from the XML, run by the provider, and its
 * header is copied into the provider's response. An exception is caught and, if no response exists
 * yet, turned into an error response, so a failed request still produces a response body. Both
 * maps must be injected through their setters before the first call, otherwise every request gets
 * the uninitialized-list error.
 */
package com.newland.core.bssp.business;

import com.newland.core.bssp.BsspException;
import com.newland.core.bssp.BsspService;
import com.newland.core.bssp.BsspUtils;
import com.newland.core.bssp.XmlUtils;
import com.newland.core.other.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 负责BSSP服务调度的服务类，完成对请求报文的解析，和应答报文的生成
 * 
 * 
 */
public class BsspBusinessServiceImpl implements BsspService {
	protected Log logger = LogFactory.getLog(getClass());
	private static final long serialVersionUID = -4084246798809033164L;
	/**
	 * bssp业务列表，以业务号为key
	 */
	private HashMap<String, BsspBusinessProvider> serverMap;
	
	/**
	 * 请求类列表 以业务号为key
	 */
	private HashMap<String, String> requestContentMap;
	
	/**
	 * 编码方式
	 */
	private String encode="UTF-8";
	
	/** 
	 * bssp业务入口 ，完成对请求报文的解析，和应答报文的生成
	 * @param inputStream
	 * @param outputStream
	 * @throws IOException
	 */
	public void execBsspService(InputStream inputStream,
			OutputStream outputStream)throws IOException{
		// Non-null from the start so the error path can copy its header fields, possibly all
		// empty, into the error response even when parsing or lookup failed.
		BsspBusinessRequest bsspRequest=new BsspBusinessRequest();
		BsspBusinessResponse bsspResponse=null;
		try {	
			SAXReader saxReader=new SAXReader();
			// 禁止解析外部实体
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document doc=null; 
			try {
				doc=saxReader.read(inputStream);
				if(logger.isDebugEnabled()){
					logger.debug(doc.getStringValue());
				}
			} catch (Exception e) {
				logger.warn("请求报文格式错误，请确认是否为XML格式！"+ExceptionUtils.getStackTrace(e));
				throw new BsspException("请求报文格式错误，请确认是否为XML格式！");
			}
			Element root=doc.getRootElement();
			
			Element sysfunc=root.element("sysfunc_id");
			if(sysfunc==null){
				logger.warn("请求报文格式错误，没包含服务号！");
				throw new BsspException("请求报文格式错误，没包含服务号！");
			}
			// Surrounding whitespace is dropped before lookup, so <sysfunc_id> 1001 </sysfunc_id>
			// finds the key "1001".
			String sysfuncId=sysfunc.getStringValue().trim();
			// Looked up before the request is built, so an unknown service number is reported as
			// such rather than as a missing request configuration.
			BsspBusinessProvider bsspServer=getBsspServer(sysfuncId);
			bsspRequest = createBsspRequest(sysfuncId);
			XmlUtils.convertElementToObject(root,bsspRequest);
			bsspResponse= bsspServer.execServer(bsspRequest);
			BsspUtils.copyRequestToResponse(bsspRequest,bsspResponse);
			
		} catch (Exception e) {
			//此段异常  一般为系统错误或者业务错误，避免客户端异常，所有异常都不向外层抛出，统一转换为报文返回
			logger.warn(ExceptionUtils.getStackTrace(e));
			// A non-null response here means the provider already returned and a later step
			// failed; that response is written unchanged, without error fields.
			if(bsspResponse==null){
				bsspResponse=new BsspBusinessResponse();
				BsspUtils.copyRequestToResponse(bsspRequest, bsspResponse);
				// Parse errors, a missing sysfunc_id, unset maps and unknown services all arrive
				// here as BsspException and give accept_result "2"; a bad content class name
				// (ClassNotFoundException, ClassCastException) falls to the last branch.
				if(e instanceof BsspException){
					//统一为受理失败类报文
					bsspResponse.setAccept_result("2");
				}else if(e instanceof BusinessException){
					//BusinessException 为业务逻辑异常，还必须提供业务错误信息
					bsspResponse.setAccept_result("1");
					//业务成功失败，封装于业务返回报文中
					bsspResponse.getResponse().setResp_result("1");
					//对于错误类型，错误代码，不能为成功代码
					bsspResponse.getResponse().setResp_code("-21");
				}else{
					//其他类型异常，均视为系统异常
					bsspResponse.setAccept_result("1");
					bsspResponse.getResponse().setResp_result("1");
					//对于错误类型，错误代码，不能为成功代码
					bsspResponse.getResponse().setResp_code("-21");
				}
				//错误信息必须提供
				bsspResponse.getResponse().setResp_desc(e.getMessage());
			
			}
		}finally{
			// Runs on success and failure alike; output is written but neither flushed nor closed,
			// so the caller owns the stream.
			StringBuffer responseStrBuf=XmlUtils.convertObjectToXMLStr(bsspResponse);
			//添加根节点
			StringBuffer response = new StringBuffer("<?xml version=\"1.0\" encoding=\""+ encode+ "\"?>"
					+ "<accept_out>");
			response.append(responseStrBuf);
			response.append("</accept_out>");
			// The same encode value appears in the XML declaration and in getBytes, keeping the
			// declared and actual encodings in step.
			outputStream.write(response.toString().getBytes(encode));
		}
	}

	/**
	 * 服务查找
	 * @param sysfuncId
	 * @return
	 * @throws Exception
	 */
	private BsspBusinessProvider getBsspServer(String sysfuncId) throws Exception{
		if(serverMap==null){
			throw new BsspException("服务列表未初始化！");
		}
		BsspBusinessProvider bsspServer=serverMap.get(sysfuncId); 
		if(bsspServer==null){
			throw new BsspException("服务号（sysfunc_id）为‘"+sysfuncId+"’的服务不存在！");
		}
		return bsspServer;
	}
	/**
	 * 创建请求对象
	 * @param sysfuncId
	 * @return
	 * @throws Exception
	 */
	private BsspBusinessRequest createBsspRequest(String sysfuncId) throws Exception{
		if(requestContentMap==null){
			throw new BsspException("服务列表未初始化！");
		}
		BsspBusinessRequest request=new BsspBusinessRequest();
		String contentClassName=requestContentMap.get(sysfuncId); 
		if(contentClassName==null){
			throw new BsspException("服务号（sysfunc_id）为‘"+sysfuncId+"’的请求报文配置不存在！");
		}
		// The configured class needs a public no-argument constructor and must extend
		// BsspRequestContent.
		Class contentClass=Class.forName(contentClassName);
		BsspRequestContent content=(BsspRequestContent)contentClass.newInstance();
		request.setContent(content);
		return request;
	}

	public void setRequestContentMap(HashMap<String, String> requestContentMap) {
		this.requestContentMap = requestContentMap;
	}

	public void setServerMap(HashMap<String, BsspBusinessProvider> serverMap) {
		this.serverMap = serverMap;
	}

	/**
	 * Changes both the encoding named in the response declaration and the one used to turn the
	 * response into bytes.
	 */
	public void setEncode(String encode) {
		this.encode = encode;
	}

}
