/*
 * Shows CallModule as the title and heading, then posts the typed text together with the user's
 * account, name and email to SystemInfo[0]+"dsms". A reply of exactly 成功 confirms and closes the
 * screen. Any other reply, or a failed request, shows 提交失败 and keeps the text so it can be sent
 * again.
 */
package com.lantaza.cms;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.MyHandler;

/**
 * Sends the request named by CallModule (帮助, 建议与反馈, 注销账号, 功能定制) as feedback (SentFeed).
 */
public class main_03_05 extends ActionBarActivity {
	String[] UserInfo, SystemInfo;
	String CallModule;
	TextView main_03_05_00;//标题
	EditText main_03_05_01;//内容

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_05);
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		CallModule = Intent00.getStringExtra("CallModule");
		setTitle(CallModule);
		main_03_05_00 = (TextView) findViewById(R.id.main_03_05_00);
		main_03_05_01 = (EditText) findViewById(R.id.main_03_05_01);
		main_03_05_00.setText(CallModule);
	}

	// 提交
	public void onClick_Submit(View view) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder str = new StringBuilder();
		str.append("DataType=").append("SentFeed");
		// Uri.encode escapes the whole content, including & and =, so it cannot split the form
		// parameters. UserInfo[0], [2] and [3] are read as account, name and email.
		str.append("&FeedContent=").append(Uri.encode("《客户管理》" + CallModule + ":" + main_03_05_01.getText().toString() + "，"
				+ "用户账号:" + UserInfo[0] + "，" + "姓名:" + UserInfo[2] + "，" + "邮箱:" + UserInfo[3]));
		client.GetInfo(SystemInfo[0] + "dsms", str, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				if (((String) content).equals("成功")) {
					Toast.makeText(main_03_05.this, "您提交的" + CallModule + "我们已收到了", Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(main_03_05.this, "提交失败", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				Toast.makeText(main_03_05.this, "提交失败", Toast.LENGTH_LONG).show();
			}
		});
	}
}
