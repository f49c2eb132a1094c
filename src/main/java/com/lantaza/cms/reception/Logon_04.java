/*
 * Update screen. It shows the new version, the current version and the change notes passed in the
 * intent. On tap it downloads cms.apk from the address base in SystemInfo[0] and writes the
 * handler's progress and completion text into logon_04_03.
 */
package com.lantaza.cms.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lantaza.cms.R;
import com.lantaza.cms.backstage.web.DownloadThread;
import com.lantaza.cms.backstage.web.MyHandler;

public class Logon_04 extends ActionBarActivity {
	String[] SystemInfo;
	TextView logon_04_00, logon_04_01, logon_04_02, logon_04_03;
	Button logon_04_Submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_04);
		Intent Intent00 = getIntent();
		// Only element 0 is read, as the prefix of the download address. The caller must pass an
		// array with at least one element, or the tap fails.
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		logon_04_00 = (TextView) findViewById(R.id.logon_04_00);//新版本
		logon_04_01 = (TextView) findViewById(R.id.logon_04_01);//当前版本
		logon_04_02 = (TextView) findViewById(R.id.logon_04_02);//更新内容
		logon_04_03 = (TextView) findViewById(R.id.logon_04_03);//下载进度
		logon_04_Submit = (Button) findViewById(R.id.logon_04_Submit);
		logon_04_00.setText("新版本:" + Intent00.getStringExtra("Version_now"));
		logon_04_01.setText("当前版本:" + Intent00.getStringExtra("Version_old"));
		logon_04_02.setText(Intent00.getStringExtra("UpgradeContent"));
	}

	// 下载更新
	public void onClick_Download(View view) {
		// Disabled first so a second tap can't start a second download. Nothing here enables it
		// again.
		logon_04_Submit.setEnabled(false);
		new DownloadThread().load(this, SystemInfo[0] + "cms.apk", new MyHandler() {
			@Override
			public void DownloadProgress(Object content) {
				super.DownloadProgress(content);
				// The handler's content is cast to String. Progress and success both overwrite the
				// same text view, so the last message shown stays.
				logon_04_03.setText((String) content);
			}

			@Override
			public void DownloadSuccess(Object content) {
				super.DownloadSuccess(content);
				logon_04_03.setText((String) content);
			}
		});
	}
}
