/*
 * Holds one record of seven constructor-supplied values, six strings and one boolean, plus a
 * Bitmap the constructor never sets. Every accessor reads or replaces a single field with no
 * checks, so null strings are stored and returned exactly as given. The class does not implement
 * Serializable, so instances cannot be written through Java object streams as declared.
 */
package com.lantaza.cms.backstage.myclass;

import android.graphics.Bitmap;

public class Machine_03_30 {
    private String t30000;
    private String t30001;
    private String t30002;
    private String t30003;
    /**
     * Primitive, so unlike the string fields it can never be null, and it is read through
     * getT30004 rather than an is-style accessor.
     */
    private boolean t30004;
    private String t30005;
    private String t30006;
    /**
     * Left out of the constructor, so getT30_img returns null until a caller attaches an image
     * with setT30_img.
     */
    private Bitmap t30_img=null;

    /**
     * Arguments map one-to-one, in order, onto the fields of the same names; six are Strings, so
     * two swapped string arguments compile without complaint.
     */
    public Machine_03_30(String t30000, String t30001, String t30002, String t30003, boolean t30004, String t30005, String t30006) {
        this.t30000 = t30000;
        this.t30001 = t30001;
        this.t30002 = t30002;
        this.t30003 = t30003;
        this.t30004 = t30004;
        this.t30005 = t30005;
        this.t30006 = t30006;

    }

    public String getT30000() {
        return t30000;
    }

    public void setT30000(String t30000) {
        this.t30000 = t30000;
    }

    public String getT30001() {
        return t30001;
    }

    public void setT30001(String t30001) {
        this.t30001 = t30001;
    }

    public String getT30002() {
        return t30002;
    }

    public void setT30002(String t30002) {
        this.t30002 = t30002;
    }

    public String getT30003() {
        return t30003;
    }

    public void setT30003(String t30003) {
        this.t30003 = t30003;
    }

    public boolean getT30004() {
        return t30004;
    }

    public void setT30004(boolean t30004) {
        this.t30004 = t30004;
    }

    public String getT30005() {
        return t30005;
    }

    public void setT30005(String t30005) {
        this.t30005 = t30005;
    }

    public String getT30006() {
        return t30006;
    }

    public void setT30006(String t30006) {
        this.t30006 = t30006;
    }

    public Bitmap getT30_img() {
        return t30_img;
    }

    public void setT30_img(Bitmap t30_img) {
        this.t30_img = t30_img;
    }

}
