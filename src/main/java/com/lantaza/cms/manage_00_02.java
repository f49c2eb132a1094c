/*
 * Records an entry for a chosen client: a client id, two text fields and a content field. These
 * are packed into a `Machine_12` and handed to `MySwitch.SetSwitch`, and a successful save returns
 * result `Man_00_02` with `Change` set to true. The client id and name arrive as `Intent` extras
 * or through `onActivityResult` with code `Man_00_00`. When `TeachingModeId` is not `Normal`, the
 * form is inflated inside a teaching layout whose Next button drives `Steps_manage`. For
 * `Man_00_00`, that button walks a two-step guided script through `Machine_Teach` animations.
 */
package com.lantaza.cms;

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
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_12;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

public class manage_00_02 extends ActionBarActivity{
	Machine_Teach machine_teach;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;//下一步按钮
	TextView teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	TextView teachingmode_msg;//提示信息
	TextView teachingmode_hand;//引导
	
	Machine_perm permission;
	Machine_12 machine_12=null;
	/**
	 * On the back key, the result is set only when this is true; otherwise the activity closes
	 * with no result.
	 */
	boolean Change=false;
	
	String UserInfo[];
	String SystemInfo[];
	
	/**
	 * The literal text "null" marks an empty value; `manage_00_02_01` holds the chosen client id,
	 * and `SubmitInteract` refuses to save while it is still "null".
	 */
	String manage_00_02_00="null";
	String manage_00_02_01="null";
	/**
	 * Passed unchanged as the fifth `Machine_12` argument unless an extra replaces it.
	 */
	String manage_00_02_04="0";
	String manage_00_02_06="null";
	String manage_00_02_07="null";
	String manage_00_02_08="null";
	String manage_00_02_09="null";
	
	EditText manage_00_02_02;
	EditText manage_00_02_03;
	TextView manage_00_02_01_name;
	EditText manage_00_02_05;
	LinearLayout manage_00_02_Save;
	
	/**
	 * `Steps` is the index into the guided script, and `Stepsing` blocks a new step while the
	 * current animation is still waiting for its callback.
	 */
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 switch (keyCode) {
		  case KeyEvent.KEYCODE_BACK:      
			   if(Change)
			   {
				   Intent Intent00=new Intent();
				   Intent00.putExtra("Change", Change);
				   setResult(Machine_Teach_ID.Man_00_02,Intent00);
			   }
		   finish(); 
		   break;
		  default:
		   break;
		 }
		 // Returns false even after handling back, so the key event is not reported as consumed.
		 return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=(Machine_perm) Intent00.getSerializableExtra("permission");
		
		if(Intent00.getSerializableExtra("MaterialId")!=null)
		{
			machine_12=(Machine_12) Intent00.getSerializableExtra("MaterialId");
		}
		
		// A missing extra yields `Normal`, which selects the plain layout.
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
		
		if(TeachingModeId!=Machine_Teach_ID.Normal)
		{
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews();
			// Inflated with the parent for layout params but not attached, then added by hand;
			// after this the form's views can be found by `findViewById`.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_00_02,teachingmode_include,false));
			
			machine_teach=new Machine_Teach(this, 
					teachingmode_hand, 
					teachingmode_Next, 
					teachingmode_msg);
		}
		else
		{
			setContentView(R.layout.manage_00_02);
		}
		
		// Must run after either `setContentView` branch, because it looks up the form's views by
		// id.
		initialization();
		
		// Each extra is applied only when present, so missing ones keep the "null"/"0" defaults or
		// the layout's text.
		if(Intent00.getStringExtra("manage_00_02_01")!=null)
		{
			manage_00_02_01=Intent00.getStringExtra("manage_00_02_01");
		}
		if(Intent00.getStringExtra("manage_00_02_02")!=null)
		{
			manage_00_02_02.setText(Intent00.getStringExtra("manage_00_02_02"));
		}
		if(Intent00.getStringExtra("manage_00_02_03")!=null)
		{
			manage_00_02_03.setText(Intent00.getStringExtra("manage_00_02_03"));
		}
		if(Intent00.getStringExtra("manage_00_02_04")!=null)
		{
			manage_00_02_04=Intent00.getStringExtra("manage_00_02_04");
		}
		if(Intent00.getStringExtra("manage_00_02_01_name")!=null)
		{
			manage_00_02_01_name.setText(Intent00.getStringExtra("manage_00_02_01_name"));
		}
	}

	protected void onActivityResult(int RequestCode,int Resultcode,Intent data)
	{
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			  // Only result `Man_00_00` is handled: element 0 of `NewRecordArray` becomes the
			  // client id and element 1 the shown name.
			  if(Resultcode==Machine_Teach_ID.Man_00_00)
			  {
					String [] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
					manage_00_02_01=NewRecordArray[0];
					manage_00_02_01_name.setText(NewRecordArray[1]);
			  }
		}
	}
	
	public void initialization()
	{
		// If a view is absent, `setOnClickListener` throws; the toast reports it and the save
		// button is left unbound.
		try {
			manage_00_02_02=(EditText) findViewById(R.id.manage_00_02_02);
			manage_00_02_03=(EditText) findViewById(R.id.manage_00_02_03);
			manage_00_02_05=(EditText) findViewById(R.id.manage_00_02_05);
			manage_00_02_01_name=(TextView)findViewById(R.id.manage_00_02_01_name);
			manage_00_02_Save=(LinearLayout)findViewById(R.id.manage_00_02_Save);
			
			manage_00_02_Save.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					SubmitInteract();
				}
			});
			
		} catch (Exception e) {
			Toast.makeText(this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	public void SubmitInteract()
	{
		
		if(manage_00_02_01.equals("null"))
		{
			Toast.makeText(this, "请选择客户", Toast.LENGTH_LONG).show();
		}
		else
		{
			// Arguments in order: "null", client id, the two texts, `manage_00_02_04`, content,
			// `UserInfo[0]`, `UserInfo[2]`, "null", and `UserInfo[0]` again.
			Machine_12 machine_12=new Machine_12("null", 
					manage_00_02_01, 
					manage_00_02_02.getText().toString(), 
					manage_00_02_03.getText().toString(), 
					manage_00_02_04, 
					manage_00_02_05.getText().toString(), 
					UserInfo[0], 
					UserInfo[2], 
					"null", 
					UserInfo[0]
				);
			
			MySwitch client=new MySwitch();
			// 21 is passed through as given, together with the system, user and permission data
			// from the `Intent`.
			client.SetSwitch(this,machine_12, 21, SystemInfo, UserInfo,permission, new MyHandler(){
				
				@Override
				public void onSuccess(Object content)
				{
					super.onSuccess(content);
					Intent Intent00=new Intent();
					Intent00.putExtra("Change", true);
					// A successful save returns Man_00_02 with Change set to true.
					setResult(Machine_Teach_ID.Man_00_02,Intent00);
					finish();
				}
				@Override
				public void onFailure(Object content)
				{
					// On failure only the base handler runs, and the screen stays open.
					super.onFailure(content);
				}	
			});
			
			
			
		}
	}
	
	//控制各方法
	public void Steps_manage()
	{
		// Only `Man_00_00` has a script; for any other teaching id the Next button does nothing.
		if(TeachingModeId==Machine_Teach_ID.Man_00_00)
		{
			Steps01();
		}
	}
	
	public void Steps01()
	{
		try {
			// A tap while an animation is pending is ignored; each step's `onSuccess` clears the
			// flag and advances `Steps`.
			if(!Stepsing)
			{
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("输入沟通内容");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_02_05), 
							1, 
							true, 
							0, 
							0,
							false,
							new Machine_Teach_Handler(){
								
								@Override
								public void onSuccess(Object content)
								{
									super.onSuccess(content);
									// Fills the content field with sample text, so the submit
									// shown in step 1 has content to save.
									manage_00_02_05.setText("教学");
									Stepsing=false;
									Steps++;
								}
							});
					break;

				case 1:
					teachingmode_msg.setText("点击提交");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_02_Save), 
							-1, 
							true, 
							0, 
							0,
							false,
							new Machine_Teach_Handler(){
								
								@Override
								public void onSuccess(Object content)
								{
									super.onSuccess(content);
									Stepsing=false;
									// Once `Steps` reaches 2, the default case starts no
									// animation, so further Next taps have no effect.
									Steps++;
								}
							});
					break;
				default:
					break;
				}
			}
		
		} catch (Exception e) {
			Toast.makeText(this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
}
