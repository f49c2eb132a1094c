// A stand-in for the Tencent map SDK, written from the project's callers; draws no map.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.TencentMapOptions;

/** An empty view that owns one TencentMap. */
public class MapView extends FrameLayout {
	private final TencentMap map = new TencentMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapView(Context context, TencentMapOptions options) {
		super(context);
	}

	public TencentMap getMap() {
		return map;
	}

	public Marker addMarker(MarkerOptions options) {
		return map.addMarker(options);
	}

	public void moveCamera(CameraUpdate update) {
		map.moveCamera(update);
	}
}
