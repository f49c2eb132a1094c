/*
 * Creates, edits or deletes a single Machine_04 record. Without a MaterialId extra it opens in
 * create mode with Delete hidden. With one, GetList fetches the record through MySwitch, fills the
 * name field, and shows or hides Save and Delete according to the permission entry at index 3.
 * Submit sends the id, the entered name and the third field; on success it sets Change, adopts any
 * reply other than "成功" as the id, and reloads. Back, a completed delete, or the last teaching
 * step can return "Change" to manage_03_00 under result code Man_03_01 so that the list refreshes.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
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
import com.lantaza.cms.myclass.Machine_04;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

public class manage_03_01 extends ActionBarActivity {
	//系统信息
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * The field shares its type's name; the cast in GetList's onSuccess assigns this field, not a
	 * local variable.
	 */
	Machine_04 Machine_04=null;
	/**
	 * Becomes true after the first successful save and decides whether pressing Back returns a
	 * result at all.
	 */
	boolean Change=false;
	//全局变量
	String manage_03_01_00="null";
	/**
	 * The third field of the loaded record is kept only so Submit can send it back unchanged.
	 */
	String manage_03_01_02="null";
	/**
	 * params00 stays 0x0 to hide a button without reserving space; params01 is filled in
	 * initialization to restore Delete at a fixed size.
	 */
	LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
	LinearLayout.LayoutParams params01=new LinearLayout.LayoutParams(0,0);
	//权限
	Machine_perm permission;
	//控件
	EditText manage_03_01_01;
	LinearLayout manage_03_01_Save;
	LinearLayout manage_03_01_Delete;
	
	//教学模式
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
	LinearLayout teachingmode_include;
	TextView teachingmode_hand;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	FrameLayout teachingmode_main;
	Machine_Teach machine_teach;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch(keyCode)         
		{
		case KeyEvent.KEYCODE_BACK:
			// Without a change, no intent is set, so manage_03_00 gets null data and skips the
			// reload.
			if(Change==true)
			{
				Intent Intent00=new Intent();
				Intent00.putExtra("Change", Change);
				setResult(Machine_Teach_ID.Man_03_01,Intent00);
			}
			finish();   
			break;
		}
		// Back has already finished the activity above; other keys also fall through as unhandled.
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获得页面传递过来的值
		Intent Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=(Machine_perm) Intent00.getSerializableExtra("permission");
		//传过来ID值
		if(Intent00.getStringExtra("MaterialId")!=null)
		{
			manage_03_01_00=Intent00.getStringExtra("MaterialId");
		}
		//教学模式
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);
		if(TeachingModeId!=Machine_Teach_ID.Normal)
		{
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			//跟换主体
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_01,teachingmode_include,false));
			//教学类
			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}
		else
		{
			//调用模板布局，为该页面进行一个赋值
			setContentView(R.layout.manage_03_01);
		}
		//设置空间的初始值
		initialization();
		//进入修补，刷新界面情况
		if(!manage_03_01_00.equals("null"))
		{
			//跳转到本页面，刷新界面。
			GetList();
		}
		else
		{
			manage_03_01_Delete.setVisibility(View.INVISIBLE);
			manage_03_01_Delete.setLayoutParams(params00);
		}
	}
	//控件初始化
	public void initialization()
	{
		try
		{
			//设置该按钮的参数
			params00.height=0;
			params00.width=0;
			params00.weight=0;
			params01.gravity=android.view.Gravity.CENTER_VERTICAL;
			params01.width =FlieSever.dip2px(this,60);
			params01.height=FlieSever.dip2px(this,30);
			params01.rightMargin=FlieSever.dip2px(this,10);
			//赋值页面上的触发控件
			manage_03_01_01=(EditText) findViewById(R.id.manage_03_01_01);
			manage_03_01_Save=(LinearLayout) findViewById(R.id.manage_03_01_Save);
			manage_03_01_Delete=(LinearLayout) findViewById(R.id.manage_03_01_Delete);
			//事件
			//保存按钮
			manage_03_01_Save.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Submit();
				}
			});
			//删除按钮
			manage_03_01_Delete.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					//删除操作，弹出提示信息。
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除吗？");
					// Delete runs only after confirmation; the negative button has no listener, so
					// Cancel just closes the dialog.
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									Delete();
								}
							});
					builder.setNegativeButton("取消", null);
					builder.create().show();
				}
			});
		}
		catch(Exception exception)
		{
			 Toast.makeText(this, "异常:"+exception.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	//初始化加载数据
	private void GetList()
	{
		MySwitch client=new MySwitch();
		// Sends the record id under operation code 12305; a null reply leaves the form unchanged.
		client.SetSwitch(this, manage_03_01_00, 12305, SystemInfo, UserInfo,permission, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				//直接返回一个对象
				 Machine_04=(Machine_04) content;
				 //控制展示数据信息
				 if(Machine_04!=null)
				 {
					// Literal "null" values from the record become empty strings, so a later save
					// of, say, a blank third field sends "" rather than "null".
					manage_03_01_00 = Machine_04.gett04000().equals("null")?"":Machine_04.gett04000();
					manage_03_01_01.setText(Machine_04.gett04001().equals("null")?"":Machine_04.gett04001());
					manage_03_01_02 = Machine_04.gett04002().equals("null")?"":Machine_04.gett04002();
					//加载保存按钮和删除控件的显示
					//删除按钮
					manage_03_01_Delete.setLayoutParams(params01);
					manage_03_01_Delete.setVisibility(View.VISIBLE);
					manage_03_01_Delete.setGravity(android.view.Gravity.CENTER);
					manage_03_01_Delete.setClickable(true);
					manage_03_01_Delete.setOrientation(LinearLayout.HORIZONTAL);
					//保存按钮
					 if(permission.getPermdetails().get(3).getVisibility()!=1 || permission.getPermdetails().get(3).getModify()!=1)
					 {
						 manage_03_01_Save.setVisibility(View.INVISIBLE);
						 manage_03_01_Save.setLayoutParams(params00);
					 }
					 if(permission.getPermdetails().get(3).getVisibility()!=1 || permission.getPermdetails().get(3).getDelete()!=1)
					 {
						 manage_03_01_Delete.setVisibility(View.INVISIBLE);
						 manage_03_01_Delete.setLayoutParams(params00);
					 }
				 }
			}
				@Override
				public void onFailure(Object content){
					super.onFailure(content);
				}
		});
	}
	//保存或者新建
	public void Submit()
	{
		// Only an exactly empty name is rejected; whitespace-only text is still submitted.
		if(manage_03_01_01.getText().toString().equals(""))
		{
			Toast.makeText(this, "请输入分类名称", Toast.LENGTH_LONG).show();
		}
		else {
			// In create mode the id argument is still the string "null".
			Machine_04 Machine_041=new Machine_04(manage_03_01_00,manage_03_01_01.getText().toString(),manage_03_01_02);
			MySwitch client=new MySwitch();
			client.SetSwitch(this, Machine_041, 12306, SystemInfo, UserInfo,permission, new MyHandler(){
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					 //新增新纪录时部分操作控件变更为Visibi
					Change=true;
					String Str=(String) content;
					// Any reply other than "成功" is taken as the record's new id; GetList then
					// loads that record and shows Delete, so the form turns into edit mode.
					if(!Str.equals("成功"))
					{
						manage_03_01_00=Str;
					}
					// Reloads even after an update, so the fields and button visibility reflect
					// the stored record.
					GetList();						
				}
				@Override
				public void onFailure(Object content){
					super.onFailure(content);
				}
			});
		}		
	}
	//删除操作
	public void Delete()
	{
		try
		{
			// Skips the request when there is no real id, covering both the "null" sentinel and
			// the empty string GetList may set.
			if(!manage_03_01_00.equals("") && !manage_03_01_00.equals("null"))
			{
				MySwitch client=new MySwitch();
				client.SetSwitch(this,manage_03_01_00, 12307, SystemInfo, UserInfo,permission, new MyHandler(){
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						//删除信息默认存储change是true
						Intent Intent00=new Intent();
						// A delete always reports Change=true, so the list screen reloads whether
						// or not anything else was saved.
						Intent00.putExtra("Change", true);
						setResult(Machine_Teach_ID.Man_03_01,Intent00);
						finish();						
					}
					@Override
					public void onFailure(Object content){
						super.onFailure(content);
					}
				});
			}
		}
		catch(Exception exception)
		{
		}
	}
	//教学模式
		public void Steps_manage()
		{
			//获得当前按下的步骤
			if(TeachingModeId==Machine_Teach_ID.Man_03_00)
			{
				Steps01();
			}
		}
		
		/**
		 * Steps advances only inside the animation callbacks, so successive taps move through
		 * filling the name, pointing at Save, and finally returning to the list.
		 */
		public void Steps01()
		{
			try
			{
			//判断是否正在运行动画中
			if(!Stepsing)
			{
				Stepsing=true;
				switch(Steps)
				{
					case 0:
				    teachingmode_msg.setText("输入资料名称");
					machine_teach.setViewAnimation(findViewById(R.id.manage_03_01_01),1,true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							// Fills the name only after the pointer animation completes; the
							// tutorial does not submit it.
							manage_03_01_01.setText("销售合同");
							Stepsing=false;
							Steps++;
						}
					});	
					break;
					case 1:
						teachingmode_msg.setText("点击保存");
						machine_teach.setViewAnimation(findViewById(R.id.manage_03_01_Save),-1,true,0,0,false,new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								teachingmode_msg.setText("新建完成");
								teachingmode_Next_Txt.setText("完成");
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 2:
						// Returns Change whatever its value, so the list reloads only if the user
						// actually saved during the tutorial.
						Intent Intent00=new Intent();
						Intent00.putExtra("Change", Change);
						setResult(Machine_Teach_ID.Man_03_01,Intent00);
						finish();
						break;
					default:
				
					break;
				}
			}
			}
			catch(Exception exception)
			{
				 Toast.makeText(this, "异常:"+exception.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
}
