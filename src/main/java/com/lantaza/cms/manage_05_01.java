/*
 * Edits a single Machine_06 record: its name, its enabled flag, and a fourth field that is carried
 * through unchanged. With a MaterialId extra it loads the record and may show Delete, depending on
 * permission; without one, Delete is collapsed and Save creates a new record. Submit saves through
 * MySwitch, sets Change, adopts a returned id and reloads. Delete asks for confirmation, then
 * finishes with Change true. The back key and the last tutorial step return Change under result
 * code Man_05_01, which the list screen checks.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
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
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_06;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

public class manage_05_01 extends ActionBarActivity {
	String[] SystemInfo;// 系统需要的数据集合
	String[] UserInfo;// 登录用户的信息
	/**
	 * The field shares its type's name, so inside this class Machine_06 means the loaded record,
	 * or null before a load.
	 */
	Machine_06 Machine_06 = null;
	EditText manage_05_01_01;
	CheckBox manage_05_01_02;// 状态
	boolean Change = false;
	/**
	 * Holds the record id. The literal "null" marks a new record. After a load it becomes "" if
	 * the server sent "null", and Delete then refuses to send.
	 */
	String manage_05_01_00 = "null";
	/**
	 * Filled from the loaded record and sent back unchanged on save; a new record sends "null".
	 */
	String manage_05_01_03 = "null";
	LinearLayout manage_05_01_Save;
	LinearLayout manage_05_01_Delete;
	// 新手教学用
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	Machine_Teach machine_teach;
	// 新手教学用END
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// Hard physical key return
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				// Man_05_01 is the result code manage_05_00 requires before it reloads.
				setResult(Machine_Teach_ID.Man_05_01, Intent00);
			}
			finish();
		}
		return false;
	}
	Machine_perm permission;// 权限
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = (Machine_perm) Intent00.getSerializableExtra("permission");
		if (Intent00.getStringExtra("MaterialId") != null) {
			manage_05_01_00 = Intent00.getStringExtra("MaterialId");
		}
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);

		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_05_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(manage_05_01.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		} else
			setContentView(R.layout.manage_05_01);

		initialization();
		// With an id, the record is fetched; otherwise Delete is both hidden and shrunk to zero
		// size so it takes no room in the bar.
		if (!manage_05_01_00.equals("null")) {
			GetList();
		} else {
			manage_05_01_Delete.setVisibility(View.INVISIBLE);
			manage_05_01_Delete.setLayoutParams(params00);
		}
	}
	/**
	 * params00 collapses a view to zero size; params01, filled in initialization, restores a 60 by
	 * 30 dp button with a 10 dp right margin, vertically centered.
	 */
	LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
	LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);

	public void initialization() {
		try {
			params00.height = 0;
			params00.width = 0;
			params00.weight = 0;
			params01.gravity = Gravity.CENTER_VERTICAL;
			// dip2px turns these dp sizes into pixels for this screen, so the layout params must
			// be filled after the activity has a context.
			params01.width = FlieSever.dip2px(manage_05_01.this, 60);
			params01.height = FlieSever.dip2px(manage_05_01.this, 30);
			params01.rightMargin = FlieSever.dip2px(manage_05_01.this, 10);
			manage_05_01_01 = (EditText) findViewById(R.id.manage_05_01_01);
			manage_05_01_02 = (CheckBox) findViewById(R.id.manage_05_01_02);
			manage_05_01_Save = (LinearLayout) findViewById(R.id.manage_05_01_Save);
			manage_05_01_Delete = (LinearLayout) findViewById(R.id.manage_05_01_Delete);
			manage_05_01_Save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Submit();
				}
			});
			manage_05_01_Delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					AlertDialog.Builder builder = new AlertDialog.Builder(manage_05_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除吗？");
					// Only the positive button deletes; the negative button has no listener and
					// just closes the dialog.
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Delete();
						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();
				}
			});
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	private void GetList() {// 执行搜索并显示在列表上
		MySwitch client = new MySwitch();
		client.SetSwitch(manage_05_01.this, manage_05_01_00, 20497, SystemInfo, UserInfo, permission, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Machine_06 = (Machine_06) content;
				if (Machine_06 != null) {
					// Every field maps the server text "null" to an empty value.
					manage_05_01_00 = Machine_06.gett06000().equals("null") ? "" : Machine_06.gett06000();
					manage_05_01_01.setText(Machine_06.gett06001().equals("null") ? "" : Machine_06.gett06001());
					// An empty or "null" flag leaves the box unchecked.
					manage_05_01_02.setChecked(Boolean.parseBoolean(Machine_06.gett06002().equals("null") ? "false" : Machine_06.gett06002()));
					manage_05_01_03 = Machine_06.gett06003().equals("null") ? "" : Machine_06.gett06003();
					// Delete is restored to full size before the permission checks, so a reload
					// after a save can still collapse it again.
					manage_05_01_Delete.setLayoutParams(params01);
					manage_05_01_Delete.setVisibility(View.VISIBLE);
					manage_05_01_Delete.setGravity(Gravity.CENTER);
					manage_05_01_Delete.setClickable(true);
					manage_05_01_Delete.setOrientation(LinearLayout.HORIZONTAL);
					// Only the first permission detail is checked. Save stays unless it has
					// visibility 1 and modify 1. The check runs only after a load, so create mode
					// keeps Save.
					if (!(permission.getPermdetails().get(0).getVisibility() == 1 && permission.getPermdetails().get(0).getModify() == 1)) {
						manage_05_01_Save.setVisibility(View.INVISIBLE);
						manage_05_01_Save.setLayoutParams(params00);
					}
					if (!(permission.getPermdetails().get(0).getVisibility() == 1 && permission.getPermdetails().get(0).getDelete() == 1)) {
						manage_05_01_Delete.setVisibility(View.INVISIBLE);
						manage_05_01_Delete.setLayoutParams(params00);
					}

				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
			}
		});
	}
	public void Submit() {
		boolean flags = true;
		// Only a fully empty name is refused; a name of spaces passes.
		if (manage_05_01_01.getText().toString().equals("")) {
			Toast.makeText(this, "名称不能为空", Toast.LENGTH_LONG).show();
			flags = false;
		}
		if (flags) {
			// isChecked() + "" gives "true" or "false", the same text GetList and the list screen
			// parse back.
			Machine_06 temp = new Machine_06(manage_05_01_00, manage_05_01_01.getText().toString(), manage_05_01_02.isChecked() + "", manage_05_01_03);
			MySwitch client = new MySwitch();
			client.SetSwitch(manage_05_01.this, temp, 20498, SystemInfo, UserInfo, permission, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					Change = true;
					String Str = (String) content;
					// A reply of 成功 means an existing record was updated. Any other text is taken
					// as the id of a new record, so the GetList that follows loads it and brings
					// up Delete.
					if (!Str.equals("成功")) {
						manage_05_01_00 = Str;
					}
					GetList();
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
				}
			});
		}
	}
	public void Delete() {
		try {
			// Without a usable id nothing is sent. Any exception in this method is swallowed
			// without notice.
			if (!manage_05_01_00.equals("") && !manage_05_01_00.equals("null")) {
				MySwitch client = new MySwitch();
				client.SetSwitch(manage_05_01.this, manage_05_01_00, 20499, SystemInfo, UserInfo, permission, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						Intent Intent00 = new Intent();
						Intent00.putExtra("Change", true);
						// The result is set here directly, so the list reloads even though the
						// Change field itself is never set on this path.
						setResult(Machine_Teach_ID.Man_05_01, Intent00);
						finish();
					}
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
			}
		} catch (Exception e) {

		}

	}
	int TeachingModeId = 0;
	int Steps = 0;
	boolean Stepsing = false;

	public void Steps_manage() {
		// The check uses Man_05_00, the tutorial id forwarded from the list screen, not this
		// screen's own id.
		if (TeachingModeId == Machine_Teach_ID.Man_05_00) {
			Steps01();
		}
	}
	/**
	 * Steps rises only in the animation handlers, so Next is ignored until each animation ends.
	 * The steps fill the name with 教学, point at the checkbox and then at Save. None of them calls
	 * Submit, so the Change returned at step 3 is true only if the user really saved.
	 */
	public void Steps01() {
		try {
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("输入属性名称");
					machine_teach.setViewAnimation(findViewById(R.id.manage_05_01_01), 1, true, 0, 0, false, new Machine_Teach_Handler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_05_01_01.setText("教学");
							Stepsing = false;
							Steps++;
						}
					});
					break;
				case 1:
					teachingmode_msg.setText("启用");
					machine_teach.setViewAnimation(findViewById(R.id.manage_05_01_02), -1, true, 0, 0, false, new Machine_Teach_Handler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps++;
						}
					});
					break;
				case 2:
					teachingmode_msg.setText("点击保存");
					machine_teach.setViewAnimation(findViewById(R.id.manage_05_01_Save), -1, true, 0, 0, false, new Machine_Teach_Handler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							teachingmode_msg.setText("新建完成");
							teachingmode_Next_Txt.setText("完成");
							Stepsing = false;
							Steps++;
						}
					});
					break;
				case 3:
					Intent Intent00 = new Intent();
					Intent00.putExtra("Change", Change);
					setResult(Machine_Teach_ID.Man_05_01, Intent00);
					finish();
					break;
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
