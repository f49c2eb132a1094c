/*
 * Teaching-mode menu in which each of four tiles starts the management screen manage_main in a
 * different teaching mode. The user and system string arrays received in this activity's intent
 * are kept in fields and copied into every launch. Each launch also carries the serializable
 * "permission" extra, reread from this activity's intent at click time, and only the
 * TeachingModeId differs between tiles.
 */
package com.lantaza.cms.backstage.teach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.lantaza.cms.R;
import com.lantaza.cms.manage_main;

public class Teaching_Main extends ActionBarActivity {
	LinearLayout teachingmode_main_01, teachingmode_main_02, teachingmode_main_03, teachingmode_main_04;
	/**
	 * Either array may be null if the launching intent lacked that extra; it is forwarded as it
	 * is.
	 */
	String[] UserInfo,SystemInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teachingmode_main);
		
		// Read once here; the click handlers reuse these fields instead of rereading the intent.
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		
		teachingmode_main_01 = (LinearLayout) findViewById(R.id.teachingmode_main_01);
		teachingmode_main_02 = (LinearLayout) findViewById(R.id.teachingmode_main_02);
		teachingmode_main_03 = (LinearLayout) findViewById(R.id.teachingmode_main_03);
		teachingmode_main_04 = (LinearLayout) findViewById(R.id.teachingmode_main_04);

		teachingmode_main_01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(Teaching_Main.this, manage_main.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				// Tile 1 passes module 00 page 00, id 1000; tiles 2 to 4 pass 1010, 1020 and 1070.
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.Man_00_00);
				// getIntent() here is this activity's own intent, so the permission extra it
				// arrived with is handed on.
				Intent00.putExtra("permission", getIntent().getSerializableExtra("permission"));
				
				// This uses startActivity rather than startActivityForResult, so no result code
				// comes back to this menu.
				startActivity(Intent00);
			}
		});
		teachingmode_main_02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(Teaching_Main.this, manage_main.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.Man_01_00);
				Intent00.putExtra("permission", getIntent().getSerializableExtra("permission"));
				
				startActivity(Intent00);
			}
		});
		teachingmode_main_03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(Teaching_Main.this, manage_main.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.Man_02_00);
				Intent00.putExtra("permission", getIntent().getSerializableExtra("permission"));
				
				startActivity(Intent00);
			}
		});
		teachingmode_main_04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(Teaching_Main.this, manage_main.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.Man_07_00);
				Intent00.putExtra("permission", getIntent().getSerializableExtra("permission"));
				
				startActivity(Intent00);
			}
		});
	}
}
