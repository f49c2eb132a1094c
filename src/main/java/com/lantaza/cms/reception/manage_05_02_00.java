package com.lantaza.cms.reception;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.lantaza.cms.R;

public class manage_05_02_00 extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		setTitle("任务详情");
		((TextView) findViewById(R.id.plain_screen_00)).setText("任务详情");
	}
}
