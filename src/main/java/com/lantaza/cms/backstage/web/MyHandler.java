/*
 * Turns Message.what codes into callbacks, each given msg.obj: 1 success, 2 failure, 3 download
 * success, 4 download failure, 5 download progress; other codes do nothing. Callers subclass it
 * and override only the hooks they need, as the anonymous handlers in the screens do.
 */
package com.lantaza.cms.backstage.web;

import android.os.Handler;
import android.os.Message;

public class MyHandler extends Handler implements Runnable{
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Object content = msg.obj;
		switch (msg.what) {
		case 1:
			onSuccess(content);
			break;
		case 2:
			onFailure(content);
			break;
		case 3:
			DownloadSuccess(content);
			break;
		case 4:
			DownloadFailure(content);
			break;
		case 5:
			DownloadProgress(content);
			break;

		}
	}
	
	@Override
	public void run() {}

	public void onSuccess(Object content) {}

	public void onFailure(Object content) {}

	public void DownloadSuccess(Object content) {}

	public void DownloadFailure(Object content) {}

	public void DownloadProgress(Object content) {}
}
