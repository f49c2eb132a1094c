/*
 * Holds four string values that the constructor sets together and that accessors read or replace
 * singly, with no checks.
 */
package com.lantaza.cms.backstage.myclass;

public class Machine_03_23 {

    private String t23000;
    private String t23001;
    private String t23002;
    private String t23003;

    public Machine_03_23(String t23000, String t23001, String t23002, String t23003) {
        this.t23000 = t23000;
        this.t23001 = t23001;
        this.t23002 = t23002;
        this.t23003 = t23003;
    }

    /**
     * Accessors for the first three fields use lower-case gett and sett prefixes, while the fourth
     * uses getT23003 and setT23003; callers must match each spelling exactly.
     */
    public String gett23000() {
        return t23000;
    }

    public void sett23000(String t23000) {
        this.t23000 = t23000;
    }

    public String gett23001() {
        return t23001;
    }

    public void sett23001(String t23001) {
        this.t23001 = t23001;
    }

    public String gett23002() {
        return t23002;
    }

    public void sett23002(String t23002) {
        this.t23002 = t23002;
    }

    public String getT23003() {
        return t23003;
    }

    public void setT23003(String t23003) {
        this.t23003 = t23003;
    }
}
