// A stand-in for the Tencent map SDK, written from the project's callers; draws no map.
package com.tencent.mapsdk.raster.model;

import java.util.ArrayList;
import java.util.List;

/** A line on a map; remove() takes it off the map's list of polylines. */
public final class Polyline {
	private final List<Polyline> mapPolylines;
	public List<LatLng> points;
	public int color;
	public final int width;

	public Polyline(PolylineOptions options, List<Polyline> mapPolylines) {
		this.mapPolylines = mapPolylines;
		points = new ArrayList<LatLng>(options.points);
		color = options.color;
		width = options.width;
	}

	public void setPoints(List<LatLng> points) {
		this.points = new ArrayList<LatLng>(points);
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void remove() {
		mapPolylines.remove(this);
	}
}
