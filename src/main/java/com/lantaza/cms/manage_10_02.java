/*
 * Edits one record held in a Machine_16 object. onCreate reads the user, system and permission
 * extras plus optional ids, shows either the plain form or the same form inside a teaching
 * overlay, and then wires the buttons in Initialization. When the t16000 id is not empty, GetList
 * loads the record through MySwitch and fills the fields. Submit writes the fields back and
 * reloads, and Delete removes the record and closes the screen. The Change flag is returned to the
 * caller as a result on back. NavigateAddress lists whichever of three map app packages are
 * installed and passes the record's dt16002 and dt16013 values to CallNavigation.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.lantaza.cms.backstage.web.CallNavigation;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_16;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.io.File;

/**
 * Holds the form views and record state shared by onCreate, the button listeners and the MySwitch
 * callbacks.
 */
public class manage_10_02  extends ActionBarActivity {
	/**
	 * Both arrays are taken from the launching intent and passed unchanged with every MySwitch
	 * request; each is null if its extra is absent.
	 */
	String[]	 					UserInfo,SystemInfo;
	Machine_perm 					permission;							///权限信息
	/**
	 * Starts as an empty instance so onCreate can store the incoming ids; GetList replaces the
	 * whole object with the one the server returns, so Submit and Delete act on the copy loaded
	 * last.
	 */
	Machine_16 	 					machine_16 = new Machine_16(); 
	CallNavigation 	callnavigation;
	/**
	 * Set to true by a save reply and read on back to report the change through setResult.
	 */
	boolean 	Change = false;
	String 		ResultQRCode = null;						///扫码返回内容
	LinearLayout 	manage_10_02_navigation_main;				///地图显示界面
	LinearLayout 	manage_10_02_navigation;					////生成地图列表
	LinearLayout 	manage_10_02_ButtonMian;
	EditText 		manage_10_02_12;
	EditText 		manage_10_02_13;
	EditText 		
	manage_10_02_03;
	RadioButton 	manage_10_02_10_0;
	RadioButton 	manage_10_02_10_1;
	LinearLayout 	ButtonSave;
	LinearLayout 	ButtonDelete;
	LinearLayout 	ButtonNavigation;
	/**
	 * Index of the current teaching step; only the animation callback in Steps01 advances it.
	 */
	int 			Steps = 0;
	/**
	 * Blocks a second step from starting while one is in progress; cleared in the same callback
	 * that advances Steps.
	 */
	boolean 		Stepsing = false;
	int 			TeachingModeId =0;							///指示现在进入教学模式是多少
    Machine_Teach   machine_teach;          					///教学模式
	LinearLayout    teachingmode_include;
	LinearLayout    teachingmode_Next;                                //按钮
	TextView        teachingmode_Next_Txt;
	TextView        teachingmode_hand;                                //手
	TextView        teachingmode_msg;                                 //提示
	FrameLayout teachingmode_main;

	/**
	 * On back the result is recorded first, so it is kept whether the press only hides the map
	 * overlay or finishes the activity. The method returns false for every key, including back.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(Change)
			{
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				this.setResult(Machine_Teach_ID.Man_10_02, Intent00);
			}
			// A visible navigation overlay is closed first, so a back press while choosing a map
			// app does not leave the screen.
			if(manage_10_02_navigation_main.getVisibility()==View.VISIBLE)
				manage_10_02_navigation_main.setVisibility(View.INVISIBLE);
			else
				finish();
		}
		return false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		///------------------------------------------初始化数据
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = (Machine_perm) Intent00.getSerializableExtra("permission");
		// Each id is stored only when its extra is present; otherwise that field is left
		// untouched.
		if(Intent00.getStringExtra("MaterialId") !=null ){
			machine_16.sett16000(Intent00.getStringExtra("MaterialId"));}
		if(Intent00.getStringExtra("manage_10_02_01") !=null ){
			machine_16.sett16001(Intent00.getStringExtra("manage_10_02_01"));}
		///判断进入的教学模式
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);
		if(TeachingModeId != Machine_Teach_ID.Normal)
		{///进入教学模式
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include			=(LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next				=(LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt			=(TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg				=(TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand				=(TextView)findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {///点击下一步
					Steps_manage();
				}
			});
		///------------------------------------------相关	
			teachingmode_include.removeAllViews();
			// The form is inflated with attachToRoot false and then added to the include
			// container, so the lookups in Initialization find the same view ids in both modes.
			teachingmode_include.addView( getLayoutInflater().inflate(R.layout.manage_10_02, teachingmode_include,false) );	
			machine_teach = new Machine_Teach(manage_10_02.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.manage_10_02);
		}
		// Must run after setContentView, or the lookups would find no form views.
		Initialization();

		// An empty id means a new record, so only Save is offered. Otherwise the record is
		// fetched, and GetList then replaces the row with Save, Delete and Navigate.
		if(!machine_16.gett16000().equals(""))
			GetList();
		else
			manage_10_02_ButtonMian.addView(ButtonSave);
	}
	public void Initialization(){
		try{
			// All lookups and listener setup sit in one try, so a failure here is reported as a
			// toast with the exception message instead of ending the activity.
			callnavigation 	= new CallNavigation(this);
			manage_10_02_12 			= (EditText)findViewById(R.id.manage_10_02_12);
			manage_10_02_13 			= (EditText)findViewById(R.id.manage_10_02_13);
			manage_10_02_03 			= (EditText)findViewById(R.id.manage_10_02_03);
			manage_10_02_10_0 			= (RadioButton)findViewById(R.id.manage_10_02_10_0);
			manage_10_02_10_1 			= (RadioButton)findViewById(R.id.manage_10_02_10_1);
			manage_10_02_ButtonMian 	= (LinearLayout)findViewById(R.id.manage_10_02_ButtonMian);
			manage_10_02_navigation_main = (LinearLayout)findViewById(R.id.manage_10_02_navigation_main);
			manage_10_02_navigation		=(LinearLayout)findViewById(R.id.manage_10_02_navigation);
			// The three buttons are built once here and are only added to or removed from
			// manage_10_02_ButtonMian later, so they keep their listeners across reloads.
			ButtonSave = CreateButtonContro("保存",R.drawable.wms_33_110);
			ButtonDelete = CreateButtonContro("删除",R.drawable.wms_33_111);
			ButtonNavigation = CreateButtonContro("导航",R.drawable.wms_33_123);
	
			ButtonSave.setOnClickListener(new View.OnClickListener() {//保存
				public void onClick(final View view) {  Submit();   }
			});
			ButtonDelete.setOnClickListener(new View.OnClickListener() {//删除
				public void onClick(final View view) {  
					// Delete runs only after the user confirms; the negative button just dismisses
					// the dialog.
					AlertDialog.Builder Builder00 = new AlertDialog.Builder(manage_10_02.this);
										Builder00.setTitle("提示信息");
										Builder00.setMessage("确定删除吗？");
										Builder00.setPositiveButton("确定",
											new DialogInterface.OnClickListener(){
											public void onClick(DialogInterface dialog, int which) {
												Delete();   
											}
										}); 
										Builder00.setNegativeButton("取消", null);
										Builder00.create().show();   
				}
			});
			ButtonNavigation.setOnClickListener(new View.OnClickListener() {//导航
				public void onClick(final View view) {  
					NavigateAddress();   
				}
			});
		}catch (Exception e) {
			Toast.makeText(manage_10_02.this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Requests the record with id t16000 using code 65569. On success the returned object replaces
	 * machine_16, its fields fill the form and the button row is rebuilt; a null result leaves the
	 * form and buttons as they were. A failure is shown as a toast.
	 */
	private void GetList(){
		MySwitch client = new MySwitch();
					client.SetSwitch(manage_10_02.this, machine_16.gett16000(),65569, SystemInfo,UserInfo, permission,new MyHandler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								machine_16 	= (Machine_16)content;
								if(machine_16!=null){
									manage_10_02_12.setText(machine_16.gett16012());
									manage_10_02_13.setText(machine_16.gett16013());
									manage_10_02_03.setText(machine_16.gett16003());
									// The two radio buttons are set independently by substring
									// match, so a value containing neither text leaves both
									// unchecked.
									manage_10_02_10_0.setChecked(machine_16.gett16010().contains("未到达")?true:false);
									manage_10_02_10_1.setChecked(machine_16.gett16010().contains("已到达")?true:false);
									// Cleared before adding because a view that already has a
									// parent cannot be added again, and repeated loads such as
									// those after each save would otherwise fail.
									manage_10_02_ButtonMian.removeAllViews();
									manage_10_02_ButtonMian.addView(ButtonSave);
									manage_10_02_ButtonMian.addView(ButtonDelete);
									manage_10_02_ButtonMian.addView(ButtonNavigation);
								}
							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								Toast.makeText(manage_10_02.this, String.valueOf(content), Toast.LENGTH_LONG).show();
						}});
	}
	/**
	 * Copies the form into machine_16 before sending it with code 65570, so the object holds the
	 * edited values even when the request fails.
	 */
	public void Submit(){
		machine_16.sett16012(manage_10_02_12.getText().toString());
		machine_16.sett16013(manage_10_02_13.getText().toString());
		machine_16.sett16003(manage_10_02_03.getText().toString());
		// Only the first radio's checked state is read. If it is unchecked the arrived text is
		// stored, so with neither button checked the record is saved as arrived.
		machine_16.sett16010(manage_10_02_10_0.isChecked()? "未到达":"已到达");
		MySwitch client = new MySwitch();
		client.SetSwitch(manage_10_02.this, machine_16, 65570, SystemInfo,UserInfo, permission,new MyHandler(){
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					// Set before the reply text is inspected, so a reply carrying the failure text
					// still counts as a change on back.
					Change = true;
					String Str = (String)content;
					// A reply with the success text reloads the same id. A reply with the failure
					// text is shown. Any other reply is taken as the new record id and loaded.
					if(Str.contains("成功"))
						GetList();
					else if(Str.contains("失败"))
						Toast.makeText(manage_10_02.this, Str, Toast.LENGTH_LONG).show();
					else
					{
						machine_16.sett16000(Str);
						GetList();
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					Toast.makeText(manage_10_02.this,(String)content, Toast.LENGTH_LONG).show();
		}});
	}
	/**
	 * Runs only when the id is neither empty nor the literal "null". Any exception here is
	 * shown as a toast.
	 */
	public void Delete(){
		try {	
			if(!machine_16.gett16000().equals("")&&!machine_16.gett16000().equals("null"))
			{
				MySwitch client = new MySwitch();
					// Sends the whole object with code 65571.
					client.SetSwitch(manage_10_02.this, machine_16,65571, SystemInfo,UserInfo, permission,new MyHandler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String Str = (String)content;
							// On the success text the caller is told of a change and the screen
							// closes. A reply that contains neither the success nor the failure
							// text produces no visible response.
							if(Str.contains("成功"))
							{
								Intent Intent00 = new Intent();
								Intent00.putExtra("Change", true);
								setResult(Machine_Teach_ID.Man_10_02, Intent00);
								finish();
							}
							else if(Str.contains("失败"))
							{
								Toast.makeText(manage_10_02.this, Str, Toast.LENGTH_LONG).show();
							}
						}
						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(manage_10_02.this, String.valueOf(content), Toast.LENGTH_LONG).show();
					}});
			}
		}catch (Exception e) {
			Toast.makeText(manage_10_02.this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
    	}
	}
	/**
	 * Shows the navigation overlay and rebuilds its list with one tappable row for each installed
	 * map app, in a fixed order. If none of the three packages is installed, only a toast appears
	 * and the overlay is left as it was.
	 */
	public void NavigateAddress(){
		try {
	        String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";// 百度地图的包名
	        String GAODE_PACKAGENAME = "com.autonavi.minimap";// 高德地图包名
	        String TENCENT_PACKAGENAME = "com.tencent.map";// 腾讯地图包名
	    
	        if (isInstallByread(BAIDU_PACKAGENAME)
	                || isInstallByread(GAODE_PACKAGENAME)
	                || isInstallByread(TENCENT_PACKAGENAME)) {
	        	manage_10_02_navigation_main.setVisibility(View.VISIBLE);
	        	// Cleared first so that opening the overlay again does not duplicate rows.
	        	manage_10_02_navigation.removeAllViews();
	        	
	        	if(isInstallByread(BAIDU_PACKAGENAME)){
	        		LinearLayout ly = new LinearLayout(this);
			        // The zero width given to the constructor is overwritten just below, so both
			        // the row and its label wrap their content.
			        LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			        lyparams.width 		= LinearLayout.LayoutParams.WRAP_CONTENT;
			        lyparams.height 	= LinearLayout.LayoutParams.WRAP_CONTENT;
			        // LayoutParams margins are in pixels, not density-independent units.
			        lyparams.topMargin 	= 20;
			        lyparams.leftMargin = 20;
			        ly.setOrientation( LinearLayout.HORIZONTAL);
			        ly.setLayoutParams(lyparams);
					TextView tv = new TextView(this); 
					LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
					tvparams.width 	= LinearLayout.LayoutParams.WRAP_CONTENT;
					tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			        tv.setTextColor(Color.parseColor("#95000000"));  
					tv.setText("百度地图");  
					tv.setLayoutParams(tvparams);
					// TextView.setTextSize reads 16 as scaled pixels.
					tv.setTextSize(16);
					ly.addView(tv);
					manage_10_02_navigation.addView(ly);
					
			        ly.setOnClickListener(new View.OnClickListener() {//百度
		        		public void onClick(final View view) {  
		        			manage_10_02_navigation_main.setVisibility(View.INVISIBLE);
		        			// The third argument selects the map app for CallNavigationStart: 1
		        			// here, 2 and 3 in the entries below. The overlay is hidden before
		        			// launching.
		        			callnavigation.CallNavigationStart(machine_16.getdt16002(), machine_16.getdt16013(),1,true);
		        		}
		        	});
	        	}
	        	// Builds the same row as above for the second package and passes 2 to
	        	// CallNavigationStart.
	        	if(isInstallByread(GAODE_PACKAGENAME)){
	        		LinearLayout ly = new LinearLayout(this);
			        LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			        lyparams.width 		= LinearLayout.LayoutParams.WRAP_CONTENT;
			        lyparams.height 	= LinearLayout.LayoutParams.WRAP_CONTENT;
			        lyparams.topMargin 	= 20;
			        lyparams.leftMargin = 20;
			        ly.setOrientation( LinearLayout.HORIZONTAL);
			        ly.setLayoutParams(lyparams);
					TextView tv = new TextView(this); 
					LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
					tvparams.width 	= LinearLayout.LayoutParams.WRAP_CONTENT;
					tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			        tv.setTextColor(Color.parseColor("#95000000"));  
					tv.setText("高德地图");  
					tv.setLayoutParams(tvparams);
					tv.setTextSize(16);
					ly.addView(tv);
					manage_10_02_navigation.addView(ly);
			        ly.setOnClickListener(new View.OnClickListener() {//高德
		        		public void onClick(final View view) {  
		        			manage_10_02_navigation_main.setVisibility(View.INVISIBLE);
		        			callnavigation.CallNavigationStart(machine_16.getdt16002(), machine_16.getdt16013(),2,true);
		        		}
		        	});
	        	}
	        	// Builds the same row for the third package and passes 3.
	        	if(isInstallByread(TENCENT_PACKAGENAME)){
	        		LinearLayout ly = new LinearLayout(this);
			        LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			        lyparams.width 		= LinearLayout.LayoutParams.WRAP_CONTENT;
			        lyparams.height 	= LinearLayout.LayoutParams.WRAP_CONTENT;
			        lyparams.topMargin 	= 20;
			        lyparams.leftMargin = 20;
			        ly.setOrientation( LinearLayout.HORIZONTAL);
			        ly.setLayoutParams(lyparams);
					TextView tv = new TextView(this); 
					LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
					tvparams.width 	= LinearLayout.LayoutParams.WRAP_CONTENT;
					tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			        tv.setTextColor(Color.parseColor("#95000000"));  
					tv.setText("腾讯地图");  
					tv.setLayoutParams(tvparams);
					tv.setTextSize(16);
					ly.addView(tv);
					manage_10_02_navigation.addView(ly);
					
			        ly.setOnClickListener(new View.OnClickListener() {//腾讯
		        		public void onClick(final View view) {  
		        			manage_10_02_navigation_main.setVisibility(View.INVISIBLE);
		        			callnavigation.CallNavigationStart(machine_16.getdt16002(), machine_16.getdt16013(),3,true);
		        		}
		        	});
	        	}
	        	
	        }else {
	            Toast.makeText(this, "您尚未安装地图", Toast.LENGTH_LONG).show();
	        }
		} catch (Exception e) {
			// Any exception thrown while building rows is reported with the method name in the
			// toast.
			Toast.makeText(this, "NavigateAddress "+"打开地图失败\n"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Treats an app as installed when the package manager knows the package.
	 */
	private boolean isInstallByread(String packageName) {
        try { return getPackageManager().getPackageInfo(packageName, 0) != null; } catch (android.content.pm.PackageManager.NameNotFoundException e) { return false; }
    }	
	/**
	 * Inflates a fresh button_mode view with no parent on each call. It sets the label and, unless
	 * Ico is -1, the icon background; the caller is responsible for adding the result to a
	 * container.
	 */
	public LinearLayout CreateButtonContro(String Name,int Ico)
	{
		LinearLayout View00 
			= (LinearLayout)View.inflate(this, R.layout.button_mode, null);
		LinearLayout Button_Ico = (LinearLayout)View00.findViewById(R.id.Button_Ico);
		TextView	Button_txt = (TextView)View00.findViewById(R.id.Button_txt);
		if(Ico!=-1) 	
			Button_Ico.setBackgroundResource(Ico);
		Button_txt.setText(Name);
		return View00;
	}
	/**
	 * Only teaching mode Man_10_00 has steps on this screen; for any other id the Next button does
	 * nothing.
	 */
	public void Steps_manage(){
		if(TeachingModeId == Machine_Teach_ID.Man_10_00)
			Steps01();
	}

	/**
	 * Runs the step at index Steps only when Stepsing is false. Step 0 points at the
	 * manage_10_02_12 field through setViewAnimation, and its callback clears Stepsing and moves
	 * to step 1. Indexes past 0 reach the default branch and start no animation.
	 */
	public void Steps01(){
		try{
			if(!Stepsing)
			{
				// Set before the animation starts, so taps on Next during it are ignored.
				Stepsing=true;
				switch (Steps) {
					case 0:	
						teachingmode_msg.setText("选择产品");
						machine_teach.setViewAnimation(findViewById(R.id.manage_10_02_12),1,true,0,0,false,new Machine_Teach_Handler(){
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
								Steps++;
							}
						});
						break;
					default:	
						break;
				}
			}
		}catch (Exception e) {
			// Any exception from the step is shown as a toast instead of ending the activity.
			Toast.makeText(this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
