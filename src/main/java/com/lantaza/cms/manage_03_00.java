/*
 * Shows a searchable list of Machine_04 category records fetched through MySwitch, and lets the
 * user open one in manage_03_01 to edit it, create a new one, or, when launched with CallModule
 * "选择分类", hand the tapped record back to the caller. onCreate reads the launching intent, picks
 * the plain or teaching-mode layout, binds the views in Initialization and then loads data with
 * GetList. The adapter reads the PublicPerson field directly, so each reload replaces that field
 * and calls notifyDataSetChanged. When manage_03_01 finishes with a "Change" flag,
 * onActivityResult reloads the list. In teaching mode, the overlay's Next button drives
 * Steps_manage, which animates a pointer over the add button or the first row.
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
import com.lantaza.cms.myclass.Machine_04;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_03_00 extends ActionBarActivity {
	//系统信息
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * Defaults to empty rather than null, so the equals check in the row click handler is safe
	 * when the caller sends no CallModule extra.
	 */
	String CallModule="";
	private Myadapter_mainlist mbaseAdapter;
	//权限
	Machine_perm permission;
	//控件
	ListView manage_03_00_ListView;
	TextView manage_03_00_NullData;
	EditText manage_03_00_KeyWord;
	LinearLayout manage_03_00_Add;
	LinearLayout manage_03_00_Search;
	//接收参数
	Intent Intent00;
	//查询到的集合
	List<Machine_04> PublicPerson=new ArrayList<Machine_04>();
	//教学模式
	int Steps=0;
	/**
	 * Set true when a teaching step starts and cleared only in the animation callback, so taps on
	 * Next during an animation are ignored.
	 */
	boolean Stepsing=false;
	/**
	 * Machine_Teach_ID.Normal means the plain layout; any other value wraps the screen in the
	 * teaching overlay and selects which script Steps_manage runs.
	 */
	int TeachingModeId=0;
	LinearLayout teachingmode_include;
	TextView teachingmode_hand;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	FrameLayout teachingmode_main;
	Machine_Teach machine_teach;
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try
		{
			//获得参数
			Intent00=getIntent();
			UserInfo=Intent00.getStringArrayExtra("UserInfo");
			SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
			if(Intent00.getStringExtra("CallModule")!=null)
			{
				CallModule=Intent00.getStringExtra("CallModule");
			}
			permission=(Machine_perm) Intent00.getSerializableExtra("permission");
			//教学模式
			TeachingModeId=Intent00.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);
			// In teaching mode, the page layout is inflated into teachingmode_include, so the same
			// view ids still resolve through findViewById and Initialization works unchanged in
			// both modes.
			if(TeachingModeId!=Machine_Teach_ID.Normal)
			{
				setContentView(R.layout.teachingmode);
				teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
				teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
				teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
				teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
				teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
				teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
				teachingmode_Next.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						Steps_manage();
					}
				});
				//跟换主体
				teachingmode_include.removeAllViews();
				teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_00,teachingmode_include,false));
				//教学类
				machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
			}
			else
			{
				setContentView(R.layout.manage_03_00);	
			}
			//原有数据
			Initialization();
			GetList();
			//判断新建是否可见
			if(permission.getPermdetails().get(3).getNewAdd()!=1)
			{
				manage_03_00_Add.setVisibility(View.INVISIBLE);
				manage_03_00_Add.setLayoutParams(new FrameLayout.LayoutParams(0,0));
			}
		}
		catch(Exception exception)
		{
			 // Any exception during setup ends here as a long toast, and the activity stays open
			 // with whatever was set up so far.
			 Toast.makeText(this, "异常:"+exception.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	public void Initialization()
	{
		try
		{
			manage_03_00_ListView=(ListView) findViewById(R.id.manage_03_00_ListView);
			manage_03_00_NullData=(TextView) findViewById(R.id.manage_03_00_NullData);
			manage_03_00_Add=(LinearLayout) findViewById(R.id.manage_03_00_Add);
			manage_03_00_KeyWord=(EditText) findViewById(R.id.manage_03_00_KeyWord);
			manage_03_00_Search=(LinearLayout) findViewById(R.id.manage_03_00_Search);
			//打开数据适配器
			mbaseAdapter=new Myadapter_mainlist(this, PublicPerson);
			manage_03_00_ListView.setAdapter(mbaseAdapter); 
			//点击新建
			manage_03_00_Add.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// No MaterialId extra is sent, so manage_03_01 starts in create mode with its
					// Delete button hidden.
					Intent Intent00=new Intent(manage_03_00.this,manage_03_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle(); 
					bundleObject.putSerializable("permission",permission);
					Intent00.putExtras(bundleObject);
			        // The reply is handled in onActivityResult, which checks the result code and
			        // the Change flag rather than this request code.
			        startActivityForResult(Intent00,Machine_Teach_ID.Man_03_00);
				}
			});
			//点击放大镜
			manage_03_00_Search.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Reruns the query with the current keyword text, which may be empty.
					GetList();
				}
			});
		}
		catch(Exception exception)
		{
			 Toast.makeText(this, "异常:"+exception.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		//新建返回
		if(data!=null)
		{
	        if(data.getBooleanExtra("Change", false))
	        {
	        	//返回信息，重新赋值
	        	if(Resultcode==Machine_Teach_ID.Man_03_01)
	        	{
	        		GetList();
	        	}
	        }
		}
	}
	
	private void GetList()
	{
		manage_03_00_ListView.setVisibility(View.VISIBLE);
		MySwitch client=new MySwitch();
		// The request carries the keyword text and UserInfo[0] under operation code 12289; the
		// reply arrives in onSuccess or onFailure.
		client.SetSwitch(this, new String[]{manage_03_00_KeyWord.getText().toString(),UserInfo[0]}, 12289, SystemInfo, UserInfo,permission, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// Replacing the field instead of filling the old list works because getCount and
				// getItem read PublicPerson on every call.
				PublicPerson=(ArrayList<Machine_04>) content;
				//数据集合>0
				if(PublicPerson.size()>0)
				{
					//影藏无数据信息
					manage_03_00_NullData.setVisibility(View.INVISIBLE);
				}
				else
				{
					//显示无数据信息
					manage_03_00_NullData.setVisibility(View.VISIBLE);
				}
				//通知listview数据源改变
				mbaseAdapter.notifyDataSetChanged();						
			}
			
			@Override
			public void onFailure(Object content){
				super.onFailure(content);
			}
		});
	}	
	//自定义适配器类
	private class Myadapter_mainlist extends BaseAdapter {
		private LayoutInflater inflater;// 视图容器
		
		public Myadapter_mainlist(Context context,List<Machine_04 > data) {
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

		// 获取当前行号
		@Override
		public long getItemId(int position) {
			// The row id is simply the position in PublicPerson.
			return position;
		}

		// 获取listview指定行并赋值
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View View00 = CreateControl00(inflater,convertView,position,parent);
			return View00;
		}
	}
	//创建可视布局
	public View CreateControl00(LayoutInflater inflater,View convertView,int position,ViewGroup parent)
	{
		// person02 is final so the click listener created below can capture the record for this
		// position.
		final Machine_04 person02=PublicPerson.get(position);
		ViewHolder holder=null;
		
		// A new row view is inflated only when there is no recycled one; otherwise the holder
		// cached in the tag skips the findViewById lookups.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.manage_03_00_mode, parent,false);
			// 初始化Holder内存，并提高下次运行速度
			holder = new ViewHolder();
			holder.manage_03_00_mode_id=(TextView) convertView.findViewById(R.id.manage_03_00_mode_id);
			holder.manage_03_00_mode_01=(TextView) convertView.findViewById(R.id.manage_03_00_mode_01);
			//新建视图放入tag进行显示循环布局
			convertView.setTag(holder);
		}else{
			// 直接取Holder视图循环布局
			holder = (ViewHolder) convertView.getTag();
		}
		// Shows a 1-based, space-padded index: position 0 displays " 1 ".
		holder.manage_03_00_mode_id.setText(" "+(position+1)+" ");
		holder.manage_03_00_mode_01.setText(person02.gett04001());
		//点击事件
		convertView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//选择类别
				if(CallModule.equals("选择分类"))
				{
					//返回固定值
					String[] NewRecordArray=new String[2];
					NewRecordArray[0]=person02.gett04000().toString();
					NewRecordArray[1]=person02.gett04001().toString();
					//将数据回传
					Intent Intent00=new Intent();
					Intent00.putExtra("NewRecordArray", NewRecordArray);
					setResult(Machine_Teach_ID.Man_03_00,Intent00);
					finish();
				}
				else
				{
					//点击控件进行跳转到新建类目页面显示该控件的信息
					Intent Intent00=new Intent(manage_03_00.this,manage_03_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					// The trimmed MaterialId puts manage_03_01 into edit mode for this record.
					Intent00.putExtra("MaterialId", person02.gett04000().toString().trim());
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle(); 
					bundleObject.putSerializable("permission",permission);
					Intent00.putExtras(bundleObject);
			        startActivityForResult(Intent00,Machine_Teach_ID.Man_03_00);
				}
			}
		});
		return convertView;
	}
	// 存放控件
	private class ViewHolder{
		TextView manage_03_00_mode_id;
		TextView manage_03_00_mode_01;
	}
	
	//教学模式
	public void Steps_manage()
	{
		//获得当前按下的步骤
		if(TeachingModeId==Machine_Teach_ID.Man_03_00)
		{
			Steps_01();
		}
		else if(TeachingModeId==Machine_Teach_ID.Man_02_00)
		{
			Steps_02();
		}
	}
	
	/**
	 * Steps is never advanced in this class, so each tap replays case 0 once the previous
	 * animation has called back.
	 */
	public void Steps_01()
	{
		//判断是否正在运行动画中
		if(!Stepsing)
		{
			Stepsing=true;
			switch(Steps)
			{
				case 0:
			    teachingmode_msg.setText("点击新建按钮");
				machine_teach.setViewAnimation(findViewById(R.id.manage_03_00_Add),-1,true,0,-50,true,new Machine_Teach_Handler(){
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						Stepsing=false;
					}
				});	
				break;
				default:
				break;
			}
		}
	}
	
	public void Steps_02()
	{
		//判断是否正在运行动画中
		if(!Stepsing)
		{
			Stepsing=true;
			switch(Steps)
			{
				case 0:
			    teachingmode_msg.setText("选择分类");
				// getChildCount counts rows currently laid out, so it is 0 when the list is empty
				// or not yet filled; the tutorial then ends with a toast.
				if(manage_03_00_ListView.getChildCount()==0)
				{
					Toast.makeText(this,"没有分类信息，请先添加分类", Toast.LENGTH_LONG).show();
					finish();
				}
				else
				{
					// Points at the first visible row; Stepsing is cleared only when this
					// animation reports success.
					machine_teach.setViewAnimation(manage_03_00_ListView.getChildAt(0),1,true,0,50,true,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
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
