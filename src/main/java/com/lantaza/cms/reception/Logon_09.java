/*
 * Resets a forgotten password after the user answers the security question. The answer, a
 * non-empty password and a matching repeat are checked in that order; each failure shows a message
 * and stops there. It then sends request t00_03_01 to SystemInfo[0] + "dsms". Any reply other than
 * 无数据 or 请求失败 counts as success, and Logon_00 opens with the account and the new password.
 */
package com.lantaza.cms.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantaza.cms.R;
import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.EncrypDES;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;

/**
 * 密保问题找回密码: UserInfo0 is Logon_02's t00_04_14 reply, [0] account, [1] question, [2] answer, [3] email.
 */
public class Logon_09 extends ActionBarActivity {
	String[] SystemInfo;//储存系统配置信息
	String[] UserInfo0;
	TextView logon_09_00;//密保问题
	EditText logon_09_01;//密保答案
	EditText et_01;//用户密码
	EditText et_02;//用户密码确认

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_09);
		Intent receiveIntent = this.getIntent();
		SystemInfo = receiveIntent.getStringArrayExtra("SystemInfo");
		UserInfo0 = receiveIntent.getStringArrayExtra("UserInfo0");
		logon_09_00 = (TextView) findViewById(R.id.logon_09_00);
		logon_09_01 = (EditText) findViewById(R.id.logon_09_01);
		et_01 = (EditText) findViewById(R.id.et_01);
		et_02 = (EditText) findViewById(R.id.et_02);
		// The question comes from UserInfo0[1], so the caller must pass all four elements.
		logon_09_00.setText(UserInfo0[1]);
	}

	//修改密码
	public void onClick_Submit(View view) {
		try {
			// The comparison is exact, so case and spaces in the answer count.
			if (!logon_09_01.getText().toString().equals(UserInfo0[2])) {
				FlieSever.MessageTxt(this, "密保答案错误", "系统提醒");
			} else if (et_01.getText().toString().equals("")) {
				// Only a fully empty password is refused; a password of spaces gets through.
				FlieSever.MessageTxt(this, "密码不能为空", "系统提醒");
			} else if (!et_02.getText().toString().equals(et_01.getText().toString())) {
				FlieSever.MessageTxt(this, "两次输入密码不一致", "系统提醒");
			} else {
				EncrypDES encrypDES = new EncrypDES();
				Asynhttpclient asynhttpclient = new Asynhttpclient();
				StringBuilder sb = new StringBuilder();
				sb.append("DataType=").append("t00_03_01");
				sb.append("&PassWord0=").append(encrypDES.encrypt(et_01.getText().toString()));
				sb.append("&PassWord1=").append(et_01.getText().toString());
				// The email comes from UserInfo0[3], not from this screen.
				sb.append("&Email=").append(UserInfo0[3]);
				sb.append("&Source=").append("华为应用");
				asynhttpclient.GetInfo(SystemInfo[0] + "dsms", sb, new MyHandler() {
					@Override
					public void onSuccess(Object object) {
						super.onSuccess(object);
						String info = (String) object;
						// These two strings are the only replies treated as failure; any other
						// text is taken as success.
						if (info.equals("无数据") || info.equals("请求失败")) {
							FlieSever.MessageTxt(Logon_09.this, "修改密码失败", "系统提醒");
						} else {
							FlieSever.MessageTxt(Logon_09.this, "修改密码成功!", "系统提醒");
							// Handed to Logon_00 as UserID: [0] the account, [1] the password just
							// typed.
							String[] UserID = {UserInfo0[0], et_01.getText().toString()};
							Intent intent = new Intent(Logon_09.this, Logon_00.class);
							intent.putExtra("UserID", UserID);
							startActivity(intent);
							// finish() is called so Back does not return to the reset form.
							finish();
						}
					}

					@Override
					public void onFailure(Object object) {
						super.onFailure(object);
						// A network failure shows the same message as a rejected reply.
						FlieSever.MessageTxt(Logon_09.this, "修改密码失败", "系统提醒");
					}
				});
			}
		} catch (Exception ex) {
			// Any exception while building or sending the request, such as from encryption, is
			// shown with its message.
			FlieSever.MessageTxt(this, "修改密码错误\n" + ex.getMessage(), "系统提醒");
		}
	}
}
