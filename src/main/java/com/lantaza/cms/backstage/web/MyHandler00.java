package com.lantaza.cms.backstage.web;

import android.os.Handler;
import android.os.Message;

public class MyHandler00 extends Handler implements Runnable{
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Object cent;
		cent = msg.obj;
		switch (msg.what) {
		case 1:
			onSuccess(cent);
			break;
		

		}
	}
	
	@Override
	public void run() {}

	public void onSuccess(Object cent) {}
}
