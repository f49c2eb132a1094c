/*
 * Edits the name of one Machine_11 record passed in the launching intent, or deletes that record.
 * Save writes the edit box text into the record with sett11003 and sends the whole object as
 * request 8214. Delete asks for confirmation, then sends gett11000 as request 8215. When either
 * request succeeds, the screen returns an intent with Change set to true and finishes, so the
 * caller can reload.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_11;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

public class manage_02_02 extends ActionBarActivity
{
	EditText manage_02_02_03;
	Machine_11 machine_11 = null;
	LinearLayout manage_02_02_Save;
	LinearLayout manage_02_02_Delete;
	String[] SystemInfo;
	String[] UserInfo;
	/**
	 * Returned to the caller under "Change". The back key sends a result only when this is true.
	 */
	boolean Change = false;
	Machine_perm permission;

	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	Machine_Teach machine_teach;

	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// With Change set, a result intent goes back before finish. Otherwise no setResult is
		// made, so the caller receives null data.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			if (Change == true) 
			{
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(Machine_Teach_ID.Man_02_02, Intent00);
			}

			finish();
		}

		return false;
	}

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = (Machine_perm) Intent00.getSerializableExtra("permission");

		TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);

		// Uses the same overlay layout as the other teaching-mode screens. Here the Next button's
		// listener does nothing.
		if (TeachingModeId != Machine_Teach_ID.Normal) 
		{
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
				}
			});

			teachingmode_include.removeAllViews();
			teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_02_02, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);

		} 
		else 
		{
			setContentView(R.layout.manage_02_02);
		}
		// This must run before the machine_11 block below, because it binds the edit box that
		// block fills.
		initialization();

		// The edit box starts with gett11003 of the passed record. Save and delete both act on
		// this same object.
		if (Intent00.getSerializableExtra("machine_11") != null) 
		{
			machine_11 = (Machine_11) Intent00.getSerializableExtra("machine_11");
			manage_02_02_03.setText(machine_11.gett11003());
		}
	}

	public void initialization() 
	{
		try 
		{
			manage_02_02_03 = (EditText) findViewById(R.id.manage_02_02_03);
			manage_02_02_Save = (LinearLayout) findViewById(R.id.manage_02_02_Save);
			manage_02_02_Delete = (LinearLayout) findViewById(R.id.manage_02_02_Delete);

			manage_02_02_Save.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					SubmitFile();
				}
			});

			manage_02_02_Delete.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v) 
				{
					// Only the positive button sends the delete request. The negative button has
					// no listener, so it just dismisses the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_02_02.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除文件吗？");

					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() 
					{
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							DeleteFile(machine_11.gett11000());
						}
					});

					builder.setNegativeButton("取消", null);

					builder.create().show();

				}
			}); 
		} 
		catch (Exception ex) 
		{
			Toast.makeText(this, "异常:" + ex.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	public void SubmitFile() 
	{
		// An empty name is refused with a toast and nothing is sent.
		if (manage_02_02_03.getText().toString().equals("")) 
		{
			Toast.makeText(this, "请输入附件名称", Toast.LENGTH_LONG).show();
		} 
		else 
		{
			machine_11.sett11003(manage_02_02_03.getText().toString());

			MySwitch client = new MySwitch();
			client.SetSwitch(this, machine_11, 8214, SystemInfo, UserInfo, permission, new MyHandler() 
			{
				@Override
				public void onSuccess(Object content) 
				{
					super.onSuccess(content);

					Intent Intent00 = new Intent();
					Intent00.putExtra("Change", true);
					setResult(Machine_Teach_ID.Man_02_02, Intent00);
					finish();
				}

				// On failure only the base handler runs, and the screen stays open with the edited
				// text, so the user can retry.
				@Override
				public void onFailure(Object content) 
				{
					super.onFailure(content);

				}
			});
		}
	}

	/**
	 * Success and failure are handled the same way as in SubmitFile: success returns Change set to
	 * true and closes the screen, while failure leaves it open.
	 */
	private void DeleteFile(String FileId) 
	{
		MySwitch client = new MySwitch();
		client.SetSwitch(this, FileId, 8215, SystemInfo, UserInfo, permission, new MyHandler() 
		{
			@Override
			public void onSuccess(Object content) 
			{
				super.onSuccess(content);

				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", true);
				setResult(Machine_Teach_ID.Man_02_02, Intent00);
				finish();
			}

			@Override
			public void onFailure(Object content) 
			{
				super.onFailure(content);
			}
		});
	}
}
