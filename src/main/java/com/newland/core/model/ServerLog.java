/*
 * Serializable record of one BSSP server call: process code, request source, operator, start and
 * end times, an integer result and a month number. BsspServiceTest expects result 1 when the
 * provider answers, 2 when it throws BusinessException, and 3 on a transaction timeout. It also
 * expects operator id 42 to be stored wrapped as 2000000042.
 */
package com.newland.core.model;

import java.io.Serializable;
import java.util.Date;

public class ServerLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String processCode;
	private String requestSource;
	private String operator;
	private Date invokeTime;
	private Date endTime;
	private Integer result;
	private Integer month;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getProcessCode() {
		return processCode;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	public String getRequestSource() {
		return requestSource;
	}

	public void setRequestSource(String requestSource) {
		this.requestSource = requestSource;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getInvokeTime() {
		return invokeTime;
	}

	public void setInvokeTime(Date invokeTime) {
		this.invokeTime = invokeTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Integer getResult() {
		return result;
	}

	public void setResult(Integer result) {
		this.result = result;
	}

	public Integer getMonth() {
		return month;
	}

	public void setMonth(Integer month) {
		this.month = month;
	}
}
