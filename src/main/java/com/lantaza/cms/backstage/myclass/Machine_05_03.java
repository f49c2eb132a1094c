/*
 * Bundles six values of mixed types, four strings, an int and a LatLng from the Tencent map SDK,
 * set by one constructor and accessed through plain getters and setters. It implements
 * Serializable so the object can go through Java object streams.
 */
package com.lantaza.cms.backstage.myclass;

import com.tencent.mapsdk.raster.model.LatLng;

import java.io.Serializable;

public class Machine_05_03 implements Serializable {
    private String t19000;
    private int t19001;
    private String t19002;
    /**
     * Serialization writes this LatLng along with the other fields, so it succeeds only when the
     * LatLng instance's class is itself serializable, otherwise writing throws
     * NotSerializableException; a null value is written without that requirement.
     */
    private LatLng t19003;
    private String t19004;
    private String t19005;
    public Machine_05_03(String t19000, int t19001, String t19002, LatLng t19003, String t19004, String t19005){
        this.t19000 = t19000;
        this.t19001 = t19001;
        this.t19002 = t19002;
        this.t19003 = t19003;
        this.t19004 = t19004;
        this.t19005 = t19005;
    }

    public String getT19000() {
        return t19000;
    }

    public void setT19000(String t19000) {
        this.t19000 = t19000;
    }

    public int getT19001() {
        return t19001;
    }

    public void setT19001(int t19001) {
        this.t19001 = t19001;
    }

    public String getT19002() {
        return t19002;
    }

    public void setT19002(String t19002) {
        this.t19002 = t19002;
    }

    public LatLng getT19003() {
        return t19003;
    }

    public void setT19003(LatLng t19003) {
        this.t19003 = t19003;
    }

    public String getT19004() {
        return t19004;
    }

    public void setT19004(String t19004) {
        this.t19004 = t19004;
    }

    public String getT19005() {
        return t19005;
    }

    public void setT19005(String t19005) {
        this.t19005 = t19005;
    }
}
