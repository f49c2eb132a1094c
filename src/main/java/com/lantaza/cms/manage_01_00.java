/*
 * Shows a list of Machine_01 records fetched through MySwitch.SetSwitch, filtered by a keyword and
 * a status value, and acts on a tapped row. If CallModule is "选择客户", the tap returns that row's
 * fields to the caller; otherwise it opens manage_01_01 for the row. onCreate reads the user,
 * system and permission extras and picks either the plain layout or the teaching-mode wrapper. It
 * then calls Initialization to bind views and listeners, then GetList to load data; this order is
 * required because GetList uses the views and adapter that Initialization sets. PublicPerson is
 * shared by the adapter and the fetch callback: the callback replaces the list and notifies the
 * adapter. Change records whether a child screen reported an edit, and it is handed back to the
 * caller on the back key.
 */
package com.lantaza.cms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_01;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_01_00 extends ActionBarActivity {
	Intent Intent00;
	String[] UserInfo, SystemInfo;
	Machine_perm permission;
	LinearLayout manage_01_00_Add, manage_01_00_Search;
	EditText manage_01_00_KeyWord;
	ListView manage_01_00_ListView;
	TextView manage_01_00_NullData, manage_01_00_StateCand_00,
			manage_01_00_StateCand_01, manage_01_00_StateCand_02,
			manage_01_00_StateCand_03;

	/**
	 * Compared against "选择客户" when a row is tapped, to choose between returning the row to the
	 * caller and opening its detail screen; it stays "" unless the CallModule extra is present.
	 */
	String CallModule = "";// 调用这个页面的模块

	/**
	 * Set to true only in onActivityResult, and sent back to the caller only when the back key is
	 * pressed.
	 */
	boolean Change = false;// 判断父页面是否更新

	private Myadapter_mainlist mbaseAdapter;
	/**
	 * The adapter reads this field directly, so GetList's callback can swap in a whole new list
	 * and a notifyDataSetChanged is enough to show it.
	 */
	List<Machine_01> PublicPerson = new ArrayList<Machine_01>();
	/**
	 * Current status filter; it is sent as the second query element and selects which tab
	 * SetStateColor highlights, and the empty string is used by the fourth tab.
	 */
	String manage_01_00_11 = "未处理";

	/**
	 * Builds or recycles one list row for PublicPerson at the given position; it is called from
	 * the adapter's getView.
	 */
	public View CreateControl00(LayoutInflater inflater, View convertView,
			int position, ViewGroup pa) {
		// 人员信息
		final Machine_01 person02 = PublicPerson.get(position);
		// The ViewHolder is stored as the view's tag so a recycled row skips the findViewById
		// lookups.
		ViewHolder holder;
		// 重用convertView
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.manage_01_00_mode, pa, false);

			holder = new ViewHolder();

			holder.manage_01_00_mode_id = (TextView) convertView.findViewById(R.id.manage_01_00_mode_id);
			holder.manage_01_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_01_00_mode_02);
			holder.manage_01_00_mode_Upgrade = (FrameLayout) convertView.findViewById(R.id.manage_01_00_mode_Upgrade);
			holder.manage_01_00_mode_UpgradeCount = (TextView) convertView
					.findViewById(R.id.manage_01_00_mode_UpgradeCount);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Row number is one-based and padded with spaces, e.g. position 0 shows " 1 ".
		holder.manage_01_00_mode_id.setText(" " + (position + 1) + " ");

		// gett00001 is prefixed with a space only when it is neither empty nor the literal "null";
		// e.g. "A" and "B" give "A B", while "null" and "B" give just "B".
		holder.manage_01_00_mode_02.setText((!person02.gett00001().equals("") && !person02.gett00001().equals("null") ? person02.gett00001()+ " " : "") + person02.gett01002());

		holder.manage_01_00_mode_UpgradeCount.setText(person02.gett01010());

		// The badge shows when the count parsed from gett01010 is above zero and the status is not
		// "处理完毕"; e.g. "3" with "正在处理" shows it, while "0" hides it. INVISIBLE keeps the badge's
		// space, so rows stay aligned.
		if (Integer.parseInt(person02.gett01010()) > 0
				&& !person02.gett01011().equals("处理完毕")) {
			holder.manage_01_00_mode_Upgrade.setVisibility(View.VISIBLE);
		} else {
			holder.manage_01_00_mode_Upgrade.setVisibility(View.INVISIBLE);
		}

		// The listener is set again on every bind because rows are recycled; each binding must
		// capture this position's person02.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (CallModule.equals("选择客户")) {
					// 返回选中值
					String[] NewRecordArray = {
							person02.gett01000().toString(),
							person02.gett01001().toString(),
							person02.gett01002().toString() };
					Intent Intent00 = new Intent();
					Intent00.putExtra("NewRecordArray", NewRecordArray);
					setResult(Machine_Teach_ID.Man_01_00, Intent00);
					finish();
				} else {
					// Opens the detail screen for result, passing the trimmed gett01000 as
					// MaterialId, so onActivityResult can reload the list when the detail reports
					// a change.
					Intent Intent = new Intent(manage_01_00.this,
							manage_01_01.class);
					Intent.putExtra("UserInfo", UserInfo);
					Intent.putExtra("SystemInfo", SystemInfo);
					Intent.putExtra("MaterialId", person02.gett01000().toString().trim());
					Intent.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle();// 创建Bundle对象
					bundleObject.putSerializable("permission", permission);
					Intent.putExtras(bundleObject);// 带有复杂数据类型的Intent传递
					startActivityForResult(Intent,
							Machine_Teach_ID.Man_01_00);
				}
			}
		});
		return convertView;
	}

	/**
	 * The constructor ignores its data argument; every method reads the PublicPerson field, so the
	 * adapter follows whichever list GetList stored last.
	 */
	private class Myadapter_mainlist extends BaseAdapter {
		private LayoutInflater inflater;

		public Myadapter_mainlist(Context context, List<Machine_01> data) {
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return PublicPerson.size();
		}

		public Object getItem(int position) {
			return PublicPerson.get(position);
		}

		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup pa) {
			View VIEW00 = CreateControl00(inflater, convertView, position, pa);
			return VIEW00;
		}
	}

	private class ViewHolder {
		TextView manage_01_00_mode_id;
		TextView manage_01_00_mode_02;

		FrameLayout manage_01_00_mode_Upgrade;
		TextView manage_01_00_mode_UpgradeCount;
	}

	/**
	 * On back, a result carrying Change is set only if a child reported an edit, and the screen
	 * then finishes; the method returns false for every key, including back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(Machine_Teach_ID.Man_01_00, Intent00);
			}
			finish();
		}
		return false;
	}

	Machine_Teach machine_teach;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include, teachingmode_Next;
	TextView teachingmode_msg,teachingmode_Next_Txt, teachingmode_hand;

	/**
	 * Index of the current teaching step, used by Steps_01.
	 */
	int Steps = 0;
	/**
	 * True while a teaching animation runs, so repeated taps on Next do not start overlapping
	 * steps.
	 */
	boolean Stepsing = false;
	/**
	 * Read from the intent; Machine_Teach_ID.Normal means the plain layout with no teaching
	 * overlay.
	 */
	int TeachingModeId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Intent00 = getIntent();
			UserInfo = Intent00.getStringArrayExtra("UserInfo"); // 接受登录编号
			SystemInfo = Intent00.getStringArrayExtra("SystemInfo"); // 系统信息
			permission = (Machine_perm) Intent00.getSerializableExtra("permission");

			TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
			if (TeachingModeId != Machine_Teach_ID.Normal) {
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
				// The manage_01_00 layout is inflated inside the teaching wrapper, so the
				// findViewById calls in Initialization still find the list views in either mode.
				teachingmode_include.removeAllViews();
				teachingmode_include.addView(getLayoutInflater().inflate(
						R.layout.manage_01_00, teachingmode_include, false));
				// Machine_Teach drives the hand pointer, Next button and message views of the
				// overlay used by Steps_01.
				machine_teach = new Machine_Teach(this, teachingmode_hand,
						teachingmode_Next, teachingmode_msg);
			} else {
				setContentView(R.layout.manage_01_00);
			}

			if (Intent00.getStringExtra("CallModule") != null) {
				CallModule = Intent00.getStringExtra("CallModule");
			}
			// Initialization must run before GetList, since GetList reads the keyword field and
			// the adapter.
			Initialization();
			GetList();

			// 添加权不足控制
			if (!(permission.getPermdetails().get(1).getNewAdd()==1)) {
				// 去掉新建功能
				manage_01_00_Add.setVisibility(View.INVISIBLE);
				manage_01_00_Add.setLayoutParams(new FrameLayout.LayoutParams(0,
						0));
			}

		} catch (Exception e) {
			Toast.makeText(manage_01_00.this, "异常:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Binds the views, attaches the adapter and wires the listeners; each status tab sets
	 * manage_01_00_11 and reloads the list.
	 */
	public void Initialization() {
		try {
			manage_01_00_ListView = (ListView) findViewById(R.id.manage_01_00_ListView); // 列表
			manage_01_00_NullData = (TextView) findViewById(R.id.manage_01_00_NullData); // 空数据
			manage_01_00_Add = (LinearLayout) findViewById(R.id.manage_01_00_Add); // 新增
			manage_01_00_KeyWord = (EditText) findViewById(R.id.manage_01_00_KeyWord); // 关键字
			manage_01_00_Search = (LinearLayout) findViewById(R.id.manage_01_00_Search); // 搜索

			// 阶段状态
			manage_01_00_StateCand_00 = (TextView) findViewById(R.id.manage_01_00_StateCand_00); // 阶段
			manage_01_00_StateCand_01 = (TextView) findViewById(R.id.manage_01_00_StateCand_01); // 阶段
			manage_01_00_StateCand_02 = (TextView) findViewById(R.id.manage_01_00_StateCand_02); // 阶段
			manage_01_00_StateCand_03 = (TextView) findViewById(R.id.manage_01_00_StateCand_03); // 阶段

			mbaseAdapter = new Myadapter_mainlist(this, PublicPerson);
			manage_01_00_ListView.setAdapter(mbaseAdapter);

			// The add button opens manage_01_01 with no MaterialId, using the same request code as
			// a row tap.
			manage_01_00_Add.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent Intent = new Intent(manage_01_00.this,
							manage_01_01.class);
					Intent.putExtra("UserInfo", UserInfo);
					Intent.putExtra("SystemInfo", SystemInfo);
					Intent.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle();// 创建Bundle对象
					bundleObject.putSerializable("permission", permission);
					Intent.putExtras(bundleObject);// 带有复杂数据类型的Intent传递
					startActivityForResult(Intent,
							Machine_Teach_ID.Man_01_00);
				}
			});
			manage_01_00_Search.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					GetList();
				}
			});

			// 阶段状态
			manage_01_00_StateCand_00.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					manage_01_00_11 = "未处理";
					GetList();
				}
			});
			manage_01_00_StateCand_01.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					manage_01_00_11 = "正在处理";
					GetList();
				}
			});
			manage_01_00_StateCand_02.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					manage_01_00_11 = "处理完毕";
					GetList();
				}
			});
			manage_01_00_StateCand_03.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The fourth tab sends an empty status.
					manage_01_00_11 = "";
					GetList();
				}
			});
		} catch (Exception e) {
			Toast.makeText(manage_01_00.this, "异常:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Request and result codes are ignored; only a returned Change extra of true marks this screen
	 * changed and reloads the list, while a null data intent does nothing.
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			if (data.getBooleanExtra("Change", false)) {
				Change = true;
				GetList();
			}
		}
	}

	/**
	 * Recolours the tabs first, then sends keyword, status, "", UserInfo[0], UserInfo[0] with code
	 * 4097; results arrive in onSuccess, which replaces PublicPerson.
	 */
	private void GetList() {

		SetStateColor();

		manage_01_00_ListView.setVisibility(View.VISIBLE);

		MySwitch client = new MySwitch();
		client.SetSwitch(
				this,
				new String[] {
						// 关键字查询条件
						manage_01_00_KeyWord.getText().toString(),
						manage_01_00_11, "", UserInfo[0], UserInfo[0] },
				4097, SystemInfo, UserInfo,
				permission,

				new MyHandler() {
					public void onSuccess(Object NewRecord) {
						super.onSuccess(NewRecord);
						// The reference is replaced rather than filled, which works because the
						// adapter reads the field on every call.
						PublicPerson = (ArrayList<Machine_01>) NewRecord;
						// The empty-data label is shown only when the new list has no rows.
						if (PublicPerson.size() > 0) {
							manage_01_00_NullData.setVisibility(View.INVISIBLE);
						} else {
							manage_01_00_NullData.setVisibility(View.VISIBLE);
						}
						mbaseAdapter.notifyDataSetChanged();
					}

					// On failure the previous list stays on screen unchanged.
					public void onFailure(Object exception) {
						super.onFailure(exception);
					}
				});
	}

	/**
	 * Highlights the active status tab with #87CEEB and dims the rest with #90000000, i.e. black
	 * at alpha 0x90. Any value other than the three named statuses, including "", highlights the
	 * fourth tab.
	 */
	private void SetStateColor() {
		if (manage_01_00_11.equals("未处理")) {
			manage_01_00_StateCand_00.setTextColor(Color
					.parseColor("#87CEEB"));
			manage_01_00_StateCand_01.setTextColor(Color
					.parseColor("#90000000"));
			manage_01_00_StateCand_02.setTextColor(Color
					.parseColor("#90000000"));
			manage_01_00_StateCand_03.setTextColor(Color
					.parseColor("#90000000"));
		} else if (manage_01_00_11.equals("正在处理")) {
			manage_01_00_StateCand_00.setTextColor(Color
					.parseColor("#90000000"));
			manage_01_00_StateCand_01.setTextColor(Color
					.parseColor("#87CEEB"));
			manage_01_00_StateCand_02.setTextColor(Color
					.parseColor("#90000000"));
			manage_01_00_StateCand_03.setTextColor(Color
					.parseColor("#90000000"));
		} else if (manage_01_00_11.equals("处理完毕")) {
			manage_01_00_StateCand_00.setTextColor(Color
					.parseColor("#90000000"));
			manage_01_00_StateCand_01.setTextColor(Color
					.parseColor("#90000000"));
			manage_01_00_StateCand_02.setTextColor(Color
					.parseColor("#87CEEB"));
			manage_01_00_StateCand_03.setTextColor(Color
					.parseColor("#90000000"));
		} else {
			manage_01_00_StateCand_00.setTextColor(Color
					.parseColor("#90000000"));
			manage_01_00_StateCand_01.setTextColor(Color
					.parseColor("#90000000"));
			manage_01_00_StateCand_02.setTextColor(Color
					.parseColor("#90000000"));
			manage_01_00_StateCand_03.setTextColor(Color
					.parseColor("#87CEEB"));
		}

	}

	/**
	 * Steps run only when the teaching mode id equals Man_01_00.
	 */
	public void Steps_manage() {
		if (TeachingModeId == Machine_Teach_ID.Man_01_00) {
			Steps_01();
		}
	}

	/**
	 * Has a single step: point at the add button and clear Stepsing when the animation ends. Steps
	 * is not advanced, so each tap on Next replays step 0.
	 */
	public void Steps_01() {

		if (!Stepsing) {
			Stepsing = true;
			switch (Steps) {
			case 0: {
				teachingmode_msg.setText("点击新建按钮");
				machine_teach.setViewAnimation(
						findViewById(R.id.manage_01_00_Add), -1, true, 0, -50,
						true, new Machine_Teach_Handler() {

							@Override
							public void onSuccess(Object Object) {
								super.onSuccess(Object);
								Stepsing = false;
							}
						});
			}
				break;
			default:
				break;
			}
		}
	}

}
