package com.lantaza.cms.backstage.web;

import android.content.Context;
import android.net.Uri;
import android.os.Message;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsynhttpFileUpload {
	// 上传文件: POST path?FileId=<id>&FileType=<后缀>, body = the file's bytes; the server keeps it as id.后缀
	public void FileUpload(final Context context, final String path, final String FileId, final String FileType,
			final Uri uri, final MyHandler myhandler00) {

		new Thread() {
			public void run() {
				Message msg = new Message();
				try {
					URL url = new URL(path + "?FileId=" + FileId + "&FileType=" + FileType);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.setRequestProperty("Content-type", "application/octet-stream");
					conn.setDoOutput(true);
					InputStream is = context.getContentResolver().openInputStream(uri);
					OutputStream os = conn.getOutputStream();
					byte[] buffer = new byte[1024];
					int len;
					while ((len = is.read(buffer)) != -1) {
						os.write(buffer, 0, len);
					}
					is.close();
					os.close();
					int code = conn.getResponseCode();
					if (code == 200) {
						msg.what = 1;
						msg.obj = new Asynhttpclient().InputStreamtoString(conn.getInputStream());
					} else {
						msg.what = 2;
						msg.obj = "请求失败" + "\nE0001\n" + code;
					}
				} catch (Exception e) {
					msg.what = 2;
					msg.obj = "上传失败\n" + e.getMessage();
				}
				myhandler00.sendMessage(msg);
			}
		}.start();
	}
}
