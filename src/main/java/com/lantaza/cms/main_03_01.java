package com.lantaza.cms;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/** A plain screen titled for its place; the screens below it only name their place. */
public class main_03_01 extends ActionBarActivity {
	protected String Place = "个人信息";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		setTitle(Place);
		((TextView) findViewById(R.id.plain_screen_00)).setText(Place);
	}
}
