/*
 * Streams a file from the server into the public Downloads/cms folder on a new thread. While
 * reading it sends progress messages through the handler, then one final success or failure
 * message.
 */
package com.lantaza.cms.backstage.web;

import android.content.Context;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsynhttpFileDown {
	// 下载文件: GET path?FileName=<服务器文件名>, saved as LocalName in Downloads/cms;
	// progress what 5, success what 3 (saved path), failure what 4
	public void DownloadFile(final Context context, final String path, final String FileName,
			final String LocalName, final MyHandler myhandler00) {

		new Thread() {
			public void run() {
				try {
					// The server file name is the only query parameter; an existing local file
					// with the same name is overwritten.
					URL url = new URL(path + "?FileName=" + FileName);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					int code = conn.getResponseCode();
					if (code == 200) {
						// This is -1 when the server sends no Content-Length, and progress
						// reporting is then skipped.
						int length = conn.getContentLength();
						File file = FlieSever.downloadsCms(LocalName);
						InputStream is = conn.getInputStream();
						FileOutputStream fos = null;
						try {
							fos = new FileOutputStream(file);
							byte[] buffer = new byte[1024];
							int len;
							long total = 0;
							while ((len = is.read(buffer)) != -1) {
								fos.write(buffer, 0, len);
								total = total + len;
								// One message is sent per read, up to one per 1024 bytes. 2048 of
								// 10240 bytes gives 20%, computed in long.
								if (length > 0) {
									Message msgProgress = new Message();
									msgProgress.what = 5;
									msgProgress.obj = "下载进度:" + (total * 100 / length) + "%";
									myhandler00.sendMessage(msgProgress);
								}
							}
						} finally {
							// The nested finally blocks close the input, then the file, then
							// disconnect, each step running even if the one before throws.
							try {
								is.close();
							} finally {
								if (fos != null) {
									fos.close();
								}
								conn.disconnect();
							}
						}
						// Sent only after the file is closed, so the path it names holds the
						// complete download.
						Message msg = new Message();
						msg.what = 3;
						msg.obj = "已成功下载到\n" + file.getAbsolutePath();
						myhandler00.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.what = 4;
						msg.obj = "下载失败" + "\nE0001\n" + code;
						myhandler00.sendMessage(msg);
					}
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = 4;
					msg.obj = "下载失败\n" + e.getMessage();
					myhandler00.sendMessage(msg);
				}
			}
		}.start();
	}
}
