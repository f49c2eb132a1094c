/*
 * Holds twelve data fields, text and long, with no logic tying them together; the full constructor
 * and the setters store values unchanged. Each field is read through one of two getter families:
 * the gett getters turn the literal text "null" into "" and a zero mileage into "", while the
 * getdt getters turn "" into "null" and return numbers raw. getdatet13009 renders timestamp as
 * date-time text.
 */
package com.lantaza.cms.myclass;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Machine_13 {
    private String plate = "";
    private String driverName = "";
    private String phone = "";
    private long startMileage = 0;
    private long endMileage = 0;
    private long mileage = 0;
    /**
     * Unlike the other text fields, remark starts as the literal "null" rather than ""; gett13006
     * still returns "" and getdt13006 returns "null", so it reads the same as an empty value.
     */
    private String remark = "null";
    private String route = "";
    private String status = "";
    private long timestamp = 0;
    private String note = "";
    private String code = "";

    //-----------------------------初始化------------------
    public Machine_13() {
        // Repeats the field initializers, so a fresh object gives "" from every text gett getter.
        plate = "";
        driverName = "";
        phone = "";
        startMileage = 0;
        endMileage = 0;
        mileage = 0;
        remark = "null";
        route = "";
        status = "";
        timestamp = 0;
        note = "";
        code = "";
    }

    //-----------------------------初始化------------------
    public Machine_13(String plate, String driverName, String phone, long startMileage, long endMileage, long mileage, String remark, String route, String status, long timestamp, String note, String code) {
        // Arguments are stored without conversion; a null string makes the matching gett and getdt
        // getters throw NullPointerException, because both call equals on the field.
        this.plate = plate;
        this.driverName = driverName;
        this.phone = phone;
        this.startMileage = startMileage;
        this.endMileage = endMileage;
        this.mileage = mileage;
        this.remark = remark;
        this.route = route;
        this.status = status;
        this.timestamp = timestamp;
        this.note = note;
        this.code = code;
    }

    //-----------------------------设定------------------
    public void sett13000(String plate) {
        // Either "" or "null" can mark an empty text field, since the two getter families treat
        // them as the same value.
        this.plate = plate;
    }
    public void sett13001(String driverName) {
        this.driverName = driverName;
    }
    public void sett13002(String phone) {
        this.phone = phone;
    }
    public void sett13003(long startMileage) {
        this.startMileage = startMileage;
    }
    public void sett13004(long endMileage) {
        this.endMileage = endMileage;
    }
    public void sett13005(long mileage) {
        this.mileage = mileage;
    }
    public void sett13006(String remark) {
        this.remark = remark;
    }
    public void sett13007(String route) {
        this.route = route;
    }
    public void sett13008(String status) {
        this.status = status;
    }
    public void sett13009(long timestamp) {
        this.timestamp = timestamp;
    }
    public void sett13010(String note) {
        this.note = note;
    }
    public void sett13011(String code) {
        this.code = code;
    }
    //-----------------------------取值------------------
    public String gett13000() {
        // The literal "null" becomes ""; any other text, including "", is returned unchanged.
        return plate.equals("null")?"":plate;
    }
    public String gett13001() {
        return driverName.equals("null")?"":driverName;
    }
    public String gett13002() {
        return phone.equals("null")?"":phone;
    }
    public String gett13003() {
        // Zero reads as no value: startMileage 0 gives "", 1250 gives "1250", and a negative value
        // is printed with its sign.
        return startMileage==0?"":startMileage+"";
    }
    public String gett13004() {
        return endMileage==0?"":endMileage+"";
    }
    public String gett13005() {
        return mileage==0?"":mileage+"";
    }
    public String gett13006() {
        return remark.equals("null")?"":remark;
    }
    public String gett13007() {
        return route.equals("null")?"":route;
    }
    public String gett13008() {
        return status.equals("null")?"":status;
    }
    /**
     * Returned raw with no zero check; getdatet13009 gives the formatted form.
     */
    public long gett13009() {
        return timestamp;
    }
    public String gett13010() {
        return note.equals("null")?"":note;
    }
    public String gett13011() {
        return code.equals("null")?"":code;
    }

    public String getdt13000() {
        // Reverse of gett13000: "" becomes the literal "null", so a field set to "" and one set to
        // "null" give the same result from both families.
        return plate.equals("")?"null":plate;
    }
    public String getdt13001() {
        return driverName.equals("")?"null":driverName;
    }
    public String getdt13002() {
        return phone.equals("")?"null":phone;
    }
    /**
     * The numeric getdt getters return the raw long, so 0 stays 0 here while gett13003 gives "".
     */
    public long getdt13003() {return startMileage;}
    public long getdt13004() {
        return endMileage;
    }
    public long getdt13005() {
        return mileage;
    }
    public String getdt13006() {
        return remark.equals("")?"null":remark;
    }
    public String getdt13007() {
        return route.equals("")?"null":route;
    }
    public String getdt13008() {
        return status.equals("")?"null":status;
    }
    public long getdt13009() {
        return timestamp;
    }
    public String getdt13010() {
        return note.equals("")?"null":note;
    }
    public String getdt13011() {
        return code.equals("")?"null":code;
    }

    /**
     * Created per object; sdf_time formats in the JVM default time zone.
     */
    SimpleDateFormat sdf_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * timestamp is read as milliseconds since the epoch; 0 gives "", and any other value,
     * negatives included, is formatted as year-month-day hour:minute:second.
     */
    public String getdatet13009() {
        String msg;
        if (timestamp == 0) {
            msg = "";
        }else {
            Date date = new Date(timestamp);
            msg = sdf_time.format(date);
        }
        return msg;
    }
}
