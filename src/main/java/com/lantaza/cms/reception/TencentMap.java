/*
 * Shows a map screen that displays trip sites, lets the user pick waypoints by tapping markers,
 * and computes a driving route with its distance, time and fuel cost for an order. onCreate reads
 * the launch intent, and initView wires the controls, places markers according to CallMode, and
 * restores the saved track, summary, waypoints and fuel settings for OrderId from data_19_01. The
 * compute button splits waypoints into overlapping packets in waypoint0. Asyn_baidudituMain and
 * Asyn_baidudituSun then request one packet at a time; each reply appends points to latLngs and
 * adds to roadtime, Distance and totalcost. After the last packet the polyline is drawn, the
 * summary is shown and everything is written back on a background thread. A LocationManager
 * listener keeps a single own-position marker current and supplies NowGPSlocation for distances
 * and for picking waypoints.
 */
package com.lantaza.cms.reception;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lantaza.cms.R;
import com.lantaza.cms.backstage.web.GpsGoBDQQ;
import com.lantaza.cms.backstage.function.MapDistance;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.backstage.myclass.Machine_03_22;
import com.lantaza.cms.backstage.myclass.Machine_05_03;
import com.lantaza.cms.backstage.myclass.apiclass.drivingresult.Routes;
import com.lantaza.cms.backstage.myclass.apiclass.drivingresult.Steps;
import com.lantaza.cms.backstage.myclass.apiclass.drivingresult.drivingresult;
import com.lantaza.cms.backstage.web.AsynApiHttpclient;
import com.lantaza.cms.backstage.web.Asyn_baiduditu_Api_Httpclient;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.datasever.Data_19_00;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.Polyline;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.map.MapView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 测绘地图
 */
public class TencentMap extends ActionBarActivity implements OnClickListener {
    LinearLayout Ly_MapView;
    // 测绘地图
    MapView mapView;
    /**
     * Map object taken from mapView in initView; it carries the marker-click, info-window-click
     * and long-press listeners and owns the route polyline.
     */
    com.tencent.tencentmap.mapsdk.map.TencentMap mTencentMap;
    PermissionList permissionList;
    LocationManager locationManager;
    String locationProvider;
    TextView tencentmap_state_start;
    LinearLayout tencentmap_state_start_selected;
    LinearLayout tencentmap_Screen, tencentmap_ScreenMain;
    Button tencentmap_clear;// 清空
    EditText tencentmap_state_txt00;
    EditText tencentmap_state_txt01;
    Button tencentmap_show;   //计算路线 Button
    ScrollView tencentmap_ScreenMainScroll;
    TextView tencentmap_state_txt;
    EditText tencentmap_waysingletime_txt;
    Polyline polyline;
    /**
     * Per-order store. It is read through t19_04_00, t18_04_00, t15_04_00 and t16_04_00, cleared
     * through the three _02_01 calls and written through the _01_00 calls.
     */
    Data_19_00 data_19_01;
    String pathurl = "";
    String[] UserInfo = null;
    /**
     * Replaced in onCreate by getIntent(); all later reads of extras use that value.
     */
    Intent Intent00 = this.getIntent();
    /**
     * Selects the setup: "trip_details" places site markers, "trip_editor" focuses on one address
     * and makes a long press return a location, and null makes a long press draw a test route.
     */
    String CallMode = null;
    /**
     * "lat,lng" of the last raw fix, empty until showLocation finds one; used by GetDistance and
     * by the own-position marker when picking waypoints.
     */
    String NowGPSlocation = "";
    Location Nowlocation = null;
    /**
     * Only set in trip_details mode; the clear button refuses to run and initView loads nothing
     * from the store while it is null.
     */
    String OrderId = null;
    /**
     * Sites passed in the "person00" extra. t22006 holds "lat,lng", t22010 is the value stored as
     * a marker tag to match clicks back to a site, and t22011 picks the marker icon.
     */
    List<Machine_03_22> person00 = new ArrayList<Machine_03_22>();
    /**
     * The single own-position marker; showLocationMap removes it before adding a new one, so at
     * most one exists.
     */
    Marker markerMy = null;
    /**
     * Track points in map coordinates that the polyline draws; filled from the stored track or
     * from route replies.
     */
    List<LatLng> latLngs = new ArrayList<LatLng>();// 开始定位点集
    /**
     * Points picked in selection mode, kept in the form returned by convert_GPS2BD; the first is
     * treated as start and the last as end, so waycount is size minus 2.
     */
    List<LatLng> waypoints = new ArrayList<LatLng>();// 任意多个途径点
    /**
     * Packets of waypoints sent one per route request; built by the compute button and consumed in
     * order by Asyn_baidudituMain using AsynObjectId.
     */
    List<List<LatLng>> waypoint0 = new ArrayList<List<LatLng>>();// 任意多个途径点
    // 添加自定义覆盖物
    PolylineOptions polylineOptions = new PolylineOptions().color(0x90dc143c).width(10);
    /**
     * True while the start indicator is shown; marker taps then add or remove waypoints instead of
     * toggling info windows.
     */
    boolean SelectPointState = false;//选择状态时可以标注
    /**
     * Index of the next packet in waypoint0 to request; reset to 0 before each computation and
     * advanced in Asyn_baidudituSun.
     */
    int AsynObjectId = 0;
    /**
     * Fuel price per litre, default 8.08, restored by the clear button and overwritten from the
     * settings row or the input field.
     */
    double unit_price = 8.08;
    /**
     * Fuel use in litres per 100 km, default 6.4.
     */
    double oilconsumption = 6.4;
    /**
     * Fuel cost per metre of route: unit_price * oilconsumption / 100000, e.g. 8.08 * 6.4 / 100000
     * = 0.00051712.
     */
    double oilcost = 0;
    /**
     * Accumulated driving time in minutes, since each route duration is divided by 60 when added.
     */
    double roadtime = 0;
    double totalcost = 0;
    /**
     * Accumulated route length in kilometres; the route distance is divided by 1000 before being
     * added.
     */
    double Distance = 0;
    /**
     * Intermediate stops, waypoints.size() - 2; negative when fewer than two points are picked.
     */
    double waycount = 0;
    double waysingletime = 30;//单次拜访时间
    double waytotaltime = 0;//总拜访时间
    /**
     * Only onLocationChanged acts; the provider status callbacks are left empty.
     */
    LocationListener locationListener = new LocationListener() {
        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle arg2) {
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
        }

        // 当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            // false refreshes the own-position marker without moving the camera, so the view does
            // not jump while the user pans.
            showLocation(false);
        }
    };

    /**
     * Reads CallMode and person00 before initView, because initView uses both to decide which
     * markers to place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tencentmap);

        permissionList = new PermissionList(this);

        Intent00 = getIntent();
        CallMode = Intent00.getStringExtra("CallMode");
        if (Intent00.getSerializableExtra("person00") != null) {
            // Unchecked cast: the extra is assumed to be a serialized List of Machine_03_22;
            // without the extra the empty list stays and no site markers appear.
            person00 = (List<Machine_03_22>) Intent00.getSerializableExtra("person00");
        }
        // 初始化控件
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the start indicator is handled here; the other buttons have their own anonymous
        // listeners.
        switch (v.getId()) {
            case R.id.tencentmap_state_start:
                // Indicator visibility and SelectPointState are switched together, so the visible
                // indicator always means selection mode is on.
                if (tencentmap_state_start_selected.getVisibility() == View.INVISIBLE) {
                    tencentmap_state_start_selected.setVisibility(View.VISIBLE);
                    SelectPointState = true;
                } else {
                    tencentmap_state_start_selected.setVisibility(View.INVISIBLE);
                    SelectPointState = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows MsgTxt in a centred toast whose view is inflated from R.drawable.toastdialog and must
     * contain a TextView with id message.
     */
    public void MessageTxt(String MsgTxt) {
        View view00 = this.getLayoutInflater().inflate(R.drawable.toastdialog, null);
        TextView message = (TextView) view00.findViewById(R.id.message);
        message.setText(MsgTxt);
        Toast toast = new Toast(this.getApplication());
        toast.setView(view00);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Wires every control, creates the map, starts location updates, places markers for the
     * current CallMode, installs map listeners, then restores the saved route state for OrderId
     * and fills the summary text.
     */
    public void initView() {
        data_19_01 = new Data_19_00(this);

        tencentmap_ScreenMainScroll = (ScrollView) findViewById(R.id.tencentmap_ScreenMainScroll);//主界面

        tencentmap_ScreenMain = (LinearLayout) findViewById(R.id.tencentmap_ScreenMain);//主界面
        tencentmap_Screen = (LinearLayout) findViewById(R.id.tencentmap_Screen);//主界面
        // Tapping the screen area toggles the info panel: it slides in when invisible and out
        // otherwise.
        tencentmap_Screen.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tencentmap_ScreenMainScroll.getVisibility() == View.INVISIBLE) {
                    OnAnimationIn(tencentmap_ScreenMainScroll);
                } else {
                    OnAnimationOut(tencentmap_ScreenMainScroll);
                }
            }
        });

        tencentmap_state_start = (TextView) findViewById(R.id.tencentmap_state_start);// 标注
        tencentmap_state_start_selected = (LinearLayout) findViewById(R.id.tencentmap_state_start_selected);// 标注

        tencentmap_clear = (Button) findViewById(R.id.tencentmap_clear);// 清空
        // Resets all route state and fuel defaults in memory; stored rows for the order are
        // removed only when OrderId is known.
        tencentmap_clear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    latLngs.clear();
                    waypoints.clear();
                    waypoint0.clear();
                    SelectPointState = false;
                    tencentmap_state_start_selected.setVisibility(View.INVISIBLE);
                    unit_price = 8.08;
                    oilconsumption = 6.4;
                    oilcost = 0;
                    waysingletime = 30;
                    roadtime = 0;
                    totalcost = 0;
                    Distance = 0;
                    waytotaltime = 0;
                    waycount = 0;
                    if (OrderId == null) {
                        MessageTxt("单据编号为空");
                    } else {
                        // These are the same three per-order calls the save step in
                        // Asyn_baidudituMain makes before writing new rows.
                        data_19_01.t19_02_01(OrderId);
                        data_19_01.t18_02_01(OrderId);
                        data_19_01.t15_02_01(OrderId);
                        OnAnimationOut(tencentmap_ScreenMainScroll);
                    }
                } catch (Exception e) {
                    // Any failure in the store calls is reported in the toast rather than
                    // propagated.
                    MessageTxt("错误:" + e.getMessage());
                }
            }
        });

        tencentmap_state_txt00 = (EditText) findViewById(R.id.tencentmap_state_txt00);//油价
        tencentmap_state_txt01 = (EditText) findViewById(R.id.tencentmap_state_txt01);//油耗

        tencentmap_show = (Button) findViewById(R.id.tencentmap_show);// 计算
        tencentmap_show.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // All three inputs must be non-empty before any parsing; otherwise only the
                // warning at the end of this listener is shown.
                if (!tencentmap_state_txt00.getText().toString().equals("") && !tencentmap_state_txt01.getText().toString().equals("") && !tencentmap_waysingletime_txt.getText().toString().equals("")) {
                    // Count is the number of packets of 10, rounded up: 23 waypoints give
                    // remainder 3 and Count 3, and 20 give remainder 0 and Count 2.
                    int remainder = waypoints.size() % 10;
                    int Count = (int) ((waypoints.size() - remainder) / 10);
                    if (remainder > 0) {
                        Count++;
                    }
                    unit_price = Double.parseDouble(tencentmap_state_txt00.getText().toString());
                    oilconsumption = Double.parseDouble(tencentmap_state_txt01.getText().toString());
                    waysingletime = Double.parseDouble(tencentmap_waysingletime_txt.getText().toString());//单次拜访时间
                    // Converts price per litre and litres per 100 km into cost per metre, matching
                    // the metre distances added in Asyn_baidudituSun.
                    oilcost = unit_price * oilconsumption / 100000;
                    // Start and end are not visits, so 5 picked points give 3 stops and, at 30
                    // minutes each, waytotaltime 90.
                    waycount = (double) (waypoints.size() - 2);
                    waytotaltime = waycount * waysingletime;
                    // Accumulators and the packet index must be zeroed here, because every route
                    // reply adds to them.
                    waypoint0.clear();
                    latLngs.clear();
                    roadtime = 0;
                    totalcost = 0;
                    Distance = 0;
                    AsynObjectId = 0;
                    // Saves the fuel settings under key "16000", the same key initView reads back
                    // through t16_04_00.
                    String[] array00 = {"16000", unit_price + "", oilconsumption + "", oilcost + "", waysingletime + ""};
                    data_19_01.t16_01_00(array00);
                    // Fewer than two picked points makes waycount negative, and no route is
                    // requested.
                    if (waycount < 0.0) {
                        MessageTxt("未设置途径点");
                    } else {
                        try {
                            // A single packet takes all points; exactly 10 waypoints give
                            // remainder 0, which is turned into 10 here.
                            if (Count == 1) {//只有1个分包
                                if (remainder == 0) {
                                    remainder = 10;
                                }
                                List<LatLng> latLngs_00 = new ArrayList<LatLng>();
                                for (int i = 0; i < remainder; i++) {
                                    latLngs_00.add(waypoints.get(i));
                                }
                                waypoint0.add(latLngs_00);
                            } else if (Count > 1) {//有超过1个分包
                                for (int i0 = 0; i0 < Count; i0++) {
                                    List<LatLng> latLngs_00 = new ArrayList<LatLng>();
                                    if (i0 == 0) {
                                        for (int i = 0; i < 10; i++) {
                                            latLngs_00.add(waypoints.get(i));
                                        }
                                    } else if (i0 > 0 && i0 < Count - 1) {
                                        // Index ((i0 - 1) * 10) + 9 is the last point of packet i0
                                        // - 1, e.g. 9 for i0 = 1.
                                        latLngs_00.add(waypoints.get(((i0 - 1) * 10) + 9));
                                        for (int i = 0; i < 10; i++) {
                                            latLngs_00.add(waypoints.get((i0 * 10) + i));
                                        }
                                    } else if (i0 == Count - 1) {//最后1个分包
                                        latLngs_00.add(waypoints.get(((i0 - 1) * 10) + 9));
                                        if (remainder == 0) {
                                            remainder = 10;
                                        }
                                        for (int i = 0; i < remainder; i++) {
                                            latLngs_00.add(waypoints.get((i0 * 10) + i));
                                        }
                                    }
                                    waypoint0.add(latLngs_00);
                                }
                            }
                        } catch (Exception e) {
                            MessageTxt("错误:" + e.getMessage());
                        }
                        // Starts the request chain only if packets were built; an exception above
                        // leaves waypoint0 partly filled or empty.
                        if (waypoint0.size() > 0) {
                            MessageTxt("正在计算路线,请稍等");
                            Asyn_baidudituMain();
                        }
                    }
                } else {
                    MessageTxt("未设置油价或者油耗或者拜访时间");
                }
            }
        });

        tencentmap_state_txt = (TextView) findViewById(R.id.tencentmap_state_txt);//地图重要信息
        // Assigned after the compute listener that reads it; that listener only reads it when
        // clicked, by which time this line has run.
        tencentmap_waysingletime_txt = (EditText) findViewById(R.id.tencentmap_waysingletime_txt);//单次拜访时间

        findViewById(R.id.tencentmap_state_start).setOnClickListener(this);

        Ly_MapView = (LinearLayout) findViewById(R.id.Ly_MapView);// 地图
        // The MapView is created in code and added to the Ly_MapView container rather than
        // declared in the layout.
        mapView = new MapView(this);
        mTencentMap = mapView.getMap();
        Ly_MapView.addView(mapView);
        // The returned polyline is the one later fed through setPoints; it starts empty.
        polyline = mTencentMap.addPolyline(polylineOptions);
        mTencentMap.addPolyline(polylineOptions);
        // Runs before the marker loop, so NowGPSlocation may already hold a fix when GetDistance
        // measures each site.
        GetLocation();
        // 根据地址显示经纬度
        if (CallMode != null) {
            if (CallMode.equals("trip_details")) {
                // OrderId, UserInfo and pathurl are read only in this mode; UserInfo and pathurl
                // are forwarded when an info window is clicked.
                OrderId = Intent00.getStringExtra("OrderId");
                UserInfo = Intent00.getStringArrayExtra("UserInfo");
                pathurl = Intent00.getStringExtra("pathurl");
                // 在地图添加标记
                for (int i0 = 0; i0 < person00.size(); i0++) {
                    // Sites whose location is the text "null" get no marker.
                    if (!person00.get(i0).getT22006().toString().equals("null")) {
                        // GetDistance returns whole metres, or -1 on failure, which becomes -0.001
                        // km here; the km value appears in the title and feeds the 50 km filter.
                        double Distance = GetDistance(person00.get(i0).getT22006().toString()) / 1000.0;
                        String[] array01 = person00.get(i0).getT22006().toString().split("\\,");
                        if (array01.length == 2) {
                            LatLng my = new LatLng(Double.valueOf(array01[0]), Double.valueOf(array01[1]));
                            // Stored site coordinates are raw "lat,lng" and are converted with
                            // convert_GPS2QQ before being placed on the map.
                            LatLng GPS2QQLatLng = GpsGoBDQQ.convert_GPS2QQ(my);
                            BitmapDescriptor custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26);
                            // Icon chosen by t22011 in steps of 1: for example 3.5 gives p26_3 and
                            // 12 gives p26_9, while negative values keep p26.
                            if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 0.0 && Double.parseDouble(person00.get(i0).getT22011().toString()) < 1.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_0);
                            } else if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 1.0 && Double.parseDouble(person00.get(i0).getT22011().toString()) < 2.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_1);
                            } else if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 2.0 && Double.parseDouble(person00.get(i0).getT22011().toString()) < 3.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_2);
                            } else if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 3.0 && Double.parseDouble(person00.get(i0).getT22011().toString()) < 4.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_3);
                            } else if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 4.0 && Double.parseDouble(person00.get(i0).getT22011().toString()) < 5.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_4);
                            } else if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 5.0 && Double.parseDouble(person00.get(i0).getT22011().toString()) < 6.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_5);
                            } else if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 6.0 && Double.parseDouble(person00.get(i0).getT22011().toString()) < 7.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_6);
                            } else if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 7.0 && Double.parseDouble(person00.get(i0).getT22011().toString()) < 8.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_7);
                            } else if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 8.0 && Double.parseDouble(person00.get(i0).getT22011().toString()) < 9.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_8);
                            } else if (Double.parseDouble(person00.get(i0).getT22011().toString()) >= 9.0) {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p26_9);
                            }
                            String TitleStr = "";
                            // Sites not marked "未到达" switch to icon p27 and get "已到达" in their
                            // title.
                            if (person00.get(i0).getT22007().toString().equals("未到达")) {
                                TitleStr = person00.get(i0).getT22001().toString() + " 人口:" + person00.get(i0).getT22011().toString() + "万" + " " + Distance + "km";
                            } else {
                                custommy01 = BitmapDescriptorFactory.fromResource(R.drawable.p27);// 根据图片文件获得描述对象
                                TitleStr = person00.get(i0).getT22001().toString() + " 人口:" + person00.get(i0).getT22011().toString() + "万" + " " + "已到达" + " " + Distance + "km";
                            }
                            // 将Marker添加到地图
                            String trip = Intent00.getStringExtra("trip");
                            // Without a "trip" extra no site marker is added; "trip_01" adds only
                            // sites under 50 km away, and any other value adds all.
                            if (trip != null) {
                                if (trip.equals("trip_01")) {
                                    if (Distance < 50) {
                                        MarkerOptions optionsmy01 = new MarkerOptions().position(GPS2QQLatLng).icon(custommy01);
                                        // The tag stores t22010, which the click listeners compare
                                        // to find the site again.
                                        optionsmy01.title(TitleStr).snippet(person00.get(i0).getT22002().toString()).tag(person00.get(i0).getT22010().toString());
                                        Marker marker01 = mapView.addMarker(optionsmy01);
                                        marker01.setVisible(true);
                                    }
                                } else {
                                    MarkerOptions optionsmy01 = new MarkerOptions().position(GPS2QQLatLng).icon(custommy01);
                                    optionsmy01.title(TitleStr).snippet(person00.get(i0).getT22002().toString()).tag(person00.get(i0).getT22010().toString());
                                    Marker marker01 = mapView.addMarker(optionsmy01);
                                    marker01.setVisible(true);
                                }
                            }
                        }
                    }
                }
            } else if (CallMode.equals("trip_editor")) {
                if (Intent00.getStringExtra("AddressKeyword") != null) {
                    final String AddressKeyword00 = Intent00.getStringExtra("AddressKeyword");
                    String AddressLocation = Intent00.getStringExtra("AddressLocation");
                    // A stored "lat,lng" location is used directly; only when it is empty or
                    // "null" is the keyword geocoded.
                    if (!AddressLocation.equals("null") && !AddressLocation.equals("")) {
                        String[] array00 = AddressLocation.split("\\,");
                        LatLng LatLng00 = new LatLng(Double.valueOf(array00[0]), Double.valueOf(array00[1]));
                        mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng00, 19f));
                        BitmapDescriptor custommy = BitmapDescriptorFactory.fromResource(R.drawable.p26);
                        MarkerOptions optionsmy = new MarkerOptions().position(LatLng00).icon(custommy);
                        optionsmy.title("").snippet(AddressKeyword00);
                        Marker marker01 = mapView.addMarker(optionsmy);
                        marker01.setVisible(true);
                        marker01.showInfoWindow();
                    } else if (!AddressKeyword00.equals("null") && !AddressKeyword00.equals("")) {
                        // Geocoding runs on a worker thread; the handler receives the LatLng and
                        // then moves the camera and adds a p17 marker.
                        GetAddressLatLng(Intent00.getStringExtra("AddressKeyword"), new MyHandler() {
                            public void onSuccess(final Object content) {
                                super.onSuccess(content);
                                LatLng LatLng00 = (LatLng) content;
                                mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng00, 19f));
                                BitmapDescriptor custommy = BitmapDescriptorFactory.fromResource(R.drawable.p17);
                                MarkerOptions optionsmy = new MarkerOptions().position(LatLng00).icon(custommy);
                                optionsmy.title("").snippet(AddressKeyword00);
                                Marker marker01 = mapView.addMarker(optionsmy);
                                marker01.setVisible(true);
                                marker01.showInfoWindow();
                            }

                            public void onFailure(final Object content) {
                                super.onFailure(content);
                            }
                        });
                    }
                }
            }
        }
        // 单击覆盖物显示提示
        mTencentMap.setOnMarkerClickListener(new com.tencent.tencentmap.mapsdk.map.TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker arg0) {
                // Outside selection mode a tap only toggles the marker's info window.
                if (SelectPointState == false) {
                    if (!arg0.isInfoWindowShown()) {
                        arg0.showInfoWindow();
                    } else {
                        arg0.hideInfoWindow();
                    }
                } else {
                    String LatLngtemp00 = "";
                    // The own-position marker is recognised by its title and uses the current GPS
                    // fix. Other markers are matched to person00 by comparing their tag with
                    // t22010.
                    if (arg0.getTitle().toString().equals("我的位置")) {
                        LatLngtemp00 = NowGPSlocation;
                    } else {
                        for (int i0 = 0; i0 < person00.size(); i0++) {
                            if (arg0.getTag() != null && person00.get(i0).getT22010().toString().equals(arg0.getTag().toString())) {
                                LatLngtemp00 = person00.get(i0).getT22006().toString().split("\\,")[0] + "," + person00.get(i0).getT22006().toString().split("\\,")[1];
                            }
                        }
                    }
                    // Markers with no matching position are ignored.
                    if (LatLngtemp00.equals("")) {
                        return false;
                    }
                    // The picked point is converted with convert_GPS2BD, the form in which
                    // waypoints are kept and sent to the route client.
                    double[] array00 = GpsGoBDQQ.convert_GPS2BD(Double.parseDouble(LatLngtemp00.split("\\,")[0]), Double.parseDouble(LatLngtemp00.split("\\,")[1]));
                    boolean repeat = false;
                    // Duplicates are only looked for once more than two points exist, and index 0
                    // is never compared, so the start point cannot be removed by tapping it again.
                    if (waypoints.size() > 2) {
                        for (int i0 = 1; i0 < waypoints.size(); i0++) {
                            if (waypoints.get(i0).getLatitude() == (new LatLng(array00[0], array00[1]).getLatitude()) && waypoints.get(i0).getLongitude() == (new LatLng(array00[0], array00[1]).getLongitude())) {
                                String Str00 = arg0.getSnippet().toString();
                                if (Str00.equals("")) {
                                    Str00 = arg0.getTitle();
                                }
                                tencentmap_state_txt.setText("删除:" + Str00);
                                // Tapping a point already in the list removes it, so a second tap
                                // undoes a selection.
                                waypoints.remove(i0);
                                repeat = true;
                            }
                        }
                    }
                    if (repeat == false) {
                        waypoints.add(new LatLng(array00[0], array00[1]));
                        String Str00 = arg0.getSnippet().toString();
                        if (Str00.equals("")) {
                            Str00 = arg0.getTitle();
                        }
                        tencentmap_state_txt.setText("添加:" + Str00);
                    }
                }
                // Returns false in both modes, leaving the event unconsumed by this listener.
                return false;
            }
        });
        // 单击传递参数跳转到任务详情
        mTencentMap.setOnInfoWindowClickListener(new com.tencent.tencentmap.mapsdk.map.TencentMap.OnInfoWindowClickListener() {// 添加点击事件
            @Override
            public void onInfoWindowClick(Marker arg0) {
                // Only trip_details mode opens the detail screen; other modes ignore info-window
                // clicks.
                if ("trip_details".equals(CallMode)) {
                    String[] array00 = new String[16];
                    for (int i0 = 0; i0 < person00.size(); i0++) {
                        // The site is found by matching t22010 to the marker tag; without a match
                        // every entry of array00 stays null.
                        if (person00.get(i0).getT22010().toString().equals(arg0.getTag().toString())) {
                            array00[0] = person00.get(i0).getT22000().toString();
                            array00[1] = person00.get(i0).getT22001().toString();
                            array00[2] = person00.get(i0).getT22002().toString();
                            array00[3] = person00.get(i0).getT22003().toString();
                            array00[4] = person00.get(i0).getT22004().toString();
                            array00[5] = person00.get(i0).getT22005().toString();
                            array00[6] = person00.get(i0).getT22006().toString();
                            array00[7] = person00.get(i0).getT22007().toString();
                            array00[8] = person00.get(i0).getT22008().toString();
                            array00[9] = person00.get(i0).getT22009().toString();
                            array00[10] = person00.get(i0).getT22010().toString();
                            array00[11] = person00.get(i0).getT22011().toString();
                            array00[12] = person00.get(i0).getT22012().toString();
                            array00[13] = person00.get(i0).getT22013().toString();
                            array00[14] = person00.get(i0).getT22014().toString();
                            array00[15] = person00.get(i0).getT22015().toString();
                        }
                    }
                    Intent Intent00 = new Intent(TencentMap.this, manage_05_02_00.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("pathurl", pathurl);
                    // Of the 16 collected fields only t22000 and t22010 are passed on.
                    Intent00.putExtra("t22000", array00[0]);
                    Intent00.putExtra("t22010", array00[10]);
                    startActivity(Intent00);
                }
            }
        });
        // 长按事件
        mTencentMap.setOnMapLongClickListener(new com.tencent.tencentmap.mapsdk.map.TencentMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng arg0) {
                if (CallMode != null) {
                    // In editor mode a long press returns the pressed point as "lat,lng" with
                    // result code 5 and closes the screen.
                    if (CallMode.equals("trip_editor")) {
                        Intent Intent00 = new Intent();
                        Intent00.putExtra("location", arg0.getLatitude() + "," + arg0.getLongitude());
                        setResult(5, Intent00);
                        finish();
                    }
                } else {
                    // With no CallMode a long press requests a driving route from the pressed
                    // point to a fixed coordinate and draws it.
                    LatLng from = new LatLng(arg0.getLatitude(), arg0.getLongitude());
                    LatLng to = new LatLng(28.281551, 117.028223);
                    AsynApiHttpclient client = new AsynApiHttpclient();
                    client.GetInfo(from, to, "driving", new MyHandler() {
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00 = (String) content;
                            // The reply is a delta-encoded coordinate string, decoded by
                            // parseLatLngs with latitude first.
                            latLngs = parseLatLngs(str00, false);
                            polyline.setPoints(latLngs);
                        }

                        public void onFailure(final Object content) {
                            super.onFailure(content);
                            Toast.makeText(TencentMap.this, "" + content, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        //添加行车轨迹
        List<Machine_05_03> Machine0503;
        List<String> array02;
        if (OrderId != null) {
            // Restores the saved track, so a previously computed route is drawn without new
            // requests.
            Machine0503 = data_19_01.t19_04_00(OrderId);
            if (Machine0503 != null) {
                for (int i0 = 0; i0 < Machine0503.size(); i0++) {
                    latLngs.add(Machine0503.get(i0).getT19003());
                }
            }
            // Summary row fields 1..5 are roadtime, totalcost, Distance, waycount and
            // waytotaltime, the order in which the save step writes them.
            String[] array00 = data_19_01.t18_04_00(OrderId);
            if (array00 != null) {
                roadtime = Double.parseDouble(array00[1]);
                totalcost = Double.parseDouble(array00[2]);
                Distance = Double.parseDouble(array00[3]);
                waycount = Double.parseDouble(array00[4]);
                waytotaltime = Double.parseDouble(array00[5]);//总拜访时间
            }
            array02 = data_19_01.t15_04_00(OrderId);
            if (array02 != null) {
                for (int i0 = 0; i0 < array02.size(); i0++) {
                    // Each stored waypoint is "lat,lng", the format the save step writes.
                    waypoints.add(new LatLng(Double.parseDouble(array02.get(i0).split("\\,")[0]), Double.parseDouble(array02.get(i0).split("\\,")[1])));
                }
            }
        }
        // Fuel settings saved under key "16000"; fields 1..4 are price, consumption, cost per
        // metre and visit minutes, and they also prefill the inputs.
        String[] array01 = data_19_01.t16_04_00("16000");
        if (array01 != null) {
            unit_price = Double.parseDouble(array01[1]);
            oilconsumption = Double.parseDouble(array01[2]);
            oilcost = Double.parseDouble(array01[3]);
            waysingletime = Double.parseDouble(array01[4]);
            tencentmap_state_txt00.setText(array01[1]);
            tencentmap_state_txt01.setText(array01[2]);
            tencentmap_waysingletime_txt.setText(array01[4]);//拜访耗时
        }
        // Splits minutes into hours and minutes: 135.4 gives roadmin 15.4 and roadhour 2, shown as
        // 2 hours 15 minutes after rounding.
        double roadmin = roadtime % 60;
        double roadhour = (roadtime - roadmin) / 60;
        roadhour = new BigDecimal(roadhour).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        roadmin = new BigDecimal(roadmin).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        double waytime = waytotaltime;//拜访耗时
        double waymin = waytime % 60;
        double wayhour = (waytime - waymin) / 60;
        wayhour = new BigDecimal(wayhour).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        waymin = new BigDecimal(waymin).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        double totaltime = roadtime + waytotaltime;
        double totaltimemin = totaltime % 60;
        double totaltimehour = (totaltime - totaltimemin) / 60;
        totaltimehour = new BigDecimal(totaltimehour).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        totaltimemin = new BigDecimal(totaltimemin).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Cost is shown with 2 decimals and distance with 3.
        totalcost = new BigDecimal(totalcost).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        Distance = new BigDecimal(Distance).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        tencentmap_state_txt.setText("里程:" + Distance + "公里," + "途径点数:" + waycount + "个\n" + "路上耗时:" + roadhour + "小时" + roadmin + "分钟\n" + "途径点耗时:" + wayhour + "小时" + waymin + "分钟\n" + "共计耗时:" + totaltimehour + "小时" + totaltimemin + "分钟\n" + "预计油费:" + totalcost + "元");
        // A line needs at least two points, so a track of one point or none is not drawn.
        if (latLngs.size() > 1) {
            polyline.setPoints(latLngs);
        }
    }

    /**
     * Does nothing without location permission; GPS is preferred and the network provider is the
     * fallback.
     */
    private void GetLocation() {
        if (permissionList.GET_LOCATION()) {
            // 获取LocationManager 服务 注意:使用LocationManager 务必添加权限
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // getProviders()返回所有可用的位置提供者 第一个参数:只获取当前可用的位置提供者
            List<String> providers = locationManager.getProviders(true);
            // 若其中有包含有gps 则使用gps
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {// 否则判断是否有前网络定位
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else {
                // With neither provider no listener is registered and locationProvider stays null.
                Toast.makeText(this, "没有可用的位置", Toast.LENGTH_SHORT).show();
                return;
            }
            // 参数3： 间隔距离 参数4：位置监听器
            showLocation(true);
            // Updates at most every 3000 ms and only after at least 1 m of movement.
            locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
        }
    }

    /**
     * Uses getLastKnownLocation rather than the Location passed to the listener; nothing changes
     * if no fix is cached.
     */
    private void showLocation(boolean mylocation) { // 通过位置提供者获取当前获取最新的位置信息
        Nowlocation = locationManager.getLastKnownLocation(locationProvider);
        if (Nowlocation != null) {
            NowGPSlocation = Nowlocation.getLatitude() + "," + Nowlocation.getLongitude();
            showLocationMap(mylocation);
        }
    }

    /**
     * Converts the fix with convert_GPS2QQ, optionally moves the camera to zoom 19, and replaces
     * the own-position marker.
     */
    private void showLocationMap(boolean mylocation) {
        //更新当前位置标志
        if (Nowlocation != null) {
            double[] getQQ = GpsGoBDQQ.convert_GPS2QQ(Nowlocation.getLatitude(), Nowlocation.getLongitude());
            if (mylocation) {
                mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getQQ[0], getQQ[1]), 19f));
            }
            // Removing the previous marker first keeps a single own-position marker on the map.
            if (markerMy != null) {
                markerMy.remove();
            }
            BitmapDescriptor custommy = BitmapDescriptorFactory.fromResource(R.drawable.p16);
            MarkerOptions optionsmy = new MarkerOptions().position(new LatLng(getQQ[0], getQQ[1])).icon(custommy);
            // The title "我的位置" is how the marker-click listener recognises this marker.
            optionsmy.title("我的位置").snippet("");
            markerMy = mapView.addMarker(optionsmy);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在销毁Activity时,将LocationListener注销
        if (locationManager != null) {
            // Stops updates so the listener does not call into a destroyed activity.
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Example: "39.9,116.3,1000,-2000" yields 39.9+0.001 and 116.3-0.002, so (39.9,116.3) and
     * (39.901,116.298). type true swaps the order of each pair.
     */
    private List<LatLng> parseLatLngs(String ret, boolean type) {
        // 解析差分编码的坐标串：前两个值为起点，其后每个值是相对前一组坐标的增量(放大1000000倍)
        List<LatLng> latLngs00 = new ArrayList<LatLng>();
        String[] Number = ret.split("\\,");
        Double[] coors = new Double[Number.length];
        double kr = 1000000;
        coors[0] = Double.valueOf(Number[0]);
        coors[1] = Double.valueOf(Number[1]);
        // Each value adds to the value two places earlier, so latitudes and longitudes accumulate
        // separately.
        for (int i = 2; i < Number.length; i++) {
            coors[i] = coors[i - 2] + (Double.valueOf(Number[i]) / kr);
        }
        if (type == false) {
            // The bound Number.length - 1 drops a trailing unpaired value.
            for (int i = 0; i < Number.length - 1; i += 2) {
                latLngs00.add(new LatLng(coors[i], coors[i + 1]));
            }
        } else {
            for (int i = 0; i < Number.length - 1; i += 2) {
                latLngs00.add(new LatLng(coors[i + 1], coors[i]));
            }
        }
        return latLngs00;
    }

    /**
     * Sends a GET request to the geocoder on a new thread and passes the parsed LatLng to
     * myhandler with what = 1; any failure is swallowed and nothing is sent.
     */
    private void GetAddressLatLng(String Address, MyHandler myhandler) {
        class TestRgeoThread extends Thread {
            Message msg = new Message();

            public void run() {
                try {
                    String path = "https://apis.map.qq.com/ws/geocoder/v1/";
                    path += "?address=" + URLEncoder.encode(Address, "UTF-8");
                    path += "&key=YOUR_TENCENT_MAP_KEY";
                    StringBuffer result = new StringBuffer("");
                    URL realUrl = new URL(path);
                    HttpURLConnection httpConn;
                    httpConn = (HttpURLConnection) realUrl.openConnection();
                    // 请求方式定义为GET
                    httpConn.setRequestMethod("GET");
                    // Connect and read each time out after 30 seconds.
                    httpConn.setConnectTimeout(30000);
                    httpConn.setReadTimeout(30000);
                    //如果需要设置自定义头部内容, 参数中包含中文字符的话，请使用UTF-8进行编码
                    httpConn.setRequestProperty("Accept-Charset", "UTF-8");
                    httpConn.setRequestProperty("Connection", "keep-alive");
                    httpConn.setRequestProperty("Content-Type", "text/javascript");
                    httpConn.setRequestProperty("Accept", "*/*");
                    BufferedReader in = null;
                    try {
                        // 定义 BufferedReader输入流来读取URL的响应
                        in = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
                        String line;
                        while ((line = in.readLine()) != null) {
                            result.append(line);
                        }
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                        httpConn.disconnect();
                    }
                    // Removes punctuation and key names, then takes the text between "location"
                    // and "ad_info". For example "location":{"lng":116.3,"lat":39.9},"ad_info"
                    // becomes "116.3,39.9".
                    String[] str03 = result.toString().replace(")", "").replace("(", "").replace("{", "").replace("},", "").replace("lng", "").replace("lat", "").replace(":", "").replace(" ", "").replace("\"", "").replace("\n", "").split("location")[1].split("ad_info")[0].split(",");
                    // The pair is longitude first, so str03[1] is used as latitude.
                    LatLng LatLng00 = new LatLng(Double.valueOf(str03[1]), Double.valueOf(str03[0]));
                    msg.what = 1;
                    msg.obj = LatLng00;
                    myhandler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        }
        new TestRgeoThread().start();
    }

    /**
     * Returns the distance from the current fix to GPSLonLat in whole metres, truncated, or -1
     * when the location text is empty or "null" or the calculation throws.
     */
    public int GetDistance(String GPSLonLat) {
        int i = -1;
        if (NowGPSlocation == null) {
            MessageTxt("未获取位置");
        } else if (!GPSLonLat.equals("") && !GPSLonLat.equals("null")) {
            try {
                double distance = MapDistance.distance(NowGPSlocation, GPSLonLat);
                if (distance == 0) {
                    i = 0;
                } else {
                    // US locale, no grouping and up to 20 fraction digits give plain text that
                    // Integer.parseInt can read after the fraction is cut, e.g. 1234.9 becomes
                    // 1234.
                    NumberFormat nf = NumberFormat.getInstance(Locale.US);
                    nf.setMaximumFractionDigits(20);
                    nf.setGroupingUsed(false);
                    String distancestr = nf.format(distance);
                    int idx = distancestr.lastIndexOf(".");
                    String strNum = idx < 0 ? distancestr : distancestr.substring(0, idx);
                    i = Integer.parseInt(strNum);
                }
            } catch (Exception ex) {
            }
        } else {
            MessageTxt("未获取位置");
        }
        return i;
    }

    /**
     * Requests the packet at AsynObjectId, or, when every packet has been processed, draws the
     * track, shows the summary and saves the result.
     */
    public void Asyn_baidudituMain() {
        if (waypoint0.size() > 0 && AsynObjectId < waypoint0.size()) {
            List<LatLng> waypoint0_0 = waypoint0.get(AsynObjectId);
            // Every packet built by the compute button has at least two points, since later
            // packets begin with the previous packet's last point.
            if (waypoint0_0.size() > 1) {
                Asyn_baidudituSun(waypoint0_0);
            }
        } else {//计算完成
            // 绘制轨迹
            polyline.setPoints(latLngs);
            // roadtime is rounded to 2 decimals before it is shown and stored.
            roadtime = new BigDecimal(roadtime).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double roadmin = roadtime % 60;
            double roadhour = (roadtime - roadmin) / 60;
            roadhour = new BigDecimal(roadhour).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            roadmin = new BigDecimal(roadmin).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            double waytime = waytotaltime;//拜访耗时
            double waymin = waytime % 60;
            double wayhour = (waytime - waymin) / 60;
            wayhour = new BigDecimal(wayhour).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            waymin = new BigDecimal(waymin).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            double totaltime = roadtime + waytotaltime;
            double totaltimemin = totaltime % 60;
            double totaltimehour = (totaltime - totaltimemin) / 60;
            totaltimehour = new BigDecimal(totaltimehour).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            totaltimemin = new BigDecimal(totaltimemin).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            totalcost = new BigDecimal(totalcost).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Distance = new BigDecimal(Distance).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            tencentmap_state_txt.setText("里程:" + Distance + "公里," + "途径点数:" + waycount + "个\n" + "路上耗时:" + roadhour + "小时" + roadmin + "分钟\n" + "途径点耗时:" + wayhour + "小时" + waymin + "分钟\n" + "共计耗时:" + totaltimehour + "小时" + totaltimemin + "分钟\n" + "预计油费:" + totalcost + "元");
            // Snapshot of the waypoints being saved; the background thread writes this copy, and
            // only these entries are removed afterwards.
            final List<LatLng> waypointsSaved = new ArrayList<LatLng>(waypoints);
            MyHandler myHandler = new MyHandler() {
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    waypoints.removeAll(waypointsSaved);
                    Toast.makeText(TencentMap.this, (String) content, Toast.LENGTH_LONG).show();
                }

                public void onFailure(final Object content) {
                    super.onFailure(content);
                    Toast.makeText(TencentMap.this, "" + (String) content, Toast.LENGTH_LONG).show();
                }
            };
            // Store writes run off the UI thread; the result comes back through myHandler with
            // what 1 on success and 2 on error.
            new Thread(
                    new Runnable() {
                        public void run() {
                            Message msg = new Message();
                            try {
                                // Field order matches what initView reads back from t18_04_00 at
                                // indices 1..5.
                                String[] array00 = {OrderId, "" + roadtime, "" + totalcost, "" + Distance, "" + waycount, "" + waytotaltime, "null", "null", "null", "null"};
                                // Each table for the order is cleared before new rows are written,
                                // so saving replaces the previous route rather than adding to it.
                                data_19_01.t18_02_01(OrderId);
                                data_19_01.t18_01_00(array00);
                                data_19_01.t15_02_01(OrderId);
                                for (int i0 = 0; i0 < waypointsSaved.size(); i0++) {
                                    data_19_01.t15_01_00(OrderId, waypointsSaved.get(i0).getLatitude() + "," + waypointsSaved.get(i0).getLongitude());
                                }
                                data_19_01.t19_02_01(OrderId);
                                for (int i0 = 0; i0 < latLngs.size(); i0++) {
                                    // Track points are written with their index i0, which keeps
                                    // their order.
                                    Machine_05_03 Machine_00 = new Machine_05_03(OrderId, i0, "null", latLngs.get(i0), "null", "null");
                                    data_19_01.t19_01_00(Machine_00);
                                }
                                // The written waypoints are removed from the list on the UI thread once saved.
                                msg.what = 1;
                                msg.obj = "保存路线完成";
                                myHandler.sendMessage(msg);
                            } catch (Exception ex) {
                                msg.what = 2;
                                msg.obj = ex.getMessage();
                                myHandler.sendMessage(msg);
                            }
                        }
                    }
            ).start();
            // The info panel slides out as soon as saving starts, without waiting for the result.
            OnAnimationOut(tencentmap_ScreenMainScroll);
        }
    }

    /**
     * Requests a driving route through one packet, adds its points and totals, then continues the
     * chain from every outcome, so one failed packet leaves a gap without stopping the rest.
     */
    public void Asyn_baidudituSun(List<LatLng> waypoints00) {
        Asyn_baiduditu_Api_Httpclient client = new Asyn_baiduditu_Api_Httpclient();
        client.GetInfo(waypoints00, "driving", new MyHandler() {
            public void onSuccess(Object content) {
                super.onSuccess(content);
                try {
                    String str00 = (String) content;
                    ObjectMapper mapper = new ObjectMapper();
                    // Jackson maps the JSON reply onto drivingresult; a parse error goes to the
                    // catch below, which still continues the chain.
                    drivingresult person = mapper.readValue(str00, drivingresult.class);
                    List<Routes> routes = person.getResult().getRoutes();
                    // Only the first route is used; an empty route list adds nothing but the chain
                    // still goes on.
                    if (routes.size() > 0) {
                        List<Steps> steps = routes.get(0).getSteps();
                        LatLng passLatLng;
                        // Points are added only for status 0, but the duration and distance below
                        // are added for any status once a route exists.
                        if (person.getStatus() == 0) {
                            for (int i0 = 0; i0 < steps.size(); i0++) {
                                // A step path is "x,y;x,y"; each pair is passed to convert_BD2QQ
                                // as (second, first) and pairs without exactly two parts are
                                // skipped.
                                String[] pass00 = steps.get(i0).getPath().split("\\;");
                                for (int i1 = 0; i1 < pass00.length; i1++) {
                                    String[] pass01 = pass00[i1].split("\\,");
                                    if (pass01.length == 2) {
                                        double[] array = GpsGoBDQQ.convert_BD2QQ(pass01[1], pass01[0]);
                                        passLatLng = new LatLng(array[0], array[1]);
                                        latLngs.add(passLatLng);
                                    }
                                }
                            }
                        } else {
                            MessageTxt("获取信息失败");
                        }
                        // Duration divided by 60 is added as minutes: 5400 adds 90.
                        roadtime = roadtime + ((double) person.getResult().getRoutes().get(0).getDuration()) / 60;
                        // Route distance times cost per metre: 10000 * 0.00051712 adds 5.17 to
                        // totalcost.
                        totalcost = totalcost + (((double) person.getResult().getRoutes().get(0).getDistance()) * oilcost);
                        Distance = Distance + (((double) person.getResult().getRoutes().get(0).getDistance()) / 1000.0);
                    }
                    Asyn_baidudituMain();
                } catch (Exception ex) {
                    Asyn_baidudituMain();
                    MessageTxt("获取信息失败:" + ex.getMessage());
                }
            }

            public void onFailure(final Object content) {
                super.onFailure(content);
                MessageTxt("获取信息失败:" + (String) content);
                Asyn_baidudituMain();
            }
        });
        // The index advances right after the request is issued, so when a reply arrives later and
        // calls Asyn_baidudituMain, the next packet is chosen.
        AsynObjectId++;
    }

    /**
     * Slides the panel in from the right while scaling it from 0 to full size over 500 ms.
     */
    public void OnAnimationIn(View v) {
        // The last two arguments are an absolute pivot of 1 px by 1 px, so the panel grows from
        // near its top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                1.0f, 1.0f);
        scaleAnimation.setDuration(500);
        // Starts width - 30 px to the right and moves back to its place.
        TranslateAnimation translateAnimation = new TranslateAnimation(v.getWidth() - 30,
                0, 0, 0);
        translateAnimation.setDuration(500);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        v.startAnimation(animationSet);
        // Made visible at once; the animation then plays over the panel's actual position.
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of OnAnimationIn: shrinks toward the top-left while sliding right by width - 30 px
     * over 500 ms.
     */
    public void OnAnimationOut(View v) {
        // 为View添加动画效果
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f);
        scaleAnimation.setDuration(500);
        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                v.getWidth() - 30, 0, 0);
        translateAnimation.setDuration(500);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        v.startAnimation(animationSet);
        // Hidden at the same moment the animation starts; the running animation is still drawn,
        // and afterwards the panel stays hidden until OnAnimationIn.
        v.setVisibility(View.INVISIBLE);
    }
}
