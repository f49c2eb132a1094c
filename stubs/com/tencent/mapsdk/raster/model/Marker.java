// A stand-in for the Tencent map SDK, written from the project's callers; draws no map.
package com.tencent.mapsdk.raster.model;

import java.util.List;

/** A marker on a map; remove() takes it off the map's list of markers. */
public final class Marker {
	private final List<Marker> mapMarkers;
	private LatLng position;
	private String title;
	private final String snippet;
	private final Object tag;
	public final BitmapDescriptor icon;
	public float rotation;
	public boolean visible = true;
	private boolean infoWindowShown;

	public Marker(MarkerOptions options, List<Marker> mapMarkers) {
		this.mapMarkers = mapMarkers;
		position = options.position;
		title = options.title;
		snippet = options.snippet;
		tag = options.tag;
		icon = options.icon;
		rotation = options.rotation;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSnippet() {
		return snippet;
	}

	public Object getTag() {
		return tag;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void remove() {
		mapMarkers.remove(this);
	}
}
