/*
 * Carries eleven string values, t05000 through t05010, all set together by the constructor and
 * then read or replaced one at a time through plain getters and setters. Implementing Serializable
 * lets the whole object go through Java object streams, and because every field is a String, no
 * other class has to be serializable for that to work.
 */
package com.lantaza.cms.backstage.myclass;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized earlier then fail to read back
 * with InvalidClassException.
 */
public class Machine_05_00 implements Serializable {
    private String t05000;
    private String t05001;
    private String t05002;
    private String t05003;
    private String t05004;
    private String t05005;
    private String t05006;
    private String t05007;
    private String t05008;
    private String t05009;
    private String t05010;
    /**
     * Eleven String parameters in field order; swapped arguments compile unnoticed, so callers
     * must match positions t05000 to t05010 exactly.
     */
    public Machine_05_00(String t05000, String t05001, String t05002, String t05003, String t05004, String t05005, String t05006, String t05007, String t05008, String t05009, String t05010){
        this.t05000 = t05000;
        this.t05001 = t05001;
        this.t05002 = t05002;
        this.t05003 = t05003;
        this.t05004 = t05004;
        this.t05005 = t05005;
        this.t05006 = t05006;
        this.t05007 = t05007;
        this.t05008 = t05008;
        this.t05009 = t05009;
        this.t05010 = t05010;
    }

    public String getT05000() {
        return t05000;
    }

    public void setT05000(String t05000) {
        this.t05000 = t05000;
    }

    public String getT05001() {
        return t05001;
    }

    public void setT05001(String t05001) {
        this.t05001 = t05001;
    }

    public String getT05002() {
        return t05002;
    }

    public void setT05002(String t05002) {
        this.t05002 = t05002;
    }

    public String getT05003() {
        return t05003;
    }

    public void setT05003(String t05003) {
        this.t05003 = t05003;
    }

    public String getT05004() {
        return t05004;
    }

    public void setT05004(String t05004) {
        this.t05004 = t05004;
    }

    public String getT05005() {
        return t05005;
    }

    public void setT05005(String t05005) {
        this.t05005 = t05005;
    }

    public String getT05006() {
        return t05006;
    }

    public void setT05006(String t05006) {
        this.t05006 = t05006;
    }

    public String getT05007() {
        return t05007;
    }

    public void setT05007(String t05007) {
        this.t05007 = t05007;
    }

    public String getT05008() {
        return t05008;
    }

    public void setT05008(String t05008) {
        this.t05008 = t05008;
    }

    public String getT05009() {
        return t05009;
    }

    public void setT05009(String t05009) {
        this.t05009 = t05009;
    }

    public String getT05010() {
        return t05010;
    }

    public void setT05010(String t05010) {
        this.t05010 = t05010;
    }

}
