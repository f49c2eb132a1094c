/*
 * Shows a form for one Machine_14 record: it loads the record from the server when an id arrives
 * in the MaterialId extra, and lets the user save, delete, set a location and open a map app on
 * it. onCreate reads the extras, picks the plain or teaching-mode layout, binds views in
 * Initialization, then either calls GetList or offers only a Save button. Load, save and delete
 * all go through MySwitch.SetSwitch with request codes 36897, 36898 and 36899, and reply through
 * MyHandler callbacks that update machine_14 and the views. GetLocation and GetAddressGPS write a
 * point into machine_14 through sett14006, and Submit then sends it with the text fields.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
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
import com.lantaza.cms.backstage.web.AsynhttpAPI;
import com.lantaza.cms.backstage.web.CallNavigation;
import com.lantaza.cms.backstage.web.GpsGoBDQQ;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.myclass.Machine_14;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.myclass.MyLatLng;
import com.lantaza.cms.service.MySwitch;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class manage_09_02 extends ActionBarActivity {
	String[] UserInfo;
	String[] SystemInfo;
	Machine_perm permission;
	Machine_14 machine_14 = new Machine_14();
	/**
	 * Becomes true once any save reply arrives through onSuccess, and onKeyDown copies it into the
	 * result Intent as the Change extra.
	 */
	boolean Change = false;
	String ResultQRCode = null;
	EditText manage_09_02_02;
	EditText manage_09_02_03;
	EditText manage_09_02_04;
	RadioButton manage_09_02_05_0;
	RadioButton manage_09_02_05_1;
	TextView manage_09_02_06;
	TextView manage_09_02_06_api;
	TextView manage_09_02_06_gps;
	LinearLayout manage_09_02_ButtonMian;
	LinearLayout manage_09_02_navigation_main;
	LinearLayout manage_09_02_navigation;
	LinearLayout ButtonSave;
	LinearLayout ButtonDelete;
	LinearLayout ButtonNavigation;
	
	/**
	 * Built during field initialisation with this activity; GetLocation asks its GET_LOCATION
	 * before it touches LocationManager.
	 */
	PermissionList permissionlist = new PermissionList(this);
	LocationManager locationManager;//系统定位管理
	/**
	 * Starting point only; GetLocation and GetAddressGPS are the only methods that replace it, and
	 * only when they obtain a fix.
	 */
	MyLatLng Mylocat = new MyLatLng(39.9042, 116.4074);
	String locatProvider;
	CallNavigation callnavigation;
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// The result is set before the panel check, so a back press that only closes the
			// navigation panel still records the change.
			if(Change){
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(Machine_Teach_ID.Man_09_02,Intent00);
			}
			// While the map chooser panel is showing, back hides it and keeps the form open; a
			// second back then finishes the activity.
			if(manage_09_02_navigation_main.getVisibility() == View.VISIBLE){
				manage_09_02_navigation_main.setVisibility(View.INVISIBLE);
			}else{
				finish();
			}

		}
		return false;
	}
	
	
	
	Machine_Teach machine_teach;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	/**
	 * Steps counts finished tutorial steps, and Stepsing blocks a new step while an animation from
	 * the previous one is still running.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = (Machine_perm)Intent00.getSerializableExtra("permission");
		// Both extras are optional; when MaterialId is absent, machine_14 keeps whatever id value
		// it had from construction, and onCreate tests that value against "".
		if(Intent00.getStringExtra("MaterialId") != null ){machine_14.sett14000(Intent00.getStringExtra("MaterialId"));}
		if(Intent00.getStringExtra("manage_09_02_01") != null ){machine_14.sett14001(Intent00.getStringExtra("manage_09_02_01"));}
		
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
		// In teaching mode the normal form is inflated into the teachingmode frame, so the same
		// view ids resolve in both cases and Initialization works unchanged.
		if(TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) this.findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) this.findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) this.findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) this.findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) this.findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) this.findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			// Inflating with attachToRoot false and then calling addView uses the container's
			// layout params without attaching the view twice.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_09_02, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			setContentView(R.layout.manage_09_02);
		}

		// Initialization must come after setContentView, because findViewById returns views only
		// from the inflated content, and before GetList, whose callback writes into those views.
		Initialization();
		// An empty id means a new record, so only Save is offered; an existing record gets its
		// buttons once GetList's reply arrives.
		if(!machine_14.gett14000().equals("")){
			GetList();
		}else{
			manage_09_02_ButtonMian.addView(ButtonSave);
		}
	}
	
	public void Initialization(){
		try {
			callnavigation = new CallNavigation(this);
			manage_09_02_02 = (EditText) findViewById(R.id.manage_09_02_02);
			manage_09_02_03 = (EditText) findViewById(R.id.manage_09_02_03);
			manage_09_02_04 = (EditText) findViewById(R.id.manage_09_02_04);
			manage_09_02_05_0 = (RadioButton) findViewById(R.id.manage_09_02_05_0);
			manage_09_02_05_1 = (RadioButton) findViewById(R.id.manage_09_02_05_1);
			manage_09_02_06 = (TextView) findViewById(R.id.manage_09_02_06);
			manage_09_02_06_api = (TextView) findViewById(R.id.manage_09_02_06_api);
			manage_09_02_06_gps = (TextView) findViewById(R.id.manage_09_02_06_gps);
			manage_09_02_ButtonMian = (LinearLayout) findViewById(R.id.manage_09_02_ButtonMian);
			manage_09_02_navigation_main = (LinearLayout) findViewById(R.id.manage_09_02_navigation_main);
			manage_09_02_navigation = (LinearLayout) findViewById(R.id.manage_09_02_navigation);
			// The three buttons are built once and then moved in and out of
			// manage_09_02_ButtonMian, so their listeners are set only here.
			ButtonSave = CreateButtonContro("保存",R.drawable.wms_33_110);
			ButtonDelete = CreateButtonContro("删除",R.drawable.wms_33_111);
			ButtonNavigation = CreateButtonContro("导航",R.drawable.wms_33_123);
			ButtonSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Submit();
				}
			});
			ButtonDelete.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_09_02.this);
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
			manage_09_02_06_api.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Besides an empty field, the literal text "null" is also rejected as an
					// address before any geocoding request is made.
					if(!manage_09_02_03.getText().toString().equals("") && !manage_09_02_03.getText().toString().equals("null")){
						GetAddressGPS(manage_09_02_03.getText().toString());
					}else{
						Toast.makeText(manage_09_02.this, "目标地址不能为空", Toast.LENGTH_LONG).show();
					}
				}
			});
			manage_09_02_06_gps.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetLocation();
				}
			});
			ButtonNavigation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NavigateAddress();
				}
			});
		} catch (Exception e) {
			Toast.makeText(this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	private void GetList(){
		MySwitch client = new MySwitch();
		// Sends the current id with code 36897; on success the reply object replaces machine_14
		// entirely, including any location set before the call.
		client.SetSwitch(this, machine_14.gett14000(), 36897, SystemInfo, UserInfo, permission, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				machine_14 = (Machine_14)content;
				if(machine_14 != null){
					manage_09_02_02.setText(machine_14.gett14002());
					manage_09_02_03.setText(machine_14.gett14003());
					manage_09_02_04.setText(machine_14.gett14004());
					// The checks test for two different phrases, and neither phrase contains the
					// other, so at most one button ends up checked; if the stored text has
					// neither, both stay unchecked.
					manage_09_02_05_0.setChecked(machine_14.gett14005().contains("未到达") ? true: false);
					manage_09_02_05_1.setChecked(machine_14.gett14005().contains("已到达") ? true: false);
					manage_09_02_06.setText(machine_14.getdt14006());
					// Clearing first is needed because a View can have only one parent; adding
					// ButtonSave again while it is still attached would throw
					// IllegalStateException.
					manage_09_02_ButtonMian.removeAllViews();
					manage_09_02_ButtonMian.addView(ButtonSave);
					manage_09_02_ButtonMian.addView(ButtonDelete);
					manage_09_02_ButtonMian.addView(ButtonNavigation);
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
			}
		});
	}
	
	public void Submit(){
		machine_14.sett14002(manage_09_02_02.getText().toString());
		machine_14.sett14003(manage_09_02_03.getText().toString());
		machine_14.sett14004(manage_09_02_04.getText().toString());
		// Anything other than the first radio counts as the second state, so a form with neither
		// button checked is saved as "已到达".
		machine_14.sett14005( manage_09_02_05_0.isChecked() ? "未到达" : "已到达");
		
		MySwitch client = new MySwitch();
		client.SetSwitch(this, machine_14, 36898, SystemInfo,UserInfo , permission, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// Change is set for every successful reply, whether or not the text reports
				// success.
				Change = true;
				String Str = (String)content;
				// A reply containing "成功" just reloads the record; any other text is stored as the
				// record id before reloading. A first save therefore moves the screen onto the new
				// id.
				if(Str.contains("成功")){
					GetList();
				}else{
					machine_14.sett14000(Str);
					GetList();
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				Toast.makeText(manage_09_02.this, (String) content, Toast.LENGTH_LONG)
				.show();
			}
		});
	}
	
	public void Delete(){
		try {
			// Deletion is sent only when there is a real id, so pressing Delete on a record that
			// was never saved does nothing.
			if(!machine_14.gett14000().equals("") && !machine_14.gett14000().equals("null")){
				MySwitch client = new MySwitch();
				client.SetSwitch(this, machine_14, 36899, SystemInfo,UserInfo , permission, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String Str = (String)content;
						// Only text containing "成功" closes the screen with Change set to true;
						// text containing "失败" is shown as a toast, and any other reply is
						// ignored.
						if(Str.contains("成功")){
							Intent Intent00 = new Intent();
							Intent00.putExtra("Change", true);
							setResult(Machine_Teach_ID.Man_09_02,Intent00);
							finish();
						}else if(Str.contains("失败")){
							Toast.makeText(manage_09_02.this, Str, Toast.LENGTH_LONG).show();
						}
					}
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
			}
		} catch (Exception e) {
			Toast.makeText(this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}	
	
	/**
	 * Inflates button_mode with no parent and returns it unattached, so the caller decides where
	 * it goes; an Ico of -1 leaves the layout's default background.
	 */
	public LinearLayout CreateButtonContro(String Name,int Ico){
		LinearLayout View00 = (LinearLayout)View.inflate(this,R.layout.button_mode, null);
		LinearLayout Button_Ico = (LinearLayout)View00.findViewById(R.id.Button_Ico);
		TextView Button_txt = (TextView)View00.findViewById(R.id.Button_txt);
		if(Ico != -1){
			Button_Ico.setBackgroundResource(Ico);
		}
		Button_txt.setText(Name);
		return View00;
	}
	
	private void GetLocation(){
		try {			
			// When GET_LOCATION returns false the method does nothing, and the user sees no
			// message.
			if(permissionlist.GET_LOCATION()){
				locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
				List<String> providers = locationManager.getProviders(true);
				// GPS is preferred over network positioning; if neither enabled provider exists,
				// the method returns silently and machine_14 keeps its old point.
				if (providers.contains(LocationManager.GPS_PROVIDER)) {   //如果GPS存
					locatProvider = LocationManager.GPS_PROVIDER;
			    } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) { //否则如果包含有网络定位器
			    	locatProvider = LocationManager.NETWORK_PROVIDER;
			    } else {
			      			return;
			    }
				// Only a cached fix is read, and no update is requested, so a device with no
				// recent fix leaves both Mylocat and machine_14 unchanged and shows no toast.
				Location location = locationManager.getLastKnownLocation(locatProvider);  //获取位置信息
				if (location != null) {
			      	Mylocat = new MyLatLng(location.getLatitude(),location.getLongitude());
					machine_14.sett14006(Mylocat);
					Toast.makeText(this, "获得当前位置", Toast.LENGTH_LONG).show();
			    }
			}
		} catch (Exception e) {
			Toast.makeText(this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}//获取当前位置
	
	public void GetAddressGPS(String name){
		// The address is escaped with Uri.encode before it is appended, so spaces and Chinese
		// characters survive in the query string.
		String NameBAIDU = "https://api.map.baidu.com/geocoding/v3/?output=json&callback=showLocation";
		AsynhttpAPI client = new AsynhttpAPI();
		client.GetInfo(NameBAIDU+"&address="+Uri.encode(name)+"&ak=YOUR_BAIDU_AK", new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String)content;
				try {
				      // The regex scans the raw reply text, so any wrapper around the JSON does
				      // not matter. It needs "lng" directly followed by "lat" with no spaces, and
				      // accepts only digits and dots.
				      String pattern = "\"lng\":([\\d.]+),\"lat\":([\\d.]+)";
				      Pattern r =Pattern.compile(pattern);
				      Matcher m=r.matcher(str00);
				      if(m.find()) {
				    	  double lng = Double.parseDouble(m.group(1));
				    	  double lat = Double.parseDouble(m.group(2));
				    	  // The capture order is swapped here: for a reply with
				    	  // "lng":120.5,"lat":30.25, group 1 is 120.5 and group 2 is 30.25, giving
				    	  // MyLatLng(30.25, 120.5).
				    	  Mylocat = new MyLatLng(lat,lng);
				    	  // The parsed point passes through GpsGoBDQQ.convert_BD2GPS before it is
				    	  // stored, while Mylocat keeps the unconverted value.
				    	  machine_14.sett14006(GpsGoBDQQ.convert_BD2GPS(Mylocat));
				    	  Toast.makeText(manage_09_02.this, "获得目标地址位置", Toast.LENGTH_LONG).show();
				     }else{
				    	 Toast.makeText(manage_09_02.this, "未获得位置", Toast.LENGTH_LONG).show();
				     }
				    } catch (Exception e) {
				    	Toast.makeText(manage_09_02.this, e.getMessage(), Toast.LENGTH_LONG).show();
				    }
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				Toast.makeText(manage_09_02.this, (String)content, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public void NavigateAddress(){
		try {
			final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
			final String GAODE_PACKAGENAME = "com.autonavi.minimap";
			final String TENCENT_PACKAGENAME = "com.tencent.map";
			// The chooser panel opens only if at least one of the three packages is installed;
			// otherwise a toast explains that no map app is present.
			if(isInstallByread(BAIDU_PACKAGENAME) || isInstallByread(GAODE_PACKAGENAME) || isInstallByread(TENCENT_PACKAGENAME)){
				manage_09_02_navigation_main.setVisibility(View.VISIBLE);
				// Entries are rebuilt on every tap, and clearing first stops a second tap from
				// listing each app twice.
				manage_09_02_navigation.removeAllViews();
				if(isInstallByread(BAIDU_PACKAGENAME)){
					LinearLayout ly = new LinearLayout(this);
					LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
					lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.topMargin = 20;
					lyparams.leftMargin = 20;
					ly.setOrientation(LinearLayout.HORIZONTAL);
					ly.setLayoutParams(lyparams);
						TextView tv = new TextView(this);
						LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, 0);
						tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
						tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						// The color string is ARGB, so the leading 95 makes the text partly
						// transparent black.
						tv.setTextColor(Color.parseColor("#95000000"));
						tv.setText("百度地图");
						tv.setLayoutParams(tvparams);
						tv.setTextSize(16f);
						ly.addView(tv);						
					manage_09_02_navigation.addView(ly);
					ly.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							manage_09_02_navigation_main.setVisibility(View.INVISIBLE);
							// Each entry passes the stored point and getdt14003 to
							// CallNavigationStart, with an app index of 1, 2 or 3 that matches the
							// package checked above it.
							callnavigation.CallNavigationStart(machine_14.getdt14006(), machine_14.getdt14003(), 1, true);
						}
					});
				}
				if(isInstallByread(GAODE_PACKAGENAME)){
					LinearLayout ly = new LinearLayout(this);
					LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
					lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.topMargin = 20;
					lyparams.leftMargin = 20;
					ly.setOrientation(LinearLayout.HORIZONTAL);
					ly.setLayoutParams(lyparams);
						TextView tv = new TextView(this);
						LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, 0);
						tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
						tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						tv.setTextColor(Color.parseColor("#95000000"));
						tv.setText("高德地图");
						tv.setLayoutParams(tvparams);
						tv.setTextSize(16f);
						ly.addView(tv);					
					manage_09_02_navigation.addView(ly);
					ly.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							manage_09_02_navigation_main.setVisibility(View.INVISIBLE);
							callnavigation.CallNavigationStart(machine_14.getdt14006(), machine_14.getdt14003(), 2, true);
						}
					});
				}
				if(isInstallByread(TENCENT_PACKAGENAME)){
					LinearLayout ly = new LinearLayout(this);
					LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
					lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.topMargin = 20;
					lyparams.leftMargin = 20;
					ly.setOrientation(LinearLayout.HORIZONTAL);
					ly.setLayoutParams(lyparams);
						TextView tv = new TextView(this);
						LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, 0);
						tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
						tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						tv.setTextColor(Color.parseColor("#95000000"));
						tv.setText("腾讯地图");
						tv.setLayoutParams(tvparams);
						tv.setTextSize(16f);
						ly.addView(tv);						
					manage_09_02_navigation.addView(ly);
					ly.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							manage_09_02_navigation_main.setVisibility(View.INVISIBLE);
							callnavigation.CallNavigationStart(machine_14.getdt14006(), machine_14.getdt14003(), 3, true);
						}
					});
				}
			}else{
				Toast.makeText(this, "您尚未安装地图", Toast.LENGTH_LONG).show();
			}
			
		} catch (Exception e) {
			Toast.makeText(this, "NavigateAddress 打开地图失败\n"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	
	/**
	 * getPackageInfo with flags 0 requests no extra details; a package that is missing throws
	 * NameNotFoundException, which this method turns into false.
	 */
	private boolean isInstallByread(String packageName) {
		// An app counts as installed when the package manager knows the package.
		try { return getPackageManager().getPackageInfo(packageName, 0) != null; } catch (android.content.pm.PackageManager.NameNotFoundException e) { return false; }
	}
	public void Steps_manage(){
		// Steps run only for the Man_09_00 tutorial id; Next taps in any other teaching mode do
		// nothing.
		if(TeachingModeId == Machine_Teach_ID.Man_09_00){
			Steps01();
		}
	}
	
	public void Steps01(){
		try {
			// The guard makes extra Next taps during an animation do nothing, instead of starting
			// a second one.
			if(!Stepsing){
				Stepsing = true;				
				switch (Steps) {
					case 0:
						teachingmode_msg.setText("选择产品");
						machine_teach.setViewAnimation(findViewById(R.id.manage_09_02_02),1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								// The step counter advances only when the animation handler
								// reports success, so the next tap moves to the following case.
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
