package com.lantaza.cms.backstage.web;

import android.os.Handler;
import android.os.Message;

public class MyHandler extends Handler implements Runnable{
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Object cent;
		cent = msg.obj;
		switch (msg.what) {
		case 1:
			onSuccess(cent);
			break;
		case 2:
			onFailure(cent);
			break;
		case 3:
			DownloadSuccess(cent);
			break;
		case 4:
			DownloadFailure(cent);
			break;
		case 5:
			DownloadProgress(cent);
			break;

		}
	}
	
	@Override
	public void run() {}

	public void onSuccess(Object cent) {}

	public void onFailure(Object cent) {}

	public void DownloadSuccess(Object cent) {}

	public void DownloadFailure(Object cent) {}

	public void DownloadProgress(Object cent) {}
}
