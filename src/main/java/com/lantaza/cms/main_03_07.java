/*
 * Shows a form for requesting a new organization, in which the user types a name and a label shows
 * the first `UserInfo` value, both taken from the launching `Intent`. The submit button opens a
 * confirm dialog, and only its positive button calls `Submit`. `Submit` rejects an empty name,
 * builds a form-encoded query string, and hands it to `Asynhttpclient.GetInfo`, whose `MyHandler`
 * callbacks either show a toast and close the screen or report the error.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.MyHandler;

public class main_03_07 extends ActionBarActivity {

	Button main_03_07_Submit;
	EditText main_03_07_00;//名称
	TextView main_03_07_01;
	
	
	/**
	 * Both arrays come from the launching `Intent`; `UserInfo[0]` fills the label, and
	 * `SystemInfo[0]` is the base that "dsms" is appended to for the request.
	 */
	String UserInfo[];
	String SystemInfo[];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_07);
		Intent Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		
		main_03_07_Submit=(Button)findViewById(R.id.main_03_07_Submit);
		main_03_07_00=(EditText) findViewById(R.id.main_03_07_00);
		main_03_07_01=(TextView)findViewById(R.id.main_03_07_01);
		
		// The label is read back as `t01006` in `Submit`, so the value shown here is the value
		// sent.
		main_03_07_01.setText(UserInfo[0]);
		
		main_03_07_Submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(main_03_07.this); 
				 builder.setTitle("提示信息");//标题
				 builder.setMessage("确定提交吗？");//信息
				 builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Submit();//提交
					}
				});
				 // The null listener means "取消" only dismisses the dialog, and nothing is sent.
				 builder.setNegativeButton("取消", null);
				 builder.create().show();
			}
		});
		
	}
	
	public void Submit()
	{
		try {
			// Only an exactly empty string is rejected, so a name of spaces passes and is encoded
			// as is.
			if (main_03_07_00.getText().toString().equals("")) {
				Toast.makeText(this, "组织名称不能为空", Toast.LENGTH_LONG).show();
			} else {
				Asynhttpclient client=new Asynhttpclient();
			
				StringBuilder SB=new StringBuilder();
				// Fields the form does not collect are sent as the literal text "null" or "0". The
				// name is form-encoded as UTF-8 before it is appended.
				SB.append("DataType=").append("t01_01_00")
				.append("&t01001=").append(URLEncoder.encode(main_03_07_00.getText().toString(), "UTF-8"))//组织名称
				.append("&t01002=").append("null")
				.append("&t01003=").append("null")
				.append("&t01004=").append("null")
				.append("&t01024=").append("0")
				.append("&t01005=").append("null")
				.append("&t01022=").append("0")
				.append("&t01028=").append("0")
				.append("&t01006=").append(main_03_07_01.getText().toString());
				
				client.GetInfo(SystemInfo[0]+"dsms",SB,new MyHandler(){
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						// Any reply other than "请求失败" counts as accepted; that exact reply leaves
						// the screen open with no toast.
						if(!((String)content).equals("请求失败"))
						{
							Toast.makeText(main_03_07.this, "申请组织成功,等待审核", Toast.LENGTH_LONG).show();
							finish();
						}
					}
					@Override
					public void onFailure(Object content)
					{
						super.onFailure(content);
						// On failure the screen stays open, so the user can submit again.
						Toast.makeText(main_03_07.this, "错误:"+(String)content, Toast.LENGTH_LONG).show();
					}	
				});
				
			}
		} catch (Exception e) {
			// Catches `URLEncoder`'s checked encoding exception and anything else thrown while the
			// request is built or started.
			Toast.makeText(this, "错误:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

}
