/*
 * Binds one route of the driving-route reply. Unknown keys are skipped, and a key missing from the
 * JSON leaves its field at 0 or null.
 */
package com.lantaza.cms.myclass.navigation.baidu;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

// 一条路线: 距离(米), 时间(秒), 路费(元), 路段
@JsonIgnoreProperties(ignoreUnknown = true)
public class Routes {
	public long distance;
	public long duration;
	public double toll;
	public List<Steps> steps;

	public long getDistance() {
		return distance;
	}

	public long getDuration() {
		return duration;
	}

	public double getToll() {
		return toll;
	}

	public List<Steps> getSteps() {
		return steps;
	}
}
