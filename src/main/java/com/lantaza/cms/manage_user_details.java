/*
 * Shows one user's details for editing, for removing that user from the branch company, or as an
 * empty form when no user id is passed in. onCreate reads the caller's user, system and permission
 * data, picks the plain layout or the teaching-mode wrapper, then calls initialization, which
 * wires the buttons and, for an existing user, calls GetList to load the record. Save and Delete
 * send requests to the same server endpoint and tell them apart by DataType. The Change flag and
 * the result code Man_User_Details report back to the calling screen whether anything was altered.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.EncrypDES;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_User;
import com.lantaza.cms.myclass.Machine_perm;

public class manage_user_details extends ActionBarActivity  {
	String[] UserInfo;
	Machine_perm permission;
	String[] SystemInfo;
	Machine_User PublicPerson;
	/**
	 * Set after a successful save; onKeyDown sends it back to the caller only when true.
	 */
	boolean Change = false;   
	/**
	 * User id from the "MaterialId" extra; the literal string "null" means no user was passed in,
	 * so the screen opens as a blank form.
	 */
	String   manage_16_01_00 = "null";
	/**
	 * Role code chosen for the user, from the loaded record or from the role selection screen;
	 * "null" until one is set.
	 */
	String   manage_16_01_03_code = "null";

	EditText      manage_16_01_01;//用户名
	EditText  	  manage_16_01_02;//email
	TextView 	 manage_16_01_01_code;//code
	TextView 	  manage_16_01_03_name;//类型 
	LinearLayout    manage_16_01_Save;//保存
	LinearLayout    manage_16_01_Delete;//删除
	/**
	 * Zero-size params applied to the Delete button to collapse it when there is no user to
	 * delete.
	 */
	LinearLayout.LayoutParams  params00 = new LinearLayout.LayoutParams(0,0);
	LinearLayout.LayoutParams  mainparams = new LinearLayout.LayoutParams(0,0); 
	
	LinearLayout.LayoutParams  params01 = new LinearLayout.LayoutParams(0,0); 
	LinearLayout.LayoutParams  params02 = new LinearLayout.LayoutParams(0,0); 
	int Steps = 0;
	boolean Stepsing = false;
	int  TeachingModeId = 0 ;

	TextView    teachingmode_msg;
	TextView    teachingmode_hand;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	Machine_Teach machine_teach;
	
	@Override  		           
	public boolean onKeyDown(int keyCode, KeyEvent event) {		 
		// Only the back key sets a result and finishes; every key, back included, returns false.
		if(keyCode == KeyEvent.KEYCODE_BACK){					                                 
				if(Change){
					Intent resultIntent = new Intent(); 
					resultIntent.putExtra("Change", Change); 
				    // The result code, not the request code, identifies this screen to the caller.
				    setResult(Machine_Teach_ID.Man_User_Details, resultIntent); 
				}
			this.finish();
		}	
		return false;	
	}  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		    Intent intent = getIntent();	
 { 			UserInfo = intent.getStringArrayExtra("UserInfo");
 				SystemInfo = intent.getStringArrayExtra("SystemInfo");
 				permission = (Machine_perm) intent.getSerializableExtra("permission");	
 				if(intent.getStringExtra("MaterialId")  != null){
 					 manage_16_01_00 = intent.getStringExtra("MaterialId");
 				}
			   
		      TeachingModeId  =  intent.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);	
		      // In teaching mode the details layout is inflated into the teaching overlay's
		      // container, so the ids looked up in initialization resolve in either layout.
		      if(TeachingModeId != Machine_Teach_ID.Normal){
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
					teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_user_details,teachingmode_include, false));
					// Created after the details layout is added, with the overlay's hand, next
					// button and message views.
					machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg); 
		      }else{									
					setContentView(R.layout.manage_user_details);
				}	
			// Must run after setContentView, otherwise findViewById returns null for every field.
			initialization();

     }	
	}
	protected void onActivityResult(final int requestCode, final int resultCode,final Intent data) {      
		super.onActivityResult(requestCode, resultCode, data);      
		if (data != null) {
			// Matches on the result code set by the role selection screen; the request code is not
			// checked.
			switch (resultCode) {
			case Machine_Teach_ID.Man_Perm_Select:
				String[] NewRecordArray = data.getStringArrayExtra("NewRecordArray");	
				// 新建用户时尚未加载用户信息
				if (PublicPerson != null) {
					PublicPerson.setPremCode(NewRecordArray[0]);
					PublicPerson.setPremName(NewRecordArray[1]);
				}
				// Updated even for a new user whose record is not loaded, so the chosen role shows
				// on the form.
				manage_16_01_03_code = NewRecordArray[0]; 
				manage_16_01_03_name.setText(NewRecordArray[1]); 
				break;			
			default:
				break;			      
			}			
		}		
	} 	
 //初始化
	public void initialization( ) { 
		try {
			//样式模版定义					
		    params00.height = 0;
		    params00.width =  0;
			params00.weight = 0;
		
			mainparams.gravity = Gravity.CENTER;
			mainparams.width =  LinearLayout.LayoutParams.MATCH_PARENT;
			mainparams.height = FlieSever.dip2px(this, 41);
			
			params01.gravity = Gravity.CENTER_VERTICAL;
			params01.width =  FlieSever.dip2px(this, 60);;
			params01.height = FlieSever.dip2px(this, 30);;
			params01.rightMargin =  FlieSever.dip2px(this, 10);;
			
			params02.gravity = Gravity.CENTER_VERTICAL;
			params02.width =  FlieSever.dip2px(this, 80);;
			params02.height = FlieSever.dip2px(this, 30);;
			params02.rightMargin =  FlieSever.dip2px(this, 10);;
			
			manage_16_01_01_code = (TextView) findViewById(R.id.manage_16_01_01_code);
			manage_16_01_01 = (EditText) findViewById(R.id.manage_16_01_01);    
			manage_16_01_02 = (EditText) findViewById(R.id.manage_16_01_02);
			manage_16_01_03_name = (TextView) findViewById(R.id.manage_16_01_03_name);
			manage_16_01_Save = (LinearLayout) findViewById(R.id.manage_16_01_Save);
			manage_16_01_Delete = (LinearLayout) findViewById(R.id.manage_16_01_Delete);
			
			manage_16_01_Save.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	  
					Submit();
				}
			});
			manage_16_01_Delete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	  
					AlertDialog.Builder builder=new AlertDialog.Builder(manage_user_details.this);				
					builder.setTitle("提示信息");
					builder.setMessage("确定删除吗？");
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
			manage_16_01_03_name.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	
					Intent intent = new Intent(manage_user_details.this, manage_perm_select.class);
					intent.putExtra("UserInfo", UserInfo);
					intent.putExtra("SystemInfo", SystemInfo);
					intent.putExtra("CallModule", "选择角色");   
				    intent.putExtra("TeachingModeId",TeachingModeId); 
				 	Bundle bundleObject = new Bundle();
			        bundleObject.putSerializable("permission", permission);
			        intent.putExtras(bundleObject);	  
					startActivityForResult(intent, Machine_Teach_ID.Man_User_Details); 
				}
			});	 
			// Only an existing user id triggers loading; a new user gets no Delete button.
			if(!manage_16_01_00.equals("null")){
				GetList();
			}else{
				// Both collapsed and hidden so the button takes no space in the row.
				manage_16_01_Delete.setLayoutParams(params00);
				manage_16_01_Delete.setVisibility(View.INVISIBLE); 				
			}	
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();	
		}
	}
	//操作
	private void GetList( ) {				
		// Request type t00_04_04 fetches one user by id within the branch company.
		Asynhttpclient clienthttp = new Asynhttpclient(); 
		StringBuilder params_Str = new StringBuilder();			
	    params_Str.append("DataType=").append("t00_04_04")
		.append("&MaterialId=").append(manage_16_01_00)	//用户ID
		.append("&CompanyId=").append(UserInfo[4]);//分公司ID	
		clienthttp.GetInfo(SystemInfo[0] + "dsms", params_Str,		
		new MyHandler() {
			@Override
			public void onSuccess(Object obj) {  
				super.onSuccess(obj); 
				final String  Str =(String) obj ;    
				// The server reports no record or a failed request as plain text, and neither is
				// parsed.
				if(Str.equals("无数据")||Str.equals("请求失败")){
					Toast.makeText(manage_user_details.this, "请求失败",Toast.LENGTH_SHORT).show();   
				}else{ 							
					// The reply must be exactly five pipe-separated fields in the order
					// Machine_User expects. Java's split drops trailing empty strings, so
					// "a|b|c|d|" yields four parts and is rejected, while "a|b|c|d|e" yields five.
					final String[] Str1 = Str .split("\\|");
					if( Str1.length != 5){
						Toast.makeText(manage_user_details.this, "请求失败",Toast.LENGTH_SHORT).show();   
					}else{  
						PublicPerson = new Machine_User(Str1[0],Str1[1],Str1[2],Str1[3],Str1[4]);
						// Replaced with the id from the server record, so later copy, save and
						// delete all use that value.
						manage_16_01_00 = PublicPerson.getUserId();
						manage_16_01_01.setText(PublicPerson.getUserName());
						manage_16_01_02.setText(PublicPerson.getUserEmail());
						manage_16_01_03_name.setText(PublicPerson.getPremName());
						manage_16_01_03_code = PublicPerson.getPremCode();
						// The copy listener is attached only once a record has loaded, so a blank
						// form has nothing to copy.
						manage_16_01_01_code.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								ClipboardManager cm = (ClipboardManager)manage_user_details.this.getSystemService(Context.CLIPBOARD_SERVICE); 
								// Reads manage_16_01_00 when clicked, not when the listener is
								// attached.
								cm.setText(manage_16_01_00); 
								Toast.makeText(manage_user_details.this, "已复制用户ID",Toast.LENGTH_SHORT).show();  
							}
						});
					}
				}	
			}
			//通讯失败
			@Override
			public void onFailure(Object obj) {  
				super.onFailure(obj); 
			}	
		});	
	}    
	public void Steps_manage( ) {
	}

	//提交
	public void Submit( ) {
		try{
			// Updates only a loaded user; PublicPerson is set only by GetList, so this must follow
			// a successful load.
			if(!PublicPerson.getUserId().equals("null")){
				 
				EncrypDES SP = new EncrypDES();
				Asynhttpclient clienthttp = new Asynhttpclient(); 
				StringBuilder params_Str = new StringBuilder();			
				// Request type t00_04_05. The user name is URL-encoded, while email and role name
				// are appended as typed.
				params_Str.append("DataType=").append("t00_04_05")
				.append("&t00000=").append(PublicPerson.getUserId())//唯一标识GUID
				.append("&t00001=").append(SP.encrypt("00000"))//密码
				.append("&t00002=").append(URLEncoder.encode(manage_16_01_01.getText().toString(), "UTF-8"))//用户名
				.append("&t00003=").append(manage_16_01_02.getText().toString())//邮箱
				.append("&t00009=").append(manage_16_01_03_name.getText().toString())//角色
				.append("&t00011=").append(manage_16_01_03_code)//角色唯一标识GUID	
				.append("&t00019=").append("计划通")
				.append("&t00004=").append(UserInfo[4]);
				// Same endpoint as the load request; the server distinguishes operations by
				// DataType.
				clienthttp.GetInfo(SystemInfo[0] + "dsms", params_Str,		
				new MyHandler() {
					@Override
					public void onSuccess(Object obj) {  
						super.onSuccess(obj); 
						final String  Str =(String) obj ;   
						// Any reply other than the failure text counts as success and marks the
						// screen changed.
						if(Str.equals("请求失败")){ 
							Toast.makeText(manage_user_details.this, "请求失败",Toast.LENGTH_SHORT).show();
						}else{   
							Change = true;	
							Toast.makeText(manage_user_details.this, "修改成功",Toast.LENGTH_LONG).show();   	 					
						}			 
					}
					//通讯失败
					@Override
					public void onFailure(Object obj) {  
						super.onFailure(obj); 
					}	
				});	
			} 
		}catch (Exception e) {
		}
	} 
	//解除用户关系
	public void Delete( ) {
		try {  
			// Reached from the first confirmation on the Delete button, so removal needs two
			// confirmations in a row.
			AlertDialog.Builder builder=new AlertDialog.Builder(this);				
			builder.setTitle("提示信息");
			builder.setMessage("确定解除该用户关系吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Asynhttpclient clienthttp = new Asynhttpclient(); 
					StringBuilder params_Str = new StringBuilder();			
					// Request type t00_04_06 removes the user's link to the branch company, keyed
					// by the loaded user id.
					params_Str.append("DataType=").append("t00_04_06")
					.append("&MaterialId=").append(manage_16_01_00)	//用户ID
					.append("&CompanyId=").append(UserInfo[4]);//分公司ID	
					clienthttp.GetInfo(SystemInfo[0] + "dsms", params_Str,		
					new MyHandler() {
						@Override
						public void onSuccess(Object obj) {  
							super.onSuccess(obj); 
							final String  Str =(String) obj ;    
							// Only the exact reply "成功" closes the screen; any other reply shows
							// nothing and leaves it open.
							if(Str.equals("成功")){							
								Toast.makeText(manage_user_details.this, "解除用户关系成功",Toast.LENGTH_LONG).show();  
								Intent  mIntent = new Intent();
								mIntent.putExtra("Change",true);	 
								// Sets the same result code and Change extra as the back key, so
								// the caller refreshes either way.
								setResult(Machine_Teach_ID.Man_User_Details, mIntent);	 	
								finish();
							}		 
						}
						//通讯失败
						@Override
						public void onFailure(Object obj) {  
							super.onFailure(obj); 
						}	
					});	
					
				}
			});		
			builder.setNegativeButton("取消", null);					
			builder.create().show();
		} catch (Exception e) {    
		}
	}
  }
