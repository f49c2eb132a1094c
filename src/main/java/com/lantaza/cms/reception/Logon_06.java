package com.lantaza.cms.reception;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.lantaza.cms.R;

public class Logon_06 extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		setTitle("下载");
		((TextView) findViewById(R.id.plain_screen_00)).setText("下载");
	}
}
