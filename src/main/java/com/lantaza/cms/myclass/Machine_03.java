/*
 * Record of twelve t03xxx strings plus two extra fields, t00001 and t04001, that only setters
 * assign. The constructor needs every argument non-null and stores empty ones as "null", while the
 * setters store values exactly as given.
 */
package com.lantaza.cms.myclass;

public class Machine_03 {
    private String t03000;
    private String t03001;
    private String t03002;
    private String t03003;
    private String t03004;
    private String t03005;
    private String t03006;
    private String t03007;
    private String t03008;
    private String t03009;
    private String t03010;
    private String t03011;

    /**
     * These two fields are outside the constructor and hold Java null until sett00001 or sett04001
     * is called.
     */
    private String t00001;
    private String t04001;

    /**
     * A null argument throws NullPointerException from equals; an empty one is stored as "null".
     */
    public Machine_03(String t03000, String t03001, String t03002, String t03003, String t03004, String t03005,
                      String t03006, String t03007, String t03008, String t03009, String t03010, String t03011) {
        this.t03000 = t03000.equals("") ? "null" : t03000;
        this.t03001 = t03001.equals("") ? "null" : t03001;
        this.t03002 = t03002.equals("") ? "null" : t03002;
        this.t03003 = t03003.equals("") ? "null" : t03003;
        this.t03004 = t03004.equals("") ? "null" : t03004;
        this.t03005 = t03005.equals("") ? "null" : t03005;
        this.t03006 = t03006.equals("") ? "null" : t03006;
        this.t03007 = t03007.equals("") ? "null" : t03007;
        this.t03008 = t03008.equals("") ? "null" : t03008;
        this.t03009 = t03009.equals("") ? "null" : t03009;
        this.t03010 = t03010.equals("") ? "null" : t03010;
        this.t03011 = t03011.equals("") ? "null" : t03011;
    }

    public String gett03000() {
        return t03000;
    }

    public void sett03000(String t03000) {
        // Setters skip the "" to "null" mapping, so later values can be "" or null.
        this.t03000 = t03000;
    }

    public String gett03001() {
        return t03001;
    }

    public void sett03001(String t03001) {
        this.t03001 = t03001;
    }

    public String gett03002() {
        return t03002;
    }

    public void sett03002(String t03002) {
        this.t03002 = t03002;
    }

    public String gett03003() {
        return t03003;
    }

    public void sett03003(String t03003) {
        this.t03003 = t03003;
    }

    public String gett03004() {
        return t03004;
    }

    public void sett03004(String t03004) {
        this.t03004 = t03004;
    }

    public String gett03005() {
        return t03005;
    }

    public void sett03005(String t03005) {
        this.t03005 = t03005;
    }

    public String gett03006() {
        return t03006;
    }

    public void sett03006(String t03006) {
        this.t03006 = t03006;
    }

    public String gett03007() {
        return t03007;
    }

    public void sett03007(String t03007) {
        this.t03007 = t03007;
    }

    public String gett03008() {
        return t03008;
    }

    public void sett03008(String t03008) {
        this.t03008 = t03008;
    }

    public String gett03009() {
        return t03009;
    }

    public void sett03009(String t03009) {
        this.t03009 = t03009;
    }

    public String gett03010() {
        return t03010;
    }

    public void sett03010(String t03010) {
        this.t03010 = t03010;
    }

    public String gett03011() {
        return t03011;
    }

    public void sett03011(String t03011) {
        this.t03011 = t03011;
    }

    public String gett00001() {
        return t00001;
    }

    public void sett00001(String t00001) {
        this.t00001 = t00001;
    }

    public String gett04001() {
        return t04001;
    }

    public void sett04001(String t04001) {
        this.t04001 = t04001;
    }
}
