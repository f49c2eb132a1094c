/*
 * Record of eight strings. The constructor needs every argument non-null and stores empty ones as
 * "null", while the setters store values exactly as given.
 */
package com.lantaza.cms.myclass;

public class Machine_02 {
    private String t02000;
    private String t02001;
    private String t02002;
    private String t02003;
    private String t02004;
    private String t02005;
    private String t02006;
    private String t02007;

    /**
     * Calling equals on each argument means a null argument throws NullPointerException, so
     * callers must pass "" rather than null for missing values.
     */
    public Machine_02(String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007) {
        this.t02000 = t02000.equals("") ? "null" : t02000;
        this.t02001 = t02001.equals("") ? "null" : t02001;
        this.t02002 = t02002.equals("") ? "null" : t02002;
        this.t02003 = t02003.equals("") ? "null" : t02003;
        this.t02004 = t02004.equals("") ? "null" : t02004;
        this.t02005 = t02005.equals("") ? "null" : t02005;
        this.t02006 = t02006.equals("") ? "null" : t02006;
        this.t02007 = t02007.equals("") ? "null" : t02007;
    }

    public String gett02000() {
        return t02000;
    }

    public void sett02000(String t02000) {
        // No "" to "null" mapping here, so a field can become "" or null after construction.
        this.t02000 = t02000;
    }

    public String gett02001() {
        return t02001;
    }

    public void sett02001(String t02001) {
        this.t02001 = t02001;
    }

    public String gett02002() {
        return t02002;
    }

    public void sett02002(String t02002) {
        this.t02002 = t02002;
    }

    public String gett02003() {
        return t02003;
    }

    public void sett02003(String t02003) {
        this.t02003 = t02003;
    }

    public String gett02004() {
        return t02004;
    }

    public void sett02004(String t02004) {
        this.t02004 = t02004;
    }

    public String gett02005() {
        return t02005;
    }

    public void sett02005(String t02005) {
        this.t02005 = t02005;
    }

    public String gett02006() {
        return t02006;
    }

    public void sett02006(String t02006) {
        this.t02006 = t02006;
    }

    public String gett02007() {
        return t02007;
    }

    public void sett02007(String t02007) {
        this.t02007 = t02007;
    }
}
