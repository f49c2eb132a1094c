/*
 * Holds eleven string values plus a boolean flag, and at construction turns the literal text
 * "null" in any string into an empty string. That cleanup happens only in the constructor: the
 * setters store whatever they receive, so a value set later can still be null or the text "null".
 * The flag t20011 always starts false and changes only through its setter.
 */
package com.lantaza.cms.backstage.myclass;

public class Machine_03_20_list {
    private String t20000;
    private String t20001;
    private String t20002;
    private String t20003;
    private String t20004;
    private String t20005;
    private String t20006;
    private String t20007;
    private String t20008;
    private String t20009;
    private String t20010;

    private boolean t20011;

    /**
     * No argument may be a real null. Each one is dereferenced by equals, so a null argument
     * throws NullPointerException before the object is built. An empty string or any other text is
     * kept unchanged.
     */
    public Machine_03_20_list(String t20000, String t20001, String t20002, String t20003, String t20004, String t20005, String t20006, String t20007, String t20008, String t20009, String t20010) {
        // the literal text "null" is stored as an empty string
        this.t20000 = t20000.equals("null") ? "" : t20000;
        this.t20001 = t20001.equals("null") ? "" : t20001;
        this.t20002 = t20002.equals("null") ? "" : t20002;
        this.t20003 = t20003.equals("null") ? "" : t20003;
        this.t20004 = t20004.equals("null") ? "" : t20004;
        this.t20005 = t20005.equals("null") ? "" : t20005;
        this.t20006 = t20006.equals("null") ? "" : t20006;
        this.t20007 = t20007.equals("null") ? "" : t20007;
        this.t20008 = t20008.equals("null") ? "" : t20008;
        this.t20009 = t20009.equals("null") ? "" : t20009;
        this.t20010 = t20010.equals("null") ? "" : t20010;

        // The flag's explicit start value; a new instance never begins with the flag set, whatever
        // the string arguments hold.
        this.t20011 = false;
    }

    public String getT20000() {
        return t20000;
    }

    public void setT20000(String t20000) {
        this.t20000 = t20000;
    }

    public String getT20001() {
        return t20001;
    }

    public void setT20001(String t20001) {
        this.t20001 = t20001;
    }

    public String getT20002() {
        return t20002;
    }

    public void setT20002(String t20002) {
        this.t20002 = t20002;
    }

    public String getT20003() {
        return t20003;
    }

    public void setT20003(String t20003) {
        this.t20003 = t20003;
    }

    public String getT20004() {
        return t20004;
    }

    public void setT20004(String t20004) {
        this.t20004 = t20004;
    }

    public String getT20005() {
        return t20005;
    }

    public void setT20005(String t20005) {
        this.t20005 = t20005;
    }

    public String getT20006() {
        return t20006;
    }

    public void setT20006(String t20006) {
        this.t20006 = t20006;
    }

    public String getT20007() {
        return t20007;
    }

    public void setT20007(String t20007) {
        this.t20007 = t20007;
    }

    public String getT20008() {
        return t20008;
    }

    public void setT20008(String t20008) {
        this.t20008 = t20008;
    }

    public String getT20009() {
        return t20009;
    }

    public void setT20009(String t20009) {
        this.t20009 = t20009;
    }

    public String getT20010() {
        return t20010;
    }

    /**
     * Stores the value as given, without the constructor's mapping of "null" to an empty string.
     */
    public void setT20010(String t20010) {
        this.t20010 = t20010;
    }

    /**
     * The boolean getter uses the is prefix rather than get.
     */
    public boolean isT20011() {
        return t20011;
    }

    /**
     * The only way to change the flag after construction.
     */
    public void setT20011(boolean t20011) {
        this.t20011 = t20011;
    }
}
