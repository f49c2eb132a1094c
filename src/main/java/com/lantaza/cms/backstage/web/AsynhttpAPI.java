package com.lantaza.cms.backstage.web;

import android.os.Message;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsynhttpAPI {
	// GET of the whole url built by the caller (map web services); the reply body goes to onSuccess
	public void GetInfo(final String path, final MyHandler myhandler00) {

		new Thread() {
			public void run() {
				Message msg = new Message();
				try {
					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.setRequestProperty("Accept-Charset", "UTF-8");
					reply(conn, msg);
				} catch (Exception e) {
					msg.what = 2;
					msg.obj = "连接超时";
				}
				myhandler00.sendMessage(msg);
			}
		}.start();
	}

	// 应答 200: 内容交给 onSuccess (what 1); 其他: 请求失败 (what 2)
	static void reply(HttpURLConnection conn, Message msg) throws IOException {
		int code = conn.getResponseCode();
		if (code == 200) {
			msg.what = 1;
			msg.obj = new Asynhttpclient().InputStreamtoString(conn.getInputStream());
			if (msg.obj == null) {
				msg.what = 2;
				msg.obj = "请求失败\nE0000";
			}
		} else {
			msg.what = 2;
			msg.obj = "请求失败" + "\nE0001\n" + code;
		}
	}
}
