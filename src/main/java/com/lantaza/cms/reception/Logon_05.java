package com.lantaza.cms.reception;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.lantaza.cms.R;

public class Logon_05 extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		setTitle("用户协议");
		((TextView) findViewById(R.id.plain_screen_00)).setText("用户协议");
	}
}
