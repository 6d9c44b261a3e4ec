/*
 * Spring MVC controller that feeds a POST body to the configured BsspService and streams its
 * output straight back, returning null so no view is rendered.
 */
package com.newland.core.bssp;

import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.Controller;

public class BsspServiceController implements Controller {

	private BsspService bsspService;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.springframework.web.servlet.mvc.Controller#handleRequest(javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Other methods are refused before any stream is opened, so the service only ever sees
		// POST bodies.
		if (!"POST".equals(request.getMethod())) {
			throw new HttpRequestMethodNotSupportedException("POST", "BSSP Service only supports POST requests");
		}
		
		InputStream inputStream = request.getInputStream();
		OutputStream outputStream = response.getOutputStream();
		bsspService.execBsspService(inputStream, outputStream);
		// Flushing and closing after the service returns ends the response; setBsspService must
		// have been called first.
		outputStream.flush();
		outputStream.close();
		return null;
	}

	public void setBsspService(BsspService bsspService) {
		this.bsspService = bsspService;
	}

}
