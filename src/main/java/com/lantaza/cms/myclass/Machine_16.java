/*
 * Holds fourteen fields: seven text fields, one optional MyLatLng origin and six longs, and
 * implements Serializable. Values are stored unchanged by the full constructor and the setters.
 * The gett getters turn the literal "null" into "" for text and return the longs and origin raw.
 * The getdt getters turn "" into "null" and render origin and every long as text, and four
 * getdatet methods format times as date-time text, with 0 giving "".
 */
package com.lantaza.cms.myclass;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Machine_16 implements Serializable {
    /**
     * Text fields start as Java null until a constructor runs; the no-argument constructor sets
     * each to the literal "null".
     */
    private String lineName;
    private String direction;
    private MyLatLng origin;
    private String ticket;
    private long departTime = 0;
    private long arriveTime = 0;
    /**
     * planTime and duration are read only as a raw long or as decimal text.
     */
    private long planTime = 0;
    private long startTime = 0;
    private long endTime = 0;
    private long duration = 0;
    /**
     * The default text is set both here and in the no-argument constructor.
     */
    private String statusText = "未到达";
    private String description;
    private String tag;
    private String tagNote;

    //-----------------------------初始化------------------
    public Machine_16() {
        // With the literal "null" in every text field, a fresh object gives "" from the text gett
        // getters and "null" from the text getdt getters, except statusText, which keeps its
        // default text in both.
        lineName = "null";
        direction = "null";
        origin = null;
        ticket = "null";
        departTime = 0;
        arriveTime = 0;
        planTime = 0;
        startTime = 0;
        endTime = 0;
        duration = 0;
        statusText = "未到达";
        description = "null";
        tag = "null";
        tagNote = "null";
    }

    //-----------------------------初始化------------------
    public Machine_16(String lineName, String direction, MyLatLng origin, String ticket, long departTime, long arriveTime, long planTime, long startTime, long endTime, long duration, String statusText, String description, String tag, String tagNote) {
        // Stored as given; a null text argument makes the matching gett and getdt getters throw
        // NullPointerException, since both call equals on the field.
        this.lineName = lineName;
        this.direction = direction;
        this.origin = origin;
        this.ticket = ticket;
        this.departTime = departTime;
        this.arriveTime = arriveTime;
        this.planTime = planTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.statusText = statusText;
        this.description = description;
        this.tag = tag;
        this.tagNote = tagNote;
    }
    //-----------------------------取值------------------
    public String gett16000() {return lineName.equals("null")?"":lineName;}
    public String gett16001() {return direction.equals("null")?"":direction;}
    public MyLatLng gett16002() {return origin;}
    public String gett16003() {return ticket.equals("null")?"":ticket;}
    /**
     * Times come back raw, 0 included; the getdatet methods give the formatted form.
     */
    public long gett16004() {return departTime;}
    public long gett16005() {return arriveTime;}
    public long gett16006() {return planTime;}
    public long gett16007() {return startTime;}
    public long gett16008() {return endTime;}
    public long gett16009() {return duration;}
    /**
     * A fresh object returns the default status text here, because only the exact text "null" is
     * mapped to "".
     */
    public String gett16010() {return statusText.equals("null")?"":statusText;}
    public String gett16011() {return description.equals("null")?"":description;}

    //-----------------------------设定------------------
    public void sett16000(String lineName) {this.lineName = lineName;}
    public void sett16001(String direction) {this.direction = direction;}
    public void sett16002(MyLatLng origin) {this.origin = origin;}
    public void sett16003(String ticket) {this.ticket = ticket;}
    public void sett16004(long departTime) {this.departTime = departTime;}
    public void sett16005(long arriveTime) {this.arriveTime = arriveTime;}
    public void sett16006(long planTime) {this.planTime = planTime;}
    public void sett16007(long startTime) {this.startTime = startTime;}
    public void sett16008(long endTime) {this.endTime = endTime;}
    public void sett16009(long duration) {this.duration = duration;}
    public void sett16010(String statusText) {this.statusText = statusText;}
    public void sett16011(String description) {this.description = description;}

    public String getdt16000() {return lineName.equals("")?"null":lineName;}
    public String getdt16001() {return direction.equals("")?"null":direction;}
    /**
     * A null origin gives "null"; otherwise latitude then longitude, joined by a comma with no
     * space.
     */
    public String getdt16002() {
        if(origin==null){
            return "null";
        }else {
            return origin.getLatitude()+","+origin.getLongitude();
        }
    }
    public String getdt16003() {return ticket.equals("")?"null":ticket;}
    /**
     * Each long becomes decimal text with no zero check, so an unset time reads "0", not "null" or
     * "".
     */
    public String getdt16004() {return departTime+"";}
    public String getdt16005() {return arriveTime+"";}
    public String getdt16006() {return planTime+"";}
    public String getdt16007() {return startTime+"";}
    public String getdt16008() {return endTime+"";}
    public String getdt16009() {return duration+"";}
    public String getdt16010() {return statusText.equals("")?"null":statusText;}
    public String getdt16011() {return description.equals("")?"null":description;}

    /**
     * tag and tagNote follow the same pair of mappings as the other text fields: "null" becomes ""
     * through gett, and "" becomes "null" through getdt.
     */
    public String gett16012() {return tag.equals("null")?"":tag;}
    public String gett16013() {return tagNote.equals("null")?"":tagNote;}
    public String getdt16012() {return tag.equals("")?"null":tag;}
    public String getdt16013() {return tagNote.equals("")?"null":tagNote;}
    /**
     * Stored as given; a null makes both getters for that field throw NullPointerException.
     */
    public void sett16012(String tag) {this.tag = tag;}
    public void sett16013(String tagNote) {this.tagNote = tagNote;}

    /**
     * Per-object formatters; sdf_time formats in the JVM default time zone.
     */
    SimpleDateFormat sdf_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * departTime 0 gives ""; any other value is read as milliseconds since the epoch, so a
     * negative value formats as a time before the epoch.
     */
    public String getdatet16004() {
        String msg;
        if (departTime == 0) {
            msg = "";
        }else {
            Date date = new Date(departTime);
            msg = sdf_time.format(date);
        }
        return msg;
    }
    /**
     * Same rule for arriveTime: 0 gives "", and anything else is formatted with sdf_time.
     */
    public String getdatet16005() {
        String msg;
        if (arriveTime == 0) {
            msg = "";
        }else {
            Date date = new Date(arriveTime);
            msg = sdf_time.format(date);
        }
        return msg;
    }
    /**
     * Same rule for startTime.
     */
    public String getdatet16007() {
        String msg;
        if (startTime == 0) {
            msg = "";
        }else {
            Date date = new Date(startTime);
            msg = sdf_time.format(date);
        }
        return msg;
    }
    /**
     * Same rule for endTime.
     */
    public String getdatet16008() {
        String msg;
        if (endTime == 0) {
            msg = "";
        }else {
            Date date = new Date(endTime);
            msg = sdf_time.format(date);
        }
        return msg;
    }
}
