package com.lantaza.cms.backstage.web;

import android.os.Message;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

// The same request as Asynhttpclient, posted to an .ashx handler (e.g. CmsDataDown)
public class AsynAshxClient extends Asynhttpclient {
	@Override
	public void GetInfo(final String path, final StringBuilder parameters, final MyHandler myhandler00) {

		new Thread() {

			Message msg = new Message();

			public void run() {
				try {
					URL url = new URL(path + ".ashx?");
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					conn.setConnectTimeout(500000);
					conn.setReadTimeout(500000);
					conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
					conn.setDoOutput(true);
					conn.connect();

					// Request token derived from the current hour and a random number
					SimpleDateFormat SimpleDateFormat00= new SimpleDateFormat("yyyyMMddHH");
					long NowKey = Integer.valueOf(SimpleDateFormat00.format(new Date()));
					long encryption = ((new Random().nextInt(9999)*5468L) + 585)* (NowKey * 13);
					OutputStream os = conn.getOutputStream();
					parameters.append("&cid=" + encryption);
					os.write(parameters.toString().getBytes());
					int code = conn.getResponseCode();

					if (code == 200) {
						InputStream is = conn.getInputStream();
						String str = InputStreamtoString(is);
						if(!"null".equals(str))
						{
							msg.what = 1;
							msg.obj = str;
						}
						else
						{
							msg.what = 2;
							msg.obj = "请求失败\nE0000";
						}
					}
					else
					{
						msg.what = 2;
						msg.obj = "请求失败" + "\nE0001\n" + code;
					}
					myhandler00.sendMessage(msg);
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = "连接超时";
					myhandler00.sendMessage(msg);
				}
			}
		}.start();
	}
}
