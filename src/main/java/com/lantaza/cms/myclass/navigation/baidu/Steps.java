/*
 * Binds each step of a route to a start and an end Location, each holding lat and lng as doubles.
 * Unknown keys are skipped, and a missing key leaves 0 or null.
 */
package com.lantaza.cms.myclass.navigation.baidu;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// 路段的起点和终点
@JsonIgnoreProperties(ignoreUnknown = true)
public class Steps {
	public Location start_location;
	public Location end_location;

	public Location getStart_location() {
		return start_location;
	}

	public Location getEnd_location() {
		return end_location;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Location {
		public double lat;
		public double lng;

		public double getLat() {
			return lat;
		}

		public double getLng() {
			return lng;
		}
	}
}
