/*
 * Keeps a placed marker together with the options it was built from and its title, address and
 * coordinate, so the marker can be removed later and its distance from a location measured.
 * getDistance compares the stored coordinate with a given one by calling the static
 * calculateDistance.
 */
package com.lantaza.cms.myclass;

import com.lantaza.cms.backstage.web.FlieSever;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

public class MyMarkerOptions {

    MarkerOptions markerOptions ;
    Marker marker ;
    private String Title;
    private String Address;
    private MyLatLng latLng ;

    public MyMarkerOptions(MarkerOptions markerOptions, Marker marker, String Title,String Address,MyLatLng latLng) {
        this.markerOptions = markerOptions;
        this.marker = marker;
        this.Title = Title;
        this.Address = Address;
        this.latLng = latLng;
    }
    public int getDistance(double latitude, double longitude) {
        // A zero latitude or longitude is treated as no position and yields the fixed value 999999
        // instead of a computed distance.
        if (latitude == 0 || longitude == 0) {
            return 999999;
        }
        double targetLatitude = latLng.getLatitude(); // 目标纬度
        double targetLongitude = latLng.getLongitude(); // 目标经度

        return calculateDistance(targetLatitude, targetLongitude, latitude, longitude);
    }

    /**
     * Haversine distance in whole metres over a sphere of radius 6371 km. Example: two points one
     * degree of latitude apart at the same longitude give c ≈ 0.017453 rad, and 6371 × 0.017453 ≈
     * 111.19 km, about 111195 m.
     */
    public static int calculateDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        final double EARTH_RADIUS = 6371; // 地球半径（单位：千米）

        double latDiff = Math.toRadians(latitude2 - latitude1);
        double lonDiff = Math.toRadians(longitude2 - longitude1);

        double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(lonDiff / 2) * Math.sin(lonDiff / 2);

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = EARTH_RADIUS * c;

        double meters = distance * 1000;
        // The metre value passes through FlieSever.GetSplit(meters, 0); Integer.parseInt throws
        // NumberFormatException unless that call returns plain integer text.
        return Integer.parseInt(FlieSever.GetSplit(meters,0));
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }
    public Marker getMarker() {
        return marker;
    }
    public void setMarkerOptions(MarkerOptions markerOptions) {
        this.markerOptions = markerOptions;
    }
    public void setMarker(Marker marker) {
        this.marker = marker;
    }
    public String getTitle() {
        return Title;
    }
    public String getAddress() {
        return Address;
    }
    public MyLatLng getLatLng() {
        return latLng;
    }
    public void setTitle(String Title) {
        this.Title = Title;
    }
    public void setAddress(String Address) {
        this.Address = Address;
    }
    public void setLatLng(MyLatLng latLng) {
        this.latLng = latLng;
    }
}
