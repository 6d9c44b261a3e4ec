/*
 * Sends a business request to the BSSP service and fills the caller's response from the XML reply.
 * send stamps the request header, serializes the request inside an operation_in element, passes
 * the text to the injected BaseClient, and hands the returned stream to getResult, which parses it
 * and maps it onto the response. The header defaults are held in fields set through the setters,
 * and setBaseClient must be called before send.
 */
package com.newland.core.bssp;

import com.newland.core.bssp.business.BsspBusinessRequest;
import com.newland.core.bssp.business.BsspBusinessResponse;

import java.io.InputStream;
import java.util.Date;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class BsspClientImpl implements BsspClient {

	/**
	 * 串行唯一编号
	 */
	private static final long serialVersionUID = -7682268662279356380L;
	
	protected Log logger = LogFactory.getLog(getClass());

	private BaseClient baseClient;

	private String verifyCode = "";

	private String requestType	= "1003";	//请求类型，默认1003

	private String requestSource 	= "";	//请求源标示号

	private String msgVersion	= "0100";	//xml报文头报文版本号
	
	private String contVersion	= "0100";	//xml报文头报文内容版本号
	
	private String encode	= "UTF-8";	//报文使用的字符编码

	public void send(BsspBusinessRequest request, BsspBusinessResponse response) throws BsspException {
		//设置请求头
		request.setCont_version(this.contVersion);
		// Both version fields are always overwritten, while the sequence, source, type and verify
		// code below are filled only when the caller left them null.
		request.setMsg_version(this.msgVersion);
		
		if(request.getRequest_seq()==null)
			request.setRequest_seq(BsspUtils.getBsspSeq());
		if(request.getRequest_source()==null)
			request.setRequest_source(this.requestSource);
		// The request time is always replaced with the current time in yyyyMMddHHmmss form.
		request.setRequest_time(BsspUtils.getDateString(new Date()));
		if(request.getRequest_type()==null)
			request.setRequest_type(this.requestType);
		if(request.getVerify_code()==null)
			request.setVerify_code(this.verifyCode);
			
		StringBuffer reqStr = new StringBuffer();
		reqStr.append("<?xml version=\"1.0\" encoding=\"" + this.encode + "\"?>")
				.append("<operation_in>");
		//非公共区的输入数据
		reqStr.append(XmlUtils.convertObjectToXMLStr(request));
		reqStr.append("</operation_in>");

		InputStream replyIn = baseClient.send(reqStr.toString());
		getResult(replyIn, response);

		//检查是否出错
		if (!response.getResponse().getResp_result().equals("0")) {
			// Any resp_result other than "0" throws after the response has already been filled, so
			// the code and description in the message come from the parsed reply.
			throw new BsspException("调用BSSP服务返回错误：(" + response.getResponse().getResp_code() + ")"
					+ response.getResponse().getResp_desc());
		}

		
	}

	private void getResult(InputStream in, BsspBusinessResponse result) throws BsspException {
		SAXReader saxReader = new SAXReader();
		Document doc = null;
		try {
			// 禁止解析外部实体
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// External entity and external DTD loading are switched off before reading; a parse
			// failure is logged and rethrown, and the stream is closed in every case.
			doc = saxReader.read(in);
		} catch (Exception e) {
			logger.warn(ExceptionUtils.getStackTrace(e));

			throw new BsspException("返回的xml文档格式错误！\n" + e.getMessage());
		}finally {
			try {
				if(in != null){
					in.close();
				}
			} catch (Exception e) {
				throw new BsspException(e);
			}
		}

		Element root = doc.getRootElement();
		//非公共区的输出数据元素
		XmlUtils.convertElementToObject(root, result);

	}

	public void setContVersion(String contVersion) {
		this.contVersion = contVersion;
	}

	public void setEncode(String encode) {
		this.encode = encode;
	}

	public void setBaseClient(BaseClient baseClient) {
		this.baseClient = baseClient;
	}

	public void setMsgVersion(String msgVersion) {
		this.msgVersion = msgVersion;
	}

	public void setRequestSource(String requestSource) {
		this.requestSource = requestSource;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

}
