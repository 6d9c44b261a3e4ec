/*
 * Base for Spring multi-action controllers. Configuration injects view names through setters, and
 * subclasses read them to choose where a request goes. Before binding request parameters, Spring
 * calls initBinder, so any java.util.Date field is parsed from text in yyyy/MM/dd form. It offers
 * the same DWR session, request and response accessors as the plain controller base, each
 * returning null outside a DWR call.
 */
package com.newland.core.controller;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.directwebremoting.WebContextFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

public class BaseMultiActionController extends MultiActionController implements InitializingBean{
	protected Log logger = LogFactory.getLog(getClass());
	/**
	 * The success, fault and numbered views are set only by configuration and carry no default, so
	 * they stay null unless configured.
	 */
	protected String successView;
	protected String faultView;
	protected String view1,view2,view3,view4,view5;
	
	
	/**
	 * Spring calls this once every property is set; it is empty here, which leaves subclasses free
	 * to override it for start-up checks.
	 */
	public void afterPropertiesSet() throws Exception {

	}
	
	@Override
	protected void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// A new formatter is built for each binder, because SimpleDateFormat is not thread-safe
		// and requests bind concurrently.
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// Lenient parsing rolls out-of-range parts over instead of rejecting them, so 2020/13/01
		// binds as 2021/01/01.
		df.setLenient(true);
		// The true flag makes an empty parameter bind as null rather than raise a binding error.
		binder.registerCustomEditor(java.util.Date.class, new CustomDateEditor(df, true));
	}
	
	protected HttpSession getDwrSession() {
		return WebContextFactory.get() == null ? null : WebContextFactory.get().getSession();
	}

	protected HttpServletRequest getDwrRequest() {
		return WebContextFactory.get() == null ? null : WebContextFactory.get().getHttpServletRequest();
	}

	protected HttpServletResponse getDwrResonse() {
		return WebContextFactory.get() == null ? null : WebContextFactory.get().getHttpServletResponse();
	}

	public String getFaultView() {
		return faultView;
	}

	public void setFaultView(String faultView) {
		this.faultView = faultView;
	}

	public String getSuccessView() {
		return successView;
	}

	public void setSuccessView(String successView) {
		this.successView = successView;
	}

	public String getView1() {
		return view1;
	}

	public void setView1(String view1) {
		this.view1 = view1;
	}

	public String getView2() {
		return view2;
	}

	public void setView2(String view2) {
		this.view2 = view2;
	}

	public String getView3() {
		return view3;
	}

	public void setView3(String view3) {
		this.view3 = view3;
	}

	public String getView4() {
		return view4;
	}

	public void setView4(String view4) {
		this.view4 = view4;
	}

	public String getView5() {
		return view5;
	}

	public void setView5(String view5) {
		this.view5 = view5;
	}
	
	
}
