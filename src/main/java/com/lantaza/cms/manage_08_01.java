/*
 * Shows one record as an editable form, either blank for a new record or loaded by id through
 * MySwitch, and lets the user save it, move its status on, or delete it. onCreate reads the
 * caller's extras and picks a plain or teaching-mode layout. initialization then binds the views
 * and listeners, and GetList fills the form and sets button visibility from the permission object.
 * Submit, SetEnd and Delete each send one MySwitch request and react in its handler. Change
 * records whether anything was written, and it is reported back through setResult when the screen
 * closes. In teaching mode the Next button steps through Steps01 one stage at a time.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_10;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.Date;

public class manage_08_01 extends ActionBarActivity {
	/**
	 * Both arrays are passed unchanged to every child activity and to every MySwitch call.
	 * SystemInfo[1] must not be "null" for user selection to work.
	 */
	String[] SystemInfo,UserInfo;
	LinearLayout manage_08_01_Save,teachingmode_Next;
	FrameLayout manage_08_01_Upgrade,teachingmode_main;
	LinearLayout manage_08_01_Upgrade_ico,manage_08_01_End,manage_08_01_Delete,teachingmode_include;
	EditText manage_08_01_03,manage_08_01_11;
	TextView manage_08_01_01_name,manage_08_01_02_txt,manage_08_01_05,manage_08_01_07,manage_08_01_UpgradeCount,manage_08_01_Upgrade_txt,manage_08_01_End_txt,
	teachingmode_Next_Txt,
	teachingmode_msg,
	teachingmode_hand;
	CheckBox manage_08_01_04;
	/**
	 * Entry 7 of getPermdetails() decides whether Save, End and Delete stay visible after a load.
	 */
	Machine_perm permission = null;
	Machine_10 machine_10 = null;
	Machine_Teach machine_teach;
	/**
	 * Set to true after a successful save or status change. It is only reported to the caller when
	 * the screen closes through Back or the last teaching step.
	 */
	boolean Change = false;
	/**
	 * These hold record fields that have no editable view. The literal "null" marks a field that
	 * was never set, while GetList turns "null" into "", so the checks below test for both. Field
	 * 00 is the record id, 01 the customer id, 02 the date as a millisecond string and 06 the user
	 * id.
	 */
	String manage_08_01_00= "null",
				manage_08_01_01= "null",
				manage_08_01_02= "null",
				manage_08_01_06= "null",
				manage_08_01_08= "null",
				manage_08_01_09= "null",
				manage_08_01_10= "null",
				manage_08_01_12= "null";
	/**
	 * params00 has zero size and collapses hidden buttons so they take no space. params01 gives
	 * the Delete button back its size when it is shown again.
	 */
	LinearLayout.LayoutParams	params00 = new LinearLayout.LayoutParams(0, 0),
												mainparams = new LinearLayout.LayoutParams(0, 0),
												params01 = new LinearLayout.LayoutParams(0, 0);

	LinearLayout timePicker_main,timePicker_ok;
	TimePicker timePicker_value;
	DatePicker datePicker_value;
	
	int TeachingModeId;

	/**
	 * Back first closes an open date/time overlay. Only when no overlay is showing does it finish,
	 * and it sets a result only if Change is true.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (timePicker_main.getVisibility() == View.INVISIBLE) {
				if(Change){
					Intent Intent00 = new Intent();
					Intent00.putExtra("Change", Change);
					// Man_08_01 is sent as the result code, and the caller tells screens apart by
					// that code.
					setResult(Machine_Teach_ID.Man_08_01, Intent00);
				}
				finish();
			} else {
				timePicker_main.setVisibility(View.INVISIBLE);
			}
		}
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent Intent00 = this.getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = (Machine_perm) Intent00.getSerializableExtra("permission");
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
		// In teaching mode the form is inflated inside the teaching container, so the same view
		// ids still resolve through findViewById in initialization.
		if(TeachingModeId != Machine_Teach_ID.Normal){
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
			teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_08_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(manage_08_01.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.manage_08_01);
		}
		// This has to run after setContentView so the views exist, and before the extras below,
		// which write into those views.
		this.initialization();
		if (Intent00.getStringExtra("MaterialId") != null){
			manage_08_01_00 = Intent00.getStringExtra("MaterialId");
		}
		if (Intent00.getStringExtra("manage_08_01_01") != null){
			manage_08_01_01 = Intent00.getStringExtra("manage_08_01_01");
		}
		if (Intent00.getStringExtra("manage_08_01_01_name") != null){
			manage_08_01_01_name.setText(Intent00.getStringExtra("manage_08_01_01_name"));
		}
		// A record id of "null" means a new record. Nothing is loaded, and Delete is hidden and
		// collapsed to zero size.
		if(!manage_08_01_00.equals("null")){
			this.GetList();
		}else{
			manage_08_01_Delete.setVisibility(View.INVISIBLE);// 隐藏按钮
			manage_08_01_Delete.setLayoutParams(params00);
		}
	}
	
	/**
	 * Every child is started with request code Man_08_01, so this dispatches on the result code.
	 * Man_00_00 returns a chosen customer as [id, name] and Man_User_Select returns a chosen user
	 * the same way. Man_01_02 reloads the record only when it reports Change.
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode,
			Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			if(data.getBooleanExtra("Change", false) && Resultcode == Machine_Teach_ID.Man_01_02){
				this.GetList();
			}
			if (Resultcode == Machine_Teach_ID.Man_00_00) {
				String[] NewRecordArray = data.getStringArrayExtra("NewRecordArray");
				manage_08_01_01 = NewRecordArray[0];
				manage_08_01_01_name.setText(NewRecordArray[1]);
			}
			if (Resultcode == Machine_Teach_ID.Man_User_Select) {
				String[] NewRecordArray = data.getStringArrayExtra("NewRecordArray");
				manage_08_01_06 = NewRecordArray[0];
				manage_08_01_07.setText(NewRecordArray[1]);
			}
		}
	}
	
	/**
	 * If any lookup or cast throws, the toast shows the message and the listeners after that point
	 * are never attached.
	 */
	public void initialization() {
	try {
			params00.height = 0;
			params00.width = 0;
			params00.weight = 0;
	
			mainparams.gravity = Gravity.CENTER;
			mainparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			mainparams.height = FlieSever.dip2px(this, 41);
			
			params01.gravity = Gravity.CENTER_VERTICAL;
			params01.width = FlieSever.dip2px(this, 60);
			params01.height = FlieSever.dip2px(this, 30);
			params01.rightMargin = FlieSever.dip2px(this, 10);
			
			manage_08_01_03 = (EditText) findViewById(R.id.manage_08_01_03);
			manage_08_01_04 = (CheckBox) findViewById(R.id.manage_08_01_04);
			manage_08_01_05 = (TextView) findViewById(R.id.manage_08_01_05);
			manage_08_01_07 = (TextView) findViewById(R.id.manage_08_01_07);
			manage_08_01_11 = (EditText) findViewById(R.id.manage_08_01_11);
			manage_08_01_01_name = (TextView) findViewById(R.id.manage_08_01_01_name);
			manage_08_01_02_txt = (TextView) findViewById(R.id.manage_08_01_02_txt);
			manage_08_01_Upgrade = (FrameLayout) findViewById(R.id.manage_08_01_Upgrade);
			manage_08_01_UpgradeCount = (TextView) findViewById(R.id.manage_08_01_UpgradeCount);
			manage_08_01_Upgrade_txt = (TextView) findViewById(R.id.manage_08_01_Upgrade_txt);
			manage_08_01_Upgrade_ico = (LinearLayout) findViewById(R.id.manage_08_01_Upgrade_ico);
			manage_08_01_End = (LinearLayout) findViewById(R.id.manage_08_01_End);
			manage_08_01_End_txt = (TextView) findViewById(R.id.manage_08_01_End_txt);
			manage_08_01_Save = (LinearLayout) findViewById(R.id.manage_08_01_Save);
			manage_08_01_Delete = (LinearLayout) findViewById(R.id.manage_08_01_Delete);
			
			timePicker_main = (LinearLayout) findViewById(R.id.timePicker_main);
			timePicker_ok = (LinearLayout) findViewById(R.id.timePicker_ok);
			timePicker_value = (TimePicker) findViewById(R.id.timePicker_value);
			
			datePicker_value = (DatePicker) findViewById(R.id.datePicker_value);
			
			// 24-hour mode makes getHour return 0 to 23, which matches the HH pattern GetList uses
			// to show the date.
			timePicker_value.setIs24HourView(true);
			
			manage_08_01_01_name.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// With a customer set, this opens that customer's detail. Without one, it
					// opens the customer chooser, whose pick comes back as Man_00_00.
					if (!manage_08_01_01.equals("null") && !manage_08_01_01.equals("")) {
						Intent Intent00 = new Intent(manage_08_01.this,
								manage_00_01.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("MaterialId", manage_08_01_01);
						Intent00.putExtra("TeachingModeId", TeachingModeId); 
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission",permission);
						Intent00.putExtras(bundleObject);
						startActivityForResult(Intent00,Machine_Teach_ID.Man_08_01);
					} else {
						Intent Intent00 = new Intent(manage_08_01.this,
								manage_00_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("CallModule", "选择客户");
						Intent00.putExtra("TeachingModeId", TeachingModeId); 
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission",
								permission);
						Intent00.putExtras(bundleObject);
						startActivityForResult(Intent00,
								Machine_Teach_ID.Man_08_01);
					}
				}
			});

			manage_08_01_Save.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Submit();
				}
			});
			
			manage_08_01_Delete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_08_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Delete();
						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();
				}
			});
			
			manage_08_01_End.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					SetEnd();
				}
			});
			
			// Tapping opens the user picker, and long-pressing clears the user id back to "null".
			// Both act only when SystemInfo[1] is not "null".
			manage_08_01_07.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!SystemInfo[1].equals("null")) {
						Intent Intent00 = new Intent(manage_08_01.this,manage_user_select.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("TeachingModeId", TeachingModeId); 
						Intent00.putExtra("CallModule", "选择用户");
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission",
								permission);
						Intent00.putExtras(bundleObject);
						startActivityForResult(Intent00,
								Machine_Teach_ID.Man_08_01);
					}
				}
			});
			
			manage_08_01_07.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					if (!SystemInfo[1].equals("null")) {
						manage_08_01_06 = "null";
						manage_08_01_07.setText("");
					}
					return true;
				}
			});
			
			// The OK button works in two stages. With datetime_type 0 it stores the date, turning
			// the 0-based month 2 into "03", and switches to the time picker. With type 1 it
			// appends the time, for example hour 9 and minute 5 become " 09:05:00", then writes
			// the result to the date text and closes the overlay.
			timePicker_ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(datetime_type == 0){
						datetime_value = datePicker_value.getYear() + "-" + String.format("%02d",(datePicker_value.getMonth() + 1)) + "-" + String.format("%02d",datePicker_value.getDayOfMonth());
						datetime_type = 1;
						datePicker_value.setVisibility(View.INVISIBLE);
						timePicker_value.setVisibility(View.VISIBLE);
					}else{
						timePicker_main.setVisibility(View.INVISIBLE);
						datePicker_value.setVisibility(View.INVISIBLE);
						timePicker_value.setVisibility(View.INVISIBLE);
						datetime_type = 0;
						datetime_value += " " + String.format("%02d", timePicker_value.getHour()) + ":" + String.format("%02d", timePicker_value.getMinute()) + ":00";
						manage_08_01_02_txt.setText(datetime_value);
					}
				}
			});
			
			// Each tap restarts at the date stage, so a half-finished earlier pick is discarded.
			manage_08_01_02_txt.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					datetime_type = 0;
					timePicker_main.setVisibility(View.VISIBLE);
					datePicker_value.setVisibility(View.VISIBLE);
					timePicker_value.setVisibility(View.INVISIBLE);
				}
			});
			
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	// 读取数据
	private void GetList() {
		// Sends the record id with request code 32785. On success the handler receives a
		// Machine_10, or null, which leaves the form unchanged.
		MySwitch client = new MySwitch();
		client.SetSwitch(this, manage_08_01_00,32785,SystemInfo,UserInfo,permission,new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				try {
					machine_10 = (Machine_10) content;
					if(machine_10 != null){
						SimpleDateFormat sdf;
						sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						
						// Each field's string form is checked against "null" and mapped to "".
						// After a reload the id fields therefore hold "" instead of "null".
						manage_08_01_00 = machine_10.gett10000().toString().equals("null") ? ""	: machine_10.gett10000().toString();
						manage_08_01_01 = machine_10.gett10001().toString().equals("null") ? ""	: machine_10.gett10001().toString();
						manage_08_01_02 = machine_10.gett10002().toString().equals("null") ? ""	: machine_10.gett10002().toString();
						manage_08_01_03.setText(machine_10.gett10003().toString().equals("null") ? ""	: machine_10.gett10003().toString());
						manage_08_01_04.setChecked(Boolean.parseBoolean(machine_10.gett10004().toString().equals("null") ? "false"	: machine_10.gett10004().toString()));
						manage_08_01_05.setText(machine_10.gett10005().toString().equals("null") ? ""	: machine_10.gett10005().toString());
						manage_08_01_06 = machine_10.gett10006().toString().equals("null") ? ""	: machine_10.gett10006().toString();
						manage_08_01_07.setText(machine_10.gett10007().toString().equals("null") ? ""	: machine_10.gett10007().toString());
						manage_08_01_08 = machine_10.gett10008().toString().equals("null") ? ""	: machine_10.gett10008().toString();
						manage_08_01_09 = machine_10.gett10009().toString().equals("null") ? ""	: machine_10.gett10009().toString();
						manage_08_01_10 = machine_10.gett10010().toString().equals("null") ? ""	: machine_10.gett10010().toString();
						manage_08_01_11.setText(machine_10.gett10011().toString().equals("null") ? ""	: machine_10.gett10011().toString());
						manage_08_01_12 = machine_10.gett10012().toString().equals("null") ? ""	: machine_10.gett10012().toString();
						manage_08_01_01_name.setText(machine_10.gett00001().toString().equals("null") ? ""	: machine_10.gett00001().toString());
						//日期
						boolean HasDate = !manage_08_01_02.equals("") && !manage_08_01_02.equals("0");
						if(HasDate){
							Date date = new Date(Long.parseLong(manage_08_01_02));
							manage_08_01_02_txt.setText(sdf.format(date));
						}
						//处理时效
						long RemainingTime = HasDate ? (long) Math.floor((Long.parseLong(manage_08_01_02) - System.currentTimeMillis()) / 86400000.0) : 0;
						if(RemainingTime > 99){
							RemainingTime = 99;
						}else if(RemainingTime < -99){
							RemainingTime = -99;
						}
						//状态栏
						manage_08_01_UpgradeCount.setText(RemainingTime + "");
						// The status text chooses the End button label: 未处理 shows 处理, 正在处理 shows
						// 完结 and 处理完毕 shows 撤回. Any other status falls back to 处理.
						if(machine_10.gett10005().equals("未处理")){
							manage_08_01_End_txt.setText("处理");
						}else if(machine_10.gett10005().equals("正在处理")){
							manage_08_01_End_txt.setText("完结");
						}else if(machine_10.gett10005().equals("处理完毕")){
							manage_08_01_End_txt.setText("撤回");
						}else{//其他异常处理
							manage_08_01_End_txt.setText("处理");
						}
						// The badge only shows for an unprocessed record that has a date. More
						// than 5 days left shows remaining days. From 0 to 5 days shows due soon
						// with the icon, so 5 counts as due soon. A negative count shows overdue.
						if(machine_10.gett10005().equals("未处理") && HasDate){
							manage_08_01_Upgrade.setVisibility(View.VISIBLE);
							if(RemainingTime > 5){
								manage_08_01_UpgradeCount.setBackgroundResource(R.drawable.wms_20_02);
								manage_08_01_Upgrade_txt.setText("剩余天数");
								manage_08_01_Upgrade_ico.setVisibility(View.INVISIBLE);
							}else if(RemainingTime >= 0){
								manage_08_01_UpgradeCount.setBackgroundResource(R.drawable.wms_20_00);
								manage_08_01_Upgrade_txt.setText("即将到期");
								manage_08_01_Upgrade_ico.setVisibility(View.VISIBLE);
							}else if(RemainingTime < 0){
								manage_08_01_UpgradeCount.setBackgroundResource(R.drawable.wms_20_01);
								manage_08_01_Upgrade_txt.setText("逾期");
								manage_08_01_Upgrade_ico.setVisibility(View.VISIBLE);
							}
						}else{
							manage_08_01_Upgrade.setVisibility(View.INVISIBLE);
						}
						// End and Delete are made visible before the permission checks so that
						// those checks can hide them again. Reversing this order would undo the
						// hiding.
						manage_08_01_End.setVisibility(View.VISIBLE);
						// 显示删除按钮
						manage_08_01_Delete.setLayoutParams(params01);
						manage_08_01_Delete.setVisibility(View.VISIBLE);
						manage_08_01_Delete.setGravity(Gravity.CENTER);
						manage_08_01_Delete.setClickable(true);
						manage_08_01_Delete.setOrientation(LinearLayout.HORIZONTAL);
						// 判断权限
						if (permission.getPermdetails().get(7).getVisibility() != 1 || permission.getPermdetails().get(7).getModify() != 1) {
							// 按钮
							manage_08_01_Save.setVisibility(View.INVISIBLE);// 隐藏
							manage_08_01_Save.setLayoutParams(params00);
							manage_08_01_End.setVisibility(View.INVISIBLE);// 隐藏
							manage_08_01_End.setLayoutParams(params00);
						}
						
						
						// Delete stays visible only when entry 7 has both visibility and delete
						// equal to 1.
						if (permission.getPermdetails().get(7).getVisibility() != 1 || permission.getPermdetails().get(7).getDelete() != 1) {
							// 按钮
							manage_08_01_Delete.setVisibility(View.INVISIBLE);// 隐藏按钮
							manage_08_01_Delete.setLayoutParams(params00);
						}
					}
				} catch (Exception e) {
					Toast.makeText(manage_08_01.this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
				}
			};

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
			};
		});
	}

	// 保存
	public void Submit() {
		// The content text is required. When it is empty, only a toast is shown and nothing is
		// sent.
		if (manage_08_01_03.getText().toString().equals("")) {
			Toast.makeText(this, "事件内容不能为空", Toast.LENGTH_LONG).show();
		} else {
			//日期保存
			if(FlieSever.isValidDateOrTime(manage_08_01_02_txt.getText().toString())){
				// A valid date text is converted to milliseconds through FlieSever.StrToLong,
				// which is the same form GetList later reads back with Long.parseLong.
				manage_08_01_02 = FlieSever.StrToLong(manage_08_01_02_txt.getText().toString()) + "";
			}else{
				manage_08_01_02 = "0";
			}
			// 创建对象
			Machine_10 machine_10 = new Machine_10(
					manage_08_01_00, 
					manage_08_01_01,
					manage_08_01_02, 
					manage_08_01_03.getText().toString(),
					manage_08_01_04.isChecked() + "", 
					manage_08_01_05.getText().toString(),
					manage_08_01_06, 
					manage_08_01_07.getText().toString(),
					manage_08_01_08, 
					manage_08_01_09, 
					manage_08_01_10,
					manage_08_01_11.getText().toString(), 
					manage_08_01_12);			
			MySwitch client = new MySwitch();
			// Sends the whole record with request code 32786.
			client.SetSwitch(this, machine_10,32786,SystemInfo,UserInfo,permission,new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Change = true;
									String Str = (String) content;
									// Any reply other than 成功 is taken to be the id of a newly
									// created record. The id is stored so the reload below fetches
									// that record, and GetList then reveals Delete and End.
									if (!Str.equals("成功")) {
										// 返回新记录的ID
										manage_08_01_00 = Str;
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
	
	//设置完成
	public void SetEnd() {
		// Sends the record id with request code 32788. Change is set on any success reply, but the
		// form reloads only when the reply is 成功.
		MySwitch client = new MySwitch();
		client.SetSwitch(this, manage_08_01_00,32788,SystemInfo,UserInfo,permission,new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Change = true;
								if (((String) content).equals("成功")) {
									GetList();
								}
							}

							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
							}
						});
	}
			
	//删除
	public void Delete() {
		try {
			// Runs only when a real id exists, so this does nothing for a new record. On success
			// it reports Change as true and closes the screen.
			if (!manage_08_01_00.equals("") && !manage_08_01_00.equals("null")) {
				MySwitch client = new MySwitch();
				client.SetSwitch(this, manage_08_01_00,32787,SystemInfo,UserInfo,permission,new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						Intent Intent00 = new Intent();
						Intent00.putExtra("Change", true);
						setResult(Machine_Teach_ID.Man_08_01, Intent00);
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
	
	/**
	 * datetime_type is 0 at the date stage and 1 at the time stage. datetime_value builds up the
	 * text across the two OK presses.
	 */
	int datetime_type = 0;
	String datetime_value = "";
	
	
	/**
	 * Steps is the index of the next teaching stage. Stepsing blocks extra Next presses while a
	 * stage's animation runs, and each stage's handler clears the flag and moves Steps forward.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	public void Steps_manage(){
		// Only teaching id Man_08_00 drives the steps. For any other teaching id, Next does
		// nothing.
		if (TeachingModeId == Machine_Teach_ID.Man_08_00) {
			Steps01();
		}
	}
	public void Steps01(){
		try {
			if(!Stepsing){
				Stepsing = true;
				switch (Steps) {
					case 0:
						teachingmode_msg.setText("输入资料名称");
						// On success this stage fills the content field with the sample text 教学,
						// so Save would pass its non-empty check.
						machine_teach.setViewAnimation(findViewById(R.id.manage_08_01_03), 1,true,0, 0,false,new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_08_01_03.setText("教学");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 1:
						teachingmode_msg.setText("选择是否公开");
						machine_teach.setViewAnimation(findViewById(R.id.manage_08_01_04), 1,false,0, 0,false,new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 2:
						teachingmode_msg.setText("输入备注");
						machine_teach.setViewAnimation(findViewById(R.id.manage_08_01_11), 1,true,0, 0,false,new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_08_01_11.setText("教学");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 3:
						teachingmode_msg.setText("点击保存");
						// This stage only points at the Save button. The handler changes the
						// labels and advances the step, but it does not call Submit itself.
						machine_teach.setViewAnimation(findViewById(R.id.manage_08_01_Save), -1,true,0, 0,false,new Machine_Teach_Handler() {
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
					case 4:
						// The last stage returns whatever Change currently holds and closes the
						// screen. After that Steps is 5, which matches no case.
						Intent Intent00 = new Intent();
						Intent00.putExtra("Change", Change);
						setResult(Machine_Teach_ID.Man_08_01, Intent00);
						finish();
						break;
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
