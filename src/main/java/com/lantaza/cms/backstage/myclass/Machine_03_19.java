/*
 * Holds thirteen string values, t13000 through t13012, which one positional constructor sets
 * together and which are then read or replaced one at a time. No accessor validates, trims or
 * converts its value, so null and empty strings are stored and returned as given. The class
 * defines no ordering, equality or serialization of its own.
 */
package com.lantaza.cms.backstage.myclass;

public class Machine_03_19 {
    private String t13000;
    private String t13001;
    private String t13002;
    private String t13003;
    private String t13004;
    private String t13005;
    private String t13006;
    private String t13007;
    private String t13008;
    private String t13009;
    private String t13010;
    private String t13011;
    private String t13012;

    /**
     * Arguments map to fields strictly by position, t13000 first and t13012 last; because all of
     * them are Strings, passing them out of order still compiles and silently misplaces data.
     */
    public Machine_03_19(String t13000, String t13001,String t13002,String t13003,String t13004,String t13005,String t13006,String t13007,String t13008,String t13009,String t13010,String t13011,String t13012) {
        this.t13000 = t13000;
        this.t13001 = t13001;
        this.t13002 = t13002;
        this.t13003 = t13003;
        this.t13004 = t13004;
        this.t13005 = t13005;
        this.t13006 = t13006;
        this.t13007 = t13007;
        this.t13008 = t13008;
        this.t13009 = t13009;
        this.t13010 = t13010;
        this.t13011 = t13011;
        this.t13012 = t13012;
    }

    /**
     * Each getter and setter here touches a single field and shares no state with the others, so
     * callers can invoke them in any order.
     */
    public String getT13000() { return t13000; }

    public void setT13000(String t13000) { this.t13000 = t13000; }

    public String getT13001() { return t13001; }

    public void setT13001(String t13001) { this.t13001 = t13001; }

    public String getT13002() { return t13002; }

    public void setT13002(String t13002) {
        this.t13002 = t13002;
    }

    public String getT13003() {
        return t13003;
    }

    public void setT13003(String t13003) {
        this.t13003 = t13003;
    }

    public String getT13004() {
        return t13004;
    }

    public void setT13004(String t13004) {
        this.t13004 = t13004;
    }

    public String getT13005() {
        return t13005;
    }

    public void setT13005(String t13005) {
        this.t13005 = t13005;
    }

    public String getT13006() {
        return t13006;
    }

    public void setT13006(String t13006) {
        this.t13006 = t13006;
    }

    public String getT13007() {
        return t13007;
    }

    public void setT13007(String t13007) {
        this.t13007 = t13007;
    }

    public String getT13008() {
        return t13008;
    }

    public void setT13008(String t13008) {
        this.t13008 = t13008;
    }

    public String getT13009() {
        return t13009;
    }

    public void setT13009(String t13009) {
        this.t13009 = t13009;
    }

    public String getT13010() {
        return t13010;
    }

    public void setT13010(String t13010) {
        this.t13010 = t13010;
    }

    public String getT13011() {
        return t13011;
    }

    public void setT13011(String t13011) {
        this.t13011 = t13011;
    }

    public String getT13012() {
        return t13012;
    }

    /**
     * Like every other setter here, it overwrites the field with no check and will store null.
     */
    public void setT13012(String t13012) {
        this.t13012 = t13012;
    }

}
