/*
 * Holds four string values that a positional constructor sets together and that are then read or
 * replaced singly, with no validation, so null passes through as given.
 */
package com.lantaza.cms.backstage.myclass;

public class Machine_03_26 {
    private String t26000;
    private String t26001;
    private String t26002;
    private String t26003;

    /**
     * All four arguments are Strings matched by position to t26000 through t26003, so swapped
     * arguments still compile and land in the wrong fields.
     */
    public Machine_03_26(String t26000, String t26001, String t26002, String t26003) {
        this.t26000 = t26000;
        this.t26001 = t26001;
        this.t26002 = t26002;
        this.t26003 = t26003;
    }

    public String gett26000() {
        return t26000;
    }

    public void sett26000(String t26000) {
        this.t26000 = t26000;
    }

    public String gett26001() {
        return t26001;
    }

    public void sett26001(String t26001) {
        this.t26001 = t26001;
    }

    public String gett26002() {
        return t26002;
    }

    public void sett26002(String t26002) {
        this.t26002 = t26002;
    }

    public String gett26003() {
        return t26003;
    }

    public void sett26003(String t26003) {
        this.t26003 = t26003;
    }
}
