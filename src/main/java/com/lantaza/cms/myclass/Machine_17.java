/*
 * Holds one leg of a route: start and end place names, start and end coordinates, millisecond
 * timestamps, a distance, a stay duration, an arrival status, a remark and a vehicle number. Text
 * fields use the literal string "null" as their empty marker. The gett getters turn that marker
 * into "" for display, while the getdt getters turn "" back into "null" and render numbers and
 * coordinates as plain text. The getdatet getters format the four timestamps as date-time text and
 * treat 0 as unset. Machine_17_0 reads the start and end points through gett17002 and gett17003 to
 * draw the route line.
 */
package com.lantaza.cms.myclass;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Machine_17 implements Serializable{

	/**
	 * Text fields default to the string "null" rather than a null reference; the getters call
	 * equals on them, so storing an actual null makes those getters throw NullPointerException.
	 */
	private String startPlace = "null";
	private String endPlace = "null";
	private MyLatLng startPoint = null;
	private MyLatLng endPoint = null;
	/**
	 * Timestamps are epoch milliseconds, as passed to new Date(long) below; 0 means not set.
	 */
	private long startTime = 0;
	private long endTime = 0;
	private long totalDistance = 0;
	private long arriveTime = 0;

	private long leaveTime = 0;
	private long stayDuration = 0;
	/**
	 * Default arrival status; gett17010 returns it unchanged because it is not the "null" marker.
	 */
	private String arrivalStatus = "未到达";
	private String remark = "null";
	private String vehicleNo = "null";
	/**
	 * No time zone is set, so formatting uses the device default zone; the formatter is shared by
	 * every getdatet call on this object.
	 */
	SimpleDateFormat sdf_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Resets every field to the same defaults as the field declarations.
	 */
	public Machine_17(){
		startPlace = "null";
		endPlace = "null";
		startPoint = null;
		endPoint = null;
		startTime = 0;
		endTime = 0;
		totalDistance = 0;
		arriveTime = 0;
		leaveTime = 0;
		stayDuration = 0;
		arrivalStatus = "未到达";
		remark = "null";
		vehicleNo = "null";
	}
	/**
	 * Stores the arguments as given; passing null for a String field bypasses the "null" marker.
	 */
	public Machine_17(String startPlace, String endPlace, MyLatLng startPoint, MyLatLng endPoint, long startTime, long endTime, long totalDistance, long arriveTime, long leaveTime, long stayDuration, String arrivalStatus, String remark, String vehicleNo) {
		this.startPlace = startPlace;
		this.endPlace = endPlace;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.startTime = startTime;
		this.endTime = endTime;
		this.totalDistance = totalDistance;
		this.arriveTime = arriveTime;
		this.leaveTime = leaveTime;
		this.stayDuration = stayDuration;
		this.arrivalStatus = arrivalStatus;
		this.remark = remark;
		this.vehicleNo = vehicleNo;
	}

	public String gett17000() {
		// Maps the "null" marker to "" for display, e.g. a stored "null" returns "" while "Depot"
		// returns "Depot".
		return startPlace.equals("null")?"":startPlace;
	}

	public String gett17001() {
		return endPlace.equals("null")?"":endPlace;
	}

	public MyLatLng gett17002() {
		return startPoint;
	}

	public MyLatLng gett17003() {
		return endPoint;
	}

	public long gett17004() {
		return startTime;
	}

	public long gett17005() {
		return endTime;
	}

	public long gett17006() {
		return totalDistance;
	}

	public long gett17007() {
		return arriveTime;
	}

	public long gett17008() {
		return leaveTime;
	}

	public long gett17009() {
		return stayDuration;
	}

	public String gett17010() {
		return arrivalStatus.equals("null")?"":arrivalStatus;
	}

	public String gett17011() {
		return remark.equals("null")?"":remark;
	}

	public String gett17012() {
		return vehicleNo.equals("null")?"":vehicleNo;
	}

	public void sett17000(String startPlace) {
		this.startPlace = startPlace;
	}

	public void sett17001(String endPlace) {
		this.endPlace = endPlace;
	}

	public void sett17002(MyLatLng startPoint) {
		this.startPoint = startPoint;
	}

	public void sett17003(MyLatLng endPoint) {
		this.endPoint = endPoint;
	}

	public void sett17004(long startTime) {
		this.startTime = startTime;
	}

	public void sett17005(long endTime) {
		this.endTime = endTime;
	}

	public void sett17006(long totalDistance) {
		this.totalDistance = totalDistance;
	}

	public void sett17007(long arriveTime) {
		this.arriveTime = arriveTime;
	}

	public void sett17008(long leaveTime) {
		this.leaveTime = leaveTime;
	}

	public void sett17009(long stayDuration) {
		this.stayDuration = stayDuration;
	}

	public void sett17010(String arrivalStatus) {
		this.arrivalStatus = arrivalStatus;
	}

	public void sett17011(String remark) {
		this.remark = remark;
	}

	public void sett17012(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getdt17000() {
        // Reverse of gett17000: an empty place becomes "null", so the value written out is never
        // blank.
        return startPlace.equals(""+"")?"null":startPlace;
    }

    public String getdt17001() {
        return endPlace.equals(""+"")?"null":endPlace;
    }

    public String getdt17002() {
        if (startPoint == null)
        {
            return "null";
        }
        // Joins latitude and longitude with a comma and no space; a missing point gives the "null"
        // marker.
        return startPoint.getLatitude()+","+startPoint.getLongitude();
    }

    public String getdt17003() {
		if (endPoint == null)
		{
			return "null";
		}
        return endPoint.getLatitude()+","+endPoint.getLongitude();
    }

    public String getdt17004() {
        // Numbers are turned into text by concatenation, so 0 stays "0" rather than becoming
        // "null".
        return startTime+"";
    }

    public String getdt17005() {
        return endTime+"";
    }

    public String getdt17006() {
        return totalDistance+"";
    }

    public String getdt17007() {
        return arriveTime+"";
    }

    public String getdt17008() {
        return leaveTime+"";
    }

    public String getdt17009() {
        return stayDuration+"";
    }

    public String getdt17010() {
        return arrivalStatus.equals(""+"")?"null":arrivalStatus;
    }

    public String getdt17011() {
        return remark.equals(""+"")?"null":remark;
    }

    public String getdt17012() {
        return vehicleNo.equals(""+"")?"null":vehicleNo;
    }

	public String getdatet17004() {
		// 0 means unset and yields ""; any other value is read as epoch milliseconds and formatted
		// as yyyy-MM-dd HH:mm:ss.
		if (startTime==(long) 0)
		{
			return "";
		}
		Date insertTime = new Date(startTime);
		return sdf_time.format(insertTime);
	}

	public String getdatet17005() {
		if (endTime==(long) 0)
		{
			return "";
		}
		Date insertTime = new Date(endTime);
		return sdf_time.format(insertTime);
	}

	public String getdatet17007() {
		if (arriveTime==(long) 0)
		{
			return "";
		}
		Date insertTime = new Date(arriveTime);
		return sdf_time.format(insertTime);
	}

	public String getdatet17008() {
		if (leaveTime==(long) 0)
		{
			return "";
		}
		Date insertTime = new Date(leaveTime);
		return sdf_time.format(insertTime);
	}
}
