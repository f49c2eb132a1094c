/*
 * Binds the reply's status code and its Result, which holds the routes. Keys this class lacks are
 * ignored.
 */
package com.lantaza.cms.myclass.navigation.baidu;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// 百度驾车路线规划返回的JSON
@JsonIgnoreProperties(ignoreUnknown = true)
public class baidunavigation {
	public int status;
	public Result result;

	public int getStatus() {
		return status;
	}

	public Result getResult() {
		return result;
	}
}
