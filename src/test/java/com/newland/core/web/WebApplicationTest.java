/*
 * Starts the application the way a servlet container would. ContextLoaderListener builds the root
 * context from the test configuration, then DWR and a DispatcherServlet are initialised on the
 * same mock servlet context. Each bssp endpoint is then called with an XML body, and its reply is
 * checked, along with the server log table for one of them.
 */
package com.newland.core.web;

import com.newland.core.controller.PortalController;
import com.newland.core.controller.UserController;
import com.newland.core.test.TestHelper;

import javax.servlet.ServletContextEvent;

import org.directwebremoting.servlet.DwrServlet;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * 按web.xml的方式加载应用：根上下文（测试库）、/bssp/*的DispatcherServlet和/dwr/*的DWR
 */
public class WebApplicationTest extends TestHelper {

	public void testEndpoints() throws Exception {
		// Resources resolve from src/main/webapp on disk, so the test has to run from the project
		// root for the web configuration there to be found.
		MockServletContext servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
		servletContext.addInitParameter("contextConfigLocation", "classpath:config/applicationContext-test.xml");
		new ContextLoaderListener().contextInitialized(new ServletContextEvent(servletContext));
		WebApplicationContext root = WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext);
		assertTrue(root.getBean("userController") instanceof UserController);
		assertTrue(root.getBean("portalController") instanceof PortalController);
		new DwrServlet().init(new MockServletConfig(servletContext, "dwr"));

		DispatcherServlet bssp = new DispatcherServlet();
		// By default DispatcherServlet loads its own child context from /WEB-INF/bssp-servlet.xml,
		// named after the servlet name given here.
		bssp.init(new MockServletConfig(servletContext, "bssp"));
		JdbcTemplate jdbc = new JdbcTemplate(getDataSource());
		// Rows are counted before the call, so the check holds regardless of rows left by earlier
		// tests.
		int logs = jdbc.queryForInt("select count(*) from t_server_log");
		// An unknown process code still gets a reply with accept_result 2, and is recorded as
		// exactly one new server log row.
		assertTrue(post(bssp, "/server", "<operation_in><process_code>NO_SUCH</process_code></operation_in>")
				.contains("<accept_result>2</accept_result>"));
		assertEquals(logs + 1, jdbc.queryForInt("select count(*) from t_server_log"));
		assertTrue(post(bssp, "/business", "<operation_in><sysfunc_id>NO_SUCH</sysfunc_id></operation_in>")
				.contains("<accept_result>2</accept_result>"));
		// Only the XML declaration and root element are checked, which pins the reply's UTF-8
		// declaration and accept_out wrapper.
		assertTrue(post(bssp, "/rpc", "<operation_in><sysfunc_id>RPC</sysfunc_id></operation_in>")
				.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?><accept_out>"));
	}

	/**
	 * The servlet path and path info are set by hand because the mock request does not derive them
	 * from the URI, and the dispatcher maps the path within /bssp.
	 */
	private String post(DispatcherServlet servlet, String path, String body) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/bssp" + path);
		request.setServletPath("/bssp");
		request.setPathInfo(path);
		request.setContent(body.getBytes("UTF-8"));
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response.getContentAsString();
	}
}
