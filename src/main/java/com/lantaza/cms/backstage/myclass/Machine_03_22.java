/*
 * Holds one detail record of sixteen string values and supports Java object serialization, which
 * lets Machine_03_21 serialize its list of these records. A single positional constructor sets all
 * values. They are then read or replaced one field at a time, with no validation or conversion.
 */
package com.lantaza.cms.backstage.myclass;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure; adding, removing or retyping fields makes instances serialized earlier fail to
 * deserialize with InvalidClassException.
 */
public class Machine_03_22 implements Serializable {
    /**
     * Fields have package-private access, so any class in com.lantaza.cms.backstage.myclass can
     * read or assign them directly without the setters. The constructor overwrites these
     * empty-string initializers, so passing null leaves a field null.
     */
    String t22000 = "";
    String t22001 = "";
    String t22002 = "";
    String t22003 = "";
    String t22004 = "";
    String t22005 = "";
    String t22006 = "";
    String t22007 = "";
    String t22008 = "";
    String t22009 = "";
    String t22010 = "";
    String t22011 = "";
    String t22012 = "";
    String t22013 = "";
    String t22014 = "";
    String t22015 = "";


    /**
     * The sixteen String arguments map by position to t22000 through t22015; because they share
     * one type, an argument put in the wrong slot still compiles and silently lands in the wrong
     * field.
     */
    public Machine_03_22(String t22000, String t22001, String t22002, String t22003, String t22004,
                   String t22005, String t22006, String t22007, String t22008, String t22009, String t22010,
                   String t22011, String t22012, String t22013, String t22014, String t22015) {
        this.t22000 = t22000;
        this.t22001 = t22001;
        this.t22002 = t22002;
        this.t22003 = t22003;
        this.t22004 = t22004;
        this.t22005 = t22005;
        this.t22006 = t22006;
        this.t22007 = t22007;
        this.t22008 = t22008;
        this.t22009 = t22009;
        this.t22010 = t22010;
        this.t22011 = t22011;
        this.t22012 = t22012;
        this.t22013 = t22013;
        this.t22014 = t22014;
        this.t22015 = t22015;
    }

    // getter 和 setter

    public String getT22000() {
        return t22000;
    }

    public void setT22000(String t22000) {
        this.t22000 = t22000;
    }

    public String getT22001() {
        return t22001;
    }

    public void setT22001(String t22001) {
        this.t22001 = t22001;
    }

    public String getT22002() {
        return t22002;
    }

    public void setT22002(String t22002) {
        this.t22002 = t22002;
    }

    public String getT22003() {
        return t22003;
    }

    public void setT22003(String t22003) {
        this.t22003 = t22003;
    }

    public String getT22004() {
        return t22004;
    }

    public void setT22004(String t22004) {
        this.t22004 = t22004;
    }

    public String getT22005() {
        return t22005;
    }

    public void setT22005(String t22005) {
        this.t22005 = t22005;
    }

    public String getT22006() {
        return t22006;
    }

    public void setT22006(String t22006) {
        this.t22006 = t22006;
    }

    public String getT22007() {
        return t22007;
    }

    public void setT22007(String t22007) {
        this.t22007 = t22007;
    }

    public String getT22008() {
        return t22008;
    }

    public void setT22008(String t22008) {
        this.t22008 = t22008;
    }

    public String getT22009() {
        return t22009;
    }

    public void setT22009(String t22009) {
        this.t22009 = t22009;
    }

    public String getT22010() {
        return t22010;
    }

    public void setT22010(String t22010) {
        this.t22010 = t22010;
    }

    public String getT22011() {
        return t22011;
    }

    public void setT22011(String t22011) {
        this.t22011 = t22011;
    }

    public String getT22012() {
        return t22012;
    }

    public void setT22012(String t22012) {
        this.t22012 = t22012;
    }

    public String getT22013() {
        return t22013;
    }

    public void setT22013(String t22013) {
        this.t22013 = t22013;
    }

    public String getT22014() {
        return t22014;
    }

    public void setT22014(String t22014) {
        this.t22014 = t22014;
    }

    public String getT22015() {
        return t22015;
    }

    /**
     * Like the other setters, it overwrites the field with no check and will store null.
     */
    public void setT22015(String t22015) {
        this.t22015 = t22015;
    }

}
