package com.lantaza.cms;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

public class main_03_03 extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		setTitle("我的");
		((TextView) findViewById(R.id.plain_screen_00)).setText("我的");
	}
}
