/*
 * Lists records fetched from a backend via MySwitch, filtered by the keyword field and the user's
 * first info entry, and lets the user either open one in manage_10_01 or, when started with
 * CallModule "选择行程", return its id to the caller. The intent extras (UserInfo, SystemInfo,
 * permission, TeachingModeId) are read once in onCreate and forwarded to every child screen.
 * Initialization binds views and triggers the first GetList; GetList replaces the machine_15 list
 * that the adapter reads on each call. When a child reports a change, the list reloads and Change
 * is set so that pressing back returns that flag to the caller.
 */
package com.lantaza.cms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_15;
import com.lantaza.cms.myclass.Machine_16;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.myclass.Machine_permdetails;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_10_00 extends ActionBarActivity {
	Intent Intent00;
	LinearLayout manage_10_00_Search, manage_10_00_Add;
	TextView manage_10_00_NullData, manage_10_00_05_OutList,
			manage_10_00_05_AllList;
	ListView manage_10_00_ListView;
	EditText manage_10_00_KeyWord;
	/**
	 * Stays empty unless the intent carries a "CallModule" extra; the row click compares it
	 * against "选择行程" to choose between returning a result and opening details.
	 */
	String CallModule = "";
	/**
	 * Add stays blocked while this is empty, so a screen opened without a "t15001" extra can only
	 * browse.
	 */
	String t15001 = "";
	private Myadapter_OrderList OrderAdapter;
	/**
	 * Set only after a child screen reports a change; on back it decides whether a result is
	 * returned.
	 */
	boolean Change = false;
	List<Machine_15> machine_15 = new ArrayList<Machine_15>();
	List<Machine_16> machine_16 = new ArrayList<Machine_16>();
	String[] SystemInfo;
	String[] UserInfo;
	Machine_perm permission;
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	// <teachingMode>
	Machine_Teach machine_teach;// 教学模式
	FrameLayout teachingmode_main;// 主窗体
	LinearLayout teachingmode_include;// include布局
	LinearLayout teachingmode_Next;// 下一步按钮
	TextView teachingmode_Next_Txt;// 下一步文字
	TextView teachingmode_msg;// 提示
	TextView teachingmode_hand;// 手指
	// </teachingMode>

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled: the result is set only when something changed, and finish
		// runs either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change == true) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(Machine_Teach_ID.Man_08_00, Intent00);
			}
			finish();
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Intent00 = getIntent();
			UserInfo = Intent00.getStringArrayExtra("UserInfo");
			SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
			permission = (Machine_perm) Intent00
					.getSerializableExtra("permission");
			// <teachingMode>
			TeachingModeId = Intent00.getIntExtra("TeachingModeId",
					Machine_Teach_ID.Normal);
			// In teaching mode the normal layout is inflated inside the teaching frame, so later
			// findViewById calls still find the manage_10_00 ids within the wrapper.
			if (TeachingModeId != Machine_Teach_ID.Normal) {
				setContentView(R.layout.teachingmode);
				// <Console>
				teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
				teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
				teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
				teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
				teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
				teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
				teachingmode_Next.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				// </Console>
				// <include>
				teachingmode_include.removeAllViews();
				teachingmode_include.addView(getLayoutInflater().inflate(
						R.layout.manage_10_00, teachingmode_include, false));
				// 教学模式
				machine_teach = new Machine_Teach(this, teachingmode_hand,
						teachingmode_Next, teachingmode_msg);
				// </include>
			} else {
				setContentView(R.layout.manage_10_00);
			}
			// </teachingMode>
			if (Intent00.getStringExtra("CallModule") != null) {
				CallModule = Intent00.getStringExtra("CallModule");
			}
			if (Intent00.getStringExtra("t15001") != null) {
				t15001 = Intent00.getStringExtra("t15001");
			}
			// Must run after setContentView because it looks up views, and before the permission
			// check, which hides the Add button that Initialization assigns.
			Initialization();
			// Permission entry 7 governs adding; when getNewAdd is not 1, the button is hidden and
			// its size forced to 0x0 so it takes no space.
			Machine_permdetails permdetails = permission
					.getPermdetails().get(7);
			if (permdetails.getNewAdd() != 1) {
				manage_10_00_Add.setVisibility(View.INVISIBLE);
				manage_10_00_Add.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
			}
		} catch (Exception e) {
			// Any failure in setup, such as a missing permission extra, ends here as a toast,
			// leaving the screen partly initialised.
			Toast.makeText(manage_10_00.this, "异常:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			boolean Change1 = data.getBooleanExtra("Change", false);
			// Both child launches use request code Man_10_00, so the result code and the Change
			// extra are what identify a real edit; only then is the list reloaded.
			if (Change1 == true && Resultcode == Machine_Teach_ID.Man_10_01) {
				GetList();
				Change = true;
			}
		}
	}

	public void Initialization() {
		try {
			manage_10_00_ListView = (ListView) findViewById(R.id.manage_10_00_ListView);
			manage_10_00_NullData = (TextView) findViewById(R.id.manage_10_00_NullData);
			manage_10_00_KeyWord = (EditText) findViewById(R.id.manage_10_00_KeyWord);
			manage_10_00_Search = (LinearLayout) findViewById(R.id.manage_10_00_Search);
			manage_10_00_Add = (LinearLayout) findViewById(R.id.manage_10_00_Add);
			// The adapter reads the machine_15 field on every call rather than the list passed
			// here, so reassigning the field in GetList is visible after notifyDataSetChanged.
			OrderAdapter = new Myadapter_OrderList(manage_10_00.this,
					machine_15);
			manage_10_00_ListView.setAdapter(OrderAdapter);
			manage_10_00_Add.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (t15001.equals("")) {
						Toast.makeText(manage_10_00.this, "出行编号不能空",
								Toast.LENGTH_LONG).show();
					} else {
						// Add opens the detail screen with t15001 and no MaterialId, while a row
						// click passes MaterialId instead.
						Intent Intent00 = new Intent(manage_10_00.this,
								manage_10_01.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("t15001", t15001);
						// <teachingMode>
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Bundle bundleObject = new Bundle();
						bundleObject
								.putSerializable("permission", permission);// 传递对象
						Intent00.putExtras(bundleObject);
						// </teachingMode>
						startActivityForResult(Intent00,Machine_Teach_ID.Man_10_00);
					}
				}
			});
			GetList();
		} catch (Exception e) {
			Toast.makeText(manage_10_00.this, "异常:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Draws Name in white, centred on a copy of the marker icon; the copy is made mutable
	 * ARGB_8888 because a Canvas needs a mutable bitmap.
	 */
	public Bitmap MarkerIco0(String Name) {
		Bitmap markerIcon0 = BitmapFactory.decodeResource(getResources(),
				R.drawable.marker_ico);
		Bitmap mutableBitmap0 = markerIcon0.copy(
				Bitmap.Config.ARGB_8888, true);
		Canvas canvas0 = new Canvas(mutableBitmap0);
		// new antialised Paint
		Paint paint0 = new Paint();
		paint0.setColor(Color.WHITE);
		paint0.setTextSize(45);
		paint0.setAntiAlias(true);
		paint0.setTextAlign(Paint.Align.CENTER);
		float x0 = canvas0.getWidth() / 2.0F;
		float y0 = canvas0.getHeight() / 2.0F - 8.0F;
		Paint.FontMetrics fm0 = paint0.getFontMetrics();
		float fontHeight0 = fm0.descent - fm0.ascent;
		// Moves the baseline so the text box is centred 8px above the middle: with ascent -42 and
		// descent 11, the height is 53 and y becomes centre - 8 + 26.5 - 11, that is centre + 7.5.
		y0 = y0 + fontHeight0 / 2 - fm0.descent;
		canvas0.drawText(Name, x0, y0, paint0);
		return mutableBitmap0;
	}

	// 加载列表
	private void GetList() {
		// The list is shown before the request and then swapped with the empty-data label once
		// results arrive.
		manage_10_00_ListView.setVisibility(View.VISIBLE);
		// Request arguments in order: current keyword text, an empty second value, and the first
		// UserInfo entry.
		String[] T = { manage_10_00_KeyWord.getText().toString(), "",
				UserInfo[0] };		
    	MySwitch client=new MySwitch();
    	client.SetSwitch(this,T,65537,SystemInfo,UserInfo,permission,new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// The callback's content replaces the list reference outright; the adapter picks
				// it up because it reads the field.
				machine_15 = (ArrayList<Machine_15>) content;
                if (machine_15.size() > 0) {
                    manage_10_00_NullData.setVisibility(View.INVISIBLE);
                    manage_10_00_ListView.setVisibility(View.VISIBLE);
                } else {
                    manage_10_00_NullData.setVisibility(View.VISIBLE);
                    manage_10_00_ListView.setVisibility(View.INVISIBLE);
                }
                OrderAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(Object content) {
				// On failure the previous list and visibility stay as they were.
				super.onFailure(content);
			}

    		
    	});
	}

	public View CreateControl00(LayoutInflater inflater, View convertView,
			final int position, ViewGroup parent) {
		final Machine_15 person02 = machine_15.get(position);
		final ViewHolder holder;// 声明ViewHolder对象
		// Recycled rows reuse the ViewHolder stored in the tag and skip inflation and lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.manage_10_00_mode, parent, false);
			holder = new ViewHolder();
			holder.manage_10_00_mode_id = (TextView) convertView
					.findViewById(R.id.manage_10_00_mode_id);
			holder.manage_10_00_mode_00 = (TextView) convertView
					.findViewById(R.id.manage_10_00_mode_00);
			holder.manage_10_00_mode_03 = (TextView) convertView
					.findViewById(R.id.manage_10_00_mode_03);
			holder.manage_10_00_mode_11 = (TextView) convertView
					.findViewById(R.id.manage_10_00_mode_11);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 开始绑定数据
		holder.manage_10_00_mode_id.setText(" " + (position + 1) + " ");
		holder.manage_10_00_mode_00.setText(person02.gett15000());
		// The stored value is divided by 1000 and shown with two decimals: 1500 becomes "1.50Km".
		holder.manage_10_00_mode_03.setText(String.format("%.2f",
				person02.gett15004() / 1000.0) + "Km");
		holder.manage_10_00_mode_11.setText(person02.gett15012());
		// The listener is reattached on every bind so that a recycled view acts on the record now
		// at this position, not the one it first showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (CallModule.equals("选择行程")) {
						Intent Intent00 = new Intent();
						Intent00.putExtra("NewRecordArray", person02.gett15000());
						// Picker mode returns the row's id under "NewRecordArray" with result code
						// Man_10_00 and closes without opening details.
						setResult(Machine_Teach_ID.Man_10_00, Intent00);
						finish();
					} else {
						Intent Intent00 = new Intent(manage_10_00.this,
								manage_10_01.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("MaterialId", person02.gett15000()
								.toString().trim());
						// <teachingMode>
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Bundle bundleObject = new Bundle();
						bundleObject
								.putSerializable("permission", permission);// 传递对象
						Intent00.putExtras(bundleObject);
						// </teachingMode>
						startActivityForResult(Intent00,Machine_Teach_ID.Man_10_00);
					}
				} catch (Exception e) {
					Toast.makeText(manage_10_00.this, "异常:" + e.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			}
		});

		return convertView;
	}

	private class Myadapter_OrderList extends BaseAdapter {
		private LayoutInflater inflater; // 视图容器

		public Myadapter_OrderList(Context context, List<Machine_15> data) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Count and items come from the activity's current machine_15, so they always match
			// the latest GetList result.
			return machine_15.size();
		}

		@Override
		public Object getItem(int position) {
			return machine_15.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View View00;
			// Row building lives in the activity's CreateControl00 so it can reach the activity's
			// fields and start activities.
			View00 = CreateControl00(inflater, convertView, position, parent);
			return View00;
		}
	}

	// 相当于Item视图容器
	private class ViewHolder {
		TextView manage_10_00_mode_id, manage_10_00_mode_00,
				manage_10_00_mode_03, manage_10_00_mode_11;
	}
}
