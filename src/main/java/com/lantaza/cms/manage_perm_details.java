/*
 * Edits one permission role: two text fields, a boolean flag and a list of permission entries,
 * each shown as a row of five tri-state switches. onCreate reads the caller's user data, system
 * data, permission data and an optional record id from the Intent, picks a plain or teaching-mode
 * layout, and then initialization wires the views. AddList fills defaults for a new record, and
 * GetList loads the stored record through MySwitch with request code 102417. CreateControl00 draws
 * rows for Myadapter_mainlist and changes the shared PersonPerm in place as switches are tapped.
 * Submit flattens PersonPerm and sends it with code 102418, Delete sends code 102419, and both
 * report back through the "Change" result extra.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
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
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.myclass.Machine_permdetails;
import com.lantaza.cms.service.MySwitch;

import java.util.List;

public class manage_perm_details extends ActionBarActivity {
	
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
 	TextView teachingmode_msg;
	TextView teachingmode_hand;
	/**
	 * Only created when the Intent asks for teaching mode; it stays null in the plain layout.
	 */
	Machine_Teach machine_teach;
	
	//传递值
	Machine_perm permission;
	/**
	 * Becomes true after a successful save, so that onKeyDown tells the caller to refresh.
	 */
	boolean Change=false;
	
	/**
	 * Passed unchanged into every MySwitch call; Submit also reads index 4, so it needs at least
	 * five entries.
	 */
	String[] UserInfo;
	String[] SystemInfo;
	
	/**
	 * Id of the record being edited. The literal string "null" marks a new, unsaved record; Submit
	 * replaces it with the id the server returns, and Delete refuses to run while it is "null" or
	 * empty.
	 */
	String manage_15_01_00="null";
	
	ListView manage_15_01_ListView;
    TextView manage_15_01_NullData;
	
	LinearLayout manage_15_01_Save;
	LinearLayout manage_15_01_Delete;
	
	EditText manage_15_01_01;
	EditText manage_15_01_02;
	String manage_15_01_03="";
	
	LinearLayout manage_15_01_mode_04;
	LinearLayout manage_15_01_mode_04_ico;
	
	/**
	 * Rebuilt every time PersonPerm is replaced, so the ListView always draws the current record.
	 */
	private Myadapter_mainlist mbaseAdapter;
	
	/**
	 * The record on screen. AddList and GetList replace it as a whole, the row switches and the
	 * top-level toggle change it in place, and Submit sends it.
	 */
	Machine_perm PersonPerm;
	
	/**
	 * Zero-size params collapse a button so that it takes no space instead of leaving a blank gap
	 * while invisible.
	 */
	LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
	
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
	
	/**
	 * On Back, the "Change" extra is returned only when a save succeeded; otherwise the activity
	 * finishes without setting a result.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	     if (keyCode == KeyEvent.KEYCODE_BACK)   
	    {
		        if(Change)
		        {
		        	Intent Intent01 = new Intent();
		        	Intent01.putExtra("Change", Change);
		 		  	setResult(Machine_Teach_ID.Man_Perm_Details, Intent01);
		        }
		        finish();   
	     }   
	  	return false;   
	}   
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);		 
		 Intent Intent00=getIntent();
		 UserInfo=Intent00.getStringArrayExtra("UserInfo");
		 SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		 permission=(Machine_perm)Intent00.getSerializableExtra("permission");
		 
		 if(Intent00.getStringExtra("MaterialId")!=null)
		 {
			manage_15_01_00=Intent00.getStringExtra("MaterialId");
		 }
		 
		 TeachingModeId=Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
		 	
		 if(TeachingModeId!=Machine_Teach_ID.Normal)
		{
			setContentView(R.layout.teachingmode);
			teachingmode_main= (FrameLayout) this.findViewById(R.id.teachingmode_main);
			teachingmode_include= (LinearLayout) this.findViewById(R.id.teachingmode_include);
			teachingmode_Next= (LinearLayout) this.findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt= (TextView) this.findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg= (TextView) this.findViewById(R.id.teachingmode_msg);
			teachingmode_hand= (TextView) this.findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				}
 			});		
			
			teachingmode_include.removeAllViews();
			// Inflated with attachToRoot false so that it takes its layout params from the
			// container and is then added once by addView.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_perm_details,teachingmode_include,false));   
			
 			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
 		}
 		else
 		{
 			setContentView(R.layout.manage_perm_details);
 		}
 		
		 initialization();
	}
	
	//初始化所有的元素
	public void initialization() 
	{
		// Any exception raised while binding views or loading data is shown as a toast instead of
		// ending the activity.
		try 
		{	
			//初始化控件
			manage_15_01_ListView = (ListView) findViewById(R.id.manage_15_01_ListView);
			manage_15_01_NullData= (TextView) findViewById(R.id.manage_15_01_NullData);
			manage_15_01_Save =(LinearLayout)findViewById(R.id.manage_15_01_Save);
			manage_15_01_Delete =(LinearLayout)findViewById(R.id.manage_15_01_Delete);
			
			manage_15_01_01 =(EditText)findViewById(R.id.manage_15_01_01);
			manage_15_01_02 =(EditText)findViewById(R.id.manage_15_01_02);
			manage_15_01_mode_04 =(LinearLayout)findViewById(R.id.manage_15_01_mode_04);
			manage_15_01_mode_04_ico=(LinearLayout)findViewById(R.id.manage_15_01_mode_04_ico);
			
			manage_15_01_Save.setOnClickListener(new OnClickListener(){
	 			public void onClick(View v) {
	 				Submit();
	 			}
	 		});
			
			manage_15_01_Delete.setOnClickListener(new OnClickListener(){
	 			public void onClick(View v) {
	 				
	 				AlertDialog.Builder builder = new AlertDialog.Builder(manage_perm_details.this);  
		 			builder.setTitle("提示信息");  
		 			builder.setMessage("确定删除吗？");  
		 			builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
		 			     @Override  
		 			     public void onClick(DialogInterface dialog, int which) {  
		 			    	Delete();
		 			     }  
		 			});  
		 			builder.setNegativeButton("取消", null);  
		 			builder.create().show(); 
	 			}
	 		});
			
			// Flips the record's boolean flag (t19004). The icon mapping matches AddList and
			// GetList: true shows wms_38_00 and false shows wms_38_01.
			manage_15_01_mode_04.setOnClickListener(new OnClickListener(){
	 			public void onClick(View v) {
	 				if(PersonPerm.gett19004())
					{
	 					manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_01);
	 					PersonPerm.sett19004(false);
					}
					else
					{
						manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_00);
						PersonPerm.sett19004(true);
					}
	 			}
	 		});
			
			// A new record gets the defaults at once, and Delete is collapsed, as there is nothing
			// stored to delete. GetList still runs in both cases and replaces PersonPerm if the
			// server returns a record.
			if(manage_15_01_00.equals("null"))
			{
				 AddList();
				manage_15_01_Delete.setVisibility(View.INVISIBLE);
				manage_15_01_Delete.setLayoutParams(params00);
			}
			GetList();
		}
		catch (Exception e) 
		{
			Toast.makeText(this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Builds a default record for a new entry. Its long string has nine groups of five values,
	 * with "[" between values and "]" between groups, which is the same shape Submit writes.
	 */
	private void AddList()
	{
		PersonPerm = new Machine_perm("null","管理员","null","1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1","true","");
		
		manage_15_01_ListView.setVisibility(View.VISIBLE);
		manage_15_01_01.setText(PersonPerm.gett19001());
		manage_15_01_02.setText(PersonPerm.gett19002());
		
		if(PersonPerm.gett19004())
		{
			manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_00);
		}
		else
		{
			manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_01);
		}
		
		// The empty-state label is visible only when the record has no entries.
		if(PersonPerm.getPermdetails().size()>0)
			manage_15_01_NullData.setVisibility(View.INVISIBLE);
		else
			manage_15_01_NullData.setVisibility(View.VISIBLE);
			
		// The adapter ignores the list it is given and reads PersonPerm each time, so it follows
		// whichever record is current.
		mbaseAdapter = new Myadapter_mainlist(this, PersonPerm.getPermdetails());
		manage_15_01_ListView.setAdapter(mbaseAdapter); 
	}
	
	/**
	 * Loads the record for manage_15_01_00. A null result leaves the current state as it is, for
	 * example the defaults from AddList. A non-null result replaces PersonPerm, redraws every
	 * field and then applies the caller's permissions to Save and Delete.
	 */
	private void GetList() 
	{		
		MySwitch client = new MySwitch();
		client.SetSwitch(this, manage_15_01_00, 102417, SystemInfo,UserInfo,permission, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							
							Machine_perm result=(Machine_perm)content;
							
							if(result!=null)
							{
								PersonPerm=result;
								manage_15_01_ListView.setVisibility(View.VISIBLE);
								manage_15_01_01.setText(PersonPerm.gett19001());
								manage_15_01_02.setText(PersonPerm.gett19002());
								
								if(PersonPerm.gett19004())
								{
									manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_00);
								}
								else
								{
									manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_01);
								}
								
								if(PersonPerm.getPermdetails().size()>0)
								     manage_15_01_NullData.setVisibility(View.INVISIBLE);
								else
									 manage_15_01_NullData.setVisibility(View.VISIBLE);
									
								mbaseAdapter = new Myadapter_mainlist(manage_perm_details.this, PersonPerm.getPermdetails());
								manage_15_01_ListView.setAdapter(mbaseAdapter);  
								
								// Entry 8 of the caller's own permission list controls this
								// screen. Save stays only when both its visibility and its modify
								// are 1; for example, visibility 1 with modify 0 collapses Save.
								if(permission.getPermdetails().get(8).getVisibility()!=1||permission.getPermdetails().get(8).getModify()!=1)
								{
									manage_15_01_Save.setVisibility(View.INVISIBLE);
									manage_15_01_Save.setLayoutParams(params00);
								}
								
								// Delete follows the same rule, using visibility and delete from
								// entry 8.
								if(permission.getPermdetails().get(8).getVisibility()!=1||permission.getPermdetails().get(8).getDelete()!=1)
								{
									manage_15_01_Delete.setVisibility(View.INVISIBLE);
									manage_15_01_Delete.setLayoutParams(params00);
								}
							}								
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
						}
		});
	}
	
	/**
	 * Binds one permission entry to a row, reusing convertView and its ViewHolder when one is
	 * supplied. Each of the five switches maps 1 to wms_38_00, 0 to wms_38_01 and any other value
	 * to wms_38_02.
	 */
	public View CreateControl00(final LayoutInflater inflater, View convertView, int position,
			ViewGroup parent) 
	{
		final Machine_permdetails person02=PersonPerm.getPermdetails().get(position);
		final ViewHolder holderRef;
		final ViewHolder holder;
		if(convertView==null)
		{
			 convertView=inflater.inflate(R.layout.manage_perm_details_mode, parent,false);
			 holder=new ViewHolder();
			 
			 holder.manage_15_01_mode_id =(TextView)convertView.findViewById(R.id.manage_15_01_mode_id);
			 holder.manage_15_01_mode_name =(TextView)convertView.findViewById(R.id.manage_15_01_mode_name);
				
			holder.manage_15_01_mode_00 =(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_00);
			holder.manage_15_01_mode_01 =(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_01);
			holder.manage_15_01_mode_02 =(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_02);
            holder.manage_15_01_mode_03 	=(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_03);
            holder.manage_15_01_mode_04 	=(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_04);
            
            holder.manage_15_01_mode_00_ico=(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_00_ico);
            holder.manage_15_01_mode_01_ico=(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_01_ico);
            holder.manage_15_01_mode_02_ico=(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_02_ico);
            holder.manage_15_01_mode_03_ico=(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_03_ico);
            holder.manage_15_01_mode_04_ico=(LinearLayout)convertView.findViewById(R.id.manage_15_01_mode_04_ico);
            convertView.setTag(holder);
		}
		else
		{
			holder= (ViewHolder) convertView.getTag();
		}
		 
		// Shows a 1-based index padded with spaces, so position 0 displays " 1 ".
		holder.manage_15_01_mode_id.setText(" "+(position+1)+" ");
		holder.manage_15_01_mode_name.setText(person02.getUseName());
			
		if(person02.getVisibility()==1)
		{
			holder.manage_15_01_mode_00_ico.setBackgroundResource(R.drawable.wms_38_00);
		}
		else if(person02.getVisibility()==0)
		{
			holder.manage_15_01_mode_00_ico.setBackgroundResource(R.drawable.wms_38_01);
		}
		else
		{
			holder.manage_15_01_mode_00_ico.setBackgroundResource(R.drawable.wms_38_02);
		}
		
		if(person02.getNewAdd()==1)
		{
			holder.manage_15_01_mode_01_ico.setBackgroundResource(R.drawable.wms_38_00);
		}
		else if(person02.getNewAdd()==0)
		{
			holder.manage_15_01_mode_01_ico.setBackgroundResource(R.drawable.wms_38_01);
		}
		else
		{
			holder.manage_15_01_mode_01_ico.setBackgroundResource(R.drawable.wms_38_02);
		}
		
		if(person02.getModify()==1)
		{
			holder.manage_15_01_mode_02_ico.setBackgroundResource(R.drawable.wms_38_00);
		}
		else if(person02.getModify()==0)
		{
			holder.manage_15_01_mode_02_ico.setBackgroundResource(R.drawable.wms_38_01);
		}
		else
		{
			holder.manage_15_01_mode_02_ico.setBackgroundResource(R.drawable.wms_38_02);
		}
		
		if(person02.getDelete()==1)
		{
			holder.manage_15_01_mode_03_ico.setBackgroundResource(R.drawable.wms_38_00);
		}
		else if(person02.getDelete()==0)
		{
			holder.manage_15_01_mode_03_ico.setBackgroundResource(R.drawable.wms_38_01);
		}
		else
		{
			holder.manage_15_01_mode_03_ico.setBackgroundResource(R.drawable.wms_38_02);
		}
		
		if(person02.getExamine()==1)
		{
			holder.manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_00);
		}
		else if(person02.getExamine()==0)
		{
			holder.manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_01);
		}
		else
		{
			holder.manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_02);
		}
		
		holderRef=holder;
		// Listeners are set again on every bind and capture this call's person02, so a recycled
		// row changes the entry at its current position, not the entry it was first built for.
		holder.manage_15_01_mode_00.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) 
			{
					
					// A tap toggles only between 1 and 0. Any other value, such as -1, stays
					// unchanged and just redraws the third icon; the four listeners below follow
					// the same rule.
					if(person02.getVisibility()==1)
					{
						person02.setVisibility(0);
						holderRef.manage_15_01_mode_00_ico.setBackgroundResource(R.drawable.wms_38_01);
					}
					else if(person02.getVisibility()==0)
					{
						person02.setVisibility(1);
						holderRef.manage_15_01_mode_00_ico.setBackgroundResource(R.drawable.wms_38_00);
					}
					else
					{
						holderRef.manage_15_01_mode_00_ico.setBackgroundResource(R.drawable.wms_38_02);
					}
			}
		});			
		
		holder.manage_15_01_mode_01.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) 
			{
					
					if(person02.getNewAdd()==1)
					{
						person02.setNewAdd(0);
						holderRef.manage_15_01_mode_01_ico.setBackgroundResource(R.drawable.wms_38_01);
					}
					else if(person02.getNewAdd()==0)
					{
						person02.setNewAdd(1);
						holderRef.manage_15_01_mode_01_ico.setBackgroundResource(R.drawable.wms_38_00);
					}
					else
					{
						holderRef.manage_15_01_mode_01_ico.setBackgroundResource(R.drawable.wms_38_02);
					}
			}
		});	
		
		holder.manage_15_01_mode_02.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) 
			{
					
					if(person02.getModify()==1)
					{
						person02.setModify(0);
						holderRef.manage_15_01_mode_02_ico.setBackgroundResource(R.drawable.wms_38_01);
					}
					else if(person02.getModify()==0)
					{
						person02.setModify(1);
						holderRef.manage_15_01_mode_02_ico.setBackgroundResource(R.drawable.wms_38_00);
					}
					else
					{
						holderRef.manage_15_01_mode_02_ico.setBackgroundResource(R.drawable.wms_38_02);
					}
			}
		});		
		
		holder.manage_15_01_mode_03.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) 
			{
					
					if(person02.getDelete()==1)
					{
						person02.setDelete(0);
						holderRef.manage_15_01_mode_03_ico.setBackgroundResource(R.drawable.wms_38_01);
					}
					else if(person02.getDelete()==0)
					{
						person02.setDelete(1);
						holderRef.manage_15_01_mode_03_ico.setBackgroundResource(R.drawable.wms_38_00);
					}
					else
					{
						holderRef.manage_15_01_mode_03_ico.setBackgroundResource(R.drawable.wms_38_02);
					}
			}
		});		
		
		holder.manage_15_01_mode_04.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) 
			{
					
					if(person02.getExamine()==1)
					{
						person02.setExamine(0);
						holderRef.manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_01);
					}
					else if(person02.getExamine()==0)
					{
						person02.setExamine(1);
						holderRef.manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_00);
					}
					else
					{
						holderRef.manage_15_01_mode_04_ico.setBackgroundResource(R.drawable.wms_38_02);
					}
			}
		});		
		return convertView;
	}
	
	/**
	 * Copies the screen fields into PersonPerm, flattens every entry into one string and sends it.
	 * On success the record is reloaded from the server.
	 */
	public void Submit()
	{
		try
		{
			PersonPerm.sett19000(manage_15_01_00);
			PersonPerm.sett19001(manage_15_01_01.getText().toString());
			PersonPerm.sett19002(manage_15_01_02.getText().toString());
			// Cleared first so that the loop's empty check starts a new string; without this the
			// previous string would be kept as a prefix.
			PersonPerm.sett19003("");
			PersonPerm.sett19004(PersonPerm.gett19004());
			// Index 4 of UserInfo is stored with the record; a shorter array throws and ends up in
			// the toast below.
			PersonPerm.sett19005(UserInfo[4]);
			for(Machine_permdetails de: PersonPerm.getPermdetails())
			{
				// Joins one entry's five values with "[". Entries are then joined with "]", so
				// (1,0,1,1,-1) followed by (0,0,0,0,0) gives "1[0[1[1[-1]0[0[0[0[0".
				String str00=de.getVisibility()+"["+de.getNewAdd()+"["+de.getModify()+"["+de.getDelete()+"["+de.getExamine();
				
				if(PersonPerm.gett19003().equals(""))
				{
					PersonPerm.sett19003(str00);
				}
				else
				{
					PersonPerm.sett19003(PersonPerm.gett19003()+"]"+str00);
				}
			}
			
			MySwitch client = new MySwitch();
			client.SetSwitch(this,PersonPerm,102418,SystemInfo,UserInfo,permission,new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					
					String Str=(String)content;
					
					// Any reply other than "成功" is taken as the id of a newly created record, so
					// the following GetList and any later Delete target it.
					if(!Str.equals("成功"))
					{
						manage_15_01_00=Str;
					}
					
					Change=true;
					// Reloads from the server so that the screen shows the stored state and the
					// permission checks run again.
					GetList();
				}
				@Override
				public void onFailure(Object content)
				{
					super.onFailure(content);
				}
			});
		}
		catch (Exception e) 
		{
			// The toast names the location by the screen's result code, followed by the exception
			// message.
			Toast.makeText(this, "位置:"+Machine_Teach_ID.Man_Perm_Details+" 异常原因:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	public void Delete()
	{
		// A record that was never saved has no server id, so there is nothing to delete.
		if(manage_15_01_00.equals("")||manage_15_01_00.equals("null"))
		{
			return;
		}
		
		MySwitch client = new MySwitch();
		client.SetSwitch(this, manage_15_01_00, 102419, SystemInfo, UserInfo,permission,new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							
							// Only a confirmed delete sets the "Change" result and closes the
							// screen; a failure leaves the screen open.
							Intent Intent00 = new Intent();
							Intent00.putExtra("Change", true);
							setResult(Machine_Teach_ID.Man_Perm_Details, Intent00);
							
							finish();
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
						}
		});
	}
	
	/**
	 * Holds a row's views so that a recycled row skips the findViewById lookups; it is stored as
	 * the row's tag.
	 */
	private class ViewHolder {
		   TextView manage_15_01_mode_id;
		   TextView manage_15_01_mode_name;
		   
		   LinearLayout manage_15_01_mode_00;
		   LinearLayout manage_15_01_mode_01;
		   LinearLayout manage_15_01_mode_02;
		   LinearLayout manage_15_01_mode_03;
		   LinearLayout manage_15_01_mode_04;
		   
		   LinearLayout manage_15_01_mode_00_ico;
		   LinearLayout manage_15_01_mode_01_ico;
		   LinearLayout manage_15_01_mode_02_ico;
		   LinearLayout manage_15_01_mode_03_ico;
		   LinearLayout manage_15_01_mode_04_ico;
	}
	
	/**
	 * Serves the entries of the current PersonPerm to the ListView and delegates row drawing to
	 * CreateControl00.
	 */
	private class Myadapter_mainlist extends BaseAdapter {
		private LayoutInflater inflater;
		public Myadapter_mainlist(Context context, List<Machine_permdetails> data) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Read at draw time, so PersonPerm has to be set before the ListView asks for rows.
			return PersonPerm.getPermdetails().size();
		}

		@Override
		public Object getItem(int position) {
			return PersonPerm.getPermdetails().get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply the position, since the entries carry no separate key here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = CreateControl00(inflater, convertView, position, parent);
			return v;
		}
	}
}
