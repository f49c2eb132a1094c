/*
 * Draws a set of places and the route between them on a TencentMap. NavigationMarker turns each
 * Machine_16 into a custom marker bitmap showing the first character of its title, greyed when its
 * status text contains the arrived text, and records it in MarkerList. addMakArrows first removes
 * what the previous call drew, then adds the place markers, builds one polyline through the
 * Machine_17 leg points and puts a rotated arrow at the midpoint of each segment. ClearMakArrows
 * removes all three kinds of overlay. Only the six-argument constructor supplies the map, so the
 * one-argument form leaves tencentMap null.
 */
package com.lantaza.cms.myclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lantaza.cms.R;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.GpsGoBDQQ;
import com.lantaza.cms.backstage.web.Mycolor;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.Polyline;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

public class Machine_17_0 {

    /**
     * Last polyline drawn; kept so the next addMakArrows or ClearMakArrows can remove it.
     */
    Polyline polyline;

    private String PlaceName ;
    private String PlaceAddress ;

    List<Machine_16> machine_16=new ArrayList<Machine_16>();
    List<Machine_17> machine_17=new ArrayList<Machine_17>();
    /**
     * Place markers added by NavigationMarker, each kept with its Marker handle for later removal.
     */
    List<MyMarkerOptions> MarkerList = new ArrayList<MyMarkerOptions>();
    /**
     * Direction arrows placed at segment midpoints by addMakArrows.
     */
    private List<Marker> directionMarkers = new ArrayList<>();

    TencentMap tencentMap = null;
    /**
     * Instance colour; NavigationMarker works with its own local colour instead.
     */
    int color = Color.parseColor("#FFFFFF");
    Context context;

    public Machine_17_0(Context context) {
        PlaceName = "";
        PlaceAddress = "";
        machine_16 = new ArrayList<Machine_16>();
        tencentMap = null;
        this.context = context;
        color = Color.parseColor("#FFFFFF");
    }

    public Machine_17_0(Context context, String placeName, String placeAddress, TencentMap tencentMap, List<Machine_16> myList16,List<Machine_17> myList17) {
        PlaceName = placeName;
        PlaceAddress = placeAddress;
        this.tencentMap = tencentMap;
        this.context = context;
        machine_16 = myList16;
        machine_17 = myList17;
        // Derives the colour from the place address through FlieSever.StringToASC and
        // Mycolor.getcolor; Color.parseColor throws IllegalArgumentException if that text is not a
        // valid colour.
        color = Color.parseColor(Mycolor.getcolor(FlieSever.StringToASC(placeAddress)));
    }


    /**
     * Redraws everything from the current lists, removing the earlier overlays first so that
     * repeated calls do not stack copies on the map.
     */
    public void addMakArrows() {

        if (polyline!=null)
        {
            polyline.remove();
        }
        for (MyMarkerOptions de : MarkerList )
        {
            if (de.getMarker() != null)
            {
                de.getMarker().remove();
            }
        }
        MarkerList.clear();

        // Place coordinates are treated as GPS coordinates and converted before drawing.
        for (Machine_16 details : machine_16) {
            NavigationMarker(details, Machine_Teach_ID.Man_GPS);
        }

        List<LatLng> points = new ArrayList<>();
        // Builds the path from the first available start point followed by every end point, e.g.
        // legs A→B, B→C, C→D give A, B, C, D. If the first leg has no start point but has an end
        // point, that end point opens the path and no start point is used afterwards.
        for (Machine_17 details : machine_17)
        {
            if (details.gett17002() != null)
            {
                if (points.size() == 0)
                {
                    MyLatLng myLatLng_qq = new MyLatLng(details.gett17002().getLatitude(), details.gett17002().getLongitude());
                    points.add(GpsGoBDQQ.convert_GPS2QQ(myLatLng_qq).getQQLatLng());
                }
            }
            if (details.gett17003() != null)
            {
                MyLatLng myLatLng_qq = new MyLatLng(details.gett17003().getLatitude(), details.gett17003().getLongitude());
                points.add(GpsGoBDQQ.convert_GPS2QQ(myLatLng_qq).getQQLatLng());
            }
        }

        // The polyline is added even when it has zero or one point.
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(points)
                .width(10)
                .color(0x90ff0000)
                .zIndex(1).
                arrowGap(50);
        polyline = tencentMap.addPolyline(polylineOptions);
        // The colour set here after creation is the one shown, replacing the colour given in the
        // options.
        polyline.setColor(Color.parseColor("#907ACD32"));

        for (Marker marker : directionMarkers) {
            marker.remove();
        }
        directionMarkers.clear();
        // Arrows need at least one segment; with fewer than two points the method stops after
        // drawing the line.
        if (points.size() <= 1)
        {
            return;
        }
        // One arrow per consecutive pair, so n points give n-1 arrows, each centred on its segment
        // and rotated to its bearing.
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng point1 = points.get(i);
            LatLng point2 = points.get(i + 1);

            LatLng midPoint = calculateMidPoint(point1, point2);

            float rotationAngle = calculateBearing(point1, point2);

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(midPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.arrow_icon)) // 箭头图标资源
                    .anchor(0.5f, 0.5f)
                    .rotation(rotationAngle);

            // 添加标记并保存到列表中
            Marker marker = tencentMap.addMarker(markerOptions);
            directionMarkers.add(marker);
        }
    }



    /**
     * Removes the polyline, place markers and arrows but leaves machine_16 and machine_17
     * untouched, so a later addMakArrows can draw them again.
     */
    public void ClearMakArrows() {

        if (polyline!=null)
        {
            polyline.remove();
        }
        for(MyMarkerOptions de:MarkerList)
        {
            // Place markers are removed through the map here, while addMakArrows calls remove on
            // each marker directly.
            tencentMap.removeOverlay(de.getMarker());
        }
        MarkerList.clear();

        for (Marker marker : directionMarkers)
        {
            marker.remove();
        }
        directionMarkers.clear();
    }


    public String getPlaceName() {
        return PlaceName;
    }
    public String getPlaceAddress() {
        return PlaceAddress;
    }

    public void setPlaceName(String PlaceName) {
        this.PlaceName = PlaceName;
    }

    public void setPlaceAddress(String PlaceAddress) {
        this.PlaceAddress = PlaceAddress;
    }

    public List<Machine_16> getmachine_16() {
        return machine_16;
    }

    public void setmachine_16(List<Machine_16> myDetailsList) {
        this.machine_16 = myDetailsList;
    }




    /**
     * Skips places without a coordinate. The map argument picks the conversion: Man_Baidu and
     * Man_GPS are converted, and any other value leaves the coordinate as it is.
     */
    public void NavigationMarker(Machine_16 machine_16, int map) {
        if (machine_16.gett16002() != null) {
			String Sign = getSign(machine_16.gett16012());
			String Title = machine_16.gett16012();
			String Address = machine_16.gett16013();
			MyLatLng latLng = machine_16.gett16002();
			// -1 is the int of opaque white (0xFFFFFFFF) and stands for keeping the icon's own
			// colours; it is replaced only when the status text contains the arrived text.
			int color = -1;
			if (machine_16.getdt16010().contains("已到达"))
			{
				color = Color.parseColor("#A4A4A4");
			}




			if (map == Machine_Teach_ID.Man_Baidu) {
				latLng = GpsGoBDQQ.convert_BD2QQ(latLng);
			} else if (map == Machine_Teach_ID.Man_GPS) {
				latLng = GpsGoBDQQ.convert_GPS2QQ(latLng);
			}

			// Canvas drawing and setPixel need a mutable bitmap, which is why the icon is copied
			// with the mutable flag before it is edited.
			Bitmap markerIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.marker_ico);
			Bitmap markerEdge = BitmapFactory.decodeResource(context.getResources(), R.drawable.marker_edge);

			// 创建一个可变的 Bitmap 对象
			Bitmap mutableBitmap = markerIcon.copy(android.graphics.Bitmap.Config.ARGB_8888, true);

			//将非透明且非白色部分的像素颜色设置为 color
			if (color != -1)
			{
				for (int x = 0; x < mutableBitmap.getWidth(); x++) {
				    for (int y = 0; y < mutableBitmap.getHeight(); y++) {
				        int pixel = mutableBitmap.getPixel(x, y);
				        int alpha = Color.alpha(pixel);
				        int redComponent = Color.red(pixel);
				        int greenComponent = Color.green(pixel);
				        int blueComponent = Color.blue(pixel);

				        // Repaints every visible pixel that is not near white, meaning alpha above
				        // 5 and any channel below 235. A pixel (250,250,250) stays and
				        // (240,100,100) is recoloured, so white parts of the icon and the
				        // transparent background survive.
				        if (alpha > 5 && (redComponent < 235 || greenComponent < 235 || blueComponent < 235)) {
				            mutableBitmap.setPixel(x, y, color);
				        }
				    }
				}
			}




			Canvas canvas = new Canvas(mutableBitmap);
			// 设置绘制字体的画笔
			Paint paint = new Paint();
			paint.setColor(Color.WHITE); // 字体颜色为白色
			paint.setTextSize(35f); // 设置字体大小
			paint.setAntiAlias(true); // 设置抗锯齿效果
			paint.setTextAlign(Paint.Align.CENTER); // 设置字符居中

			// 计算文字绘制的位置
			float x = (float) canvas.getWidth() / 2;
			float y = (float) canvas.getHeight() / 2;
			// 根据字符的高度进行微调，使字符看上去垂直居中
			Paint.FontMetrics fontMetrics = paint.getFontMetrics();
			float textHeight = fontMetrics.descent - fontMetrics.ascent;
			// Moves the baseline so the glyph box sits centred: half the text height below the
			// centre, minus the descent, then 10 px higher.
			y += (textHeight / 2) - fontMetrics.descent - 10f;

			// 在 Bitmap 上绘制单个字符
			canvas.drawText(Sign, x, y, paint);


			// The edge image is drawn after the text, and only on recoloured icons, at its own
			// size from the top-left corner.
			if (color != -1)
			{
				canvas.drawBitmap(markerEdge, 0, 0, paint);
			}

			// Scaling happens after drawing, so the 35 px text shrinks with the icon to 50 by 65.
			Bitmap resizedMarkerIcon = Bitmap.createScaledBitmap(mutableBitmap, 50, 65, true);
			BitmapDescriptor custommy01 = BitmapDescriptorFactory.fromBitmap(resizedMarkerIcon);

			MarkerOptions optionsmy01 = new MarkerOptions().position(latLng.getQQLatLng()).icon(custommy01);
			// The Machine_16 object is attached as the marker tag, so code that receives the
			// marker can read the place back.
			optionsmy01.title(Title).snippet(Address).tag(machine_16);
			Marker marker = tencentMap.addMarker(optionsmy01);
			marker.setVisible(true);
			MarkerList.add(new MyMarkerOptions(optionsmy01, marker, Title, Address, latLng));
		}

    }



    /**
     * Returns the first character, e.g. "Warehouse" gives "W"; an empty string makes charAt(0)
     * throw StringIndexOutOfBoundsException and null throws NullPointerException.
     */
    public  String getSign(String Sign) {
        return    Sign.charAt(0) +"";
    }
    public String getTitle(String Title) {
        return   Title.equals("null")?"":Title;
    }

	/**
	 * Plain average of the two coordinates, e.g. (30, 120) and (32, 122) give (31, 121).
	 */
	private LatLng calculateMidPoint(LatLng point1, LatLng point2) {
		double latitude = (point1.getLatitude() + point2.getLatitude()) / 2;
		double longitude = (point1.getLongitude() + point2.getLongitude()) / 2;
		return new LatLng(latitude, longitude);
	}

	// 计算方位角
	private float calculateBearing(LatLng point1, LatLng point2) {
		double latitude1 = Math.toRadians(point1.getLatitude());
		double longitude1 = Math.toRadians(point1.getLongitude());
		double latitude2 = Math.toRadians(point2.getLatitude());
		double longitude2 = Math.toRadians(point2.getLongitude());

		double y = Math.sin(longitude2 - longitude1) * Math.cos(latitude2);
		double x = Math.cos(latitude1) * Math.sin(latitude2) - Math.sin(latitude1) * Math.cos(latitude2) * Math.cos(longitude2 - longitude1);
		double bearing = Math.atan2(y, x);

		bearing = Math.toDegrees(bearing);
		bearing = (bearing + 360) % 360;

		return (float) bearing;
	}

}
