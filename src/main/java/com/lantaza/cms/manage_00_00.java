/*
 * Shows a searchable list of records fetched through MySwitch, filtered by a keyword and a state
 * label, and sorts it by distance once the device has a position. It also draws the records as
 * Tencent map markers and rotates a "my position" marker like a compass. onCreate reads the intent
 * extras and picks a layout, wrapping it in the teaching overlay when a teaching mode is set.
 * Initialization then binds views, builds the adapter, map and listeners and runs a first fetch,
 * and GetStateLabel fetches the state labels and fetches again. MyDetailsList, lat/lon, the
 * current state and MarkerList are shared by the list, the map and the location callbacks.
 */
package com.lantaza.cms;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.lantaza.cms.backstage.web.GpsGoBDQQ;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.myclass.Machine_00;
import com.lantaza.cms.myclass.Machine_05;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the SensorEventListener itself, so onResume and onPause register and unregister this
 * activity for the accelerometer and magnetometer.
 */
public class manage_00_00 extends ActionBarActivity implements SensorEventListener {
    Intent Intent00;
    /**
     * When this equals "选择客户", tapping a row returns that row to the caller instead of opening the
     * detail screen.
     */
    String CallModule = "";
    String[] UserInfo;
    String[] SystemInfo;
    /**
     * Built while the field is initialized, with this activity as its argument; its GET_LOCATION
     * result gates both location lookup and the map toggle.
     */
    PermissionList permissionlist=new PermissionList(this);
    Machine_perm permission;

    ListView manage_00_00_ListView;
    TextView manage_00_00_NullData;
    LinearLayout manage_00_00_Add;
    EditText manage_00_00_KeyWord;
    LinearLayout manage_00_00_Search;
    LinearLayout manage_00_00_StateCand;
    LinearLayout manage_00_00_Map;
    TextView manage_00_00_MapCopyright;
    LinearLayout manage_00_00_MapView;
//教学模式：
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    Machine_Teach machine_teach;




    /**
     * Replaced by a new list on every successful fetch; the adapter reads this field directly, so
     * the swap is seen without rebuilding the adapter.
     */
    List<Machine_00> MyDetailsList=new ArrayList<Machine_00>();
    List<Machine_05> StateLabel=new ArrayList<Machine_05>();
    /**
     * The selected state label sent with each fetch; an empty string is the "全部" choice, and it
     * stays empty when no labels arrive.
     */
    String manage_00_00_07_state = "";

    /**
     * Initial value only; GetLocation replaces it with the last known device position before the
     * "my position" marker is placed.
     */
    MyLatLng Mylocat = new MyLatLng(39.9042, 116.4074);
    /**
     * Every marker FixedMarker adds, kept so it can be removed before a redraw and so its base
     * title can be reused when distance text is appended.
     */
    List<MyMarkerOptions> MarkerList = new ArrayList<MyMarkerOptions>();




    LocationManager locationManager;
    String locatProvider;
    Marker mymarker;
    MarkerOptions myMarkerOptions;
    /**
     * Stored as text and parsed with Double.parseDouble wherever it is checked; "0" in either
     * field is read as having no position yet, which hides distances and skips sorting.
     */
    String lat = "0";
    String lon = "0";

    /**
     * Steps is the current teaching step; Stepsing blocks a second Next tap from starting another
     * animation until the current one reports success.
     */
    int Steps=0;
    boolean Stepsing=false;
    int TeachingModeId=0;

    /**
     * Latest raw readings, copied in by onSensorChanged; the two flags stay false until each
     * sensor has delivered at least one event, so no heading is computed before both exist.
     */
    private float[] lastAccelerometer = new float[3];  // 加速度传感器数据
    private float[] lastMagnetometer = new float[3];   // 磁场传感器数据
    private boolean lastAccelerometerSet = false;
    private boolean lastMagnetometerSet = false;

//腾讯地图
    MapView mMapView;
    /**
     * Created in Initialization; markers, the camera move and the marker click listeners all go
     * through this instance.
     */
    TencentMap tencentMap;
    //==========================================================================================
// ==================================界面事件==================================================

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception below, including one from a missing extra, ends setup early and is
        // reported in a long toast instead of crashing.
        super.onCreate(savedInstanceState);
        try {
            Intent00 = getIntent();
            UserInfo = Intent00.getStringArrayExtra("UserInfo");
            SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
            if (Intent00.getStringExtra("CallModule") != null) CallModule = Intent00.getStringExtra("CallModule");

            // The permission object is read later without a null check, so launching without this
            // extra makes the check further down throw into the catch.
            permission = (Machine_perm) Intent00.getSerializableExtra("permission");
            TeachingModeId=Intent00.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);
//教学模式：开始
            if(TeachingModeId!=Machine_Teach_ID.Normal) {
                // In teaching mode the normal layout is inflated inside teachingmode_include, so
                // the findViewById calls in Initialization still find its views inside the content
                // view.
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
                teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_00_00, teachingmode_include, false));
                // machine_teach exists only in teaching mode; the Steps methods use it and are
                // reached only from the Next button of that layout.
                machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
            }
            else {
                setContentView(R.layout.manage_00_00);
            }
//教学模式：结束
            Initialization();
            GetStateLabel();
            //权限启用情况
            if (permission.getPermdetails().get(0).getNewAdd()!=1)
            {
                manage_00_00_Add.setVisibility(View.INVISIBLE);
                manage_00_00_Add.setLayoutParams(new FrameLayout.LayoutParams(0,0));
            }


        } catch (Exception e) {
            Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void Initialization() {
        try {
            manage_00_00_ListView = (ListView) findViewById(R.id.manage_00_00_ListView);
            manage_00_00_NullData = (TextView) findViewById(R.id.manage_00_00_NullData);
            manage_00_00_Add = (LinearLayout) findViewById(R.id.manage_00_00_Add);
            manage_00_00_KeyWord = (EditText) findViewById(R.id.manage_00_00_KeyWord);
            manage_00_00_Search = (LinearLayout) findViewById(R.id.manage_00_00_Search);
            manage_00_00_StateCand = (LinearLayout) findViewById(R.id.manage_00_00_StateCand);
            manage_00_00_Map=(LinearLayout) findViewById(R.id.manage_00_00_Map);
            manage_00_00_MapView=(LinearLayout) findViewById(R.id.manage_00_00_MapView);
            manage_00_00_MapCopyright=(TextView) findViewById(R.id.manage_00_00_MapCopyright);

            // The adapter ignores the list it is given and reads MyDetailsList itself, so later
            // reassignments of that field still show up after notifyDataSetChanged.
            mbaseAdapter = new Myadapter_mainlist(this, MyDetailsList);
            manage_00_00_ListView.setAdapter(mbaseAdapter);

            // 初始化传感器管理器
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // 初始化磁传感器和加速度传感器
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            //初始化腾讯地图
            TencentMapOptions options = new com.tencent.mapsdk.raster.model.TencentMapOptions();
            // The map view is built in code and added to the manage_00_00_MapView container, whose
            // visibility the map icon toggles.
            mMapView = new com.tencent.tencentmap.mapsdk.map.MapView(this, options);
            manage_00_00_MapView.addView(mMapView);
            tencentMap = mMapView.getMap();


            //新建
            manage_00_00_Add.setOnClickListener(new View.OnClickListener() {//单击事件
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(manage_00_00.this, manage_00_01.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("TeachingModeId",TeachingModeId);

                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);
                    // The request code Man_00_00 is not checked in onActivityResult; only the
                    // result code and the "Change" extra decide whether the list reloads.
                    startActivityForResult(Intent00, Machine_Teach_ID.Man_00_00);
                }
            });

            //查询
            manage_00_00_Search.setOnClickListener(new View.OnClickListener() {//单击事件
                @Override
                public void onClick(View v) {

                    // The location request may answer later through locationListener, so the fetch
                    // here can run before the position arrives; updateLocationUI re-sorts when it
                    // does.
                    GetLocation();//触发一次性即时获取当前位置
                    GetList();
                }
            });

            //地图图标，点击事件
            manage_00_00_Map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //地图图标点击的条件：已经打开定位权限，并且客户清单列表不为0
                    if (permissionlist.GET_LOCATION()&&MyDetailsList.size()!=0) {
                        if (manage_00_00_MapView.getVisibility() == View.VISIBLE){
                            manage_00_00_MapView.setVisibility(View.INVISIBLE);
                            manage_00_00_MapCopyright.setVisibility(View.INVISIBLE);
                            manage_00_00_Map.setBackgroundResource(R.drawable.wms_33_123);
                        }
                        else {
                            manage_00_00_MapView.setVisibility(View.VISIBLE);
                            manage_00_00_MapCopyright.setVisibility(View.VISIBLE);
                            manage_00_00_Map.setBackgroundResource(R.drawable.wms_33_124);

                            // Opening the map always redraws it: old overlays are removed and the
                            // list is cleared before one white marker is added for each record
                            // with a nonzero latitude.
                            for (MyMarkerOptions de : MarkerList)  {tencentMap.removeOverlay(de.getMarker());}MarkerList.clear();
                            if (MyDetailsList.size() > 0) {
                                for (Machine_00 Detail : MyDetailsList) {
                                    if (Detail.getLatt00005().getLatitude()!=0) FixedMarker(Detail, Machine_Teach_ID.Man_00_00_GPS, Color.WHITE);
                                }
                            }
                        }
                    }
                }
            });

            //给maker添加点击事件,当点击marker时，首先打开InfoWindow
            tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker arg0) {
                    try {
                        // Returning true after toggling consumes the tap, so the first tap only
                        // shows or hides the info window and a tap on the window itself opens the
                        // record.
                        if (!arg0.isInfoWindowShown()){
                            //当前infoWindow为关闭状态，打开
                            arg0.showInfoWindow();
                        } else {
                            //当前infoWindow为打开状态，关闭
                            arg0.hideInfoWindow();}

                    } catch (Exception e) {
                        Toast.makeText(manage_00_00.this, "Lat:" +  e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
            });

            //给marker注册 click事件,当再次点击infoWindow时，才显示后续弹窗
            tencentMap.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker arg0) {
                    // The tag is the Machine_00 attached by FixedMarker or MyMarker; the "我的位置"
                    // marker carries a placeholder record and opening it does nothing.
                    Machine_00 machine_00 = (Machine_00) arg0.getTag();
                    if (machine_00.gett00001().equals("我的位置")){

                    }
                    else {
                        arg0.hideInfoWindow();

                        Intent Intent00 = new Intent(manage_00_00.this, manage_00_01.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        // MaterialId is the trimmed gett00000 value; the same extras are sent from
                        // a row tap, so both paths open the detail screen the same way.
                        Intent00.putExtra("MaterialId", machine_00.gett00000().toString().trim());
                        Intent00.putExtra("TeachingModeId", TeachingModeId);
                        Bundle bundleObject = new Bundle();
                        bundleObject.putSerializable("permission", permission);
                        Intent00.putExtras(bundleObject);
                        startActivityForResult(Intent00, Machine_Teach_ID.Man_00_00);
                    }

                }
            });




            // On API 24 and above the position is fetched only if fine location is already
            // granted; below that no location is requested here, and the list fetch runs in every
            // case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
                {GetLocation();//触发一次性即时获取当前位置
                }
            }
            GetList();
        } catch (Exception e) {
            Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // Reloads only when the child screen returned data with Change set to true and the result
        // code Man_00_01; cancelling without data leaves the list as it is.
        if (data != null) {
            Boolean change = data.getBooleanExtra("Change", false);
            if (change && Resultcode==Machine_Teach_ID.Man_00_01) GetList();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager stays null when GetLocation never passed its permission check, and then
        // there is no registration to remove.
        if (locationManager != null) locationManager.removeUpdates(locationListener);
    }
//===========================================================================================
// =======================================逻辑计算===========================================
    private void GetList() {//获取主界面清单
        // The label bar is rebuilt first so the highlighted label matches manage_00_00_07_state
        // before the new results arrive.
        SetStateColor();

        manage_00_00_ListView.setVisibility(View.VISIBLE);
        MySwitch client = new MySwitch();
        // Sends the keyword, the selected state and UserInfo[0] twice with operation code 1; the
        // results come back asynchronously in onSuccess as a list of Machine_00.
        client.SetSwitch(this, new String[]{manage_00_00_KeyWord.getText().toString(), manage_00_00_07_state, UserInfo[0], UserInfo[0]}, 1, SystemInfo, UserInfo, permission, new MyHandler() {
            /**
             * 成功回调方法
             */
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                MyDetailsList = (ArrayList<Machine_00>) content;
                // Sorting happens only once a position exists; before the first fix rows keep the
                // order in which they were fetched.
                if (Double.parseDouble(lat)!=0 && Double.parseDouble(lon)!=0) {
                    sortByDistance(Double.parseDouble(lat), Double.parseDouble(lon));
                }
                if (MyDetailsList.size() > 0) {
                    manage_00_00_NullData.setVisibility(View.INVISIBLE);
                } else {
                    manage_00_00_NullData.setVisibility(View.VISIBLE);}

                mbaseAdapter.notifyDataSetChanged();

                //腾讯地图逻辑
                if (manage_00_00_MapView.getVisibility() == View.VISIBLE){
                    for (MyMarkerOptions de : MarkerList)  {tencentMap.removeOverlay(de.getMarker());}MarkerList.clear();
                    if (MyDetailsList.size() > 0) {
                        for (Machine_00 Detail : MyDetailsList) {
                            if (Detail.getLatt00005().getLatitude()!=0) FixedMarker(Detail, Machine_Teach_ID.Man_00_00_GPS,Color.WHITE);
                        }
                    }
                }
            }

            /**
             * 失败回调方法
             */
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);

            }
        });
    }

    /**
     * Cached child views for one recycled list row, stored in the row's tag so rebinding skips the
     * findViewById calls.
     */
    private class ViewHolder {
        TextView manage_00_00_mode_id;
        TextView manage_00_00_mode_01;
        LinearLayout manage_00_00_mode_07;
        LinearLayout manage_00_00_mode_distance;
    }

    /**
     * Builds or rebinds one list row from MyDetailsList at the given position, reusing convertView
     * when the list passes one in.
     */
    public View CreateControl00(LayoutInflater inflater, View convertView, int position, ViewGroup parent) {
        final Machine_00 person02 = MyDetailsList.get(position);
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manage_00_00_mode, parent, false);
            holder = new ViewHolder();
            holder.manage_00_00_mode_id = (TextView) convertView.findViewById(R.id.manage_00_00_mode_id);
            holder.manage_00_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_00_00_mode_01);
            holder.manage_00_00_mode_07 = (LinearLayout) convertView.findViewById(R.id.manage_00_00_mode_07);
            holder.manage_00_00_mode_distance = (LinearLayout) convertView.findViewById(R.id.manage_00_00_mode_distance);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Shows the position counted from 1, so the first row reads " 1 ".
        holder.manage_00_00_mode_id.setText(" " + (position + 1) + " ");
        // The literal text "null" is shown as "未知".
        holder.manage_00_00_mode_01.setText(person02.gett00001().equals("null") ? "未知" : person02.gett00001());
        //标签展示处理，标签显示在holder.manage_00_00_mode_07中
        String[] LabelArray = person02.gett00007().split("\\,");
        // Recycled rows still hold the previous record's labels and distance, so both containers
        // are cleared before refilling.
        holder.manage_00_00_mode_07.removeAllViews();
        for (int i0 = 0; i0 < LabelArray.length; i0++) {
            CreateLabel(holder.manage_00_00_mode_07, LabelArray[i0]);
        }

        //计算并展示距离
        holder.manage_00_00_mode_distance.removeAllViews();
        // With either coordinate at zero no distance is shown, and a getDistance of 999999 is also
        // skipped; any other value is shown in meters.
        if (Double.parseDouble(lat)==0||Double.parseDouble(lon)==0) {
            //没有当前位置信息，什么都不做
        } else {
            int Distance=person02.getDistance();
            if(Distance==999999){
                //有当前位置，但没有该客户的位置数据，不能计算距离，不显示
            }
            else {
                //有当前位置+客户位置数据正常：显示距离
                CreateDistance(this,holder.manage_00_00_mode_distance,Distance);

            }
        }

        // The listener is set again on every bind so it captures this position's record and not
        // the one the recycled view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CallModule.equals("选择客户")) {
                    // Returns the record's gett00000 and gett00001 values under result code
                    // Man_00_00 and closes this screen.
                    String[] NewRecordArray = {person02.gett00000().toString(), person02.gett00001().toString()};
                    Intent Intent00 = new Intent();
                    Intent00.putExtra("NewRecordArray", NewRecordArray);
                    setResult(Machine_Teach_ID.Man_00_00, Intent00);
                    finish();
                } else {
                    Intent Intent00 = new Intent(manage_00_00.this, manage_00_01.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("MaterialId", person02.gett00000().toString().trim());
                    Intent00.putExtra("TeachingModeId", TeachingModeId);

                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);
                    startActivityForResult(Intent00, Machine_Teach_ID.Man_00_00);
                }
            }
        });
        return convertView;
    }

    /**
     * Adds one pill to the given container: a background from FlieSever.GetDrawable for the name
     * with argument 8, a 10-pixel spacer, the name in white 11sp text, and another 10-pixel
     * spacer.
     */
    public  void CreateLabel(LinearLayout Mylabel, String name){
        LinearLayout ly_02 = new LinearLayout(this);
        LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0, 0);
        params_02.width=LinearLayout.LayoutParams.WRAP_CONTENT;
        params_02.height=LinearLayout.LayoutParams.WRAP_CONTENT;
        params_02.leftMargin=10;
        ly_02.setOrientation(LinearLayout.HORIZONTAL);//设置子控件的布局为线性布局
        ly_02.setLayoutParams(params_02);//使设置好的布局参数应用到控件
        ly_02.setBackground(FlieSever.GetDrawable(manage_00_00.this,name,8));

        TextView tv_03 = new TextView(this);
        LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
        // Widths here are raw pixels, not dp, so the spacing changes with screen density.
        paramstv_03.width=10;
        paramstv_03.height=LinearLayout.LayoutParams.WRAP_CONTENT;
        tv_03.setLayoutParams(paramstv_03);
        ly_02.addView(tv_03);

        TextView tv_02 = new TextView(this);
        LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
        paramstv_02.width=LinearLayout.LayoutParams.WRAP_CONTENT;
        paramstv_02.height=LinearLayout.LayoutParams.WRAP_CONTENT;
        paramstv_02.gravity = Gravity.CENTER_VERTICAL;
        tv_02.setTextColor(Color.parseColor("#FFFFFF"));
        tv_02.setText(name);
        tv_02.setTextSize(11);
        tv_02.setTag("label");
        tv_02.setLayoutParams(paramstv_02);
        ly_02.addView(tv_02);

        TextView tv_04 = new TextView(this);
        LinearLayout.LayoutParams paramstv_04 = new LinearLayout.LayoutParams(0, 0);
        paramstv_04.width=10;
        paramstv_04.height=LinearLayout.LayoutParams.WRAP_CONTENT;
        tv_04.setLayoutParams(paramstv_04);
        ly_02.addView(tv_04);

        Mylabel.addView(ly_02);
    }

    /**
     * Fetches the state labels with operation code 0x4001; on success the first label becomes the
     * current filter, the list is fetched again and the label bar is redrawn.
     */
    private void GetStateLabel() {//获取状态清单
        MySwitch client = new MySwitch();
        client.SetSwitch(this, new String[]{"", "",
                UserInfo[0]}, 0x4001, SystemInfo, UserInfo, permission, new MyHandler() {
            /**
             * 成功回调方法
             */
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                StateLabel = (ArrayList<Machine_05>) content;
                // With no labels the state stays as it was, "" at start, so the fetch that follows
                // is unfiltered.
                if (StateLabel.size() > 0) {
                    manage_00_00_07_state = StateLabel.get(0).gett05001();
                }
                GetList();
                // GetList already rebuilt the bar before this runs, so the bar is built twice and
                // the second build shows the same selection.
                SetStateColor();
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);

            }
        });
    }

    /**
     * Rebuilds the filter bar each time: one TextView per state label, then "全部" last, with only
     * the entry equal to manage_00_00_07_state drawn in #87CEEB.
     */
    private void SetStateColor(){

        //*************按标签排列（同时也是切换逻辑所在）***************************************************************************************************//
        {
            manage_00_00_StateCand.removeAllViews();
            if(StateLabel.size()>0) {
                for (Machine_05 details : StateLabel) {
                    TextView tv_00 = new TextView(this);
                    LinearLayout.LayoutParams paramstv_00 = new LinearLayout.LayoutParams(0, 0);
                    paramstv_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    paramstv_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    paramstv_00.gravity = Gravity.CENTER_VERTICAL;
                    paramstv_00.rightMargin=10;
                    tv_00.setText(details.gett05001());
                    tv_00.setTextSize(11);
                    tv_00.setTag("label");
                    tv_00.setLayoutParams(paramstv_00);


                    // Matching is by text, so two labels with the same gett05001 text are both
                    // highlighted and choose the same filter.
                    if (manage_00_00_07_state.equals(details.gett05001())) {
                        tv_00.setTextColor(Color.parseColor("#87CEEB"));
                    } else {
                        tv_00.setTextColor(Color.parseColor("#90000000"));
                    }

                    tv_00.setOnClickListener(new View.OnClickListener() {//单击事件
                        @Override
                        public void onClick(View v) {
                            // Selecting a label sets the filter and reloads, and GetList rebuilds
                            // this bar, which moves the highlight.
                            manage_00_00_07_state = details.gett05001();//标签点击后，赋给变量；
                            GetList();//自动执行一次查询
                        }
                    });
                    manage_00_00_StateCand.addView(tv_00);

                }
            }
        }

        //*************"全部"标签***************************************************************************************************//
        {
            TextView tv_01 = new TextView(this);
            LinearLayout.LayoutParams paramstv_01 = new LinearLayout.LayoutParams(0, 0);
            paramstv_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramstv_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramstv_01.gravity = Gravity.CENTER_VERTICAL;
            paramstv_01.rightMargin=10;
            tv_01.setText("全部");
            tv_01.setTextSize(11);
            tv_01.setTag("label");
            tv_01.setLayoutParams(paramstv_01);

            // "全部" is highlighted exactly when the state is the empty string.
            if (manage_00_00_07_state.equals("")) {
                tv_01.setTextColor(Color.parseColor("#87CEEB"));
            } else {
                tv_01.setTextColor(Color.parseColor("#90000000"));
            }

            tv_01.setOnClickListener(new View.OnClickListener() {//单击事件
                @Override
                public void onClick(View v) {
                    manage_00_00_07_state = "";//标签点击后，赋给变量；
                    GetList();//自动执行一次查询
                }
            });
            manage_00_00_StateCand.addView(tv_01);
        }
    }

    /**
     * Adds an 8dp icon and the value followed by "米" in 8sp text to the given container and
     * returns that same container; the value is whole meters, for example 350 shows as "350米".
     */
    private LinearLayout CreateDistance(Context context, LinearLayout linearLayout, int value) {

        // Create TextView for the icon
        TextView iconView = new TextView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                dpToPx(context, 8), dpToPx(context, 8));
        iconView.setLayoutParams(iconParams);
        iconView.setBackgroundResource(R.drawable.wms_33_145);

        // Create TextView for the number
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(dpToPx(context, 2), 0, dpToPx(context, 10), 0);
        textView.setLayoutParams(textParams);
        textView.setText(value+"米");
        textView.setTextColor(Color.parseColor("#90000000"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

        // Add views to the LinearLayout
        linearLayout.addView(iconView);
        linearLayout.addView(textView);

        return linearLayout;
    }

    public static int dpToPx(Context context, float dp) {
        // Converts dp using the screen density and truncates; at a density factor of 2.0, 8dp
        // gives 16 pixels, and 2.5dp at factor 1.5 gives 3 after 3.75 is truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }




    /**
     * Only onLocationChanged acts; every non-null fix goes to updateLocationUI, while provider
     * status changes are ignored.
     */
    LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle arg2) {
        }
        @Override
        public void onProviderEnabled(String provider) {
        }
        @Override
        public void onProviderDisabled(String provider) {
        }
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                updateLocationUI(location);
            }
        }
    };

    private void GetLocation() {//获取经纬度
        try {
            // Without location permission nothing happens, and no updates are registered.
            if(permissionlist.GET_LOCATION()){
                // 获取位置管理服务
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

                // 优先使用GPS，其次使用网络定位
                List<String> providers = locationManager.getProviders(true);
                // GPS is preferred when it is enabled, network location otherwise; with neither
                // enabled the method returns without a position or a listener.
                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    locatProvider = LocationManager.GPS_PROVIDER;
                } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    locatProvider = LocationManager.NETWORK_PROVIDER;
                } else {

                    return;
                }

                // The cached last position gives an immediate answer; only this path places the
                // "my position" marker and moves the camera, converting with convert_GPS2QQ first.
                Location  location = locationManager.getLastKnownLocation(locatProvider);
                if (location != null) {
                    Mylocat = new MyLatLng(location.getLatitude(), location.getLongitude());
                    MyMarker(Mylocat);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(GpsGoBDQQ.convert_GPS2QQ(Mylocat).getQQLatLng());
                    tencentMap.moveCamera(cameraUpdate);
                    updateLocationUI(location);
                }

                // Asks for updates at most every 1000 ms and after at least 1 meter of movement;
                // later fixes refresh distances and order but do not move the "my position" marker
                // or the camera.
                locationManager.requestLocationUpdates(locatProvider,1000, 1, locationListener);
            }
        } catch (Exception e) {
            Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each entry first gets the current position, then the list is re-sorted by Machine_00's
     * natural order.
     */
    private void sortByDistance(double latitude, double longitude) {
        for (Machine_00 detail : MyDetailsList) {
            detail.setLat2(latitude);
            detail.setLon2(longitude);
        }
        // Collections.sort needs Machine_00 to be Comparable, and it is stable, so entries that
        // compare equal keep their fetched order.
        Collections.sort(MyDetailsList);
    }

    private void updateLocationUI(Location location) {
        //更新当前纬度和经度
        lat=location.getLatitude()+"";
        lon=location.getLongitude()+"";

        // The row order can change on every fix.
        sortByDistance(location.getLatitude(), location.getLongitude());
        mbaseAdapter.notifyDataSetChanged();

        //更新腾讯地图
        for (MyMarkerOptions de : MarkerList) {
            // The distance is in meters: above 5000 it is shown in km with two decimals, so 7250
            // becomes " 距离:7.25km", otherwise as whole meters, so 3200 becomes " 距离:3200m".
            int Distance=de.getDistance(location.getLatitude(), location.getLongitude());
            String DistanceTxt;
            if (Distance>5000) {
                DistanceTxt=" 距离:"+String.format("%.2f",Distance/(float)1000)+"km";
            } else {
                DistanceTxt=" 距离:"+Distance+"m";
            }
            // The suffix is added to the base title stored in MyMarkerOptions, not to the marker's
            // current title, so repeated fixes replace the distance text instead of stacking it.
            de.getMarker().setTitle(de.getTitle() + DistanceTxt);
        }


    }


    /**
     * Draws one record on the map: a marker icon with the first character of its title, converted
     * coordinates, and the record as the tag, and records the marker in MarkerList.
     */
    public void FixedMarker(Machine_00 machine_00, int type,int color) {

        //必须保证有效位置才显示
        if (machine_00.getLatt00005().getLatitude()!=0) {
            String Sign;
            // A title that is empty or the text "null" leaves the icon without a character.
            if (machine_00.gett00001().equals("null") || machine_00.gett00001().isEmpty()) {
                Sign = "";
            } else {
                 Sign=machine_00.gett00001().charAt(0)+"";
            }
            MyLatLng latLng;
            String Title;
            String Address;

            latLng = machine_00.getLatt00005();
            Title = machine_00.gett00001();
            Address = machine_00.gett00004();

            // Man_00_00_Baidu coordinates pass through convert_BD2QQ and Man_00_00_GPS through
            // convert_GPS2QQ; any other type uses the stored coordinates unchanged.
            if (type == Machine_Teach_ID.Man_00_00_Baidu && latLng != null) {
                latLng = GpsGoBDQQ.convert_BD2QQ(latLng);
            }
            else if (type == Machine_Teach_ID.Man_00_00_GPS) {
                if (latLng != null) { latLng = GpsGoBDQQ.convert_GPS2QQ(latLng);}
            }

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.marker_ico);
            Bitmap edge = BitmapFactory.decodeResource(getResources(), R.drawable.marker_edge);
            // 创建一个可变的位图
            Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            // Every call in this activity passes Color.WHITE, which skips recoloring; another
            // color replaces each pixel with alpha above 5 and any channel below 235, so
            // (255,240,200) is replaced and (250,250,250) is kept.
            if (color!=Color.WHITE) {
                // 遍历像素，替换非白色部分
                for (int x = 0; x < mutableBitmap.getWidth(); x++) {
                    for (int y = 0; y < mutableBitmap.getHeight(); y++) {
                        int pixel = mutableBitmap.getPixel(x, y);
                        int alpha = Color.alpha(pixel);
                        int red = Color.red(pixel);
                        int green = Color.green(pixel);
                        int blue = Color.blue(pixel);

                        // 不透明且不接近白色的像素，替换为指定颜色
                        if (alpha > 5) {
                            if (red < 235 || green < 235 || blue < 235) {
                                mutableBitmap.setPixel(x, y, color);
                            }
                        }
                    }
                }
            }


            //绘制文字
            //创建一个画布
            Canvas canvas = new Canvas(mutableBitmap);
            //创建一个默认的画笔
            Paint paint = new Paint();
            paint.setColor(Color.WHITE); // 设置字体颜色为白色
            paint.setTextSize(45); // 设置字体大小
            paint.setAntiAlias(true); // 设置抗锯齿
            paint.setTextAlign(Paint.Align.CENTER); // 设置文本对齐方式为居中

            // 计算文本的宽度和高度 (这里不需要，drawText方法会处理)
            float x = canvas.getWidth() / 2f; // 水平居中
            float y = canvas.getHeight() / 2f-8; // 垂直居中
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float baseline = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            y += baseline;
            // 在Bitmap上绘制汉字
            canvas.drawText(Sign, x, y, paint);
            // The edge image is drawn after the text, so it lies on top of the character.
            canvas.drawBitmap(edge, 0, 0, paint);




            // 使用 Bitmap.createScaledBitmap 进行缩放
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(mutableBitmap, 50, 65, true);

            // 创建自定义的图标
            BitmapDescriptor custommy01 = BitmapDescriptorFactory.fromBitmap(scaledBitmap);
            MarkerOptions optionsmy01;


            optionsmy01 = new MarkerOptions()
                    .position(latLng.getQQLatLng())
                    .icon(custommy01);
            // The record is attached as the tag so the info window click can recover it and open
            // its detail screen.
            optionsmy01.title(Title).snippet(Address).tag(machine_00);
            Marker mymarker = tencentMap.addMarker(optionsmy01);
            mymarker.setVisible(true);

            MarkerList.add(new MyMarkerOptions(optionsmy01, mymarker, Title, Address, latLng));

        }
    }



    /**
     * Replaces the single "my position" marker with one at the given GPS position, using a
     * placeholder record titled "我的位置" so the info window click can recognize and ignore it.
     */
    public void MyMarker(MyLatLng latLng) {
        Machine_00 Mymachine_00=new Machine_00();
        Mymachine_00.sett00001("我的位置");
        // Stored as "latitude,longitude" text through sett00005 on the placeholder record.
        Mymachine_00.sett00005(latLng.getLatitude()+","+latLng.getLongitude());

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wms_33_141);
        // 使用 Bitmap.createScaledBitmap 进行缩放
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 50, 50, true);

        // 创建自定义的图标
        BitmapDescriptor custommy01 = BitmapDescriptorFactory.fromBitmap(scaledBitmap);
        // The 0.5,0.5 anchor puts the icon's center on the position, so the compass rotation spins
        // it in place.
        myMarkerOptions = new MarkerOptions()
                .position(GpsGoBDQQ.convert_GPS2QQ(latLng).getQQLatLng())
                .icon(custommy01).anchor(0.5f, 0.5f);

        myMarkerOptions.title("我的位置").tag(Mymachine_00);
        // The previous marker is removed first, so repeated calls leave one "my position" marker.
        if (mymarker != null) tencentMap.removeOverlay(mymarker);
        mymarker = tencentMap.addMarker(myMarkerOptions);

        mymarker.setVisible(true);
    }



//===========================================================================================
// =======================================指南针===========================================

    private SensorManager sensorManager;
    private Sensor accelerometer;//加速度传感器
    private Sensor magnetometer;//磁场传感器

    // 在 Activity 的 onResume 中注册传感器监听器
    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_GAME gives frequent updates for a smooth heading; pairing this with onPause
        // stops sensor events while the screen is not in the foreground.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    // 在 Activity 的 onPause 中注销传感器监听器
    @Override
    protected void onPause() {
        super.onPause();

        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
    }

    // 实现 SensorEventListener 接口的 onSensorChanged 方法
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == accelerometer) {
            // Each sensor's newest reading replaces its earlier one, so the heading always
            // combines the latest value of each.
            System.arraycopy(event.values, 0, lastAccelerometer, 0, event.values.length);
            lastAccelerometerSet = true;
        } else if (event.sensor == magnetometer) {
            System.arraycopy(event.values, 0, lastMagnetometer, 0, event.values.length);
            lastMagnetometerSet = true;
        }

        if (lastAccelerometerSet && lastMagnetometerSet) {
            float[] rotationMatrix = new float[9];
            float[] orientation = new float[3];

            // The rotation matrix from gravity and the magnetic field yields the heading in
            // orientation[0], in radians from -π to π.
            SensorManager.getRotationMatrix(rotationMatrix, null, lastAccelerometer, lastMagnetometer);
            SensorManager.getOrientation(rotationMatrix, orientation);

            // orientation[0] 存储了方向角，以弧度为单位
            float azimuthInRadians = orientation[0];
            // For example π/2 radians becomes 90 degrees, so the marker turns to match the device
            // heading.
            float azimuthInDegrees = (float) Math.toDegrees(azimuthInRadians);

            // 按方向角旋转"我的位置"标记

            if (mymarker != null) {
                mymarker.setRotation(azimuthInDegrees);
            }

        }
    }

    // 实现 SensorEventListener 接口的 onAccuracyChanged 方法
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
//===========================================================================================
    // =======================================教学模式===========================================
    public void Steps_manage(){
        // Mode Man_00_00 runs the add-button step and Man_01_00 runs the pick-a-record step; any
        // other mode makes Next do nothing.
        if (TeachingModeId==Machine_Teach_ID.Man_00_00) Steps_01();
        else if (TeachingModeId==Machine_Teach_ID.Man_01_00){Steps_02();}
    }
    public void Steps_01(){
        // Only step 0 is handled; the hand animation points at the add button, and Stepsing is
        // cleared in the success callback so Next works again.
        if(Stepsing==false){
            Stepsing=true;
            switch (Steps){
                case 0:
                    teachingmode_msg.setText("点击新建按钮");
                    machine_teach.setViewAnimation(findViewById(R.id.manage_00_00_Add),-1,true,0,-50, true, new Machine_Teach_Handler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                        }
                    });
                    break;
            }
        }

    }

    public void Steps_02(){
        if(Stepsing==false){
            Stepsing=true;
            switch (Steps){
                case 0:
                    teachingmode_msg.setText("选择客户");
                    // getChildCount counts row views currently on screen, so with no rows the
                    // tutorial shows a toast and closes this screen; otherwise it points at the
                    // first visible row.
                    if(manage_00_00_ListView.getChildCount()==0){
                        Toast.makeText(this, "没有客户信息，请先添加客户", Toast.LENGTH_LONG).show();
                        finish();
                    }
                    else{
                        machine_teach.setViewAnimation(manage_00_00_ListView.getChildAt(0),1,true,0,50, true, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                            }
                        });
                    }
                    break;
            }
        }

    }

    // =======================================列表======================================
    private Myadapter_mainlist mbaseAdapter;
    /**
     * Serves MyDetailsList directly and hands row building to CreateControl00, using the item's
     * position as its id.
     */
    private class Myadapter_mainlist extends BaseAdapter {
        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context, List<Machine_00> data) {
            // Only the inflater is kept; the data argument is not stored, so the list shown is
            // always the outer MyDetailsList field.
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return MyDetailsList.size();
        }

        @Override
        public Object getItem(int position) {
            return MyDetailsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"ResourceAsColor", "InflateParams"})
        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            // Delegates to the activity so row binding can reach its location fields, CallModule
            // and the extras used to open records.
            View View00 = CreateControl00(inflater, convertView, position, parent);
            return View00;
        }
    }
}
