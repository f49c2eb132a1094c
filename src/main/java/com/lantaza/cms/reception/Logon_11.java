/*
 * Shows a membership upgrade screen. It binds the views, reads the user and system string arrays
 * from the launching intent, and asks the server for up to three price tiers to fill the vip0,
 * vip1 and vip2 cards. Tapping a card toggles its selection marker and records the tier in type.
 * The submit button checks that a tier is chosen and that a contact field is filled, then posts a
 * URL-encoded request message. Both requests go to SystemInfo[0] with "dsms" appended, so the
 * intent must supply SystemInfo.
 */
package com.lantaza.cms.reception;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.R;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.MyHandler;

public class Logon_11 extends ActionBarActivity implements View.OnClickListener{
	/**
	 * Taken from the intent extra "UserInfo". The submit message uses indices 0, 2 and 3, labelled
	 * as account, name and email.
	 */
	String[] UserInfo;
	/**
	 * Taken from the intent extra "SystemInfo". Index 0 is the prefix that "dsms" is appended to
	 * for both server requests.
	 */
	String[] SystemInfo;
	
	/**
	 * Each tier card has a main frame and an "ed" layout. The frame is the click target. The "ed"
	 * layout is the selection marker whose visibility SetPriceList checks. The "pro" layout is
	 * shown only when the tier's price differs from its original price.
	 */
	LinearLayout logon_11_vip_main;
	FrameLayout logon_11_vip0_main;
	LinearLayout logon_11_vip0_ed;
	LinearLayout logon_11_vip0_pro;
	TextView logon_11_vip0_00;//标题
	TextView logon_11_vip0_01;//金额
	TextView logon_11_vip0_02;//原价
	TextView logon_11_vip0_03;//说明
	
	FrameLayout logon_11_vip1_main;
	LinearLayout logon_11_vip1_ed;
	LinearLayout logon_11_vip1_pro;
	TextView logon_11_vip1_00;//标题
	TextView logon_11_vip1_01;//金额
	TextView logon_11_vip1_02;//原价
	TextView logon_11_vip1_03;//说明
	
	FrameLayout logon_11_vip2_main;
	LinearLayout logon_11_vip2_ed;
	LinearLayout logon_11_vip2_pro;
	TextView logon_11_vip2_00;//标题
	TextView logon_11_vip2_01;//金额
	TextView logon_11_vip2_02;//原价
	TextView logon_11_vip2_03;//说明
	
	/**
	 * Each contact field pairs with an "_s" view. SetPriceList makes the "_s" views for fields 01
	 * to 03 visible when all three fields are empty.
	 */
	LinearLayout logon_11_ContactInfo_main;
	TextView logon_11_ContactInfo_00;
	TextView logon_11_ContactInfo_00_s;
	TextView logon_11_ContactInfo_01;
	TextView logon_11_ContactInfo_01_s;
	TextView logon_11_ContactInfo_02;
	TextView logon_11_ContactInfo_02_s;
	TextView logon_11_ContactInfo_03;
	TextView logon_11_ContactInfo_03_s;
	
	TextView logon_11_ContactInfo_developer_wechat;//开发者微信
	
	Button logon_11_vip_submit;
	
	boolean isPeriod = true;
	/**
	 * Holds "vip0", "vip1" or "vip2" for the last tier selected. Deselecting a card does not clear
	 * it. Submission is therefore gated on marker visibility, not on this value.
	 */
	String type = "";
	
	/**
	 * A 0x0 layout assigned to a tier card collapses it. Tiers that are missing from the price
	 * reply, or malformed in it, then take no space.
	 */
	LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams(0, 0);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.logon_11);
			
			Intent Intent00 = getIntent();
			UserInfo = Intent00.getStringArrayExtra("UserInfo");
			SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
			
			zeroparams.leftMargin = 0;

			logon_11_vip_main= (LinearLayout) findViewById(R.id.logon_11_vip_main);

			logon_11_vip0_main = (FrameLayout) findViewById(R.id.logon_11_vip0_main);
			logon_11_vip0_ed = (LinearLayout) findViewById(R.id.logon_11_vip0_ed);
			logon_11_vip0_pro = (LinearLayout) findViewById(R.id.logon_11_vip0_pro);
			logon_11_vip0_00 = (TextView) findViewById(R.id.logon_11_vip0_00);
			logon_11_vip0_01 = (TextView) findViewById(R.id.logon_11_vip0_01);

			logon_11_vip0_02 = (TextView) findViewById(R.id.logon_11_vip0_02);
			// Paint.setFlags replaces the paint's existing flags instead of adding to them, so
			// only strike-through stays set on the original-price text.
			logon_11_vip0_02.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			
			logon_11_vip0_03 = (TextView) findViewById(R.id.logon_11_vip0_03);

			logon_11_vip1_main = (FrameLayout) findViewById(R.id.logon_11_vip1_main);
			logon_11_vip1_ed = (LinearLayout) findViewById(R.id.logon_11_vip1_ed);
			logon_11_vip1_pro = (LinearLayout) findViewById(R.id.logon_11_vip1_pro);
			logon_11_vip1_00 = (TextView) findViewById(R.id.logon_11_vip1_00);
			logon_11_vip1_01 = (TextView) findViewById(R.id.logon_11_vip1_01);
			
			logon_11_vip1_02 = (TextView) findViewById(R.id.logon_11_vip1_02);
			logon_11_vip1_02.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			
			logon_11_vip1_03 = (TextView) findViewById(R.id.logon_11_vip1_03);


			logon_11_vip2_main = (FrameLayout) findViewById(R.id.logon_11_vip2_main);
			logon_11_vip2_ed = (LinearLayout) findViewById(R.id.logon_11_vip2_ed);
			logon_11_vip2_pro = (LinearLayout) findViewById(R.id.logon_11_vip2_pro);
			logon_11_vip2_00 = (TextView) findViewById(R.id.logon_11_vip2_00);
			logon_11_vip2_01 = (TextView) findViewById(R.id.logon_11_vip2_01);
			
			logon_11_vip2_02 = (TextView) findViewById(R.id.logon_11_vip2_02);
			logon_11_vip2_02.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			
			logon_11_vip2_03 = (TextView) findViewById(R.id.logon_11_vip2_03);
			
			logon_11_ContactInfo_main= (LinearLayout) findViewById(R.id.logon_11_ContactInfo_main);
			logon_11_ContactInfo_00 = (TextView) findViewById(R.id.logon_11_ContactInfo_00);
			logon_11_ContactInfo_00_s = (TextView) findViewById(R.id.logon_11_ContactInfo_00_s);
			logon_11_ContactInfo_01 = (TextView) findViewById(R.id.logon_11_ContactInfo_01);
			logon_11_ContactInfo_01_s = (TextView) findViewById(R.id.logon_11_ContactInfo_01_s);
			logon_11_ContactInfo_02 = (TextView) findViewById(R.id.logon_11_ContactInfo_02);
			logon_11_ContactInfo_02_s = (TextView) findViewById(R.id.logon_11_ContactInfo_02_s);
			logon_11_ContactInfo_03 = (TextView) findViewById(R.id.logon_11_ContactInfo_03);
			logon_11_ContactInfo_03_s = (TextView) findViewById(R.id.logon_11_ContactInfo_03_s);
			
			logon_11_vip_submit  = (Button) findViewById(R.id.logon_11_vip_submit);

			logon_11_ContactInfo_developer_wechat = (TextView) findViewById(R.id.logon_11_ContactInfo_developer_wechat);//开发者微信

			// Submitting goes through SetPriceList, which does the checks and the send.
			logon_11_vip_submit.setOnClickListener(new Button.OnClickListener() { 
				@Override  
				public void onClick(View v) { 
					SetPriceList();
				} 
			});

			logon_11_ContactInfo_developer_wechat.setOnClickListener(new Button.OnClickListener() { 
				@SuppressWarnings("deprecation")
				@Override  
				public void onClick(View v) { 
					try{
						// Uses the deprecated android.text clipboard API, looked up by the literal
						// service name "clipboard".
						ClipboardManager	m = (ClipboardManager)getSystemService("clipboard");
						m.setText("example_dev_id");

						AlertDialog.Builder builder=new AlertDialog.Builder(Logon_11.this);   
						builder.setTitle("提示信息");    
						builder.setMessage("已复制开发者微信号,请到微信添加");   
						builder.setNegativeButton("取消", null);   
						// Only the positive button tries to open the chat app. The negative button
						// just closes the dialog.
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
							public void onClick(DialogInterface dialog, 
									int which) {  
								try{
									// This is an explicit intent for the chat app's launcher
									// activity, given by package and class. NEW_TASK starts it in
									// its own task. If the app is not installed, startActivity
									// throws and the catch shows the not-installed toast.
									Intent intent = new Intent(Intent.ACTION_MAIN);
									ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
									intent.addCategory(Intent.CATEGORY_LAUNCHER);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.setComponent(cmp);
									startActivity(intent);  
								}
								catch(Exception e){
									Toast.makeText(Logon_11.this,"本机未安装微信",Toast.LENGTH_LONG).show();
								}
							} 
						});   
						builder.create().show();    
						
					}
					catch(Exception e){
						Toast.makeText(Logon_11.this,"本机未安装微信",Toast.LENGTH_LONG).show();
					}

				} 
			});
			
			// The three cards share this activity's onClick, which switches on the view id.
			findViewById(R.id.logon_11_vip0_main).setOnClickListener(this);
			findViewById(R.id.logon_11_vip1_main).setOnClickListener(this);
			findViewById(R.id.logon_11_vip2_main).setOnClickListener(this);

			// Runs last so every field is bound before the asynchronous reply fills the cards.
			GetPriceList();
			
		}
		catch(Exception  e){
		}
	}
	
	@Override
	public void onClick(View v) {
		// Each card toggles its own marker. If the marker is hidden, it is shown, the other two
		// are hidden, and type is set. If it is shown, only it is hidden. Example: with vip0
		// selected, tapping vip1 hides vip0, shows vip1 and sets type to "vip1". Tapping vip1
		// again hides it and leaves type at "vip1".
		switch (v.getId()){
			case R.id.logon_11_vip0_main:
				if(logon_11_vip0_ed.getVisibility() == LinearLayout.INVISIBLE){
					type = "vip0";
					logon_11_vip0_ed.setVisibility(LinearLayout.VISIBLE);
					logon_11_vip1_ed.setVisibility(LinearLayout.INVISIBLE);
					logon_11_vip2_ed.setVisibility(LinearLayout.INVISIBLE);
				}
				else{
					logon_11_vip0_ed.setVisibility(LinearLayout.INVISIBLE);
				}
			break;
			case R.id.logon_11_vip1_main:
				if(logon_11_vip1_ed.getVisibility() == LinearLayout.INVISIBLE){
					type = "vip1";
					logon_11_vip0_ed.setVisibility(LinearLayout.INVISIBLE);
					logon_11_vip1_ed.setVisibility(LinearLayout.VISIBLE);
					logon_11_vip2_ed.setVisibility(LinearLayout.INVISIBLE);
				}
				else{
					logon_11_vip1_ed.setVisibility(LinearLayout.INVISIBLE);
				}	
			break;
			case R.id.logon_11_vip2_main:
				if(logon_11_vip2_ed.getVisibility() == LinearLayout.INVISIBLE){
					type = "vip2";
					logon_11_vip0_ed.setVisibility(LinearLayout.INVISIBLE);
					logon_11_vip1_ed.setVisibility(LinearLayout.INVISIBLE);
					logon_11_vip2_ed.setVisibility(LinearLayout.VISIBLE);
				}
				else{
					logon_11_vip2_ed.setVisibility(LinearLayout.INVISIBLE);
				}
			break;
		}
	}
	
	
	/**
	 * Requests DataType=Getversion with a fixed VersionNumber. The reply is split on "|" into
	 * tiers, and each tier is split on "_" into exactly four fields: title, amount, original price
	 * and description. Example: "A_10_20_x|B_30_30_y" gives two tiers. vip0 shows its "pro" marker
	 * because 10 differs from 20, vip1 does not, and vip2 is collapsed.
	 */
	private void GetPriceList() {
		Asynhttpclient client=new Asynhttpclient();

		StringBuilder str=new StringBuilder();
		str.append("DataType=").append("Getversion");
		str.append("&VersionNumber=").append("cms2022001");
		
		client.GetInfo(SystemInfo[0]+"dsms",str, new MyHandler(){
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String[] array00 = ((String)content).split("\\|"); // 分割字符串
				
				// All three cards are made visible first. The branches below then collapse the
				// ones the reply does not fill. With more than three tiers no branch matches, so
				// all cards stay as the layout defines them.
				logon_11_vip0_main.setVisibility(FrameLayout.VISIBLE);
				logon_11_vip1_main.setVisibility(FrameLayout.VISIBLE);
				logon_11_vip2_main.setVisibility(FrameLayout.VISIBLE);

				//长度为1只设置了VIP0
				if(array00.length==1){
					String[] array01 = array00[0].split("\\_"); // 分割字符串
					if(array01.length == 4){
						logon_11_vip0_00.setText(array01[0]);
						logon_11_vip0_01.setText(array01[1]);
						logon_11_vip0_02.setText(array01[2]);
						logon_11_vip0_03.setText(array01[3]);
						
						// A field whose text is the literal "null" is made INVISIBLE rather than
						// GONE, so it still takes its space in the card.
						if(array01[0].equals("null"))logon_11_vip0_00.setVisibility(LinearLayout.INVISIBLE);
						if(array01[1].equals("null"))logon_11_vip0_01.setVisibility(LinearLayout.INVISIBLE);
						if(array01[2].equals("null"))logon_11_vip0_02.setVisibility(LinearLayout.INVISIBLE);
						if(array01[3].equals("null"))logon_11_vip0_03.setVisibility(LinearLayout.INVISIBLE);
						
						// Amount and original price are compared as strings. "10" and "10.0"
						// therefore count as different and show the "pro" marker.
						if(!array01[1].equals(array01[2])){
							logon_11_vip0_pro.setVisibility(LinearLayout.VISIBLE);
						}

						logon_11_vip0_ed.setVisibility(LinearLayout.VISIBLE);
						type = "vip0";
					}
					else{
						// Any tier without exactly four fields is collapsed. String.split drops
						// trailing empty strings, so "A_10_20_" yields three parts and is
						// collapsed as well.
						logon_11_vip0_main.setLayoutParams(zeroparams);
					}					
					// In the one-tier case the vip1 and vip2 cards are always collapsed, whatever
					// vip0's result was.
					logon_11_vip1_main.setLayoutParams(zeroparams);
					logon_11_vip2_main.setLayoutParams(zeroparams);
				}
				//长度为2只设置了VIP0,VIP1
				else if(array00.length==2){
					String[] array01 = array00[0].split("\\_"); // 分割字符串
					if(array01.length == 4){
						logon_11_vip0_00.setText(array01[0]);
						logon_11_vip0_01.setText(array01[1]);
						logon_11_vip0_02.setText(array01[2]);
						logon_11_vip0_03.setText(array01[3]);
						
						if(array01[0].equals("null"))logon_11_vip0_00.setVisibility(LinearLayout.INVISIBLE);
						if(array01[1].equals("null"))logon_11_vip0_01.setVisibility(LinearLayout.INVISIBLE);
						if(array01[2].equals("null"))logon_11_vip0_02.setVisibility(LinearLayout.INVISIBLE);
						if(array01[3].equals("null"))logon_11_vip0_03.setVisibility(LinearLayout.INVISIBLE);
						
						if(!array01[1].equals(array01[2])){
							logon_11_vip0_pro.setVisibility(LinearLayout.VISIBLE);
						}
					}
					else{
						logon_11_vip0_main.setLayoutParams(zeroparams);
					}
					
					String[] array02 = array00[1].split("\\_"); // 分割字符串
					if(array02.length == 4){
						logon_11_vip1_00.setText(array02[0]);
						logon_11_vip1_01.setText(array02[1]);
						logon_11_vip1_02.setText(array02[2]);
						logon_11_vip1_03.setText(array02[3]);
						
						if(array02[0].equals("null"))logon_11_vip1_00.setVisibility(LinearLayout.INVISIBLE);
						if(array02[1].equals("null"))logon_11_vip1_01.setVisibility(LinearLayout.INVISIBLE);
						if(array02[2].equals("null"))logon_11_vip1_02.setVisibility(LinearLayout.INVISIBLE);
						if(array02[3].equals("null"))logon_11_vip1_03.setVisibility(LinearLayout.INVISIBLE);
						
						if(!array02[1].equals(array02[2])){
							logon_11_vip1_pro.setVisibility(LinearLayout.VISIBLE);
						}
					}
					else{
						logon_11_vip1_main.setLayoutParams(zeroparams);
					}
					
					// The two-tier reply has no third entry, so vip2 is collapsed.
					logon_11_vip2_main.setLayoutParams(zeroparams);
				}
				
				//长度为3就是都设置了VIP0,VIP1,VIP2
				else if(array00.length==3){
					String[] array01 = array00[0].split("\\_"); // 分割字符串
					if(array01.length == 4){
						logon_11_vip0_00.setText(array01[0]);
						logon_11_vip0_01.setText(array01[1]);
						logon_11_vip0_02.setText(array01[2]);
						logon_11_vip0_03.setText(array01[3]);
						
						if(array01[0].equals("null"))logon_11_vip0_00.setVisibility(LinearLayout.INVISIBLE);
						if(array01[1].equals("null"))logon_11_vip0_01.setVisibility(LinearLayout.INVISIBLE);
						if(array01[2].equals("null"))logon_11_vip0_02.setVisibility(LinearLayout.INVISIBLE);
						if(array01[3].equals("null"))logon_11_vip0_03.setVisibility(LinearLayout.INVISIBLE);
						
						if(!array01[1].equals(array01[2])){
							logon_11_vip0_pro.setVisibility(LinearLayout.VISIBLE);
						}
					}
					else{
						logon_11_vip0_main.setLayoutParams(zeroparams);
					}
					
					String[] array02 = array00[1].split("\\_"); // 分割字符串
					if(array02.length == 4){
						logon_11_vip1_00.setText(array02[0]);
						logon_11_vip1_01.setText(array02[1]);
						logon_11_vip1_02.setText(array02[2]);
						logon_11_vip1_03.setText(array02[3]);
						
						if(array02[0].equals("null"))logon_11_vip1_00.setVisibility(LinearLayout.INVISIBLE);
						if(array02[1].equals("null"))logon_11_vip1_01.setVisibility(LinearLayout.INVISIBLE);
						if(array02[2].equals("null"))logon_11_vip1_02.setVisibility(LinearLayout.INVISIBLE);
						if(array02[3].equals("null"))logon_11_vip1_03.setVisibility(LinearLayout.INVISIBLE);
						
						if(!array02[1].equals(array02[2])){
							logon_11_vip1_pro.setVisibility(LinearLayout.VISIBLE);
						}
					}
					else{
						logon_11_vip1_main.setLayoutParams(zeroparams);
					}
					
					String[] array03 = array00[2].split("\\_"); // 分割字符串
					if(array03.length == 4){
						logon_11_vip2_00.setText(array03[0]);
						logon_11_vip2_01.setText(array03[1]);
						logon_11_vip2_02.setText(array03[2]);
						logon_11_vip2_03.setText(array03[3]);
						
						if(array03[0].equals("null"))logon_11_vip2_00.setVisibility(LinearLayout.INVISIBLE);
						if(array03[1].equals("null"))logon_11_vip2_01.setVisibility(LinearLayout.INVISIBLE);
						if(array03[2].equals("null"))logon_11_vip2_02.setVisibility(LinearLayout.INVISIBLE);
						if(array03[3].equals("null"))logon_11_vip2_03.setVisibility(LinearLayout.INVISIBLE);
						
						if(!array03[1].equals(array03[2])){
							logon_11_vip2_pro.setVisibility(LinearLayout.VISIBLE);
						}
					}
					else{
						logon_11_vip2_main.setLayoutParams(zeroparams);
					}
				}
			};
			
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// On failure the cards keep the state set in onCreate and the layout.
				FlieSever.MessageTxt(Logon_11.this, "请求失败", "系统提示");
			};
		});
	}
	
	
	/**
	 * Sends the upgrade request. It first requires a visible tier marker, then at least one of
	 * contact fields 01 to 03 to be non-empty. The name field 00 is optional. The chosen tier is
	 * sent by joining its four displayed texts with "_", the same shape the price reply used.
	 */
	private void SetPriceList() {
		if(logon_11_vip0_ed.getVisibility() == LinearLayout.INVISIBLE &&
			logon_11_vip1_ed.getVisibility() == LinearLayout.INVISIBLE &&
			logon_11_vip2_ed.getVisibility() == LinearLayout.INVISIBLE){
			FlieSever.MessageTxt(Logon_11.this, "请选择", "提示");
		}
		else{
			String ContactInfo_00,ContactInfo_01,ContactInfo_02,ContactInfo_03,ContactInfo_04;
			ContactInfo_04 = "";
			ContactInfo_00 = logon_11_ContactInfo_00.getText().toString();
			ContactInfo_01 = logon_11_ContactInfo_01.getText().toString();
			ContactInfo_02 = logon_11_ContactInfo_02.getText().toString();
			ContactInfo_03 = logon_11_ContactInfo_03.getText().toString();
			
			// Every path that shows a marker also sets type to match it. So when this check
			// passes, type names the visible tier and one of these branches fills ContactInfo_04.
			if(type.equals("vip0")){
				ContactInfo_04 = logon_11_vip0_00.getText().toString()+"_"+
						logon_11_vip0_01.getText().toString()+"_"+
						logon_11_vip0_02.getText().toString()+"_"+
						logon_11_vip0_03.getText().toString();
			}
			else if(type.equals("vip1")){
				ContactInfo_04 = logon_11_vip1_00.getText().toString()+"_"+
						logon_11_vip1_01.getText().toString()+"_"+
						logon_11_vip1_02.getText().toString()+"_"+
						logon_11_vip1_03.getText().toString();
			}
			else if(type.equals("vip2")){
				ContactInfo_04 = logon_11_vip2_00.getText().toString()+"_"+
						logon_11_vip2_01.getText().toString()+"_"+
						logon_11_vip2_02.getText().toString()+"_"+
						logon_11_vip2_03.getText().toString();
			}
			
			// The hint views are shown but never hidden here. After one failed attempt they stay
			// visible even if a later attempt passes.
			if(ContactInfo_01.equals("") && ContactInfo_02.equals("") && ContactInfo_03.equals("")){
				logon_11_ContactInfo_01_s.setVisibility(LinearLayout.VISIBLE);
				logon_11_ContactInfo_02_s.setVisibility(LinearLayout.VISIBLE);
				logon_11_ContactInfo_03_s.setVisibility(LinearLayout.VISIBLE);
				FlieSever.MessageTxt(Logon_11.this, "联系方式不能全部为空", "提示");
			}
			else{
				Asynhttpclient client=new Asynhttpclient();

				StringBuilder str=new StringBuilder();
				str.append("DataType=").append("SentFeed");
				// Uri.encode percent-encodes the whole message, so characters such as "&" or "="
				// in user input cannot split the form parameters. UserInfo must have at least four
				// entries, or indexing it throws.
				str.append("&FeedContent=").append(Uri.encode("用户申请开通《客户管理》会员,"+
						"选择了:"+type+"，"+ContactInfo_04+"，"+"称呼:"+ContactInfo_00+"，"+"微信号:"+ContactInfo_01+"，"+
						"邮箱:"+ContactInfo_02+"，"+"手机号:"+ContactInfo_03+"，"+"用户账号:"+UserInfo[0]+"，"+"姓名:"+UserInfo[2]+"，"+"邮箱:"+UserInfo[3]));
				
				client.GetInfo(SystemInfo[0]+"dsms",str, new MyHandler(){
					public void onSuccess(Object content) {
						super.onSuccess(content);
						// Only the exact reply "成功" counts as success. Any other text is treated
						// as a failed submission.
						if(((String)content).equals("成功")){
							FlieSever.MessageTxt(Logon_11.this, "您提交的申请我们已收到了,我们会尽快联系您！", "成功");
							// The screen closes after the message call returns, so the user goes
							// back to the previous screen.
							finish();
						}
						else{
							FlieSever.MessageTxt(Logon_11.this, "提交失败", "提示");
						}
					};
					
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						// A transport failure shows the same message as a rejected reply. The form
						// stays filled so the user can retry.
						FlieSever.MessageTxt(Logon_11.this, "提交失败", "提示");
					};
				});
			}
		}
	}
	
}
