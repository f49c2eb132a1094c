/*
 * Runs a login screen that also checks for app updates and opens the main screen. On creation it
 * binds the views and wires text links that open other screens with the shared SystemInfo and
 * UserInfo arrays. It fills the account and password fields from the launching intent or from
 * saved values. If a network is connected, it asks the server for version information. The version
 * reply decides whether to force the update screen, offer an update dialog, or call ToMain, which
 * logs in when both fields are filled. ToMain posts the encrypted password, checks the 20-field
 * reply, then ToEdition picks a permission object and ToManage starts manage_main.
 */
package com.lantaza.cms.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantaza.cms.R;
import com.lantaza.cms.main_03_05;
import com.lantaza.cms.manage_main;
import com.lantaza.cms.backstage.web.EncrypDES;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.function.UpdataVersion;
import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * While a request is in flight, login_bt_tomain is hidden and the login_bt_tomain00 progress bar
 * is shown; every finished path swaps them back or hands on to ToMain.
 */
public class Logon_00 extends ActionBarActivity {
	EditText et_00;
	EditText et_01;
	TextView login_00_forgotpassword, login_00_adduser, login_00_help,
			login_00_download;
	TextView jizhuprivacy_remind, jizhuprivacy_version;
	Button login_bt_tomain;
	ProgressBar login_bt_tomain00;
	CheckBox jizhuprivacy;
	LinearLayout ty_message;
	// 本机Url
	String PathUrlLocal = "http://192.168.0.107/";
	// 服务器Url
	String PathUrlWeb = "http://www.cms-service.example/";
	// 服务器Url(内网穿透)
	String PathUrlNat123="http://relay.example/";

	/**
	 * Field initializers run in declaration order, so PathUrlWeb is already set here. Index 0 is
	 * the base address for every request in this class, and index 1 is rewritten by ToEdition; the
	 * other entries are only passed on to other screens.
	 */
	String[] SystemInfo = { PathUrlWeb, "null", "false", "false", "0", "0" };
	/**
	 * Placeholder of 12 empty strings until a login reply replaces the whole array with the split
	 * server fields, so screens opened before login receive these placeholders.
	 */
	String[] UserInfo = { "", "", "", "", "", "", "", "", "", "", "", "" };
	/**
	 * Optional extra from the launching intent; when present, its first two entries fill the
	 * account and password fields, so it needs at least two elements.
	 */
	String[] UserID;
	/**
	 * Filled only on the network-connected path of initialization; ToMain reads App_Name,
	 * RegistrSource and VersionCode to build the source parameter.
	 */
	String VersionCode, VerName, App_Name, RegistrSource;
	/**
	 * Set to true once a version reply is handled without forcing an update; the delayed timer
	 * callback shows the ty_message panel only while it is still false.
	 */
	boolean ToServerWeb = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialization();
	}

	public void initialization() {
		// All setup runs inside one try block, so an exception here is logged and the remaining
		// views and listeners after that point are not set up.
		try {
			setContentView(R.layout.logon_00);
			et_00 = (EditText) findViewById(R.id.et_00);
			et_01 = (EditText) findViewById(R.id.et_01);
			jizhuprivacy_remind = (TextView) findViewById(R.id.jizhuprivacy_remind);
			login_bt_tomain = (Button) findViewById(R.id.login_bt_tomain);
			login_bt_tomain00 = (ProgressBar) findViewById(R.id.login_bt_tomain00);
			jizhuprivacy = (CheckBox) findViewById(R.id.jizhuprivacy);
			ty_message = (LinearLayout) findViewById(R.id.ty_message);
			jizhuprivacy_version = (TextView) findViewById(R.id.jizhuprivacy_version);
			login_00_download = (TextView) findViewById(R.id.login_00_download);
			login_00_download.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the arrays as they are at click time, so before login UserInfo still
					// holds the placeholders.
					Intent Intent00 = new Intent(Logon_00.this, Logon_06.class);
					Intent00.putExtra("SystemInfo",
							SystemInfo);
					Intent00.putExtra("UserInfo", UserInfo);
					startActivity(Intent00);
				}
			});
			// 改变按钮颜色
			login_00_download.setOnTouchListener(new View.OnTouchListener() {
				// Captured once, when this listener is built during initialization; each release
				// or cancel restores this value even if the text color is changed later.
				private int originalColor = login_00_download
						.getCurrentTextColor(); // 原始颜色
				private int pressedColor = Color.parseColor("#50000000"); // 按压时的颜色

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: // 按下时改变为深色
						login_00_download.setTextColor(pressedColor);
						break;
					case MotionEvent.ACTION_CANCEL: // 取消时也恢复原始颜色
					case MotionEvent.ACTION_UP: // 松开时恢复原来的颜色
						login_00_download.setTextColor(originalColor);
						break;
					}
					return false; // 返回false表示让事件继续传播执行
				}
			});

			login_00_forgotpassword = (TextView) findViewById(R.id.login_00_forgotpassword);
			login_00_forgotpassword.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same target and extra as onClick_toLogon_02.
					Intent Intent00 = new Intent(Logon_00.this, Logon_02.class);
					Intent00.putExtra("SystemInfo",
							SystemInfo);
					startActivity(Intent00);
				}
			});
			// 改变按钮颜色
			login_00_forgotpassword.setOnTouchListener(new View.OnTouchListener() {
				private int originalColor = login_00_forgotpassword
						.getCurrentTextColor(); // 原始颜色
				private int pressedColor = Color.parseColor("#50000000"); // 按压时的颜色

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: // 按下时改变为深色
						login_00_forgotpassword.setTextColor(pressedColor);
						break;
					case MotionEvent.ACTION_CANCEL: // 取消时也恢复原始颜色
					case MotionEvent.ACTION_UP: // 松开时恢复原来的颜色
						login_00_forgotpassword.setTextColor(originalColor);
						break;
					}
					return false; // 返回false表示让事件继续传播执行
				}
			});
			login_00_adduser = (TextView) findViewById(R.id.login_00_adduser);
			login_00_adduser.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Registration is blocked until the privacy checkbox is ticked; otherwise a
					// message is shown and the reminder text is revealed.
					if (!jizhuprivacy.isChecked()) {
						FlieSever.MessageTxt(Logon_00.this, "请勾选 同意隐私政策",
								"提醒");
						jizhuprivacy_remind.setVisibility(View.VISIBLE);
					} else {
						Intent Intent00 = new Intent(Logon_00.this,
								Logon_01.class);
						Intent00.putExtra("SystemInfo",
								SystemInfo);
						Intent00.putExtra("UserInfo", UserInfo);
						startActivity(Intent00);
					}
				}
			});
			// 改变按钮颜色
			login_00_adduser.setOnTouchListener(new View.OnTouchListener() {
				private int originalColor = login_00_adduser
						.getCurrentTextColor(); // 原始颜色
				private int pressedColor = Color.parseColor("#50000000"); // 按压时的颜色

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: // 按下时改变为深色
						login_00_adduser.setTextColor(pressedColor);
						break;
					case MotionEvent.ACTION_CANCEL: // 取消时也恢复原始颜色
					case MotionEvent.ACTION_UP: // 松开时恢复原来的颜色
						login_00_adduser.setTextColor(originalColor);
						break;
					}
					return false; // 返回false表示让事件继续传播执行
				}
			});
			login_00_help = (TextView) findViewById(R.id.login_00_help);
			login_00_help.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Copies the typed account into UserInfo[0] before launching, so the help
					// screen gets it even though no login has happened.
					UserInfo[0] = et_00.getText().toString();
					Intent Intent00 = new Intent(Logon_00.this,
							main_03_05.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo",
							SystemInfo);
					Intent00.putExtra("CallModule", "帮助");
					startActivity(Intent00);
				}
			});
			// 改变按钮颜色
			login_00_help.setOnTouchListener(new View.OnTouchListener() {
				// Unlike the other three links, the restore color is a fixed constant, not the
				// view's color at setup.
				private int originalColor = Color.parseColor("#98000000"); // 原始颜色
				private int pressedColor = Color.parseColor("#50000000"); // 按压时的颜色

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: // 按下时改变为深色
						login_00_help.setTextColor(pressedColor);
						break;
					case MotionEvent.ACTION_CANCEL: // 取消时也恢复原始颜色
					case MotionEvent.ACTION_UP: // 松开时恢复原来的颜色
						login_00_help.setTextColor(originalColor);
						break;
					}
					return false; // 返回false表示让事件继续传播执行
				}
			});
			// --------------------------------------------------------------------------------
			// 上一界面带入的账号和密码
			UserID = getIntent().getStringArrayExtra("UserID");
			// Intent-supplied credentials win; saved ones are used only when both the saved
			// account and the saved password are non-empty.
			if (UserID != null) {
				et_00.setText(UserID[0]);
				et_01.setText(UserID[1]);
			} else {
				// 读取保存的账号密码
				Map<String, String> map00 = FlieSever
						.GetUserInfo(Logon_00.this);
				if (map00 != null) {
					if (!map00.get("value_zhanghao").toString().equals("")
							&& !map00.get("value_miama").toString().equals("")) {
						et_00.setText(map00.get("value_zhanghao").toString());
						et_01.setText(map00.get("value_miama").toString());
					}
				}
			}

			// --------------------------------------------------------------------------------
			// 判断是否有网络连接
			if (FlieSever.isNetworkConnected(this)) {
				VersionCode = UpdataVersion.getVersionCode(this)
						+ "";
				VerName = UpdataVersion.getVerName(this);
				App_Name = this.getResources().getString(R.string.app_name);
				RegistrSource = this.getResources().getString(
						R.string.RegistrSource);
				// For example, VerName "1.2" and version code 15 display as "1.2.15".
				jizhuprivacy_version.setText(VerName + "." + VersionCode);
				// 从服务器获取当前版本
				GetNetVersionPublic();

				// A result of 1 ticks the box, 0 clears it, and 2 clears it and also opens
				// Logon_03. Any other value leaves the checkbox as the layout set it.
				int blprp = FlieSever.prpInfo(this, 2); // 查询隐私政策勾选状态
				if (blprp == 1) {
					jizhuprivacy.setChecked(true);
				} else if (blprp == 0) {
					jizhuprivacy.setChecked(false);
				} else if (blprp == 2) {
					jizhuprivacy.setChecked(false);
					Intent Intent00 = new Intent(Logon_00.this,
							Logon_03.class);
					Intent00.putExtra("SystemInfo",
							SystemInfo);
					startActivity(Intent00);
				}

				// Shows the progress bar while the version request runs; GetNetVersionPublic's
				// handlers later restore the button or call ToMain.
				login_bt_tomain.setVisibility(View.INVISIBLE);
				login_bt_tomain00.setVisibility(View.VISIBLE);
				// 延时--------------------------------------------------------------------------------
				FlieSever.timer1(10, new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						if (!ToServerWeb) {
							ty_message.setVisibility(View.VISIBLE);
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
			} else {
				// The message is raised and the activity finishes right after it.
				FlieSever.MessageTxt(this, "网络未连接", "系统提示");
				finish();
			}
		} catch (Exception e) {
			Log.e("MyLog", "错误:", e);
		}
	}

	// 跳转至忘记密码界面
	public void onClick_toLogon_02(View view) {
		Intent Intent00 = new Intent(Logon_00.this, Logon_02.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}

	public void onClick_toLogon_03(View view) {
		// Same screen that initialization opens when the privacy query returns 2.
		Intent Intent00 = new Intent(Logon_00.this, Logon_03.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}

	public void onClick_toLogon_05(View view) {
		Intent Intent00 = new Intent(Logon_00.this, Logon_05.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}

	// 立即登录
	public void onClick_tomain(View view) {
		// ToMain does all validation, so a tap with an empty field only shows a message.
		ToMain();
	}

	// 返回上一级
	public void onClick_toLogon_00(View view) {
		finish();
	}

	// -------------------------------------------------------------------------------
	// 获取更新版本信息
	public void GetNetVersionPublic() {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("GetNewVersion");
		parameters.append("&VersionNumber=").append("cms2022000");
		parameters.append("&VerName=").append(VerName);
		parameters.append("&VersionCode=").append(VersionCode);
		// The reply is either the literal 无数据 or a string of underscore-separated fields, which
		// the handler below splits.
		client.GetInfo(SystemInfo[0] + "dsms",
				parameters, new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						// 无数据 means nothing to update: login proceeds at once if both fields are
						// filled, otherwise the login button is shown for a manual tap.
						if (content.equals("无数据")) {
							ToServerWeb = true;
							if (!et_00.getText().toString().equals("")
									&& !et_01.getText().toString()
											.equals("")) {
								login_bt_tomain.setVisibility(View.INVISIBLE);
								login_bt_tomain00
										.setVisibility(View.VISIBLE);
								ToMain();
							} else {
								login_bt_tomain
										.setVisibility(View.VISIBLE);
								login_bt_tomain00
										.setVisibility(View.INVISIBLE);
							}
						} else {
							// For example, "0_2_36_notes" splits into four parts, and Version_now
							// would become "2.36". A reply with any other part count matches no
							// branch, so the progress bar stays visible and ToServerWeb stays
							// false.
							String[] content00 = ((String) content)
									.split("\\_");
							if (content00.length == 4) {
								// content00[0]为1时直接进入更新界面
								if (Integer.parseInt(content00[0]) == 1) {
									Intent Intent01 = new Intent(Logon_00.this,
											Logon_04.class);
									Intent01.putExtra("UserInfo", UserInfo);
									Intent01.putExtra("SystemInfo",
											SystemInfo);
									Intent01.putExtra("Version_now", content00[1]
											+ "." + content00[2]);
									Intent01.putExtra("Version_old", VerName
											+ "." + VersionCode);
									Intent01.putExtra("UpgradeContent",
											content00[3].toString().trim() + "");
									startActivity(Intent01);
									finish();
								} else {
									ToServerWeb = true;
									// 根据保存的版本号来判断是否停止提醒
									if (Integer.parseInt(content00[2]) > FlieSever
											.GetUpdatePromptSize(Logon_00.this)) {
										// 1.得到builder对象
										AlertDialog.Builder builder = new AlertDialog.Builder(
												Logon_00.this);
										// 2.设置相关属性
										builder.setTitle("更新提示");
										builder.setMessage("系统有新版本,是否立即更新？");
										// 设置中立按钮
										builder.setNeutralButton(
												"不再提醒",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialogInterface,
															int arg1) {
														// Storing the server value makes the greater-than
														// test fail for this same version next time, which
														// silences the prompt until a higher value arrives.
														FlieSever.SetUpdatePromptSize(
																Logon_00.this,
																Integer.parseInt(content00[2]));
														if (!et_00.getText()
																.toString()
																.equals("")
																&& !et_01
																		.getText()
																		.toString()
																		.equals("")) {
															login_bt_tomain
																	.setVisibility(View.INVISIBLE);
															login_bt_tomain00
																	.setVisibility(View.VISIBLE);
															ToMain();
														} else {
															login_bt_tomain
																	.setVisibility(View.VISIBLE);
															login_bt_tomain00
																	.setVisibility(View.INVISIBLE);
														}
													}
												});
										// 设置取消按钮
										builder.setNegativeButton(
												"暂不更新",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialogInterface,
															int arg1) {
														// Postponing behaves like the no-prompt path but
														// stores nothing, so the dialog returns on the next
														// launch.
														if (!et_00.getText()
																.toString()
																.equals("")
																&& !et_01
																		.getText()
																		.toString()
																		.equals("")) {
															login_bt_tomain
																	.setVisibility(View.INVISIBLE);
															login_bt_tomain00
																	.setVisibility(View.VISIBLE);
															ToMain();
														} else {
															login_bt_tomain
																	.setVisibility(View.VISIBLE);
															login_bt_tomain00
																	.setVisibility(View.INVISIBLE);
														}
													}
												});
										// 设置确定按钮
										builder.setPositiveButton(
												"更新",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialogInterface,
															int arg1) {
														// Builds the same intent as the forced-update branch
														// and finishes this screen.
														Intent Intent01 = new Intent(
																Logon_00.this,
																Logon_04.class);
														Intent01.putExtra(
																"UserInfo",
																UserInfo);
														Intent01.putExtra(
																"SystemInfo",
																SystemInfo);
														Intent01.putExtra(
																"Version_now",
																content00[1]
																		+ "."
																		+ content00[2]);
														Intent01.putExtra(
																"Version_old",
																VerName
																		+ "."
																		+ VersionCode);
														Intent01.putExtra(
																"UpgradeContent",
																content00[3]
																		.toString()
																		.trim()
																		+ "");
														startActivity(Intent01);
														finish();
													}
												});
										// 3.创建对话框
										AlertDialog alertDialog = builder
												.create();
										// 4.显示对话框
										alertDialog.show();
									} else {
										ToServerWeb = true;
										// No prompt needed, so this continues the same way as the
										// 无数据 case.
										if (!et_00.getText().toString()
												.equals("")
												&& !et_01.getText().toString()
														.equals("")) {
											login_bt_tomain
													.setVisibility(View.INVISIBLE);
											login_bt_tomain00
													.setVisibility(View.VISIBLE);
											ToMain();
										} else {
											login_bt_tomain
													.setVisibility(View.VISIBLE);
											login_bt_tomain00
													.setVisibility(View.INVISIBLE);
										}
									}
								}
							}
						}
					}

					// On failure only the base handler runs, so the progress bar stays and
					// ToServerWeb stays false, which lets the timer callback reveal ty_message.
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	// -------------------------------------------------------------------------------
	// 定义“勾选／不勾选”事件
	public void onClick_jizhuprivacy(View view) {
		// Saves 1 or 0 through prpInfo, the same values initialization tests after querying with
		// 2, and toggles the reminder to match.
		if (jizhuprivacy.isChecked()) {
			FlieSever.prpInfo(this, 1); // 记录为：勾选
			jizhuprivacy_remind.setVisibility(View.INVISIBLE);
		} else {
			FlieSever.prpInfo(this, 0); // 记录为：不勾选
			jizhuprivacy_remind.setVisibility(View.VISIBLE);
		}
	}

	// 未绑定组织:本地版,管理员角色;已绑定组织:网络版,读取账号角色(t00011)
	public void ToEdition() {
		// Compares against the text "null" from the server reply, not a Java null. In that case
		// SystemInfo[1] becomes "null"; otherwise it copies the base address.
		if (UserInfo[4].equals("null")) {
			SystemInfo[1] = "null";
			// A fixed permission object is built from literals with no server call.
			ToManage(new Machine_perm("null","管理员","null","1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1","true",""));
		} else {
			SystemInfo[1] = SystemInfo[0];
			MySwitch client = new MySwitch();
			// onSuccess casts the result to Machine_perm, so the handler must deliver that type;
			// on failure only a message appears and the login screen stays.
			client.SetSwitch(this, UserInfo[11], 102417, SystemInfo, UserInfo, null, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					ToManage((Machine_perm) content);
				}

				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					FlieSever.MessageTxt(Logon_00.this, "读取角色失败", "系统提醒");
				}
			});
		}
	}

	// 进入主界面
	public void ToManage(Machine_perm permission) {
		// The login activity is not finished here, so going back from manage_main returns to it.
		Intent Intent00 = new Intent(Logon_00.this, manage_main.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Bundle bundleObject = new Bundle();
		bundleObject.putSerializable("permission", permission);
		Intent00.putExtras(bundleObject);
		startActivity(Intent00);
	}

	// 得到用户信息
	private Handler handler = new Handler();

	public void ToMain() {
		try {
			// Checks run in order: privacy checkbox, then account, then password. The first
			// failure shows its message and restores the login button.
			if (!jizhuprivacy.isChecked()) {
				FlieSever.MessageTxt(Logon_00.this, "请勾选 同意隐私政策", "系统提醒");
				jizhuprivacy_remind.setVisibility(View.VISIBLE);
				login_bt_tomain.setVisibility(View.VISIBLE);
				login_bt_tomain00.setVisibility(View.INVISIBLE);
			} else if (et_00.getText().toString().equals("")) {
				FlieSever.MessageTxt(Logon_00.this, "账号不能为空", "系统提醒");
				login_bt_tomain.setVisibility(View.VISIBLE);
				login_bt_tomain00.setVisibility(View.INVISIBLE);
			} else if (et_01.getText().toString().equals("")) {
				FlieSever.MessageTxt(Logon_00.this, "密码不能为空", "系统提醒");
				login_bt_tomain.setVisibility(View.VISIBLE);
				login_bt_tomain00.setVisibility(View.INVISIBLE);
			} else {
				login_bt_tomain.setVisibility(View.INVISIBLE);
				login_bt_tomain00.setVisibility(View.VISIBLE);
				FlieSever.WriteFontSize(this, 12);
				EncrypDES des1 = new EncrypDES();
				Asynhttpclient client = new Asynhttpclient();
				StringBuilder parameters = new StringBuilder();
				parameters.append("DataType=").append("t00_04_18");
				parameters.append("&t00000=").append(et_00.getText().toString());
				// The password is sent encrypted with EncrypDES; the reply's UserInfo[1] is
				// decrypted later and compared with the typed text.
				parameters.append("&t00001=").append(
						des1.encrypt(et_01.getText().toString()));
				// For example, app name "A", source "B" and version code 15 give "AB.15".
				parameters.append("&source=").append(
						App_Name + RegistrSource + "." + VersionCode);

				client.GetInfo(SystemInfo[0] + "dsms",
						parameters, new MyHandler() {

							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String str00 = (String) content;
								try {
									if (!str00.equals("请求失败")) {
										// The array is replaced before the length check, so a
										// rejected reply still becomes the UserInfo that later
										// screens receive.
										UserInfo = str00.split("\\|");

										// Exactly 20 '|'-separated fields count as a user record;
										// any other count is treated as a wrong account or
										// password.
										if (UserInfo.length != 20) {
											FlieSever
													.MessageTxt(Logon_00.this,
															"密码或者账号错误！",
															"系统提醒");
											login_bt_tomain
													.setVisibility(View.VISIBLE);
											login_bt_tomain00
													.setVisibility(View.INVISIBLE);
										} else if (!UserInfo[5].equals("正常")) {
											FlieSever
													.MessageTxt(Logon_00.this,
															"您的账号目前状态:"
																	+ UserInfo[5],
															"系统提醒");
											login_bt_tomain
													.setVisibility(View.VISIBLE);
											login_bt_tomain00
													.setVisibility(View.INVISIBLE);
										} else if (FlieSever
												.isValidDate(UserInfo[19])) {
											DateFormat dateFormat = new SimpleDateFormat(
													"yyyy-MM-dd");
											Date date = dateFormat
													.parse(UserInfo[19]);
											// The parsed date is midnight at the start of that
											// day, so the account counts as expired from the first
											// moment of the stored day. An expired account opens
											// Logon_11 instead of logging in.
											if (System.currentTimeMillis() > date
													.getTime()) {
												login_bt_tomain
														.setVisibility(View.VISIBLE);
												login_bt_tomain00
														.setVisibility(View.INVISIBLE);
												Intent Intent01 = new Intent(
														Logon_00.this,
														Logon_11.class);
												Intent01.putExtra("UserInfo",
														UserInfo);
												Intent01.putExtra("SystemInfo",
														SystemInfo);
												Intent01.putExtra("CallModule",
														"开通会员");
												startActivity(Intent01);
											} else {
												EncrypDES des1 = new EncrypDES();
												// The typed account must match field 0 or field 3,
												// and decrypting field 1 must equal the typed
												// password. This check runs locally on the reply,
												// after the server already answered.
												if ((UserInfo[0]
														.equals(et_00.getText()
																.toString()) || UserInfo[3]
														.equals(et_00.getText()
																.toString()))
														&& des1.decrypt(
																UserInfo[1])
																.equals(et_01
																		.getText()
																		.toString())) {
													// The final "1" argument is passed to
													// FlieSever.saveUserInfo along with the typed
													// account and password; GetUserInfo is what
													// initialization reads back.
													FlieSever
															.saveUserInfo(
																	Logon_00.this,
																	et_00.getText()
																			.toString(),
																	et_01.getText()
																			.toString(),
																	"1");
													// Restores the login button after 500 ms, so the
													// progress bar stays up while ToEdition starts the
													// next screen; the empty catch ignores any error
													// from the view calls.
													handler.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	try {
																		login_bt_tomain
																				.setVisibility(View.VISIBLE);
																		login_bt_tomain00
																				.setVisibility(View.INVISIBLE);
																	} catch (Exception e) {

																	}
																}
															}, 500);
													ToEdition();
												} else {
													FlieSever
															.MessageTxt(
																	Logon_00.this,
																	"可能存在以下原因:\n1,账号或者密码错误",
																	"登录失败x00");
													login_bt_tomain
															.setVisibility(View.VISIBLE);
													login_bt_tomain00
															.setVisibility(View.INVISIBLE);
												}
											}
										}
									} else {
										FlieSever
												.MessageTxt(Logon_00.this,
														"可能存在以下原因:\n1,账号或者密码错误!",
														"登录失败x02");
										login_bt_tomain
												.setVisibility(View.VISIBLE);
										login_bt_tomain00
												.setVisibility(View.INVISIBLE);
									}
								} catch (Exception e1) {
									// Any exception while handling the reply, such as from parsing
									// the date or decrypting, restores the login button without a
									// message.
									login_bt_tomain
											.setVisibility(View.VISIBLE);
									login_bt_tomain00
											.setVisibility(View.INVISIBLE);
								}
							}

							// Network or server failure shows a message and restores the login
							// button.
							public void onFailure(Object content) {
								super.onFailure(content);
								FlieSever.MessageTxt(Logon_00.this, "服务器请求失败",
										"系统提醒");
								login_bt_tomain.setVisibility(View.VISIBLE);
								login_bt_tomain00.setVisibility(View.INVISIBLE);
							}

						});
			}
		} catch (Exception e) {
			// Catches exceptions raised before the request is sent, such as from encryption or
			// building the parameters.
			FlieSever.MessageTxt(Logon_00.this, "登录错误", "系统提醒");
			login_bt_tomain.setVisibility(View.VISIBLE);
			login_bt_tomain00.setVisibility(View.INVISIBLE);
		}
	}
}
