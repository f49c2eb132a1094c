/*
 * Offers two ways to recover an account. In the first, onClick_GetCode mails a five-digit code to
 * the typed address and keeps it in Code and Email. onClick_Submit then checks the new password
 * and the code before asking the server to set the password for that email, opening Logon_00 on
 * success. In the second, a panel takes an account ID and asks the server for its
 * security-question data. If a question exists, that data goes to Logon_09. All requests go to the
 * first SystemInfo entry plus "dsms".
 */
package com.lantaza.cms.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lantaza.cms.R;
import com.lantaza.cms.backstage.web.EncrypDES;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.MyHandler;

import java.security.SecureRandom;

public class Logon_02 extends ActionBarActivity {

    EditText et_04;//账号
    String[] SystemInfo;//储存系统配置信息
    String[] PublicSystem;

    EditText et_00;//邮箱
    EditText et_01;
    EditText et_02;//用户密码确认
    EditText et_Code;
    Button bt_00;
    /**
     * Null until a code is generated, so a submit before any request fails the code check.
     */
    String Code;
    /**
     * Set from the field each time onClick_GetCode gets non-empty input, even when the address
     * then fails the format check.
     */
    String Email = "null";
    String[] UserInfo;

    boolean ToServerWeb = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_02);
        et_Code = (EditText) findViewById(R.id.et_Code);//邮件认证码
        bt_00 = (Button) findViewById(R.id.bt_00);
        et_00 = (EditText) findViewById(R.id.et_00);
        et_01 = (EditText) findViewById(R.id.et_01);//注册//用户密码
        et_02 = (EditText) findViewById(R.id.et_02);//注册//用户密码确认
        et_04 = (EditText) findViewById(R.id.et_04);//账号

        Intent receiveIntent = this.getIntent();
        SystemInfo = receiveIntent.getStringArrayExtra("SystemInfo");
    }

    public void onClick_toLogon_00(View view) {
        finish();
    }

    //获取邮箱验证码
    public void onClick_GetCode(View view) {
        try {
            // Only an exact empty string is rejected here; whitespace-only input moves on to the
            // FlieSever.isEmail check.
            if (et_00.getText().toString().equals("")) {
                FlieSever.MessageTxt(Logon_02.this, "邮箱不能为空", "系统提醒");
            } else {
                Email = et_00.getText().toString();
                if (FlieSever.isEmail(Email)) {
                    //获取验证码
                    int min = 10000;
                    int max = 89999;
                    // nextInt(89999) plus 10000 gives a code in 10000..99998, always five digits.
                    int include = new SecureRandom().nextInt(max) + min;
                    Code = include + "";

                    Asynhttpclient asynhttpclient = new Asynhttpclient();
                    StringBuilder sb = new StringBuilder();
                    sb.append("DataType=").append("SendCode");
                    // Reads the field again; it holds the same text just saved in Email.
                    sb.append("&Address=").append(et_00.getText().toString());
                    sb.append("&Code=").append(Code);
                    sb.append("&stype=").append("客户管理");
                    sb.append("&Cause=").append("找回密码");

                    asynhttpclient.GetInfo(SystemInfo[0] + "dsms", sb, new MyHandler() {
                        @Override
                        public void onSuccess(Object object) {
                            super.onSuccess(object);
                            String info = (String) object;
                            // Only the exact reply "成功" counts as sent. Hiding the button keeps
                            // Code fixed for the rest of this screen.
                            if (info.equals("成功")) {
                                FlieSever.MessageTxt(Logon_02.this, "验证码已发送", "系统提醒");
                                bt_00.setEnabled(false);//验证码按钮灰色
                                bt_00.setVisibility(View.INVISIBLE);//验证码按钮消失
                            } else {
                                FlieSever.MessageTxt(Logon_02.this, "验证码发送失败00", "系统提醒");
                            }
                        }

                        @Override
                        public void onFailure(Object object) {
                            super.onFailure(object);
                            FlieSever.MessageTxt(Logon_02.this, "验证码发送失败01", "系统提醒");
                        }
                    });
                } else {
                    FlieSever.MessageTxt(Logon_02.this, "邮箱格式有误", "系统提醒");
                }
            }
        } catch (Exception ex) {
            FlieSever.MessageTxt(Logon_02.this, "验证码已发送错误\n" + ex.getMessage(), "系统提醒");
        }
    }


    //修改密码
    public void onClick_Submit(View view) {
        try {
            // The first failing check shows its message and stops; the code comparison comes last
            // among the local checks.
            if (et_01.getText().toString().equals("")) {
                FlieSever.MessageTxt(Logon_02.this, "密码不能为空", "系统提醒");
            } else if (et_02.getText().toString().equals("")) {
                FlieSever.MessageTxt(Logon_02.this, "确认密码不能为空", "系统提醒");
            } else if (!et_02.getText().toString().equals(et_01.getText().toString())) {
                FlieSever.MessageTxt(Logon_02.this, "两次输入密码不一致", "系统提醒");
            } else if (!et_Code.getText().toString().equals(Code)) {
                FlieSever.MessageTxt(Logon_02.this, "验证码错误", "系统提醒");
            } else {
                // This can still fail after the code matches. For example, a code is sent to a
                // valid address, then an invalid address is typed and GetCode pressed again: Email
                // changes but Code stays.
                if (FlieSever.isEmail(Email)) {
                    //创建DES加密类
                    EncrypDES encrypDES = new EncrypDES();
                    //连接服务器请求修改密码
                    Asynhttpclient asynhttpclient = new Asynhttpclient();
                    StringBuilder sb = new StringBuilder();
                    sb.append("DataType=").append("t00_03_01");//连接标志
                    sb.append("&PassWord0=").append(encrypDES.encrypt(et_01.getText().toString()));//用户密码 DES加密后的密码
                    sb.append("&PassWord1=").append(et_01.getText().toString());//明文密码
                    sb.append("&Email=").append(Email);//注册邮箱
                    // The source label is a fixed string, not read from resources as in
                    // registration.
                    sb.append("&Source=").append("华为应用");

                    asynhttpclient.GetInfo(SystemInfo[0] + "dsms", sb, new MyHandler() {
                        @Override
                        public void onSuccess(Object object) {
                            super.onSuccess(object);
                            String info = (String) object;
                            // "无数据" means no account or a frozen one and "请求失败" means a server
                            // fault. Any other reply counts as success.
                            if (info.equals("无数据")) {
                                FlieSever.MessageTxt(Logon_02.this, "找回密码失败,可能存在以下原因!\n1,该邮箱未注册账号\n2,您找回的账号可能存在异常行为被冻结", "系统提醒");
                            } else if (info.equals("请求失败")) {
                                FlieSever.MessageTxt(Logon_02.this, "可能服务器出现故障,请稍后再试或者联系管理员处理", "系统提醒");
                            } else {
                                FlieSever.MessageTxt(Logon_02.this, "修改密码成功!", "系统提醒");
                                Intent intent = new Intent(Logon_02.this, Logon_00.class);
                                // Hands Logon_00 the email address, not an account ID, together
                                // with the new password.
                                intent.putExtra("UserID", new String[] { Email, et_01.getText().toString() });
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Object object) {
                            super.onFailure(object);
                            FlieSever.MessageTxt(Logon_02.this, "注册失败01", "系统提醒");
                        }
                    });
                } else {
                    FlieSever.MessageTxt(Logon_02.this, "邮箱格式有误", "系统提醒");
                }
            }
        } catch (Exception ex) {
            FlieSever.MessageTxt(Logon_02.this, "修改密码错误\n" + ex.getMessage(), "系统提醒");
        }
    }

    /**
     * 密保问题 下一步
     */
    public void bt_tologon_07_Submit(View view) {
        // The security-question route needs only an account ID. The server reply is a
        // "|"-separated record.
        if (et_04.getText().toString().equals("")) {
            FlieSever.MessageTxt(this, "账号不能为空", "提示");
        } else {
            Asynhttpclient asynhttpclient = new Asynhttpclient();
            StringBuilder sb = new StringBuilder();
            sb.append("DataType=").append("t00_04_14");
            sb.append("&UserId=").append(et_04.getText().toString());
            asynhttpclient.GetInfo(SystemInfo[0] + "dsms", sb, new MyHandler() {
                @Override
                public void onSuccess(Object object) {
                    super.onSuccess(object);
                    String output = (String) object;
                    if (output.equals("无数据") || output.equals("请求失败")) {
                        FlieSever.MessageTxt(Logon_02.this, "账号不存在", "提示");
                    } else {
                        try {
                            // The pipe is escaped because split takes a regular expression. A
                            // reply with fewer than two parts throws on strings[1] and is reported
                            // by the catch below as a missing account.
                            final String[] strings = output.split("\\|");
                            if (strings[1].equals("null")) {
                                FlieSever.MessageTxt(Logon_02.this, "未设置密保问题", "提示");
                                // With no question set, the panel is hidden so the user goes back
                                // to the email route.
                                findViewById(R.id.ly_tologon_07_msg).setVisibility(View.INVISIBLE);
                            } else {
                                Intent intent2 = new Intent(Logon_02.this, Logon_09.class);
                                intent2.putExtra("SystemInfo", SystemInfo);
                                // The whole split record goes to Logon_09 unchanged, under the key
                                // "UserInfo0".
                                intent2.putExtra("UserInfo0", strings);
                                startActivity(intent2);
                            }
                        } catch (Exception ex) {
                            FlieSever.MessageTxt(Logon_02.this, "账号不存在", "提示");
                        }
                    }
                }

                @Override
                public void onFailure(Object object) {
                    super.onFailure(object);
                    FlieSever.MessageTxt(Logon_02.this, "查询失败,请检查网络后重试", "提示");
                }
            });
        }
    }

    /**
     * 密保问题
     */
    public void onClick_tologon_07_msg(View view) {
        // Shows the account-ID panel and moves focus to its field so the user can type at once.
        findViewById(R.id.ly_tologon_07_msg).setVisibility(View.VISIBLE);
        et_04.requestFocus();//设置获取焦点

    }
    public void bt_tologon_07_Close(View view) {
        findViewById(R.id.ly_tologon_07_msg).setVisibility(View.INVISIBLE);
    }

}
