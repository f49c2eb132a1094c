/*
 * Uploads the bytes behind a content Uri as a raw POST body on a new thread and sends the handler
 * exactly one message with the outcome.
 */
package com.lantaza.cms.backstage.web;

import android.content.Context;
import android.net.Uri;
import android.os.Message;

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
					// copy closes both streams, which finishes the body before AsynhttpAPI.reply
					// reads the status: 200 gives what 1 with the reply text, and any other code
					// gives what 2.
					FlieSever.copy(context.getContentResolver().openInputStream(uri), conn.getOutputStream());
					AsynhttpAPI.reply(conn, msg);
				} catch (Exception e) {
					// This also covers failures to open the Uri or to connect.
					msg.what = 2;
					msg.obj = "上传失败\n" + e.getMessage();
				}
				myhandler00.sendMessage(msg);
			}
		}.start();
	}
}
