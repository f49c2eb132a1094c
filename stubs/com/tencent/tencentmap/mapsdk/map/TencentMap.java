// A stand-in for the Tencent map SDK, written from the project's callers; draws no map.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.Polyline;
import com.tencent.mapsdk.raster.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps the overlays, camera and listeners it is given. */
public class TencentMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng latLng);
	}

	public final List<Marker> markers = new ArrayList<Marker>();
	public final List<Polyline> polylines = new ArrayList<Polyline>();
	public LatLng cameraTarget;
	public float cameraZoom = 10f;
	public boolean trafficEnabled;
	public OnMarkerClickListener onMarkerClickListener;
	public OnInfoWindowClickListener onInfoWindowClickListener;
	public OnMapLongClickListener onMapLongClickListener;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, markers);
		markers.add(marker);
		return marker;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline polyline = new Polyline(options, polylines);
		polylines.add(polyline);
		return polyline;
	}

	public void removeOverlay(Marker marker) {
		marker.remove();
	}

	public void clearAllOverlays() {
		markers.clear();
		polylines.clear();
	}

	public void moveCamera(CameraUpdate update) {
		cameraTarget = update.target;
		if (!Float.isNaN(update.zoom)) {
			cameraZoom = update.zoom;
		}
	}

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
	}

	/**
	 * The three listeners are only stored: this stub never calls them, while the SDK's map calls
	 * them when the user taps or long-presses.
	 */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		onMarkerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		onMapLongClickListener = listener;
	}
}
