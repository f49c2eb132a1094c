/*
 * GPS to QQ adds a position-dependent offset from delta, which scales the two transform
 * polynomials into degrees; QQ to BD and back is a tiny stretch and turn of the (lng, lat) vector
 * plus a fixed shift. GPS to BD chains both steps, and BD to GPS runs them backwards through QQ.
 * The object overloads only unpack latitude and longitude, call the double versions and wrap the
 * result in a new point.
 */
package com.lantaza.cms.backstage.web;

import com.lantaza.cms.myclass.MyLatLng;
import com.tencent.mapsdk.raster.model.LatLng;

// 坐标转换: GPS(WGS-84), 百度(BD-09), 腾讯(GCJ-02); 数组均为 {纬度, 经度}
public class GpsGoBDQQ {
	static final double A = 6378245.0;
	static final double EE = 0.00669342162296594323;
	/**
	 * X_PI is π·3000/180 and is used only inside the sin and cos tweaks of the QQ/BD pair.
	 */
	static final double X_PI = Math.PI * 3000.0 / 180.0;

	/**
	 * Gets x = lng − 105 and y = lat − 35 from delta and returns a raw latitude offset;
	 * transformLng mirrors it, with x driving the sine terms.
	 */
	static double transformLat(double x, double y) {
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
		return ret;
	}

	static double transformLng(double x, double y) {
		double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
		return ret;
	}

	// GCJ-02 相对 WGS-84 的偏移
	static double[] delta(double lat, double lng) {
		// At lat 35, lng 105 both inputs are 0 and every sine vanishes, so the raw offsets are
		// −100 and 300 before scaling.
		double dLat = transformLat(lng - 105.0, lat - 35.0);
		double dLng = transformLng(lng - 105.0, lat - 35.0);
		double radLat = lat / 180.0 * Math.PI;
		double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
		double sqrtMagic = Math.sqrt(magic);
		dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
		dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
		return new double[] { dLat, dLng };
	}

	public static double[] convert_GPS2QQ(double lat, double lng) {
		double[] d = delta(lat, lng);
		return new double[] { lat + d[0], lng + d[1] };
	}

	/**
	 * Uses the offset at the QQ point, since the GPS point is not yet known, so GPS→QQ→GPS lands
	 * near the start but not exactly on it.
	 */
	static double[] convert_QQ2GPS(double lat, double lng) {
		double[] d = delta(lat, lng);
		return new double[] { lat - d[0], lng - d[1] };
	}

	static double[] convert_QQ2BD(double lat, double lng) {
		double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
		double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
		return new double[] { z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065 };
	}

	/**
	 * Removes the fixed shift before reversing the stretch and turn, the reverse order of
	 * convert_QQ2BD.
	 */
	static double[] convert_BD2QQ(double lat, double lng) {
		double x = lng - 0.0065, y = lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
		return new double[] { z * Math.sin(theta), z * Math.cos(theta) };
	}

	public static double[] convert_GPS2BD(double lat, double lng) {
		double[] qq = convert_GPS2QQ(lat, lng);
		return convert_QQ2BD(qq[0], qq[1]);
	}

	/**
	 * Double.parseDouble throws on null or non-numeric text before any conversion happens.
	 */
	public static double[] convert_BD2QQ(String lat, String lng) {
		return convert_BD2QQ(Double.parseDouble(lat), Double.parseDouble(lng));
	}

	public static LatLng convert_GPS2QQ(LatLng latLng) {
		double[] qq = convert_GPS2QQ(latLng.getLatitude(), latLng.getLongitude());
		return new LatLng(qq[0], qq[1]);
	}

	public static MyLatLng convert_GPS2QQ(MyLatLng latLng) {
		double[] qq = convert_GPS2QQ(latLng.getLatitude(), latLng.getLongitude());
		return new MyLatLng(qq[0], qq[1]);
	}

	public static MyLatLng convert_GPS2BD(MyLatLng latLng) {
		double[] bd = convert_GPS2BD(latLng.getLatitude(), latLng.getLongitude());
		return new MyLatLng(bd[0], bd[1]);
	}

	public static MyLatLng convert_BD2QQ(MyLatLng latLng) {
		double[] qq = convert_BD2QQ(latLng.getLatitude(), latLng.getLongitude());
		return new MyLatLng(qq[0], qq[1]);
	}

	public static MyLatLng convert_BD2GPS(MyLatLng latLng) {
		double[] qq = convert_BD2QQ(latLng.getLatitude(), latLng.getLongitude());
		double[] gps = convert_QQ2GPS(qq[0], qq[1]);
		return new MyLatLng(gps[0], gps[1]);
	}
}
