/*
 * Shows a searchable list of Machine_13 records and opens the manage_09_01 screen to add or edit
 * one. GetList sends the keyword text and UserInfo[0] through MySwitch, and its handler replaces
 * the shared machine_13 list that the adapter reads. When the edit screen returns with a change
 * flag, the list is fetched again and Change is set, so the back key passes that change up to the
 * parent. When a teaching mode id arrives in the intent, the same list layout is placed inside a
 * teaching overlay driven by Machine_Teach.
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
import com.lantaza.cms.myclass.Machine_13;
import com.lantaza.cms.myclass.Machine_14;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_09_00 extends ActionBarActivity
{
	/**控件**/
	ListView manage_09_00_ListView;
	TextView manage_09_00_NullData,manage_09_00_05_OutList,manage_09_00_05_AllList;
	EditText manage_09_00_KeyWord;
	LinearLayout manage_09_00_Search,manage_09_00_Add;
	
	/**表格适配器**/
	private Myadapter_OrderList OrderAdapter;
	
	/**菜单**/
	Intent Intent00;
	/**
	 * Both arrays come from the launching intent and are forwarded to manage_09_01 and to every
	 * MySwitch request; GetList reads UserInfo[0], so UserInfo must be non-null and non-empty
	 * before the first fetch.
	 */
	String[] UserInfo,SystemInfo;
	Machine_perm permission;
	String CallModule  = "";
	
	/**
	 * Set only in onActivityResult and never cleared, so once one edit reports a change, the back
	 * key reports it for the rest of this activity's life.
	 */
	boolean Change = false;//父模块是否重新获取数据 
	
	/**变量**/
	List<Machine_13> machine_13 = new ArrayList<Machine_13>();
	List<Machine_14> machine_14 = new ArrayList<Machine_14>();
	
	/**新手引导**/
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_Next,teachingmode_include;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	Machine_Teach machine_teach;
	int Steps = 0;
	boolean Stepsing = false;
	/**
	 * Defaults to Machine_Teach_ID.Normal when the intent lacks it; any other value selects the
	 * teaching overlay layout and is passed on to manage_09_01.
	 */
	int TeachingModeId = 0;
	
	/**
	 * Acts only on the back key, finishing the activity and attaching a result only when Change is
	 * true; false is returned for every key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			if(Change)
			{//如果该模块发生数据更改则返回该模块值，提醒父模块重新刷新数据
				Intent IntentData = new Intent();  
				IntentData.putExtra("Change",Change);
				// The module id travels as the result code; when nothing changed, no result is set
				// and the caller receives the default canceled result.
				setResult(Machine_Teach_ID.Man_09_00,IntentData);			
			}
			finish();
		}
		return false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		try
		{
			Intent00 = getIntent();
			/**登陆信息**/
			UserInfo = Intent00.getStringArrayExtra("UserInfo");
			SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
			permission = (Machine_perm)Intent00.getSerializableExtra("permission");
			TeachingModeId = Intent00.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);
			// Both branches end up with the manage_09_00 views in the hierarchy, so Initialization
			// finds the same ids whether or not the overlay is used.
			if(TeachingModeId != Machine_Teach_ID.Normal)
			{
				setContentView(R.layout.teachingmode);
				teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
				teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);		
				teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);		
				teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
				teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
				teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
				
				teachingmode_Next.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0){}
				});
				
				teachingmode_include.removeAllViews();
				// Inflating with the container as parent but not attached gives the list layout
				// the container's layout params before it is added by hand.
				teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_09_00,teachingmode_include,false));
				
				machine_teach = new Machine_Teach(manage_09_00.this,
						teachingmode_hand,teachingmode_Next,teachingmode_msg);
			}else
				setContentView(R.layout.manage_09_00);
			
			/**菜单激发或点击按钮**/
			if(Intent00.getStringExtra("CallModule") != null)
				CallModule = Intent00.getStringExtra("CallModule");
			
			// Must run after setContentView, because it looks views up by id and starts the first
			// fetch, which reads the keyword field.
			Initialization();
			
			/**权限**/
			if(permission.getPermdetails().get(7).getNewAdd() != 1)
			{
				manage_09_00_Add.setVisibility(View.INVISIBLE);
				manage_09_00_Add.setLayoutParams(new FrameLayout.LayoutParams(0,0));
			}
			
		}catch (Exception e) {		
			// Setup failures surface as a toast instead of a crash, so the screen may stay partly
			// initialized.
			Toast.makeText(manage_09_00.this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	@Override
    protected void onActivityResult(int RequestCode, int Resultcode,Intent data)
    {  
        super.onActivityResult(RequestCode, Resultcode, data);
        
        // The request code is not checked; only result code Man_09_01 together with a true Change
        // extra triggers a refresh.
        if((data != null)&&(data.getBooleanExtra("Change",false))&&(Resultcode == Machine_Teach_ID.Man_09_01))
        {//当编辑模块发生更改数据时，从新获取并刷新该模块和根模块数据
			GetList();
			GetList();
			// Recording the change here is what lets onKeyDown tell the parent to reload its own
			// data.
			Change = true;
        }
    }
	/**初始化**/
	public void Initialization()
	{
		try
		{
			/**控件**/	
			manage_09_00_ListView = (ListView)findViewById(R.id.manage_09_00_ListView);
			manage_09_00_NullData = (TextView)findViewById(R.id.manage_09_00_NullData);
			manage_09_00_KeyWord = ((EditText)findViewById(R.id.manage_09_00_KeyWord));
			manage_09_00_Search = (LinearLayout)findViewById(R.id.manage_09_00_Search);
			manage_09_00_Add = (LinearLayout)findViewById(R.id.manage_09_00_Add);			

			// The adapter ignores the list argument and reads the machine_13 field directly, so
			// the new list that GetList assigns is shown after notifyDataSetChanged.
			OrderAdapter = new Myadapter_OrderList(manage_09_00.this,machine_13);
			manage_09_00_ListView.setAdapter(OrderAdapter);

			/**添加**/
			manage_09_00_Add.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent Intent00 = new Intent(manage_09_00.this, manage_09_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					Bundle bundleObject = new Bundle();
			    	bundleObject.putSerializable("permission", permission);
			    	Intent00.putExtras(bundleObject);
					// No MaterialId extra is sent here, unlike a row tap, which sends the record's
					// id.
					startActivityForResult(Intent00,Machine_Teach_ID.Man_09_00);
				}
			});
			/**获取数据**/
			GetList();
		}catch (Exception e) {		
			Toast.makeText(manage_09_00.this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	/**创建项目和标记名称**/
	public Bitmap MarkerIco0(String Name)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.marker_ico);
		Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmapCopy);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(45);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		float scale = canvas.getWidth()/2f;
		float textY = canvas.getHeight()/2f-8f;
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float textHeight = fontMetrics.descent - fontMetrics.ascent;
		float off = textHeight / 2 - fontMetrics.descent;
		textY += off;
		canvas.drawText(Name,scale,textY,paint);
		return bitmapCopy;
	}
	/**表格适配器**/
	private class Myadapter_OrderList extends BaseAdapter 
	{
		private LayoutInflater inflater;
		
		public Myadapter_OrderList(Context context,List<Machine_13> data) 
		{
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() 
		{
			return machine_13.size();
		}

		@Override
		public Object getItem(int position)	
		{
			return machine_13.get(position);
		}

		@Override
		public long getItemId(int position)	
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View View00 = CreateControl00(inflater,convertView,position,parent);
			return View00;
		}
	}
	/**
	 * Inflates a new row and caches its five text views in a ViewHolder stored as the view tag, or
	 * reuses the holder of a recycled row, then binds the record at position.
	 */
	public View CreateControl00(final LayoutInflater inflater, View convertView,
			int position, ViewGroup parent)
	{
		ViewHolder Holder00;
		final Machine_13 person02 = machine_13.get(position);
		
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.manage_09_00_mode, parent, false);
			Holder00 = new ViewHolder();
			
			Holder00.manage_09_00_mode_id = ((TextView) convertView.findViewById(R.id.manage_09_00_mode_id));
			Holder00.manage_09_00_mode_01 = ((TextView) convertView.findViewById(R.id.manage_09_00_mode_01));
			Holder00.manage_09_00_mode_02 = ((TextView) convertView.findViewById(R.id.manage_09_00_mode_02));
			Holder00.manage_09_00_mode_06 = ((TextView) convertView.findViewById(R.id.manage_09_00_mode_06));
			Holder00.manage_09_00_mode_10 = ((TextView) convertView.findViewById(R.id.manage_09_00_mode_10));

			convertView.setTag(Holder00);
		} else {
			Holder00 = (ViewHolder) convertView.getTag();
		}

		// Row numbers are 1-based and padded with spaces; position 0 shows " 1 ".
		Holder00.manage_09_00_mode_id.setText(" " + (position + 1)+ " ");
		Holder00.manage_09_00_mode_01.setText(person02.gett13001());
		Holder00.manage_09_00_mode_02.setText(person02.gett13002());
		Holder00.manage_09_00_mode_06.setText(person02.gett13006());
		Holder00.manage_09_00_mode_10.setText(person02.gett13010());

		/**点击事件**/
		convertView.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				try
				{
					Intent Intent00 = new Intent(manage_09_00.this,manage_09_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					// The record's t13000 value, converted to a string and trimmed, is passed as
					// MaterialId; a null t13000 throws and ends in the toast below.
					Intent00.putExtra("MaterialId", person02.gett13000().toString().trim());
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					Bundle bundleObject = new Bundle();
			    	bundleObject.putSerializable("permission", permission);
			    	Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00,Machine_Teach_ID.Man_09_00);
				}catch(Exception e)
				{
					Toast.makeText(manage_09_00.this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
		});
		return convertView;
	}
	/**
	 * Holds the row's text views so recycled rows skip repeated findViewById lookups.
	 */
	private class ViewHolder 
	{
		TextView manage_09_00_mode_id;	
		TextView manage_09_00_mode_01;		
		TextView manage_09_00_mode_02;		
		TextView manage_09_00_mode_06;		
		TextView manage_09_00_mode_10;
	}
	/**获取数据**/
	private void GetList()
	{
		// The list is made visible before the request; onSuccess then picks between the list and
		// the empty-data label.
		manage_09_00_ListView.setVisibility(View.VISIBLE);
		MySwitch client = new MySwitch();
		// The query array holds the current keyword text and the user entry UserInfo[0], sent with
		// request code 36865 along with the session arrays and permission.
		client.SetSwitch(manage_09_00.this,
				new String[]{
					manage_09_00_KeyWord.getText().toString(),
					UserInfo[0]
				},
				36865,
				SystemInfo,UserInfo,permission,new MyHandler(){
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						// The content is cast without a check, so it must be an ArrayList of
						// Machine_13; assigning it replaces the field the adapter reads.
						machine_13 = (ArrayList<Machine_13>)content;
						// An empty result hides the list and shows the empty-data label; any
						// non-empty result does the opposite.
						if(machine_13.size() > 0)
						{
							manage_09_00_NullData.setVisibility(View.INVISIBLE);
							manage_09_00_ListView.setVisibility(View.VISIBLE);
						}else
						{
							manage_09_00_NullData.setVisibility(View.VISIBLE);
							manage_09_00_ListView.setVisibility(View.INVISIBLE);
						}
						OrderAdapter.notifyDataSetChanged();
					}
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}
				});
	}
}
