/*
 * Posts form parameters to a server page on a new thread and sends the handler one message: what 1
 * with the reply text, or what 2 with an error text. The URL is path plus Extension(), which
 * subclasses such as AsynAshxClient override. AsynhttpAPI reuses InputStreamtoString to read its
 * replies.
 */
package com.lantaza.cms.backstage.web;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Asynhttpclient {
	public void GetInfo(final String path, final StringBuilder parameters, final MyHandler myhandler00) {

		new Thread() {

			// A field of the anonymous thread, sent by the success and failure paths; the catch
			// block builds its own message.
			Message msg = new Message();

			public void run() {
				try {
					URL url = new URL(path + Extension());
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					// 500000 ms, far longer than the 30-second limits of the other request
					// classes.
					conn.setConnectTimeout(500000);
					conn.setReadTimeout(500000);
					conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
					conn.setRequestProperty("User-Agent",
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) "+
							"AppleWebKit/537.36 (KHTML, like Gecko) "+
							"Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763");
					conn.setDoOutput(true);
					conn.connect();
					
					// Request token derived from the current hour and a random number
					Date date = new Date(System.currentTimeMillis());
					SimpleDateFormat SimpleDateFormat00= new SimpleDateFormat("yyyyMMddHH");
					// The yyyyMMddHH stamp has ten digits and is parsed as an int, then multiplied
					// by 13. The token is (random * 5468 + 585) times that, with random in
					// 0..9998.
					long NowKey = Integer.valueOf(SimpleDateFormat00.format(date).toString());
					long Excesses = 5468;
					long remainder = 585;
					NowKey = (NowKey * 13);
					Random rd= new Random();
					long random = rd.nextInt(9999);
					long encryption = ((random*Excesses) + remainder)* NowKey;
					OutputStream os = conn.getOutputStream();
					// This appends to the caller's StringBuilder, so reusing one builder across
					// calls accumulates cid parameters.
					parameters.append("&cid=" + encryption);
					os.write(parameters.toString().getBytes());
					int code = conn.getResponseCode();

					if (code == 200) {

						InputStream is = conn.getInputStream();
						String str = InputStreamtoString(is);
						// A body that is the literal text "null" counts as a failure, and so does
						// an unreadable body.
						if(str != null && !"null".equals(str))
						{
							msg.what = 1;
							msg.obj = str;
							myhandler00.sendMessage(msg);
						}
						else
						{
							msg.what = 2;
							msg.obj = "请求失败\nE0000";
							myhandler00.sendMessage(msg);
						}
					} 
					else
					{
						msg.what = 2;
						msg.obj = "请求失败" + "\nE0001\n" + code;
						myhandler00.sendMessage(msg);
					}
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = "连接超时";
					myhandler00.sendMessage(msg);
				}
			}
		}.start();
	}

	/** The handler type the request is posted to. */
	String Extension() {
		return ".aspx?";
	}

	public String InputStreamtoString(InputStream is)
	{
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			is.close();
			baos.close();
			byte[] result = baos.toByteArray();
			// Re-decode with the charset named in the content, if any
			String str = new String(result);
			// The bytes are first decoded with the platform charset. A lower-case charset name
			// found anywhere in the text, checked in this order, triggers a second decode; the
			// match is case-sensitive.
			if (str.contains("utf-8")) {
				str = new String(result, "utf-8");
			} else if (str.contains("gb2312")) {
				str = new String(result, "gb2312");
			} else if (str.contains("iso-8859-1")) {
				str = new String(result, "iso-8859-1");
			} else if (str.contains("big5")) {
				str = new String(result, "big5");
			} else if (str.contains("euc-kr")) {
				str = new String(result, "euc-kr");
			}
			return str;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}
}
