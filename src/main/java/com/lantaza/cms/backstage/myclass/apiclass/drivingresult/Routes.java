/*
 * Jackson binding for one candidate route, read from the routes array, with unknown fields
 * ignored.
 */
package com.lantaza.cms.backstage.myclass.apiclass.drivingresult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

// 一条路线: 距离(米), 耗时(秒), 路段
@JsonIgnoreProperties(ignoreUnknown = true)
public class Routes {
	/**
	 * Both numbers are primitives, so they stay 0 when the reply omits them.
	 */
	private long distance;
	private long duration;
	private List<Steps> steps;

	public long getDistance() {
		return distance;
	}

	public void setDistance(long distance) {
		this.distance = distance;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public List<Steps> getSteps() {
		return steps;
	}

	public void setSteps(List<Steps> steps) {
		this.steps = steps;
	}
}
