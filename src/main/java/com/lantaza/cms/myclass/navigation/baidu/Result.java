/*
 * Binds the result object of the driving-route reply; Jackson fills its routes list from the JSON
 * array.
 */
package com.lantaza.cms.myclass.navigation.baidu;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Result {
	public List<Routes> routes;

	public List<Routes> getRoutes() {
		return routes;
	}
}
