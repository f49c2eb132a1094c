/*
 * Edits a single record, or creates one when no MaterialId extra is given, through MySwitch calls:
 * 16401 loads the record, 16402 saves it and 16403 deletes it. The string manage_04_01_00 carries
 * the record id, and the value "null" means a new record. Submit replaces the id with the one the
 * save returns and then calls GetList, which fills the form and reveals the Delete button. The
 * Change flag records that a save happened, and both the back key and a successful delete report
 * it to manage_04_00 with result code Man_04_01 so that page reloads. In teaching mode the Next
 * button walks through filling the name, highlighting Save and finishing.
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
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_05;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

/**
 * 标签新建或编辑页
 *
 */
public class manage_04_01 extends ActionBarActivity {

    //接收数据
    String[] UserInfo, SystemInfo;
    Machine_perm permission;
    /**
     * The last record loaded by GetList; it stays null until a load succeeds.
     */
    Machine_05 Machine_05 = null;
    /**
     * Set after any successful save and passed back so the list page knows to reload.
     */
    boolean Change = false;
    /**
     * Record id. The string "null" marks a new record and decides in onCreate whether to load the
     * record or hide Delete.
     */
    String manage_04_01_00 = "null";
    //本地
    EditText manage_04_01_01;
    /**
     * Extra fields of the loaded record, kept so Submit can send them back unchanged; for a new
     * record they are sent as "null".
     */
    String manage_04_01_02 = "null";
    String manage_04_01_03 = "null";
    LinearLayout manage_04_01_Save,manage_04_01_Delete;
    /**
     * Zero-size params used to collapse hidden buttons so they take no space.
     */
    LinearLayout.LayoutParams params00 = new android.widget.LinearLayout.LayoutParams(0, 0);
    /**
     * Params that restore the Delete button's size; their values are filled in by initialization.
     */
    LinearLayout.LayoutParams params01 = new android.widget.LinearLayout.LayoutParams(0, 0);

    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    int Steps = 0;
    boolean Stepsing = false;
    int TeachingModeId = 0;


    //教学模式
    Machine_Teach machine_teach;

    //返回
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the page and returns a result with Change true only if something was
        // saved; without a save no result intent is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Change == true) {
                //返回值
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                setResult(Machine_Teach_ID.Man_04_01, Intent00);
            }
            finish();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取参数
        Intent Intent00 = this.getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        //取出权限对象
        permission = (Machine_perm) Intent00.getSerializableExtra("permission");
        //获取编号参数
        if ((String) (Intent00.getStringExtra("MaterialId")) != null) {
            // A non-null MaterialId switches the page to editing that record.
            manage_04_01_00 = Intent00.getStringExtra("MaterialId");
        }
        //取出教学模式状态
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);

        // In teaching mode this page is inflated into the wrapper's include container, so
        // initialization finds the same ids in either layout.
        if (TeachingModeId == Machine_Teach_ID.Normal) {
            setContentView(R.layout.manage_04_01);
        } else {
            //加载教学模式界面
            setContentView(R.layout.teachingmode);
            //初始化
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

            //加事件
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Steps_manage();
                }
            });

            //加载页面
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_04_01, teachingmode_include, false));

            //教学模式对象
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);

        }

        //初始化
        initialization();

        // An existing id loads the record, and GetList then decides whether Delete is visible; for
        // a new record Delete is hidden and collapsed at once. initialization must run first,
        // since both branches use the buttons it looks up.
        if (!(manage_04_01_00.equals("null"))) {
            GetList();
        } else {
            manage_04_01_Delete.setVisibility(View.INVISIBLE);
            manage_04_01_Delete.setLayoutParams(params00);
        }
    }


    //初始化
    public void initialization() {
        try {

            //布局参数
            params00.height = 0;
            params00.width = 0;
            params00.weight = 0;
            params01.gravity = android.view.Gravity.CENTER_VERTICAL;
            params01.width = FlieSever.dip2px(manage_04_01.this, 60);
            params01.height = FlieSever.dip2px(manage_04_01.this, 30);
            params01.rightMargin = FlieSever.dip2px(manage_04_01.this, 10);


            //EditText
            manage_04_01_01 = (EditText) findViewById(R.id.manage_04_01_01);
            //按键
            manage_04_01_Save = (LinearLayout) findViewById(R.id.manage_04_01_Save);
            manage_04_01_Delete = (LinearLayout) findViewById(R.id.manage_04_01_Delete);

            //提交
            manage_04_01_Save.setOnClickListener(new View.OnClickListener() {
                // Save goes straight to Submit, which does its own empty-name check.
                public void onClick(View v) {
                    //判断
                    Submit();
                }
            });

            //删除
            manage_04_01_Delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Delete asks for confirmation first. Only the positive button calls Delete;
                    // the negative button has no listener and just dismisses the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_04_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除吗？");
                    //点击事件
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    Delete();
                                }
                            });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
            });


        } catch (Exception e) {
            // Setup failures are shown as a toast, and later steps such as onCreate's Delete
            // branch may then meet unassigned views.
            Toast.makeText(manage_04_01.this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //获取信息
    private void GetList() {
        //存储过程 语法
        MySwitch client = new MySwitch();
        //存储过程名称,执行方式
        client.SetSwitch(this, manage_04_01_00, 16401, SystemInfo, UserInfo, permission, new MyHandler() {

            //成功
            @Override
            public void onSuccess(Object content) {
                // On success the result is cast to Machine_05, and a null result leaves the form
                // unchanged.
                super.onSuccess(content);
                Machine_05 = (Machine_05) content;

                if (Machine_05 != null) {

                    // Each field that comes back as the string "null" is stored as empty, so after
                    // a load the id is no longer "null". For example, a gett05002 of "null"
                    // becomes "" and is sent back as "" on the next save.
                    manage_04_01_00 = Machine_05.gett05000().equals("null") ? "" : Machine_05.gett05000();

                    //初始化EditText
                    manage_04_01_01.setText(Machine_05.gett05001().equals("null") ? "" : Machine_05.gett05001());
                    manage_04_01_02 = Machine_05.gett05002().equals("null") ? "" : Machine_05.gett05002();
                    manage_04_01_03 = Machine_05.gett05003().equals("null") ? "" : Machine_05.gett05003();

                    //加载删除按键
                    manage_04_01_Delete.setLayoutParams(params01);
                    manage_04_01_Delete.setVisibility(View.VISIBLE);
                    manage_04_01_Delete.setGravity(android.view.Gravity.CENTER);
                    manage_04_01_Delete.setClickable(true);
                    manage_04_01_Delete.setOrientation(LinearLayout.HORIZONTAL);

                    //根据权限 来加载按键  可见性，修改
                    if (permission.getPermdetails().get(4).getVisibility() == 1 && permission.getPermdetails().get(4).getModify() == 1) {
                    } else {
                        // Save stays only when entry 4 of the permission details grants both
                        // visibility and modify; otherwise it is hidden and collapsed. The same
                        // rule, using the delete flag, applies to the Delete button below.
                        manage_04_01_Save.setVisibility(View.INVISIBLE);
                        manage_04_01_Save.setLayoutParams(params00);
                    }
                    //根据权限 来加载按键  可见性，删除
                    if (permission.getPermdetails().get(4).getVisibility() == 1 && permission.getPermdetails().get(4).getDelete() == 1) {
                    } else {
                        manage_04_01_Delete.setVisibility(View.INVISIBLE);
                        manage_04_01_Delete.setLayoutParams(params00);
                    }

                }

            }

            //异常
            @Override
            public void onFailure(Object content) {
                // A failed load leaves the form and buttons as they were.
                super.onFailure(content);
            }

        });
    }

    //提交数据
    public void Submit() {

        //判断
        if (manage_04_01_01.getText().toString().equals("")) {
            // An empty name stops the save with a toast; text made only of spaces still passes
            // this check.
            Toast.makeText(manage_04_01.this, "请输入名称", Toast.LENGTH_LONG).show();
        } else {

            //Machine_05 对象
            Machine_05 Machine_051 = new Machine_05(manage_04_01_00, manage_04_01_01.getText().toString(), manage_04_01_02, manage_04_01_03);

            //存储过程 语法
            MySwitch client = new MySwitch();
            //存储过程名称,执行方式
            client.SetSwitch(this, Machine_051, 16402, SystemInfo, UserInfo, permission, new MyHandler() {

                //成功
                @Override
                public void onSuccess(Object content) {
                    // Change is set as soon as the save succeeds. The result is a string: "成功"
                    // leaves the id as it is, and any other value is taken as the record's id, so
                    // a new record gets its id before GetList reloads it.
                    super.onSuccess(content);
                    //回调函数
                    Change = true;
                    String Str = (String) content;

                    if (!Str.equals("成功")) {
                        manage_04_01_00 = Str;
                    }

                    //刷新数据
                    GetList();

                }

                //异常
                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);

                }

            });
        }
    }


    //删除
    public void Delete() {
        try {

            // Delete only sends a request for a record that has an id; for "" or "null" nothing is
            // sent and the dialog simply closes.
            if (!(manage_04_01_00.equals("")) && !(manage_04_01_00.equals("null"))) {

                //存储过程 语法
                MySwitch client = new MySwitch();

                //存储过程名称,执行方式
                client.SetSwitch(this, manage_04_01_00, 16403, SystemInfo, UserInfo, permission, new MyHandler() {

                    //成功
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        //返回值
                        Intent Intent00 = new Intent();
                        // A successful delete reports Change true under Man_04_01 so the list
                        // reloads, then closes the editor.
                        Intent00.putExtra("Change", true);
                        setResult(Machine_Teach_ID.Man_04_01, Intent00);
                        finish();
                    }

                    //异常
                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                    }

                });
            }
        } catch (Exception e) {
            // Exceptions thrown while starting the delete are dropped without any message.
            return;
        }

    }

    //教学模式
    public void Steps_manage() {

        // 如果 如果是直接打开页面
        if (TeachingModeId == Machine_Teach_ID.Man_04_00) {

            // Only the Man_04_00 teaching id, which the list page forwards, has a guided sequence
            // here.
            Steps01();

        }

    }

    //直接进入的教学模式
    public void Steps01() {
        try {
            //防抖
            if (Stepsing) {
                return;
            }
            // Stepsing blocks Next until the current animation's handler clears it. Each handler
            // also advances Steps, so steps 0, 1 and 2 run in order on successive taps.
            Stepsing = true;
            //步骤
            switch (Steps) {
                case 0:
                    teachingmode_msg.setText("输入标签名称");
                    //闪动
                    machine_teach.setViewAnimation(findViewById(R.id.manage_04_01_01), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            // Once the highlight finishes, step 0 fills the name field with "教学".
                            manage_04_01_01.setText("教学");
                            Stepsing = false;
                            Steps++;
                        }
                    });
                    break;
                case 1:
                    teachingmode_msg.setText("点击保存");
                    //闪动
                    machine_teach.setViewAnimation(findViewById(R.id.manage_04_01_Save), -1, true, 0, 0, false, new Machine_Teach_Handler() {
                        public void onSuccess(Object content) {
                            super.onSuccess(content);

                            teachingmode_msg.setText("新建完成");
                            teachingmode_Next_Txt.setText("完成");
                            Stepsing = false;
                            Steps++;
                        }
                    });
                    break;
                case 2:

                    //返回值
                    Intent Intent00 = new Intent();
                    Intent00.putExtra("Change", Change);
                    setResult(Machine_Teach_ID.Man_04_01, Intent00);
                    finish();

                    break;
            }
        }catch (Exception e){
            Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
