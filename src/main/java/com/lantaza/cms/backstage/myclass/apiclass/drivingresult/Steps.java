/*
 * Jackson binding for one step of a route that keeps only its path text and ignores other fields.
 */
package com.lantaza.cms.backstage.myclass.apiclass.drivingresult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// 路段: path 为 "经度,纬度;经度,纬度;..."
@JsonIgnoreProperties(ignoreUnknown = true)
public class Steps {
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
