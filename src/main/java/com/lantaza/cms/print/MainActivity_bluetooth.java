/*
 * Turns a sales document passed in through the launching Intent into a receipt bitmap, then shares
 * that image or sends it to a Bluetooth printer as ESC raster commands. onCreate parses the Intent
 * extras into DocumentInfo_08 and DocumentDetails_09 and loads the saved paper size.
 * onActivityResult takes the device picked in BluetoothListActivity, builds a
 * DeviceConnFactoryManager in slot id and opens its port on the ThreadPool. Connection-state
 * broadcasts reach receiver, which updates the status text and swaps the visible buttons. Printing
 * runs on the pool and reports errors back to the UI through mHandler; the slot id, the paper size
 * fields and the parsed document are shared by all of these paths.
 */
package com.lantaza.cms.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.R;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.myclass.Machine_08;
import com.lantaza.cms.myclass.Machine_09;
import com.printer.command.EscCommand;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public class MainActivity_bluetooth extends AppCompatActivity {

    private Button bt_SelectPrinter;
    private Button bt_Printer;
    private Button bt_ShareReceipts;
    private Button bt_OffPrinter;

    LinearLayout Printsetup_show;//打印设置框
    EditText Printwidth_txt;//打印宽度
    EditText Printheight_txt;//打印高度
    Button Printsetup_return_bt;//关闭设置
    Button Printsetup_show_bt;//显示设置框

    String DocumentId;// 单据id

    /**
     * Index into DeviceConnFactoryManager.getDeviceConnFactoryManagers(); nothing here changes it
     * from 0, so every connect, print and close on this screen goes through the same slot.
     */
    private int id = 0;
    /**
     * Fetched from ThreadPool.getInstantiation() when a task is queued; onDestroy stops it and
     * sets it back to null.
     */
    private ThreadPool threadPool;

    private TextView mTvState;
    /**
     * Pairs the startActivityForResult call for BluetoothListActivity with the only case
     * onActivityResult acts on.
     */
    public static final int BLUETOOTH_REQUEST_CODE = 2;
    private static final int REQUEST_CODE = 1;
    /**
     * checkPermission collects whichever of these are not yet granted into per, and
     * requestPermission asks for exactly that list under REQUEST_CODE.
     */
    private String[] permissions = {
            "android.permission.BLUETOOTH",
    };
    private ArrayList<String> per = new ArrayList<>();

    /**
     * Values for Message.what handled by mHandler: two only show toasts, CONN_STATE_DISCONN closes
     * the port, and WRONG_PRINTER shows the String carried in msg.obj.
     */
    private static final int CONN_PRINTER = 3;
    private static final int PRINTER_COMMAND_ERROR = 4;
    private static final int CONN_STATE_DISCONN = 5;
    private static final int WRONG_PRINTER = 6;
    String[] UserInfo;
    String[] SystemInfo;
    /**
     * Read from the "PrintType" extra, with Machine_Teach_ID.Normal as the default; only Man_07_01
     * leads to document parsing, sharing and printing.
     */
    int PrintType;//打印分类

    /**
     * Paper size, multiplied by 8 and truncated to get pixel sizes for printing, e.g. 48.5 gives
     * 388 and 37 gives 296; onCreate overwrites both defaults with the saved values.
     */
    double Printwidth = 48.5;//打印宽度
    double Printheight = 37;// 打印高度

    /**
     * Starts as an empty Machine_08, so the drawing code has an object to read even when the
     * Intent carried no DocumentInfo.
     */
    Machine_08 DocumentInfo_08 = new Machine_08();//单据信息
    ArrayList<Machine_09> DocumentDetails_09 = new ArrayList<Machine_09>();//单据详情信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetooth_main);
        // The Intent is read here, but its extras are only parsed at the end of onCreate, after
        // the views and listeners are set up.
        Intent Intent00 = getIntent();
        // Order matters: requestPermission only asks for what checkPermission has just put into
        // per.
        checkPermission();
        requestPermission();
        mTvState = (TextView) findViewById(R.id.tv_state);
        bt_SelectPrinter = (Button) findViewById(R.id.bt_SelectPrinter);
        bt_Printer = (Button) findViewById(R.id.bt_Printer);
        bt_ShareReceipts = (Button) findViewById(R.id.bt_ShareReceipts);
        bt_OffPrinter = (Button) findViewById(R.id.bt_OffPrinter);

        Printsetup_show = (LinearLayout) findViewById(R.id.Printsetup_show);
        Printwidth_txt = (EditText) findViewById(R.id.Printwidth_txt);
        Printheight_txt = (EditText) findViewById(R.id.Printheight_txt);

        Printsetup_return_bt = (Button) findViewById(R.id.Printsetup_return_bt);
        Printsetup_show_bt = (Button) findViewById(R.id.Printsetup_show_bt);
        Printwidth_txt.setSelection(Printwidth_txt.getText().length());
        Printheight_txt.setSelection(Printheight_txt.getText().length());
        // The stored size replaces the 48.5 and 37 defaults; these values fill the settings panel
        // and size every print.
        Printwidth = FlieSever.GetPrintSize(this, "PrintSize", "width");
        Printheight = FlieSever.GetPrintSize(this, "PrintSize", "height");

        // Starting button set for the not-connected state; print and disconnect stay hidden until
        // receiver sees CONN_STATE_CONNECTED.
        bt_ShareReceipts.setVisibility(View.VISIBLE);
        bt_SelectPrinter.setVisibility(View.VISIBLE);
        bt_Printer.setVisibility(View.INVISIBLE);
        bt_OffPrinter.setVisibility(View.INVISIBLE);
        //隐藏设置框
        Printsetup_return_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Printsetup_show.setVisibility(View.INVISIBLE);
            }
        });
        //打开设置框
        Printsetup_show_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires both text watchers, which check the pair again and may save the
                // same values once more.
                try {
                    Printsetup_show.setVisibility(View.VISIBLE);
                    Printwidth_txt.setText(Printwidth + "");
                    Printheight_txt.setText(Printheight + "");

                } catch (Exception ex) {
                }
            }
        });
        //监听宽度值
        Printwidth_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new pair is accepted only when both fields are non-empty, the height is 37..81
                // and the width is 30..81, bounds included. Both fields are then stored and saved
                // as "width|height". For example, width 58 and height 40 save "58.0|40.0". A width
                // of 25 leaves the old values in place, and a lone "-" throws
                // NumberFormatException, which is ignored.
                try {
                if (!Printwidth_txt.getText().toString().equals("") && !Printheight_txt.getText().toString().equals("")
                        && !(Double.valueOf(Printheight_txt.getText().toString()) > 81)
                        && !(Double.valueOf(Printheight_txt.getText().toString()) < 37)
                        && !(Double.valueOf(Printwidth_txt.getText().toString()) > 81)
                        && !(Double.valueOf(Printwidth_txt.getText().toString()) < 30)) {

                    Printwidth = Double.valueOf(Printwidth_txt.getText().toString());
                    Printheight = Double.valueOf(Printheight_txt.getText().toString());

                    //设置保存
                    FlieSever.SetPrintSize(MainActivity_bluetooth.this, "PrintSize", Printwidth + "|" + Printheight);
                }
                } catch (NumberFormatException ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听高度值
        Printheight_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same check as the width watcher, so editing either field checks the pair as a
                // whole before anything is saved.
                try {
                if (!Printwidth_txt.getText().toString().equals("") && !Printheight_txt.getText().toString().equals("")
                        && !(Double.valueOf(Printheight_txt.getText().toString()) > 81)
                        && !(Double.valueOf(Printheight_txt.getText().toString()) < 37)
                        && !(Double.valueOf(Printwidth_txt.getText().toString()) > 81)
                        && !(Double.valueOf(Printwidth_txt.getText().toString()) < 30)) {

                    Printwidth = Double.valueOf(Printwidth_txt.getText().toString());
                    Printheight = Double.valueOf(Printheight_txt.getText().toString());
                    //设置保存
                    FlieSever.SetPrintSize(MainActivity_bluetooth.this, "PrintSize", Printwidth + "|" + Printheight);
                }
                } catch (NumberFormatException ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bt_Printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // printLabel moves the rendering and sending onto the thread pool, off the UI
                // thread.
                printLabel();
            }
        });
        //分享单据
        bt_ShareReceipts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Man_07_01 documents are rendered for sharing. A null bitmap means drawing
                // failed, and PrintPic_Man_07_01 has already posted the error. The file name is
                // the current time in milliseconds.
                if (PrintType == Machine_Teach_ID.Man_07_01) {
                    Bitmap bitmap = PrintPic_Man_07_01(DocumentDetails_09.size());
                    if (bitmap != null) {
                        FlieSever.ShareBitmap(MainActivity_bluetooth.this, bitmap, System.currentTimeMillis() + ".png");
                    }
                }
            }
        });
        // 蓝牙设置
        bt_SelectPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity_bluetooth.this, BluetoothListActivity.class);
                // The chosen device comes back in onActivityResult under BLUETOOTH_REQUEST_CODE.
                startActivityForResult(intent, BLUETOOTH_REQUEST_CODE);
            }
        });
        bt_OffPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disconnect only when the slot exists and reports connected. The port is closed
                // through mHandler's CONN_STATE_DISCONN case, while the buttons switch back to the
                // not-connected set right away.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null
                        && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
                    bt_SelectPrinter.setVisibility(View.VISIBLE);
                    bt_ShareReceipts.setVisibility(View.VISIBLE);
                    bt_Printer.setVisibility(View.INVISIBLE);
                    bt_OffPrinter.setVisibility(View.INVISIBLE);
                } else {
                    Toast.makeText(MainActivity_bluetooth.this, "请先连接打印机", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //获取用户信息
        if (Intent00.getStringArrayExtra("UserInfo") != null) {
            UserInfo = Intent00.getStringArrayExtra("UserInfo");
        }
        //获取系统信息
        if (Intent00.getStringArrayExtra("SystemInfo") != null) {
            SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        }
        //打印分类
        PrintType = Intent00.getIntExtra("PrintType", Machine_Teach_ID.Normal);
        // DocumentInfo needs at least 17 entries, one per Machine_08 constructor argument. Each
        // DocumentDetails string needs at least 13 '|'-separated fields: the first ten go to the
        // Machine_09 constructor and fields 10 to 12 to sett07001..sett07003. String.split drops
        // trailing empty fields, so "...|x||" arrives short. A short row or a missing
        // DocumentDetails list throws, the catch shows a toast, and rows already added stay in
        // DocumentDetails_09.
        if (PrintType == Machine_Teach_ID.Man_07_01) {
            try {
                if (Intent00.getStringArrayExtra("DocumentInfo") != null) {
                    String[] array00 = Intent00.getStringArrayExtra("DocumentInfo");
                    DocumentInfo_08 = new Machine_08(array00[0], array00[1], array00[2], array00[3], array00[4], array00[5], array00[6], array00[7], array00[8], array00[9], array00[10],
                            array00[11], array00[12], array00[13], array00[14], array00[15], array00[16]);
                    ArrayList<String> array01 = Intent00.getStringArrayListExtra("DocumentDetails");
                    for (String Details : array01) {
                        String[] array01_00 = Details.split("\\|");
                        Machine_09 machine_09 = new Machine_09(array01_00[0], array01_00[1], array01_00[2], array01_00[3], array01_00[4], array01_00[5],
                                array01_00[6], array01_00[7], array01_00[8], array01_00[9]);
                        machine_09.sett07001(array01_00[10]);
                        machine_09.sett07002(array01_00[11]);
                        machine_09.sett07003(array01_00[12]);
                        DocumentDetails_09.add(machine_09);
                    }
                }
            } catch (Exception ex) {
                Toast.makeText(MainActivity_bluetooth.this, "生成单据失败:" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Appends to per on each call; onCreate calls it once, so per holds each missing
        // permission once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Nothing is requested when every permission is already granted; toArray fills the array
        // allocated at the exact size.
        if (per.size() > 0) {
            String[] p = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(p), REQUEST_CODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed selection changes nothing, so any current connection stays as it
        // is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BLUETOOTH_REQUEST_CODE:
                    // Any port already open in slot id is closed before the slot is rebuilt for
                    // the newly chosen device.
                    closePort();
                    // With RESULT_OK, data is expected to carry the device under the "address"
                    // extra.
                    String macAddress = data.getStringExtra("address");
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            //设置连接方式
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            //设置连接的蓝牙mac地址
                            .setMacAddress(macAddress)
                            .build();
                    Log.i("TAG", "onActivityResult: 连接蓝牙" + id);
                    //设置打开端口
                    threadPool = ThreadPool.getInstantiation();
                    // openPort runs on a pool thread and reads the manager back from slot id, so
                    // the UI thread is not blocked while it connects.
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
            }
        }
    }


    /**
     * 关闭端口
     */
    private void closePort() {
        // Calling this with nothing open does nothing. The reader is cancelled before the port is
        // closed, and mPort is nulled so the next check sees the slot as closed.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in onStart and unregistered in onStop, so status and button changes only
            // land while the screen is started.
            String action = intent.getAction();
            if (DeviceConnFactoryManager.ACTION_CONN_STATE.equals(action)) {
                // Both extras default to -1 when missing, which matches no state case and no slot.
                int state = intent.getIntExtra("state", -1);
                int deviceId = intent.getIntExtra("id", -1);
                // Each state value updates the status text. Only DISCONNECT is checked against this
                // screen's id. CONNECTED swaps the buttons to the connected set: print and disconnect
                // shown, printer selection hidden.
                switch (state) {
                    case DeviceConnFactoryManager.CONN_STATE_DISCONNECT:
                        if (id == deviceId) {
                            mTvState.setText("未连接");
                        }
                        break;
                    case DeviceConnFactoryManager.CONN_STATE_CONNECTING:
                        mTvState.setText("连接中");
                        break;
                    case DeviceConnFactoryManager.CONN_STATE_FAILED:
                        mTvState.setText("未连接");
                        Toast.makeText(MainActivity_bluetooth.this, "连接失败！重试或重启打印机试试", Toast.LENGTH_SHORT).show();
                        break;
                    case DeviceConnFactoryManager.CONN_STATE_CONNECTED:
                        mTvState.setText("已连接");
                        bt_SelectPrinter.setVisibility(View.INVISIBLE);
                        bt_Printer.setVisibility(View.VISIBLE);
                        bt_ShareReceipts.setVisibility(View.VISIBLE);
                        bt_OffPrinter.setVisibility(View.VISIBLE);
                        Toast.makeText(MainActivity_bluetooth.this, "已连接", Toast.LENGTH_SHORT).show();
                        break;
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // A USB detach goes down the same disconnect path as the disconnect button,
                // through mHandler.
                mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
            }
        }
    };

    /**
     * Built by field initialisation on the thread that creates the activity, so pool tasks can
     * post here to show toasts on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    Toast.makeText(MainActivity_bluetooth.this, "请先连接打印机", Toast.LENGTH_SHORT).show();
                    break;
                case PRINTER_COMMAND_ERROR:
                    Toast.makeText(MainActivity_bluetooth.this, "请选择正确的打印机指令", Toast.LENGTH_SHORT).show();
                    break;
                case CONN_STATE_DISCONN:
                    // Closes only when the slot reports connected, so a second CONN_STATE_DISCONN
                    // does nothing.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                        Toast.makeText(MainActivity_bluetooth.this, "成功断开连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case WRONG_PRINTER:
                    // Callers must put a String in msg.obj; the cast fails for anything else.
                    Toast.makeText(MainActivity_bluetooth.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_query_printer_state");
        filter.addAction(DeviceConnFactoryManager.ACTION_CONN_STATE);
        registerReceiver(receiver, filter);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the registration made in onStart; the two calls must stay paired.
        unregisterReceiver(receiver);
    }

    public void printLabel() {
        threadPool = ThreadPool.getInstantiation();
        threadPool.addTask(new Runnable() {
            @Override
            public void run() {
                // Pre-set to WRONG_PRINTER and sent only when the detail list is empty; any other
                // PrintType queues a task that does nothing.
                Message msg = new Message();
                msg.what = WRONG_PRINTER;
                if (PrintType == Machine_Teach_ID.Man_07_01) {
                    if (DocumentDetails_09.size() == 0) {
                        msg.obj = "无效单据";
                        mHandler.sendMessage(msg);
                    } else {
                        Print_Man_07_01();
                    }
                }
            }
        });
    }

    /**
     * 打印小票据
     */
    private void Print_Man_07_01() {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // Uses the same drawing as sharing, so the printout and the shared image match.
        Bitmap bitmap = PrintPic_Man_07_01(DocumentDetails_09.size());
        if (bitmap != null) {
            int nMode = 0;
            // Pixel width of the target paper, e.g. 48.5 gives 388; the 673-pixel-wide receipt is
            // handed to addRastBitImage with this width and mode 0.
            int nPaperWidth = (int) (Printwidth * 8);
            esc.addRastBitImage(bitmap, nPaperWidth, nMode);
            esc.addPrintAndLineFeed();
            Vector<Byte> datas = esc.getCommand();
            // Sent through slot id, the manager built in onActivityResult.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
        }
    }


    /**
     * 绘制小票据图片
     */
    private Bitmap PrintPic_Man_07_01(int Coun00) {
        try {
            int picWidth = 673;
            int picHeight = 620;
            int devvalue = 0;

            // The height grows by 120 per detail row: 3 rows give 620 + 360 = 980. devvalue is 0,
            // so it adds nothing.
            picHeight = picHeight + Coun00 * 120 + devvalue;
            int Nowheight = 0;
            int myheight = 0;

            Bitmap bitmap = Bitmap.createBitmap(picWidth, picHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            //设置颜色
            paint.setColor(Color.BLACK);

            //设置文字大小
            paint.setTextSize(40);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            paint.setAntiAlias(true);
            // This 60 overrides the 40 just set; it is the size of the title only.
            paint.setTextSize(60);

            canvas.drawText("销售单", 248, 156, paint);

            paint.setTextSize(40);
            canvas.drawText(DocumentInfo_08.gett08003(), 14, 218, paint);
            canvas.drawText(DocumentInfo_08.gett08001(), 14, 268, paint);


            paint.setTextSize(30);
            canvas.drawText("NO:" + DocumentInfo_08.gett08000(), 490, 268, paint);

            // Two dashed rules 10 pixels apart separate the header from the column titles.
            drawDashedLine(canvas, 9, 283, 650, 283, 20, 5);
            drawDashedLine(canvas, 9, 293, 650, 293, 20, 5);


            paint.setTextSize(40);
            canvas.drawText("商品名称", 14, 340, paint);
            canvas.drawText("单价", 217, 340, paint);
            canvas.drawText("数量", 374, 340, paint);
            canvas.drawText("金额", 540, 340, paint);

            drawDashedLine(canvas, 9, 370, 650, 370, 20, 5);


            myheight = 120;
            // The first row's baseline is 420. Each row draws the name there and price, quantity
            // and amount 50 below, then moves down 120.
            Nowheight = 400 + 20 + devvalue;
            for (Machine_09 Details : DocumentDetails_09) {

                // TextInPix shortens the name by pixel width so it stays on one line.
                canvas.drawText(TextInPix(Details.gett07001(), paint, 659), 14, Nowheight, paint);
                canvas.drawText(Details.gett07002(), 14, Nowheight + 50, paint);
                canvas.drawText("￥" + Details.gett09003(), 217, Nowheight + 50, paint);
                // The quantity is followed directly by this row's gett08001() value, with no
                // separator.
                canvas.drawText(Details.gett09004() + Details.gett08001(), 374, Nowheight + 50, paint);
                canvas.drawText("￥" + Details.gett09005(), 500, Nowheight + 50, paint);

                Nowheight += myheight;
            }

            // After the loop Nowheight is 420 + n*120, e.g. 780 for 3 rows; the footer baselines
            // are then 820, 880 and 940, all inside the 980-pixel height.
            drawDashedLine(canvas, 9, Nowheight - 30, 650, Nowheight - 30, 20, 5);
            drawDashedLine(canvas, 9, Nowheight - 20, 650, Nowheight - 20, 20, 5);

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
            // These widths are measured at size 40, the size still set from the column titles,
            // because the totals are drawn at 40; the time is measured at 30 to match its drawn
            // size. Each right-aligned text starts at x = 650 minus its width.
            float maxpx_03 = paint.measureText(DocumentInfo_08.gett08005());
            float maxpx_04 = paint.measureText("￥" + DocumentInfo_08.gett08004());
            paint.setTextSize(30);
            float maxpx_Time = paint.measureText("打印:" + df.format(System.currentTimeMillis()));


            paint.setTextSize(40);
            canvas.drawText("数量:", 14, Nowheight + 40, paint);
            canvas.drawText(DocumentInfo_08.gett08005(), 650 - maxpx_03, Nowheight + 40, paint);
            canvas.drawText("订单金额:", 14, Nowheight + 60 + 40, paint);
            canvas.drawText("￥" + DocumentInfo_08.gett08004(), 650 - maxpx_04, Nowheight + 60 + 40, paint);

            paint.setTextSize(30);
            canvas.drawText("打印:" + df.format(System.currentTimeMillis()), 650 - maxpx_Time, Nowheight + 60 + 100, paint);


            return bitmap;
        } catch (Exception ex) {
            // Errors go to mHandler as a toast and null is returned; both callers check for null.
            mHandler.obtainMessage(WRONG_PRINTER, "生成单据失败:" + ex.getMessage()).sendToTarget();
        }
        return null;
    }

    /**
     * 画虚线
     */
    public void drawDashedLine(Canvas canvas, float startX, float startY, float stopX, float stopY, float dashLength, float gapLength) {
        // Only startY is used for both ends of each dash, so the line is always horizontal and
        // stopY has no effect. Each step is dash plus gap: from 9 to 650 with 20 and 5, dashes
        // start at 9, 34, ..., 634, which makes 26 dashes, and the last is clipped to end at 650.
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.STROKE);
        for (float x = startX; x < stopX; x += (dashLength + gapLength)) {
            canvas.drawLine(x, startY, Math.min(x + dashLength, stopX), startY, paint);
            // Once the next dash would start past stopX, x jumps to stopX so the loop ends after
            // this dash.
            if (x + dashLength + gapLength > stopX) {
                x = stopX;
            } else {
                Math.min(x + dashLength, stopX);
            }
        }
    }


    /**
     * 根据像素值剪切字符串
     */
    private String TextInPix(String Txt, Paint paint, int width) {
        try {
            // The usable width is the given width minus 173, e.g. 659 gives 486 pixels.
            width = width - 173;
            // Cuts one character at a time from the end and returns the first prefix whose
            // measured width is strictly below the limit. The first pass measures the whole
            // string. If even one character is too wide, that single character is returned; an
            // empty string is returned unchanged. A null string lands in the catch and gives "".
            for (int i = Txt.length(); i > 0; i--) {
                Txt = Txt.substring(0, i);
                float w = paint.measureText(Txt);
                if (w < width) {
                    return Txt;
                }
            }
            return Txt;
        } catch (Exception ex) {
            Toast.makeText(MainActivity_bluetooth.this, "生成单据失败:" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return "";
    }

    /**
     * 打印标签板
     */
    public void PrintTagBoard(String t17000, String t17007, String t17011, String t17012, String t17015, String t05002, String t01001, String t10002, String t00001, String t00002, String t00003) {
        // Draws an ID label at the saved paper size and sends it through slot id on the calling
        // thread. Any exception, such as a timestamp that is not numeric, is sent to mHandler as a
        // WRONG_PRINTER toast.
        Message msg = new Message();
        msg.what = WRONG_PRINTER;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");//定义初始数据格式
            EscCommand esc = new EscCommand();
            esc.addInitializePrinter();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            // t00001 is cut to its first 13 characters.
            if (t00001.length() > 13) t00001 = t00001.substring(0, 13);
            String start11 = "", start12 = "";
            // t17011 and t17012 hold millisecond timestamps as text; "0" means no time and leaves
            // its half of the range line empty.
            if (!t17011.equals("0")) {
                Date times11 = new Date(Long.parseLong(t17011));
                start11 = sdf.format(times11) + "";
            }
            if (!t17012.equals("0")) {
                Date times12 = new Date(Long.parseLong(t17012));
                start12 = sdf.format(times12) + "";
            }

            // A 320x60 barcode of t17000, drawn at y 130 only when one is returned.
            Bitmap codeBitmap = FlieSever.creatBarcode(t17000, 320, 60);

            int nPaperWidth = (int) (Printwidth * 8);
            // Label pixel size is paper size times 8, e.g. 48.5 x 37 gives 388 x 296.
            int nPaperHeight = (int) (Printheight * 8);
            int widthPixels = nPaperWidth;
            int heightPixels = nPaperHeight;
            int[] pixels = new int[widthPixels * heightPixels];
            // A new ARGB_8888 bitmap starts fully transparent; filling every pixel with opaque
            // white gives the raster a white background.
            for (int y = 0; y < nPaperHeight; y++) {
                int offset = y * nPaperWidth;
                for (int x = 0; x < nPaperWidth; x++) {
                    pixels[offset + x] = 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();

            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(Color.BLACK);
            bitmap.setPixels(pixels, 0, widthPixels, 0, 0, widthPixels, heightPixels);
            Canvas canvas = new Canvas(bitmap);
            paint.setTextSize(40);
            canvas.drawText("标识卡", 120, 30, paint);


            paint.setTextSize(25);
            canvas.drawText(t01001 + " " + t05002, 0, 70, paint);
            canvas.drawText(t10002, 0, 105, paint);
            canvas.drawText(t17000, 200, 105, paint);
            if (codeBitmap != null) {
                canvas.drawBitmap(codeBitmap, 0, 130, paint);
            }

            canvas.drawText(t00001 + " " + t00002 + " " + t00003 + " " + t17007, 0, 215, paint);
            canvas.drawText(start11 + "--" + start12, 0, 250, paint);

            esc.addRastBitImage(bitmap, nPaperWidth, 0);

            Vector<Byte> datas = esc.getCommand();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
        } catch (Exception ex) {
            msg.obj = ex.getMessage();
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("TAG", "onDestroy");
        //关闭所有打印机连接
        DeviceConnFactoryManager.closeAllPort();
        // The pool exists only if a connection or a print was started.
        if (threadPool != null) {
            threadPool.stopThreadPool();
            threadPool = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is refused while the status text reads the connecting text, so the screen is
            // not left during a connection attempt.
            if (mTvState.getText().toString().equals("连接中")) {
                Toast.makeText(MainActivity_bluetooth.this, "打印机连接中,请稍后退出", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }

        }
        // Returns false for every key, so keys other than back keep their default handling.
        return false;
    }


}
