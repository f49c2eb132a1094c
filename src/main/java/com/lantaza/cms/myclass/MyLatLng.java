package com.lantaza.cms.myclass;

import com.tencent.mapsdk.raster.model.LatLng;

import java.io.Serializable;

/**
 * A point as latitude and longitude. The text form "latitude,longitude" is the form the tables
 * store and read back.
 */
public class MyLatLng implements Serializable {
	private double latitude;
	private double longitude;

	public MyLatLng() {
	}

	public MyLatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	// 腾讯地图的点(不转换坐标)
	public LatLng getQQLatLng() {
		return new LatLng(latitude, longitude);
	}

	@Override
	public String toString() {
		return latitude + "," + longitude;
	}
}
