/*
 * Holds a header of eleven string values together with a list of Machine_03_22 detail records, and
 * supports Java object serialization. The constructor fills every field at once, and the accessors
 * read or replace single fields without checks. Serializing an instance writes the header strings
 * and the detail list with its elements. That works because Machine_03_22 is Serializable too, as
 * long as the list implementation itself is serializable.
 */
package com.lantaza.cms.backstage.myclass;

import java.io.Serializable;
import java.util.List;

public class Machine_03_21 implements Serializable {

    /**
     * The only constructor overwrites these empty-string initializers, so a null argument leaves
     * the field null rather than empty.
     */
    private String t21000 = "";
    private String t21001 = "";
    private String t21002 = "";
    private String t21003 = "";
    private String t21004 = "";
    private String t21005 = "";
    private String t21006 = "";
    private String t21007 = "";
    private String t21008 = "";
    private String t21009 = "";
    private String t21010 = "";

    /**
     * Detail rows for this header; it is null if the caller passes null, since nothing here
     * creates an empty list.
     */
    private List<Machine_03_22> detail;

    public Machine_03_21(String t21000, String t21001, String t21002, String t21003,
                   String t21004, String t21005, String t21006, String t21007,
                   String t21008, String t21009, String t21010,
                   List<Machine_03_22> detail) {
        this.t21000 = t21000;
        this.t21001 = t21001;
        this.t21002 = t21002;
        this.t21003 = t21003;
        this.t21004 = t21004;
        this.t21005 = t21005;
        this.t21006 = t21006;
        this.t21007 = t21007;
        this.t21008 = t21008;
        this.t21009 = t21009;
        this.t21010 = t21010;
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here, and changes made here show up for the caller.
        this.detail = detail;
    }

    // Getters and Setters

    public String getT21000() {
        return t21000;
    }

    public void setT21000(String t21000) {
        this.t21000 = t21000;
    }

    public String getT21001() {
        return t21001;
    }

    public void setT21001(String t21001) {
        this.t21001 = t21001;
    }

    public String getT21002() {
        return t21002;
    }

    public void setT21002(String t21002) {
        this.t21002 = t21002;
    }

    public String getT21003() {
        return t21003;
    }

    public void setT21003(String t21003) {
        this.t21003 = t21003;
    }

    public String getT21004() {
        return t21004;
    }

    public void setT21004(String t21004) {
        this.t21004 = t21004;
    }

    public String getT21005() {
        return t21005;
    }

    public void setT21005(String t21005) {
        this.t21005 = t21005;
    }

    public String getT21006() {
        return t21006;
    }

    public void setT21006(String t21006) {
        this.t21006 = t21006;
    }

    public String getT21007() {
        return t21007;
    }

    public void setT21007(String t21007) {
        this.t21007 = t21007;
    }

    public String getT21008() {
        return t21008;
    }

    public void setT21008(String t21008) {
        this.t21008 = t21008;
    }

    public String getT21009() {
        return t21009;
    }

    public void setT21009(String t21009) {
        this.t21009 = t21009;
    }

    public String getT21010() {
        return t21010;
    }

    public void setT21010(String t21010) {
        this.t21010 = t21010;
    }

    public List<Machine_03_22> getDetail() {
        return detail;
    }

    /**
     * Replaces the whole list reference; nothing here adds or removes single detail rows.
     */
    public void setDetail(List<Machine_03_22> detail) {
        this.detail = detail;
    }
}
