package com.lantaza.cms.backstage.web;

import android.os.Message;

import com.tencent.mapsdk.raster.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class Asyn_baiduditu_Api_Httpclient {
	// 路线规划: 第一个点为起点, 最后一个点为终点, 其余为途径点(百度坐标); 应答(JSON)交给onSuccess
	public void GetInfo(final List<LatLng> points, final String walktype,
			final MyHandler myhandler00) {

		new Thread() {
			public void run() {
				Message msg = new Message();
				try {
					LatLng from = points.get(0);
					LatLng to = points.get(points.size() - 1);
					String path = "https://api.map.baidu.com/direction/v2/" + walktype;
					path = path + "?origin=" + from.getLatitude() + "," + from.getLongitude();
					path = path + "&destination=" + to.getLatitude() + "," + to.getLongitude();
					if (points.size() > 2) {
						String waypoints = "";
						for (int i = 1; i < points.size() - 1; i++) {
							if (i > 1) {
								waypoints = waypoints + "|";
							}
							waypoints = waypoints + points.get(i).getLatitude() + "," + points.get(i).getLongitude();
						}
						path = path + "&waypoints=" + URLEncoder.encode(waypoints, "UTF-8");
					}
					path = path + "&ak=YOUR_API_KEY";
					StringBuffer result = new StringBuffer("");
					URL realUrl = new URL(path);
					HttpURLConnection httpConn = (HttpURLConnection) realUrl.openConnection();
					httpConn.setRequestMethod("GET");
					httpConn.setConnectTimeout(30000);
					httpConn.setReadTimeout(30000);
					httpConn.setRequestProperty("Accept-Charset", "UTF-8");
					httpConn.setRequestProperty("Accept", "*/*");
					BufferedReader in = new BufferedReader(
							new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
					String line;
					while ((line = in.readLine()) != null) {
						result.append(line);
					}
					in.close();
					msg.what = 1;
					msg.obj = result.toString();
				} catch (Exception e) {
					msg.what = 2;
					msg.obj = "请求失败\nE0002" + e.getMessage();
				}
				myhandler00.sendMessage(msg);
			}
		}.start();
	}

}
