/*
 * Plain holder for a place's title, address and coordinate, with getters and setters. The
 * constructor takes the title and address first and the coordinate last, which is the reverse of
 * the field order.
 */
package com.lantaza.cms.myclass;

public class PlacePoint {

    private MyLatLng latLng ;
    private String Title;
    private String Address;

    public PlacePoint(String Title,String Address,MyLatLng latLng) {
        this.latLng = latLng;
        this.Title = Title;
        this.Address = Address;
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
