/*
 * Runs account registration and, on creation, opens the Logon_03 agreement screen on top of
 * itself. onClick_GetCode makes a five-digit code, keeps it in Code, and asks the server to mail
 * it to the address, which is saved in Email. onClick_Submit checks the form locally, including
 * the typed code against Code. It then sends the registration to the same server and, on success,
 * opens Logon_00 with the new account ID and password. The remaining handlers open other screens
 * with SystemInfo or sync the privacy checkbox.
 */
package com.lantaza.cms.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.R;
import com.lantaza.cms.backstage.web.EncrypDES;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.function.UpdataVersion;
import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.MyHandler;

import java.net.URLEncoder;
import java.security.SecureRandom;

public class Logon_01 extends ActionBarActivity {

    String[] UserInfo;
    TextView jizhuprivacy_remind;
    CheckBox jizhuprivacy;
    String[] SystemInfo;//储存系统配置信息
    String VerName;//版本名称
    String VersionCode;//版本号
    EditText et_01;
    EditText et_02;//注册//用户密码确认
    EditText et_03;//注册//用户名
    EditText et_Code;
    EditText et_Email00;//注册//邮箱地址
    Button logon_01_submit;//注册
    /**
     * Holds the last generated verification code. It stays null until onClick_GetCode runs, so
     * onClick_Submit rejects every typed code before a code has been requested.
     */
    String Code;
    Button bt_00;
    boolean ToServerWeb = false;
    /**
     * Starts as the literal text "null" and is set only when onClick_GetCode gets a non-empty
     * field. Registration sends this saved address, not whatever the email field holds at submit
     * time.
     */
    String Email = "null";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_01);
        Intent receiveIntent = this.getIntent();
        UserInfo = receiveIntent.getStringArrayExtra("UserInfo");
        SystemInfo = receiveIntent.getStringArrayExtra("SystemInfo");
        VersionCode = UpdataVersion.getVersionCode(Logon_01.this) + "";
        VerName = UpdataVersion.getVerName(Logon_01.this);
        jizhuprivacy_remind = (TextView) findViewById(R.id.jizhuprivacy_remind);
        jizhuprivacy = (CheckBox) findViewById(R.id.jizhuprivacy);
        et_Code = (EditText) findViewById(R.id.et_Code);//邮件认证码
        bt_00 = (Button) findViewById(R.id.bt_00);

        logon_01_submit = (Button) findViewById(R.id.logon_01_submit);
        et_Email00 = (EditText) findViewById(R.id.et_Email00);//注册//注册邮箱
        et_01 = (EditText) findViewById(R.id.et_01);//注册//用户密码
        et_02 = (EditText) findViewById(R.id.et_02);//注册//用户密码确认
        et_03 = (EditText) findViewById(R.id.et_03);//注册//用户姓名
        // Starts the agreement screen right after the views are bound, passing SystemInfo.
        // Logon_03 returns here when the user agrees and closes the task when they do not.
        Intent intent = new Intent(this, Logon_03.class);
        intent.putExtra("SystemInfo", SystemInfo);
        startActivity(intent);
    }

    public void onClick_toLogon_00(View view) {

        finish();
    }

    public void onClick_GetCode(View view) {
        try {
            // The trimmed text is used only for the emptiness test. The untrimmed text is stored
            // in Email and checked by FlieSever.isEmail.
            if (et_Email00.getText().toString().trim().equals("")) {
                FlieSever.MessageTxt(Logon_01.this, "邮箱不能为空", "系统提醒");
            } else {
                Email = et_Email00.getText().toString();
                if (FlieSever.isEmail(Email)) {
                    int min = 10000;
                    int max = 89999;
                    // nextInt(89999) yields 0..89998, and adding 10000 gives 10000..99998, so the
                    // code always has five digits (0 becomes 10000, 89998 becomes 99998).
                    int include = new SecureRandom().nextInt(max) + min;
                    Code = include + "";

                    Asynhttpclient asynhttpclient = new Asynhttpclient();
                    StringBuilder sb = new StringBuilder();
                    sb.append("DataType=").append("SendCode");
                    sb.append("&Address=").append(Email);
                    sb.append("&Code=").append(Code);
                    sb.append("&stype=").append("客户管理");
                    sb.append("&Cause=").append("注册账号");
                    // The request target is the first SystemInfo entry plus "dsms". The reply
                    // arrives later through the MyHandler callbacks, not as a return value.
                    asynhttpclient.GetInfo(SystemInfo[0] + "dsms", sb, new MyHandler() {
                        @Override
                        public void onSuccess(Object object) {
                            super.onSuccess(object);
                            String info = (String) object;
                            // Only the exact reply "成功" counts as sent. The button is then
                            // disabled and hidden, so Code cannot be replaced again from this
                            // screen.
                            if (info.equals("成功")) {
                                FlieSever.MessageTxt(Logon_01.this, "验证码已发送", "系统提醒");
                                bt_00.setEnabled(false);
                                bt_00.setVisibility(View.INVISIBLE);
                            } else {
                                FlieSever.MessageTxt(Logon_01.this, "验证码发送失败00", "系统提醒");
                            }
                        }

                        @Override
                        public void onFailure(Object object) {
                            super.onFailure(object);
                            FlieSever.MessageTxt(Logon_01.this, "验证码发送失败01", "系统提醒");
                        }
                    });
                } else {
                    FlieSever.MessageTxt(Logon_01.this, "邮箱格式有误", "系统提醒");
                }
            }
        } catch (Exception ex) {
            FlieSever.MessageTxt(Logon_01.this, "验证码已发送错误\n" + ex.getMessage(), "系统提醒");
        }
    }

    //注册
    public void onClick_Submit(View view) {
        try {
            // Checks run in this order, and only the first failing one shows its message: privacy
            // consent, password, confirmation, match, name, code.
            if (!jizhuprivacy.isChecked()) {
                Toast.makeText(this, "请勾选 同意隐私政策", Toast.LENGTH_SHORT).show();
                jizhuprivacy_remind.setVisibility(View.VISIBLE);
            } else if (et_01.getText().toString().equals("")) {
                FlieSever.MessageTxt(Logon_01.this, "密码不能为空", "系统提醒");
            } else if (et_02.getText().toString().equals("")) {
                FlieSever.MessageTxt(Logon_01.this, "确认密码不能为空", "系统提醒");
            } else if (!et_02.getText().toString().equals(et_01.getText().toString())) {
                FlieSever.MessageTxt(Logon_01.this, "两次输入密码不一致", "系统提醒");
            } else if (et_03.getText().toString().equals("")) {
                FlieSever.MessageTxt(Logon_01.this, "用户姓名不能为空", "系统提醒");
            } else if (!et_Code.getText().toString().equals(Code)) {
                FlieSever.MessageTxt(Logon_01.this, "验证码错误", "系统提醒");
            } else {
                // Disables submit while the request is pending. Every failure path (the "请求失败"
                // reply, onFailure and the catch block) turns it back on so the user can retry.
                logon_01_submit.setEnabled(false);
                //获得客户端信息
                String RegistrName = getResources().getString(R.string.app_name);
                String RegistrSource = getResources().getString(R.string.RegistrSource);
                //创建DES加密类
                EncrypDES encrypDES = new EncrypDES();
                //连接服务器请求注册
                Asynhttpclient asynhttpclient = new Asynhttpclient();
                StringBuilder sb = new StringBuilder();
                sb.append("DataType=").append("t00_01_00");//连接标志
                sb.append("&t00001=").append(encrypDES.encrypt(et_01.getText().toString()));//用户密码
                sb.append("&PassWord=").append(et_01.getText().toString());
                // Only the user name is URL-encoded as UTF-8; every other value goes into the
                // query string as it stands.
                sb.append("&t00002=").append(URLEncoder.encode(et_03.getText().toString(), "UTF-8"));//用户姓名
                sb.append("&t00003=").append(Email);//注册邮箱
                sb.append("&t00011=").append("null");//修改邮箱--强制为null
                sb.append("&t00017=").append("null");//单一对应手机--强制为null
                sb.append("&t00019=").append(RegistrName);//终端类型
                // Built as app name, registration source, a dot, then the version code; for
                // example "App", "Src" and 12 give "AppSrc.12".
                sb.append("&t00016=").append(RegistrName + RegistrSource + "." + VersionCode);//终端信息
                asynhttpclient.GetInfo(SystemInfo[0] + "dsms", sb, new MyHandler() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        String info = (String) object;
                        // "请求失败" is the only failure text checked. Any other reply is taken as the
                        // new account ID and shown to the user.
                        if (info.equals("请求失败")) {
                            FlieSever.MessageTxt(Logon_01.this, "注册失败", "系统提醒");
                            logon_01_submit.setEnabled(true);
                        } else {
                            FlieSever.MessageTxt(Logon_01.this, "注册成功!\n用户账号：" + info, "系统提醒");
                            // Hands Logon_00 the pair {account ID, password}, then finishes this
                            // screen so Back does not return to the filled form.
                            String[] UserID = {info, et_01.getText().toString()};
                            Intent intent = new Intent(Logon_01.this, Logon_00.class);
                            intent.putExtra("UserID", UserID);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Object object) {
                        super.onFailure(object);
                        FlieSever.MessageTxt(Logon_01.this, "注册失败01", "系统提醒");
                        logon_01_submit.setEnabled(true);
                    }
                });
            }
        } catch (Exception ex) {
            // Covers exceptions thrown while building and sending the request, such as from the
            // encoding or encryption steps, and re-enables submit.
            FlieSever.MessageTxt(Logon_01.this, "注册账号错误\n" + ex.getMessage(), "系统提醒");
            logon_01_submit.setEnabled(true);
        }
    }

    /**
     * Each navigation handler below forwards SystemInfo so the next screen can build the same
     * server address.
     */
    public void onClick_tologon_08(View view) {
        Intent intent = new Intent(this, Logon_08.class);
        intent.putExtra("SystemInfo", SystemInfo);
        startActivity(intent);
    }

    public void onClick_toLogon_03(View view) {
        Intent intent = new Intent(this, Logon_03.class);
        intent.putExtra("SystemInfo", SystemInfo);
        startActivity(intent);
    }


    public void onClick_toLogon_05(View view) {
        Intent intent = new Intent(this, Logon_05.class);
        intent.putExtra("SystemInfo", SystemInfo);
        startActivity(intent);
    }

    /**
     * Keeps the reminder label in step with the checkbox and passes 1 (checked) or 0 (unchecked)
     * to FlieSever.prpInfo.
     */
    public void onClick_jizhuprivacy(View v) {
        if (jizhuprivacy.isChecked()) {
           FlieSever.prpInfo(this,1);
            jizhuprivacy_remind.setVisibility(View.INVISIBLE);
        } else {
            FlieSever.prpInfo(this,0);
            jizhuprivacy_remind.setVisibility(View.VISIBLE);
        }
    }
}
