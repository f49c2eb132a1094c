/*
 * Lists the users of the company in UserInfo[4], fetched from SystemInfo[0]+"dsms" with DataType
 * t00_04_00. A tap either hands the user back to the caller, when CallModule is 选择用户, or opens
 * manage_user_details with the same user, system and permission data. A result from that screen
 * with Change=true and result code Man_User_Details triggers a fresh fetch. PublicPerson is
 * rebuilt on each success, and the adapter reads it live.
 */
package com.lantaza.cms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_User;
import com.lantaza.cms.myclass.Machine_perm;

import java.util.ArrayList;
import java.util.List;

public class manage_user_select extends ActionBarActivity {
	// 用户信息数组
	String[] UserInfo, SystemInfo;
	/**
	 * Not read here; it is only forwarded to manage_user_details.
	 */
	Machine_perm permission;

	// 此参数用于区分调用此功能的模块
	String CallModule = "";

	// 教学模式标识
	int TeachingModeId = 0;

	/**
	 * Replaced, not cleared, on each successful fetch. The adapter reads the field at call time,
	 * so it must be reassigned before a new adapter is set.
	 */
	List<Machine_User> PublicPerson = new ArrayList<Machine_User>();

	// 布局指针
	ListView manage_16_00_ListView;
	TextView manage_16_00_NullData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_user_select);

		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = (Machine_perm) Intent00.getSerializableExtra("permission");
		// Defaults to Machine_Teach_ID.Normal when the caller sends none, and is forwarded to the
		// details screen.
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
		// The null check keeps CallModule at "", so the equals call in the click handler never
		// runs on null.
		if (Intent00.getStringExtra("CallModule") != null) {
			CallModule = Intent00.getStringExtra("CallModule");
		}

		manage_16_00_ListView = (ListView) findViewById(R.id.manage_16_00_ListView);
		manage_16_00_NullData = (TextView) findViewById(R.id.manage_16_00_NullData);
		GetList();
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// Reloads only when data is present, Change is true and the result code, not the request
		// code, is Man_User_Details. Returning with Back gives null data and no reload.
		if (data != null && data.getBooleanExtra("Change", false)) {
			if (Resultcode == Machine_Teach_ID.Man_User_Details) {
				GetList();
			}
		}
	}

	// 获取组织用户列表
	private void GetList() {
		Asynhttpclient clienthttp = new Asynhttpclient();
		StringBuilder params_Str = new StringBuilder();
		params_Str.append("DataType=").append("t00_04_00")
		.append("&CompanyId=").append(UserInfo[4]);//分公司ID
		clienthttp.GetInfo(SystemInfo[0] + "dsms", params_Str, new MyHandler() {
			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				PublicPerson = new ArrayList<Machine_User>();
				// Records are split on <huanhang> and fields on |, which is escaped because split
				// takes a regex. Only 5-field records are kept. String.split drops trailing
				// empties, so "a|b|c|d|" gives 4 parts and is skipped, and an empty reply gives
				// one empty part and an empty list.
				for (String person_s : ((String) obj).split("<huanhang>")) {
					String[] person_a = person_s.split("\\|");
					if (person_a.length == 5) {
						PublicPerson.add(new Machine_User(person_a[0], person_a[1], person_a[2], person_a[3], person_a[4]));
					}
				}
				if (PublicPerson.size() > 0) {
					// INVISIBLE hides the empty-list text but keeps its space in the layout.
					manage_16_00_NullData.setVisibility(View.INVISIBLE);
				} else {
					manage_16_00_NullData.setVisibility(View.VISIBLE);
				}
				// A new adapter is created each time, so the list restarts from the top.
				manage_16_00_ListView.setAdapter(new Myadapter_mainlist(manage_user_select.this));
			}

			@Override
			public void onFailure(Object obj) {
				super.onFailure(obj);
				// The previous list stays on screen after a failed request.
				Toast.makeText(manage_user_select.this, "请求失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private class Myadapter_mainlist extends BaseAdapter {
		private LayoutInflater inflater;

		public Myadapter_mainlist(Context context) {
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View View00 = convertView;
			// Rows are recycled; the click listener below is set again on every call, so a reused
			// view points at its new person.
			if (View00 == null) {
				View00 = inflater.inflate(R.layout.manage_user_select_mode, parent, false);
			}
			final Machine_User person02 = PublicPerson.get(position);
			// 编号
			((TextView) View00.findViewById(R.id.manage_16_00_mode_id)).setText(" " + (position + 1) + " ");
			// 名称
			((TextView) View00.findViewById(R.id.manage_16_00_mode_01)).setText(person02.getUserName());
			View00.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The caller must check result code Man_User_Select, and the array holds
					// {userId, userName}.
					if (CallModule.equals("选择用户")) {
						String[] NewRecordArray = { person02.getUserId(), person02.getUserName() };
						Intent Intent00 = new Intent();
						Intent00.putExtra("NewRecordArray", NewRecordArray);
						setResult(Machine_Teach_ID.Man_User_Select, Intent00);
						finish();
					} else {
						Intent Intent00 = new Intent(manage_user_select.this, manage_user_details.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("MaterialId", person02.getUserId());
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission", permission);
						Intent00.putExtras(bundleObject);
						// Started for a result so that onActivityResult can reload the list after
						// edits there.
						startActivityForResult(Intent00, Machine_Teach_ID.Man_User_Select);
					}
				}
			});
			return View00;
		}
	}
}
