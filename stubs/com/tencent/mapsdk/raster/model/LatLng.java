// A stand-in for the Tencent map SDK, written from the project's callers; draws no map.
package com.tencent.mapsdk.raster.model;

public final class LatLng {
	private final double latitude;
	private final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
