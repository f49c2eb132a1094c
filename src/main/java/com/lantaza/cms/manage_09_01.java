/*
 * Edits one header record (a Machine_13) together with its detail rows (Machine_14), which are
 * shown both in a list and as coloured markers on a Tencent map. onCreate can wrap the form in a
 * teaching-mode frame. It then runs Initialization, which binds the views, builds four action
 * buttons and starts location updates. When a record id is known, GetList fills the form and
 * GetDetails loads the rows and redraws the markers; otherwise the date defaults to today. Saving,
 * deleting, geocoding rows one at a time (LoopAddressGPS with LoopCount and a Timer) and adding
 * trip stops all go through asynchronous handlers. Location and compass callbacks move and rotate
 * an own-position marker, and the Change flag tells the caller whether data changed.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.AsynhttpAPI;
import com.lantaza.cms.backstage.web.GpsGoBDQQ;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.backstage.web.Mycolor;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.myclass.Machine_13;
import com.lantaza.cms.myclass.Machine_14;
import com.lantaza.cms.myclass.Machine_16;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.myclass.MyLatLng;
import com.lantaza.cms.myclass.MyMarkerOptions;
import com.lantaza.cms.service.MySwitch;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the date chosen in the date dialog (onDateSet) and the accelerometer and magnetometer
 * readings that rotate the own-position marker (onSensorChanged).
 */
public class manage_09_01 extends ActionBarActivity implements DatePickerDialog.OnDateSetListener, SensorEventListener{
    TextView manage_09_01_00_txt,manage_09_01_01;
    EditText manage_09_01_02,manage_09_01_06;
    RadioButton manage_09_01_10_0;
    RadioButton manage_09_01_10_1;
    LinearLayout manage_09_01_ButtonMian,manage_09_01_Map,manage_09_01_Add;
    ListView manage_09_01_ListView;
    LinearLayout manage_09_01_MapView;
    TextView manage_09_01_MapCopyright,manage_09_01_NullData;
    TencentMap tencentMap;
    MapView mMapView;
    LinearLayout ButtonSave,ButtonDelete,ButtonLoop,ButtonAddTrip;
    Machine_Teach machine_teach;
    /**
     * Trip record id returned by manage_10_00 as "NewRecordArray". While trip mode is on, row and
     * marker taps only add stops when this is non-empty.
     */
    String t15000 = "";
    /**
     * Header record being edited. An empty t13000 means the record has not been saved yet, which
     * blocks adding rows, trips and deleting.
     */
    Machine_13 Machine_13 = new Machine_13();
    /**
     * Detail rows from the last GetDetails. Both the adapter and the geocoding loop read this
     * field directly, so replacing the object is seen by both.
     */
    List<Machine_14> machine_14 = new ArrayList<>();
    String[] UserInfo,SystemInfo;
    PermissionList permissionList = new PermissionList(this);
    /**
     * Set after any successful save, row change or geocode save, and sent back as the "Change"
     * extra on back, delete or tutorial end.
     */
    boolean Change =false;
    private Myadapter_mainlist mbaseAdapter;
    /**
     * True while the geocoding loop may continue; clearing it stops the loop at its next step
     * rather than cancelling a request already sent.
     */
    boolean IsLoop = false;
    /**
     * Trip mode: while true, tapping a row or marker adds it as a trip stop instead of opening the
     * row editor.
     */
    boolean IsTrip = false;
    /**
     * Markers currently drawn for detail rows. GetDetails removes them before redrawing, and
     * updateLocationUI rewrites their titles with distances.
     */
    List<MyMarkerOptions> MarkerList = new ArrayList<>();
    Machine_perm permission;
    /**
     * GetLocation checks the location permission through this instance.
     */
    PermissionList permissionlist = new PermissionList(this);
    LocationManager locationManager;
    /**
     * Fallback coordinates until a real fix replaces them in GetLocation or updateLocationUI.
     */
    MyLatLng Mylocat = new MyLatLng(39.9042,116.4074);
    /**
     * Index of the next tutorial step; it advances only when a step's animation reports success.
     */
    int Steps = 0;
    /**
     * True while a tutorial animation runs, so repeated taps on Next cannot start a second step.
     */
    boolean Stepsing = false;
    int TeachingModeId = 0;
    /**
     * Options and marker for the device's own position, created once by MyMarker and then moved
     * and rotated in place.
     */
    MarkerOptions myMarkerOptions;
    Marker mymarker;
    LinearLayout teachingmode_include,teachingmode_Next;
    TextView teachingmode_hand,teachingmode_msg,teachingmode_Next_Txt;
    FrameLayout teachingmode_main;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;

    /**
     * Latest sensor values kept separately, because the two sensors report independently and an
     * orientation needs one reading from each.
     */
    private float[] lastAccelerometer = new float[3];
    private float[] lastMagnetometer = new float[3];
    private boolean lastAccelerometerSet = false;
    private boolean lastMagnetometerSet = false;

    /**
     * Provider chosen in GetLocation: GPS when enabled, otherwise network.
     */
    String locatProvider;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the result before deciding whether to close. So when the map is open, the first
        // back press only hides the map and the next one finishes, and both carry Change if it is
        // true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            if(Change == true){
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                setResult(Machine_Teach_ID.Man_09_01, Intent00);
            }
            if(manage_09_01_MapView.getVisibility() == View.VISIBLE){
                manage_09_01_MapView.setVisibility(View.INVISIBLE);
                manage_09_01_MapCopyright.setVisibility(View.INVISIBLE);
                manage_09_01_Map.setBackgroundResource(R.drawable.wms_33_123);
            }else{
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = (Machine_perm) Intent00.getSerializableExtra("permission");
        // Missing extra means normal mode, so the plain layout is used and no tutorial objects are
        // created.
        TeachingModeId = Intent00.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);

        // In teaching mode the normal form is inflated into the tutorial frame's container, so
        // findViewById still finds every form view because it is part of the activity's hierarchy.
        if(TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);

            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next =(LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt =(TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg =(TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);

            teachingmode_Next.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });
            // Clears the container before adding the form so it holds only one copy.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(((LayoutInflater) getLayoutInflater()).inflate(R.layout.manage_09_01, teachingmode_include, false));

            machine_teach = new Machine_Teach(manage_09_01.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else{
            setContentView(R.layout.manage_09_01);
        }

        // Initialization must run first: it copies the MaterialId extra into Machine_13, and the
        // id check below depends on that.
        Initialization();
        if(!Machine_13.gett13000().equals("")){
            //有档号信息，自动获取信息
            GetList();
            GetDetails();
        }else{
            //新档号，默认填入当前日期
            SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
            String NowDate = dfDate.format(new Date());
            manage_09_01_01.setText(NowDate);

            manage_09_01_ButtonMian.addView(ButtonSave);//新档号，隐藏删除按钮
        }
    }

    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        if (data != null) {
            // Branches on the result code set by the child screen, not on the request code. A row
            // editor that reports Change reloads both header and rows.
            if(data.getBooleanExtra("Change",false) && Resultcode== Machine_Teach_ID.Man_09_02){
                GetList();
                GetDetails();
                Change = true;
            }
            // The trip selector returns the chosen trip id here, which arms trip-mode taps.
            if(Resultcode == Machine_Teach_ID.Man_10_00){
                t15000 =  data.getStringExtra("NewRecordArray");
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try{
            // The month argument is zero-based, hence +1. Parsing and reformatting zero-pads the
            // parts: month index 0 and day 5 become "-1-5" in the raw string and "-01-05" in the
            // field. A parse error leaves the field unchanged.
            String desc = String.format("%d-%d-%d",year,month+1,day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(desc);
            String str = sdf.format(date);
            manage_09_01_01.setText(str);
        }catch (ParseException e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location callbacks, which would otherwise keep calling updateLocationUI after the
        // screen is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Cancels a pending two-second geocoding step so it does not run against a destroyed
        // activity.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }

    public void Initialization() {

        // Everything below shares one try block, so an exception at any step shows a toast and
        // skips every later binding, including GetLocation.
        try {
            Intent Intent00 = getIntent();

            manage_09_01_00_txt = (TextView) findViewById(R.id.manage_09_01_00_txt);
            manage_09_01_01 = (TextView) findViewById(R.id.manage_09_01_01);
            manage_09_01_02 = (EditText) findViewById(R.id.manage_09_01_02);
            manage_09_01_06 = (EditText) findViewById(R.id.manage_09_01_06);
            manage_09_01_10_0 = (RadioButton) findViewById(R.id.manage_09_01_10_0);
            manage_09_01_10_1 = (RadioButton) findViewById(R.id.manage_09_01_10_1);
            manage_09_01_ButtonMian = (LinearLayout) findViewById(R.id.manage_09_01_ButtonMian);
            manage_09_01_Map = (LinearLayout) findViewById(R.id.manage_09_01_Map);
            manage_09_01_Add = (LinearLayout) findViewById(R.id.manage_09_01_Add);
            manage_09_01_ListView= (ListView)findViewById(R.id.manage_09_01_ListView);
            manage_09_01_MapView = (LinearLayout)findViewById(R.id.manage_09_01_MapView);
            manage_09_01_MapCopyright= (TextView)findViewById(R.id.manage_09_01_MapCopyright);
            manage_09_01_NullData= (TextView)findViewById(R.id.manage_09_01_NullData);

            // The adapter ignores its list argument and reads the machine_14 field on every call,
            // so GetDetails can replace that list with a new object and only needs
            // notifyDataSetChanged.
            mbaseAdapter = new Myadapter_mainlist(this,machine_14);
            manage_09_01_ListView.setAdapter(mbaseAdapter);
            // 获取SensorManager
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            // The map view is created in code and placed in a container whose visibility the Map
            // button toggles, so the map exists even while hidden.
            TencentMapOptions options = new TencentMapOptions();
            mMapView = new MapView(this, options);
            manage_09_01_MapView.addView(mMapView);
            tencentMap = mMapView.getMap();

            // The buttons are built but not attached; onCreate or GetList decides which of them
            // appear in the button bar.
            ButtonSave = CreateButtonContro("保存",R.drawable.wms_33_110);
            ButtonDelete = CreateButtonContro("删除",R.drawable.wms_33_111);
            ButtonLoop = CreateButtonContro("API",R.drawable.wms_33_123);
            ButtonAddTrip = CreateButtonContro("行程",R.drawable.wms_33_123);

            // An incoming MaterialId makes this an existing record; onCreate then loads it.
            if(Intent00.getStringExtra("MaterialId") != null){
                Machine_13.sett13000(Intent00.getStringExtra("MaterialId"));
            }

            // Adding rows needs a saved record id, because the row editor receives it as
            // manage_09_02_01.
            manage_09_01_Add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Machine_13.gett13000().equals("")){
                        Toast.makeText(manage_09_01.this,"请先保存单据",Toast.LENGTH_LONG).show();
                    }else{
                        Intent Intent00 = new Intent(manage_09_01.this, manage_09_02.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("TeachingModeId", TeachingModeId);
                        Intent00.putExtra("manage_09_02_01",Machine_13.gett13000());

                        Bundle bundleObject = new Bundle();
                        bundleObject.putSerializable("permission",permission);
                        Intent00.putExtras(bundleObject);

                        // The row editor's result comes back through onActivityResult, which
                        // checks its result code Man_09_02.
                        startActivityForResult(Intent00, Machine_Teach_ID.Man_09_01);
                    }
                }
            });

            // The dialog always opens on today's date, not on the date already in the field; the
            // choice arrives in onDateSet.
            manage_09_01_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(manage_09_01.this, manage_09_01.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dialog.show();
                }
            });

            // The map can only be toggled when rows exist. The background drawable switches
            // between two states to show whether the map is open.
            manage_09_01_Map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(machine_14.size() != 0) {
                        if(manage_09_01_MapView.getVisibility() == View.VISIBLE){
                            manage_09_01_MapView.setVisibility(View.INVISIBLE);
                            manage_09_01_MapCopyright.setVisibility(View.INVISIBLE);
                            manage_09_01_Map.setBackgroundResource(R.drawable.wms_33_123);
                        }else{
                            manage_09_01_MapView.setVisibility(View.VISIBLE);
                            manage_09_01_MapCopyright.setVisibility(View.VISIBLE);
                            manage_09_01_Map.setBackgroundResource(R.drawable.wms_33_124);
                        }
                    }
                }
            });

            ButtonSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Submit();
                }
            });
            ButtonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_09_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除吗？");
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Delete();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
            });
            // Starting the loop resumes from LoopCount, which keeps its value between runs.
            // Stopping only clears IsLoop, and LoopAddressGPS checks it before each row.
            ButtonLoop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_09_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定" + (IsLoop==false?"循环":"停止") + "获取位置吗？");
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(IsLoop == false){
                                IsLoop = true;
                                LoopAddressGPS();
                            }else{
                                IsLoop = false;
                            }
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
            });

            // The first press needs a saved record. It turns trip mode on at once and opens the
            // trip selector, whose result sets t15000. A second press turns trip mode off but
            // keeps t15000.
            ButtonAddTrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView Button_txt =(TextView)ButtonAddTrip.findViewById(R.id.Button_txt);
                    if(IsTrip == false){
                        if(Machine_13.gett13000().equals("")) {
                            Toast.makeText(manage_09_01.this,"请保存",Toast.LENGTH_LONG).show();
                        }else{
                            IsTrip = true;
                            Button_txt.setText("取消");
                            Intent Intent00 = new Intent(manage_09_01.this, manage_10_00.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            Intent00.putExtra("CallModule", "选择行程");
                            Intent00.putExtra("t15001",Machine_13.gett13000());
                            Intent00.putExtra("TeachingModeId", TeachingModeId);//传递教学模式的ID

                            Bundle bundleObject = new Bundle();
                            bundleObject.putSerializable("permission",permission);
                            Intent00.putExtras(bundleObject);

                            startActivityForResult(Intent00, Machine_Teach_ID.Man_09_01);
                        }
                    }else{
                        IsTrip = false;
                        Button_txt.setText("准备");
                    }

                }
            });
            // Every marker's tag is a Machine_14, including the own-position marker. In trip mode
            // with a trip id, a tap turns that row into a Machine_16 stop marked "not arrived";
            // otherwise it toggles the info window.
            tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker arg0) {
                    try {
                        Machine_14 machine_14 = (Machine_14) arg0.getTag();
                        if(IsTrip == true && !t15000.equals("")){
                            Machine_16 machine_16 = new Machine_16("null",t15000,
                                    machine_14.gett14006(),"",0L,0L,0L,0L,0L,0L,"未到达",UserInfo[4],
                                    machine_14.gett14002().toString(),machine_14.gett14003().toString());
                            AddTrip(machine_16);
                        }else{
                            if (arg0.isInfoWindowShown() == false) {
                                arg0.showInfoWindow();
                            } else {
                                arg0.hideInfoWindow();
                            }
                        }
                    }catch (Exception ex){
                        // A missing tag, coordinates or UserInfo entry ends up here as a toast
                        // instead of a crash. Returning true below stops the map from handling the
                        // tap itself.
                        Toast.makeText(manage_09_01.this,"Lat:"+ex.getMessage(),Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
            });
            // Tapping an info window opens that row in the editor. The request code differs from
            // the list path, but onActivityResult ignores request codes.
            tencentMap.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker arg0) {
                    Machine_14 machine_14 = (Machine_14) arg0.getTag();
                    arg0.hideInfoWindow();
                    Intent Intent00 = new Intent(manage_09_01.this, manage_09_02.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("MaterialId", machine_14.gett14000().toString().trim());
                    Intent00.putExtra("TeachingModeId", TeachingModeId);

                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission",permission);
                    Intent00.putExtras(bundleObject);

                    startActivityForResult(Intent00, Machine_Teach_ID.Man_09_00);
                }
            });

            // Runs last because it may add the own-position marker and move the camera, which need
            // tencentMap set above.
            GetLocation();
        }catch (Exception ex){
            Toast.makeText(this,"异常:"+ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the header by id with code 36881. A null result leaves the form untouched and failures
     * change nothing on screen.
     */
    private void GetList(){
        MySwitch client = new MySwitch();
        client.SetSwitch(this,Machine_13.gett13000(),36881,SystemInfo,UserInfo,permission,new MyHandler() {
            @Override
            public void onSuccess(Object content)
            {
                super.onSuccess(content);
                if(content != null) {
                    Machine_13 = (Machine_13)content;
                    manage_09_01_01.setText(Machine_13.gett13001());
                    manage_09_01_02.setText(Machine_13.gett13002());
                    manage_09_01_06.setText(Machine_13.gett13006());
                    // The status text selects the radio buttons by substring: "未到达" (not arrived)
                    // checks the first, "已到达" (arrived) the second.
                    manage_09_01_10_0.setChecked(Machine_13.gett13010().contains("未到达"));
                    manage_09_01_10_1.setChecked(Machine_13.gett13010().contains("已到达"));

                    // A loaded record shows all four buttons. Clearing first stops the views from
                    // being added twice on repeated loads, which an Android parent would reject.
                    manage_09_01_ButtonMian.removeAllViews();
                    manage_09_01_ButtonMian.addView(ButtonSave);
                    manage_09_01_ButtonMian.addView(ButtonDelete);
                    manage_09_01_ButtonMian.addView(ButtonLoop);
                    manage_09_01_ButtonMian.addView(ButtonAddTrip);
                }
            }
            @Override
            public void onFailure(Object content)
            {
                super.onFailure(content);
            }
        });
    }

    /**
     * Requests the rows with code 36884, sending an array of an empty string, the record id and
     * UserInfo[0]. The result replaces machine_14, and all markers are rebuilt from it.
     */
    private void GetDetails(){
        manage_09_01_ListView.setVisibility(View.VISIBLE);
        MySwitch client = new MySwitch();
        client.SetSwitch(this, new String[]{"", Machine_13.gett13000(), UserInfo[0]}, 36884, SystemInfo, UserInfo, permission, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // Assigning the field is enough for the list, because the adapter reads machine_14
                // on every call.
                machine_14 = (ArrayList<Machine_14>) content;
                if (machine_14.size() > 0) {
                    manage_09_01_NullData.setVisibility(View.INVISIBLE);
                } else {
                    manage_09_01_NullData.setVisibility(View.VISIBLE);
                }
                mbaseAdapter.notifyDataSetChanged();

                // Old markers are removed from the map before clearing the list; clearing alone
                // would leave them drawn.
                for (MyMarkerOptions de : MarkerList){
                    if(de.getMarker() != null) {
                        de.getMarker().remove();
                    }
                }
                MarkerList.clear();

                if(machine_14.size() > 0) {
                    for (Machine_14 Detail : machine_14) {
                        if(Detail.gett14006() != null){
                            // 按 t14007 的数值区间选择标记颜色
                            int color = Color.WHITE;
                            if(Detail.gett14007() < 1){
                                color = Color.parseColor(Mycolor.gethuecolor(0));
                            }else if((Detail.gett14007() > 1 || Detail.gett14007() == 1) && Detail.gett14007() < 1.3){
                                color = Color.parseColor(Mycolor.gethuecolor(1));
                            }else if((Detail.gett14007() > 1.3 || Detail.gett14007() == 1.3) && Detail.gett14007() < 1.6){
                                color = Color.parseColor(Mycolor.gethuecolor(2));
                            }else if((Detail.gett14007() > 1.6 || Detail.gett14007() == 1.6) && Detail.gett14007() < 2){
                                color = Color.parseColor(Mycolor.gethuecolor(3));
                            }else if((Detail.gett14007() > 2 || Detail.gett14007() == 2) && Detail.gett14007() < 2.25){
                                color = Color.parseColor(Mycolor.gethuecolor(4));
                            }else if((Detail.gett14007() > 2.25 || Detail.gett14007() == 2.25) && Detail.gett14007() < 2.6){
                                color = Color.parseColor(Mycolor.gethuecolor(5));
                            }else if((Detail.gett14007() > 2.6 || Detail.gett14007() == 2.6) && Detail.gett14007() < 2.97){
                                color = Color.parseColor(Mycolor.gethuecolor(6));
                            }else if((Detail.gett14007() > 2.97 || Detail.gett14007() == 2.97) && Detail.gett14007() < 3.5){
                                color = Color.parseColor(Mycolor.gethuecolor(7));
                            }else if((Detail.gett14007() > 3.5 || Detail.gett14007() == 3.5) && Detail.gett14007() < 5){
                                color = Color.parseColor(Mycolor.gethuecolor(8));
                            }else if(Detail.gett14007() > 5 || Detail.gett14007() == 5){
                                color = Color.parseColor(Mycolor.gethuecolor(9));
                            }

                            // An arrived row is drawn grey whatever its value band.
                            if (Detail.gett14005().contains("已到达")) {
                                color = Color.parseColor("#888888");
                            }
                            // Stored coordinates are always treated as GPS and converted for the
                            // Tencent map inside FixedMarker.
                            FixedMarker(Detail, Machine_Teach_ID.Man_09_00_GPS, color);
                        }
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
     * Serves the list from the machine_14 field, so its count and items always follow the latest
     * GetDetails result.
     */
    private class Myadapter_mainlist extends BaseAdapter {
        private LayoutInflater inflater;
        public Myadapter_mainlist(Context context, List<Machine_14> data){ this.inflater = LayoutInflater.from(context);}
        @Override
        public int getCount() {return machine_14.size();}
        @Override
        public Object getItem(int position) {return machine_14.get(position);}
        @Override
        public long getItemId(int position) {return position;}
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View View00 = CreateControl00(inflater, convertView, position, parent);
            return View00;
        }
    }
    /**
     * Builds or reuses a row view. The holder caches the four text views on the recycled view so
     * findViewById runs only once per view.
     */
    public View CreateControl00(LayoutInflater inflater, View convertView, int position, ViewGroup parent){
        final Machine_14 person02 = machine_14.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manage_09_01_mode, parent, false);
            holder = new ViewHolder();

            holder.manage_09_01_mode_id = (TextView) convertView.findViewById(R.id.manage_09_01_mode_id);
            holder.manage_09_01_mode_02= (TextView) convertView.findViewById(R.id.manage_09_01_mode_02);
            holder.manage_09_01_mode_03= (TextView) convertView.findViewById(R.id.manage_09_01_mode_03);
            holder.manage_09_01_mode_05= (TextView) convertView.findViewById(R.id.manage_09_01_mode_05);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shows a 1-based sequence number, so the first row reads " 1 ".
        holder.manage_09_01_mode_id.setText(" "+(position+1)+" ");
        holder.manage_09_01_mode_02.setText(person02.gett14002());
        holder.manage_09_01_mode_03.setText(person02.gett14003());
        holder.manage_09_01_mode_05.setText(person02.gett14005());

        // A green address shows the row already has coordinates; otherwise it is black. Both
        // branches set the colour because recycled views keep the old one.
        if (person02.gett14006() != null) {
            holder.manage_09_01_mode_03.setTextColor(Color.parseColor("#7AB900"));
        } else {
            holder.manage_09_01_mode_03.setTextColor(Color.parseColor("#000000"));
        }

        // The listener is replaced on every bind, because a recycled view would otherwise act for
        // the row it showed before. In trip mode without a trip id, a tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(IsTrip == false) {
                    Intent Intent00 = new Intent(manage_09_01.this, manage_09_02.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("MaterialId", person02.gett14000().toString().trim());
                    Intent00.putExtra("TeachingModeId", TeachingModeId);

                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission",permission);
                    Intent00.putExtras(bundleObject);

                    startActivityForResult(Intent00, Machine_Teach_ID.Man_09_01);
                }else if(!t15000.equals("")){
                    Machine_16 machine_16 = new Machine_16("null",t15000,
                            person02.gett14006(),"",0L,0L,0L,0L,0L,0L,"未到达",UserInfo[4],
                            person02.gett14002().toString(),person02.gett14003().toString());
                    AddTrip(machine_16);
                }
            }
        });
        return convertView;
    }

    /**
     * Copies the form into the header and saves it with code 36882. The status is "not arrived"
     * only when the first radio is checked, so having neither checked saves "arrived".
     */
    public void Submit() {
        Machine_13.sett13001(manage_09_01_01.getText().toString());
        Machine_13.sett13002(manage_09_01_02.getText().toString());
        Machine_13.sett13006(manage_09_01_06.getText().toString());
        Machine_13.sett13010(manage_09_01_10_0.isChecked() ? "未到达" : "已到达");

        MySwitch client = new MySwitch();
        client.SetSwitch(this,Machine_13,36882,SystemInfo,UserInfo,permission,new MyHandler() {
            @Override
            public void onSuccess(Object content)
            {
                super.onSuccess(content);
                Change = true;
                // A reply of "成功" (success) means an existing record was updated. Any other string
                // is taken as the new record's id, which GetList then uses to reload and show all
                // buttons.
                String Str = (String)content;
                if(!Str.equals("成功")){
                    Machine_13.sett13000(Str);//记录服务器返回的单据编号
                }
                GetList();
            }
            @Override
            public void onFailure(Object content)
            {
                super.onFailure(content);
            }
        });
    }

    public void Delete() {
        try {
            // Both an empty id and the literal text "null" count as unsaved. Only a successful
            // delete returns Change=true and closes the screen; exceptions are swallowed.
            if(!Machine_13.gett13000().equals("") && !Machine_13.gett13000().equals("null")) {
                MySwitch client = new MySwitch();
                client.SetSwitch(this, Machine_13.gett13000(), 36883, SystemInfo, UserInfo, permission, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        Intent Intent00 = new Intent();
                        Intent00.putExtra("Change", true);
                        setResult(Machine_Teach_ID.Man_09_01, Intent00);
                        finish();
                    }

                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                    }
                });
            }
        }catch (Exception exx1){}
    }

    /**
     * Inflates a detached icon-and-label button. Ico -1 keeps the layout's own background, and the
     * caller attaches the view.
     */
    public LinearLayout CreateButtonContro(String Name,int Ico) {
        LinearLayout View00 = (LinearLayout) View.inflate(this, R.layout.button_mode, null);
        LinearLayout Button_Ico = (LinearLayout) View00.findViewById(R.id.Button_Ico);
        TextView Button_txt = (TextView) View00.findViewById(R.id.Button_txt);
        if(Ico != -1){
            Button_Ico.setBackgroundResource(Ico);
        }
        Button_txt.setText(Name);
        return View00;
    }

    public void FixedMarker(Machine_14 machine_14, int type, int color) {
        if(machine_14.gett14006() != null){
            String Sign = machine_14.getSign();
            MyLatLng latLng =  machine_14.gett14006();
            String Title = machine_14.gett14002() + "," +machine_14.gett14007();
            String Address = machine_14.gett14003();

            // The type chooses the source datum: Baidu or GPS coordinates are converted to
            // Tencent's; any other type is used as is.
            if (type == Machine_Teach_ID.Man_09_00_Baidu) {
                if (latLng != null) {
                    latLng = GpsGoBDQQ.convert_BD2QQ(latLng);
                }
            }else if(type == Machine_Teach_ID.Man_09_00_GPS){
                if (latLng != null) {
                    latLng = GpsGoBDQQ.convert_GPS2QQ(latLng);
                }
            }

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.marker_ico);
            Bitmap edge = BitmapFactory.decodeResource(getResources(), R.drawable.marker_edge);
            // 创建一个和原始位图相同大小的可变位图
            Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            // WHITE means no value band matched, so the icon keeps its original colours.
            if(color != Color.WHITE){
                // 遍历位图的每个像素，替换不透明且非近白色的像素颜色
                for (int x = 0; x < mutableBitmap.getWidth(); x++) {
                    for (int y = 0; y < mutableBitmap.getHeight(); y++) {
                        int pixel = mutableBitmap.getPixel(x, y);
                        int alpha = Color.alpha(pixel);

                        // 提取RGB三种颜色的得分
                        int red = Color.red(pixel);
                        int green = Color.green(pixel);
                        int blue = Color.blue(pixel);
                        // Pixels with alpha 5 or less stay transparent, and near-white pixels
                        // (every channel at least 235) are kept, so only the icon's coloured body
                        // takes the band colour.
                        if (alpha > 5) {
                            if (red >= 235 && green >= 235 && blue >= 235) {
                            } else {
                                mutableBitmap.setPixel(x, y, color);
                            }
                        }
                    }
                }
            }

            // 创建 Canvas 对象
            Canvas canvas = new Canvas(mutableBitmap);
            // 创建 Paint 对象用于绘制文本
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);        // 文本颜色
            paint.setTextSize(45);              // 文本大小
            paint.setAntiAlias(true);           // 反锯齿
            paint.setTextAlign(Paint.Align.CENTER);
            // 计算文本绘制的位置
            float x = canvas.getWidth() / 2f;
            float y = canvas.getHeight() / 2f - 8f;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float baseline = y + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            // 绘制文本
            canvas.drawText(Sign, x, baseline, paint);  // 在位图中绘制序号
            // The edge image is drawn after the text, so it sits on top of both the recoloured
            // body and the number.
            canvas.drawBitmap(edge, 0, 0, paint);

            // 调整大小
            mutableBitmap = Bitmap.createScaledBitmap(mutableBitmap, 50, 65, true);
            BitmapDescriptor custommy01 = BitmapDescriptorFactory.fromBitmap(mutableBitmap);
            MarkerOptions optionsmy01 = new MarkerOptions().
                    position(latLng.getQQLatLng()).
                    icon(custommy01);
            // The row itself is the tag, which the marker and info-window listeners read back.
            optionsmy01.title(Title).snippet(Address).tag(machine_14);

            Marker marker = tencentMap.addMarker(optionsmy01);
            marker.setVisible(true);

            // 存储标记及其关联数据到列表中
            MarkerList.add(new MyMarkerOptions(optionsmy01,marker,Title,Address,latLng));
        }
    }
    /**
     * Creates the own-position marker, tagged with a row named "我的位置" (my position). The centred
     * anchor makes the compass rotation turn it about its middle.
     */
    public void MyMarker(MyLatLng latLng) {
        Machine_14 Mymachine_14 = new Machine_14();
        Mymachine_14.sett14001(Machine_13.getdt13000());
        Mymachine_14.sett14006(latLng);
        Mymachine_14.sett14002("我的位置");
        Mymachine_14.sett14003("我的位置");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wms_33_141);
        bitmap = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        BitmapDescriptor custommy01 = BitmapDescriptorFactory.fromBitmap(bitmap);
        myMarkerOptions = new MarkerOptions().position(GpsGoBDQQ.convert_GPS2QQ(latLng).getQQLatLng()).icon(custommy01).anchor(0.5F,0.5F);
        myMarkerOptions.title("我的位置").tag(Mymachine_14);

        mymarker = tencentMap.addMarker(myMarkerOptions);
        mymarker.setVisible(true);
    }

    private void GetLocation() {
        try {
            // Without the location permission nothing is registered, and the map keeps its default
            // view.
            if (permissionlist.GET_LOCATION()) {
                // 获取定位服务
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                List<String> providers = locationManager.getProviders(true);
                // Prefers GPS over network among enabled providers; with neither enabled it
                // returns without requesting updates.
                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    locatProvider = LocationManager.GPS_PROVIDER;
                } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    locatProvider = LocationManager.NETWORK_PROVIDER;
                } else {
                    return;
                }
                // A cached fix creates the marker and centres the camera right away.
                // updateLocationUI then finds the marker present and does not create a second one.
                Location location = locationManager.getLastKnownLocation(locatProvider);
                if (location != null) {
                    Mylocat = new MyLatLng(location.getLatitude(), location.getLongitude());
                    MyMarker(Mylocat);

                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(GpsGoBDQQ.convert_GPS2QQ(Mylocat).getQQLatLng());
                    tencentMap.moveCamera(cameraUpdate);

                    // 显示当前位置信息
                    updateLocationUI(location);
                }
                // Asks for updates at most every 1000 ms and 1 m; onDestroy removes this listener.
                locationManager.requestLocationUpdates(locatProvider, 1000, 1, locationListener);
            }
        } catch (Exception ex) {
            Toast.makeText(this, "异常:" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    LocationListener locationListener = new LocationListener() {
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle arg2) {
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                updateLocationUI(location);
            }
        }
    };
    /**
     * Creates the own marker on the first fix if GetLocation had no cached location. It then moves
     * the marker, converting GPS to the map's datum.
     */
    private void updateLocationUI(Location location) {
        Mylocat = new MyLatLng(location.getLatitude(), location.getLongitude());
        if (mymarker == null) {
            MyMarker(Mylocat);
        }
        Machine_14 Mymachine_14 = new Machine_14();
        Mymachine_14.sett14001(Machine_13.getdt13000());
        Mymachine_14.sett14006(Mylocat);
        Mymachine_14.sett14002("我的位置");
        Mymachine_14.sett14003("我的位置");

        myMarkerOptions.tag(Mymachine_14);
        mymarker.setPosition(GpsGoBDQQ.convert_GPS2QQ(Mylocat).getQQLatLng());

        // Each row marker's title gets the distance from this fix in metres. Above 5000 m it is
        // shown in km with two decimals, so 12340 becomes "12.34km"; exactly 5000 stays "5000m".
        for (MyMarkerOptions de:MarkerList) {
            int Distance = de.getDistance(location.getLatitude(),location.getLongitude());
            String DistanceTxt;
            if(Distance > 5000){
                DistanceTxt = " 距离:" + String.format("%.2f",(float)Distance/1000) + "km";
            }else{
                DistanceTxt = " 距离:" + Distance + "m";
            }

            de.getMarker().setTitle(de.getTitle() + DistanceTxt);
        }
    }

    /**
     * Index of the next row to geocode. Nothing here resets it, so starting again continues from
     * where the previous run ended.
     */
    int LoopCount = 0;
    Timer timer = new Timer();
    public void LoopAddressGPS(){
        // Stops when the index passes the last row or IsLoop was cleared, and shows a "stopped"
        // toast either way.
        if(LoopCount < machine_14.size() && IsLoop == true){
            // Only rows with no coordinates, a non-empty id and an address that is neither empty
            // nor "null" are sent; every other row is skipped.
            if(machine_14.get(LoopCount).gett14006() == null
                    && !machine_14.get(LoopCount).gett14000().equals("")
                    && !machine_14.get(LoopCount).gett14003().equals("")
                    && !machine_14.get(LoopCount).gett14003().equals("null")){
                // At index 0 the request goes out at once; later rows wait two seconds. The
                // TimerTask hops back to the UI thread because views and the adapter are touched
                // afterwards.
                if(LoopCount > 0) {
                    // A cancelled Timer cannot be scheduled again, so a new one replaces it for
                    // each delayed step.
                    if(timer!=null){
                        timer.cancel();
                        timer = null;
                    }
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // 延迟2秒后在主线程获取当前明细的坐标
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // LoopCount is read when the task runs, not when it was
                                    // scheduled, so it must not change during the two-second wait.
                                    GetAddressGPS(machine_14.get(LoopCount));
                                }
                            });
                        }
                    }, 2000);
                }else{
                    GetAddressGPS(machine_14.get(LoopCount));
                }
            }else{
                // Skipped rows advance the counter and recurse at once, one nested call per
                // consecutive skipped row.
                LoopCount ++;
                manage_09_01_00_txt.setText(LoopCount+"/"+machine_14.size());
                LoopAddressGPS();
            }
        }else{
            Toast.makeText(this,"已停止获取位置",Toast.LENGTH_SHORT).show();;
        }
    }

    /**
     * Geocodes the row's address with the Baidu geocoding service. On a match it stores the point,
     * saves the row and moves on; on no match or any error the chain stops, because LoopAddressGPS
     * is not called.
     */
    public void GetAddressGPS(final Machine_14 details) {
        String NameBAIDU = "https://api.map.baidu.com/geocoding/v3/?output=json&callback=showLocation";
        AsynhttpAPI client = new AsynhttpAPI();
        client.GetInfo(NameBAIDU + "&address=" + Uri.encode(details.getdt14003()) + "&ak=YOUR_BAIDU_AK", new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // 你的API返回的字符串
                String str00 = (String) content;
                try {
                    // 定义正则表达式模式
                    String pattern = "\"lng\":([\\d.]+),\"lat\":([\\d.]+)";
                    // 创建Pattern对象
                    Pattern r = Pattern.compile(pattern);
                    // 匹配表达式
                    Matcher m = r.matcher(str00);
                    if (m.find()) {
                        double lng = Double.parseDouble(m.group(1)); // 提取经度
                        double lat = Double.parseDouble(m.group(2)); // 提取纬度
                        MyLatLng Mylocat = new MyLatLng(lat, lng);
                        // Coordinates are stored as GPS, which matches GetDetails drawing every
                        // stored point with the GPS-to-map conversion.
                        Mylocat = GpsGoBDQQ.convert_BD2GPS(Mylocat);
                        details.sett14006(Mylocat);
                        mbaseAdapter.notifyDataSetChanged();

                        // The index advances before the save so SubmitDetail's progress text
                        // counts this row. The loop continues without waiting for the save to
                        // finish.
                        LoopCount++;
                        SubmitDetail(details);
                        LoopAddressGPS();
                    } else {
                        Toast.makeText(manage_09_01.this, (String)content,Toast.LENGTH_LONG).show();
                    }
                }catch (Exception exx001){
                    Toast.makeText(manage_09_01.this,"E:"+exx001.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                Toast.makeText(manage_09_01.this, (String)content,Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Saves one geocoded row with code 36898. Success marks Change and refreshes the "done/total"
     * text; failure does not stop the loop.
     */
    public void SubmitDetail(Machine_14 details) {
        MySwitch client = new MySwitch();
        client.SetSwitch(this,details,36898,SystemInfo,UserInfo,permission,new MyHandler() {
            @Override
            public void onSuccess(Object content)
            {
                super.onSuccess(content);
                Change = true;
                manage_09_01_00_txt.setText(LoopCount+"/"+machine_14.size());
            }
            @Override
            public void onFailure(Object content)
            {
                super.onFailure(content);
            }
        });
    }
    /**
     * Sends the stop with code 65570 only for a saved record; success just shows a toast and
     * nothing on screen is reloaded.
     */
    public void AddTrip(Machine_16 machine_16) {
        if(!Machine_13.gett13000().equals("") && !Machine_13.gett13000().equals("null")) {
            MySwitch client = new MySwitch();
            client.SetSwitch(this, machine_16, 65570, SystemInfo, UserInfo, permission, new MyHandler() {
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    Toast.makeText(manage_09_01.this, "添加成功", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册传感器监听器
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 取消注册传感器监听器
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The sensor objects are compared by identity against the ones fetched in Initialization.
        if (event.sensor == accelerometer) {
            System.arraycopy(event.values, 0, lastAccelerometer, 0, event.values.length);
            lastAccelerometerSet = true;
        } else if (event.sensor == magnetometer) {
            System.arraycopy(event.values, 0, lastMagnetometer, 0, event.values.length);
            lastMagnetometerSet = true;
        }

        // An orientation needs both readings, so nothing rotates until each sensor has reported at
        // least once.
        if (lastAccelerometerSet && lastMagnetometerSet) {
            float rotationMatrix[] = new float[9];
            float orientation[] = new float[3];

            SensorManager.getRotationMatrix(rotationMatrix, null, lastAccelerometer, lastMagnetometer);
            SensorManager.getOrientation(rotationMatrix, orientation);

            // The azimuth lies between -π and π radians, so the marker gets -180 to 180 degrees.
            // No marker exists before the first location fix.
            float azimuthInRadians = orientation[0];
            float azimuthInDegrees = (float) Math.toDegrees(azimuthInRadians);
            // 设置 Marker 的旋转角度
            if (mymarker != null) {
                mymarker.setRotation(azimuthInDegrees);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    /**
     * Only the Man_09_00 tutorial has steps here; for any other id, Next does nothing.
     */
    public void Steps_manage(){
        if(TeachingModeId == Machine_Teach_ID.Man_09_00){
            Steps01();
        }
    }
    public void Steps01(){
        try {
            // Each step shows a message and animates one control. Steps advances only in the
            // animation's success handler, so Next is ignored until the current step completes;
            // step 3 returns Change and closes the screen.
            if(Stepsing == false) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("选择客户");
                        machine_teach.setViewAnimation(findViewById(R.id.manage_09_01_10_0), 1, true, 0, 0, false, new Machine_Teach_Handler() {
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
                        machine_teach.setViewAnimation(findViewById(R.id.manage_09_01_Add), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                teachingmode_msg.setText("新建完成");
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 3:
                        Intent Intent00 = new Intent();
                        Intent00.putExtra("Change", Change);
                        setResult(Machine_Teach_ID.Man_09_01, Intent00);
                        finish();
                        break;
                }
            }
        }catch (Exception ex){
            Toast.makeText(this,"异常:"+ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Caches a row's text views on its recycled view for CreateControl00.
     */
    private class ViewHolder {TextView manage_09_01_mode_id,manage_09_01_mode_02,manage_09_01_mode_03,manage_09_01_mode_05;}
}
