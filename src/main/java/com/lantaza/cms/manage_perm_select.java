/*
 * Loads permission records (Machine_perm) through MySwitch and shows them in a list. Each row
 * either returns its record to the calling screen or opens it in manage_perm_details, and the
 * create button opens manage_perm_details without a record. onCreate reads user, system and
 * permission data from the launching Intent and picks either the plain layout or the teaching-mode
 * overlay. It then calls initialization, which wires the create button and calls GetList. GetList
 * refills the shared PublicPerson list in its success callback and sets a new adapter, whose
 * getView builds rows through CreateControl00.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_perm_select extends ActionBarActivity {
	// 用户信息数组
	String[] UserInfo, SystemInfo;
	Intent Intent00;

	// 传递数据
	Machine_Teach machine_teach;
	Machine_perm permission;
	TextView teachingmode_msg, teachingmode_hand, teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_Next, teachingmode_include;

	// 此参数用于区分调用此功能的模块
	String CallModule = "";

	// 当前界面继续传递 Array
	List<Machine_perm> PublicPerson = new ArrayList<Machine_perm>();

	LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
	/**
	 * Replaced by a new instance after every successful load in GetList.
	 */
	private Myadapter_mainlist mbaseAdapter;

	// 布局指针
	ListView manage_15_00_ListView;
	TextView manage_15_00_NullData;
	LinearLayout manage_15_00_Add;

	// 教学步骤
	int Steps = 0;
	/**
	 * True while a guide animation runs, so Steps_01 and Steps_02 ignore further calls until the
	 * animation's onSuccess callback sets it back to false.
	 */
	boolean Stepsing = false;
	
	// 教学模式标识
	int TeachingModeId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");

		// 传递数据接收
		permission = (Machine_perm) Intent00.getSerializableExtra("permission");
		
		// 新手教学模式，接收参数
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);

		// 初始化指引模式
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
			
			// 下一步操作
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			// The list layout is inflated into the overlay's container, which is part of this
			// activity's view tree, so the findViewById calls in initialization resolve the same
			// ids as in normal mode.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_perm_select, teachingmode_include, false));
			// Machine_Teach is only created in teaching mode, so Steps_01 and Steps_02 need a
			// TeachingModeId other than Normal.
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			setContentView(R.layout.manage_perm_select);
		}
		
		// 模块调用功能标识
		if (Intent00.getStringExtra("CallModule") != null) {
			// When the extra is absent CallModule stays empty, and every row click then opens the
			// details screen instead of returning a selection.
			CallModule = Intent00.getStringExtra("CallModule");
		}

		// 初始化场景及组件
		initialization();
	}

	public void initialization() {
		// Any exception while binding the views or starting the load is shown as a toast with its
		// message, and the activity stays open.
		try {
			// ListView
			manage_15_00_ListView = (ListView) findViewById(R.id.manage_15_00_ListView);

			// 提示控件
			manage_15_00_NullData = (TextView) findViewById(R.id.manage_15_00_NullData);

			// 新建控件
			manage_15_00_Add = (LinearLayout) findViewById(R.id.manage_15_00_Add);
			manage_15_00_Add.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Unlike a row click, this passes no MaterialId to the details screen.
					Intent Intent00 = new Intent(
							manage_perm_select.this,
							manage_perm_details.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);

					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);

					startActivityForResult(Intent00,
							Machine_Teach_ID.Man_Perm_Select);
				}
			});

			// 填充数据
			GetList();
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);

		// The list is reloaded only when the child returns data with Change set to true and result
		// code Man_Perm_Details. A cancelled or unchanged return leaves the list as it is.
		if (data != null && data.getBooleanExtra("Change", false)==true) {
			// 添加
			if (Resultcode == Machine_Teach_ID.Man_Perm_Details) {
				GetList();
			}
		}
	}

	// 获取列表数据
	private void GetList() {
		manage_15_00_ListView.setVisibility(View.VISIBLE);

		// Only the middle argument is filled, taken from UserInfo[4], so UserInfo needs at least
		// five entries or this line throws.
		String[] t01 = { "", UserInfo[4], "" };
		MySwitch client = new MySwitch();
		client.SetSwitch(this, t01, 102401,SystemInfo,UserInfo,permission,new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);

				// The adapter reads this field directly, not its constructor argument. Replacing
				// the field and then setting a fresh adapter keeps the row count and the rows in
				// step.
				PublicPerson = (ArrayList<Machine_perm>) content;

				// An empty result shows the NullData hint. Otherwise the hint is made INVISIBLE,
				// so it still keeps its space in the layout.
				if (PublicPerson.size() > 0) {
					manage_15_00_NullData.setVisibility(View.INVISIBLE);
				} else {
					manage_15_00_NullData.setVisibility(View.VISIBLE);
				}

				mbaseAdapter = new Myadapter_mainlist(
						manage_perm_select.this, PublicPerson);
				manage_15_00_ListView.setAdapter(mbaseAdapter);
			};

			// On failure the previous list and adapter stay in place.
			public void onFailure(Object content) {
				super.onFailure(content);
			};
		});
	}

	public View CreateControl00(final LayoutInflater inflater,
			final View convertView, final int position, final ViewGroup parent) {
		View View00 = null;
		ViewHolder viewHolder_01 = null;

		final Machine_perm person02 = PublicPerson.get(position);

		// A new row is inflated and given a ViewHolder tag only when there is no view to recycle.
		// A recycled view reuses its tagged holder, so the findViewById calls run once per row
		// view.
		if (convertView == null) {
			View00 = inflater.inflate(R.layout.manage_perm_select_mode, parent, false);
			viewHolder_01 = new ViewHolder();
			viewHolder_01.manage_15_00_mode_id = (TextView) View00.findViewById(R.id.manage_15_00_mode_id);
			viewHolder_01.manage_15_00_mode_01 = (TextView) View00.findViewById(R.id.manage_15_00_mode_01);
			View00.setTag(viewHolder_01);
		} else {
			viewHolder_01 = (ViewHolder) convertView.getTag();
			View00 = convertView;
		}

		// 编号
		viewHolder_01.manage_15_00_mode_id.setText(" " + (position + 1) + " ");

		// 名称
		viewHolder_01.manage_15_00_mode_01.setText(person02.gett19001().toString());

		// 内容点击
		View00.setOnClickListener(new View.OnClickListener() {
			// A new listener is set on every bind, so a recycled row acts on the record at its
			// current position.
			public void onClick(final View v) {
				// With CallModule set to "选择角色", the row returns {gett19000, gett19001} as
				// NewRecordArray under result code Man_Perm_Select and closes. Otherwise it opens
				// the details screen with the trimmed gett19000 as MaterialId.
				if (CallModule.equals("选择角色")) {
					String[] NewRecordArray = { person02.gett19000().toString(),
							person02.gett19001().toString() };
					Intent Intent00 = new Intent();
					Intent00.putExtra("NewRecordArray", NewRecordArray);
					setResult(Machine_Teach_ID.Man_Perm_Select, Intent00);
					finish();
				} else {
					Intent Intent00 = new Intent(
							manage_perm_select.this,
							manage_perm_details.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("MaterialId", person02.gett19000().toString().trim());
					Intent00.putExtra("TeachingModeId", TeachingModeId);

					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);

					startActivityForResult(Intent00,
							Machine_Teach_ID.Man_Perm_Select);
				}
			}
		});
		return View00;
	}

	private class ViewHolder {
		TextView manage_15_00_mode_id;
		TextView manage_15_00_mode_01;
	}

	private class Myadapter_mainlist extends BaseAdapter {
		private LayoutInflater inflater; // 初始化 LayoutInflater 对象

		public Myadapter_mainlist(Context context, List<Machine_perm> data) {
			inflater = LayoutInflater.from(context);
		}

		// 需要重写的方法
		@Override
		public int getCount() {
			// 返回 list 数据的长度
			return PublicPerson.size();
		}

		@Override
		public Object getItem(int position) {
			return PublicPerson.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the position; for example, the third row has id 2.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View View00 = CreateControl00(inflater, convertView, position,parent);
			return View00;
		}
	}
	
	// 新手教学模式专用
	// 下一步操作
	public void Steps_manage(){
	}
	
	/**
	 * Only step 0 acts here: it shows the prompt and animates the guide toward the create button.
	 */
	public void Steps_01(){
		if(Stepsing==false){
			Stepsing=true;
			switch (Steps) {
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					machine_teach.setViewAnimation(findViewById(R.id.manage_15_00_Add), -1, true, 0, -50, true, new Machine_Teach_Handler() {
						@Override 
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
						}
					});
				break;
				default:
			}
		}
	}
	
	/**
	 * At step 0 this shows the prompt and points the guide at the first row of the list.
	 */
	public void Steps_02(){
		if(Stepsing==false){
			Stepsing=true;
			switch (Steps) {
				case 0:
					teachingmode_msg.setText("选择例休");
					
					// getChildCount counts the row views currently laid out, not PublicPerson. If
					// no rows have been drawn yet, the activity shows a toast and finishes.
					if(manage_15_00_ListView.getChildCount()==0){
						Toast.makeText(this, "没有例休信息，请先添加例休", Toast.LENGTH_LONG).show();
						finish();
					}else{
						machine_teach.setViewAnimation(manage_15_00_ListView.getChildAt(0), 1, true, 0, 50, true, new Machine_Teach_Handler() {
							@Override 
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
							}
						});
					}
				break;
				default:
			}
		}
	}
}
