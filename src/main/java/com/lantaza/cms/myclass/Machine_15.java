/*
 * Holds fourteen fields: seven text fields, two optional MyLatLng points, four long times and a
 * double speed. Values go in unchanged through the full constructor or the setters. The gett
 * getters turn the literal "null" into "" for text and return numbers and locations raw. The getdt
 * getters render locations and numbers as text, map "" to "null" for two of the text fields and
 * return the rest raw, and getdatet15011 formats arrivedTime.
 */
package com.lantaza.cms.myclass;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Machine_15 {
    /**
     * Text fields other than state and statusText start as Java null until a constructor runs.
     */
    private String stopName;
    private String destination;
    private MyLatLng fromLocation;
    private MyLatLng toLocation;
    private long startTime = 0;
    private long arriveTime = 0;
    private long leaveTime = 0;
    private double speed = 0;
    private String state = "null";
    private String driver;
    private String vehicle;
    private long arrivedTime = 0;
    /**
     * The same fixed default text is set here and in the no-argument constructor; gett15012
     * returns it unchanged, because only the exact text "null" is mapped to "".
     */
    private String statusText = "未到达";
    private String extra;

    //-----------------------------初始化------------------
    public Machine_15() {
        // Uses the literal "null" rather than "" for text, so a fresh object gives "" from the
        // text gett getters and "null" from getdt15000 and getdt15001.
        stopName = "null";
        destination = "null";
        fromLocation = null;
        toLocation = null;
         startTime = 0;
         arriveTime = 0;
         leaveTime = 0;
         speed = 0;
         state = "null";
         driver = "null";
         vehicle = "null";
         arrivedTime = 0;
         statusText = "未到达";
         extra = "null";
    }

    //-----------------------------初始化------------------
    public Machine_15(String stopName, String destination, MyLatLng fromLocation, MyLatLng toLocation,  long startTime, long arriveTime, long leaveTime, double speed, String state, String driver, String vehicle, long arrivedTime, String statusText, String extra) {
        // Stored as given; a null text argument makes the matching gett getter throw
        // NullPointerException because it calls equals, while getdt15008 to getdt15013 just return
        // the null.
        this.stopName = stopName;
        this.destination = destination;
        this.fromLocation = fromLocation;
        this.toLocation = toLocation;
        this.startTime = startTime;
        this.arriveTime = arriveTime;
        this.leaveTime = leaveTime;
        this.speed = speed;
        this.state = state;
        this.driver = driver;
        this.vehicle = vehicle;
        this.arrivedTime = arrivedTime;
        this.statusText = statusText;
        this.extra = extra;
    }

    //-----------------------------取值------------------
    public String gett15000() {return stopName.equals("null")?"":stopName;}
    public String gett15001() {return destination.equals("null")?"":destination;}
    /**
     * Locations may be null and are returned as is.
     */
    public MyLatLng gett15002() {return fromLocation;}
    public MyLatLng gett15003() {return toLocation;}
    /**
     * Times are returned raw, 0 included; only arrivedTime has a formatted form, getdatet15011.
     */
    public long gett15004() {return startTime;}
    public long gett15005() {return arriveTime;}
    public long gett15006() {return leaveTime;}
    public double gett15007() {return speed;}
    public String gett15008() {return state.equals("null")?"":state;}
    public String gett15009() {return driver.equals("null")?"":driver;}
    public String gett15010() {return vehicle.equals("null")?"":vehicle;}
    public long gett15011() {return arrivedTime;}
    public String gett15012() {return statusText.equals("null")?"":statusText;}
    public String gett15013() {return extra.equals("null")?"":extra;}

    /**
     * Unlike getdt15008 to getdt15013, these two map "" to "null".
     */
    public String  getdt15000() {return stopName.equals("")?"null": stopName;}
    public String  getdt15001() {return destination.equals("")?"null": destination;}
    public String  getdt15002() {
        if(fromLocation==null){
            return "null";
        }else {
            // Latitude then longitude, comma-joined with no space; a null location gives "null".
            return fromLocation.getLatitude()+","+fromLocation.getLongitude();
        }
    }
    public String  getdt15003() {
        if(toLocation==null){
            return "null";
        }else {
            return toLocation.getLatitude()+","+toLocation.getLongitude();
        }
    }
    /**
     * Numbers become text with no zero check: a time of 0 gives "0", and a speed of 0 gives "0.0"
     * through double-to-string conversion.
     */
    public String  getdt15004() {return startTime+"";}
    public String  getdt15005() {return arriveTime+"";}
    public String  getdt15006() {return leaveTime+"";}
    public String  getdt15007() {return speed+"";}
    /**
     * Returned raw: "" stays "", and a null field comes back as null.
     */
    public String  getdt15008() {return state;}
    public String  getdt15009() {return driver;}
    public String  getdt15010() {return vehicle;}

    /**
     * arrivedTime stays a long here, while the other time getdt getters return text.
     */
    public long  getdt15011() {return arrivedTime;}
    public String  getdt15012() {return statusText;}
    public String  getdt15013() {return extra;}

    //-----------------------------设定------------------
    public void sett15000(String stopName) {this.stopName = stopName;}
    public void sett15001(String destination) {this.destination = destination;}
    public void sett15002(MyLatLng fromLocation) {this.fromLocation = fromLocation;}
    public void sett15003(MyLatLng toLocation) {this.toLocation = toLocation;}
    public void sett15004(long startTime) {this.startTime = startTime;}
    public void sett15005(long arriveTime) {this.arriveTime = arriveTime;}
    public void sett15006(long leaveTime) {this.leaveTime = leaveTime;}
    public void sett15007(double speed) {this.speed = speed;}
    public void sett15008(String state) {this.state = state;}
    public void sett15009(String driver) {this.driver = driver;}
    public void sett15010(String vehicle) {this.vehicle = vehicle;}
    public void sett15011(long arrivedTime) {this.arrivedTime = arrivedTime;}
    public void sett15012(String statusText) {this.statusText = statusText;}
    public void sett15013(String extra) {this.extra = extra;}

    /**
     * Per-object formatters; sdf_time uses the JVM default time zone.
     */
    SimpleDateFormat sdf_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * arrivedTime 0 gives ""; any other value is read as milliseconds since the epoch and
     * formatted as year-month-day hour:minute:second.
     */
    public String getdatet15011() {
        String msg;
        if (arrivedTime == 0) {
            msg = "";
        }else {
            Date date = new Date(arrivedTime);
            msg = sdf_time.format(date);
        }
        return msg;
    }
}
