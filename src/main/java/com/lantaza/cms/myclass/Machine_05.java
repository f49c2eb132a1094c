/*
 * Record of four strings. The constructor stores empty arguments as "null" and throws
 * NullPointerException on a null argument, while the setters store values unchanged.
 */
package com.lantaza.cms.myclass;

public class Machine_05 {
    private String t05000;
    private String t05001;
    private String t05002;
    private String t05003;

    public Machine_05(String t05000, String t05001, String t05002, String t05003) {
        this.t05000 = t05000.equals("") ? "null" : t05000;
        this.t05001 = t05001.equals("") ? "null" : t05001;
        this.t05002 = t05002.equals("") ? "null" : t05002;
        this.t05003 = t05003.equals("") ? "null" : t05003;
    }

    public String gett05000() {
        return t05000;
    }

    public void sett05000(String t05000) {
        // No mapping here, so "" or null can replace a value set by the constructor.
        this.t05000 = t05000;
    }

    public String gett05001() {
        return t05001;
    }

    public void sett05001(String t05001) {
        this.t05001 = t05001;
    }

    public String gett05002() {
        return t05002;
    }

    public void sett05002(String t05002) {
        this.t05002 = t05002;
    }

    public String gett05003() {
        return t05003;
    }

    public void sett05003(String t05003) {
        this.t05003 = t05003;
    }
}
