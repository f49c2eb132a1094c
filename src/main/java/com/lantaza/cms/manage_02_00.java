/*
 * Lists records fetched through MySwitch, filtered by the keyword box, and opens manage_02_01
 * either empty through the add button or for one record when a row is tapped. When that child
 * returns a Change flag set to true, the list is fetched again. UserInfo, SystemInfo, permission
 * and TeachingModeId come in through the launching intent and are passed on unchanged to each
 * child screen and each request. With a teaching id other than Normal, the screen is wrapped in an
 * overlay. Machine_Teach then animates a pointer over the screen's controls, one step per Next
 * press.
 */
package com.lantaza.cms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.lantaza.cms.backstage.web.Mycolor;
import com.lantaza.cms.myclass.Machine_03;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_02_00 extends ActionBarActivity
{
	ListView manage_02_00_ListView;
	TextView manage_02_00_NullData;
	LinearLayout manage_02_00_Add;
	EditText manage_02_00_KeyWord;
	LinearLayout manage_02_00_Search;

	Intent Intent00;
	/**
	 * UserInfo[0] is read by GetList, so UserInfo must hold at least one element before the first
	 * fetch.
	 */
	String[]UserInfo;
	String[]SystemInfo;
	String CallModule="";
	Machine_perm permission;
	/**
	 * Holds the rows on screen. GetList swaps in a whole new list object, and the adapter reads
	 * this field on every call rather than a copy, so the swap reaches the ListView.
	 */
	List<Machine_03>PublicPerson=new ArrayList<Machine_03>();  
	private Myadapter_mainlist mbaseAdapter;

	
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	Machine_Teach machine_teach;

	/**
	 * Steps picks the tutorial step in Steps_01 and Steps_02. Stepsing is true while an animation
	 * runs, and it blocks further Next presses until the animation handler clears it.
	 */
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
		try
		{
			Intent00 = getIntent();
			UserInfo = Intent00.getStringArrayExtra("UserInfo");
			SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
			if(Intent00.getStringExtra("CallModule")!=null)
			{
				CallModule=Intent00.getStringExtra("CallModule");
			}
			permission=(Machine_perm) Intent00.getSerializableExtra("permission");
			TeachingModeId= Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
			
			// In teaching mode the normal layout is inflated into the overlay's include container,
			// so Initialization finds the same view ids with findViewById either way.
			if(TeachingModeId!=Machine_Teach_ID.Normal)
			{
				setContentView(R.layout.teachingmode);
				teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
				teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
				teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
				teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
				teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
				teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
				teachingmode_Next.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						Steps_manage();
					}
				});
				
				teachingmode_include.removeAllViews();
				teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_02_00, teachingmode_include, false));
				
				machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
				
			}else
			{
				setContentView(R.layout.manage_02_00);
			}
			// Order matters: Initialization binds the list, the keyword box and the add button,
			// which GetList and the permission check below then use.
			Initialization();
			GetList();	                 
			
			// The add button is hidden unless the third permission detail entry has NewAdd equal
			// to 1. The zero-size layout params also take away the space it would occupy.
			if(permission.getPermdetails().get(2).getNewAdd()!=1)
			{
				manage_02_00_Add.setVisibility(View.INVISIBLE);
				manage_02_00_Add.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
			}
		}
		catch (Exception ex)
		{
        	// Any failure during setup, including a missing permission extra, shows a toast with
        	// the exception message instead of closing the app.
        	Toast.makeText(this, "异常:"+ex.getMessage(), Toast.LENGTH_LONG).show();
		}
    }	
    
    public void Initialization() 
    {        
		try
		{
			manage_02_00_ListView = (ListView) findViewById(R.id.manage_02_00_ListView);
			manage_02_00_NullData = (TextView) findViewById(R.id.manage_02_00_NullData);
			manage_02_00_Add=(LinearLayout)findViewById(R.id.manage_02_00_Add);
			manage_02_00_KeyWord=(EditText)findViewById(R.id.manage_02_00_KeyWord);
			manage_02_00_Search=(LinearLayout)findViewById(R.id.manage_02_00_Search);

			mbaseAdapter = new Myadapter_mainlist(this, PublicPerson);
			manage_02_00_ListView.setAdapter(mbaseAdapter);
			
			manage_02_00_Add.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					Intent Intent00= new Intent(manage_02_00.this,manage_02_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle();
					bundleObject.putSerializable("permission", permission);
					Intent00.putExtras(bundleObject);
		            startActivityForResult(Intent00,Machine_Teach_ID.Man_02_00);
				}
			});
			
			manage_02_00_Search.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					GetList();
				}
			});
		} 
		catch (Exception ex) 
		{
        	Toast.makeText(this, "异常:"+ex.getMessage(), Toast.LENGTH_LONG).show();
		}
    }
    
    /**
     * Reloads only when the returned intent carries Change set to true, and both codes are
     * ignored. A child that finishes without calling setResult delivers null data, so no reload
     * happens.
     */
    @Override
    protected void onActivityResult(int RequestCode,int Resultcode, Intent data)
    {
    	super.onActivityResult(RequestCode, Resultcode, data);
    	if(data!=null)
    	{
    		if(data.getBooleanExtra("Change", false)==true)
    		{
    			GetList();    			
    		}
    	}
    }
    
	/**
	 * Sends request 8193 with the keyword text, an empty string and UserInfo[0] twice. An empty
	 * keyword goes out as "". The rows arrive later, asynchronously, in onSuccess.
	 */
	private void GetList() 
	{
		manage_02_00_ListView.setVisibility(View.VISIBLE);
		MySwitch client = new MySwitch();
		client.SetSwitch(this, new String[]{manage_02_00_KeyWord.getText().toString(),"",UserInfo[0],UserInfo[0]},8193,SystemInfo,UserInfo,permission, new MyHandler()
		{
			@Override
			public void onSuccess(Object content) 
			{
				super.onSuccess(content);

				// The content is cast unchecked to a list of Machine_03. The empty-data label is
				// shown for zero rows and hidden otherwise, and then the adapter redraws from the
				// new list.
				PublicPerson=(ArrayList<Machine_03>)content;
		    	if(PublicPerson.size()>0)
		    	{
		    		manage_02_00_NullData.setVisibility(View.INVISIBLE);
		    	}
		    	else 
		    	{
		    		manage_02_00_NullData.setVisibility(View.VISIBLE);
		    	}
				mbaseAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(Object content) 
			{
				// Only the base handler runs here, so the rows from the previous fetch stay on
				// screen.
				super.onFailure(content);
			}
		});
	}

	/**
	 * Counts and items come from the activity's PublicPerson field, not from the list handed to
	 * the constructor. Building each row is left to CreateControl00.
	 */
	private class Myadapter_mainlist extends BaseAdapter 
	{
		private LayoutInflater inflater;

		public Myadapter_mainlist(Context context, List<Machine_03> data) 
		{
			inflater = LayoutInflater.from(context);
		}

		public int getCount() 
		{
			return PublicPerson.size();
		}

		public Object getItem(int position) 
		{
			return PublicPerson.get(position);
		}

		/**
		 * Each row's position serves as its id.
		 */
		public long getItemId(int position) 
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View View00=CreateControl00(this.inflater,convertView,position,parent);
			return View00;
		}

	}

    /**
     * Kept in each row's tag, so a recycled row reuses its text views without calling findViewById
     * again.
     */
    private class ViewHolder 
    {
        TextView manage_02_00_mode_id;
        TextView manage_02_00_mode_02;
        TextView manage_02_00_mode_01;
        TextView manage_02_00_mode_03;
        TextView manage_02_00_mode_04_name;
    }
    
	public View CreateControl00(LayoutInflater inflater,View convertView,int position,ViewGroup parent)
	{
    	final Machine_03 person02=PublicPerson.get(position);
		
		ViewHolder holder;
		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.manage_02_00_mode, parent, false);
			holder = new ViewHolder();
			holder.manage_02_00_mode_id = (TextView)convertView.findViewById(R.id.manage_02_00_mode_id);	
			holder.manage_02_00_mode_02 = (TextView)convertView.findViewById(R.id.manage_02_00_mode_02);	
			holder.manage_02_00_mode_01 = (TextView)convertView.findViewById(R.id.manage_02_00_mode_01);
			holder.manage_02_00_mode_03 = (TextView)convertView.findViewById(R.id.manage_02_00_mode_03);
			holder.manage_02_00_mode_04_name = (TextView)convertView.findViewById(R.id.manage_02_00_mode_04_name);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Row numbers are one-based and padded with spaces, so position 0 shows " 1 ".
		holder.manage_02_00_mode_id.setText(" "+(position+1)+" ");
		holder.manage_02_00_mode_02.setText(person02.gett03002());
		holder.manage_02_00_mode_01.setText(person02.gett00001());
		holder.manage_02_00_mode_03.setText(person02.gett03003());
		// An empty value or the literal text "null" counts as absent and clears the label;
		// clearing is needed because a recycled row would otherwise keep its old text. The color
		// index is gett03004 parsed as an int plus 3, so "2" selects Mycolor entry 5. A
		// non-numeric value throws NumberFormatException.
		if(!person02.gett04001().equals("null")&&!person02.gett04001().equals(""))
		{
			holder.manage_02_00_mode_04_name.setText(person02.gett04001());
			holder.manage_02_00_mode_04_name.setTextColor(Color.parseColor(Mycolor.getcolor(Integer.parseInt(person02.gett03004())+3)));
		}
		else 
		{
			holder.manage_02_00_mode_04_name.setText("");
		}
		
		// The listener is set again on every bind, so a recycled row opens the record now at its
		// position. The trimmed gett03000 is sent as MaterialId, which is the only extra that the
		// add button's intent lacks.
		convertView.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent Intent00= new Intent(manage_02_00.this,manage_02_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("MaterialId", person02.gett03000().toString().trim());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				Bundle bundleObject = new Bundle();
				bundleObject.putSerializable("permission", permission);
				Intent00.putExtras(bundleObject);
				startActivityForResult(Intent00,Machine_Teach_ID.Man_02_00);
			}
		});
		
		return convertView;
	
	}
	
	
	/**
	 * Handles the Next button. Only the Man_02_00 tutorial runs steps here; any other teaching id
	 * does nothing.
	 */
	public void Steps_manage()
	{
		if(TeachingModeId==Machine_Teach_ID.Man_02_00)
		{
			Steps_01();
		}
	}
	
	public void Steps_01()
	{
		if(Stepsing==false)
		{
			Stepsing=true;
			
			switch (Steps)
			{
			case 0:
				teachingmode_msg.setText("点击新建按钮");
				// Points the tutorial hand at the add button. Stepsing goes back to false only
				// when the animation handler reports success.
				machine_teach.setViewAnimation(findViewById(R.id.manage_02_00_Add),-1, true, 0, -50, true, new Machine_Teach_Handler()
				{
					@Override
					public void onSuccess(Object content) 
					{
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
		if(Stepsing==false)
		{
			Stepsing=true;
			switch (Steps)
			{
			case 0:
				teachingmode_msg.setText("选择资料");
				// getChildCount counts row views currently laid out, not data rows, so it is 0
				// before the list's first layout even when data has loaded. With no rows, the
				// screen shows a message and closes.
				if(manage_02_00_ListView.getChildCount()==0)
				{
					Toast.makeText(this, "没有资料信息，请先添加资料", Toast.LENGTH_LONG).show();
					finish();
				}
				else 
				{
					machine_teach.setViewAnimation(manage_02_00_ListView.getChildAt(0),1, true, 0, 50, true, new Machine_Teach_Handler()
					{
						@Override
						public void onSuccess(Object content) 
						{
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
