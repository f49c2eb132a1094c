// A stand-in for the Tencent map SDK, written from the project's callers; draws no map.
package com.tencent.mapsdk.raster.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
	final List<LatLng> points = new ArrayList<LatLng>();
	int color, width, zIndex, arrowGap;

	public PolylineOptions addAll(List<LatLng> points) {
		this.points.addAll(points);
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions width(int width) {
		this.width = width;
		return this;
	}

	public PolylineOptions zIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public PolylineOptions arrowGap(int arrowGap) {
		this.arrowGap = arrowGap;
		return this;
	}
}
