/*
 * Shows a searchable list of Machine_06 records and opens manage_05_01 to create or edit one.
 * onCreate reads UserInfo, SystemInfo, CallModule and permission from the launching Intent, picks
 * either the plain layout or the teaching-mode overlay, and then calls Initialization and GetList
 * in that order. GetList sends the keyword through MySwitch and replaces PublicPerson, which the
 * adapter reads live through CreateControl00. When the editor reports a change, the list reloads
 * and Change is set, so the back key passes the change on to this screen's own caller.
 */
package com.lantaza.cms;

import android.content.Context;
import android.content.Intent;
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
import com.lantaza.cms.myclass.Machine_06;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_05_00 extends ActionBarActivity {
	String[] SystemInfo;// 系统需要的数据集合
	String[] UserInfo;// 登录用户的信息
	Intent Intent00;
	String CallModule = "";
	/**
	 * Becomes true only in onActivityResult after the editor reports a saved or deleted record; it
	 * is never reset, so the caller hears of any change made during this visit.
	 */
	boolean Change = false;
	Machine_perm permission;
	// 新手教学用
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	Machine_Teach machine_teach;
	// 新手教学用END
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key returns false, back included. The result is set only when Change is true, so
		// an unchanged visit leaves the caller with no result data.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// Hard physical key return
			if (Change) {
				// This local Intent shadows the field that holds the launching Intent, so the
				// field is left untouched.
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(Machine_Teach_ID.Man_05_00, Intent00);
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
			// CallModule keeps its empty-string default when the extra is absent.
			if (Intent00.getStringExtra("CallModule") != null) {
				CallModule = Intent00.getStringExtra("CallModule");
			}
			permission = (Machine_perm) Intent00.getSerializableExtra("permission");
			// Any value other than Normal switches on the tutorial overlay and is forwarded to the
			// editor on every launch.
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
					@Override
					public void onClick(View v) {
						Steps_manage();
					}
				});
				// The list layout is inflated inside the overlay, so the same view ids exist in
				// both modes and Initialization's findViewById calls work either way.
				teachingmode_include.removeAllViews();
				teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_05_00, teachingmode_include, false));
				machine_teach = new Machine_Teach(manage_05_00.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
			} else
				setContentView(R.layout.manage_05_00);
			// Initialization must run first, because GetList uses the list and keyword views it
			// binds. A failure in either step is caught here and shown as a toast.
			Initialization();
			GetList();
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	ListView manage_05_00_ListView;
	TextView manage_05_00_NullData;
	LinearLayout manage_05_00_Add;
	EditText manage_05_00_KeyWord;
	LinearLayout manage_05_00_Search;
	public void Initialization() {
		try {
			manage_05_00_ListView = (ListView) findViewById(R.id.manage_05_00_ListView);
			manage_05_00_NullData = (TextView) findViewById(R.id.manage_05_00_NullData);
			manage_05_00_Add = (LinearLayout) findViewById(R.id.manage_05_00_Add);
			manage_05_00_KeyWord = (EditText) findViewById(R.id.manage_05_00_KeyWord);
			manage_05_00_Search = (LinearLayout) findViewById(R.id.manage_05_00_Search);
			// The adapter keeps no copy of the list passed in. It reads the PublicPerson field on
			// each call, so a list swapped in by GetList shows up after notifyDataSetChanged.
			mbaseAdapter = new Myadapter_mainlist(this, PublicPerson);
			manage_05_00_ListView.setAdapter(mbaseAdapter);
			manage_05_00_Add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent Intent00 = new Intent(manage_05_00.this, manage_05_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					// No MaterialId is sent, so the editor starts in create mode.
					startActivityForResult(Intent00, Machine_Teach_ID.Man_05_00);
				}
			});
			manage_05_00_Search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					GetList();
				}
			});
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			Boolean temp = data.getBooleanExtra("Change", false);
			// The request code is not checked. A reload happens only when the editor finished with
			// result code Man_05_01 and Change true.
			if (temp && Resultcode == Machine_Teach_ID.Man_05_01) {
				Change = true;
				GetList();
			}
		}
	}
	List<Machine_06> PublicPerson = new ArrayList<Machine_06>();
	private void GetList() {// 执行搜索并显示在列表上
		manage_05_00_ListView.setVisibility(View.VISIBLE);
		MySwitch client = new MySwitch();
		// The request array holds the keyword text, an empty string and UserInfo[0]. An empty
		// keyword is sent as is.
		client.SetSwitch(manage_05_00.this, new String[] { manage_05_00_KeyWord.getText().toString(), "", UserInfo[0] }, 20481, SystemInfo, UserInfo, permission, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// The field reference is replaced, not filled, which is why the adapter must read
				// the field rather than a saved reference.
				PublicPerson = (ArrayList<Machine_06>) content;
				// With zero results the list stays visible (see the top of this method) and the
				// empty-data label is shown over it.
				if (PublicPerson.size() > 0) {
					manage_05_00_NullData.setVisibility(View.INVISIBLE);
				} else
					manage_05_00_NullData.setVisibility(View.VISIBLE);
				mbaseAdapter.notifyDataSetChanged();
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
			}
		});
	}
	/**
	 * Reuses recycled rows through the ViewHolder kept in the view tag. For position 0 the row
	 * number reads " 1 ". The status shows 启用 only when gett06002 parses as true, ignoring case;
	 * any other text, "null" included, shows 停用.
	 */
	public View CreateControl00(LayoutInflater inflater, View convertView, int position, ViewGroup parent) {
		View View00;
		ViewHolder holder;
		final Machine_06 person02 = PublicPerson.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.manage_05_00_mode, parent, false);
			holder = new ViewHolder();
			holder.manage_05_00_mode_id = (TextView) convertView.findViewById(R.id.manage_05_00_mode_id);
			holder.manage_05_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_05_00_mode_01);
			holder.manage_05_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_05_00_mode_02);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		holder.manage_05_00_mode_id.setText(" " + (position + 1) + " ");
		holder.manage_05_00_mode_01.setText(person02.gett06001());
		holder.manage_05_00_mode_02.setText(Boolean.parseBoolean(person02.gett06002()) ? "启用" : "停用");
		// The listener is set again on every bind because rows are recycled, and the final
		// person02 makes a tap open the record bound now.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_05_00.this, manage_05_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				// A MaterialId extra makes the editor load that record instead of starting blank.
				Intent00.putExtra("MaterialId", person02.gett06000().toString().trim());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				Bundle bundleObject = new Bundle();
				bundleObject.putSerializable("permission", permission);
				Intent00.putExtras(bundleObject);
				startActivityForResult(Intent00, Machine_Teach_ID.Man_05_00);
			}
		});
		View00 = convertView;
		return View00;
	}
	// 新手教学================================================================================================================================================
	int TeachingModeId = 0;
	int Steps = 0;
	/**
	 * Guards against starting a new tutorial step while the previous animation is still running;
	 * the animation's success handler clears it.
	 */
	boolean Stepsing = false;

	/**
	 * Acts only when the tutorial id is Man_05_00; any other non-Normal id shows the overlay with
	 * a Next button that does nothing.
	 */
	public void Steps_manage() {
		if (TeachingModeId == Machine_Teach_ID.Man_05_00) {
			Steps_01();
		}
	}
	public void Steps_01() {
		if (!Stepsing) {
			Stepsing = true;
			// Steps is never advanced here, so each Next tap after the animation ends replays the
			// same hint on the Add button.
			switch (Steps) {
			case 0:
				teachingmode_msg.setText("点击新建按钮");
				machine_teach.setViewAnimation(findViewById(R.id.manage_05_00_Add), -1, true, 0, -50, true, new Machine_Teach_Handler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						Stepsing = false;
					}
				});
				break;
			}
		}

	}
	/**
	 * Thin adapter over PublicPerson that hands row building to the activity's CreateControl00.
	 */
	private class Myadapter_mainlist extends BaseAdapter {
		private LayoutInflater inflater;
		public Myadapter_mainlist(Context context, List<Machine_06> data) {
			inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {

			return PublicPerson.size();
		}
		@Override
		public Object getItem(int position) {
			return PublicPerson.get(position);
		}
		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id, so ids change whenever the list is
			// reloaded.
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View View00;
			View00 = CreateControl00(inflater, convertView, position, parent);
			return View00;

		}

	}

	private Myadapter_mainlist mbaseAdapter;

	private class ViewHolder {
		TextView manage_05_00_mode_id;
		TextView manage_05_00_mode_01;// 名称

		TextView manage_05_00_mode_02;// 状态

	}

}
