/*
 * Shows and edits one trip record (machine_15), its ordered stops (machine_16) and its route
 * segments (machine_17) on a form, a list and a Tencent map that also has a live position marker
 * and a compass. Server calls go through MySwitch with a numeric operation code, and each reply
 * handler updates the shared fields and starts the next load: GetList fills the form, GetDetails02
 * loads the stops, and GetDetails03 loads the segments and draws them. The Calculate button walks
 * the stops in legs of up to ten. It asks the Baidu driving directions service for each leg after
 * a two-second delay, adds distance, time and tolls onto machine_15, and at the end saves the
 * segments and the trip. Location updates move the marker, and sensor readings rotate it and the
 * compass arrow; in teaching mode the same form sits inside a guided overlay.
 */
package com.lantaza.cms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.AsynhttpAPI;
import com.lantaza.cms.backstage.web.GpsGoBDQQ;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.datasever.Often_Data_01;
import com.lantaza.cms.myclass.Machine_15;
import com.lantaza.cms.myclass.Machine_16;
import com.lantaza.cms.myclass.Machine_17;
import com.lantaza.cms.myclass.Machine_17_0;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.myclass.MyLatLng;
import com.lantaza.cms.myclass.MyMarkerOptions;
import com.lantaza.cms.myclass.navigation.baidu.Result;
import com.lantaza.cms.myclass.navigation.baidu.Routes;
import com.lantaza.cms.myclass.navigation.baidu.Steps;
import com.lantaza.cms.myclass.navigation.baidu.baidunavigation;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity itself receives the accelerometer and magnetometer events. It registers for them in
 * onResume and unregisters in onPause, and the fields below are shared by the click handlers, the
 * network reply handlers and the sensor and location callbacks.
 */
public class manage_10_01 extends ActionBarActivity  implements SensorEventListener {
    /**
     * Read from the launching intent and forwarded unchanged to every server call and to
     * manage_10_02; UserInfo[0] is also sent as a query value and stored on each new segment.
     */
    String[] UserInfo;
    String[] SystemInfo;
    Machine_perm permission;
    Often_Data_01 data_00;
    LinearLayout ButtonSave;
    LinearLayout ButtonDelete;
    LinearLayout ButtonCalculate;
    TextView manage_10_01_00_txt;
    TextView manage_10_01_00;
    TextView manage_10_01_04;
    TextView manage_10_01_05;
    TextView manage_10_01_06;
    TextView manage_10_01_07;
    EditText manage_10_01_08;
    RadioButton manage_10_01_12_0;
    RadioButton manage_10_01_12_1;

    LinearLayout manage_10_01_ButtonMian;
    LinearLayout manage_10_01_Map;
    ListView manage_10_01_ListView_02;
    ListView manage_10_01_ListView_03;
    LinearLayout manage_10_01_MapView;
    TextView manage_10_01_MapCopyright;
    TextView manage_10_01_NullData;
    LinearLayout manage_10_01_setup;
    EditText manage_10_01_setup_oilprice;
    EditText manage_10_01_setup_oilconsum;
    LinearLayout manage_10_01_setup_Submit;
    LinearLayout manage_10_01_setup_Close;
    /**
     * Draws the stop markers and segment arrows. GetDetails03 replaces it with a new instance each
     * time segments load, so ClearMakArrows in GetDetails02 acts on the set drawn by the previous
     * instance.
     */
    Machine_17_0 PlaceMarkList;
    private  Myadapter_mainlist mbaseAdapter;
    private ImageView compass_arrow;
    private FrameLayout compass_image;
    Machine_Teach machine_teach;
    /**
     * The trip record. Its t15000 value is the key for the trip, stop and segment queries; when it
     * is empty onCreate shows only the Save button.
     */
    Machine_15 machine_15=new Machine_15();
    /**
     * Stops in the order the stop query returns them. The list adapter and Navigation both index
     * into this field, and GetDetails02 replaces the whole list object rather than its contents.
     */
    List<Machine_16> machine_16 =new ArrayList<Machine_16>();
    /**
     * Route segments. The Calculate dialog clears this list and GetNavigation fills it one step at
     * a time; GetDetails03 later replaces it with the list loaded from the server.
     */
    List<Machine_17> machine_17 =new ArrayList<Machine_17>();
    PermissionList permissionList=new PermissionList(this);
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * Angle the compass arrow was last animated to. It is used as the start angle of the next
     * animation, so each turn continues from where the previous one ended.
     */
    float currentDegree = 0f;
    /**
     * Latest raw readings from each sensor, kept so that a rotation matrix can be built whenever
     * either one reports; the two flags below stay false until that sensor has reported once.
     */
    private float[] lastAccelerometer = new float[3];
    private float[] lastMagnetometer = new float[3];
    private boolean lastAccelerometerSet = false;
    private boolean lastMagnetometerSet = false;

    //是否改变标记
    boolean Change=false;
    //腾讯地图
    MapView    mMapView;
    TencentMap tencentMap;
    MarkerOptions myMarkerOptions;
    Marker mymarker;
    /**
     * Fuel price at index 0 and fuel consumption at index 1, used in the cost shown in
     * manage_10_01_07. These defaults only hold until GetSetupList replaces the array with the
     * stored values.
     */
    double[]SetupValue={7.4,6.4};
    /**
     * Markers whose titles get a distance suffix on each location update in updateLocationUI.
     */
    List<MyMarkerOptions> MarkerList=new ArrayList<MyMarkerOptions>();
    PermissionList permissionlist=new PermissionList(this);
    /**
     * Current position. It starts at a fixed coordinate and is replaced by the last known location
     * in GetLocation or by each update in updateLocationUI.
     */
    MyLatLng Mylocat=new MyLatLng(39.90420,116.40740);
    String locatProvider;
    LocationManager locationManager;
    /**
     *教学模式
     * */
    int TeachingModeId=0;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    /**
     * True while a teaching step's animation runs; Steps01 returns at once while it is set, and
     * the step's handler clears it.
     */
    boolean Stepsing=false;
    /**
     * Index of the next teaching step to run in Steps01.
     */
    int Steps=0;
    /***
     * 规划路线
     * */
    int NavigationCount=0;
    /**
     * Index of the next leg that Navigation will request; NavigationCount holds the number of
     * legs. The Calculate dialog resets both before the first leg.
     */
    int NavigationNo=0;

    /**
     *主函数
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is chosen before Initialization because Initialization looks up every view by
        // id. In teaching mode the form is inflated inside the teaching overlay; otherwise it is
        // the content view itself.
        super.onCreate(savedInstanceState);
        //传入参数

        Intent Intent00=getIntent();
        UserInfo=Intent00.getStringArrayExtra("UserInfo");
        SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
        permission=(Machine_perm)Intent00.getSerializableExtra("permission");

        TeachingModeId=Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
        if(TeachingModeId!=Machine_Teach_ID.Normal){
            setContentView(R.layout.teachingmode);
            teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
            teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
            teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand   =(TextView)findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });
            // The include is emptied first so that it holds only the inflated form.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_10_01,teachingmode_include,false));
            machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else{
            setContentView(R.layout.manage_10_01);
        }
        // Initialization copies the MaterialId extra into machine_15.t15000, so it has to run
        // before the key check below.
        Initialization();
       //调用底图函数
        PlaceMarkList=new Machine_17_0(this);
        //开始调用
        if(!machine_15.gett15000().equals("")){
            // With a key the trip is loaded, and GetList then adds all three buttons; without one
            // only Save is added, so that a new trip can be created.
            GetList();
        }else{
            //底图控件
            manage_10_01_ButtonMian.addView(ButtonSave);
        }

    }


    /**
     * 监听返回--是否相应返回动作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first reports Change to the caller when it is set. It then either closes the open
        // map panel or finishes the activity. The method returns false for every key, back
        // included.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(Change){
                Intent Intent00=new Intent();
                Intent00.putExtra("Change", Change);
                setResult(Machine_Teach_ID.Man_10_01 ,Intent00);
            }
            // With the map panel open, back only hides it, restoring the same views and button
            // drawable that the Map button uses for its closed state.
            if(manage_10_01_MapView.getVisibility()==View.VISIBLE){
                manage_10_01_MapView.setVisibility(View.INVISIBLE);
                manage_10_01_MapCopyright.setVisibility(View.INVISIBLE);
                manage_10_01_Map.setBackgroundResource(R.drawable.wms_33_123);
                compass_image.setVisibility(View.INVISIBLE);
            }else{
                finish();
            }

        }
        return false;
    }

    /**
     * 异步Activity的值
     */
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // Reloads only when the child returns result code Man_10_02 with Change true. The reload
        // then marks this screen as changed too, so its own caller hears about it on exit.
        if(data!=null){
            boolean Change=data.getBooleanExtra("Change", false);
            if(Change){
                if(Resultcode==Machine_Teach_ID.Man_10_02){
                    GetList();
                    GetDetails02();
                    this.Change=true;
                }
            }
        }
    }

    /**
     * 销毁activity 解除定位监听
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending route leg so that its request is not sent after the activity is gone,
        // and stops the location updates registered in GetLocation.
        if (timer != null) {
            timer.cancel();
        }
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public void Initialization(){
        // Binds the views, builds the map and the bottom buttons, wires all click handlers, then
        // loads the cost settings and starts location. Any exception stops the rest of the setup
        // and is shown as a toast.
        try {
            data_00=new Often_Data_01(this,UserInfo);
            Intent Intent00=getIntent();
            manage_10_01_00_txt=(TextView)findViewById(R.id.manage_10_01_00_txt);
            manage_10_01_00=(TextView)findViewById(R.id.manage_10_01_00);
            manage_10_01_04=(TextView)findViewById(R.id.manage_10_01_04);
            manage_10_01_05=(TextView)findViewById(R.id.manage_10_01_05);
            manage_10_01_06=(TextView)findViewById(R.id.manage_10_01_06);
            manage_10_01_07=(TextView)findViewById(R.id.manage_10_01_07);
            manage_10_01_08=(EditText)findViewById(R.id.manage_10_01_08);
            manage_10_01_12_0=(RadioButton)findViewById(R.id.manage_10_01_12_0);
            manage_10_01_12_1=(RadioButton)findViewById(R.id.manage_10_01_12_1);
            //布局控件
            manage_10_01_ButtonMian=(LinearLayout)findViewById(R.id.manage_10_01_ButtonMian);
            manage_10_01_Map=(LinearLayout)findViewById(R.id.manage_10_01_Map);
            manage_10_01_ListView_02 =(ListView)findViewById(R.id.manage_10_01_ListView_02);
            manage_10_01_ListView_03 =(ListView)findViewById(R.id.manage_10_01_ListView_03);
            manage_10_01_MapView=(LinearLayout)findViewById(R.id.manage_10_01_MapView);
            manage_10_01_MapCopyright=(TextView)findViewById(R.id.manage_10_01_MapCopyright);
            manage_10_01_NullData=(TextView)findViewById(R.id.manage_10_01_NullData);
            manage_10_01_setup=(LinearLayout)findViewById(R.id.manage_10_01_setup);
            manage_10_01_setup_oilprice=(EditText)findViewById(R.id.manage_10_01_setup_oilprice);
            manage_10_01_setup_oilconsum=(EditText)findViewById(R.id.manage_10_01_setup_oilconsum);
            manage_10_01_setup_Submit=(LinearLayout)findViewById(R.id.manage_10_01_setup_Submit);
            manage_10_01_setup_Close=(LinearLayout)findViewById(R.id.manage_10_01_setup_Close);

            //方向
            compass_image=(FrameLayout)findViewById(R.id.compass_image);
            compass_arrow=(ImageView)findViewById(R.id.compass_arrow);
            //布局赋值
            mbaseAdapter=new Myadapter_mainlist(manage_10_01.this,machine_16);
            manage_10_01_ListView_02.setAdapter(mbaseAdapter);
            // 初始化传感器管理器和传感器
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            TencentMapOptions options = new TencentMapOptions();
            // The map view is created in code and put into the map container, whose visibility the
            // Map button toggles.
            mMapView =new MapView(this,options);
            manage_10_01_MapView.addView(mMapView);
            tencentMap = mMapView.getMap();
            tencentMap.setTrafficEnabled(false); //关闭交通地图模式
            /**
             * 底部按钮赋值
             * */
            ButtonSave= CreateButtonContro("保存",R.drawable.wms_33_110);
            ButtonDelete= CreateButtonContro("删除",R.drawable.wms_33_111);
            ButtonCalculate= CreateButtonContro("计算",R.drawable.wms_33_147);
            /**
             * 数据传入
             * */
            if(Intent00.getStringExtra("MaterialId")!=null){
                machine_15.sett15000(Intent00.getStringExtra("MaterialId"));
            }
            if(Intent00.getStringExtra("t15001")!=null){
                machine_15.sett15001(Intent00.getStringExtra("t15001"));
            }

            /**底部按钮的响应*/
            ButtonSave.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Submit();
                }
            });
            ButtonDelete.setOnClickListener(new View.OnClickListener() { //删除
                public void onClick(View v) {
                    // Delete runs only after the user confirms; the cancel button just closes the
                    // dialog.
                    AlertDialog.Builder builder=new AlertDialog.Builder(manage_10_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除吗？");
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Delete();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
            });
            ButtonCalculate.setOnClickListener(new View.OnClickListener() { //计算路线路线
                public void onClick(View v) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(manage_10_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定计算吗？");
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 每段最多10个地点，向上取整
                            NavigationCount=machine_16.size()>10?(machine_16.size()+9)/10:1;
                            NavigationNo=0;
                            // The segments and the distance, duration and toll totals are reset
                            // because each leg's reply adds onto them.
                            machine_17.clear();
                            machine_15.sett15004(0);;
                            machine_15.sett15005(0);;
                            machine_15.sett15007(0);;
                            Navigation();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
            });
            /**
             * 腾讯地图
             */
            tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker arg0) {
                    try {
                        // Each click on a marker toggles its info window, and the listener returns
                        // true for every click.
                        if(!arg0.isInfoWindowShown()){
                            arg0.showInfoWindow();
                        }else{
                            arg0.hideInfoWindow();
                        }
                    } catch (Exception e) {
                        Toast.makeText(manage_10_01.this, "Lat:"+e.getMessage() , Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
            });
            tencentMap.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker arg0){
                    // The marker's tag is cast to Machine_16. Its gett16000 value opens
                    // manage_10_02 with request code Man_10_01, and the child's result comes back
                    // through onActivityResult.
                    Machine_16 machine_16=(Machine_16) arg0.getTag();
                    if(!arg0.isInfoWindowShown()){
                        arg0.showInfoWindow();
                    }else{
                        arg0.hideInfoWindow();
                    }
                    Intent Intent00=new Intent(manage_10_01.this,manage_10_02.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("MaterialId", machine_16.gett16000());
                    Intent00.putExtra("TeachingModeId", TeachingModeId);
                    Bundle bundleObject=new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);
                    startActivityForResult(Intent00, Machine_Teach_ID.Man_10_01);
                }
            });
            manage_10_01_Map.setOnClickListener(new View.OnClickListener() { //地图
                public void onClick(View v) {
                    // The map can only be toggled once at least one stop is loaded. The button
                    // background switches between two drawables to show whether the panel is open.
                    if(machine_16.size()!=0){
                        if(manage_10_01_MapView.getVisibility()==View.VISIBLE){
                            manage_10_01_MapView.setVisibility(View.INVISIBLE);
                            manage_10_01_MapCopyright.setVisibility(View.INVISIBLE);
                            manage_10_01_Map.setBackgroundResource(R.drawable.wms_33_123);
                            compass_image.setVisibility(View.INVISIBLE);
                        }else{
                            manage_10_01_MapView.setVisibility(View.VISIBLE);
                            manage_10_01_MapCopyright.setVisibility(View.VISIBLE);
                            manage_10_01_Map.setBackgroundResource(R.drawable.wms_33_124);
                            compass_image.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            manage_10_01_07.setOnClickListener(new View.OnClickListener() { //费用设置
                public void onClick(View v) {
                    // Opening the panel fills the fields from SetupValue. Closing it without
                    // submitting discards any edits.
                    if(manage_10_01_setup.getVisibility()==View.INVISIBLE){
                        manage_10_01_setup.setVisibility(View.VISIBLE);
                        manage_10_01_setup_oilprice.setText(SetupValue[0]+"");
                        manage_10_01_setup_oilconsum.setText(SetupValue[1]+"");
                    }else{
                        manage_10_01_setup.setVisibility(View.INVISIBLE);
                    }
                }
            });
            manage_10_01_setup_Submit.setOnClickListener(new View.OnClickListener() { //提交设置
                public void onClick(View v) {
                    // The panel closes after SubmitSetup even when a field was empty and nothing
                    // was saved.
                    SubmitSetup();
                    manage_10_01_setup.setVisibility(View.INVISIBLE);
                }
            });
            manage_10_01_setup_Close.setOnClickListener(new View.OnClickListener() { //关闭设置
                public void onClick(View v) {
                    manage_10_01_setup.setVisibility(View.INVISIBLE);
                }
            });

            //腾讯地图
            GetSetupList();
            // The position marker is placed at Mylocat before any fix arrives. It must exist
            // before GetLocation runs, because updateLocationUI moves it.
            MyMarker(GpsGoBDQQ.convert_BD2QQ(Mylocat));
            GetLocation();

        }catch (Exception e){
            Toast.makeText(this, "异常:"+e.getMessage() , Toast.LENGTH_LONG).show();
        }
    }

    /**
     *查询出行列表
     */
    private void GetList(){
        // Runs query 65553 with the trip key. On success the returned record replaces machine_15,
        // fills the form, resets the bottom buttons and starts the stop load; a null reply changes
        // nothing.
        final MySwitch client=new MySwitch();
        client.SetSwitch(this, machine_15.gett15000(), 65553, SystemInfo, UserInfo, permission, new MyHandler() { //查询
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                machine_15=(Machine_15)content;
                if(machine_15!=null){
                    // The duration is held in seconds and split into hours, minutes and seconds.
                    // For example, 3725 gives 1 hour, 125 seconds left over, and so 1小时2分钟5秒.
                    long totalSeconds =machine_15.gett15005();
                    long hours = totalSeconds / 3600;
                    long remainingSeconds = totalSeconds % 3600;
                    long minutes = remainingSeconds / 60;
                    long seconds = remainingSeconds % 60;
                    manage_10_01_00.setText(machine_15.gett15000());
                    // The distance is divided by 1000 for the Km label, so 12340 shows as 12.34Km.
                    manage_10_01_04.setText(String.format("%.2f",(double) (machine_15.gett15004()/1000.0))+"Km");
                    manage_10_01_05.setText(hours+"小时"+minutes+"分钟"+seconds+"秒");
                    manage_10_01_06.setText(machine_15.getdt15006());
                    // The cost is the toll plus price × consumption × distance / 100000. With the
                    // default 7.4 and 6.4, a distance of 100000 and a toll of 0 give 47.36, and
                    // the toll itself follows in brackets.
                    manage_10_01_07.setText(String.format("%.2f",  machine_15.gett15007()+(SetupValue[0]*SetupValue[1]*machine_15.gett15004()/100000.0))+"(过路费"+machine_15.gett15007()+")");
                    manage_10_01_08.setText(machine_15.gett15008());
                    // The arrival state is matched by substring. A value that contains neither
                    // text leaves both radio buttons unchecked.
                    manage_10_01_12_0.setChecked(machine_15.gett15012().contains("未到达"));
                    manage_10_01_12_1.setChecked(machine_15.gett15012().contains("已到达"));
                    //底部控件绘制
                    manage_10_01_ButtonMian.removeAllViews();
                    manage_10_01_ButtonMian.addView(ButtonSave);
                    manage_10_01_ButtonMian.addView(ButtonDelete);
                    manage_10_01_ButtonMian.addView(ButtonCalculate);
                    // Stops are loaded only after the trip record, since their query uses the key
                    // held in machine_15.
                    GetDetails02();
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }
        });
    };

    /**
     * 第1区里面list--查询
     */
    private void GetDetails02(){
        // Clears the arrows of the current PlaceMarkList at once, then runs query 65556 with an
        // empty first element, the trip key and UserInfo[0]; the reply replaces machine_16.
        manage_10_01_ListView_02.setVisibility(View.VISIBLE);
        PlaceMarkList.ClearMakArrows();
        MySwitch client =new MySwitch();
        client.SetSwitch(this, new String[]{ "",machine_15.gett15000(),UserInfo[0]}, 65556, SystemInfo, UserInfo, permission, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                machine_16 =(ArrayList<Machine_16>)content;
                // A null reply leaves the previous list and skips the segment load.
                if(machine_16 !=null){
                    if(machine_16 .size()>0){
                        // An empty list shows the no-data text and a non-empty one hides it.
                        manage_10_01_NullData.setVisibility(View.INVISIBLE);
                    }else{
                        manage_10_01_NullData.setVisibility(View.VISIBLE);
                    }
                    mbaseAdapter.notifyDataSetChanged();
                    // Segments are requested after the stops because drawing them needs both
                    // lists.
                    GetDetails03();
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }
        });

    }
    public View CreateControl00(LayoutInflater inflater, View convertView, int position, ViewGroup parent){
        // Builds the row for position. A recycled row reuses its ViewHolder, so findViewById runs
        // only when a row is first inflated.
        final Machine_16 person02 =machine_16.get(position);
        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manage_10_01_mode2, parent, false);
            // 初始化Holder
            holder = new ViewHolder();
            // 找每一项的子控件对象
            holder.manage_10_01_mode2_id=(TextView)convertView.findViewById(R.id.manage_10_01_mode2_id);
            holder.manage_10_01_mode2_00=(TextView) convertView.findViewById(R.id.manage_10_01_mode2_00);
            holder.manage_10_01_mode2_10=(TextView) convertView.findViewById(R.id.manage_10_01_mode2_10);
            // 缓存Holder对象
            convertView.setTag(holder);
        } else {
            // 取出Holder对象
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are numbered from 1 and padded with a space on each side.
        holder.manage_10_01_mode2_id.setText(" "+(position+1)+" ");
        holder.manage_10_01_mode2_00.setText(person02 .gett16012());
        holder.manage_10_01_mode2_10.setText(person02.gett16010());
        // The click listener is set again on every bind, so it always captures this row's stop
        // rather than the stop the recycled view showed before.
        convertView.setOnClickListener(new View.OnClickListener() { //打开明细
            public void onClick(View v) {
                Intent Intent00=new Intent(manage_10_01.this,manage_10_02.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("MaterialId", person02.gett16000().toString().trim());
                Intent00.putExtra("TeachingModeId", TeachingModeId);
                Bundle bundleObject=new Bundle();
                bundleObject.putSerializable("permission", permission);
                Intent00.putExtras(bundleObject);
                startActivityForResult(Intent00, Machine_Teach_ID.Man_10_01);
            }
        });
        return convertView;
    }
    /**
     * 提交数据，修改出行信息
     */
    public void Submit(){
        // A trip number is required before saving. Only the radio choice and the remarks are
        // copied from the form; the other fields keep what was loaded or computed.
        if(machine_15.gett15001().equals("")){
            Toast.makeText(this, "出行编号不能空", Toast.LENGTH_LONG).show();
            return;
        }
        // Anything other than the first radio button being checked is saved as 已到达.
        machine_15.sett15012(manage_10_01_12_0.isChecked()?"未到达":"已到达");
        machine_15.sett15008(manage_10_01_08.getText().toString());
        MySwitch client =new MySwitch();
        client.SetSwitch(this, machine_15, 65554, SystemInfo, UserInfo, permission, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                Change=true;
                String Str=(String)content;
                // A reply other than 成功 is stored in t15000, so the GetList call that follows
                // queries that key.
                if(!Str.equals("成功")){
                    machine_15.sett15000(Str);
                }
                GetList();
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }
        });
    }


    /**
     *
     * 删除单据
     * */
    public void Delete(){
        try {

            // An empty key and the text null both mean there is no stored record to delete.
            if (machine_15.gett15000().equals("")||machine_15.gett15000().equals("null")) {
                Toast.makeText(this, "单据不存在", Toast.LENGTH_LONG).show();
                return;
            }
            MySwitch client = new MySwitch();
            client.SetSwitch(this, machine_15, 65555, SystemInfo, UserInfo, permission, new MyHandler() {
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    // On success the caller is told that a change happened, and the screen closes.
                    Intent Intent00 = new Intent();
                    Intent00.putExtra("Change", true);
                    setResult(Machine_Teach_ID.Man_10_01, Intent00);
                    finish();
                }

                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);

                }
            });
        }catch (Exception e){

        }
    }

    /**
     * 创建按钮,并添加命名
     *
     * */
    public LinearLayout CreateButtonContro(String Name,int Ico){
        // Inflates a button view with no parent so that it can be added to manage_10_01_ButtonMian
        // later; an icon of -1 keeps the layout's own background.
        LinearLayout View00;
        View00=(LinearLayout) View.inflate(this, R.layout.button_mode, null);
        LinearLayout Button_Ico=(LinearLayout)View00.findViewById(R.id.Button_Ico);
        TextView Button_txt=(TextView)View00.findViewById(R.id.Button_txt);
        if(Ico!=-1){ Button_Ico.setBackgroundResource(Ico);}
        Button_txt.setText(Name);
        return View00;
    }
    /**
     * 列表项控件缓存
     * */
    private class ViewHolder {
        TextView manage_10_01_mode2_id;
        TextView manage_10_01_mode2_00;
        TextView manage_10_01_mode2_10;
    }
    /**
     *
     *列表适配器
     * */
    private class Myadapter_mainlist extends BaseAdapter {
        /**
         * The inflater is the adapter's only state; building each row is handed to
         * CreateControl00.
         */
        private LayoutInflater inflater; // 视图容器

        /**
         * The data argument is not kept. getCount and getItem read the machine_16 field, which is
         * why GetDetails02 can swap the list.
         */
        public Myadapter_mainlist(Context context, List<Machine_16> data) {
            this.inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return machine_16.size();

        }
        @Override
        public Object getItem(int position) {
            return machine_16.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The row position serves as the id, since no stable id is taken from the data.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View View00;
            View00 = CreateControl00(inflater, convertView, position, parent);
            return View00;
        }
    }
    /**
     * 腾讯地图模块：
     */
    //计算路线
    public void Navigation(){
        // Counts the stops left from this leg's first new index. The return below ends the chain
        // once every leg has been requested or no stops remain.
        int Count00= machine_16.size()-NavigationNo*10;
          if(Count00<=0||NavigationNo>=NavigationCount){
              return;
          }

         // Leg NavigationNo covers indices Start to End-1. For 25 stops, leg 0 is 0..9, leg 1 is
         // 9..19 and leg 2 is 19..24.
         int Start=0+NavigationNo*10-(NavigationNo>0?1:0);
         int End=0;
          if(Count00>10){
              // End is exclusive. A leg with more than 10 stops left ends 10 past NavigationNo*10;
              // otherwise it ends at the last stop. With 8 stops there is one leg, with Start 0
              // and End 8.
              End=0+NavigationNo*10+10;
          }else{
              End=0+NavigationNo*10+Count00;
          }
           final MyLatLng Startlat=GpsGoBDQQ.convert_GPS2BD(machine_16.get(Start).gett16002());
           final List<MyLatLng> waypoints=new ArrayList<MyLatLng>();
           // Only the stops strictly between Start and End-1 become waypoints. With 8 stops those
           // are indices 1 to 6 and index 7 is the destination; with two stops or fewer the loop
           // is skipped.
           if(machine_16.size()>2){
               for(int i0=Start+1;i0<(End-1);i0++){
                   waypoints.add(GpsGoBDQQ.convert_GPS2BD(machine_16.get(i0).gett16002()));
               }
           }
           final MyLatLng Endlat=GpsGoBDQQ.convert_GPS2BD(machine_16.get(End-1).gett16002());
           // NavigationNo is advanced before the request is sent. In GetNavigation,
           // NavigationNo==1 therefore marks the first leg and NavigationNo==NavigationCount marks
           // the last.
           NavigationNo=NavigationNo+1;
            // Only one leg is pending at a time. The old timer is cancelled and a new one is made
            // because a cancelled Timer cannot schedule another task.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // The request goes out 2000 ms later, and runOnUiThread moves GetNavigation from the
            // timer's thread onto the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                              GetNavigation(Startlat,Endlat,waypoints);
                        }
                    });
                }
            },2000);
    }
    /**
     * Holds the pending leg; Navigation replaces it and onDestroy cancels it.
     */
    Timer timer = new Timer();
    /**
     * Builds a driving request from the origin, the destination and up to nine waypoints. A reply
     * with status 0 adds each step of the first route as a segment and adds the route's distance,
     * duration and toll to the trip totals. It then calls Navigation for the next leg.
     */
    public void GetNavigation(MyLatLng Startlat,MyLatLng Endlat,List<MyLatLng> waypoints){
        //导航的接口
        String NameBAIDU="https://api.map.baidu.com/directionlite/v1/driving?tactics=1";
        String NameBAIDU0="&origin="+Startlat.getLatitude()+","+Startlat.getLongitude()+"&destination="+Endlat.getLatitude()+","+Endlat.getLongitude()+"&ak=YOUR_BAIDU_AK";
        String waysr="";
        // Waypoints are joined as latitude,longitude pairs separated by |. They were already
        // converted with convert_GPS2BD in Navigation.
        if(waypoints.size()>0){
            for(int i0=0;i0<waypoints.size();i0++){
                if(waysr.equals("")){
                    waysr="&waypoints="+waypoints.get(i0).getLatitude()+","+waypoints.get(i0).getLongitude() ;
                }else{
                    waysr=waysr+"|"+waypoints.get(i0).getLatitude()+","+waypoints.get(i0).getLongitude() ;
                }
            }
        }
        NameBAIDU=NameBAIDU+NameBAIDU0+waysr;
                AsynhttpAPI client =new AsynhttpAPI();
                client.GetInfo(NameBAIDU, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        String str00=(String) content;
                       try {
                            ObjectMapper mapper = new ObjectMapper();
                            baidunavigation navigation = mapper.readValue(str00,baidunavigation.class);
                            // A non-zero status shows the raw reply and ends the chain, so no
                            // further legs are requested and nothing is saved.
                            if(navigation.getStatus()==0){
                                    Result result=navigation.getResult();
                                    // Only the first route in the reply is used.
                                    Routes routes= (Routes) result.getRoutes().get(0);
                                  List<Steps> steps= routes.getSteps();

                                  for(Steps details:steps){
                                      MyLatLng startPoint=new MyLatLng(details.getStart_location().getLat(),details.getStart_location().getLng());
                                      MyLatLng endPoint=new MyLatLng(details.getEnd_location().getLat(),details.getEnd_location().getLng());
                                      // Each step becomes one segment. Its two ends are converted
                                      // back with convert_BD2GPS, its state is 未到达, its numeric
                                      // fields are zero and UserInfo[0] is stored with it.
                                      machine_17.add(new Machine_17("null", machine_15.getdt15000(),GpsGoBDQQ.convert_BD2GPS(startPoint),GpsGoBDQQ.convert_BD2GPS(endPoint),0,0,0,0,0,0,"未到达","null", UserInfo[0]));
                                  }
                                    if(NavigationNo==1){
                                        // The first step of the first leg gives the trip's start
                                        // point t15002.
                                        machine_15.sett15002(GpsGoBDQQ.convert_BD2GPS(new MyLatLng(steps.get(0).getStart_location().getLat(),steps.get(0).getStart_location().getLng())));
                                    }
                                    machine_15.sett15004(machine_15.gett15004()+routes.getDistance());
                                    machine_15.sett15005(machine_15.gett15005()+routes.getDuration());
                                    machine_15.sett15007(machine_15.gett15007()+routes.getToll());
                                    if(NavigationNo==NavigationCount){
                                        // On the last leg the end of the final step becomes
                                        // t15003, and then the segments and the trip are sent. The
                                        // Navigation call below returns at once because
                                        // NavigationNo now equals NavigationCount.
                                        machine_15.sett15003(GpsGoBDQQ.convert_BD2GPS(new MyLatLng(steps.get(steps.size()-1).getEnd_location().getLat(),steps.get(steps.size()-1).getEnd_location().getLng())));
                                        Submit17(machine_17);
                                        Submit();
                                    }
                                    Navigation();

                            }else{
                                                 Toast.makeText(manage_10_01.this, str00, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(manage_10_01.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        Toast.makeText(manage_10_01.this, (String)content, Toast.LENGTH_LONG).show();
                    }
                });


    }
    /**
     * Saves the segment list with operation 65588. On success it marks the screen as changed,
     * clears every overlay on the map and reloads the stops and segments so the map shows the
     * saved route.
     */
    public void Submit17(final List<Machine_17> details){
        MySwitch client=new MySwitch();
        client.SetSwitch(this,details, 65588, SystemInfo, UserInfo, permission, new MyHandler() {
            @Override
             public void onSuccess(Object content) {
                super.onSuccess(content);
                Change=true;
                String Str=(String)content;
                Toast.makeText(manage_10_01.this, Str, Toast.LENGTH_LONG).show();
                tencentMap.clearAllOverlays();
                GetDetails02();
                GetDetails03();

            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                Toast.makeText(manage_10_01.this, (String)content, Toast.LENGTH_LONG).show();
            }
        });
    }


    /*
    绘制底图路线
     */
    private void GetDetails03(){
        // Runs query 65572 with the trip key and UserInfo[0]. A non-empty reply replaces
        // machine_17, and a new Machine_17_0 draws the stops and segments on tencentMap; an empty
        // reply draws nothing.
        MySwitch client=new MySwitch();
        client.SetSwitch(this, new String[]{machine_15.gett15000(),UserInfo[0]}, 65572, SystemInfo, UserInfo, permission, new MyHandler() { //查询
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                try {
                    machine_17=(ArrayList<Machine_17>)content;
                    if(machine_17!=null){
                        if (machine_17 .size()>0){
                            PlaceMarkList=new Machine_17_0(manage_10_01.this,"地点名称","地址", tencentMap,machine_16, machine_17);
                            PlaceMarkList.addMakArrows();
                        }
                    }
                }catch (Exception e){
                    Toast.makeText(manage_10_01.this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }
        });
    };
    /**
     * 腾讯地图
     * @param latLng
     */
    public void MyMarker(MyLatLng latLng){
        // The icon is scaled to 50 by 50 pixels and anchored at its centre, so it sits centred on
        // the position that updateLocationUI and setRotation work on.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wms_33_141);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 50, 50, true); // 缩小图像
        BitmapDescriptor custommy01=BitmapDescriptorFactory.fromBitmap(scaledBitmap);
        myMarkerOptions=new MarkerOptions()
                .position(GpsGoBDQQ.convert_GPS2QQ(latLng).getQQLatLng())
                .icon(custommy01)
                .anchor(0.5f, 0.5f);
        // updateLocationUI and onSensorChanged both use mymarker, so this must run before
        // GetLocation.
        mymarker= tencentMap.addMarker(myMarkerOptions);
        mymarker.setVisible(true);
    }
    /**
     * 获取当前的位置
     */
    private void GetLocation(){
        try {
            //定位权限获得
            if(permissionlist.GET_LOCATION()){
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                List<String>providerList= locationManager.getProviders(true);
                // The GPS provider is preferred over the network provider; with neither one
                // enabled the method returns without asking for updates.
                if(providerList.contains(LocationManager.GPS_PROVIDER)){
                    locatProvider= LocationManager.GPS_PROVIDER;
                }else  if(providerList.contains(LocationManager.NETWORK_PROVIDER)){
                    locatProvider= LocationManager.NETWORK_PROVIDER;
                }else{
                  return;
                }
                // A cached fix, if there is one, centres the map and moves the marker at once
                // instead of waiting for the first update.
                Location location= locationManager.getLastKnownLocation(locatProvider);
                if(location!=null){
                    Mylocat=new MyLatLng(location.getLatitude(),location.getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(GpsGoBDQQ.convert_GPS2QQ(Mylocat).getQQLatLng());
                    tencentMap.moveCamera(cameraUpdate);
                    updateLocationUI(location);
                }
                // Asks for updates with a minimum interval of 1000 ms and a minimum movement of 1
                // metre; onDestroy removes the listener.
                locationManager.requestLocationUpdates(locatProvider,1000,1, locationListener);
            }
        }catch (Exception e){
            Toast.makeText(this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle arg2) { }
        @Override
        public void onProviderEnabled(String provider) { }
        @Override
        public void onProviderDisabled(String provider) { }
        @Override
        public void onLocationChanged(Location location) {
            if(location!=null){
                updateLocationUI(location);
            }
        }
    };
    private void updateLocationUI(Location location) {
        // Moves the marker to the new fix. Each entry in MarkerList gets its base title plus the
        // distance: above 5000 metres in km with two decimals, so 7500 shows 7.50km, and otherwise
        // in whole metres, so 5000 shows 5000m.
        Mylocat=new MyLatLng(location.getLatitude(),location.getLongitude());
        //marker地图
        mymarker.setPosition(GpsGoBDQQ.convert_GPS2QQ(Mylocat).getQQLatLng());
        for(MyMarkerOptions de:MarkerList){
            int Distance=de.getDistance(location.getLatitude(),location.getLongitude());
            String DistanceTxt="";
            if(Distance>5000){
                DistanceTxt= " 距离:"+String.format("%.2f", (float)Distance/1000)+"km";
            }else{
                DistanceTxt=" 距离:"+Distance+"m";
            }
            de.getMarker().setTitle(de.getTitle()+DistanceTxt);
        }
    }
    /*
    * 地图报销数据的设置
    * */
    private void GetSetupList(){
         // Replaces the whole array, so the defaults apply only until this runs. SubmitSetup then
         // writes into whatever array this returned.
         SetupValue= data_00.t01_04_01("setup");
    }
    //修改设置
    private void SubmitSetup(){
        // Both fields must be non-empty. SetupValue is overwritten in place, so it must hold at
        // least two entries, and it is then stored under "setup".
        if(!manage_10_01_setup_oilprice.getText().toString().equals("")&&!manage_10_01_setup_oilconsum.getText().toString().equals("")){
            SetupValue[0]=Double.parseDouble(manage_10_01_setup_oilprice.getText().toString());
            SetupValue[1]=Double.parseDouble(manage_10_01_setup_oilconsum.getText().toString());
            data_00.t01_01_00("setup",SetupValue);
            // The cost label is recomputed with the same formula as GetList, using the new values
            // and the trip's current distance and toll.
            manage_10_01_07.setText(String.format("%.2f",  machine_15.gett15007()+(SetupValue[0]*SetupValue[1]*machine_15.gett15004()/100000.0))+"(过路费"+machine_15.gett15007()+")");
         }
    }
    /**
     *
     * 腾讯地图方向显示
     *
     * */
    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_GAME gives frequent readings for a smooth compass. Both listeners are
        // removed in onPause, so no readings arrive while the screen is paused.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }
    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == accelerometer) {
            // The readings are copied because the framework may reuse the event object after this
            // callback returns.
            System.arraycopy(event.values, 0, lastAccelerometer, 0, event.values.length);
            lastAccelerometerSet = true;
        } else if (event.sensor == magnetometer) {
            System.arraycopy(event.values, 0, lastMagnetometer, 0, event.values.length);
            lastMagnetometerSet = true;
        }
        // A heading is computed only after both sensors have reported at least once.
        if (lastAccelerometerSet && lastMagnetometerSet) {
            float[] R = new float[9];
            float[] orientation = new float[3];
            SensorManager.getRotationMatrix(R, null, lastAccelerometer, lastMagnetometer);
            SensorManager.getOrientation(R, orientation);
            //大标旋转箭头

            float azimuthInRadians = orientation[0];
            // The marker takes the raw azimuth, which lies between -180 and 180 degrees.
            float azimuthInDegrees = (float) (Math.toDegrees(azimuthInRadians));
            if(mymarker!=null){
                mymarker.setRotation(azimuthInDegrees);
            }
            // 计算当前方位角
            float azimuthInRadians0 = orientation[0];
            // The arrow uses the azimuth folded into 0 to 360, so -90 becomes 270, and the arrow
            // is turned the opposite way, to -270.
            float azimuthInDegrees0 = (float) (Math.toDegrees(azimuthInRadians0) + 360) % 360;
            // 创建旋转动画
            RotateAnimation ra = new RotateAnimation(
                    currentDegree,
                    -azimuthInDegrees0,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
            // 动画持续时间
            ra.setDuration(250);
            // 动画完成后保持状态
            ra.setFillAfter(true);
            // 开始动画
            compass_arrow.startAnimation(ra);
            // 更新当前方位方向
            currentDegree = -azimuthInDegrees0;
        }

    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    //教学模式
    /***
     * 操作步骤管理
     * */
    public void Steps_manage(){
        // Only the Man_10_00 teaching mode has steps here; in any other mode the Next button does
        // nothing.
        if( TeachingModeId== Machine_Teach_ID.Man_10_00){
            Steps01();
        }

    }
    /**
     * 教学步骤
     * */
    public void Steps01(){
        try {
            // Ignores Next while a step's animation is still running.
            if(Stepsing){
                return;
            }
            Stepsing=true;
            switch (Steps){
                case 0://选择客户
                    teachingmode_msg.setText("选择客户");
                    // Each step's handler clears Stepsing and advances Steps, so the next press of
                    // Next runs the following case.
                    machine_teach.setViewAnimation(findViewById(R.id.manage_10_01_04),1,true,0,0,false, new Machine_Teach_Handler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                            Steps=Steps+1;
                        }
                    });
                    break;
                case 1://保存
                    teachingmode_msg.setText("点击保存");
                    machine_teach.setViewAnimation(ButtonSave,-1,true,0,0,false, new Machine_Teach_Handler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                            Steps=Steps+1;
                        }
                    });
                    break;
                case 2://返回
                    // The last step returns Change to the caller and closes the screen, as the
                    // back key does.
                    Intent Intent00=new Intent();
                    Intent00.putExtra("Change", Change);
                    setResult(Machine_Teach_ID.Man_10_01 ,Intent00);
                    finish();
                    break;
            }
        }catch (Exception e){
            Toast.makeText(this, "异常:"+e.getMessage() , Toast.LENGTH_LONG).show();
        }
    }
}
