/*
 * Shows one work order and its follow-up list, and lets the user edit, save, delete or change the
 * status of that order. Each server call goes through MySwitch.SetSwitch with an operation code:
 * 4113 loads the record, 4114 loads its follow-ups, 4115 saves, 4117 deletes and 4118 comes from
 * the status button. onCreate reads user, system and permission data from the launching Intent,
 * builds the layout, wires the listeners and loads data only when a record id was passed. String
 * fields use the literal "null" as their unset marker; GetList fills them and the widgets, and
 * Submit reads them back. The Change flag tells the caller on exit whether anything was saved.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_01;
import com.lantaza.cms.myclass.Machine_02;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_01_01 extends ActionBarActivity
{
	/**
	 * Passed in by the caller and forwarded unchanged to every screen this activity opens;
	 * SystemInfo[1] equal to "null" disables the user picker below.
	 */
	String UserInfo[];
	String SystemInfo[];
	/**
	 * Permission set from the Intent; GetList reads entry 1 of its details to decide whether Save,
	 * End and Delete stay shown.
	 */
	Machine_perm permission = null; 
	TextView manage_01_01_01_name;
	EditText manage_01_01_02;
	EditText manage_01_01_03;
	TextView manage_01_01_06;
	TextView manage_01_01_08;
	TextView manage_01_01_11;
	LinearLayout manage_01_01_Add;
	ListView manage_01_01_ListView;
	TextView manage_01_01_NullData;
	FrameLayout manage_01_01_Upgrade;
	TextView manage_01_01_UpgradeCount; 
	LinearLayout manage_01_01_Save;
	LinearLayout manage_01_01_End;
	LinearLayout manage_01_01_Delete;
	TextView manage_01_01_End_txt;
	
	private Myadapter_Interact InteractAdapter;//跟进记录
	/**
	 * Stays null until GetList succeeds, so the Add listener treats null as an order not yet
	 * saved.
	 */
	Machine_01 machine_01 = null;
	/**
	 * Shared with Myadapter_Interact, which reads this field directly; GetInteractList replaces it
	 * with each server reply.
	 */
	List<Machine_02> InteractPerson=new ArrayList<Machine_02>();
	/**
	 * Set to true after any successful save or status call, and sent back to the caller as the
	 * "Change" extra when this screen closes.
	 */
	boolean Change = false; 
	
    /**
     * Two taps on follow-up rows less than this many milliseconds apart copy the row's text.
     */
    private static final long DOUBLE_CLICK = 500;  
    private long lastClickTime=0;
    /**
     * Record id, taken from the "MaterialId" extra and later from the loaded record; "null" means
     * a new, unsaved order.
     */
    String manage_01_01_00 = "null";
    /**
     * Customer id; "null" makes a tap on the customer name open the customer picker instead of the
     * customer's details.
     */
    String manage_01_01_01 = "null";
    String manage_01_01_04 = "null";
    String manage_01_01_05 = "null";
    String manage_01_01_07 = "null";
    String manage_01_01_09 = "null";
    /**
     * Held as a string because GetList parses it with Integer.parseInt to decide whether the
     * upgrade badge shows.
     */
    String manage_01_01_10 = "0";
    String manage_01_01_12 = "null";
    /**
     * Zero-size parameters used to collapse hidden buttons, since INVISIBLE alone would still keep
     * their space in the row.
     */
    LayoutParams params00 = new LayoutParams(0, 0);
    LayoutParams mainparams = new LayoutParams(0,0);
    /**
     * Size used to restore the Delete button after it was collapsed for a new order.
     */
    LayoutParams params01 = new LayoutParams(0, 0);
    //-------------教学模式-----------------//
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    /**
     * Index of the next teaching step; each step's animation callback increments it.
     */
    int Steps = 0;
    /**
     * True while a teaching animation runs, so taps on Next are ignored until the callback clears
     * it.
     */
    boolean Stepsing = false;
    int TeachingModeId = 0;
    Machine_Teach machine_teach;
    //---------------------------------------//
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		// Only the back key is handled; the method returns false for every key, including back.
		if(keyCode==KeyEvent.KEYCODE_BACK) 
		{
			// The result is set only when something changed, so an unchanged screen ends without
			// the "Change" extra.
			if(Change)
			{
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(Machine_Teach_ID.Man_01_01, Intent00);
			}
			finish();
		}
        return false;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState); 	
    	Intent Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = (Machine_perm) Intent00.getSerializableExtra("permission");
        // Defaults to Normal, which gives the plain layout without the teaching overlay.
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
    	if (TeachingModeId != Machine_Teach_ID.Normal)
    	{
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new OnClickListener() 
        	{
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews();
			// In teaching mode the normal screen is inflated inside the overlay's container, so
			// the findViewById calls in initialization still find its views.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_01_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
    	}else {
    		setContentView(R.layout.manage_01_01);
    	}
    	// Must run before the extras below, because it binds manage_01_01_01_name, which is
    	// written next, and manage_01_01_Delete, which may be collapsed.
    	initialization();//控件初始化
    	if(Intent00.getStringExtra("MaterialId")!=null)
        {
        	manage_01_01_00 = Intent00.getStringExtra("MaterialId");
        }
    	if(Intent00.getStringExtra("manage_01_01_01")!=null)
        {
        	manage_01_01_01 = Intent00.getStringExtra("manage_01_01_01");
        }
    	if(Intent00.getStringExtra("manage_01_01_01_name")!=null)
        {
        	manage_01_01_01_name.setText(Intent00.getStringExtra("manage_01_01_01_name"));
        }
    	// Compares with the string "null", not a null reference; without a MaterialId extra the
    	// field keeps that default and the screen opens in new-record mode.
    	if(!manage_01_01_00.equals("null"))/*如果物料Id不为空，则请求数据,否则为新增状态，隐藏删除按钮*/
    	{
    		GetList(); //请求物料信息    
    		GetInteractList();//请求物料的跟进记录
    	}else 
    	{
    		manage_01_01_Delete.setVisibility(View.INVISIBLE);
    		// A new order has nothing to delete, so the button is also collapsed; GetList restores
    		// its size once a record loads.
    		manage_01_01_Delete.setLayoutParams(params00);
    	}
    }
    
	@Override
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data) 
	{  
	    super.onActivityResult(RequestCode, Resultcode, data);
	    if(data!=null)
        {
	    	// Screens are told apart by the result code they return, not by the request code;
	    	// every request here uses Man_01_01.
	    	if(data.getBooleanExtra("Change", false)==true && Resultcode==Machine_Teach_ID.Man_01_02)/*新增或者修改跟进记录可以刷新记录*/
	    	{
	        	GetList();
	    		GetInteractList();
	    	}
	    	if(Resultcode==Machine_Teach_ID.Man_00_00)/*新增或修改客户信息*/
            {
            	// The customer picker returns an array whose element 0 is the id and element 1 is
            	// the display name.
            	String NewRecordArray[] = data.getStringArrayExtra("NewRecordArray");
        		manage_01_01_01  = NewRecordArray[0];
        		manage_01_01_01_name.setText(NewRecordArray[1]);
            }
	    	if(Resultcode==Machine_Teach_ID.Man_User_Select)/*选择用户*/
            {
            	String NewRecordArray[] = data.getStringArrayExtra("NewRecordArray");
            	manage_01_01_07 = NewRecordArray[0];
        		manage_01_01_08.setText(NewRecordArray[1]);
            }
        }
	}
    
    /**
     * Binds every widget and attaches the listeners; any exception here is shown as a toast, and
     * binding stops at the view that failed.
     */
    public void initialization()
    {
    	try 
        {        
    	    params00.height = 0;
	    	params00.width = 0;
	    	params00.weight = 0.0f;
	    	mainparams.gravity = Gravity.CENTER;
	    	mainparams.width = LayoutParams.MATCH_PARENT; // 设置mainLayout的位置，居中
	        mainparams.height = FlieSever.dip2px(this,  41);
	    	params01.gravity = Gravity.CENTER_VERTICAL;
	    	params01.width = FlieSever.dip2px(this, 60);
	    	params01.height = FlieSever.dip2px(this,30);
	        // Together these give the Delete button a 60x30 dp box with a 10 dp right margin when
	        // GetList shows it again.
	        params01.rightMargin = FlieSever.dip2px(this, 10);
	        
    		manage_01_01_01_name = (TextView)findViewById(R.id.manage_01_01_01_name);
    		manage_01_01_02 = (EditText)findViewById(R.id.manage_01_01_02);
    		manage_01_01_03 = (EditText)findViewById(R.id.manage_01_01_03);
    		manage_01_01_06 = (TextView)findViewById(R.id.manage_01_01_06);
    		manage_01_01_08 = (TextView)findViewById(R.id.manage_01_01_08);
    		manage_01_01_11 = (TextView)findViewById(R.id.manage_01_01_11);
    		manage_01_01_Add= (LinearLayout)findViewById(R.id.manage_01_01_Add);
    		manage_01_01_ListView=(ListView)findViewById(R.id.manage_01_01_ListView);
    		manage_01_01_NullData = (TextView)findViewById(R.id.manage_01_01_NullData);
    		manage_01_01_Upgrade = (FrameLayout)findViewById(R.id.manage_01_01_Upgrade);
    		manage_01_01_UpgradeCount = (TextView)findViewById(R.id.manage_01_01_UpgradeCount);
    		manage_01_01_End = (LinearLayout)findViewById(R.id.manage_01_01_End);
    		manage_01_01_End_txt = (TextView)findViewById(R.id.manage_01_01_End_txt);
    		manage_01_01_Save= (LinearLayout)findViewById(R.id.manage_01_01_Save);
    		manage_01_01_Delete= (LinearLayout)findViewById(R.id.manage_01_01_Delete);
    		
    		manage_01_01_01_name.setOnClickListener(new OnClickListener()
    		{
    			@Override
    			public void onClick(View v) 
    			{
    				// With a customer set, the tap opens that customer's details and this screen
    				// then finishes, so it does not wait for that screen's result.
    				if(!manage_01_01_01.equals("null"))
    				{
	    				Intent Intent00 = new Intent(manage_01_01.this, manage_00_01.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("MaterialId", manage_01_01_01);
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission", permission);
						Intent00.putExtras(bundleObject);
						// The customer id is sent under the "MaterialId" key, the same key this
						// screen uses for its own record id.
						startActivityForResult(Intent00, Machine_Teach_ID.Man_01_01);
						finish();
    				}else
    				{
    					Intent Intent00 = new Intent(manage_01_01.this, manage_00_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						// Without a customer, the tap opens the list screen in picker mode; the
						// choice comes back through onActivityResult with result code Man_00_00.
						Intent00.putExtra("CallModule", "选择客户");
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission", permission);
						Intent00.putExtras(bundleObject);
						startActivityForResult(Intent00, Machine_Teach_ID.Man_01_01);
    				}
    			}
    		});
			manage_01_01_Save.setOnClickListener(new OnClickListener()
			{
    			@Override
    			public void onClick(View v) 
    			{
    				Submit();//保存记录
    			}
    		});
    		
    		manage_01_01_Add.setOnClickListener(new OnClickListener()
			{
    			@Override
    			public void onClick(View v) 
    			{
    				// A follow-up belongs to a stored work order, so a new one must be saved first.
    				if(machine_01 == null)
    				{
    					Toast.makeText(manage_01_01.this, "请先保存工单信息", Toast.LENGTH_LONG).show();
    					return;
    				}
    				Intent Intent00 = new Intent(manage_01_01.this, manage_01_02.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					Bundle bundleObject = new Bundle();
					// The whole loaded record is sent as a serializable object under "MaterialId",
					// not just its id string.
					bundleObject.putSerializable("MaterialId", machine_01);/*物料对象*/
					bundleObject.putSerializable("permission", permission);/*系统权限*/
					Intent00.putExtras(bundleObject);
					startActivityForResult(Intent00,Machine_Teach_ID.Man_01_01);//  回调
    			}
    		});
    					
			manage_01_01_Delete.setOnClickListener(new OnClickListener()
			{
    			@Override
    			public void onClick(View v) 
    			{
    				AlertDialog.Builder builder = new AlertDialog.Builder(manage_01_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int which) {
					    	Delete();
					    }
					});
					// A null listener on the negative button just dismisses the dialog.
					builder.setNegativeButton("取消",null);
					builder.create().show();
    			}
    		});
    			
			manage_01_01_End.setOnClickListener(new OnClickListener()
			{
    			@Override
    			public void onClick(View v) 
    			{
    				SetEnd();
    			}
    		});
			
			manage_01_01_08.setOnClickListener(new OnClickListener()
			{
    			@Override
    			public void onClick(View v) 
    			{
    				// The user picker is offered only when SystemInfo[1] is not the string "null";
    				// the picked user comes back with result code Man_User_Select.
    				if(!SystemInfo[1].equals("null"))
    				{
	    				Intent Intent00 = new Intent(manage_01_01.this, manage_user_select.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Intent00.putExtra("CallModule", "选择用户");
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission", permission);
						Intent00.putExtras(bundleObject);
						startActivityForResult(Intent00, Machine_Teach_ID.Man_01_01);
    				}
    			}
    		});
			
    		manage_01_01_08.setOnLongClickListener(new OnLongClickListener()
			{       //长按清空用户ID和用户名称 
    			@Override
    			public boolean onLongClick(View v) 
    			{
    				if(!SystemInfo[1].equals("null"))
    				{
    					manage_01_01_07 = "null";
    					manage_01_01_08.setText("");
    				}
    				// Returning true consumes the long press, so the ordinary click does not also
    				// open the picker.
    				return true;
    			}
    		});
			
    	} catch (Exception e) {
    		Toast.makeText(manage_01_01.this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
    	}
    }
    
    /**
     * Loads the record for manage_01_01_00 with operation 4113 and copies every field into the
     * widgets and the hidden string fields that Submit sends back.
     */
    private void GetList()
    {
    	MySwitch client = new MySwitch();
		client.SetSwitch(this,manage_01_01_00,4113,SystemInfo,UserInfo,permission,new MyHandler()
		{
			@Override
			public void onSuccess(Object content) 
			{
		    	super.onSuccess(content);
		    	try 
		    	{
		    		machine_01  = (Machine_01) content;
		    		// A null reply leaves the screen unchanged but still clears machine_01, so Add
		    		// is refused again.
		    		if(machine_01 !=null)
		    		{
		    			// The id is taken again from the reply, so the id assigned after a first
		    			// save is used from then on.
		    			manage_01_01_00 = machine_01.gett01000();
				    	manage_01_01_01 = machine_01.gett01001();
				    		
				    	// A field whose value is "null" is shown as an empty box; fields with no
				    	// widget keep the raw value, including "null".
				    	manage_01_01_01_name.setText(machine_01.gett00001().toString().equals("null")?"":machine_01.gett00001().toString());
				    	manage_01_01_02.setText((machine_01.gett01002().equals("null")?"":machine_01.gett01002()));
				    	manage_01_01_03.setText(machine_01.gett01003().equals("null")?"":machine_01.gett01003());
				    	manage_01_01_04 = machine_01.gett01004();
				    	manage_01_01_05 = machine_01.gett01005();
				    	manage_01_01_06.setText(machine_01.gett01006().equals("null")?"":machine_01.gett01006());
				    	manage_01_01_07 = machine_01.gett01007();
				    	manage_01_01_08.setText(machine_01.gett01008().equals("null")?"":machine_01.gett01008());
				    	manage_01_01_09 = machine_01.gett01009();
				    	manage_01_01_10 = machine_01.gett01010();
				    	manage_01_01_11.setText(machine_01.gett01011().equals("null")?"":machine_01.gett01011());
				    	manage_01_01_12 = machine_01.gett01012();
				    		
				    	manage_01_01_UpgradeCount.setText(machine_01.gett01010());
				    	// The status text picks the label of the status button; any unknown status
				    	// gets the same label as the first case.
				    	if(machine_01.gett01011().equals("未处理"))
			    		{
				    		manage_01_01_End_txt.setText("处理");
			    		}else if(machine_01.gett01011().equals("正在处理")){
			    			manage_01_01_End_txt.setText("完结");
			    		}else if(machine_01.gett01011().equals("处理完毕")){
			    			manage_01_01_End_txt.setText("撤回");
			    		}else{
			    			manage_01_01_End_txt.setText("处理");
			    		}
				    		
				    	// Shows the badge only for a positive count on an order that is not
				    	// finished: a count of "2" with the in-progress status shows it, and "2"
				    	// with the finished status hides it. A count that isn't numeric makes
				    	// parseInt throw, so the steps below are skipped and the error is shown as
				    	// a toast.
				    	if(Integer.parseInt(machine_01.gett01010())>0 && !machine_01.gett01011().equals("处理完毕"))
				    	{
				    		manage_01_01_Upgrade.setVisibility(View.VISIBLE);
				    	}else{
				    		manage_01_01_Upgrade.setVisibility(View.INVISIBLE);
				    	}
				    		
				    	manage_01_01_End.setVisibility(View.VISIBLE);

		    			// Restores the size collapsed in onCreate, so a record saved for the first
		    			// time gets a usable Delete button.
		    			manage_01_01_Delete.setLayoutParams(params01);
				    	manage_01_01_Delete.setVisibility(View.VISIBLE);
				    	manage_01_01_Delete.setGravity(Gravity.CENTER);
				    	manage_01_01_Delete.setClickable(true);
				    	manage_01_01_Delete.setOrientation(LinearLayout.HORIZONTAL);//水平线性布局
		    				// Permission entry 1 must have both visibility and modify equal to 1,
		    				// or Save and the status button are hidden and collapsed.
		    				if(permission.getPermdetails().get(1).getVisibility() !=1 || permission.getPermdetails().get(1).getModify() !=1)//是否有修改权限
			    			{
			    				manage_01_01_Save.setVisibility(View.INVISIBLE);
			    				manage_01_01_Save.setLayoutParams(params00);
			    				manage_01_01_End.setVisibility(View.INVISIBLE);
			    				manage_01_01_End.setLayoutParams(params00);
			    			}
				    		
				    		// Checked after Delete was shown above, so lacking the delete
				    		// permission hides it again on every reload.
				    		if(permission.getPermdetails().get(1).getVisibility() !=1 || permission.getPermdetails().get(1).getDelete() !=1)
				    		{
				    			manage_01_01_Delete.setVisibility(View.INVISIBLE);
				    			manage_01_01_Delete.setLayoutParams(params00);
				    		}

		    		}
		    	} catch (Exception e) 
		    	{
		    		Toast.makeText(manage_01_01.this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		    	}
		    }

			@Override
			public void onFailure(Object content) 
			{
				super.onFailure(content);
			}        
		});
    }
    
    
    /**
     * Loads the follow-ups with operation 4114 and builds a new adapter over the reply each time,
     * so the list always matches the last reply.
     */
    private void GetInteractList()
    { 
    	manage_01_01_ListView.setVisibility(View.VISIBLE);
    	MySwitch client = new MySwitch();
		client.SetSwitch(this,manage_01_01_00,4114,SystemInfo,UserInfo,permission,new MyHandler()
		{
			@Override
			public void onSuccess(Object content) 
			{
		    	super.onSuccess(content);
		    	InteractPerson = (ArrayList<Machine_02>) content;
		    	// The "no data" label is shown only when the reply is empty; a null reply would
		    	// throw here, since this handler has no catch.
		    	if(InteractPerson.size()>0)
		    	{
		    		manage_01_01_NullData.setVisibility(View.INVISIBLE);
		    	}else{
		    		manage_01_01_NullData.setVisibility(View.VISIBLE);
		    	}
		    	InteractAdapter=new Myadapter_Interact
		    	(
	    			manage_01_01.this,InteractPerson
		    	);
		    	manage_01_01_ListView.setAdapter(InteractAdapter); 
		    }

			@Override
			public void onFailure(Object content) 
			{
				super.onFailure(content);
			}
			 
		});
    }
	
	/**
	 * Adapter over the follow-up rows; the list passed to its constructor is not kept, so getCount
	 * and getItem read the activity's InteractPerson field.
	 */
	private class Myadapter_Interact extends BaseAdapter
    {
        private LayoutInflater inflater;
 
        public Myadapter_Interact(Context context, List<Machine_02> data)
        {
            this.inflater = LayoutInflater.from(context);
        }
 
        @Override
        public int getCount() 
        {
            return InteractPerson.size();
        }
        @Override
        public Object getItem(int position) 
        {
            return InteractPerson.get(position);
        }
 
        @Override
        public long getItemId(int position) 
        {
            // The position doubles as the id, since the rows carry no id of their own in this
            // adapter.
            return position;
        }
 
        @Override
        public View getView(int position, View convertView, ViewGroup parent) 
        {
            // Row building lives in the activity so it can reach lastClickTime and the clipboard.
            return InteractControl
            (
            		inflater,convertView,position,parent
        	);
        }
    }
	
	/**
	 * Caches the three row text views so a recycled row need not look them up again.
	 */
	private class ViewHolder  
	{
       TextView manage_01_01_mode_03;
       TextView manage_01_01_mode_05;
       TextView manage_01_01_mode_06;
    } 
	  
	/**
	 * Fills a row for one follow-up, inflating it and storing a ViewHolder as its tag only when no
	 * recycled view is given.
	 */
	public View InteractControl(LayoutInflater inflater,View convertView,int position,ViewGroup parent)
    {
		final Machine_02 person02 = InteractPerson.get(position);
        if (convertView == null)
        {
        	convertView = inflater.inflate(R.layout.manage_01_01_mode, parent, false);
           	ViewHolder holder = new ViewHolder();
        	holder.manage_01_01_mode_03 = (TextView) convertView.findViewById(R.id.manage_01_01_mode_03); 
            holder.manage_01_01_mode_05 = (TextView) convertView.findViewById(R.id.manage_01_01_mode_05); 
            holder.manage_01_01_mode_06 = (TextView) convertView.findViewById(R.id.manage_01_01_mode_06); 
            convertView.setTag(holder); //asociamos el layout a la clase view holder
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.manage_01_01_mode_03.setText(person02.gett02003()); 
        holder.manage_01_01_mode_05.setText(person02.gett02005()); 
        holder.manage_01_01_mode_06.setText(person02.gett02006()); 
        // The listener is attached again on every bind so it captures this row's record, not the
        // one the recycled view showed before.
        convertView.setOnClickListener(new OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
				 long currentTime = System.currentTimeMillis();  
		         // lastClickTime is shared by all rows. Taps at 1000 ms and 1300 ms are 300 ms
		         // apart, so the text is copied; the time is then reset to 0, so a third tap at
		         // 1600 ms only starts a new pair.
		         if(currentTime - lastClickTime < DOUBLE_CLICK)
		         {
		        	ClipboardManager cm = (ClipboardManager)manage_01_01.this.getSystemService(Context.CLIPBOARD_SERVICE); 
				    // 将文本内容放到系统剪贴板里。
				    cm.setText(person02.gett02003()); 
		        	lastClickTime = 0; 
		         }else{
		        	 lastClickTime = currentTime; 
		         }
			}
        	
        });
        return convertView;
    }
	
	/**
	 * Checks that the subject and content are not empty, then sends every field with operation
	 * 4115 and reloads the record on success.
	 */
	public void Submit()//提交保存
	{
		if(manage_01_01_02.getText().toString().equals(""))
		{
			Toast.makeText(manage_01_01.this, "工单主题不能为空", Toast.LENGTH_LONG).show();
		}else if(manage_01_01_03.getText().toString().equals("")){
			Toast.makeText(manage_01_01.this, "工单内容不能为空", Toast.LENGTH_LONG).show();
		}else{
			// A local object built from the current widgets and hidden fields; the machine_01
			// field changes only when GetList reloads.
			Machine_01 machine_01 = new Machine_01
			(
				manage_01_01_00,
				manage_01_01_01,
				manage_01_01_02.getText().toString(),
				manage_01_01_03.getText().toString(),
				manage_01_01_04,
				manage_01_01_05,
				manage_01_01_06.getText().toString(),
				manage_01_01_07,
				manage_01_01_08.getText().toString(),
				manage_01_01_09,
				manage_01_01_10,
				manage_01_01_11.getText().toString(),
				manage_01_01_12
			);
			
			MySwitch client = new MySwitch();
			client.SetSwitch(this,machine_01,4115,SystemInfo,UserInfo,permission,new MyHandler()
			{
				@Override
				public void onSuccess(Object content) 
				{
			    	super.onSuccess(content);
			    	Change = true;
			    	String Str = (String)content;
			    	// Any reply other than the success text is taken as the new record id, so the
			    	// GetList call below loads the order just created.
			    	if(!Str.equals("成功"))
			    	{
			    		manage_01_01_00 = Str;
			    	}
			    	GetList();
			    }

				@Override
				public void onFailure(Object content) 
				{
					super.onFailure(content);
				}        
			});
		}
	}
	
	/**
	 * Sends operation 4118 for the current record; Change is set for any reply, but the screen
	 * reloads only on the success text.
	 */
	public void SetEnd()//设置完结与撤回
	{
		MySwitch client = new MySwitch();
		client.SetSwitch(this,manage_01_01_00,4118,SystemInfo,UserInfo,permission,new MyHandler()
		{
			@Override
			public void onSuccess(Object content) 
			{
		    	super.onSuccess(content);
		    	Change = true;
		    	String Str = (String)content;
		    	if(Str.equals("成功"))
		    	{
		    		GetList();
		    	}
		    }

			@Override
			public void onFailure(Object content) 
			{
				super.onFailure(content);
			}        
		});
	}
	
	public void Delete()
 	{
		try 
		{
			// A new record, marked by an empty or "null" id, makes the confirmed delete do
			// nothing.
			if(manage_01_01_00.equals("") || manage_01_01_00.equals("null"))
 			{
 				
 			}else{
 				MySwitch client = new MySwitch();
                client.SetSwitch(manage_01_01.this,manage_01_01_00,4117,SystemInfo,UserInfo,permission,new MyHandler()
                { 
                    @Override
                    public void onSuccess(Object content) 
                    {
                        super.onSuccess(content);
                        // On success the caller gets "Change" set to true and this screen closes;
                        // any exception here is silently dropped.
                        Intent Intent00 = new Intent();
                    	Intent00.putExtra("Change", true);
                		setResult(Machine_Teach_ID.Man_01_01, Intent00);
                		finish();
                    }

                    @Override
                    public void onFailure(Object content) {
                    	super.onFailure(content);
                    }
                });
 			}
		} catch (Exception e1) 
		{
			
		}
 	}
	
	/**
	 * The Next button moves through the tutorial only when it was opened with the Man_01_00 id;
	 * any other teaching id makes Next do nothing.
	 */
	public void Steps_manage()
	{
		if (TeachingModeId == Machine_Teach_ID.Man_01_00)
 		{
 			Steps01();
 		}
	}
	
	public void Steps01()
	{
		try 
		{
			// A step starts only when the previous step's animation has called back; if a callback
			// never arrives, Next stays disabled.
			if(!Stepsing)
			{ 
				Stepsing = true;
				switch(Steps)
				{
					case 0:
						teachingmode_msg.setText("选择客户");
						machine_teach.setViewAnimation(findViewById(R.id.manage_01_01_01_name), 1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
					break;
					case 1:
						teachingmode_msg.setText("输入工单主题");
						machine_teach.setViewAnimation(findViewById(R.id.manage_01_01_02), 1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								// The tutorial fills the subject box with sample text so the later
								// Save step has something to submit.
								manage_01_01_02.setText("工单主题");
								Stepsing = false;
								Steps++;
							}
						});
					break;
					case 2:
						teachingmode_msg.setText("输入工单内容");
						machine_teach.setViewAnimation(findViewById(R.id.manage_01_01_03), 1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_01_01_03.setText("工单内容");
								Stepsing = false;
								Steps++;
							}
						});
					break;
					case 3:
						teachingmode_msg.setText("点击保存");
						machine_teach.setViewAnimation(findViewById(R.id.manage_01_01_Save), -1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
					break;
					case 4:
						teachingmode_msg.setText("记录跟进内容");
						machine_teach.setViewAnimation(findViewById(R.id.manage_01_01_Add), -1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								teachingmode_msg.setText("新建完成");
								teachingmode_Next_Txt.setText("完成");
								Stepsing = false;
								Steps++;
							}
						});
					break;
					case 5:
						// The last step ends the tutorial the same way as the back key, but always
						// returns the "Change" extra, even when it is false.
						Intent Intent00 = new Intent();
		    			Intent00.putExtra("Change", Change);
		    			setResult(Machine_Teach_ID.Man_01_01, Intent00);
		    			finish();
					break;
				}
			}
		}catch(Exception e)
		{
			Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

}
