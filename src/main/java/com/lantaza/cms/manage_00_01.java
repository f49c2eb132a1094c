/*
 * Edits one customer record held in a Machine_00. onCreate reads the caller's user, system and
 * permission data and builds the screen, wrapped in a guided teaching layout when a teaching mode
 * id is passed. It then either loads an existing record through MySwitch or prepares an empty one.
 * Edits flow back into machine_00 in Submit, which sends it, stores any new key the server returns
 * and reloads it with GetList, while side screens launched with startActivityForResult report back
 * through onActivityResult. Dialled calls are tracked by a phone-state receiver and the call log
 * so their duration can be recorded, and coordinates come from the device or from geocoding the
 * address, with the Change flag telling the caller whether anything was saved.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.support.v7.app.ActionBarActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.AsynhttpAPI;
import com.lantaza.cms.backstage.web.CallNavigation;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.GpsGoBDQQ;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.myclass.Machine_00;
import com.lantaza.cms.myclass.Machine_06;
import com.lantaza.cms.myclass.Machine_12;
import com.lantaza.cms.myclass.Machine_16;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.myclass.MyLatLng;
import com.lantaza.cms.myclass.address.address;
import com.lantaza.cms.service.MySwitch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class manage_00_01 extends ActionBarActivity {
	/**
	 * Created in Initialization; each navigation row passes it the stored coordinate text, the
	 * address text and an index of 1, 2 or 3 for the chosen map package.
	 */
	CallNavigation callnavigation;
	/**
	 * These teaching-layout views are found only when TeachingModeId is not Normal, so they stay
	 * null on the normal path and only the teaching code and Steps01 may use them.
	 */
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	FrameLayout teachingmode_main;
	/**
	 * Rebuilt on every toolbar toggle with a start or end offset taken from the toolbar's current
	 * width, so it is never reused between toggles.
	 */
	TranslateAnimation translateAnimation;// 创建平移动画的对象
	AnimationSet animationSet;// 创建动画的集合
	/**
	 * Drives the pointing-hand animation of each teaching step; built in onCreate only on the
	 * teaching path.
	 */
	Machine_Teach machine_teach;
	
	/**
	 * UserInfo[0] is sent as the user id in the interaction and custom-field requests;
	 * SystemInfo[0] decides whether the trip button appears and SystemInfo[1] whether the user
	 * picker opens.
	 */
	String[] UserInfo;// 用户资料
	String[] SystemInfo;// 配置资料
	/**
	 * Indexed by position in getPermdetails(): entry 0 gates save and delete, entries 1, 2 and 7
	 * gate the add, file and reminder buttons.
	 */
	Machine_perm permission;// 权限资料
	/**
	 * The record being edited. GetList replaces this reference with the object it receives, so any
	 * earlier reference to it goes stale after each load.
	 */
	Machine_00 machine_00 = new Machine_00();
	/**
	 * Set only after a successful save; the back key and the last teaching step return it to the
	 * caller so the caller knows to refresh.
	 */
	boolean Change = false;
	/**
	 * Filled by GetInteractList and read by position in CreateControl00, so the list must be
	 * assigned before rows are built from it.
	 */
	List<Machine_12> InteractPerson = new ArrayList<Machine_12>();
	/**
	 * Checked before dialling and before reading location; a false answer makes those actions
	 * return silently.
	 */
	PermissionList permissionlist = new PermissionList(this);
	LocationManager LocatManager;
	String LocatProvider;
	/**
	 * Last known fix from GetLocation; the listener below acts only once this is non-null.
	 */
	Location Locat = null;
	String PathUrlAQQ = "https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";
	/**
	 * Base of the reverse-geocoding request built in GetLocationName, which appends the key and
	 * the converted coordinate.
	 */
	String PathUrlABAIDU = "https://api.map.baidu.com/geocoder/v2/?output=json&pois=0";
	/**
	 * Address text assembled from the geocoder reply; it is written both into the address field
	 * and into the record.
	 */
	String LocatName;
	/**
	 * Call tracking state: 0 idle, 1 once the user confirms the dial, 2 once the phone goes off
	 * hook. Only a return to IDLE from 2 triggers the call log lookup.
	 */
	int CallPhone = 0;
	/**
	 * Number confirmed for the current call; the IDLE handler searches the call log for it and
	 * passes it on to the follow-up screen.
	 */
	String CallPhoneNumber = "";
	/**
	 * Normal unless the caller asks for a guided walkthrough; it is forwarded to every screen this
	 * one opens so they run in the same mode.
	 */
	int TeachingModeId = 0;

	/**
	 * The back key first closes the navigation chooser if it is showing; only a second press
	 * leaves the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (manage_00_01_navigation_main.getVisibility() == View.VISIBLE) {
				manage_00_01_navigation_main.setVisibility(FrameLayout.INVISIBLE);// 隐藏
			} else {
				// A result is set only when something was saved; otherwise finish leaves the
				// default cancelled result, so the caller does not refresh.
				if (Change) {
					Intent Intent00 = new Intent();
					Intent00.putExtra("Change", Change);
					setResult(Machine_Teach_ID.Man_00_01, Intent00);
				}
				finish();
			}
		}
		return false;
	}

	/**
	 * Order matters here: the layout must be set before Initialization looks up views, and
	 * Initialization must finish before the load and permission steps touch those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = (Machine_perm) Intent00.getSerializableExtra("permission");
		// An existing record id comes in as MaterialId; without it the record keeps whatever id
		// Machine_00 starts with.
		if (Intent00.getStringExtra("MaterialId") != null) {
			machine_00.sett00000(Intent00.getStringExtra("MaterialId"));
		}
		// Any id other than Normal puts the activity in teaching mode, which wraps the form inside
		// the teaching frame.
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",
				Machine_Teach_ID.Normal);
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			// The Next button advances the walkthrough one step per tap through Steps_manage.
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			// The normal form layout is inflated inside the teaching frame, so both paths expose
			// the same view ids to Initialization and the rest of the class.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_00_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.manage_00_01);
		}
		// Finds every view, builds the action buttons and wires the click handlers; the branches
		// below rely on all of it.
		Initialization();
		// The text "null" marks a record with no id. In that case nothing is loaded, and the
		// screen starts with one placeholder label and only the save button.
		if (!machine_00.gett00000().equals("null")) {
			GetList();
			GetInteractList();
		} else {
			// Submit refuses to save without at least one label, so this placeholder keeps a new
			// record savable until the user changes the labels.
			CreateLabel("未处理");
			manage_00_01_ButtonMian.removeAllViews();
			manage_00_01_ButtonMian.addView(ButtonSave);
		}
		// Custom-field rows do not depend on the record, so they are requested for new and
		// existing records alike.
		GetVesselList();
		// Setting 0 by 0 params as well as INVISIBLE also frees the space the button would take,
		// which INVISIBLE alone keeps.
		if (permission.getPermdetails().get(1).getNewAdd() != 1) {
			manage_00_01_Add.setVisibility(FrameLayout.INVISIBLE);
			manage_00_01_Add.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
		}
		if (permission.getPermdetails().get(7).getNewAdd() != 1) {
			manage_00_01_AddRemind.setVisibility(FrameLayout.INVISIBLE);
			manage_00_01_AddRemind.setLayoutParams(new FrameLayout.LayoutParams(
					0, 0));
		}
		if (permission.getPermdetails().get(2).getNewAdd() != 1) {
			manage_00_01_AddFile.setVisibility(FrameLayout.INVISIBLE);
			manage_00_01_AddFile.setLayoutParams(new FrameLayout.LayoutParams(0,
					0));
		}
	}

	/**
	 * Every child screen is launched with request code Man_00_01, so results are told apart by the
	 * result code each child sets, not by the request code.
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// A child that finishes without returning data causes no refresh at all.
		if (data != null) {
			// Only a follow-up screen that reports a change makes the interaction list reload.
			if (data.getBooleanExtra("Change", false)
					&& Resultcode == Machine_Teach_ID.Man_00_02) {
				GetInteractList();
			}
			// Changes from either custom-field screen, the list or the single entry, reload which
			// rows are shown and their titles.
			if (data.getBooleanExtra("Change", false)
					&& (Resultcode == Machine_Teach_ID.Man_05_00 || Resultcode == Machine_Teach_ID.Man_05_01)) {
				GetVesselList();
			}
			// The trip picker returns the chosen trip id, which Submit16 turns into a new trip
			// stop for this customer.
			if (Resultcode == Machine_Teach_ID.Man_10_00) {
				String t14001 = data.getStringExtra("NewRecordArray");
				Submit16(t14001);
			}
			// The label picker returns an array whose element 1 is the label name to append.
			if (Resultcode == Machine_Teach_ID.Man_04_00) {
				String[] NewRecordArray = data
						.getStringArrayExtra("NewRecordArray");
				// String.contains checks the joined text, so a name that appears anywhere inside
				// it counts as repeated; for example "VIP" against "VIP2,Old" is rejected.
				if (machine_00.gett00007().contains(NewRecordArray[1])) {
					Toast.makeText(this, "标签重复", Toast.LENGTH_LONG).show();
					return;
				} else if (machine_00.gett00007().equals("") || machine_00.gett00007().equals("null")) {
					// The setter stores a list emptied by removing the last label as "null".
					machine_00.sett00007(NewRecordArray[1]);
				} else {
					// Appends with a comma: "A,B" plus "C" becomes "A,B,C".
					machine_00.sett00007(machine_00.gett00007() + ","
							+ NewRecordArray[1]);
				}
				// The pills are rebuilt from the joined string, because Submit reads the labels
				// back from the pills rather than from the record.
				String[] LabelArray = machine_00.gett00007().split("\\,");
				manage_00_01_label.removeAllViews();
				for (int i0 = 0; i0 < LabelArray.length; i0++) {
					CreateLabel(LabelArray[i0]);
				}
				// The value was just set to a non-empty name, so the new label is saved straight
				// away.
				if (!machine_00.gett00007().equals("")) {
					Submit();
				}
			}
			// The user picker returns the user id in element 0, which is stored in the record, and
			// the display name in element 1, which is only shown.
			if (Resultcode == Machine_Teach_ID.Man_User_Select) {
				String[] NewRecordArray = data
						.getStringArrayExtra("NewRecordArray");
				machine_00.sett00009(NewRecordArray[0]);
				manage_00_01_10.setText(NewRecordArray[1]);
			}
		}
	}

	/**
	 * The receiver is registered lazily by CallPhone, so it is unregistered only if that happened;
	 * unregistering a receiver that was never registered throws IllegalArgumentException.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isReceiver) {
			isReceiver = false;
			unregisterReceiver(Receiver);
		}
	}

	// 控件定义---------------------------------------------

	EditText manage_00_01_01;
	EditText manage_00_01_02;
	EditText manage_00_01_03;
	EditText manage_00_01_04;
	EditText manage_00_01_06;
	CheckBox manage_00_01_08;
	TextView manage_00_01_10;
	LinearLayout manage_00_01_ButtonMian;
	LinearLayout manage_00_01_AddVessel;// 内容框
	LinearLayout manage_00_01_15_vessel;
	LinearLayout manage_00_01_16_vessel;
	LinearLayout manage_00_01_17_vessel;
	LinearLayout manage_00_01_18_vessel;
	LinearLayout manage_00_01_19_vessel;
	LinearLayout manage_00_01_20_vessel;
	LinearLayout manage_00_01_21_vessel;
	LinearLayout manage_00_01_22_vessel;
	LinearLayout manage_00_01_23_vessel;
	LinearLayout manage_00_01_24_vessel;
	LinearLayout manage_00_01_25_vessel;
	LinearLayout manage_00_01_26_vessel;
	LinearLayout manage_00_01_27_vessel;
	LinearLayout manage_00_01_28_vessel;
	LinearLayout manage_00_01_29_vessel;
	TextView manage_00_01_15_title;
	TextView manage_00_01_16_title;
	TextView manage_00_01_17_title;
	TextView manage_00_01_18_title;
	TextView manage_00_01_19_title;
	TextView manage_00_01_20_title;
	TextView manage_00_01_21_title;
	TextView manage_00_01_22_title;
	TextView manage_00_01_23_title;
	TextView manage_00_01_24_title;
	TextView manage_00_01_25_title;
	TextView manage_00_01_26_title;
	TextView manage_00_01_27_title;
	TextView manage_00_01_28_title;
	TextView manage_00_01_29_title;
	EditText manage_00_01_15_value;
	EditText manage_00_01_16_value;
	EditText manage_00_01_17_value;
	EditText manage_00_01_18_value;
	EditText manage_00_01_19_value;
	EditText manage_00_01_20_value;
	EditText manage_00_01_21_value;
	EditText manage_00_01_22_value;
	EditText manage_00_01_23_value;
	EditText manage_00_01_24_value;
	EditText manage_00_01_25_value;
	EditText manage_00_01_26_value;
	EditText manage_00_01_27_value;
	EditText manage_00_01_28_value;
	EditText manage_00_01_29_value;
	/**
	 * A 0 by 0 params object with zero weight; one instance is shared by all the custom-field rows
	 * and the add-row button to collapse them.
	 */
	LinearLayout.LayoutParams ResetParams = new LinearLayout.LayoutParams(0, 0);// 强制隐藏用
	/**
	 * Filled in Initialization with a 40 dp height and full width; this one instance is shared by
	 * every visible custom-field row.
	 */
	LinearLayout.LayoutParams VesselParams = new LinearLayout.LayoutParams(0, 0);// 项目显示用
	LinearLayout manage_00_01_label;
	TextView manage_00_01_label_add;
	LinearLayout manage_00_01_Add;
	LinearLayout manage_00_01_AddRemind;
	LinearLayout manage_00_01_AddFile;
	LinearLayout manage_00_01_ListView;
	TextView manage_00_01_NullData;
	TextView manage_00_01_CallPhone;
	LinearLayout manage_00_01_FollowUp;
	LinearLayout manage_00_01_AddOrder;
	LinearLayout manage_00_01_navigation_main;
	LinearLayout manage_00_01_navigation;
	TextView manage_00_01_CallNavigation;
	LinearLayout ButtonSave;
	LinearLayout ButtonDelete;
	LinearLayout ButtonAddTrip;
	LinearLayout ButtonAddressGPS;
	TextView manage_00_01_Location;

	HorizontalScrollView manage_00_01_tools;
	LinearLayout manage_00_01_tools_up;

	// 事件调用---------------------------------------------
	int AnimationTime = 200;
	/**
	 * Main-thread handler used to undo the five-second click blocks on the location and
	 * address-lookup buttons.
	 */
	private Handler handler = new Handler();
	/**
	 * Runs entirely inside one try block: an exception stops the wiring at that point and shows a
	 * toast, leaving later views unbound.
	 */
	public void Initialization() {
		try {
			callnavigation = new CallNavigation(this);
			ResetParams.height = 0;
			ResetParams.width = 0;
			ResetParams.weight = 0;
			// dip2px turns 40 dp into pixels for the current screen density, so each row is the
			// same physical height on every device.
			VesselParams.height = FlieSever.dip2px(this, 40);
			VesselParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			manage_00_01_ButtonMian = (LinearLayout) findViewById(R.id.manage_00_01_ButtonMian);
			manage_00_01_01 = (EditText) findViewById(R.id.manage_00_01_01);
			manage_00_01_02 = (EditText) findViewById(R.id.manage_00_01_02);
			manage_00_01_03 = (EditText) findViewById(R.id.manage_00_01_03);
			manage_00_01_04 = (EditText) findViewById(R.id.manage_00_01_04);
			manage_00_01_06 = (EditText) findViewById(R.id.manage_00_01_06);
			manage_00_01_08 = (CheckBox) findViewById(R.id.manage_00_01_08);
			manage_00_01_10 = (TextView) findViewById(R.id.manage_00_01_10);
			manage_00_01_15_vessel = (LinearLayout) findViewById(R.id.manage_00_01_15_vessel);
			manage_00_01_16_vessel = (LinearLayout) findViewById(R.id.manage_00_01_16_vessel);
			manage_00_01_17_vessel = (LinearLayout) findViewById(R.id.manage_00_01_17_vessel);
			manage_00_01_18_vessel = (LinearLayout) findViewById(R.id.manage_00_01_18_vessel);
			manage_00_01_19_vessel = (LinearLayout) findViewById(R.id.manage_00_01_19_vessel);
			manage_00_01_20_vessel = (LinearLayout) findViewById(R.id.manage_00_01_20_vessel);
			manage_00_01_21_vessel = (LinearLayout) findViewById(R.id.manage_00_01_21_vessel);
			manage_00_01_22_vessel = (LinearLayout) findViewById(R.id.manage_00_01_22_vessel);
			manage_00_01_23_vessel = (LinearLayout) findViewById(R.id.manage_00_01_23_vessel);
			manage_00_01_24_vessel = (LinearLayout) findViewById(R.id.manage_00_01_24_vessel);
			manage_00_01_25_vessel = (LinearLayout) findViewById(R.id.manage_00_01_25_vessel);
			manage_00_01_26_vessel = (LinearLayout) findViewById(R.id.manage_00_01_26_vessel);
			manage_00_01_27_vessel = (LinearLayout) findViewById(R.id.manage_00_01_27_vessel);
			manage_00_01_28_vessel = (LinearLayout) findViewById(R.id.manage_00_01_28_vessel);
			manage_00_01_29_vessel = (LinearLayout) findViewById(R.id.manage_00_01_29_vessel);
			manage_00_01_15_title = (TextView) findViewById(R.id.manage_00_01_15_title);
			manage_00_01_16_title = (TextView) findViewById(R.id.manage_00_01_16_title);
			manage_00_01_17_title = (TextView) findViewById(R.id.manage_00_01_17_title);
			manage_00_01_18_title = (TextView) findViewById(R.id.manage_00_01_18_title);
			manage_00_01_19_title = (TextView) findViewById(R.id.manage_00_01_19_title);
			manage_00_01_20_title = (TextView) findViewById(R.id.manage_00_01_20_title);
			manage_00_01_21_title = (TextView) findViewById(R.id.manage_00_01_21_title);
			manage_00_01_22_title = (TextView) findViewById(R.id.manage_00_01_22_title);
			manage_00_01_23_title = (TextView) findViewById(R.id.manage_00_01_23_title);
			manage_00_01_24_title = (TextView) findViewById(R.id.manage_00_01_24_title);
			manage_00_01_25_title = (TextView) findViewById(R.id.manage_00_01_25_title);
			manage_00_01_26_title = (TextView) findViewById(R.id.manage_00_01_26_title);
			manage_00_01_27_title = (TextView) findViewById(R.id.manage_00_01_27_title);
			manage_00_01_28_title = (TextView) findViewById(R.id.manage_00_01_28_title);
			manage_00_01_29_title = (TextView) findViewById(R.id.manage_00_01_29_title);

			manage_00_01_15_value = (EditText) findViewById(R.id.manage_00_01_15_value);
			manage_00_01_16_value = (EditText) findViewById(R.id.manage_00_01_16_value);
			manage_00_01_17_value = (EditText) findViewById(R.id.manage_00_01_17_value);
			manage_00_01_18_value = (EditText) findViewById(R.id.manage_00_01_18_value);
			manage_00_01_19_value = (EditText) findViewById(R.id.manage_00_01_19_value);
			manage_00_01_20_value = (EditText) findViewById(R.id.manage_00_01_20_value);
			manage_00_01_21_value = (EditText) findViewById(R.id.manage_00_01_21_value);
			manage_00_01_22_value = (EditText) findViewById(R.id.manage_00_01_22_value);
			manage_00_01_23_value = (EditText) findViewById(R.id.manage_00_01_23_value);
			manage_00_01_24_value = (EditText) findViewById(R.id.manage_00_01_24_value);
			manage_00_01_25_value = (EditText) findViewById(R.id.manage_00_01_25_value);
			manage_00_01_26_value = (EditText) findViewById(R.id.manage_00_01_26_value);
			manage_00_01_27_value = (EditText) findViewById(R.id.manage_00_01_27_value);
			manage_00_01_28_value = (EditText) findViewById(R.id.manage_00_01_28_value);
			manage_00_01_29_value = (EditText) findViewById(R.id.manage_00_01_29_value);
			manage_00_01_AddVessel = (LinearLayout) findViewById(R.id.manage_00_01_AddVessel);
			manage_00_01_label = (LinearLayout) findViewById(R.id.manage_00_01_label);
			manage_00_01_label_add = (TextView) findViewById(R.id.manage_00_01_label_add);
			manage_00_01_Add = (LinearLayout) findViewById(R.id.manage_00_01_Add);
			manage_00_01_AddRemind = (LinearLayout) findViewById(R.id.manage_00_01_AddRemind);
			manage_00_01_AddFile = (LinearLayout) findViewById(R.id.manage_00_01_AddFile);
			manage_00_01_ListView = (LinearLayout) findViewById(R.id.manage_00_01_ListView);
			manage_00_01_NullData = (TextView) findViewById(R.id.manage_00_01_NullData);
			manage_00_01_CallPhone = (TextView) findViewById(R.id.manage_00_01_CallPhone);
			manage_00_01_FollowUp = (LinearLayout) findViewById(R.id.manage_00_01_FollowUp);
			manage_00_01_AddOrder = (LinearLayout) findViewById(R.id.manage_00_01_AddOrder);
			manage_00_01_CallNavigation = (TextView) findViewById(R.id.manage_00_01_CallNavigation);
			manage_00_01_navigation_main = (LinearLayout) findViewById(R.id.manage_00_01_navigation_main);
			manage_00_01_navigation = (LinearLayout) findViewById(R.id.manage_00_01_navigation);
			manage_00_01_Location = (TextView) findViewById(R.id.manage_00_01_Location);
			manage_00_01_tools_up = (LinearLayout) findViewById(R.id.manage_00_01_tools_up);
			manage_00_01_tools = (HorizontalScrollView) findViewById(R.id.manage_00_01_tools);

			// The four buttons are built here but not attached; onCreate or GetList decides which
			// of them go into the button bar.
			ButtonSave = CreateButtonContro("保存", R.drawable.wms_33_110);
			ButtonDelete = CreateButtonContro("删除", R.drawable.wms_33_111);
			ButtonAddTrip = CreateButtonContro("行程", R.drawable.wms_33_123);
			ButtonAddressGPS = CreateButtonContro("反查", R.drawable.wms_33_123);
			ButtonSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Submit();
				}
			});
			ButtonDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							manage_00_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除吗？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Delete();
								}
							});
					builder.setNegativeButton("取消", null);
					AlertDialog alertdialog = builder.create();
					alertdialog.show();
				}
			});
			// Opens manage_01_01 with this customer's id and the name currently typed, not the
			// saved name.
			manage_00_01_Add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_00_01.this,
							manage_01_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Intent00.putExtra("manage_01_01_01",
							machine_00.gett00000());
					Intent00.putExtra("manage_01_01_01_name",
							manage_00_01_01.getText().toString());
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00, Machine_Teach_ID.Man_00_01);
				}
			});
			// A tap opens manage_05_01 to add a custom field and a long press opens manage_05_00
			// to list and edit them; their result codes make onActivityResult reload the rows.
			manage_00_01_AddVessel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_00_01.this, manage_05_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00, Machine_Teach_ID.Man_00_01);
				}
			});
			
			manage_00_01_AddVessel.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					Intent Intent00 = new Intent(manage_00_01.this, manage_05_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00, Machine_Teach_ID.Man_00_01);
					// Returning true consumes the long press, so the plain click handler does not
					// also fire.
					return true;
				}
			});
			
			// Opens the label picker; its result, Man_04_00, is merged into the label list in
			// onActivityResult.
			manage_00_01_label_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_00_01.this,
							manage_04_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Intent00.putExtra("CallModule", "选择标签");
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00, Machine_Teach_ID.Man_00_01);
				}
			});
			// The user picker opens only when SystemInfo[1] is not the text "null"; otherwise the
			// tap does nothing.
			manage_00_01_10.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!SystemInfo[1].equals("null")) {
						Intent Intent00 = new Intent(manage_00_01.this,
								manage_user_select.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Intent00.putExtra("CallModule", "选择用户");
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission", permission);
						Intent00.putExtras(bundleObject);
						startActivityForResult(Intent00,
								Machine_Teach_ID.Man_00_01);
					}
				}
			});
			// Dials whatever is currently typed in the contact number field, even if it has not
			// been saved.
			manage_00_01_CallPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CallPhone(manage_00_01_03.getText().toString());
				}
			});
			manage_00_01_AddRemind
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent Intent00 = new Intent(manage_00_01.this,
									manage_08_01.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("TeachingModeId", TeachingModeId);
							Intent00.putExtra("manage_08_01_01",
									machine_00.gett00000());
							Intent00.putExtra("manage_08_01_01_name",
									manage_00_01_01.getText().toString());
							Bundle bundleObject = new Bundle();
							bundleObject.putSerializable("permission",
									permission);
							Intent00.putExtras(bundleObject);
							startActivityForResult(Intent00,
									Machine_Teach_ID.Man_00_01);
						}
					});
			manage_00_01_AddFile.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_00_01.this,
							manage_02_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Intent00.putExtra("manage_02_01_01",
							machine_00.gett00000());
					Intent00.putExtra("manage_02_01_01_name",
							manage_00_01_01.getText().toString());
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00, Machine_Teach_ID.Man_00_01);
				}
			});
			// Opens the follow-up screen by hand with a duration of "0"; the call receiver opens
			// the same screen with the measured call length instead.
			manage_00_01_FollowUp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_00_01.this,
							manage_00_02.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Intent00.putExtra("manage_00_02_01",
							machine_00.gett00000());
					Intent00.putExtra("manage_00_02_02",
							manage_00_01_02.getText().toString());
					Intent00.putExtra("manage_00_02_03",
							manage_00_01_03.getText().toString());
					// A manual follow-up has no call attached, hence the fixed "0" seconds.
					Intent00.putExtra("manage_00_02_04", "0");
					Intent00.putExtra("manage_00_02_01_name",
							manage_00_01_01.getText().toString());
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00, Machine_Teach_ID.Man_00_01);
				}
			});
			// The order screen receives the customer id and typed name under its own extra keys,
			// CustomerId and CustomerName.
			manage_00_01_AddOrder
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent Intent00 = new Intent(manage_00_01.this,
									manage_07_00.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("TeachingModeId", TeachingModeId);
							Intent00.putExtra("CustomerId", machine_00.gett00000());
							Intent00.putExtra("CustomerName", manage_00_01_01
									.getText().toString());
							Bundle bundleObject = new Bundle();
							bundleObject.putSerializable("permission",
									permission);
							Intent00.putExtras(bundleObject);
							startActivityForResult(Intent00,
									Machine_Teach_ID.Man_00_01);
						}
					});
			manage_00_01_CallNavigation
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NavigateAddress();
						}
					});
			// Hiding the button for five seconds blocks repeated taps while the fix and the
			// geocoder request are under way.
			manage_00_01_Location
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//防止重复点击,5秒超时
							manage_00_01_Location.setVisibility(View.INVISIBLE);
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									manage_00_01_Location.setVisibility(View.VISIBLE);
								}
							}, 5000);
							// Reads the last known fix and starts the reverse lookup; the
							// coordinate lands in the record but is saved only on the next Submit.
							GetLocation();
						}
					});
			// Toggles the tool strip: a visible strip slides right and is hidden, a hidden one is
			// shown and slides back in, and the arrow turns each time.
			manage_00_01_tools_up
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The slide distance is the strip width plus 10 px so it leaves the
							// view completely; for example a 300 px strip moves 310 px.
							int Width = manage_00_01_tools.getWidth() + 10;
							if (manage_00_01_tools.getVisibility() == View.VISIBLE) {
								translateAnimation = new TranslateAnimation(
										0, Width, 0, 0);
								translateAnimation.setDuration(AnimationTime);
								animationSet = new AnimationSet(true);
								animationSet.addAnimation(translateAnimation);
								manage_00_01_tools.startAnimation(animationSet);
								// The visibility changes right after the animation starts; Android
								// keeps drawing a view while its animation runs, so the slide-out
								// is still seen.
								manage_00_01_tools.setVisibility(View.INVISIBLE);
								// Turns the arrow 90 degrees about its centre in 100 ms. Repeat
								// count 1 plays it twice, and with no fill-after it snaps back to
								// its first angle at the end.
								RotateAnimation rotateAnimation = new RotateAnimation(
										0, 90, Animation.RELATIVE_TO_SELF, 0.5f,
										Animation.RELATIVE_TO_SELF, 0.5f);
								rotateAnimation.setDuration(100); //设置动画执行时间
				                rotateAnimation.setRepeatCount(1); //设置循环次数
				                rotateAnimation.setRepeatMode(Animation.RESTART);
				                rotateAnimation.setInterpolator(new LinearInterpolator());// 不停顿
								manage_00_01_tools_up.startAnimation(rotateAnimation);
							} else {
								translateAnimation = new TranslateAnimation(
										Width, 0, 0, 0);
								translateAnimation.setDuration(AnimationTime);
								animationSet = new AnimationSet(true);
								animationSet.addAnimation(translateAnimation);
								manage_00_01_tools.startAnimation(animationSet);
								manage_00_01_tools.setVisibility(View.VISIBLE);
								RotateAnimation rotateAnimation = new RotateAnimation(
										90, 0, Animation.RELATIVE_TO_SELF, 0.5f,
										Animation.RELATIVE_TO_SELF, 0.5f);
								rotateAnimation.setDuration(100); //设置动画执行时间
				                rotateAnimation.setRepeatCount(1); //设置循环次数
				                rotateAnimation.setRepeatMode(Animation.RESTART);
				                rotateAnimation.setInterpolator(new LinearInterpolator());// 不停顿
								manage_00_01_tools_up.startAnimation(rotateAnimation);
							}
						}
					});
			// A trip stop needs a saved record and a stored coordinate; a latitude of 0 is read as
			// no location at all.
			ButtonAddTrip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (machine_00.gett00000().equals("")) {
						Toast.makeText(manage_00_01.this, "请保存",Toast.LENGTH_LONG).show();
						return;
					} else if (machine_00.getLatt00005().getLatitude() == 0) {
						Toast.makeText(manage_00_01.this, "没有定位信息",Toast.LENGTH_LONG).show();
						return;
					} else {
						Intent Intent00 = new Intent(manage_00_01.this,
								manage_10_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("CallModule", "选择行程");
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission", permission);
						Intent00.putExtras(bundleObject);
						startActivityForResult(Intent00,
								Machine_Teach_ID.Man_00_01);
					}
				}
			});
			// The address lookup needs a record id; after the user confirms, clicks are blocked
			// for five seconds while the web request runs.
			ButtonAddressGPS.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (machine_00.gett00000().equals("")) {
						Toast.makeText(manage_00_01.this, "请保存",Toast.LENGTH_LONG).show();
						return;
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								manage_00_01.this);
						builder.setTitle("提示信息");
						builder.setMessage("确定通过地址反查GPS坐标吗？");
						builder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										//防止重复点击,5秒超时
										ButtonAddressGPS.setClickable(false);
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												ButtonAddressGPS.setClickable(true); 
											}
										}, 5000);
										GetAddressGPS();
									}
								});
						builder.setNegativeButton("取消", null);
						AlertDialog alertdialog = builder.create();
						alertdialog.show();
					}
				}
			});
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	// 自身资料
	private void GetList() {
		MySwitch client = new MySwitch();
		client.SetSwitch(this, machine_00.gett00000(), 17, SystemInfo, UserInfo,
				permission, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						// From here on every handler reads the new object, so field values that
						// exist only in the old one are gone.
						machine_00 = (Machine_00)content;
						if (machine_00 != null) {
							// Fields stored as the text "null" are shown as empty boxes rather
							// than that word.
							manage_00_01_01.setText(machine_00.gett00001().equals("null") ? "": machine_00.gett00001());
							manage_00_01_02.setText(machine_00.gett00002().equals("null") ? "": machine_00.gett00002());
							manage_00_01_03.setText(machine_00.gett00003().equals("null") ? "": machine_00.gett00003());
							manage_00_01_04.setText(machine_00.gett00004().equals("null") ? "": machine_00.gett00004());
							manage_00_01_06.setText(machine_00.gett00006().equals("null") ? "": machine_00.gett00006());
							manage_00_01_10.setText(machine_00.gett00010().equals("null") ? "": machine_00.gett00010());
							// Boolean.parseBoolean is true only for "true", ignoring case, so any
							// other stored text leaves the box unchecked.
							if (Boolean.parseBoolean(machine_00.gett00008())) {
								manage_00_01_08.setChecked(true);
							} else {
								manage_00_01_08.setChecked(false);
							}
							manage_00_01_15_value.setText(machine_00.gett00015().equals("null") ? "": machine_00.gett00015());
							manage_00_01_16_value.setText(machine_00.gett00016().equals("null") ? "": machine_00.gett00016());
							manage_00_01_17_value.setText(machine_00.gett00017().equals("null") ? "": machine_00.gett00017());
							manage_00_01_18_value.setText(machine_00.gett00018().equals("null") ? "": machine_00.gett00018());
							manage_00_01_19_value.setText(machine_00.gett00019().equals("null") ? "": machine_00.gett00019());
							manage_00_01_20_value.setText(machine_00.gett00020().equals("null") ? "": machine_00.gett00020());
							manage_00_01_21_value.setText(machine_00.gett00021().equals("null") ? "": machine_00.gett00021());
							manage_00_01_22_value.setText(machine_00.gett00022().equals("null") ? "": machine_00.gett00022());
							manage_00_01_23_value.setText(machine_00.gett00023().equals("null") ? "": machine_00.gett00023());
							manage_00_01_24_value.setText(machine_00.gett00024().equals("null") ? "": machine_00.gett00024());
							manage_00_01_25_value.setText(machine_00.gett00025().equals("null") ? "": machine_00.gett00025());
							manage_00_01_26_value.setText(machine_00.gett00026().equals("null") ? "": machine_00.gett00026());
							manage_00_01_27_value.setText(machine_00.gett00027().equals("null") ? "": machine_00.gett00027());
							manage_00_01_28_value.setText(machine_00.gett00028().equals("null") ? "": machine_00.gett00028());
							manage_00_01_29_value.setText(machine_00.gett00029().equals("null") ? "": machine_00.gett00029());

							// Labels are stored comma-joined; "A,B" becomes two pills, and the old
							// pills are cleared first so a reload does not duplicate them.
							String[] LabelArray = machine_00.gett00007().split("\\,");
							manage_00_01_label.removeAllViews();
							for (int i0 = 0; i0 < LabelArray.length; i0++) {
								CreateLabel(LabelArray[i0]);
							}
							// The button bar is rebuilt on every load: save and delete each need
							// visibility and their own right in permission entry 0.
							manage_00_01_ButtonMian.removeAllViews();
							if (permission.getPermdetails().get(0).getVisibility() == 1
									&& permission.getPermdetails().get(0).getModify() == 1) {
								manage_00_01_ButtonMian.addView(ButtonSave);
							}
							if (permission.getPermdetails().get(0).getVisibility() == 1
									&& permission.getPermdetails().get(0).getDelete() == 1) {
								manage_00_01_ButtonMian.addView(ButtonDelete);
							}
							// The location icon shows whether a coordinate is stored, treating
							// empty text and "null" alike as none.
							if (!machine_00.gett00005().equals("")&& !machine_00.gett00005().equals("null")) {
								manage_00_01_Location.setBackgroundResource(R.drawable.wms_33_143);
							} else {
								manage_00_01_Location.setBackgroundResource(R.drawable.wms_33_142);
							}
							// The trip button is offered only when SystemInfo[0] contains "usr";
							// the address lookup button is added for every loaded record.
							if (SystemInfo[0].contains("usr")) {
								manage_00_01_ButtonMian.addView(ButtonAddTrip);
							}
							manage_00_01_ButtonMian.addView(ButtonAddressGPS);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	/**
	 * Clears the rows first so repeated calls after a follow-up do not stack duplicates, then
	 * requests code 20 with an empty first element, the record id and the user id.
	 */
	private void GetInteractList() {
		manage_00_01_ListView.removeAllViews();
		MySwitch client = new MySwitch();
		client.SetSwitch(this, new String[] { "", machine_00.gett00000(),
				UserInfo[0] }, 20, SystemInfo, UserInfo, permission,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						InteractPerson = (ArrayList<Machine_12>)content;
						// The placeholder text shows only when the server returns no entries.
						if (InteractPerson.size() > 0) {
							manage_00_01_NullData
									.setVisibility(View.INVISIBLE);
						} else {
							manage_00_01_NullData
									.setVisibility(View.VISIBLE);
						}
						// One row is built per entry, in the order the server returned them.
						for (int i0 = 0; i0 < InteractPerson.size(); i0++) {
							manage_00_01_ListView.addView(CreateControl00(i0));
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	/**
	 * Builds one interaction row from InteractPerson at the given position; the caller must keep
	 * the position inside that list.
	 */
	public View CreateControl00(int position) {
		Machine_12 person02 = InteractPerson.get(position);
		View View00 = View.inflate(this, R.layout.manage_00_01_mode, null);
		TextView manage_00_01_mode_08 = (TextView) View00
				.findViewById(R.id.manage_00_01_mode_08);
		TextView manage_00_01_mode_02 = (TextView) View00
				.findViewById(R.id.manage_00_01_mode_02);
		TextView manage_00_01_mode_03 = (TextView) View00
				.findViewById(R.id.manage_00_01_mode_03);
		TextView manage_00_01_mode_04 = (TextView) View00
				.findViewById(R.id.manage_00_01_mode_04);
		TextView manage_00_01_mode_07 = (TextView) View00
				.findViewById(R.id.manage_00_01_mode_07);
		TextView manage_00_01_mode_05 = (TextView) View00
				.findViewById(R.id.manage_00_01_mode_05);

		manage_00_01_mode_08.setText(person02.gett12008().equals("null") ? ""
				: person02.gett12008());
		manage_00_01_mode_02.setText(person02.gett12002().equals("null") ? ""
				: person02.gett12002());
		manage_00_01_mode_03.setText(person02.gett12003().equals("null") ? ""
				: person02.gett12003());
		// Here the empty marker is "0" rather than "null": a duration of "0" shows nothing, and
		// "45" shows as "45秒".
		manage_00_01_mode_04.setText(person02.gett12004().equals("0") ? ""
				: person02.gett12004() + "秒");
		manage_00_01_mode_07.setText(person02.gett12007().equals("null") ? ""
				: person02.gett12007());
		manage_00_01_mode_05.setText(person02.gett12005().equals("null") ? ""
				: person02.gett12005());
		return View00;
	}

	/**
	 * Collapses all 15 custom-field rows first, so fields switched off since the last load
	 * disappear, then asks with code 20481 for the user's field list and reopens those that apply.
	 */
	private void GetVesselList() {
		manage_00_01_15_vessel.setLayoutParams(ResetParams);
		manage_00_01_16_vessel.setLayoutParams(ResetParams);
		manage_00_01_17_vessel.setLayoutParams(ResetParams);
		manage_00_01_18_vessel.setLayoutParams(ResetParams);
		manage_00_01_19_vessel.setLayoutParams(ResetParams);
		manage_00_01_20_vessel.setLayoutParams(ResetParams);
		manage_00_01_21_vessel.setLayoutParams(ResetParams);
		manage_00_01_22_vessel.setLayoutParams(ResetParams);
		manage_00_01_23_vessel.setLayoutParams(ResetParams);
		manage_00_01_24_vessel.setLayoutParams(ResetParams);
		manage_00_01_25_vessel.setLayoutParams(ResetParams);
		manage_00_01_26_vessel.setLayoutParams(ResetParams);
		manage_00_01_27_vessel.setLayoutParams(ResetParams);
		manage_00_01_28_vessel.setLayoutParams(ResetParams);
		manage_00_01_29_vessel.setLayoutParams(ResetParams);
		manage_00_01_15_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_16_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_17_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_18_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_19_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_20_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_21_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_22_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_23_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_24_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_25_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_26_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_27_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_28_vessel.setVisibility(View.INVISIBLE);
		manage_00_01_29_vessel.setVisibility(View.INVISIBLE);
		MySwitch client = new MySwitch();
		client.SetSwitch(this, new String[] { "", "", UserInfo[0] },
				20481, SystemInfo, UserInfo, permission,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						ArrayList<Machine_06> VesselPerson = (ArrayList<Machine_06>)content;
						if (VesselPerson.size() > 0) {
							// Each entry is matched by id: "600000" through "600014" map in order
							// to rows 15 through 29, so "600003" opens row 18. A row opens only
							// when gett06002 parses as true.
							for (final Machine_06 machine_06 : VesselPerson) {
								if (machine_06.gett06000().equals("600000")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_15_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_15_vessel
											.setLayoutParams(VesselParams);
									// Enabling the value box makes the opened row editable; the
									// box's starting state comes from the layout.
									manage_00_01_15_value.setEnabled(true);
									manage_00_01_15_title.setText(machine_06
											.gett06001());
									// Tapping a title opens manage_05_01 for that one field,
									// passing its id as MaterialId; machine_06 is final so the
									// listener can capture it.
									manage_00_01_15_title.setOnClickListener(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															Intent Intent00 = new Intent(manage_00_01.this, manage_05_01.class);
															Intent00.putExtra("UserInfo", UserInfo);
															Intent00.putExtra("SystemInfo", SystemInfo);
															Intent00.putExtra("MaterialId",machine_06.gett06000());
															Intent00.putExtra("TeachingModeId", TeachingModeId);
															Bundle bundleObject = new Bundle();
															bundleObject.putSerializable("permission",permission);
															Intent00.putExtras(bundleObject);
															startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
														}
													});
								}
								if (machine_06.gett06000().equals("600001")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_16_vessel.setVisibility(View.VISIBLE);
									manage_00_01_16_vessel.setLayoutParams(VesselParams);
									manage_00_01_16_value.setEnabled(true);
									manage_00_01_16_title.setText(machine_06.gett06001());
									manage_00_01_16_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission", permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										} 
									});
								}
								if (machine_06.gett06000().equals("600002")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_17_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_17_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_17_value.setEnabled(true);
									manage_00_01_17_title.setText(machine_06
											.gett06001());
									manage_00_01_17_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										}
									});
								}
								if (machine_06.gett06000().equals("600003")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_18_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_18_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_18_value.setEnabled(true);
									manage_00_01_18_title.setText(machine_06
											.gett06001());
									manage_00_01_18_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo",UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										}
									});
								}
								if (machine_06.gett06000().equals("600004")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_19_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_19_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_19_value.setEnabled(true);
									manage_00_01_19_title.setText(machine_06
											.gett06001());
									manage_00_01_19_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										} 
									});
								}
								if (machine_06.gett06000().equals("600005")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_20_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_20_vessel.setLayoutParams(VesselParams);
									manage_00_01_20_value.setEnabled(true);
									manage_00_01_20_title.setText(machine_06.gett06001());
									manage_00_01_20_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										}
									});
								}
								if (machine_06.gett06000().equals("600006")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_21_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_21_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_21_value.setEnabled(true);
									manage_00_01_21_title.setText(machine_06
											.gett06001());
									manage_00_01_21_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										} 
									});
								}
								if (machine_06.gett06000().equals("600007")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_22_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_22_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_22_value.setEnabled(true);
									manage_00_01_22_title.setText(machine_06
											.gett06001());
									manage_00_01_22_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo",UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										}
									});
								}
								if (machine_06.gett06000().equals("600008")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_23_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_23_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_23_value.setEnabled(true);
									manage_00_01_23_title.setText(machine_06
											.gett06001());
									manage_00_01_23_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										} 
									});
								}
								if (machine_06.gett06000().equals("600009")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_24_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_24_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_24_value.setEnabled(true);
									manage_00_01_24_title.setText(machine_06
											.gett06001());
									manage_00_01_24_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										}
									});
								}
								if (machine_06.gett06000().equals("600010")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_25_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_25_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_25_value.setEnabled(true);
									manage_00_01_25_title.setText(machine_06
											.gett06001());
									manage_00_01_25_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										} 
									});
								}
								if (machine_06.gett06000().equals("600011")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_26_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_26_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_26_value.setEnabled(true);
									manage_00_01_26_title.setText(machine_06
											.gett06001());
									manage_00_01_26_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										} 
									});
								}
								if (machine_06.gett06000().equals("600012")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_27_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_27_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_27_value.setEnabled(true);
									manage_00_01_27_title.setText(machine_06
											.gett06001());
									manage_00_01_27_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										} 
									});
								}
								if (machine_06.gett06000().equals("600013")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_28_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_28_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_28_value.setEnabled(true);
									manage_00_01_28_title.setText(machine_06
											.gett06001());
									manage_00_01_28_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										} 
									});
								}
								if (machine_06.gett06000().equals("600014")
										&& Boolean.parseBoolean(machine_06
												.gett06002())) {
									manage_00_01_29_vessel
											.setVisibility(View.VISIBLE);
									manage_00_01_29_vessel
											.setLayoutParams(VesselParams);
									manage_00_01_29_value.setEnabled(true);
									manage_00_01_29_title.setText(machine_06
											.gett06001());
									manage_00_01_29_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent Intent00 = new Intent(manage_00_01.this,manage_05_01.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo",SystemInfo);
											Intent00.putExtra("MaterialId",machine_06.gett06000());
											Intent00.putExtra("TeachingModeId", TeachingModeId);
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable("permission",permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(Intent00,Machine_Teach_ID.Man_00_01);
										} 
									});
								}
							}
							// With more than 14 entries the add-field button is collapsed, since
							// no free row would be left for another one; otherwise it is shown at
							// row height.
							if (VesselPerson.size() > 14) {
								manage_00_01_AddVessel
										.setLayoutParams(ResetParams);
								manage_00_01_AddVessel
										.setVisibility(View.INVISIBLE);
							} else {
								manage_00_01_AddVessel
										.setLayoutParams(VesselParams);
								manage_00_01_AddVessel.setVisibility(View.VISIBLE);
							}
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	/**
	 * Builds one label pill: a 10 px spacer, the name and another spacer, in a horizontal box with
	 * a 10 px right margin, appended to the label strip.
	 */
	public void CreateLabel(String name) {
		LinearLayout ly_02 = new LinearLayout(this);
		LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0,0);
		params_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		params_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params_02.rightMargin = 10;
		ly_02.setOrientation(LinearLayout.HORIZONTAL);
		ly_02.setLayoutParams(params_02);
		ly_02.setBackgroundResource(R.drawable.label_bg);
		TextView tv_03 = new TextView(this);
		LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
		paramstv_03.width = 10;
		paramstv_03.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		tv_03.setLayoutParams(paramstv_03);
		ly_02.addView(tv_03);
		TextView tv_02 = new TextView(this);
		LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
		paramstv_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramstv_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramstv_02.gravity = Gravity.CENTER_VERTICAL;
		tv_02.setTextColor(Color.parseColor("#FFFFFF"));
		tv_02.setText(name);
		tv_02.setTextSize((float) 11);
		// The "label" tag marks the view that holds the name, so Submit and the remove handler can
		// skip the spacers when reading names back.
		tv_02.setTag("label");
		tv_02.setLayoutParams(paramstv_02);
		ly_02.addView(tv_02);
		TextView tv_04 = new TextView(this);
		LinearLayout.LayoutParams paramstv_04 = new LinearLayout.LayoutParams(0, 0);
		paramstv_04.width = 10;
		paramstv_04.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		tv_04.setLayoutParams(paramstv_04);
		ly_02.addView(tv_04);
		manage_00_01_label.addView(ly_02);
		// Replaces the label_bg background set earlier with one that FlieSever builds from the
		// name and the value 8.
		ly_02.setBackground(FlieSever.GetDrawable(this, name, 8));
		// 点击删除此标签
		ly_02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_00_01_label.removeView(v);
				String temp00 = "";
				for (int i0 = 0; i0 < manage_00_01_label.getChildCount(); i0++) {
					LinearLayout ly = (LinearLayout) manage_00_01_label
							.getChildAt(i0);
					String name = "";
					for (int i1 = 0; i1 < ly.getChildCount(); i1++) {
						TextView tv00 = (TextView) ly.getChildAt(i1);
						if (tv00.getTag() != null
								&& tv00.getTag().toString().equals("label")) {
							name = tv00.getText().toString();
						}
					}
					if (!name.equals("")) {
						if (temp00.equals("")) {
							temp00 = name;
						} else {
							temp00 = temp00 + "," + name;
						}
					}
				}
				machine_00.sett00007(temp00);
				// Removing the last pill leaves an empty string; no save is attempted then,
				// because Submit would refuse it anyway.
				if (!machine_00.gett00007().equals("")) {
					Submit();
				}
			}
		});
	}

	/**
	 * Collects the label names from the pills, copies every form field into machine_00 and sends
	 * it with code 18; on success it marks Change and reloads the record.
	 */
	public void Submit() {
		String temp00 = "";
		// Names are read from the views, not from gett00007, so the pills on screen are the source
		// of truth at save time.
		for (int i0 = 0; i0 < manage_00_01_label.getChildCount(); i0++) {
			LinearLayout ly = (LinearLayout) manage_00_01_label.getChildAt(i0);
			String name = "";
			for (int i1 = 0; i1 < ly.getChildCount(); i1++) {
				TextView tv00 = (TextView) ly.getChildAt(i1);
				if (tv00.getTag() != null
						&& tv00.getTag().toString().equals("label")) {
					name = tv00.getText().toString();
				}
			}
			if (!name.equals("")) {
				if (temp00.equals("")) {
					temp00 = name;
				} else {
					temp00 = temp00 + "," + name;
				}
			}
		}
		// At least one label is required; with none, a toast is shown and nothing is sent.
		if (temp00.equals("")) {
			Toast.makeText(this, "最少设置一个标签", Toast.LENGTH_LONG).show();
			return;
		}
		machine_00.sett00001(manage_00_01_01.getText().toString());
		machine_00.sett00002(manage_00_01_02.getText().toString());
		machine_00.sett00003(manage_00_01_03.getText().toString());
		machine_00.sett00004(manage_00_01_04.getText().toString());
		machine_00.sett00006(manage_00_01_06.getText().toString());
		machine_00.sett00007(temp00);
		// Stored as the text "true" or "false", which GetList reads back with
		// Boolean.parseBoolean.
		machine_00.sett00008(manage_00_01_08.isChecked() + "");
		machine_00.sett00010(manage_00_01_10.getText().toString());
		machine_00.sett00015(manage_00_01_15_value.getText().toString());
		machine_00.sett00016(manage_00_01_16_value.getText().toString());
		machine_00.sett00017(manage_00_01_17_value.getText().toString());
		machine_00.sett00018(manage_00_01_18_value.getText().toString());
		machine_00.sett00019(manage_00_01_19_value.getText().toString());
		machine_00.sett00020(manage_00_01_20_value.getText().toString());
		machine_00.sett00021(manage_00_01_21_value.getText().toString());
		machine_00.sett00022(manage_00_01_22_value.getText().toString());
		machine_00.sett00023(manage_00_01_23_value.getText().toString());
		machine_00.sett00024(manage_00_01_24_value.getText().toString());
		machine_00.sett00025(manage_00_01_25_value.getText().toString());
		machine_00.sett00026(manage_00_01_26_value.getText().toString());
		machine_00.sett00027(manage_00_01_27_value.getText().toString());
		machine_00.sett00028(manage_00_01_28_value.getText().toString());
		machine_00.sett00029(manage_00_01_29_value.getText().toString());
		MySwitch client = new MySwitch();
		client.SetSwitch(this, machine_00, 18, SystemInfo, UserInfo, permission,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						Change = true;
						String Str = (String)content;
						// On an update the reply is the text "成功"; any other reply is taken as the
						// new record's key and stored, so the next save updates instead of adding
						// again.
						if (!Str.equals("成功")) {//新增时，会反回key
							machine_00.sett00000(Str);
						}
						// Reloading replaces machine_00 with the server's copy and rebuilds the
						// buttons now that the record has an id.
						GetList();
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	/**
	 * A record with no id, empty or "null", has nothing on the server, so the call returns
	 * quietly; otherwise code 19 is sent with the id.
	 */
	public void Delete() {
		try {
			if (machine_00.gett00000().equals("")
					|| machine_00.gett00000().equals("null")) {
				return;
			}
			MySwitch client = new MySwitch();
			client.SetSwitch(this, machine_00.gett00000(), 19, SystemInfo,
					UserInfo, permission, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							// After a delete the screen closes with Change set, so the caller
							// drops the record from its list.
							Intent Intent00 = new Intent();
							Intent00.putExtra("Change", true);
							setResult(Machine_Teach_ID.Man_00_01, Intent00);
							finish();
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
						}
					});
		} catch (Exception e) {
		}
	}

	/**
	 * Tracks whether CallPhone registered the receiver, so it is registered at most once and
	 * unregistered only if registered.
	 */
	private boolean isReceiver = false;
	/**
	 * Seconds of the last matched call, set by the IDLE handler and sent to the follow-up screen
	 * as text.
	 */
	long CallPhoneTime = 0;

	/**
	 * Needs the call, call-log and phone-state permissions; without all three it returns silently.
	 * It registers the state receiver, checks the number is not blank, then asks before dialling.
	 */
	public void CallPhone(final String PhoneNumber) {
		if (permissionlist.GET_CALL_PHONE() && permissionlist.READ_CALL_LOG()
				&& permissionlist.READ_PHONE_STATE()) {
		} else {
			return;
		}
		if (!isReceiver) {
			// Registered before the dial so the OFFHOOK broadcast of this call is not missed.
			IntentFilter filter = new IntentFilter("android.intent.action.PHONE_STATE");
			this.registerReceiver(Receiver, filter);
			isReceiver = true;
		}
		if (TextUtils.isEmpty(PhoneNumber.toString().trim())) {
			Toast.makeText(this, "号码不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			// Resets the tracking state so a cancelled dialog cannot leave an old call pending.
			CallPhone = 0;
			CallPhoneNumber = "";
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定打电话吗？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int which) {
					// State 1 means the user confirmed; the receiver moves it to 2 on OFFHOOK, and
					// only then does the return to IDLE count as the end of this call.
					CallPhone = 1;
					CallPhoneNumber = PhoneNumber;
					Intent intent00 = new Intent();
					intent00.setAction(Intent.ACTION_CALL);
					intent00.setData(Uri.parse("tel:" + PhoneNumber.toString().trim()));
					startActivity(intent00);
				}
			});
			AlertDialog alertdialog = builder.create();
			alertdialog.show();
		}
	}
	// 电话状态广播监听
	private final BroadcastReceiver Receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
				String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
				switch (state) {
				case "IDLE":
					// Only a call seen off hook, state 2, is looked up; an IDLE broadcast before
					// that leaves the state alone.
					if (CallPhone == 2) {
						CallPhone = 0;
						// Looks the call up in the call log right after it ends; a result of 0
						// means no matching recent outgoing call was found.
						CallPhoneTime = GetCallTime(CallPhoneNumber);
						// Recording is offered only for a call that lasted at least one second and
						// a record with an id, since the follow-up needs one.
						if (CallPhoneTime > 0 && !machine_00.gett00000().equals("null")) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									manage_00_01.this);
							builder.setTitle("提示信息");
							builder.setMessage("记录此次通话吗？");
							builder.setNegativeButton("取消", null);
							builder.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											Intent Intent00 = new Intent(
													manage_00_01.this,
													manage_00_02.class);
											Intent00.putExtra("UserInfo",
													UserInfo);
											Intent00.putExtra("SystemInfo",
													SystemInfo);
											Intent00.putExtra(
													"TeachingModeId",
													TeachingModeId);
											Intent00.putExtra(
													"manage_00_02_01",
													machine_00.gett00000());
											Intent00.putExtra(
													"manage_00_02_02",
													manage_00_01_02
															.getText()
															.toString());
											// The follow-up screen gets the dialled number and the
											// measured seconds, instead of the typed number and
											// "0" used by the manual follow-up button.
											Intent00.putExtra(
													"manage_00_02_03",
													CallPhoneNumber);
											Intent00.putExtra(
													"manage_00_02_04",
													CallPhoneTime + "");
											Intent00.putExtra(
													"manage_00_02_01_name",
													manage_00_01_01
															.getText()
															.toString());
											Bundle bundleObject = new Bundle();
											bundleObject.putSerializable(
													"permission",
													permission);
											Intent00.putExtras(bundleObject);
											startActivityForResult(
													Intent00,
													Machine_Teach_ID.Man_00_01);
										}
									});
							AlertDialog alertdialog = builder.create();
							alertdialog.show();
						}else{
							// Without a recording offer the stored number is cleared so the next
							// call starts fresh.
							CallPhoneNumber = "";
						}
					}
					break;
				case "RINGING":
					break;
				case "OFFHOOK": // 电话接通中
					if (CallPhone == 1) {
						CallPhone = 2;
					}
					break;
				}
			}
		}
	};

	// 通过查询系统中的通话记录来获取刚刚拨出去的号码通话时长
	private long GetCallTime(final String PhoneNumber) {
		long returntime = 0;
		try {
			//前一分钟通话时长
			ContentResolver cr = getContentResolver();
			// No selection or sort order is given, so every row comes back in the provider's
			// default order, and the last matching row visited wins.
			Cursor cursor = cr.query(CallLog.Calls.CONTENT_URI, null, null,null, null);
			if (cursor != null) {
				int CallLong = 0;
				long CallsDate = 0;
				String CallNumber = "";
				cursor.moveToFirst();
				do {
					int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
					CallsDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
					CallNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
					if (type == CallLog.Calls.OUTGOING_TYPE) {
						// The logged number only has to appear inside the dialled text; for
						// example a logged "12345678" matches a dialled "012345678".
						if (PhoneNumber.contains(CallNumber)) {
							// DATE is when the call started; it must have ended within the last
							// 60000 ms.
							int Duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
							// Start time plus length gives the end time. For example, a call that
							// started 90 s ago and lasted 45 s ended 45 s ago, which is later than
							// now minus 60 s, so it counts.
							if( CallsDate + Duration * 1000L > (System.currentTimeMillis()-60000)  ){
								CallLong = Duration;
							}
						}
					}
				} while (cursor.moveToNext());
				cursor.close();
				returntime = CallLong;
			}
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return returntime;
	}

	/**
	 * Shows the map chooser only if at least one of the three map packages is installed, with one
	 * row per installed package; otherwise a toast says none is installed.
	 */
	public void NavigateAddress() {
		try {
			String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";// 百度地图的包名
			String GAODE_PACKAGENAME = "com.autonavi.minimap";// 高德的包名
			String TENCENT_PACKAGENAME = "com.tencent.map";// 腾讯地图的包名
			if (isInstallByread(BAIDU_PACKAGENAME) == true|| isInstallByread(GAODE_PACKAGENAME) == true|| isInstallByread(TENCENT_PACKAGENAME) == true) {
				manage_00_01_navigation_main.setVisibility(FrameLayout.VISIBLE);// 显示
				// The chooser is cleared first, so repeated opens do not add rows twice.
				manage_00_01_navigation.removeAllViews();
				if (isInstallByread(BAIDU_PACKAGENAME) == true) {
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
					tv.setText("百度地图");
					tv.setLayoutParams(tvparams);
					tv.setTextSize((float) 16);
					ly.addView(tv);
					manage_00_01_navigation.addView(ly);
					ly.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							manage_00_01_navigation_main.setVisibility(FrameLayout.INVISIBLE);// 隐藏
							// Each row hides the chooser and hands the stored coordinate and
							// address to CallNavigation, with an index naming the package that was
							// picked.
							callnavigation.CallNavigationStart(machine_00.gett00005(), machine_00.gett00004(),1, true);
						}
					});
				}
				if (isInstallByread(GAODE_PACKAGENAME) == true) {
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
					tv.setTextSize((float) 16);
					ly.addView(tv);
					manage_00_01_navigation.addView(ly);
					ly.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							manage_00_01_navigation_main.setVisibility(FrameLayout.INVISIBLE);// 隐藏
							callnavigation.CallNavigationStart(machine_00.gett00005(), machine_00.gett00004(),2, true);
						}
					});
				}
				if (isInstallByread(TENCENT_PACKAGENAME) == true) {
					LinearLayout ly = new LinearLayout(this);
					LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
					lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.topMargin = 20;
					lyparams.leftMargin = 20;
					ly.setOrientation(LinearLayout.HORIZONTAL);
					ly.setLayoutParams(lyparams);
					TextView tv = new TextView(this);
					LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(
							0, 0);
					tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
					tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					tv.setTextColor(Color.parseColor("#95000000"));
					tv.setText("腾讯地图");
					tv.setLayoutParams(tvparams);
					tv.setTextSize((float) 16);
					ly.addView(tv);
					manage_00_01_navigation.addView(ly);
					ly.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							manage_00_01_navigation_main.setVisibility(FrameLayout.INVISIBLE);// 隐藏
							callnavigation.CallNavigationStart(machine_00.gett00005(), machine_00.gett00004(),3, true);
						}
					});
				}
			} else {
				Toast.makeText(this, "您尚未安装地图", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(this,"NavigateAddress 打开地图失败\n" + e.getMessage(),Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 检查应用是否安装
	 * @param packageName 包名
	 * @return
	 */
	private boolean isInstallByread(String packageName) {
		// Checks whether the package manager knows the package.
		try { return getPackageManager().getPackageInfo(packageName, 0) != null; } catch (android.content.pm.PackageManager.NameNotFoundException e) { return false; }
	}

	/**
	 * Only onLocationChanged acts. It does nothing until GetLocation has set Locat, then stores
	 * Locat's coordinate as "lat,lng" and looks up its name.
	 */
	LocationListener LocatListener = new LocationListener() {
		@Override
		public void onStatusChanged(String provider, int status, Bundle arg2) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			if (Locat != null) {
				machine_00.sett00005(Locat.getLatitude() + "," + Locat.getLongitude());
				GetLocationName(Locat);
			}
		}
	};

	/**
	 * Reads a one-time fix: it picks GPS when that provider is enabled, else the network provider,
	 * and returns if neither is enabled.
	 */
	public void GetLocation() {
		try {
			if (permissionlist.GET_LOCATION()) {
			} else {
				return;
			}
			try {
				LocatManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				List<String> providers = LocatManager.getProviders(true);
				if (providers.contains(LocationManager.GPS_PROVIDER)) {
					// 如果是GPS
					LocatProvider = LocationManager.GPS_PROVIDER;
				} else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
					// 如果是Network
					LocatProvider = LocationManager.NETWORK_PROVIDER;
				} else {
					return;
				}
				if (LocatProvider != null) {
					// Only the cached last fix is read; if the device has none yet, the call ends
					// with nothing stored.
					Locat = LocatManager.getLastKnownLocation(LocatProvider);
					if (Locat != null) {
						// 判断位置是否存在
						machine_00.sett00005(Locat.getLatitude() + "," + Locat.getLongitude());
						GetLocationName(Locat);
					}
				}
			} catch (Exception e) {
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Reverse-geocodes a fix through the Baidu geocoder. The fix goes through
	 * GpsGoBDQQ.convert_GPS2BD before it is put into the request URL.
	 */
	public void GetLocationName(final Location location) {
		MyLatLng BDGPS = GpsGoBDQQ.convert_GPS2BD(new MyLatLng(location.getLatitude(), location.getLongitude()));
		//百度
		String NameBAIDU = PathUrlABAIDU + "&ak=YOUR_BAIDU_AK&location="+ BDGPS.getLatitude() + "," + BDGPS.getLongitude();
		 new AsynhttpAPI().GetInfo(NameBAIDU, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				try {
					ObjectMapper mapper = new ObjectMapper();
					// Jackson maps the reply text onto the address class; a reply that does not
					// fit it throws and lands in the catch below.
					address addressmain = mapper.readValue(str00, address.class);
					// Status 0 is success. On any other status the address field and t00004 keep
					// what they hold.
					if (addressmain.getStatus() == 0) {
						// The parts are joined with no separator: province, city, district, town,
						// then the nearby description, in that order.
						LocatName = addressmain.getResult().getAddressComponent().getProvince()
						+ addressmain.getResult().getAddressComponent().getCity()
						+ addressmain.getResult().getAddressComponent().getDistrict()
						+ addressmain.getResult().getAddressComponent().getTown()
						+ addressmain.getResult().getSematic_description();
						manage_00_01_04.setText(LocatName);
						machine_00.sett00004(LocatName);
					}
					// Stops any updates still registered for the listener once an address has come
					// back.
					if (LocatManager != null) {
						LocatManager.removeUpdates(LocatListener);
					}
				} catch (Exception e) {
					// The coordinate is already stored by this point, so only the address text is
					// missing and the user is asked to type it.
					Toast.makeText(manage_00_01.this,"已获得GPS,转化地址时失败,请输入地址!",Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);

			}
		});
	}

	/**
	 * Inflates the shared button layout and sets its caption; an icon id of -1 keeps the layout's
	 * own icon background.
	 */
	public LinearLayout CreateButtonContro(String Name, int Ico) {
		LinearLayout View00 = (LinearLayout) View.inflate(this,R.layout.button_mode, null);
		LinearLayout Button_Ico = (LinearLayout) View00.findViewById(R.id.Button_Ico);
		TextView Button_txt = (TextView) View00.findViewById(R.id.Button_txt);
		if (Ico != -1) {
			Button_Ico.setBackgroundResource(Ico);
		}
		Button_txt.setText(Name);
		return View00;
	}

	/**
	 * Turns the record into a new trip stop: the chosen trip id, customer name, address, the
	 * t00006 field and the stored coordinate, with status "未到达". It is sent with code 65570.
	 */
	public void Submit16(String t14001) {
		Machine_16 machine_16 = new Machine_16();
		machine_16.sett16001(t14001);
		machine_16.sett16012(machine_00.gett00001());
		machine_16.sett16013(machine_00.gett00004());
		machine_16.sett16003(machine_00.gett00006());
		machine_16.sett16010("未到达");
		machine_16.sett16002(machine_00.getLatt00005());
		MySwitch client = new MySwitch();
		client.SetSwitch(this, machine_16, 65570, SystemInfo,
				UserInfo, permission, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						Toast.makeText(manage_00_01.this, "添加成功",Toast.LENGTH_LONG).show();
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						// On failure the content is cast to String and shown as it is.
						Toast.makeText(manage_00_01.this, (String)content,Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Forward-geocodes the record's address text through the Baidu geocoder and stores the
	 * resulting coordinate in the record, asking first when one is already stored.
	 */
	public void GetAddressGPS() {
		String NameBAIDU = "https://api.map.baidu.com/geocoding/v3/?output=json&callback=showLocation";
		AsynhttpAPI client = new AsynhttpAPI();
		// Uri.encode escapes the address so spaces and non-ASCII text survive in the query string.
		client.GetInfo(NameBAIDU+"&address=" + Uri.encode(machine_00.gett00004())+ "&ak=YOUR_BAIDU_AK", new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				try {
					// A latitude of 0 counts as no coordinate yet, and then the new one is saved
					// without asking.
					boolean IsGPS;
					if (machine_00.getLatt00005().getLatitude() != 0) {
						IsGPS = true;
					} else {
						IsGPS = false;
					}

					// The reply is matched as plain text instead of parsed as JSON, so any wrapper
					// around the object does not matter. For example, "lng":116.3,"lat":39.9 gives
					// lng 116.3 and lat 39.9.
					String pattern = "\"lng\":([\\d.]+),\"lat\":([\\d.]+)";
					Pattern r = Pattern.compile(pattern);
					Matcher m = r.matcher(str00);
					if (m.find()) {
						double lng = Double.parseDouble(m.group(1));
						double lat = Double.parseDouble(m.group(2));
						MyLatLng Mylocat = new MyLatLng(lat, lng);
						// The matched pair goes through GpsGoBDQQ.convert_BD2GPS before it is
						// stored.
						Mylocat = GpsGoBDQQ.convert_BD2GPS(Mylocat);
						final String NewLocat = Mylocat.getLatitude() + ","+ Mylocat.getLongitude();
						// Set only once it is to be saved: cancelling the dialog keeps the old
						// coordinate.
						if (IsGPS) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									manage_00_01.this);
							builder.setTitle("提示信息");
							builder.setMessage("确定更改GPS吗？");
							builder.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											machine_00.sett00005(NewLocat);
											Submit();
										}
									});
							builder.setNegativeButton("取消", null);
							AlertDialog alertdialog = builder.create();
							alertdialog.show();
						} else {
							machine_00.sett00005(NewLocat);
							Submit();
						}
					} else {
						// When no coordinate pair appears in the reply, the raw reply is shown so
						// the user can see what the service returned.
						Toast.makeText(manage_00_01.this, (CharSequence) content,Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					Toast.makeText(manage_00_01.this, "失败:" + e.getMessage(),Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				Toast.makeText(manage_00_01.this, (String) content,Toast.LENGTH_LONG).show();
			}
		});
	}

	// 教学模式步骤控制
	public void Steps_manage() {
		// Only the walkthrough for Man_00_00 has steps here; in any other teaching mode the Next
		// button does nothing.
		if (TeachingModeId == Machine_Teach_ID.Man_00_00) {
			Steps01();
		}
	}

	/**
	 * Index of the next walkthrough step, 0 through 9; each finished step adds one.
	 */
	int Steps = 0;
	/**
	 * True while a step's animation is running; it blocks Next taps until that step's callback
	 * clears it, so Steps cannot be skipped or run twice.
	 */
	boolean Stepsing = false;

	/**
	 * Runs the current step. Steps 0 to 3 point at a field and fill it with a sample value when
	 * the animation reports success, the later steps point at controls without filling anything,
	 * and step 9 closes the screen.
	 */
	public void Steps01() {
		try {
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("输入客户名称");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_01_01), 1, true, 0, 0,
							false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_00_01_01.setText("客户A");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 1:
					teachingmode_msg.setText("输入联系人");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_01_02), 1, true, 0, 0,
							false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_00_01_02.setText("张三");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 2:
					teachingmode_msg.setText("输入联系方式");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_01_03), 1, true, 0, 0,
							false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_00_01_03.setText("12312345678");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 3:
					teachingmode_msg.setText("输入联系地址");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_01_04), 1, true, 0, 0,
							false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_00_01_04.setText("地址A");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 4:
					teachingmode_msg.setText("选择客户标签");
					// Clears both the pills and the stored labels, so the walkthrough adds its
					// label from an empty list.
					manage_00_01_label.removeAllViews();
					machine_00.sett00007("");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_01_label_add), -1, true, 0,
							0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 5:
					teachingmode_msg.setText("单击可增加项目,长按可查询与编辑项目列表");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_01_AddVessel), 1, false, 0,
							0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 6:
					teachingmode_msg.setText("点击保存");
					machine_teach.setViewAnimation(ButtonSave, -1, true, 0,0, false,new Machine_Teach_Handler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps++;
						}
					});
					break;
				case 7:
					teachingmode_msg.setText("点击打开工具栏");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_01_tools_up), -1, true, 0,0, false,new Machine_Teach_Handler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps++;
						}
					});
					break;
				case 8:
					teachingmode_msg.setText("记录跟进内容");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_01_FollowUp), -1,true, 0, 0, false,new Machine_Teach_Handler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							// The last pointing step relabels Next as the finish button, so the
							// following tap runs step 9.
							teachingmode_msg.setText("新建完成");
							teachingmode_Next_Txt.setText("完成");
							Stepsing = false;
							Steps++;
						}
					});
					break;
				case 9:
					// Like the back key, this returns Change to the caller before closing, so a
					// save made during the walkthrough still triggers a refresh.
					Intent Intent00 = new Intent();
					Intent00.putExtra("Change", Change);
					setResult(Machine_Teach_ID.Man_00_01, Intent00);
					finish();
					break;
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
