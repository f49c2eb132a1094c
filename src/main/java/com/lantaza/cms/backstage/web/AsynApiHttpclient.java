/*
 * Requests a route between two coordinates from the Tencent map direction web service on a
 * background thread, and reports the result through the supplied MyHandler. GetInfo builds the
 * query URL from the travel mode and reads the JSONP response into one string. It then cuts one
 * bracketed segment out of that string and sends it as message 1. Any failure, including a
 * response with too few segments, becomes message 2 carrying the exception text.
 */
package com.lantaza.cms.backstage.web;

import android.os.Message;

import com.tencent.mapsdk.raster.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsynApiHttpclient {
	public void GetInfo(final LatLng from, final LatLng to, final String walktype,
			final MyHandler myhandler00) {

		new Thread() {
			public void run() {
				try {
					String path = "https://apis.map.qq.com/ws/direction/v1/" + walktype + "/";
					path = path + "?from=" + from.getLatitude() + "," + from.getLongitude();
					path = path + "&to=" + to.getLatitude() + "," + to.getLongitude();
					path = path + "&output=jsonp&callback=cb";
					path = path +"&policy=AVOID_HIGHWAY,LEAST_TIME";
					path = path + "&key=YOUR_API_KEY";
					StringBuffer result = new StringBuffer("");
					URL realUrl = new URL(path);
					HttpURLConnection httpConn = (HttpURLConnection) realUrl.openConnection();
					httpConn.setRequestMethod("GET");
					httpConn.setConnectTimeout(30000);
					httpConn.setReadTimeout(30000);
					httpConn.setRequestProperty("Accept-Charset", "UTF-8");
					httpConn.setRequestProperty("Connection", "keep-alive");
					httpConn.setRequestProperty("Content-Type", "text/javascript");
					httpConn.setRequestProperty("Accept", "*/*");
					try {
						BufferedReader in = new BufferedReader(
								new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
						try {
							String line;
							while ((line = in.readLine()) != null) {
								result.append(line);
							}
						} finally {
							in.close();
						}
					} finally {
						httpConn.disconnect();
					}
					// Strip the JSONP wrapper and JSON punctuation, then take the third "[" segment
					String[] str01 = result.toString().replace(")", "").replace("(", "").replace("}", "").replace("{", "").replace("\"", "").split("\\[");

					// Example: "a[b[c],steps:d" splits into "a", "b" and "c],steps:d", and this
					// line turns the last into "cd". A response with fewer than two "[" throws
					// here and is reported as message 2.
					str01[2]  = str01[2].replace("],steps:", "");
					Message msg = new Message();
					msg.what = 1;
					msg.obj = str01[2];
					myhandler00.sendMessage(msg);
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = "请求失败\nE0002" + e.getMessage();
					myhandler00.sendMessage(msg);
				}
			}
		}.start();
	}

}
