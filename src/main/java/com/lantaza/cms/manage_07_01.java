/*
 * Shows one document header (date, customer, two totals, an editable amount and a note) with its
 * list of detail rows, and saves or deletes it through MySwitch.SetSwitch calls that differ by the
 * number passed and by the type cast from the success content. When the launching intent has a
 * MaterialId, onCreate calls GetList to fill the header and the permission-based buttons, and
 * GetDetails to fill the list and totals. Without one it shows today's date and only a Save
 * button. Submit's returned id is kept in manage_07_01_00, which unlocks Add, Scan and Delete. The
 * customer picker, detail editor (manage_07_02) and scanner report back through onActivityResult.
 * Change is handed back to the caller on back, delete or tutorial finish.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.code.CaptureActivity;
import com.lantaza.cms.myclass.Machine_08;
import com.lantaza.cms.myclass.Machine_09;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.print.MainActivity_bluetooth;
import com.lantaza.cms.service.MySwitch;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own date listener, so the picker opened from the date field delivers the
 * chosen date to onDateSet below.
 */
public class manage_07_01 extends ActionBarActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Header views. The customer id matching manage_07_01_03 lives in manage_07_01_02, not in a
     * view.
     */
    TextView manage_07_01_01, manage_07_01_03, manage_07_01_04, manage_07_01_05, manage_07_01_06;
    EditText manage_07_01_13, manage_07_01_16;
    LinearLayout manage_07_01_ButtonMian, manage_07_01_ScanCode, manage_07_01_Add;
    ListView manage_07_01_ListView;
    TextView manage_07_01_NullData;

    LinearLayout ButtonSave, ButtonDelete, ButtonPrint;
    Machine_Teach machine_teach;

    /**
     * Taken from the launching intent and forwarded unchanged to every child screen and MySwitch
     * call. GetDetails also reads UserInfo[0].
     */
    String[] UserInfo, SystemInfo;
    LinearLayout teachingmode_Next;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
    Machine_perm permission;
    /**
     * Header last loaded by GetList. Print copies its seventeen getters and Scan tests its
     * gett08000, so both see the state of the latest successful load.
     */
    Machine_08 Machine_08 = new Machine_08();
    private Myadapter_mainlist mbaseAdapter;
    /**
     * Detail rows from the latest GetDetails. The adapter reads this field directly, so
     * reassigning it changes what the list shows on its next refresh.
     */
    List<Machine_09> machine_09 = new ArrayList<Machine_09>();
    PermissionList permissionList = new PermissionList(this);
    /**
     * Set after a successful save or a reported detail change. It is returned as the "Change"
     * extra so the caller knows to refresh.
     */
    boolean Change = false;
    /**
     * Record id. The text "null" marks an unsaved record and blocks Add; after a load a "null" id
     * from the server becomes "", which Delete also rejects.
     */
    String manage_07_01_00 = "null";
    /**
     * These fields hold header values that have no view. GetList fills them and Submit sends them
     * back unchanged.
     */
    String manage_07_01_02 = "null";
    String manage_07_01_07 = "null";
    String manage_07_01_08 = "null";
    String manage_07_01_09 = "null";
    String manage_07_01_10 = "null";
    String manage_07_01_11 = "null";
    String manage_07_01_12 = "null";

    /**
     * Index of the next tutorial step, 0 to 3. Stepsing is true while a step's animation runs, so
     * extra Next taps are ignored.
     */
    int Steps = 0;
    boolean Stepsing = false;
    int TeachingModeId = 0;

    /**
     * 点返回时调用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on. A result is set only when Change is true; otherwise the
        // caller receives no result data.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Change) {
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                setResult(Machine_Teach_ID.Man_07_01, Intent00);
            }
            finish();
        }
        return false;
    }

    /**
     * 初始函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every extra is read before any view work, because Initialization and the child intents
        // depend on these fields.
        Intent Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = (Machine_perm) Intent00.getSerializableExtra("permission");
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
        // In teaching mode the normal layout is inflated into the tutorial frame, so the same ids
        // still resolve for Initialization and for the tutorial's findViewById calls.
        if (TeachingModeId != Machine_Teach_ID.Normal) {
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
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_07_01, teachingmode_include, false));
            // The tutorial helper receives the hand, Next and message views; Steps01 drives it.
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_07_01);
        }
        // Initialization copies MaterialId into manage_07_01_00, so it has to run before the test
        // below.
        Initialization();
        if (!manage_07_01_00.equals("null")) {
            // Both requests are issued together; each success handler fills a separate part of the
            // screen, header and buttons versus list and totals.
            GetList();
            GetDetails();
        } else {
            // A new record starts with today's date as yyyy-MM-dd. It gets only Save, because
            // Delete and Print are added by GetList once a record is loaded.
            SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
            String NowDate = dfDate.format(new Date());
            manage_07_01_01.setText(NowDate);
            manage_07_01_ButtonMian.addView(ButtonSave);
        }
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        // Every child is started with request code Man_07_01, so branches are chosen by the result
        // code each child returns. A null intent skips them all.
        super.onActivityResult(RequestCode, Resultcode, data);
        if (data != null) {
            if (Resultcode == Machine_Teach_ID.Man_00_00) {
                //客户
                String[] NewRecordArray = data.getStringArrayExtra("NewRecordArray");
                manage_07_01_02 = NewRecordArray[0];
                manage_07_01_03.setText(NewRecordArray[1]);
            }
            // Header and list are reloaded only when the detail editor returns with its Change
            // extra true; other closings leave the screen as is.
            if (data.getBooleanExtra("Change", false)) {
                if (Resultcode == Machine_Teach_ID.Man_07_02) {
                    GetList();
                    GetDetails();
                    Change = true;
                }
            }
            // A scan result does not change this screen. It opens the detail editor for this
            // record with the scanned text, and that editor's result returns through this method.
            if (Resultcode == Machine_Teach_ID.Man_07_01_QRCode) {
                String ResultQRCode = data.getStringExtra("ResultQRCode");
                Intent Intent00 = new Intent(this, manage_07_02.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("TeachingModeId", TeachingModeId);
                Intent00.putExtra("manage_07_02_01", manage_07_01_00);
                Intent00.putExtra("ResultQRCode", ResultQRCode);
                Bundle bundleObject = new Bundle();
                bundleObject.putSerializable("permission", permission);
                Intent00.putExtras(bundleObject);
                startActivityForResult(Intent00, Machine_Teach_ID.Man_07_01);
            }
        }
    }

    /**
     * 控件初始化
     */
    @SuppressWarnings("deprecation")
    public void Initialization() {
        // Any exception while binding views or listeners shows a toast with its message, and the
        // listeners after the failing step stay unset.
        try {
            Intent Intent00 = getIntent();
            manage_07_01_01 = (TextView) findViewById(R.id.manage_07_01_01);
            manage_07_01_03 = (TextView) findViewById(R.id.manage_07_01_03);
            manage_07_01_04 = (TextView) findViewById(R.id.manage_07_01_04);
            manage_07_01_05 = (TextView) findViewById(R.id.manage_07_01_05);
            manage_07_01_06 = (TextView) findViewById(R.id.manage_07_01_06);
            manage_07_01_13 = (EditText) findViewById(R.id.manage_07_01_13);
            manage_07_01_16 = (EditText) findViewById(R.id.manage_07_01_16);
            manage_07_01_ButtonMian = (LinearLayout) findViewById(R.id.manage_07_01_ButtonMian);
            manage_07_01_ScanCode = (LinearLayout) findViewById(R.id.manage_07_01_ScanCode);
            manage_07_01_Add = (LinearLayout) findViewById(R.id.manage_07_01_Add);
            manage_07_01_ListView = (ListView) findViewById(R.id.manage_07_01_ListView);
            manage_07_01_NullData = (TextView) findViewById(R.id.manage_07_01_NullData);

            // The three buttons are built detached; onCreate or GetList places them into
            // manage_07_01_ButtonMian.
            ButtonSave = CreateButtonContro("保存", R.drawable.wms_33_110);
            ButtonDelete = CreateButtonContro("删除", R.drawable.wms_33_111);
            ButtonPrint = CreateButtonContro("打印", R.drawable.wms_33_130);
            //订单编号
            if (Intent00.getStringExtra("MaterialId") != null) {
                manage_07_01_00 = Intent00.getStringExtra("MaterialId");
            }
            //默认客户
            if (Intent00.getStringExtra("CustomerId") != null) {
                manage_07_01_02 = Intent00.getStringExtra("CustomerId");
            }
            if (Intent00.getStringExtra("CustomerName") != null) {
                manage_07_01_03.setText(Intent00.getStringExtra("CustomerName"));
            }

            // Adding a detail needs a saved id. The editor gets it as manage_07_02_01, not as
            // MaterialId.
            manage_07_01_Add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (manage_07_01_00.equals("null")) {
                        Toast.makeText(manage_07_01.this, "请先保存单据", Toast.LENGTH_LONG).show();
                    } else {
                        Intent Intent00 = new Intent(manage_07_01.this, manage_07_02.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("TeachingModeId", TeachingModeId);
                        Intent00.putExtra("manage_07_02_01", manage_07_01_00);
                        Bundle bundleObject = new Bundle();
                        bundleObject.putSerializable("permission", permission);
                        Intent00.putExtras(bundleObject);
                        startActivityForResult(Intent00, Machine_Teach_ID.Man_07_01);
                    }
                }
            });
            //选择客户
            manage_07_01_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(manage_07_01.this, manage_00_00.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("CallModule", "选择客户");
                    Intent00.putExtra("TeachingModeId", TeachingModeId);
                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);
                    startActivityForResult(Intent00, Machine_Teach_ID.Man_07_01);
                }
            });
            //日期
            manage_07_01_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker always opens at the current date, not at the date already shown
                    // in the field.
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(manage_07_01.this, manage_07_01.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dialog.show();
                }
            });
            //保存单据
            ButtonSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Submit();
                }
            });
            //删除
            ButtonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting needs a confirmation. Cancel has a null listener and only closes
                    // the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_07_01.this);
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
            //打印
            ButtonPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DocumentInfo is the header getters t08000 to t08016 in order, seventeen
                    // strings from the last loaded header, not the current field text.
                    String[] array00 = {Machine_08.gett08000(), Machine_08.gett08001(), Machine_08.gett08002(), Machine_08.gett08003(), Machine_08.gett08004(), Machine_08.gett08005(), Machine_08.gett08006(),
                            Machine_08.gett08007(), Machine_08.gett08008(), Machine_08.gett08009(), Machine_08.gett08010(), Machine_08.gett08011(), Machine_08.gett08012(), Machine_08.gett08013(), Machine_08.gett08014(),
                            Machine_08.gett08015(), Machine_08.gett08016(),
                    };
                    ArrayList<String> array01 = new ArrayList<String>();
                    // Each row is flattened into one string of thirteen values joined by "|":
                    // t09000 to t09009, then t07001 to t07003. Two rows give two strings.
                    for (Machine_09 Details : machine_09) {
                        String array01_00 = Details.gett09000() + "|" + Details.gett09001() + "|" + Details.gett09002() + "|" + Details.gett09003() + "|" + Details.gett09004()
                                + "|" + Details.gett09005() + "|" + Details.gett09006() + "|" + Details.gett09007() + "|" + Details.gett09008() + "|" + Details.gett09009() + "|" + Details.gett07001()
                                + "|" + Details.gett07002() + "|" + Details.gett07003();
                        array01.add(array01_00);
                    }
                    // The printer screen is started without a result request, so nothing returns
                    // from it to onActivityResult.
                    Intent Intent00 = new Intent(manage_07_01.this, MainActivity_bluetooth.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("PrintType", Machine_Teach_ID.Man_07_01);
                    Intent00.putExtra("DocumentInfo", array00);
                    Intent00.putExtra("DocumentDetails", array01);
                    startActivity(Intent00);
                }
            });
            //扫码
            manage_07_01_ScanCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens when the camera permission check returns false. The scan
                    // also needs a header id from a successful load.
                    if (permissionList.GET_CALL_CAMERA()) {
                        if (Machine_08.gett08000().equals("")) {
                            Toast.makeText(manage_07_01.this, "请先保存单据", Toast.LENGTH_LONG).show();
                        } else {
                            Intent Intent00 = new Intent(manage_07_01.this, CaptureActivity.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            // ScanCode carries Man_07_01_QRCode; the scanner's result returns with
                            // that code and is handled in onActivityResult.
                            Intent00.putExtra("ScanCode", Machine_Teach_ID.Man_07_01_QRCode);
                            startActivityForResult(Intent00, Machine_Teach_ID.Man_07_01);
                        }
                    }
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取单据信息
     */
    private void GetList() {
        // Requests the header for manage_07_01_00 with 28689. The success content is cast to
        // Machine_08 and replaces the field.
        MySwitch client = new MySwitch();
        client.SetSwitch(manage_07_01.this, manage_07_01_00, 28689, SystemInfo, UserInfo, permission, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                Machine_08 = (Machine_08) content;
                if (Machine_08 != null) {
                    // Each value equal to "null" is blanked. The editable amount becomes "0"
                    // instead, and manage_07_01_06 joins gett08006, gett08014 and gett08015 raw,
                    // so "A", "B", "null" shows "A B null".
                    manage_07_01_00 = Machine_08.gett08000().equals("null") ? "" : Machine_08.gett08000();
                    manage_07_01_01.setText(Machine_08.gett08001().equals("null") ? "" : Machine_08.gett08001());
                    manage_07_01_02 = Machine_08.gett08002().equals("null") ? "" : Machine_08.gett08002();
                    manage_07_01_03.setText(Machine_08.gett08003().equals("null") ? "" : Machine_08.gett08003());
                    manage_07_01_04.setText(Machine_08.gett08004().equals("null") ? "" : Machine_08.gett08004());
                    manage_07_01_05.setText(Machine_08.gett08005().equals("null") ? "" : Machine_08.gett08005());
                    manage_07_01_06.setText(Machine_08.gett08006() + " " + Machine_08.gett08014() + " " + Machine_08.gett08015());
                    manage_07_01_07 = Machine_08.gett08007().equals("null") ? "" : Machine_08.gett08007();
                    manage_07_01_08 = Machine_08.gett08008().equals("null") ? "" : Machine_08.gett08008();
                    manage_07_01_09 = Machine_08.gett08009().equals("null") ? "" : Machine_08.gett08009();
                    manage_07_01_10 = Machine_08.gett08010().equals("null") ? "" : Machine_08.gett08010();
                    manage_07_01_11 = Machine_08.gett08011().equals("null") ? "" : Machine_08.gett08011();
                    manage_07_01_12 = Machine_08.gett08012().equals("null") ? "" : Machine_08.gett08012();
                    manage_07_01_13.setText(Machine_08.gett08013().equals("null") ? "0" : Machine_08.gett08013());
                    manage_07_01_16.setText(Machine_08.gett08016().equals("null") ? "" : Machine_08.gett08016());
                    // Clearing first lets reloads after each save rebuild the row; adding a view
                    // that already has a parent would throw.
                    manage_07_01_ButtonMian.removeAllViews();
                    // Permission entry 6 governs this screen. Save needs visibility 1 and modify
                    // 1, Delete needs visibility 1 and delete 1, and Print is added regardless.
                    if (permission.getPermdetails().get(6).getVisibility() == 1 && permission.getPermdetails().get(6).getModify() == 1) {
                        manage_07_01_ButtonMian.addView(ButtonSave);
                    }
                    if (permission.getPermdetails().get(6).getVisibility() == 1 && permission.getPermdetails().get(6).getDelete() == 1) {
                        manage_07_01_ButtonMian.addView(ButtonDelete);
                    }
                    manage_07_01_ButtonMian.addView(ButtonPrint);
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }
        });
    }

    /**
     * 获取单据明细
     */
    private void GetDetails() {
        // Requests the rows with the array {"", record id, UserInfo[0]} and 28692; the success
        // content is an ArrayList of Machine_09.
        manage_07_01_ListView.setVisibility(View.VISIBLE);
        MySwitch client = new MySwitch();
        client.SetSwitch(manage_07_01.this, new String[]{"", manage_07_01_00, UserInfo[0]}, 28692, SystemInfo, UserInfo, permission, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                machine_09 = (ArrayList<Machine_09>) content;
                // count00 sums t09005 into manage_07_01_04 and count01 sums t09004 into
                // manage_07_01_05. An empty list leaves both 0 and shows the empty-data label.
                double count00 = 0, count01 = 0;
                if (machine_09.size() > 0) {
                    manage_07_01_NullData.setVisibility(View.INVISIBLE);
                    for (Machine_09 Detail : machine_09) {
                        // Every t09005 and t09004 value must be "null" (0) or parse as a double, or the exception
                        // skips the totals and the adapter. For example, t09005 values "1.5" and
                        // "2" give 3.5.
                        count00 += "null".equals(Detail.gett09005()) ? 0 : Double.parseDouble(Detail.gett09005());
                        count01 += "null".equals(Detail.gett09004()) ? 0 : Double.parseDouble(Detail.gett09004());
                    }
                } else {
                    manage_07_01_NullData.setVisibility(View.VISIBLE);
                }
                // GetSplitDouble formats each total, and the + "" turns the result into the text
                // set on the view.
                manage_07_01_04.setText(FlieSever.GetSplitDouble(count00) + "");
                manage_07_01_05.setText(FlieSever.GetSplitDouble(count01) + "");
                // A new adapter is set on every load, including an empty one, so rows from an
                // earlier load are cleared.
                mbaseAdapter = new Myadapter_mainlist(manage_07_01.this, machine_09);
                manage_07_01_ListView.setAdapter(mbaseAdapter);
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }
        });
    }

    /**
     * Caches the seven row views so a recycled row skips repeated findViewById calls.
     */
    private class ViewHolder {
        TextView manage_07_01_mode_id;
        TextView manage_07_01_mode_02_name;
        TextView manage_07_01_mode_02_spec;
        TextView manage_07_01_mode_02_unit;
        TextView manage_07_01_mode_03;
        TextView manage_07_01_mode_04;
        TextView manage_07_01_mode_05;
    }

    /**
     * listview适配器
     */
    private class Myadapter_mainlist extends BaseAdapter {
        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context, List<Machine_09> data) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return machine_09.size();
        }

        @Override
        public Object getItem(int position) {
            return machine_09.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are list positions, not record ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View View00 = CreateControl00(inflater, convertView, position, parent);
            return View00;
        }
    }

    /**
     * Builds or recycles one row: it inflates and tags a holder only when convertView is null, and
     * otherwise reuses the stored holder.
     */
    public View CreateControl00(LayoutInflater inflater, View convertView, int position, ViewGroup parent) {
        final Machine_09 person02 = machine_09.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manage_07_01_mode,
                    parent, false);
            holder = new ViewHolder();
            holder.manage_07_01_mode_id = (TextView) convertView.findViewById(R.id.manage_07_01_mode_id);
            holder.manage_07_01_mode_02_name = (TextView) convertView.findViewById(R.id.manage_07_01_mode_02_name);
            holder.manage_07_01_mode_02_spec = (TextView) convertView.findViewById(R.id.manage_07_01_mode_02_spec);
            holder.manage_07_01_mode_02_unit = (TextView) convertView.findViewById(R.id.manage_07_01_mode_02_unit);
            holder.manage_07_01_mode_03 = (TextView) convertView.findViewById(R.id.manage_07_01_mode_03);
            holder.manage_07_01_mode_04 = (TextView) convertView.findViewById(R.id.manage_07_01_mode_04);
            holder.manage_07_01_mode_05 = (TextView) convertView.findViewById(R.id.manage_07_01_mode_05);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shows a 1-based row number padded with spaces: position 0 shows " 1 ".
        holder.manage_07_01_mode_id.setText(" " + (position + 1) + " ");
        // Columns are t07001, t07002, t07003, then t09003, t09004 and t09005, with "null" shown
        // blank.
        holder.manage_07_01_mode_02_name.setText(person02.gett07001().equals("null") ? "" : person02.gett07001());
        holder.manage_07_01_mode_02_spec.setText(person02.gett07002().equals("null") ? "" : person02.gett07002());
        holder.manage_07_01_mode_02_unit.setText(person02.gett07003().equals("null") ? "" : person02.gett07003());
        holder.manage_07_01_mode_03.setText(person02.gett09003().equals("null") ? "" : person02.gett09003());
        holder.manage_07_01_mode_04.setText(person02.gett09004().equals("null") ? "" : person02.gett09004());
        holder.manage_07_01_mode_05.setText(person02.gett09005().equals("null") ? "" : person02.gett09005());

        // The listener is replaced on every bind, so a recycled row opens the detail it now shows.
        // That detail's t09000, trimmed, goes to the editor as MaterialId.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent00 = new Intent(manage_07_01.this, manage_07_02.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("MaterialId", person02.gett09000().toString().trim());
                Intent00.putExtra("TeachingModeId", TeachingModeId);
                Bundle bundleObject = new Bundle();
                bundleObject.putSerializable("permission", permission);
                Intent00.putExtras(bundleObject);
                startActivityForResult(Intent00, Machine_Teach_ID.Man_07_01);
            }
        });
        return convertView;
    }

    /**
     * 日期
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            // The month is 0-based, hence +1. A month index of 2 and day 5 build the unpadded text
            // Y-3-5, which parse and format turn into Y-03-05.
            String desc = String.format("%d-%d-%d", year, (month + 1), day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(desc);
            String str = sdf.format(date);
            manage_07_01_01.setText(str);
        } catch (ParseException e) {
        }
    }

    /**
     * 保存单据
     */
    public void Submit() {
        // A customer must be chosen before saving. The list's Add passes an empty CustomerId.
        if (manage_07_01_02.equals("null") || manage_07_01_02.equals("")) {
            Toast.makeText(manage_07_01.this, "请选择客户", Toast.LENGTH_LONG).show();
        } else {
            // Seventeen values in header order. The 7th, 15th and 16th are fixed literal text, not
            // screen values. This local shadows the field, which changes only when GetList
            // reloads.
            final Machine_08 Machine_08 = new Machine_08(manage_07_01_00, manage_07_01_01.getText().toString(), manage_07_01_02, manage_07_01_03.getText().toString(),
                    manage_07_01_04.getText().toString(), manage_07_01_05.getText().toString(), "发货状态", manage_07_01_07, manage_07_01_08, manage_07_01_09, manage_07_01_10, manage_07_01_11, manage_07_01_12,
                    manage_07_01_13.getText().toString(), "开票状态", "付款状态", manage_07_01_16.getText().toString());
            MySwitch client = new MySwitch();
            client.SetSwitch(manage_07_01.this, Machine_08, 28690, SystemInfo, UserInfo, permission, new MyHandler() {
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    // Any reply other than "成功" is taken as the new record id, so a first save
                    // gives GetList an id to load.
                    Change = true;
                    String Str = (String) content;
                    if (!Str.equals("成功")) {
                        manage_07_01_00 = Str;
                    }
                    GetList();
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
            // Runs only for a saved id. On success it returns Change true to the caller and
            // closes; on failure the screen stays open.
            if (!manage_07_01_00.equals("") && !manage_07_01_00.equals("null")) {
                MySwitch client = new MySwitch();
                client.SetSwitch(manage_07_01.this, manage_07_01_00, 28691, SystemInfo, UserInfo, permission, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        Intent Intent00 = new Intent();
                        Intent00.putExtra("Change", true);
                        setResult(Machine_Teach_ID.Man_07_01, Intent00);
                        finish();
                    }

                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                    }
                });
            }
        } catch (Exception e) {
        }
    }


    /**
     * @param Name 按钮名称
     * @param Ico  背景图标
     * @return 控件
     */
    public LinearLayout CreateButtonContro(String Name, int Ico) {
        // Inflates a detached button_mode view. An Ico of -1 keeps the layout's own background.
        LinearLayout View00 = (LinearLayout) View.inflate(this, R.layout.button_mode, null);
        LinearLayout Button_Ico = (LinearLayout) View00.findViewById(R.id.Button_Ico);
        TextView Button_txt = (TextView) View00.findViewById(R.id.Button_txt);
        if (Ico != -1) {
            Button_Ico.setBackgroundResource(Ico);
        }
        Button_txt.setText(Name);
        return View00;

    }

    /**
     * 教学模式：下一步
     */
    public void Steps_manage() {
        // Next only advances the tutorial when the mode id is Man_07_00; any other mode ignores
        // it.
        if (TeachingModeId == Machine_Teach_ID.Man_07_00) {
            Steps01();
        }
    }

    /**
     * 教学模式步骤
     */
    public void Steps01() {
        try {
            // Steps advances only in each animation's success handler. Steps 0 to 2 highlight
            // customer, Save and Add, and step 3 returns Change and closes.
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("选择客户");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_07_01_03), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 1:
                        teachingmode_msg.setText("点击保存");
                        machine_teach.setViewAnimation(ButtonSave, -1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 2:
                        teachingmode_msg.setText("添加明细");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_07_01_Add), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // After the last highlight the Next button reads as a finish
                                // button, and the following tap reaches case 3.
                                teachingmode_msg.setText("新建完成");
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 3:
                        // Finishes the same way as the back key, but always sets a result, even
                        // when Change is false.
                        Intent Intent00 = new Intent();
                        Intent00.putExtra("Change", Change);
                        setResult(Machine_Teach_ID.Man_07_01, Intent00);
                        finish();
                        break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
