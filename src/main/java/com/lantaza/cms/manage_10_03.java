/*
 * Edits one Machine_17 record through a form, creating, updating or deleting it with
 * MySwitch.SetSwitch requests, each identified by its own numeric code. onCreate reads the record
 * id and caller data from the Intent and builds the views, optionally inside a teaching-mode
 * wrapper. It then either loads the record or offers only a Save button. Save and Delete go
 * through asynchronous handlers, which reload the form or finish with a result. The Change flag
 * carries to the caller whether anything was saved.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.myclass.Machine_17;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.myclass.MyLatLng;
import com.lantaza.cms.service.MySwitch;

public class manage_10_03 extends ActionBarActivity{
	
	// 设置信息
	String[] SystemInfo;
	String[] UserInfo;
	Machine_perm permission;
	Machine_17 machine_17 = new Machine_17();
	/**
	 * Set once any save response arrives, whatever its text; the Back key then reports it to the
	 * caller.
	 */
	boolean Change = false;
	String ResultQRCode = null;
	PermissionList permissionlist = new PermissionList(this);
	LinearLayout manage_10_03_ButtonMian;
	/**
	 * Filled by Initialization; the two buttons are built once and moved in and out of
	 * manage_10_03_ButtonMian rather than recreated.
	 */
	LinearLayout ButtonSave;EditText manage_10_03_02,manage_10_03_03,manage_10_03_11;
	LinearLayout ButtonDelete;RadioButton manage_10_03_10_0,manage_10_03_10_1;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // A result is set only when something changed, so the caller can skip refreshing after a
        // plain Back. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if(Change)	{
	        	Intent Intent00 = new Intent();
	    		Intent00.putExtra("Change", Change);
	    		setResult(Machine_Teach_ID.Man_10_02, Intent00);
        	}
    		finish();
    	}
		return false;  
    }  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent Intent00 = this.getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = (Machine_perm)Intent00.getSerializableExtra("permission");
		// A present MaterialId means an existing record is being edited; without it t17000 keeps
		// the value the Machine_17 constructor gives it, and the form opens for a new record.
		if(Intent00.getStringExtra("MaterialId") != null) machine_17.sett17000(Intent00.getStringExtra("MaterialId"));
		if(Intent00.getStringExtra("manage_10_03_01") != null) machine_17.sett17001(Intent00.getStringExtra("manage_10_03_01"));
		
		//===========================智能示教==================
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
		// In teaching mode the form layout is inflated into teachingmode_include, so the
		// findViewById calls in Initialization still resolve the form's views under either layout.
		if(TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode); 
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			
			//保存下一步view
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_10_03, teachingmode_include,false));
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}
		else {
			setContentView(R.layout.manage_10_03);
		}
		
		// Must follow setContentView, because Initialization looks up the views that the code
		// below and the callbacks use.
		Initialization();
		// With a record id the Save and Delete buttons appear only after the load succeeds; a new
		// record gets Save alone, since there is nothing to delete yet.
		if(!machine_17.gett17000().equals("")){
			GetList();
		}
		else {
			manage_10_03_ButtonMian.addView(ButtonSave);		
		}
	}
	
	public void Initialization(){
		try{
			//===========================================按钮控件声明部分===============================================
			manage_10_03_02=(EditText) this.findViewById(R.id.manage_10_03_02);
			manage_10_03_03=(EditText) this.findViewById(R.id.manage_10_03_03);
			manage_10_03_11=(EditText) this.findViewById(R.id.manage_10_03_11);
			manage_10_03_10_0=(RadioButton) this.findViewById(R.id.manage_10_03_10_0);
			manage_10_03_10_1=(RadioButton) this.findViewById(R.id.manage_10_03_10_1);
			
			manage_10_03_ButtonMian = (LinearLayout)findViewById(R.id.manage_10_03_ButtonMian);
			
			//================================================保存按钮=========================================================================
			ButtonSave = CreateButtonContro("保存", R.drawable.wms_33_110);
			ButtonDelete = CreateButtonContro("删除", R.drawable.wms_33_111);
			
			ButtonSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Submit();
				}
			});
			ButtonDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Delete runs only after the user confirms; the negative button just closes
					// the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_10_03.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Delete();
						}
					});
					builder.setNegativeButton("取消",null);
					builder.create().show(); 
				}
			});
		}
		catch(Exception e){
			Toast.makeText(this, "异常:" +e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	private void GetList() {
		MySwitch client = new MySwitch();
		// Sends the record id with code 65585; a successful result is cast to Machine_17 and
		// replaces the whole local object, so later saves send the server's copy.
		client.SetSwitch(this, machine_17.gett17000(), 65585, SystemInfo,UserInfo,permission, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				
				Machine_17 loaded = (Machine_17)content;
				if(loaded !=null){
					machine_17 = loaded;
					manage_10_03_02.setText(machine_17.getdt17002());
					manage_10_03_03.setText(machine_17.getdt17003());
					manage_10_03_11.setText(machine_17.gett17011());
					// The status text selects a radio button by substring; text containing neither
					// word leaves both unchecked.
					manage_10_03_10_0.setChecked(machine_17.gett17010().contains("未到达"));
					manage_10_03_10_1.setChecked(machine_17.gett17010().contains("已到达"));
					// Cleared first so repeated reloads, e.g. after each save, don't add the
					// buttons twice.
					manage_10_03_ButtonMian.removeAllViews();
					manage_10_03_ButtonMian.addView(ButtonSave);
					manage_10_03_ButtonMian.addView(ButtonDelete);
				}
			}
			
			@Override  
			public void onFailure(Object content) {
				super.onFailure(content);
			}
		});
	}
	
	public void Submit(){
		// Only field t17011 and the radio state are copied from the form before sending; the other
		// two text boxes are not written back here.
		machine_17.sett17011(manage_10_03_11.getText().toString());
		// The radio pair is read through the first button alone: if it is unchecked, even with
		// neither checked, the status becomes "已到达".
		machine_17.sett17010(manage_10_03_10_0.isChecked()?"未到达":"已到达");
		MySwitch client = new MySwitch();
		client.SetSwitch(this, machine_17, 65586, SystemInfo,UserInfo,permission, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Change = true;
				String Str = (String)content;
				// The reply is sorted by substring: "成功" reloads the form, "失败" is shown to the
				// user, and any other text is taken as the new record's id.
				if(Str.contains("成功")){
					//跟新修改内容
					GetList();
				}
				else if(Str.contains("失败")){
					Toast.makeText(manage_10_03.this, Str, Toast.LENGTH_LONG).show();
				}
				else {
					// 新增时返回的是记录编号
					machine_17.sett17000(Str);
					GetList();
				}
			}
			
			@Override  
			public void onFailure(Object content) {
				super.onFailure(content);
				Toast.makeText(manage_10_03.this, (String)content, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public void Delete(){
		try {
			// A record with no id, empty or the literal text "null", has not been saved, so no
			// delete request is sent.
			if(machine_17.gett17000().equals("") || machine_17.gett17000().equals("null")){
				return;
			}
			MySwitch client = new MySwitch();
			client.SetSwitch(this, machine_17, 65587, SystemInfo,UserInfo,permission, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String Str = (String)content;
					// On success the caller is told to refresh and this screen closes; replies
					// containing neither word are ignored.
					if(Str.contains("成功")){	
						Intent Intent00 = new Intent();
						Intent00.putExtra("Change", true);
						setResult(Machine_Teach_ID.Man_10_02, Intent00);
						finish();
					}
					else if(Str.contains("失败")){
						Toast.makeText(manage_10_03.this, Str, Toast.LENGTH_LONG).show();
					}
				}
				
				@Override  
				public void onFailure(Object content) {
					super.onFailure(content);
				}
			});
		}	
		catch(Exception ex){}	
	}
	
	//创建控件
	public LinearLayout CreateButtonContro(String Name,int Ico){
		
		LinearLayout View00 = (LinearLayout)View.inflate(this, R.layout.button_mode, null);	
		
		LinearLayout Button_Ico = (LinearLayout)View00.findViewById(R.id.Button_Ico);
		TextView Button_txt = (TextView)View00.findViewById(R.id.Button_txt);
		
		// Passing -1 keeps the background already defined in button_mode.
		if(Ico != -1)Button_Ico.setBackgroundResource(Ico);
		Button_txt.setText(Name);
		
		return View00;
	}
	
	//==============================智能示教===================================================================
	Machine_Teach machine_teach;
	FrameLayout teachingmode_main;LinearLayout teachingmode_include;LinearLayout teachingmode_Next;TextView teachingmode_Next_Txt;TextView teachingmode_msg;TextView teachingmode_hand;
	/**
	 * Steps counts finished teaching steps; Stepsing blocks new clicks while a step's animation is
	 * still running.
	 */
	MyLatLng Mylocat = new MyLatLng(39.9042, 116.4074); int Steps = 0; boolean Stepsing = false; int TeachingModeId = 0;
	
	// 声明LocationManager
	LocationManager locationManager;
	// 位置提供者(String类型)：匹配的位置提供者  
	String locatProvider;
	
	public void Steps_manage(){
		// Only the Man_10_00 teaching mode has steps here; for other modes the Next button does
		// nothing.
		if(TeachingModeId == Machine_Teach_ID.Man_10_00){
			Steps01();
		}
	}
	
	public void Steps01(){try{
		// Stepsing is cleared and Steps advanced only in the animation callback. A Steps value
		// with no case leaves Stepsing set, so after step 0 further Next clicks have no effect.
		if(!Stepsing){Stepsing = true;
			switch(Steps){
				case 0:
					teachingmode_msg.setText("选择产品");
					machine_teach.setViewAnimation(findViewById(R.id.manage_10_03_02), 1, true,0,0,false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;Steps++;
						}
					});
					break;
			}
		}
	}
	catch(Exception ex){
		Toast.makeText(this, "异常:" +ex.getMessage(), Toast.LENGTH_LONG).show();
	}}
}
