/*
 * Edits one record held as a Machine_03 together with its attached Machine_11 files, either as a
 * new record or as one loaded by the MaterialId extra. onCreate reads the caller's extras, picks
 * the plain or teaching-mode layout and wires views in Initialization; with a key present it loads
 * the record through GetList and the files through GetFileList, each an asynchronous MySwitch call
 * whose MyHandler writes results into fields and views. Save, delete and file submission also go
 * through MySwitch, and picker activities report back through onActivityResult by result code. The
 * Change flag, sent with result code Machine_Teach_ID.Man_02_01, is handed back to the caller on
 * back, on delete or at the last teaching step.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.AsynhttpFileDown;
import com.lantaza.cms.backstage.web.AsynhttpFileUpload;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.myclass.Machine_03;
import com.lantaza.cms.myclass.Machine_11;
import com.lantaza.cms.myclass.Machine_Main;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnDateSetListener so that the date field's DatePickerDialog can call onDateSet on
 * this activity.
 */
public class manage_02_01 extends ActionBarActivity implements DatePickerDialog.OnDateSetListener {

	/**
	 * SystemInfo[1] selects the file mode. The literal "null" means files are opened locally and
	 * user selection is off; any other value is a base address that the upload and download paths
	 * are appended to. UserInfo entries 0 and 2 go into each new file record.
	 */
	String[] UserInfo, SystemInfo;
	/**
	 * Passed on to every picker and every MySwitch call; its third permission detail decides in
	 * GetList whether Save and Delete stay visible.
	 */
	Machine_perm permission;
	/**
	 * Null until GetList succeeds, then replaced on every reload.
	 */
	Machine_03 Machine_03 = null;
	/**
	 * Replaced as a whole by each GetFileList success; FileContro receives the list as a parameter
	 * rather than reading this field.
	 */
	List<Machine_11> FileList = new ArrayList<Machine_11>();
	/**
	 * Set true by Submit, by SubmitFile and by each picked file, and never reset; back only
	 * returns it when true, while Delete and the last teaching step always return a result.
	 */
	boolean Change = false; // 数据是否变更
	/**
	 * GET_EXTERNAL_STORAGE must return true before a file can be picked or opened.
	 */
	PermissionList permissionList = new PermissionList(this);

	// 教学模式变量
	LinearLayout teachingmode_Next;
	TextView teachingmode_hand, teachingmode_msg, teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	Machine_Teach machine_teach;

	// 业务定义变量
	TextView manage_02_01_02, manage_02_01_04_name, manage_02_01_01_name,
			manage_02_01_06, manage_02_01_08;
	EditText manage_02_01_03, manage_02_01_10;
	LinearLayout manage_02_01_Save, manage_02_01_Delete, manage_02_01_Add,
			manage_02_01_FileState_Container;
	/**
	 * Record key. The literal "null" marks a record not yet saved, which hides Delete and blocks
	 * adding files. Submit replaces it with the key returned for a new record, and GetList can
	 * turn it into an empty string.
	 */
	String manage_02_01_00 = "null";
	/**
	 * manage_02_01_01, 04 and 05 hold keys chosen in the pickers while the paired TextViews show
	 * their names, and they use the same "null" marker when unset.
	 */
	String manage_02_01_01 = "null";
	String manage_02_01_04 = "null";
	String manage_02_01_05 = "null";
	/**
	 * manage_02_01_07, 09 and 11 have no view; they are only filled from a loaded record and are
	 * sent back unchanged by Submit.
	 */
	String manage_02_01_07 = "null";
	String manage_02_01_09 = "null";
	String manage_02_01_11 = "null";

	/**
	 * params00 is a zero-size set used to collapse a hidden button so it leaves no gap; params01
	 * restores Delete to a 60 by 30 dp button after a record loads.
	 */
	LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
	LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(0, 0);
	LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);

	/**
	 * Steps is the index of the next teaching step in Steps01. Stepsing stays true while that
	 * step's animation runs, so taps on Next are ignored until it finishes.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	/**
	 * Machine_Teach_ID.Normal means no teaching mode; any other value selects the teaching layout
	 * and is passed on to every launched picker.
	 */
	int TeachingModeId = 0;

	// 退出按钮监听
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes the activity but sets a result only when Change is true, so an
		// untouched record returns no extra; the method returns false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(Machine_Teach_ID.Man_02_01, Intent00);
			}
			finish();
		}
		return false;
	}

	// 创建显示的窗口
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 创建业务变量
		Intent Intent00 = getIntent();
		// Both arrays and permission are required later without null checks, since their entries
		// are indexed directly.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = (Machine_perm) Intent00
				.getSerializableExtra("permission");

		// Without a MaterialId the key stays "null", and the screen opens as a new record.
		if (Intent00.getStringExtra("MaterialId") != null) {
			manage_02_01_00 = Intent00.getStringExtra("MaterialId");
		}

		// 创建业务视图
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",
				Machine_Teach_ID.Normal);
		// Teaching mode inflates the normal form inside teachingmode_include, so Initialization
		// finds the same view ids in either layout.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			// 创建教学模式
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			// Each tap on Next advances the teaching sequence through Steps_manage.
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_02_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.manage_02_01);
		}
		// Must run after setContentView because it looks up the form views; the lines below rely
		// on manage_02_01_01_name and manage_02_01_Delete being found.
		Initialization();
		// 进行赋初值
		if (Intent00.getStringExtra("manage_02_01_01") != null) {
			// A caller may preset the customer key and its shown name before any record is loaded.
			manage_02_01_01 = Intent00.getStringExtra("manage_02_01_01");
		}
		if (Intent00.getStringExtra("manage_02_01_01_name") != null) {
			manage_02_01_01_name.setText(Intent00
					.getStringExtra("manage_02_01_01_name"));
		}

		// 判断是否有值，得到资料信息
		if (!manage_02_01_00.equals("null")) {
			// Record and files load only for an existing key. Both calls return at once, and their
			// results arrive later in the handlers.
			GetList();
			GetFileList();
		} else {
			// A new record has nothing to delete, so Delete is hidden and collapsed with the
			// zero-size params until GetList restores it.
			manage_02_01_Delete.setVisibility(View.INVISIBLE);
			manage_02_01_Delete.setLayoutParams(params00);
		}
	}

	// 获取传回的数据调用事件
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		// Every picker is launched with request code Man_02_01, so their answers are told apart by
		// result code, and each sends NewRecordArray as key then display name. The file picker
		// uses request code 20101 instead. A null Intent, as from a cancelled pick, is ignored.
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			// A customer picker result sets manage_02_01_01 and the name shown on its label.
			if (Resultcode == Machine_Teach_ID.Man_00_00) {
				String[] NewRecordArray = data
						.getStringArrayExtra("NewRecordArray");
				manage_02_01_01 = NewRecordArray[0];
				manage_02_01_01_name.setText(NewRecordArray[1]);
			}
			// A category picker result sets manage_02_01_04 and its label.
			if (Resultcode == Machine_Teach_ID.Man_03_00) {
				String[] NewRecordArray = data
						.getStringArrayExtra("NewRecordArray");
				manage_02_01_04 = NewRecordArray[0];
				manage_02_01_04_name.setText(NewRecordArray[1]);
			}
			// A user picker result sets manage_02_01_05 and the manage_02_01_06 text.
			if (Resultcode == Machine_Teach_ID.Man_User_Select) {
				String[] NewRecordArray = data
						.getStringArrayExtra("NewRecordArray");
				manage_02_01_05 = NewRecordArray[0];
				manage_02_01_06.setText(NewRecordArray[1]);
			}
			// A result from the file screen opened by a long press on a tile reloads the file
			// list.
			if (Resultcode == Machine_Teach_ID.Man_02_02) {
				GetFileList();
			}
			if (RequestCode == 20101) {
				ClipData clipData = data.getClipData();
				// ClipData is filled when several files are picked. Each file becomes its own
				// record and is submitted separately, so SubmitFile runs once per file.
				if (clipData != null) {
					for (int i = 0; i < clipData.getItemCount(); i++) {
						Uri uri = clipData.getItemAt(i).getUri();
						Change = true;
						// The placeholder name, suffix and size are overwritten below before
						// submission. The file key starts as "null" and is set from the server
						// reply in SubmitFile.
						Machine_11 Machine_111 = new Machine_11("null",
								manage_02_01_01, manage_02_01_00, "附件名称",
								"附件后缀", "附件大小", UserInfo[0], UserInfo[2],
								"null", UserInfo[0]);
						// 获取文件名后缀
						String fileNameAll = FlieSever.getFileNameFromUri(this,
								uri);
						// Example: "report.final.PDF" splits into three parts, giving type "pdf"
						// and name "report.final". split drops trailing empty parts, so "name."
						// yields one part, which is then kept whole as the name with the suffix
						// "null", as the list reads an empty one back.
						String[] fileNameArray = fileNameAll.split("\\.");
						int Count00 = fileNameArray.length;
						if (Count00 >= 2) {
							String fileNameType = fileNameArray[Count00 - 1];
							String fileNameStr = fileNameAll.replace("."
									+ fileNameType, "");
							fileNameType = fileNameType.toLowerCase();
							Machine_111.sett11003(fileNameStr);
							Machine_111.sett11004(fileNameType);
						} else {
							Machine_111.sett11003(fileNameAll);
							Machine_111.sett11004("null");
						}
						// The Uri stays on the record so that SetWebFile can read the content once
						// the server has returned the file key.
						Machine_111.setUri(uri);
						// 获取文件大小
						long FileSize = FlieSever.getFileSizeFromUri(this, uri);
						// Size is stored as a decimal string.
						Machine_111.sett11005(FileSize + "");
						SubmitFile(Machine_111);
					}
				} else {
					// 单选
					Uri uri = data.getData();
					// A single pick arrives in getData and goes through the same name, suffix,
					// size and submit steps as each multi-pick item.
					Change = true;
					Machine_11 Machine_111 = new Machine_11("null",
							manage_02_01_01, manage_02_01_00, "附件名称", "附件后缀",
							"附件大小", UserInfo[0], UserInfo[2], "null",
							UserInfo[0]);
					// 获取文件名后缀
					String fileNameAll = FlieSever.getFileNameFromUri(this, uri);
					String[] fileNameArray = fileNameAll.split("\\.");
					int Count00 = fileNameArray.length;
					if (Count00 >= 2) {
						String fileNameType = fileNameArray[Count00 - 1];
						String fileNameStr = fileNameAll.replace("."
								+ fileNameType, "");
						fileNameType = fileNameType.toLowerCase();
						Machine_111.sett11003(fileNameStr);
						Machine_111.sett11004(fileNameType);
					} else {
						Machine_111.sett11003(fileNameAll);
						Machine_111.sett11004("null");
					}
					Machine_111.setUri(uri);
					// 获取文件大小
					long FileSize = FlieSever.getFileSizeFromUri(this, uri);
					Machine_111.sett11005(FileSize + "");
					SubmitFile(Machine_111);
				}
			}
		}
	}

	// 日历选择
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try {
			// DatePicker months are zero-based, hence month + 1. The unpadded text is parsed and
			// formatted again to pad it, so month index 2 and day 5 give "-3-5", which comes back
			// as "-03-05". A parse failure leaves the field unchanged.
			String desc = String.format("%d-%d-%d", year, month + 1, day);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(desc);
			String str = sdf.format(date);
			manage_02_01_02.setText(str);
		} catch (ParseException e) {
		}
	}

	// 初始化
	public void Initialization() {
		// Any exception while finding views or attaching listeners is caught and shown as a toast,
		// which can leave later views and listeners unset.
		try {
			// 设置布局参数
			params00.height = 0;
			// Fields of the shared params are set here rather than at declaration, because dip2px
			// needs this activity as context.
			params00.width = 0;
			params00.weight = 0;
			mainparams.gravity = Gravity.CENTER;
			mainparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			mainparams.height = FlieSever.dip2px(this, 41);
			params01.gravity = Gravity.CENTER_VERTICAL;
			params01.width = FlieSever.dip2px(this, 60);
			params01.height = FlieSever.dip2px(this, 30);
			params01.rightMargin = FlieSever.dip2px(this, 10);

			// 初始化view
			manage_02_01_01_name = (TextView) findViewById(R.id.manage_02_01_01_name);
			// These ids exist in both layouts, because teaching mode includes the same form.
			manage_02_01_02 = (TextView) findViewById(R.id.manage_02_01_02);
			manage_02_01_03 = (EditText) findViewById(R.id.manage_02_01_03);
			manage_02_01_04_name = (TextView) findViewById(R.id.manage_02_01_04_name);
			manage_02_01_06 = (TextView) findViewById(R.id.manage_02_01_06);
			manage_02_01_08 = (TextView) findViewById(R.id.manage_02_01_08);
			manage_02_01_10 = (EditText) findViewById(R.id.manage_02_01_10);
			manage_02_01_Save = (LinearLayout) findViewById(R.id.manage_02_01_Save);
			manage_02_01_Delete = (LinearLayout) findViewById(R.id.manage_02_01_Delete);
			manage_02_01_Add = (LinearLayout) findViewById(R.id.manage_02_01_Add);
			manage_02_01_FileState_Container = (LinearLayout) findViewById(R.id.manage_02_01_FileState_Container);
			// 添加监听
			manage_02_01_Save.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Submit();
				}
			});
			// 删除资料
			manage_02_01_Delete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Delete runs only from the positive button; the negative button has no
					// listener and just closes the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_02_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除吗？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Delete();
								}
							});
					builder.setNegativeButton("取消", null);
					builder.create().show();
				}
			});
			// 选择客户
			manage_02_01_01_name.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// All three pickers start with request code Man_02_01 and carry the same
					// extras plus a CallModule label; their answers come back through
					// onActivityResult.
					Intent Intent00 = new Intent(manage_02_01.this,
							manage_00_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("CallModule", "选择客户");
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00,
							Machine_Teach_ID.Man_02_01);
				}
			});
			// 选择分类
			manage_02_01_04_name.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_02_01.this,
							manage_03_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("CallModule", "选择分类");
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00,
							Machine_Teach_ID.Man_02_01);
				}
			});
			// 添加文件
			manage_02_01_Add.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Files can only attach to a saved record, because each new file record
					// carries manage_02_01_00. The picker allows several documents of any type.
					if (permissionList.GET_EXTERNAL_STORAGE()) {
						if (manage_02_01_00.equals("null")) {
							Toast.makeText(manage_02_01.this, "请先保存资料信息",
									Toast.LENGTH_LONG).show();
						} else {
							Intent intent = new Intent(
									Intent.ACTION_OPEN_DOCUMENT);
							intent.addCategory(Intent.CATEGORY_OPENABLE);
							intent.setType("*/*");
							intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
							startActivityForResult(intent, 20101);
						}
					}
				}
			});

			// 选择用户，长按清空
			manage_02_01_06.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					// Clearing and picking a user are both off when SystemInfo[1] is "null".
					// Returning true consumes the long press, so the click listener does not also
					// open the picker.
					if (!SystemInfo[1].equals("null")) {
						manage_02_01_05 = "null";
						manage_02_01_06.setText("");
					}
					return true;
				}
			});
			manage_02_01_06.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!SystemInfo[1].equals("null")) {
						Intent Intent00 = new Intent(manage_02_01.this,
								manage_user_select.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("CallModule", "选择用户");
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission", permission);
						Intent00.putExtras(bundleObject);
						startActivityForResult(Intent00,
								Machine_Teach_ID.Man_02_01);
					}
				}
			});

			// The dialog starts at today's date; Calendar.MONTH is zero-based, which matches what
			// DatePickerDialog expects.
			manage_02_01_02.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Calendar calendar = Calendar.getInstance();
					DatePickerDialog dialog = new DatePickerDialog(
							manage_02_01.this, manage_02_01.this,
							calendar.get(Calendar.YEAR),
							calendar.get(Calendar.MONTH),
							calendar.get(Calendar.DATE));
					dialog.show();
				}
			});
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Fetches the record for manage_02_01_00 with code 8209. On success every "null" value becomes
	 * an empty string in both fields and views, so the key itself may become "". Delete checks for
	 * that case. A failure changes nothing.
	 */
	private void GetList() {
		MySwitch client = new MySwitch();
		client.SetSwitch(this, manage_02_01_00, 8209,
				SystemInfo, UserInfo, permission, new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						Machine_03 = (Machine_03) content;
						// A null reply leaves the fields and the Delete button as they were.
						if (Machine_03 != null) {
							manage_02_01_00 = Machine_03.gett03000().equals(
									"null") ? "" : Machine_03.gett03000();
							manage_02_01_01 = Machine_03.gett03001().equals(
									"null") ? "" : Machine_03.gett03001();
							manage_02_01_02.setText(Machine_03.gett03002()
									.equals("null") ? "" : Machine_03
									.gett03002());
							manage_02_01_03.setText(Machine_03.gett03003()
									.equals("null") ? "" : Machine_03
									.gett03003());
							manage_02_01_04 = Machine_03.gett03004().equals(
									"null") ? "" : Machine_03.gett03004();
							manage_02_01_05 = Machine_03.gett03005().equals(
									"null") ? "" : Machine_03.gett03005();
							manage_02_01_06.setText(Machine_03.gett03006()
									.equals("null") ? "" : Machine_03
									.gett03006());
							manage_02_01_07 = Machine_03.gett03007().equals(
									"null") ? "" : Machine_03.gett03007();
							manage_02_01_08.setText(Machine_03.gett03008()
									.equals("null") ? "" : Machine_03
									.gett03008());
							manage_02_01_09 = Machine_03.gett03009().equals(
									"null") ? "" : Machine_03.gett03009();
							manage_02_01_10.setText(Machine_03.gett03010()
									.equals("null") ? "" : Machine_03
									.gett03010());
							manage_02_01_11 = Machine_03.gett03011().equals(
									"null") ? "" : Machine_03.gett03011();
							manage_02_01_01_name.setText(Machine_03.gett00001()
									.equals("null") ? "" : Machine_03
									.gett00001());
							manage_02_01_04_name.setText(Machine_03.gett04001()
									.equals("null") ? "" : Machine_03
									.gett04001());
							// 重新进行布局
							manage_02_01_Delete.setLayoutParams(params01);
							// Delete is restored from its collapsed state before the permission
							// check below, which may hide it again.
							manage_02_01_Delete.setVisibility(View.VISIBLE);
							manage_02_01_Delete.setGravity(Gravity.CENTER);
							manage_02_01_Delete.setClickable(true);
							manage_02_01_Delete
									.setOrientation(LinearLayout.HORIZONTAL);
							// Save stays only when the third permission detail has both visibility
							// and modify set to 1, and Delete needs visibility and delete set to
							// 1. Any other value hides the button and collapses it to zero size.
							if (permission.getPermdetails().get(2)
									.getVisibility() != 1
									|| permission.getPermdetails().get(2)
											.getModify() != 1) {
								manage_02_01_Save
										.setVisibility(View.INVISIBLE);
								manage_02_01_Save.setLayoutParams(params00);
							}
							if (permission.getPermdetails().get(2)
									.getVisibility() != 1
									|| permission.getPermdetails().get(2)
											.getDelete() != 1) {
								manage_02_01_Delete
										.setVisibility(View.INVISIBLE); // 设置不可见
								manage_02_01_Delete.setLayoutParams(params00);
							}
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	/**
	 * An empty name in manage_02_01_03 blocks saving with a toast. Otherwise the current keys and
	 * view texts are sent with code 8210, and on success GetList reloads the record, which also
	 * reveals Delete for a record that was new.
	 */
	public void Submit() {
		if (manage_02_01_03.getText().toString().equals("")) {
			Toast.makeText(this, "请输入资料名称", Toast.LENGTH_LONG).show();
		} else {
			// 收集能够修改的数据
			Machine_03 Machine_031 = new Machine_03(manage_02_01_00,
					manage_02_01_01,
					manage_02_01_02.getText().toString(),
					manage_02_01_03.getText().toString(), manage_02_01_04,
					manage_02_01_05,
					manage_02_01_06.getText().toString(), manage_02_01_07,
					manage_02_01_08.getText().toString(), manage_02_01_09,
					manage_02_01_10.getText().toString(), manage_02_01_11);
			MySwitch client = new MySwitch();
			client.SetSwitch(this, Machine_031, 8210,
					SystemInfo, UserInfo, permission, new MyHandler() {
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Change = true; // 修改标识
							String Str = (String) content;
							// The reply "成功" leaves the key as it was; any other reply is taken as
							// the key of a record just created, so later file adds and deletes use
							// it.
							if (!Str.equals("成功")) {
								manage_02_01_00 = Str;
							}
							GetList();
						}

						public void onFailure(Object content) {
							super.onFailure(content);
						}
					});
		}
	}

	/**
	 * Runs only for a saved key, meaning neither "" nor "null". Success returns Change as true
	 * with result code Man_02_01 and closes the screen; a failure keeps it open, and exceptions
	 * are swallowed.
	 */
	public void Delete() {
		try {
			if (!manage_02_01_00.equals("")
					&& !manage_02_01_00.equals("null")) {
				MySwitch client = new MySwitch();
				client.SetSwitch(this, manage_02_01_00,
						8211, SystemInfo,
						UserInfo, permission, new MyHandler() {
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Intent Intent00 = new Intent();
								Intent00.putExtra("Change", true);
								setResult(Machine_Teach_ID.Man_02_01, Intent00);
								finish();
							}

							public void onFailure(Object content) {
								super.onFailure(content);
							}
						});
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Clears the tiles at once, then requests the files of the current record with code 8212,
	 * sending an empty first entry, the key and UserInfo[0].
	 */
	private void GetFileList() {
		manage_02_01_FileState_Container.removeAllViews();
		MySwitch client = new MySwitch();
		client.SetSwitch(this, new String[] { "", manage_02_01_00,
				UserInfo[0] }, 8212, SystemInfo,
				UserInfo, permission, new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						FileList = (ArrayList<Machine_11>) content;
						// The container is cleared again on success, so that when two reloads
						// overlap only the newest grid remains. An empty list leaves it empty, so
						// FileContro's null return is never added.
						manage_02_01_FileState_Container.removeAllViews();
						if (FileList.size() > 0) {
							manage_02_01_FileState_Container
									.addView(FileContro(FileList));
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	/**
	 * Builds one tile per file and places them in rows of four under two 10 dp white spacers. The
	 * outer loop acts only at indices 0, 4, 8 and 12. For example, six files give a row with 0 to
	 * 3 and a row with 4 and 5, separated by a 10 dp gap. Tiles past index 15 are built but not
	 * placed, and an empty list returns null.
	 */
	public LinearLayout FileContro(final List<Machine_11> FileList) {
		List<Machine_Main> PublicPerson = new ArrayList<Machine_Main>();
		for (Machine_11 details : FileList) {
			Machine_Main person_00 = new Machine_Main(1,
					CreateFileContro(details));
			PublicPerson.add(person_00);
		}
		if (PublicPerson.size() == 0) {
			return null;
		} else {
			// 一级View
			LinearLayout ly_00 = new LinearLayout(this);
			LinearLayout.LayoutParams params_00 = new LinearLayout.LayoutParams(
					0, 0);
			params_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly_00.setOrientation(LinearLayout.VERTICAL);
			ly_00.setLayoutParams(params_00);
			LinearLayout ly_00_space = new LinearLayout(this);
			LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(
					0, 0);
			paramsly_00_space.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly_00_space.height = FlieSever.dip2px(this, 10);
			ly_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
			ly_00_space.setOrientation(LinearLayout.VERTICAL);
			ly_00_space.setLayoutParams(paramsly_00_space);
			ly_00.addView(ly_00_space);

			LinearLayout ly_00_space_whlite00 = new LinearLayout(this);
			LinearLayout.LayoutParams paramsly_00_space_whlite00 = new LinearLayout.LayoutParams(
					0, 0);
			paramsly_00_space_whlite00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly_00_space_whlite00.height = FlieSever.dip2px(this, 10);
			ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);
			ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
			ly_00_space_whlite00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly_00.addView(ly_00_space_whlite00);

			for (int i0 = 0; i0 < PublicPerson.size(); i0++) {
				// 生成二级View
				if (i0 == 0) {
					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(
							0, 0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly_00.addView(ly_00_00);

					LinearLayout ly_00_00_space = new LinearLayout(this);
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(
							0, 0);
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
					ly_00_00.addView(ly_00_00_space);

					// i2 is capped at four, so with three files this row holds indices 0 to 2.
					int i2 = PublicPerson.size();
					if (i2 > 3) {
						i2 = 3 + 1;
					}
					// Each tile is followed by a 30 dp spacer, including the last one in the row.
					for (int i1 = 0; i1 < i2; i1++) {
						ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}
				}

				// This row exists only when a fifth file exists; the i0 == 8 and i0 == 12 blocks
				// follow the same rule with caps of 8 and 12 plus four.
				if (i0 == 4) {
					// 添加水平距离
					ly_00.addView(CreateContro_horizontal_space());
					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(
							0, 0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly_00.addView(ly_00_00);

					LinearLayout ly_00_00_space = new LinearLayout(this);
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(
							0, 0);
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
					ly_00_00.addView(ly_00_00_space);

					int i2 = PublicPerson.size();
					if (i2 > 7) {
						i2 = 7 + 1;
					}
					for (int i1 = 4; i1 < i2; i1++) {
						ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}
				}
				if (i0 == 8) {
					// 添加水平距离
					ly_00.addView(CreateContro_horizontal_space());
					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(
							0, 0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly_00.addView(ly_00_00);

					LinearLayout ly_00_00_space = new LinearLayout(this);
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(
							0, 0);
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
					ly_00_00.addView(ly_00_00_space);

					int i2 = PublicPerson.size();
					if (i2 > 11) {
						i2 = 11 + 1;
					}
					for (int i1 = 8; i1 < i2; i1++) {
						ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}
				}
				if (i0 == 12) {
					// 添加水平距离
					ly_00.addView(CreateContro_horizontal_space());
					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(
							0, 0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly_00.addView(ly_00_00);

					LinearLayout ly_00_00_space = new LinearLayout(this);
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(
							0, 0);
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
					ly_00_00.addView(ly_00_00_space);

					int i2 = PublicPerson.size();
					if (i2 > 15) {
						i2 = 15 + 1;
					}
					for (int i1 = 12; i1 < i2; i1++) {
						ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}
				}
			}
			return ly_00;
		}
	}

	/**
	 * Gives the 30 dp white gap between tiles in a row.
	 */
	public LinearLayout CreateContro_space() {
		LinearLayout ly_00_space = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00_space.width = FlieSever.dip2px(this, 30);
		paramsly_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_space.setOrientation(LinearLayout.VERTICAL);
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
		return ly_00_space;
	}

	/**
	 * Gives the full-width 10 dp gap placed before each row after the first.
	 */
	public LinearLayout CreateContro_horizontal_space() {
		LinearLayout ly_00_space = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00_space.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_00_space.height = FlieSever.dip2px(this, 10);
		ly_00_space.setOrientation(LinearLayout.VERTICAL);
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
		return ly_00_space;
	}

	/**
	 * Builds a 58 dp column with an icon chosen by suffix and the file name below it. Once storage
	 * permission is granted, a tap opens the file stored as key.suffix under the shown name
	 * name.suffix: locally when SystemInfo[1] is "null", and through GetWebFile otherwise. A long
	 * press opens manage_02_02 with this file record.
	 */
	public LinearLayout CreateFileContro(final Machine_11 machine_11) {
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
		paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (permissionList.GET_EXTERNAL_STORAGE()) {
					if (SystemInfo[1].equals("null")) {
						FlieSever.openMyFilesPathFile(manage_02_01.this,
								machine_11.gett11000() + "."
										+ machine_11.gett11004(),
								machine_11.gett11003() + "."
										+ machine_11.gett11004());
					} else {
						GetWebFile(machine_11);
					}
				}
			}
		});
		ly_00_00_00.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				Intent Intent00 = new Intent(manage_02_01.this,
						manage_02_02.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				Bundle bundleObject = new Bundle();
				bundleObject.putSerializable("permission", permission);
				bundleObject.putSerializable("machine_11", machine_11);
				Intent00.putExtras(bundleObject);
				startActivityForResult(Intent00, Machine_Teach_ID.Man_02_01);
				return true;
			}
		});
		LinearLayout ly_00_00_00_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);
		paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		// Matching is exact and case-sensitive. Suffixes from the picker were lowercased, and any
		// suffix not listed here, including "null", gets the wms_33_132 icon.
		if (machine_11.gett11004().equals("rar")
				|| machine_11.gett11004().equals("zip")
				|| machine_11.gett11004().equals("iso")) {
			ly_00_00_00_00
					.setBackgroundResource(R.drawable.wms_33_133);
		} else {
			if (machine_11.gett11004().equals("xls")
					|| machine_11.gett11004().equals("xlsx")
					|| machine_11.gett11004().equals("csv")) {
				ly_00_00_00_00
						.setBackgroundResource(R.drawable.wms_33_134);
			} else {
				if (machine_11.gett11004().equals("pdf")) {
					ly_00_00_00_00
							.setBackgroundResource(R.drawable.wms_33_135);
				} else {
					if (machine_11.gett11004().equals("doc")
							|| machine_11.gett11004().equals("docx")) {
						ly_00_00_00_00
								.setBackgroundResource(R.drawable.wms_33_136);
					} else {
						if (machine_11.gett11004().equals("jpg")
								|| machine_11.gett11004().equals("jpeg")
								|| machine_11.gett11004().equals("png")
								|| machine_11.gett11004().equals("gif")
								|| machine_11.gett11004().equals("bmp")
								|| machine_11.gett11004().equals("tiff")) {
							ly_00_00_00_00
									.setBackgroundResource(R.drawable.wms_33_137);
						} else {
							if (machine_11.gett11004().equals("mp4")) {
								ly_00_00_00_00
										.setBackgroundResource(R.drawable.wms_33_138);
							} else {
								if (machine_11.gett11004().equals("txt")) {
									ly_00_00_00_00
											.setBackgroundResource(R.drawable.wms_33_139);
								} else {
									if (machine_11.gett11004().equals("mp3")) {
										ly_00_00_00_00
												.setBackgroundResource(R.drawable.wms_33_140);
									} else {
										ly_00_00_00_00
										.setBackgroundResource(R.drawable.wms_33_132);
									}
								}
							}
						}
					}
				}
			}
		}
		ly_00_00_00.addView(ly_00_00_00_00);

		// 添加名称
		TextView ly_00_00_00_01 = new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		// Shows the name without its suffix, at 12 sp.
		ly_00_00_00_01.setText(machine_11.gett11003());
		ly_00_00_00_01.setTextSize(12);
		ly_00_00_00.addView(ly_00_00_00_01);
		return ly_00_00_00;
	}

	/**
	 * Sends one file record with code 8214, then marks Change and reloads the list at once, so the
	 * new tile can appear before its content is uploaded.
	 */
	public void SubmitFile(final Machine_11 machine_11) {
		MySwitch client = new MySwitch();
		client.SetSwitch(this, machine_11,
				8214, SystemInfo, UserInfo,
				permission, new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						// In server mode a reply other than "成功" is taken as the file key; it is
						// stored on the record before SetWebFile uploads the content under it. In
						// local mode nothing is uploaded here.
						String Result = (String) content;
						Change = true;
						GetFileList();
						if (!SystemInfo[1].equals("null")) {
							if (!Result.equals("成功")) {
								machine_11.sett11000(Result);
								SetWebFile(machine_11);
							}
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	// 上传手机文件到服务器
	public void SetWebFile(final Machine_11 machine_11) {
		// Sends the picked Uri's content to the upload path appended to SystemInfo[1], tagged with
		// the file key and suffix. Success shows nothing, and a failure, whether reported or
		// thrown, shows a toast.
		try {
			String urlStr = SystemInfo[1] + "CmsFileUpload.ashx";
			AsynhttpFileUpload client = new AsynhttpFileUpload();
			client.FileUpload(this, urlStr, machine_11.gett11000(),
					machine_11.gett11004(), machine_11.getUri(),
					new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String Result = (String) content;
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(manage_02_01.this,
									"上传失败:" + (String) content,
									Toast.LENGTH_LONG).show();
						}
					});
		} catch (Exception e) {
			Toast.makeText(this, "上传失败:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	// 下载服务器文件到手机上
	public void GetWebFile(final Machine_11 machine_11) {
		// Asks the download path appended to SystemInfo[1] for key.suffix under the name
		// name.suffix, the same pair that the local branch passes to openMyFilesPathFile; the
		// handler adds nothing beyond the MyHandler defaults.
		AsynhttpFileDown DownFile = new AsynhttpFileDown();
		DownFile.DownloadFile(this, SystemInfo[1] + "CmsFileDownload.ashx",
				machine_11.gett11000() + "." + machine_11.gett11004(),
				machine_11.gett11003() + "." + machine_11.gett11004(),
				new MyHandler() {
					@Override
					public void DownloadSuccess(Object content) {
						super.DownloadSuccess(content);
					}

					@Override
					public void DownloadFailure(Object content) {
						super.DownloadFailure(content);
					}

					@Override
					public void DownloadProgress(Object content) {
						super.DownloadProgress(content);
					}
				});
	}

	// 教学模式选择
	public void Steps_manage() {
		// Only the Man_02_00 teaching id has steps here; with any other non-normal id the Next
		// button does nothing.
		if (TeachingModeId == Machine_Teach_ID.Man_02_00) {
			Steps01();
		}
	}

	/**
	 * Each tap runs the step at Steps: it sets the hint text and has machine_teach animate toward
	 * one view, and only the animation's success clears Stepsing and advances Steps. Steps 1 and 3
	 * fill sample text into the name and remark fields, and any exception becomes a toast.
	 */
	public void Steps01() {
		try {
			if (Stepsing == false) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("选择客户"); // 选择资料所属客户
					machine_teach.setViewAnimation(
							findViewById(R.id.manage_02_01_01_name), 1, true,
							0, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 1:
					teachingmode_msg.setText("输入资料名称"); // 资料名称的输入
					machine_teach.setViewAnimation(
							findViewById(R.id.manage_02_01_03), 1, true, 0, 0,
							false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// Sample name filled in only after the animation finishes, so
									// the user sees the field highlighted first.
									manage_02_01_03.setText("销售合同");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 2:
					teachingmode_msg.setText("选择分类"); // 分类的选择
					machine_teach.setViewAnimation(
							findViewById(R.id.manage_02_01_04_name), 1, true,
							0, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 3:
					teachingmode_msg.setText("输入备注"); // 备注的输入
					machine_teach.setViewAnimation(
							findViewById(R.id.manage_02_01_10), 1, true, 0, 0,
							false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_02_01_10.setText("教学");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 4:
					teachingmode_msg.setText("点击保存"); // 保存资料
					machine_teach.setViewAnimation(
							findViewById(R.id.manage_02_01_Save), -1, true, 0,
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
					teachingmode_msg.setText("上传文件"); // 新建文件
					machine_teach.setViewAnimation(
							findViewById(R.id.manage_02_01_Add), -1, true, 0,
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
					teachingmode_msg.setText("点击文件查看,长按文件重命名或者删除文件"); // 文件查看
					machine_teach.setViewAnimation(
							findViewById(R.id.manage_02_01_FileState_Container),
							-1, false, 0, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									teachingmode_msg.setText("新建完成");
									// Relabels Next, so the following tap reaches case 7 and
									// closes the screen.
									teachingmode_Next_Txt.setText("完成");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				// Reached only after step 6's animation succeeds. Unlike back, it returns a result
				// even when Change is false.
				case 7:
					Intent Intent00 = new Intent();
					Intent00.putExtra("Change", Change);
					setResult(Machine_Teach_ID.Man_02_01, Intent00);
					finish();
					break;
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage()
					,Toast.LENGTH_LONG).show();
		}
	}
}
