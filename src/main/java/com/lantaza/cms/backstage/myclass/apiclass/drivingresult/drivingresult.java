/*
 * Top-level Jackson binding of a driving-route reply: a numeric status plus the nested result,
 * with other fields ignored.
 */
package com.lantaza.cms.backstage.myclass.apiclass.drivingresult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// 驾车路线规划的应答
@JsonIgnoreProperties(ignoreUnknown = true)
public class drivingresult {
	private int status;
	/**
	 * Null when the reply has no result object.
	 */
	private Result result;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}
