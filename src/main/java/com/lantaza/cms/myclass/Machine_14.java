/*
 * Holds nine fields, mostly text, plus a distance kept as text and an optional MyLatLng location,
 * and implements Serializable. The gett getters turn the literal "null" into "", and the getdt
 * getters turn "" into "null". Location and distance have their own conversions: location becomes
 * comma-joined text, and distance is either padded to "0" or parsed to a double.
 */
package com.lantaza.cms.myclass;

import java.io.Serializable;

public class Machine_14 implements Serializable {
    private String stopId;
    private String stopCode;
    private String title;
    private String address;
    private String phone;
    private String contact;
    private MyLatLng location;
    /**
     * "0", not "" or "null", marks no distance, which keeps the value parseable by gett14007.
     */
    private String distance = "0";
    private String stopRemark;

    //-----------------------------初始化------------------
    public Machine_14() {
        stopId = "";
        stopCode = "";
        title = "";
        address = "";
        phone = "";
        contact = "";
        // location may stay null; getdt14006 reports that as "null", while gett14006 returns it as
        // is.
        location = null;
        distance = "0";
        stopRemark = "";
    }

    //-----------------------------初始化------------------
    public Machine_14(String stopId, String stopCode, String title, String address, String phone, String contact, MyLatLng location, String distance, String stopRemark) {
        this.stopId = stopId;
        this.stopCode = stopCode;
        this.title = title;
        this.address = address;
        this.phone = phone;
        this.contact = contact;
        this.location = location;
        this.distance = distance;
        this.stopRemark = stopRemark;
    }

    //-----------------------------设定------------------
    public String getdt14000() {return stopId.equals("")?"null":stopId;}
    public String getdt14001() {return stopCode.equals("")?"null":stopCode;}
    public String getdt14002() {return title.equals("")?"null":title;}
    public String getdt14003() {return address.equals("")?"null":address;}
    public String getdt14004() {return phone.equals("")?"null":phone;}
    public String getdt14005() {return contact.equals("")?"null":contact;}
    /**
     * Empty distance becomes "0" rather than "null".
     */
    public String getdt14007() {return distance.equals("")?"0":distance;}
    public String getdt14008() {return stopRemark.equals("")?"null":stopRemark;}

    public void sett14000(String stopId) {this.stopId = stopId;}
    public void sett14001(String stopCode) {this.stopCode = stopCode;}
    public void sett14002(String title) {this.title = title;}
    public void sett14003(String address) {this.address = address;}
    public void sett14004(String phone) {this.phone = phone;}
    public void sett14005(String contact) {this.contact = contact;}
    public void sett14006(MyLatLng location) {this.location = location;}
    public void sett14007(String distance) {this.distance = distance;}
    public void sett14008(String stopRemark) {this.stopRemark = stopRemark;}
    //-----------------------------取值------------------
    public String gett14000() {return stopId.equals("null")?"":stopId;}
    public String gett14001() {return stopCode.equals("null")?"":stopCode;}
    public String gett14002() {return title.equals("null")?"":title;}
    public String gett14003() {return address.equals("null")?"":address;}
    public String gett14004() {return phone.equals("null")?"":phone;}
    public String gett14005() {return contact.equals("null")?"":contact;}
    public MyLatLng gett14006() {return location;}
    public String getdt14006() {
        if(location==null){
            return "null";
        }else {
            // Latitude then longitude, joined by a comma with no space.
            return location.getLatitude()+","+location.getLongitude();
        }
    }
    public double gett14007() {
        // Any parse failure leaves d at 0, so a bad value reads the same as zero distance; this
        // covers "", "null" and a null field, whose NullPointerException is also caught. For
        // example, "12.5" gives 12.5 and "abc" gives 0.
        double d = 0;
        try {
            d =Double.parseDouble(distance);
        }catch (Exception e){}
        return d;
    }
    public String gett14008() {return stopRemark.equals("null")?"":stopRemark;}


    //-----------------------------其他------------------
    public String getSign() {
        // Gives the first character of title as a string; an empty title throws
        // StringIndexOutOfBoundsException, and a title stored as "null" gives "n".
        return title.charAt(0)+"";
    }
    public String getTitle() {
        // Same result as gett14002.
        return title.equals("null")?"":title;
    }
}
