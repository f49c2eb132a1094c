/*
 * Shows a form for creating or editing one product record, driven by intent extras: user and
 * system info, a permission object, an optional MaterialId and a teaching-mode id. When an id is
 * present, the record is loaded through MySwitch with code 24593. Save sends the form with 24594
 * and reloads, and delete sends the id with 24595. A scan button opens CaptureActivity, and the
 * scanned barcode comes back through onActivityResult. The Change flag records a successful save
 * and is passed back to the caller through setResult(Machine_Teach_ID.Man_06_01). In teaching mode
 * the same form is wrapped in a guide layout, and a Next button steps through filling in sample
 * values.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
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
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.code.CaptureActivity;
import com.lantaza.cms.myclass.Machine_07;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

/**
 * 页面名称：产品修改页
 * 页面描述：在此可以产品的相关信息进行更改、删除
 */
public class manage_06_01 extends ActionBarActivity {

    // 接收参数定义
    String[] UserInfo;
    String[] SystemInfo;
    /**
     * Only entry 5 of its permission details is read here: its visibility, modify and delete flags
     * decide whether the save and delete panels stay shown after a load.
     */
    Machine_perm permission;
    // 产品对象
    Machine_07 machine_07 = null;
    // 判断是否发生修改操作
    boolean Change = false;
    // 声明 权限 类
    PermissionList permissionList = new PermissionList(this);

    // 实体参数
    String manage_06_01_00 = "null"; // 产品编号
    /**
     * Values that have no input field: they are copied from the loaded product and sent back
     * unchanged by Submit. For a new product they keep the "null" text.
     */
    String manage_06_01_05 = "null";
    String manage_06_01_07 = "null";

    EditText manage_06_01_01; // 产品名称
    EditText manage_06_01_02; // 产品规格
    EditText manage_06_01_03; // 产品单位
    EditText manage_06_01_04; // 产品单价
    EditText manage_06_01_06; // 备注
    /**
     * Unlike the other fields, the load fills this one without mapping "null" to empty, and Submit
     * writes "0" into it when it is blank.
     */
    EditText manage_06_01_08;
    EditText manage_06_01_09; // 条形码


    /**
     * params00 collapses a panel to zero size so it takes no space. params01 gives the delete
     * panel its visible size. Both are filled in Initialization.
     */
    LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
    LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);

    /**
     * 界面定义
     */
    LinearLayout manage_06_01_ScanCode; //扫码
    LinearLayout manage_06_01_Save;     // 保存面板
    LinearLayout manage_06_01_Delete;   // 删除面板

    // -------------------------- 新手教学 ------------------------
    Machine_Teach machine_teach;            // 教学控制对象
    FrameLayout teachingmode_main;          // 新手教学主面板
    LinearLayout teachingmode_include;      // 教学页面面板
    LinearLayout teachingmode_Next;         // 教学步骤面板
    TextView teachingmode_Next_Txt;         // 教学步骤文字
    TextView teachingmode_msg;              // 教学步骤提示
    TextView teachingmode_hand;             // 教学手指实体
    /**
     * Steps indexes the next case in Steps01. Stepsing is set while a step's animation is running,
     * and each step's callback clears it together with the increment.
     */
    int Steps = 0;                          // 教学步骤
    boolean Stepsing = false;               // 教学步骤处理中
    int TeachingModeId = 0;                 // 新手引导标识
    // 按键取消后拦截，返回表头修改状态值
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set only when a save succeeded, so after an unchanged visit the caller
        // gets no "Change" extra. False is returned for every key, and super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //点击的是返回键
            if(Change) {
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                setResult(Machine_Teach_ID.Man_06_01, Intent00);
            }
            finish();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //接收传过来的数据
        Intent Intent00 = this.getIntent();
        // 接收Info数据
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = (Machine_perm) Intent00.getSerializableExtra("permission");
        // With no MaterialId the id keeps the "null" text, which later selects new-product mode.
        if(Intent00.getStringExtra("MaterialId") != null) {
            manage_06_01_00 = Intent00.getStringExtra("MaterialId");
        }
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
        //  加载新手教学布局
        if(TeachingModeId != Machine_Teach_ID.Normal) {
            // The real form is inflated into the guide layout's include container, so the
            // findViewById calls in Initialization find the same field ids in either mode.
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each Next tap advances the guide, but Steps_manage only calls Steps01 when
                    // TeachingModeId is Man_06_00; any other teaching id makes the button do
                    // nothing.
                    Steps_manage();
                }
            });
            // 加载布局
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_06_01, teachingmode_include, false));

            // machine_teach exists only in teaching mode, and Steps01 depends on it.
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        }else {
            setContentView(R.layout.manage_06_01);
        }
        // 各组件初始赋值
        Initialization();

        // Initialization must already have run here, because the else branch uses
        // manage_06_01_Delete, which it binds.
        if (!manage_06_01_00.equals("null")) {
            // 读取产品参数
            GetList();
        } else {
            // 新增页面删除不可见
            manage_06_01_Delete.setVisibility(View.INVISIBLE);
            // A new product has nothing to delete, so the panel is hidden and shrunk to zero.
            // GetList restores it after a save gives the product an id.
            manage_06_01_Delete.setLayoutParams(params00);
        }
    }

    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // The scan result is matched on the result code carrying Man_06_01_QRCode, not on the
        // request code Man_06_01 used to start the scanner.
        if (data != null) {
            try {
                // 二维码扫描
                if (Resultcode == Machine_Teach_ID.Man_06_01_QRCode) {
                    // 接收二维码返回值
                    String ResultQRCode = data.getStringExtra("ResultQRCode");
                    manage_06_01_09.setText(ResultQRCode);
                    // 新增页面尚未读取产品对象
                    if (machine_07 != null) {
                        machine_07.sett07009(ResultQRCode);
                        if (!machine_07.gett07000().equals("")) {
                            // 自动触发提交
                            Submit();
                        }
                    }
                }
            } catch (Exception e) {
                Toast.makeText(manage_06_01.this, "异常" + "\n" + "位置:M1001x13 原因:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 读取组件
     */
    public void Initialization(){
        try {
            params00.height = 0;
            params00.width = 0;
            params00.weight = 0;
            params01.gravity = Gravity.CENTER_VERTICAL;
            // dip2px converts the 60x30 dp size and the 10 dp right margin to pixels for this
            // screen.
            params01.width = FlieSever.dip2px(this, 60);
            params01.height = FlieSever.dip2px(this, 30);
            params01.rightMargin = FlieSever.dip2px(this, 10);


            manage_06_01_01 = (EditText) findViewById(R.id.manage_06_01_01);
            manage_06_01_02 = (EditText) findViewById(R.id.manage_06_01_02);
            manage_06_01_03 = (EditText) findViewById(R.id.manage_06_01_03);
            manage_06_01_04 = (EditText) findViewById(R.id.manage_06_01_04);
            manage_06_01_06 = (EditText) findViewById(R.id.manage_06_01_06);
            manage_06_01_08 = (EditText) findViewById(R.id.manage_06_01_08);
            manage_06_01_09 = (EditText) findViewById(R.id.manage_06_01_09);

            manage_06_01_ScanCode = (LinearLayout)findViewById(R.id.manage_06_01_ScanCode);
            manage_06_01_Save = (LinearLayout)findViewById(R.id.manage_06_01_Save);
            manage_06_01_Delete = (LinearLayout)findViewById(R.id.manage_06_01_Delete);

            // 创建保存点击事件
            manage_06_01_Save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Submit();
                }
            });

            // 创建删除点击事件
            manage_06_01_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete runs only after the user confirms. The negative button has no
                    // listener, so it just closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_06_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Delete();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
            });

            // 创建二维码扫描点击事件
            manage_06_01_ScanCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否获取访问摄像头权限
                    if(permissionList.GET_CALL_CAMERA()) {
                        Intent Intent00 = new Intent(manage_06_01.this, CaptureActivity.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("ScanCode", Machine_Teach_ID.Man_06_01_QRCode);
                        manage_06_01.this.startActivityForResult(Intent00, Machine_Teach_ID.Man_06_01);
                    }
                }
            });

        }catch (Exception e) {
            Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 读取产品参数
     */
    private void GetList(){
        // 使用基本通讯类
        MySwitch client = new MySwitch();
        // Request 24593 loads the product by id, and the handler receives the reply already cast
        // to a Machine_07. On failure only the base handler runs, so the form stays empty.
        client.SetSwitch(this, manage_06_01_00, 24593, SystemInfo, UserInfo, permission, new MyHandler() {
            // 联接成功
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // 成功接收的信息
                machine_07 = (Machine_07) content;

                // 并对当前对象赋值
                if (machine_07 != null) {

                    // 剔除null信息
                    manage_06_01_00 = machine_07.gett07000().equals("null")? "" : machine_07.gett07000();
                    manage_06_01_01.setText(machine_07.gett07001().equals("null")? "" : machine_07.gett07001());
                    manage_06_01_02.setText(machine_07.gett07002().equals("null")? "" : machine_07.gett07002());
                    manage_06_01_03.setText(machine_07.gett07003().equals("null")? "" : machine_07.gett07003());
                    manage_06_01_04.setText(machine_07.gett07004().equals("null")? "" : machine_07.gett07004());
                    manage_06_01_05 = machine_07.gett07005().equals("null")? "" : machine_07.gett07005();
                    manage_06_01_06.setText(machine_07.gett07006().equals("null")? "" : machine_07.gett07006());
                    manage_06_01_07 = machine_07.gett07007().equals("null")? "" : machine_07.gett07007();
                    manage_06_01_08.setText(machine_07.gett07008());
                    manage_06_01_09.setText(machine_07.gett07009());

                    // 删除面板属性重新调整
                    manage_06_01_Delete.setLayoutParams(params01);
                    manage_06_01_Delete.setVisibility(View.VISIBLE);
                    manage_06_01_Delete.setGravity(Gravity.CENTER);
                    manage_06_01_Delete.setClickable(true);
                    manage_06_01_Delete.setOrientation(LinearLayout.HORIZONTAL);

                    // 如果用户无修改权限,隐藏保存面板
                    if (permission.getPermdetails().get(5).getVisibility()!= 1 ||
                            permission.getPermdetails().get(5).getModify() != 1) {
                        manage_06_01_Save.setVisibility(View.INVISIBLE);
                        manage_06_01_Save.setLayoutParams(params00);
                    }
                    // 如果用户无删除权限
                    if (permission.getPermdetails().get(5).getVisibility() != 1 ||
                            permission.getPermdetails().get(5).getDelete() != 1) {
                        manage_06_01_Delete.setVisibility(View.INVISIBLE);
                        manage_06_01_Delete.setLayoutParams(params00);
                    }
                }
            }

            // 联接失败
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }
        });
    }


    /**
     * 提交更改
     */
    public void Submit(){
        // 检查产品名称
        if(manage_06_01_01.getText().toString().equals("")) {
            Toast.makeText(this, "请输入产品名称", Toast.LENGTH_LONG).show();
        }
        // 检查产品单价
        else if (manage_06_01_04.getText().toString().equals("")) {
            Toast.makeText(this, "请输入产品单价", Toast.LENGTH_LONG).show();
        } else {
            // 数量默认为0
            if (manage_06_01_08.getText().toString().equals("")) {
                // The "0" is written back into the field, so the user sees the default after
                // saving.
                manage_06_01_08.setText("0");
            }
            // The id is "null" for a new product. The two hidden values are passed through as they
            // were loaded.
            Machine_07 Machine_071 = new Machine_07(
                    manage_06_01_00, manage_06_01_01.getText().toString(),
                    manage_06_01_02.getText().toString(), manage_06_01_03.getText().toString(),
                    manage_06_01_04.getText().toString(), manage_06_01_05, manage_06_01_06.getText().toString(),
                    manage_06_01_07, manage_06_01_08.getText().toString(), manage_06_01_09.getText().toString());
            // 使用基本通讯类
            MySwitch client = new MySwitch();
            // Request 24594 saves the product. A reply of "成功" means an existing product was
            // updated, and any other reply text is taken as the new product's id. For example, if
            // a new product gets back "P12", the id becomes "P12" and GetList reloads it.
            client.SetSwitch(this, Machine_071, 24594, SystemInfo, UserInfo, permission, new MyHandler() {
                // 联接成功
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    Change = true;
                    String Str = (String) content;
                    if (!Str.equals("成功")) {
                        manage_06_01_00 = Str;
                    }
                    // 重新读取
                    GetList();
                }

                // 联接失败
                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                }
            });
        }
    }

    /**
     * 删除选中对象
     */
    public void Delete(){
        try {
            // Both the empty text and the "null" sentinel mean the product has no id yet, so no
            // delete request is sent.
            if (!manage_06_01_00.equals("") && !manage_06_01_00.equals("null")) {
                // 使用基本通讯类
                MySwitch client = new MySwitch();
                // Request 24595 deletes by id. On success the caller is always told Change=true
                // and the screen closes, and any exception here is swallowed without a message.
                client.SetSwitch(this, manage_06_01_00, 24595, SystemInfo, UserInfo, permission, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        // 执行成功返回重新读取。
                        Intent Intent00 = new Intent();
                        Intent00.putExtra("Change", true);
                        setResult(Machine_Teach_ID.Man_06_01, Intent00);
                        finish();
                    }

                    // 联接失败
                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                    }
                });
            }
        }catch (Exception e){}
    }

    /**
     * 步骤管理
     */
    public void Steps_manage(){
        // 产品注册
        if(TeachingModeId == Machine_Teach_ID.Man_06_00){
            //教学步骤01
            Steps01();
        }
    }

    /**
     * 教学步骤01
     * 新增页面
     */
    public void Steps01(){
        try {
            // A tap while a step's animation is still running is ignored, so one step never starts
            // twice.
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        // 输入产品名称
                        teachingmode_msg.setText("输入产品名称");
                        // Once the pointer animation on the name field reports success, the sample
                        // value is typed in and the guide moves to case 1.
                        machine_teach.setViewAnimation(findViewById(R.id.manage_06_01_01), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_06_01_01.setText("产品A");
                                Stepsing = false;
                                Steps += 1;
                            }
                        });
                        break;
                    case 1:
                        // 产品规格
                        teachingmode_msg.setText("输入产品规格");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_06_01_02), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_06_01_02.setText("500ml");
                                Stepsing = false;
                                Steps += 1;
                            }
                        });
                        break;
                    case 2:
                        // 产品单位
                        teachingmode_msg.setText("输入产品单位");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_06_01_03), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_06_01_03.setText("个");
                                Stepsing = false;
                                Steps += 1;
                            }
                        });
                        break;
                    case 3:
                        // 产品单价
                        teachingmode_msg.setText("输入产品单价");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_06_01_04), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_06_01_04.setText("12");
                                Stepsing = false;
                                Steps += 1;
                            }
                        });
                        break;
                    case 4:
                        // 备注
                        teachingmode_msg.setText("输入备注");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_06_01_06), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_06_01_06.setText("备注");
                                Stepsing = false;
                                Steps += 1;
                            }
                        });
                        break;
                    case 5:
                        // 点击保存
                        teachingmode_msg.setText("点击保存");
                        // This step only animates over the save panel and changes the texts;
                        // Submit is not called, so Change stays as it was.
                        machine_teach.setViewAnimation(findViewById(R.id.manage_06_01_Save), -1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                teachingmode_msg.setText("新建完成");
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing = false;
                                Steps += 1;
                            }
                        });
                        break;
                    // The last Next tap reports Change the same way the back key does, but it
                    // always sets a result, even when Change is false.
                    case 6:
                        Intent Intent00 = new Intent();
                        Intent00.putExtra("Change", Change);
                        setResult(Machine_Teach_ID.Man_06_01, Intent00);
                        finish();
                        break;
                }
            }
        }catch (Exception e){
            // 异常提示，吐司方式
            Toast.makeText(this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


}
