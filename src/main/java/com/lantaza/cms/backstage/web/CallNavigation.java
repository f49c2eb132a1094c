/*
 * Opens an installed map app with driving directions to a stored coordinate, using that app's URI
 * scheme and restricting the intent to its package.
 */
package com.lantaza.cms.backstage.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lantaza.cms.myclass.MyLatLng;

public class CallNavigation {
	Context context;

	public CallNavigation(Context context) {
		this.context = context;
	}

	// 调用地图导航: LatLng "纬度,经度", Name 目的地名称, MapType 1 百度 2 高德 3 腾讯;
	// IsGPS: the coordinate is GPS as stored and is converted to the map's own coordinates
	public void CallNavigationStart(String LatLng, String Name, int MapType, boolean IsGPS) {
		try {
			// LatLng must be "latitude,longitude"; a malformed value throws and ends in the toast
			// below.
			String[] str = LatLng.split(",");
			MyLatLng Mylocat = new MyLatLng(Double.parseDouble(str[0]), Double.parseDouble(str[1]));
			String uri;
			String packagename;
			// 1 uses Baidu coordinates. Every other value uses the QQ conversion, with 2 opening
			// Amap and any remaining value, 0 or 3 alike, opening Tencent.
			if (MapType == 1) {
				if (IsGPS) {
					Mylocat = GpsGoBDQQ.convert_GPS2BD(Mylocat);
				}
				packagename = "com.baidu.BaiduMap";
				// Name is URI-encoded so spaces and Chinese text survive in the query.
				uri = "baidumap://map/direction?destination=latlng:" + Mylocat.getLatitude() + "," + Mylocat.getLongitude()
						+ "|name:" + Uri.encode(Name) + "&coord_type=bd09ll&mode=driving&src=andr.lantaza.cms";
			} else if (MapType == 2) {
				if (IsGPS) {
					Mylocat = GpsGoBDQQ.convert_GPS2QQ(Mylocat);
				}
				packagename = "com.autonavi.minimap";
				uri = "amapuri://route/plan/?sourceApplication=cms&dlat=" + Mylocat.getLatitude() + "&dlon="
						+ Mylocat.getLongitude() + "&dname=" + Uri.encode(Name) + "&dev=0&t=0";
			} else {
				if (IsGPS) {
					Mylocat = GpsGoBDQQ.convert_GPS2QQ(Mylocat);
				}
				packagename = "com.tencent.map";
				uri = "qqmap://map/routeplan?type=drive&from=" + Uri.encode("我的位置") + "&fromcoord=CurrentLocation&to="
						+ Uri.encode(Name) + "&tocoord=" + Mylocat.getLatitude() + "," + Mylocat.getLongitude()
						+ "&referer=YOUR_API_KEY";
			}
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			// With a fixed package, a missing app makes startActivity throw
			// ActivityNotFoundException, which is caught and shown as a toast.
			intent.setPackage(packagename);
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, "打开地图失败\n" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
