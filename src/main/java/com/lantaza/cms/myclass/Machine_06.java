/*
 * Record of four strings. The constructor stores empty arguments as "null" and throws
 * NullPointerException on a null argument, while the setters store values unchanged.
 */
package com.lantaza.cms.myclass;

public class Machine_06 {
    private String t06000;
    private String t06001;
    private String t06002;
    private String t06003;

    public Machine_06(String t06000, String t06001, String t06002, String t06003) {
        this.t06000 = t06000.equals("") ? "null" : t06000;
        this.t06001 = t06001.equals("") ? "null" : t06001;
        this.t06002 = t06002.equals("") ? "null" : t06002;
        this.t06003 = t06003.equals("") ? "null" : t06003;
    }

    public String gett06000() {
        return t06000;
    }

    public void sett06000(String t06000) {
        // No mapping here, so "" or null can replace a value set by the constructor.
        this.t06000 = t06000;
    }

    public String gett06001() {
        return t06001;
    }

    public void sett06001(String t06001) {
        this.t06001 = t06001;
    }

    public String gett06002() {
        return t06002;
    }

    public void sett06002(String t06002) {
        this.t06002 = t06002;
    }

    public String gett06003() {
        return t06003;
    }

    public void sett06003(String t06003) {
        this.t06003 = t06003;
    }
}
