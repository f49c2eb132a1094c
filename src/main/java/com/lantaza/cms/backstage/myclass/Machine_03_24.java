/*
 * Holds four string values that a positional constructor sets together and that are then read or
 * replaced one at a time; no accessor checks or converts its value, so null passes through as
 * given.
 */
package com.lantaza.cms.backstage.myclass;

public class Machine_03_24 {
    private String t24000;
    private String t24001;
    private String t24002;
    private String t24003;

    public Machine_03_24(String t24000, String t24001, String t24002, String t24003) {
        this.t24000 = t24000;
        this.t24001 = t24001;
        this.t24002 = t24002;
        this.t24003 = t24003;
    }

    /**
     * Every accessor here uses the lower-case gett and sett prefixes, so callers must spell them
     * this way.
     */
    public String gett24000() {
        return t24000;
    }

    public void sett24000(String t24000) {
        this.t24000 = t24000;
    }

    public String gett24001() {
        return t24001;
    }

    public void sett24001(String t24001) {
        this.t24001 = t24001;
    }

    public String gett24002() {
        return t24002;
    }

    public void sett24002(String t24002) {
        this.t24002 = t24002;
    }

    public String gett24003() {
        return t24003;
    }

    public void sett24003(String t24003) {
        this.t24003 = t24003;
    }
}
