/*
 * Collects a follow-up text for the Machine_01 passed in the MaterialId extra, with an optional
 * urgent flag, and submits it as a Machine_02 through MySwitch.SetSwitch with code 4116. On
 * success it sets Change to true with result code Man_01_02 and finishes, so the caller can
 * reload. onCreate chooses the plain or teaching-mode layout before initialization binds views. In
 * teaching mode, Steps01 walks two steps driven by the Next button.
 */
package com.lantaza.cms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_01;
import com.lantaza.cms.myclass.Machine_02;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

public class manage_01_02 extends  ActionBarActivity {
	String[] UserInfo,SystemInfo;
	Machine_perm permission;
	/**
	 * Stays null unless the MaterialId extra is present; SubmitInteract reads its ids.
	 */
	Machine_01 machine_01 = null;

	EditText manage_01_02_01;
	CheckBox manage_01_02_Upgrade;
	LinearLayout manage_01_02_Save;
	TextView manage_01_02_00_title;

	boolean Change = false;// 判断父页面是否更新

	/**
	 * Back sets a Change result only if Change is true, then finishes; the method returns false
	 * for all keys.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent00 = new Intent(); 
			    Intent00.putExtra("Change",Change); 			
			    setResult(Machine_Teach_ID.Man_01_02, Intent00); 
			}
			finish();
		}
		return false;
	}
	
	Machine_Teach machine_teach;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include, teachingmode_Next;
	TextView teachingmode_msg,teachingmode_Next_Txt, teachingmode_hand;
	
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo"); // 接受登录编号
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo"); // 系统信息
		permission=(Machine_perm) Intent00.getSerializableExtra("permission");
		if (Intent00.getSerializableExtra("MaterialId")!=null) {
			machine_01 = (Machine_01) Intent00.getSerializableExtra("MaterialId");
		}
		
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);
		// In teaching mode, the manage_01_02 layout is nested in the teaching wrapper, so
		// initialization finds the same view ids either way.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_01_02, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.manage_01_02);
		}
		// Must run after setContentView, because it looks views up by id.
		initialization();
	}
	public void initialization(){
		try {
			manage_01_02_01 = (EditText) findViewById(R.id.manage_01_02_01);
			manage_01_02_Upgrade = (CheckBox) findViewById(R.id.manage_01_02_Upgrade);
			manage_01_02_00_title = (TextView) findViewById(R.id.manage_01_02_00_title);

			manage_01_02_Save = (LinearLayout) findViewById(R.id.manage_01_02_Save);
			manage_01_02_Save.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					SubmitInteract();
				};
			});
			// When SystemInfo[1] is the literal string "null", the title label is replaced with
			// "跟进内容".
			if (SystemInfo[1].equals("null")) {
				manage_01_02_00_title.setText("跟进内容");
			}
		} catch (Exception e) {
			Toast.makeText(manage_01_02.this, "异常:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Builds the follow-up text and submits it. An exactly empty field shows a toast and sends
	 * nothing; whitespace-only text is still sent.
	 */
	public void SubmitInteract() {
		String Upgrade = "";
		if (manage_01_02_Upgrade.isChecked()) {
			// Checked box prefixes the text, e.g. "abc" becomes "加急,abc".
			Upgrade = "加急,";
		}
		if (manage_01_02_01.getText().toString().equals("")) {
			Toast.makeText(manage_01_02.this, "请输入跟进内容", Toast.LENGTH_LONG)
					.show();
		} else {
			// Record is built from the literal "null" strings, machine_01's two ids, the entered
			// text, and UserInfo[0], UserInfo[2] and again UserInfo[0].
			Machine_02 machine_02 = new Machine_02(
					"null",
					machine_01.gett01000(),
					machine_01.gett01001(),
					Upgrade + manage_01_02_01.getText().toString(), UserInfo[0],
					UserInfo[2], "null", UserInfo[0]);
			MySwitch client = new MySwitch();
			client.SetSwitch(manage_01_02.this, machine_02,
					4116, SystemInfo, UserInfo,
					permission, new MyHandler() {
						// On success, a result with Change true is returned so the caller reloads,
						// and this screen closes.
						public void onSuccess(Object NewRecord) {
							super.onSuccess(NewRecord);
							Intent Intent = new Intent();
							Intent.putExtra("Change", true);
							setResult(Machine_Teach_ID.Man_01_02, Intent);
							finish();
						}

						// On failure the screen stays open with the text intact for another try.
						public void onFailure(Object exception) {
							super.onFailure(exception);
						}
					});
		}
	}

	/**
	 * Steps advance only when the teaching mode id equals Man_01_00.
	 */
	public void Steps_manage() {
		if (TeachingModeId == Machine_Teach_ID.Man_01_00) {
			Steps01();
		}
	}

	/**
	 * Step 0 points at the text field and fills it with "教学" when the animation ends; step 1
	 * points at the save button. Steps after 1 do nothing, and Stepsing blocks Next while an
	 * animation runs.
	 */
	public void Steps01() {
		try {
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0: {
					teachingmode_msg.setText("输入沟通内容");
					machine_teach.setViewAnimation(
							findViewById(R.id.manage_01_02_01), 1, true, 0, 0,
							false, new Machine_Teach_Handler() {

								@Override
								public void onSuccess(Object Object) {
									super.onSuccess(Object);
									manage_01_02_01.setText("教学");
									Stepsing = false;
									// Advancing only in the callback keeps the next tap on Next
									// from skipping a step that is still animating.
									Steps++;
								}
							});
				}
					break;
				case 1: {
					teachingmode_msg.setText("点击提交");
					machine_teach.setViewAnimation(
							findViewById(R.id.manage_01_02_Save), -1, true, 0,
							0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object Object) {
									super.onSuccess(Object);
									Stepsing = false;
									Steps++;
								}
							});
				}
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			Toast.makeText(manage_01_02.this, "异常:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}
}
