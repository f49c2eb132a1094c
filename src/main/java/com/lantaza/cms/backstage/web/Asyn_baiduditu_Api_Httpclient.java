/*
 * Builds a Baidu direction request URL from a list of points and hands it to AsynhttpAPI, which
 * fetches it on a background thread.
 */
package com.lantaza.cms.backstage.web;

import com.tencent.mapsdk.raster.model.LatLng;

import java.util.List;

public class Asyn_baiduditu_Api_Httpclient {
	// 路线规划: 第一个点为起点, 最后一个点为终点, 其余为途径点(百度坐标); 应答(JSON)交给onSuccess
	public void GetInfo(final List<LatLng> points, final String walktype,
			final MyHandler myhandler00) {
		LatLng from = points.get(0);
		LatLng to = points.get(points.size() - 1);
		String path = "https://api.map.baidu.com/direction/v2/" + walktype;
		path = path + "?origin=" + from.getLatitude() + "," + from.getLongitude();
		path = path + "&destination=" + to.getLatitude() + "," + to.getLongitude();
		// Only the points between the first and the last become waypoints, joined by %7C (an
		// encoded '|'). Four points give p1%7Cp2, while one or two points add no waypoints.
		if (points.size() > 2) {
			String waypoints = "";
			for (int i = 1; i < points.size() - 1; i++) {
				if (i > 1) {
					waypoints = waypoints + "%7C";
				}
				waypoints = waypoints + points.get(i).getLatitude() + "," + points.get(i).getLongitude();
			}
			path = path + "&waypoints=" + waypoints;
		}
		path = path + "&ak=YOUR_API_KEY";
		new AsynhttpAPI().GetInfo(path, myhandler00);
	}

}
