// A stand-in for the Tencent map SDK, written from the project's callers; draws no map.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;

public final class CameraUpdate {
	final LatLng target;
	/** NaN keeps the map's zoom. */
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
