/*
 * Haversine great-circle distance in metres between two "latitude,longitude" strings, on a sphere
 * of the equatorial radius.
 */
package com.lantaza.cms.backstage.function;

public class MapDistance {
	private static final double EARTH_RADIUS = 6378137.0;

	// 两个"纬度,经度"坐标之间的距离(米)
	public static double distance(String from, String to) {
		String[] a = from.split("\\,");
		String[] b = to.split("\\,");
		double lat1 = Math.toRadians(Double.parseDouble(a[0]));
		double lat2 = Math.toRadians(Double.parseDouble(b[0]));
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(Double.parseDouble(b[1]) - Double.parseDouble(a[1]));
		// s is the haversine term; two points one degree of latitude apart give about 111,319 m.
		double s = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(s));
	}
}
