/*
 * Shows a searchable list that switches between two views of server data: one row per Machine_08
 * record or one row per Machine_09 detail. onCreate reads the caller's extras, optionally wraps
 * the layout inside a teaching-mode frame, and then Initialization binds views, wires the buttons
 * and loads the current list. GetList and GetDetailsList send the keyword through MySwitch,
 * replace the shared machine_08 or machine_09 field on success, rebuild the totals strip and
 * notify the adapter, which reads that same field. Tapping a row or the add button opens
 * manage_07_01, and a returned "Change" flag triggers a reload of the visible list.
 */
package com.lantaza.cms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_08;
import com.lantaza.cms.myclass.Machine_09;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_07_00 extends ActionBarActivity {

	/**
	 * Extras copied from the starting Intent; each stays an empty string when its extra is absent.
	 * CustomerId is sent with the order query, and both customer fields are passed on by the add
	 * button.
	 */
	String CallModule = "";
	String CustomerId = "";
	String CustomerName = "";
	/**
	 * True shows the order list (machine_08 with OrderAdapter), false the detail list (machine_09
	 * with DetailsAdapter). The icon click flips it, and the search button and onActivityResult
	 * use it to choose which list to reload.
	 */
	boolean DisplayOrderType = true;

	/**
	 * Current query results. The adapters read these fields directly, not the list given to their
	 * constructors, so replacing a field in onSuccess and then calling notifyDataSetChanged is
	 * enough to show the new rows.
	 */
	List<Machine_08> machine_08 = new ArrayList<Machine_08>();
	List<Machine_09> machine_09 = new ArrayList<Machine_09>();

	Intent Intent00;
	LinearLayout manage_07_00_Ico;
	ListView manage_07_00_ListView;
	TextView manage_07_00_NullData;
	LinearLayout manage_07_00_Add;
	EditText manage_07_00_KeyWord;
	LinearLayout manage_07_00_Search;
	LinearLayout manage_07_00_StateCand;

	/**
	 * UserInfo[0] is sent as the third query parameter, so UserInfo must hold at least one element
	 * before any list loads.
	 */
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * Initialization reads entry 6 of this object's detail list; a null permission or a shorter
	 * list throws there and ends in the catch toast.
	 */
	Machine_perm permission;
	private Myadapter_OrderList OrderAdapter;
	private Myadapter_DetailsList DetailsAdapter;

	/**
	 * Steps is the current teaching step, and only step 0 is handled. Stepsing blocks a new step
	 * while the previous animation has not reported success.
	 */
	int Steps = 0;
	boolean Stepsing = false;

	/**
	 * Cached TextViews of one order row, stored in the row's tag so findViewById runs only when a
	 * row is first inflated.
	 */
	private class ViewHolder {
		TextView manage_07_00_mode_16;
		TextView manage_07_00_mode_15;
		TextView manage_07_00_mode_14;
		TextView manage_07_00_mode_06;
		TextView manage_07_00_mode_04;
		TextView manage_07_00_mode_03;
		TextView manage_07_00_mode_01;
		TextView manage_07_00_mode_id;
	}

	/**
	 * Cached TextViews of one detail row, kept in the row's tag in the same way as ViewHolder.
	 */
	private class ViewHolderDetails {
		TextView manage_07_00_details_02_name;
		TextView manage_07_00_details_02_spec;
		TextView manage_07_00_details_02_unit;
		TextView manage_07_00_details_05;
		TextView manage_07_00_details_04;
		TextView manage_07_00_details_03;
		TextView manage_07_00_details_id;
		TextView manage_07_00_details_date;
		TextView manage_07_00_details_customer;
	}

	/**
	 * Teaching-mode views; they are only looked up when TeachingModeId is not Normal and stay null
	 * otherwise.
	 */
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	Machine_Teach machine_teach;

	/**
	 * Machine_Teach_ID.Normal when the extra is absent; any other value switches the screen into
	 * teaching mode and is forwarded to manage_07_01.
	 */
	int TeachingModeId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Intent00 = this.getIntent();
			UserInfo = Intent00.getStringArrayExtra("UserInfo");
			SystemInfo = Intent00.getStringArrayExtra("SystemInfo");

			if (Intent00.getStringExtra("CallModule") != null) {
				CallModule = Intent00.getStringExtra("CallModule");
			}
			if (Intent00.getStringExtra("CustomerId") != null) {
				CustomerId = Intent00.getStringExtra("CustomerId");
			}
			if (Intent00.getStringExtra("CustomerName") != null) {
				CustomerName = Intent00.getStringExtra("CustomerName");
			}

			permission = (Machine_perm) Intent00
					.getSerializableExtra("permission");
			TeachingModeId = Intent00.getIntExtra("TeachingModeId",
					Machine_Teach_ID.Normal);
			// In teaching mode the normal layout is inflated into teachingmode_include, so the
			// same controls sit inside the teaching frame and Initialization can still find them
			// by id through the activity.
			if (TeachingModeId != Machine_Teach_ID.Normal) {
				setContentView(R.layout.teachingmode);
				teachingmode_main = (FrameLayout) this
						.findViewById(R.id.teachingmode_main);
				teachingmode_include = (LinearLayout) this
						.findViewById(R.id.teachingmode_include);
				teachingmode_Next = (LinearLayout) this
						.findViewById(R.id.teachingmode_Next);
				teachingmode_Next_Txt = (TextView) this
						.findViewById(R.id.teachingmode_Next_Txt);

				teachingmode_msg = (TextView) this
						.findViewById(R.id.teachingmode_msg);
				teachingmode_hand = (TextView) this
						.findViewById(R.id.teachingmode_hand);

				teachingmode_Next.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Steps_manage();
					}
				});

				teachingmode_include.removeAllViews();
				teachingmode_include.addView(getLayoutInflater().inflate(
						R.layout.manage_07_00, teachingmode_include, false));

				// Created after the layout is in place because it is handed the hand, next-button
				// and message views.
				machine_teach = new Machine_Teach(this, teachingmode_hand,
						teachingmode_Next, teachingmode_msg);

			} else {
				setContentView(R.layout.manage_07_00);
			}
			// Runs for both layouts; any exception here or above is reported only as a toast, and
			// the activity stays open.
			Initialization();
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public void Initialization() {
		try {
			manage_07_00_Ico = (LinearLayout) this
					.findViewById(R.id.manage_07_00_Ico);
			manage_07_00_ListView = (ListView) findViewById(R.id.manage_07_00_ListView);
			manage_07_00_NullData = (TextView) findViewById(R.id.manage_07_00_NullData);
			manage_07_00_Add = (LinearLayout) findViewById(R.id.manage_07_00_Add);
			manage_07_00_KeyWord = (EditText) findViewById(R.id.manage_07_00_KeyWord);
			manage_07_00_Search = (LinearLayout) findViewById(R.id.manage_07_00_Search);
			manage_07_00_StateCand = (LinearLayout) findViewById(R.id.manage_07_00_StateCand);

			// Opens manage_07_01 without a MaterialId. Unlike the row click, this passes
			// CustomerId and CustomerName, and its request code is Man_07_00.
			this.manage_07_00_Add.setOnClickListener(new OnClickListener() {
				// 新增
				@SuppressWarnings("rawtypes")
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_07_00.this,
							manage_07_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Intent00.putExtra("CustomerId", CustomerId);
					Intent00.putExtra("CustomerName", CustomerName);
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00,
							Machine_Teach_ID.Man_07_00);
					// 进入新建界面
				}
			});
			// Reloads whichever list is showing, using the current keyword text.
			manage_07_00_Search.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// 查询
					if (DisplayOrderType) {
						GetList();
					} else {
						GetDetailsList();
					}

				}
			});
			manage_07_00_Ico.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// 按单排列,按料排列

					if (DisplayOrderType) {
						// Flip the mode and swap the icon: wms_11_04 is shown in detail mode,
						// wms_11_05 in order mode.
						DisplayOrderType = false;
						manage_07_00_Ico
								.setBackgroundResource(R.drawable.wms_11_04);

					} else {
						DisplayOrderType = true;
						manage_07_00_Ico
								.setBackgroundResource(R.drawable.wms_11_05);
					}

					// A fresh adapter is set before loading because the ListView still holds the
					// adapter of the other mode; the load then fills the field that this adapter
					// reads.
					if (DisplayOrderType) {
						OrderAdapter = new Myadapter_OrderList(
								manage_07_00.this, machine_08);
						manage_07_00_ListView.setAdapter(OrderAdapter);
						GetList();
					} else {
						DetailsAdapter = new Myadapter_DetailsList(
								manage_07_00.this, machine_09);
						manage_07_00_ListView.setAdapter(DetailsAdapter);
						GetDetailsList();
					}

				}
			});

			// DisplayOrderType starts as true, so the first load is the order list.
			if (DisplayOrderType) {
				OrderAdapter = new Myadapter_OrderList(this, machine_08);
				manage_07_00_ListView.setAdapter(OrderAdapter);
				this.GetList();
			} else {
				DetailsAdapter = new Myadapter_DetailsList(this, machine_09);
				manage_07_00_ListView.setAdapter(DetailsAdapter);
				this.GetDetailsList();
			}

			// Unless permission detail 6 has NewAdd equal to 1, the add button is hidden and also
			// shrunk to zero width and height.
			if (permission.getPermdetails().get(6).getNewAdd() != 1) {
				this.manage_07_00_Add.setVisibility(View.INVISIBLE);
				this.manage_07_00_Add
						.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
			}
		} catch (Exception e) {
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Reloads the visible list only when the result Intent exists, carries Change=true and the
	 * result code equals Man_07_01; the request code is not checked. Example: manage_07_01
	 * returning Man_07_01 with Change=true while in detail mode calls GetDetailsList.
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			if (data.getBooleanExtra("Change", false)) {
				if (Resultcode == Machine_Teach_ID.Man_07_01) {
					// 刷新整个表
					if (DisplayOrderType) {
						GetList();
					} else {
						GetDetailsList();
					}
				}
			}
		}
	}

	/******************************************************************
	 * 列表
	 *****************************************************************/

	private void GetList() {
		// 获取列表
		manage_07_00_ListView.setVisibility(ListView.VISIBLE);
		// Sends the keyword, CustomerId and UserInfo[0] with request code 28673; onSuccess
		// receives the result as an ArrayList of Machine_08.
		MySwitch client = new MySwitch();

		client.SetSwitch(this, new String[] { manage_07_00_KeyWord.getText()
				.toString(), CustomerId, UserInfo[0] },
				28673, SystemInfo,
				UserInfo, permission, new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);

						// Replaces the field the order adapter reads rather than appending to it.
						machine_08 = (ArrayList<Machine_08>) content;
						double count00 = 0;
						double count01 = 0;
						// Totals: count01 sums gett08005 and count00 sums gett08004, each parsed
						// as a double. Example: rows with 08005 values "3" and "2" and 08004
						// values "10.5" and "4" give count01 = 5.0 and count00 = 14.5.
						if (machine_08.size() > 0) {
							manage_07_00_NullData.setVisibility(TextView.INVISIBLE);
							for (Machine_08 Detail : machine_08) {
								count01 += Double.parseDouble(Detail.gett08005());
								count00 += Double.parseDouble(Detail.gett08004());
							}
						} else {
							manage_07_00_NullData.setVisibility(TextView.VISIBLE);
						}

						// The strip is cleared first so repeated searches do not stack old totals.
						// It always gets three labels: the caption, count01 with the pcs suffix,
						// and count00 after the ￥ sign in dark red. An empty result still shows
						// the strip with both totals at 0 and reveals the no-data text.
						manage_07_00_StateCand.removeAllViews();

						manage_07_00_StateCand.addView(CreateTextView(
								"统计",
								11,
								Color.parseColor("#95000000"), false));
						manage_07_00_StateCand.addView(CreateTextView(
								(FlieSever.GetSplitDouble(count01)) + "pcs", 11,
								Color.parseColor("#95000000"), false));
						manage_07_00_StateCand.addView(CreateTextView(
								"￥" + FlieSever.GetSplitDouble(count00), 11,
								Color.parseColor("#958B0000"), false));
						OrderAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	/**
	 * Adapter for order mode. Its count, items and rows all come from the activity's machine_08
	 * field, and each row is built by CreateControl00.
	 */
	private class Myadapter_OrderList extends BaseAdapter {

		private LayoutInflater inflater;

		public Myadapter_OrderList(Context context, List<Machine_08> data) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return machine_08.size();
		}

		@Override
		public Object getItem(int position) {
			return machine_08.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View View00 = CreateControl00(inflater, convertView, position,
					parent); // 创建独立ListView组件
			return View00;
		}
	}

	/**
	 * Builds one order row with the view-holder pattern. A row is inflated and its TextViews
	 * cached in the tag only when convertView is null; otherwise the cached holder is reused, and
	 * only the texts, backgrounds and click listener are reset.
	 */
	public View CreateControl00(LayoutInflater inflater, View convertView,
			int position, ViewGroup parent) {

		final Machine_08 item = machine_08.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.manage_07_00_mode, parent,
					false);
			holder = new ViewHolder();
			holder.manage_07_00_mode_id = (TextView) convertView
					.findViewById(R.id.manage_07_00_mode_id);
			holder.manage_07_00_mode_01 = (TextView) convertView
					.findViewById(R.id.manage_07_00_mode_01);
			holder.manage_07_00_mode_03 = (TextView) convertView
					.findViewById(R.id.manage_07_00_mode_03);
			holder.manage_07_00_mode_04 = (TextView) convertView
					.findViewById(R.id.manage_07_00_mode_04);
			holder.manage_07_00_mode_06 = (TextView) convertView
					.findViewById(R.id.manage_07_00_mode_06);
			holder.manage_07_00_mode_14 = (TextView) convertView
					.findViewById(R.id.manage_07_00_mode_14);
			holder.manage_07_00_mode_15 = (TextView) convertView
					.findViewById(R.id.manage_07_00_mode_15);
			holder.manage_07_00_mode_16 = (TextView) convertView
					.findViewById(R.id.manage_07_00_mode_16);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The visible row number is 1-based, so position 0 shows as " 1 ".
		holder.manage_07_00_mode_id.setText(" " + (position + 1) + " ");
		holder.manage_07_00_mode_01.setText(item.gett08001());
		holder.manage_07_00_mode_03.setText(item.gett08003());
		holder.manage_07_00_mode_04.setText(item.gett08004());
		holder.manage_07_00_mode_06.setText(" " + item.gett08006() + " ");
		holder.manage_07_00_mode_14.setText(" " + item.gett08014() + " ");
		holder.manage_07_00_mode_15.setText(" " + item.gett08015() + " ");
		// The literal string "null" is shown as empty; the getter must not return a real null, or
		// equals throws.
		holder.manage_07_00_mode_16
				.setText((item.gett08016().equals("null") ? "" : item.gett08016()));
		// Each of these three views gets a background built by FlieSever.GetDrawable from the
		// view's own field value.
		holder.manage_07_00_mode_06.setBackground(
				FlieSever.GetDrawable(manage_07_00.this, item.gett08006(), 2, "", null));
		holder.manage_07_00_mode_14.setBackground(
				FlieSever.GetDrawable(manage_07_00.this, item.gett08014(), 2, "", null));
		holder.manage_07_00_mode_15.setBackground(
				FlieSever.GetDrawable(manage_07_00.this, item.gett08015(), 2, "", null));

		// The listener is set again on every bind, so a recycled row opens the item it now shows.
		// It passes MaterialId taken from gett08000 and trimmed, plus TeachingModeId and
		// permission.
		convertView.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("rawtypes")
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_07_00.this,
						manage_07_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("MaterialId", item.gett08000().toString()
						.trim());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				Bundle bundleObject = new Bundle();
				bundleObject.putSerializable("permission", permission);
				Intent00.putExtras(bundleObject);
				startActivityForResult(Intent00,
						Machine_Teach_ID.Man_07_00);

			}
		});
		return convertView;
	}

	/******************************************************************
	 * 加载详情列表
	 *****************************************************************/
	private void GetDetailsList() {
		// 获取列表
		manage_07_00_ListView.setVisibility(ListView.VISIBLE);
		// Same flow as GetList, but it uses request code 28692 and sends an empty second parameter
		// in place of CustomerId.
		MySwitch client = new MySwitch();
		client.SetSwitch(this, new String[] { manage_07_00_KeyWord.getText()
				.toString(), "", UserInfo[0] },
				28692, SystemInfo, UserInfo,
				permission, new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						machine_09 = (ArrayList<Machine_09>) content;
						double count00 = 0;
						double count01 = 0;
						if (machine_09.size() > 0) {
							manage_07_00_NullData.setVisibility(TextView.INVISIBLE);
							for (Machine_09 Detail : machine_09) {
								// Values equal to "null" count as 0. count00 sums gett09005 and
								// count01 sums gett09004. Example: 09004 values "2" and "null"
								// with 09005 values "8" and "1.5" give count01 = 2.0 and count00 =
								// 9.5.
								count00 += "null".equals(Detail.gett09005()) ? 0 : Double.parseDouble(Detail.gett09005());
								count01 += "null".equals(Detail.gett09004()) ? 0 : Double.parseDouble(Detail.gett09004());
							}
						} else {
							manage_07_00_NullData.setVisibility(TextView.VISIBLE);
						}

						// 统计
						manage_07_00_StateCand.removeAllViews();
						manage_07_00_StateCand.addView(CreateTextView(
								"统计",
								11,
								Color.parseColor("#95000000"), false));
						manage_07_00_StateCand.addView(CreateTextView(
								(FlieSever.GetSplitDouble(count01)) + "pcs", 11,
								Color.parseColor("#95000000"), false));
						manage_07_00_StateCand.addView(CreateTextView(
								"￥" + FlieSever.GetSplitDouble(count00), 11,
								Color.parseColor("#958B0000"), false));

						DetailsAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}

	/**
	 * Adapter for detail mode; it reads machine_09 and builds each row with CreateControlDetails.
	 */
	private class Myadapter_DetailsList extends BaseAdapter {
		private LayoutInflater inflater;

		public Myadapter_DetailsList(Context context, List<Machine_09> data) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return machine_09.size();
		}

		@Override
		public Object getItem(int position) {
			return machine_09.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View View00 = CreateControlDetails(inflater, convertView, position,
					parent); // 创建独立ListView组件
			return View00;
		}
	}

	// 详细显示
	public View CreateControlDetails(LayoutInflater inflater, View convertView,
			int position, ViewGroup parent) {

		// Same view-holder reuse as CreateControl00, using the details layout and
		// ViewHolderDetails.
		final Machine_09 item = machine_09.get(position);
		ViewHolderDetails holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.manage_07_00_details,
					parent, false);
			holder = new ViewHolderDetails();
			holder.manage_07_00_details_customer = (TextView) convertView
					.findViewById(R.id.manage_07_00_details_customer);
			holder.manage_07_00_details_date = (TextView) convertView
					.findViewById(R.id.manage_07_00_details_date);
			holder.manage_07_00_details_id = (TextView) convertView
					.findViewById(R.id.manage_07_00_details_id);
			holder.manage_07_00_details_02_name = (TextView) convertView
					.findViewById(R.id.manage_07_00_details_02_name);
			holder.manage_07_00_details_02_spec = (TextView) convertView
					.findViewById(R.id.manage_07_00_details_02_spec);
			holder.manage_07_00_details_02_unit = (TextView) convertView
					.findViewById(R.id.manage_07_00_details_02_unit);
			holder.manage_07_00_details_03 = (TextView) convertView
					.findViewById(R.id.manage_07_00_details_03);
			holder.manage_07_00_details_04 = (TextView) convertView
					.findViewById(R.id.manage_07_00_details_04);
			holder.manage_07_00_details_05 = (TextView) convertView
					.findViewById(R.id.manage_07_00_details_05);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolderDetails) convertView.getTag();
		}
		// The customer and date views take gett08003 and gett08001 as they are, while every 07 and
		// 09 field maps "null" to an empty string.
		holder.manage_07_00_details_customer.setText(item.gett08003());
		holder.manage_07_00_details_date.setText(item.gett08001());
		holder.manage_07_00_details_id.setText(" " + (position + 1) + " ");
		holder.manage_07_00_details_02_name.setText((item.gett07001().equals("null") ? "" : item.gett07001()));
		holder.manage_07_00_details_02_spec.setText((item.gett07002().equals("null") ? "" : item.gett07002()));
		holder.manage_07_00_details_02_unit.setText((item.gett07003().equals("null") ? "" : item.gett07003()));
		holder.manage_07_00_details_03.setText((item.gett09003().equals("null") ? "" : item.gett09003()));
		holder.manage_07_00_details_04.setText((item.gett09004().equals("null") ? "" : item.gett09004()));
		holder.manage_07_00_details_05.setText((item.gett09005().equals("null") ? "" : item.gett09005()));
		convertView.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("rawtypes")
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_07_00.this,
						manage_07_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("MaterialId", item.gett08000().toString()
						.trim());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				Bundle bundleObject = new Bundle();
				bundleObject.putSerializable("permission", permission);
				Intent00.putExtras(bundleObject);
				startActivityForResult(Intent00,
						Machine_Teach_ID.Man_07_00);
			}
		});
		return convertView;
	}

	/******************************************************************
	 * 公共 generate
	 * *******************************************************************/

	/*********************************************
	 * 文本创建
	 ********************************************/

	public TextView CreateTextView(String name, int size, int MyColor,
			Boolean MyBackground) {

		// Builds a wrap-content label with 2dp side margins and the name padded by one space on
		// each side. The size is in sp, the unit TextView.setTextSize uses by default.
		TextView tx_00_00 = new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00.leftMargin = FlieSever.dip2px(this, 2);
		paramsly_00_00.rightMargin = FlieSever.dip2px(this, 2);
		tx_00_00.setLayoutParams(paramsly_00_00);
		tx_00_00.setText(" " + name + " ");
		tx_00_00.setTextSize(size);

		// -1 selects white. Since -1 is also the int value of opaque white, both branches give
		// white for it.
		if (MyColor == -1) {
			tx_00_00.setTextColor(Color.parseColor("#FFFFFF"));
		} else {
			tx_00_00.setTextColor(MyColor);
		}

		// When true, the background comes from FlieSever.GetDrawable keyed by the label text;
		// every call in this class passes false.
		if (MyBackground) {
			tx_00_00.setBackground(FlieSever.GetDrawable(
					manage_07_00.this, name, 2, "", null));
		}

		return tx_00_00;
	}

	/*********************************************
	 * 教导模式
	 ********************************************/
	public void Steps_manage() {
		// Handler for the Next button; steps run only when the screen was opened with
		// TeachingModeId equal to Man_07_00.
		if (TeachingModeId == Machine_Teach_ID.Man_07_00) {
			Steps_01();
		}
	}

	public void Steps_01() {

		// Stepsing is set before the animation starts and cleared in its success callback, so taps
		// on Next during the animation are ignored.
		if (Stepsing == false) {
			Stepsing = true;
			switch (Steps) {
			case 0:
				teachingmode_msg.setText("点击新建按钮");
				// Step 0 sets the hint text and asks Machine_Teach to animate over the add button.
				// Steps is not changed here, so later taps run step 0 again.
				machine_teach.setViewAnimation(
						this.findViewById(R.id.manage_07_00_Add),
						-1, true, 0, -50, true,
						new Machine_Teach_Handler() {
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
}
