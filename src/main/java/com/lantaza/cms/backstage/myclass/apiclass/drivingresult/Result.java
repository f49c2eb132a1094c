/*
 * Jackson binding for the route list inside a driving-route reply; unknown JSON fields are skipped
 * instead of failing.
 */
package com.lantaza.cms.backstage.myclass.apiclass.drivingresult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Result {
	private List<Routes> routes;

	public List<Routes> getRoutes() {
		return routes;
	}

	public void setRoutes(List<Routes> routes) {
		this.routes = routes;
	}
}
