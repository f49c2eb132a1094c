/*
 * Edits one Machine_09 record on an Android screen: it loads an existing record by id, lets the
 * user pick a product through manage_06_00, fills in price, quantity, remark and two count fields,
 * and saves or deletes through MySwitch requests. Launch extras supply user, system and permission
 * data, plus an optional record id and QR code result, all of which are forwarded to every request
 * and to the product picker. When TeachingModeId is not Normal, the same form is nested in a
 * teaching layout and a Next button drives a scripted demo through Steps01. A save response sets
 * Change, and a successful delete returns Change as true, so the caller learns the data moved.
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
import com.lantaza.cms.myclass.Machine_09;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

public class manage_07_02 extends ActionBarActivity {

    /**
     * Taken from the launch intent in onCreate and passed unchanged into every MySwitch call and
     * every manage_06_00 launch.
     */
    String[] UserInfo;
    String[] SystemInfo;
    Machine_perm permission;

    Machine_Teach machine_teach;

    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;

    TextView manage_07_02_02_name;
    TextView manage_07_02_02_spec;
    TextView manage_07_02_02_unit;

    LinearLayout manage_07_02_Delete;
    LinearLayout manage_07_02_Save;

    /**
     * Holds either the record last returned by GetList or the one last built by Submit; Delete
     * sends this object, not the current field contents.
     */
    Machine_09 machine_09 = new Machine_09();

    EditText manage_07_02_03, manage_07_02_04, manage_07_02_06, manage_07_02_07, manage_07_02_08;
    TextView manage_07_02_05;

    /**
     * Set once a save response arrives; onKeyDown and the final teaching step pass it back so the
     * caller can tell whether to refresh.
     */
    boolean Change = false;

    /**
     * Non-null only when the caller passed a scan result; onCreate then opens the product picker
     * at once.
     */
    String ResultQRCode = null;

    /**
     * Record id (00), the value from the launch extra manage_07_02_01 (01), product id (02) and a
     * pass-through value (09). The literal "null" marks unset, but GetList turns server "null"
     * values into "", so after a load the empty string plays that role.
     */
    String manage_07_02_00 = "null", manage_07_02_01 = "null", manage_07_02_02 = "null",
            manage_07_02_09 = "null";

    /**
     * Zero-size parameters used to collapse the Save or Delete button so it takes no room, not
     * just to hide it.
     */
    LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
    /**
     * Restores the Delete button to 60x30 dp with a 10 dp right margin, centred vertically; sized
     * in Initialization because dip2px needs the context.
     */
    LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);

    /**
     * Stepsing is true while a teaching animation runs, so repeated Next taps are ignored until
     * its callback clears it and advances Steps.
     */
    int Steps = 0;// teaching mode step index
    boolean Stepsing = false;

    /**
     * Chooses the layout in onCreate and which script Steps_manage runs; Normal means the plain
     * form.
     */
    int TeachingModeId = 0;

    /**
     * 返回按钮监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen; a result carrying Change is set only when something was
        // saved, otherwise the caller gets the default canceled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Change) {
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                setResult(Machine_Teach_ID.Man_07_02, Intent00);
            }
            finish();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent Intent00 = getIntent();//接收前端参数
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = (Machine_perm) Intent00.getSerializableExtra("permission");

        // Each optional extra replaces its default only when present, so a missing MaterialId
        // leaves the "null" marker and the screen opens as a new record.
        if (Intent00.getStringExtra("MaterialId") != null) {
            manage_07_02_00 = Intent00.getStringExtra("MaterialId");
        }

        if (Intent00.getStringExtra("manage_07_02_01") != null) {
            manage_07_02_01 = Intent00.getStringExtra("manage_07_02_01");
        }

        if (Intent00.getStringExtra("ResultQRCode") != null) {
            ResultQRCode = Intent00.getStringExtra("ResultQRCode");
        }

        // A caller that sends no TeachingModeId gets the normal screen.
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);// defaults to Normal

        if (TeachingModeId != Machine_Teach_ID.Normal) {
            // In teaching mode the form is inflated with attachToRoot false and then added to the
            // cleared include container, so its views join the hierarchy and Initialization's
            // findViewById calls still find them.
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
                    Steps_manage();
                }
            });
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_07_02, teachingmode_include, false));

            // Machine_Teach drives the hand pointer, Next button and message view used by Steps01.
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);//TeachMode Init
        } else {
            setContentView(R.layout.manage_07_02);
        }

        // Must follow setContentView and come before the branch below, which touches
        // manage_07_02_Delete and, through GetList, the other form fields.
        Initialization();

        // An existing record is loaded from the server; a new one has nothing to delete, so Delete
        // is hidden and collapsed.
        if (!manage_07_02_00.equals("null")) {
            GetList();
        } else {
            manage_07_02_Delete.setVisibility(View.INVISIBLE);
            manage_07_02_Delete.setLayoutParams(params00);
        }

        // Opens the product picker straight away with the scan result, so the user lands on
        // product selection without tapping the name field.
        if (ResultQRCode != null) {// scanned QR code: open product selection directly
            Intent Intent01 = new Intent(this, manage_06_00.class);
            Intent01.putExtra("UserInfo", UserInfo);
            Intent01.putExtra("SystemInfo", SystemInfo);
            Intent01.putExtra("CallModule", "选择产品");
            Intent01.putExtra("ResultQRCode", ResultQRCode);
            Intent01.putExtra("TeachingModeId", TeachingModeId);

            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("permission", permission);
            Intent01.putExtras(bundleObject);

            startActivityForResult(Intent01, Machine_Teach_ID.Man_07_02);
        }
    }

    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // A picker closed without a result delivers null data, which is ignored and leaves the
        // current product.
        if (data == null) return;
        // Only the result code is checked, so picks started under request code Man_07_02 (QR path)
        // and Man_07_01 (name tap) are handled the same way.
        if (Resultcode == Machine_Teach_ID.Man_06_00) {
            // NewRecordArray needs at least five entries: product id, name, spec, unit, then the
            // value put into the price field 03.
            String[] NewRecordArray = data.getStringArrayExtra("NewRecordArray");

            manage_07_02_02 = NewRecordArray[0];
            manage_07_02_02_name.setText(NewRecordArray[1]);
            manage_07_02_02_spec.setText(NewRecordArray[2]);
            manage_07_02_02_unit.setText(NewRecordArray[3]);
            manage_07_02_03.setText(NewRecordArray[4]);
        }
    }

    /**
     * 初始化请求
     */
    public void Initialization() {
        // Any failure while binding views or listeners is shown as a toast, and the screen stays
        // open with whatever was bound.
        try {
            params00.height = 0;
            params00.width = 0;
            params00.weight = 0;

            params01.gravity = Gravity.CENTER_VERTICAL;
            params01.width = FlieSever.dip2px(this, 60f);
            params01.height = FlieSever.dip2px(this, 30f);
            params01.rightMargin = FlieSever.dip2px(this, 10f);

            manage_07_02_03 = (EditText) findViewById(R.id.manage_07_02_03);
            manage_07_02_04 = (EditText) findViewById(R.id.manage_07_02_04);
            manage_07_02_05 = (TextView) findViewById(R.id.manage_07_02_05);
            manage_07_02_06 = (EditText) findViewById(R.id.manage_07_02_06);
            manage_07_02_07 = (EditText) findViewById(R.id.manage_07_02_07);
            manage_07_02_08 = (EditText) findViewById(R.id.manage_07_02_08);

            manage_07_02_02_name = (TextView) findViewById(R.id.manage_07_02_02_name);
            manage_07_02_02_spec = (TextView) findViewById(R.id.manage_07_02_02_spec);
            manage_07_02_02_unit = (TextView) findViewById(R.id.manage_07_02_02_unit);

            manage_07_02_Save = (LinearLayout) findViewById(R.id.manage_07_02_Save);
            manage_07_02_Delete = (LinearLayout) findViewById(R.id.manage_07_02_Delete);

            manage_07_02_Save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Submit();
                }
            });
            // Delete asks for confirmation first; only the positive button reaches Delete(), and
            // the negative button just closes the dialog.
            manage_07_02_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_07_02.this);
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
            // Tapping the product name reopens the picker; its result arrives in onActivityResult
            // and replaces the product id and its shown details.
            manage_07_02_02_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(manage_07_02.this, manage_06_00.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("CallModule", "选择产品");
                    Intent00.putExtra("TeachingModeId", TeachingModeId);
                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);
                    startActivityForResult(Intent00, Machine_Teach_ID.Man_07_01);
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 执行查询
     */
    private void GetList() {
        // Loads the record whose id is manage_07_02_00 using request code 28705; the handler
        // receives the parsed Machine_09 or null.
        MySwitch client = new MySwitch();
        client.SetSwitch(this, manage_07_02_00, 28705, SystemInfo, UserInfo, permission, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                // A null result skips the whole block, so the form keeps what it showed before.
                machine_09 = (Machine_09) content;

                if (machine_09 != null) {
                    // Every server string equal to "null" becomes "" before it reaches a field or
                    // an id, so the user never sees the word null.
                    manage_07_02_00 = machine_09.gett09000().equals("null") ? "" : machine_09.gett09000();
                    manage_07_02_01 = machine_09.gett09001().equals("null") ? "" : machine_09.gett09001();
                    manage_07_02_02 = machine_09.gett09002().equals("null") ? "" : machine_09.gett09002();
                    manage_07_02_03.setText(machine_09.gett09003().equals("null") ? "" : machine_09.gett09003());
                    manage_07_02_04.setText(machine_09.gett09004().equals("null") ? "" : machine_09.gett09004());
                    manage_07_02_05.setText(machine_09.gett09005().equals("null") ? "" : machine_09.gett09005());
                    manage_07_02_06.setText(machine_09.gett09006().equals("null") ? "" : machine_09.gett09006());
                    manage_07_02_07.setText(machine_09.gett09007().equals("null") ? "" : machine_09.gett09007());
                    manage_07_02_08.setText(machine_09.gett09008().equals("null") ? "" : machine_09.gett09008());
                    manage_07_02_09 = machine_09.gett09009().equals("null") ? "" : machine_09.gett09009();

                    manage_07_02_02_name.setText(machine_09.gett07001().equals("null") ? "" : machine_09.gett07001());
                    manage_07_02_02_spec.setText(machine_09.gett07002().equals("null") ? "" : machine_09.gett07002());
                    manage_07_02_02_unit.setText(machine_09.gett07003().equals("null") ? "" : machine_09.gett07003());

                    // Delete is restored to full size on every successful load, undoing the
                    // collapse from onCreate, before the permission checks below may hide it
                    // again.
                    manage_07_02_Delete.setLayoutParams(params01);
                    manage_07_02_Delete.setVisibility(View.VISIBLE);
                    manage_07_02_Delete.setGravity(Gravity.CENTER);
                    manage_07_02_Delete.setClickable(true);
                    manage_07_02_Delete.setOrientation(LinearLayout.HORIZONTAL);

                    // Permission entry 6 (orders) governs this screen, so the list needs at least
                    // seven entries. Save stays only when visibility and modify are both 1, and Delete
                    // only when visibility and delete are both 1. Once hidden, Save is never shown
                    // again. Delete is reset just above on every load.
                    if (permission.getPermdetails().get(6).getVisibility() != 1 ||
                            permission.getPermdetails().get(6).getModify() != 1) {
                        manage_07_02_Save.setVisibility(View.INVISIBLE);
                        manage_07_02_Save.setLayoutParams(params00);
                    }
                    if (permission.getPermdetails().get(6).getVisibility() != 1 ||
                            permission.getPermdetails().get(6).getDelete() != 1) {
                        manage_07_02_Delete.setVisibility(View.INVISIBLE);
                        manage_07_02_Delete.setLayoutParams(params00);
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
     * 提交-保存
     */
    public void Submit() {
        // Checks run in order product, quantity, price, and only the first failure is shown. For
        // example, with no product and an empty quantity, only the product prompt appears.
        if (manage_07_02_02.equals("null")) {
            Toast.makeText(this, "请选择产品", Toast.LENGTH_LONG).show();
        } else if (manage_07_02_04.getText().toString().equals("")) {
            Toast.makeText(this, "请输入数量", Toast.LENGTH_LONG).show();
        } else if (manage_07_02_03.getText().toString().equals("")) {
            Toast.makeText(this, "请输入单价", Toast.LENGTH_LONG).show();
        } else {
            // Blank shipped and invoiced counts are written back as "0" into the fields
            // themselves, so the user sees the value that was sent.
            if (manage_07_02_07.getText().toString().equals(""))
                manage_07_02_07.setText("0");
            if (manage_07_02_08.getText().toString().equals(""))
                manage_07_02_08.setText("0");

            // Built fresh from the form each time and kept in machine_09, so a later Delete sends
            // this object until GetList replaces it.
            machine_09 = new Machine_09(
                    manage_07_02_00,
                    manage_07_02_01,
                    manage_07_02_02,//产品编号
                    manage_07_02_03.getText().toString(),//单价
                    manage_07_02_04.getText().toString(),//数量
                    manage_07_02_05.getText().toString(),
                    manage_07_02_06.getText().toString(),//备注
                    manage_07_02_07.getText().toString(),//已发货数量
                    manage_07_02_08.getText().toString(),//已开票数量
                    manage_07_02_09);
            MySwitch client = new MySwitch();
            // Saves with request code 28706; a transport failure only reaches onFailure, which
            // does nothing more than the base class and leaves Change unset.
            client.SetSwitch(this, machine_09, 28706, SystemInfo, UserInfo, permission, new MyHandler() {
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    // Set before the reply is read, so even a reply containing the failure text
                    // marks the screen as changed.
                    Change = true;
                    String Str = (String) content;
                    // A reply with the success text means an existing record was updated and is
                    // reloaded; the failure text is shown as a toast; any other reply is taken as
                    // the new record's id.
                    if (Str.contains("成功")) {
                        GetList();//保存成功后刷新页面
                    } else if (Str.contains("失败")) {
                        Toast.makeText(manage_07_02.this, Str, Toast.LENGTH_LONG).show();
                    } else {//新增成功，改变id
                        // For example, saving a new record with id "null" and getting back "123"
                        // sets the id to "123". GetList then loads that record and shows Delete,
                        // and later saves update it.
                        manage_07_02_00 = Str;
                        GetList();//保存成功后刷新页面
                    }
                }

                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                }
            });
        }
    }

    /**
     * 删除
     */
    public void Delete() {
        try {
            // Nothing was ever saved if the id is still the marker or empty, so no delete request
            // is made.
            if (manage_07_02_00.equals("") || manage_07_02_00.equals("null"))
                return;

            MySwitch client = new MySwitch();
            // Deletes with request code 28707 using machine_09, which after a load or save holds
            // that record's data.
            client.SetSwitch(this, machine_09, 28707, SystemInfo, UserInfo, permission, new MyHandler() {
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    String Str = (String) content;
                    // On success the screen closes and reports Change as true; a reply containing
                    // neither text leaves the screen open without a message.
                    if (Str.contains("成功")) {
                        Intent Intent00 = new Intent();
                        Intent00.putExtra("Change", true);
                        setResult(Machine_Teach_ID.Man_07_02, Intent00);
                        finish();
                    } else if (Str.contains("失败")) {
                        Toast.makeText(manage_07_02.this, Str, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                }
            });

        } catch (Exception e) {
        }
    }

    public void Steps_manage() {
        // Only the Man_07_00 teaching script is wired here; any other non-Normal id makes the Next
        // button do nothing.
        if (TeachingModeId == Machine_Teach_ID.Man_07_00) {
            Steps01();
        }
    }

    public void Steps01() {// teaching mode steps
        try {
            // While an animation is still running the tap is dropped; if a callback never fires,
            // Stepsing stays true and the script stops advancing.
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("选择产品");
                        // Each step shows a prompt, animates a pointer onto one form view, and in
                        // the callback fills demo text and moves to the next step. Step 0 only
                        // points at the product name and does not pick a product.
                        machine_teach.setViewAnimation(findViewById(R.id.manage_07_02_02_name), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 1:
                        teachingmode_msg.setText("修改单价");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_07_02_03), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Demo values go straight into the fields. For example, after
                                // steps 1 and 2 the price field shows 13 and the quantity field
                                // shows 100.
                                manage_07_02_03.setText("13");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 2:
                        teachingmode_msg.setText("输入数量");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_07_02_04), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_07_02_04.setText("100");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 3:
                        teachingmode_msg.setText("输入备注");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_07_02_06), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_07_02_06.setText("0");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 4:
                        teachingmode_msg.setText("输入发货数量");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_07_02_07), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_07_02_07.setText("0");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 5:
                        teachingmode_msg.setText("输入开票数量");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_07_02_08), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_07_02_08.setText("0");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 6:
                        teachingmode_msg.setText("点击保存");
                        // The Save step only animates over the button, and its callback changes
                        // the prompt; Submit is not called here.
                        machine_teach.setViewAnimation(findViewById(R.id.manage_07_02_Save), -1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                teachingmode_msg.setText("返回单据");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 7:
                        // Step 7 ends the demo like the back key but always sets a result,
                        // carrying Change, which stays false unless a real save happened during
                        // the demo.
                        Intent Intent00 = new Intent();
                        Intent00.putExtra("Change", Change);
                        setResult(Machine_Teach_ID.Man_07_02, Intent00);
                        finish();
                        break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(manage_07_02.this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
