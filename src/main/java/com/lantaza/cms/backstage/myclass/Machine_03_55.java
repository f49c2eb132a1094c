/*
 * Bundles twenty-one string values, t01000 through t01020, into one mutable object built by a
 * single constructor call. Each field has one getter and one setter that pass the reference
 * straight through, with no trimming or null checks, so whatever the constructor or a setter
 * received is what later reads return. Unlike the Machine_05 classes it does not implement
 * Serializable, so it cannot be written through Java object streams as declared.
 */
package com.lantaza.cms.backstage.myclass;

public class Machine_03_55 {
    /**
     * Fields are numbered consecutively from t01000 to t01020, matching the constructor parameter
     * order, and the class never relates one field to another, so each can be set independently.
     */
    private String t01000;
    private String t01001;
    private String t01002;
    private String t01003;
    private String t01004;
    private String t01005;
    private String t01006;
    private String t01007;
    private String t01008;
    private String t01009;
    private String t01010;
    private String t01011;
    private String t01012;
    private String t01013;
    private String t01014;
    private String t01015;
    private String t01016;
    private String t01017;
    private String t01018;
    private String t01019;
    private String t01020;

    /**
     * All twenty-one parameters share the type String, so the compiler cannot catch swapped
     * arguments; passing the values for t01005 and t01006 in reverse order builds an object whose
     * getT01005 returns the value meant for t01006.
     */
    public Machine_03_55(String t01000, String t01001, String t01002, String t01003, String t01004, String t01005, String t01006, String t01007, String t01008, String t01009, String t01010, String t01011, String t01012, String t01013, String t01014, String t01015, String t01016, String t01017, String t01018, String t01019, String t01020) {
        // The this. prefix is required because each parameter shadows the field of the same name;
        // written as t01000 = t01000 the statement would assign the parameter to itself and leave
        // the field null.
        this.t01000 = t01000;
        this.t01001 = t01001;
        this.t01002 = t01002;
        this.t01003 = t01003;
        this.t01004 = t01004;
        this.t01005 = t01005;
        this.t01006 = t01006;
        this.t01007 = t01007;
        this.t01008 = t01008;
        this.t01009 = t01009;
        this.t01010 = t01010;
        this.t01011 = t01011;
        this.t01012 = t01012;
        this.t01013 = t01013;
        this.t01014 = t01014;
        this.t01015 = t01015;
        this.t01016 = t01016;
        this.t01017 = t01017;
        this.t01018 = t01018;
        this.t01019 = t01019;
        // Adding a field means extending this list, the parameter list and every existing
        // constructor call together, since there is no shorter constructor to fall back on.
        this.t01020 = t01020;
    }

    /**
     * Returns the stored reference unchanged, including null when null was passed in.
     */
    public String getT01000() {
        return t01000;
    }

    public void setT01000(String t01000) {
        this.t01000 = t01000;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
    }

    public String getT01002() {
        return t01002;
    }

    public void setT01002(String t01002) {
        this.t01002 = t01002;
    }

    public String getT01003() {
        return t01003;
    }

    public void setT01003(String t01003) {
        this.t01003 = t01003;
    }

    public String getT01004() {
        return t01004;
    }

    public void setT01004(String t01004) {
        this.t01004 = t01004;
    }

    public String getT01005() {
        return t01005;
    }

    public void setT01005(String t01005) {
        this.t01005 = t01005;
    }

    public String getT01006() {
        return t01006;
    }

    public void setT01006(String t01006) {
        this.t01006 = t01006;
    }

    public String getT01007() {
        return t01007;
    }

    public void setT01007(String t01007) {
        this.t01007 = t01007;
    }

    public String getT01008() {
        return t01008;
    }

    public void setT01008(String t01008) {
        this.t01008 = t01008;
    }

    public String getT01009() {
        return t01009;
    }

    public void setT01009(String t01009) {
        this.t01009 = t01009;
    }

    public String getT01010() {
        return t01010;
    }

    public void setT01010(String t01010) {
        this.t01010 = t01010;
    }

    public String getT01011() {
        return t01011;
    }

    public void setT01011(String t01011) {
        this.t01011 = t01011;
    }

    public String getT01012() {
        return t01012;
    }

    public void setT01012(String t01012) {
        this.t01012 = t01012;
    }

    public String getT01013() {
        return t01013;
    }

    public void setT01013(String t01013) {
        this.t01013 = t01013;
    }

    public String getT01014() {
        return t01014;
    }

    public void setT01014(String t01014) {
        this.t01014 = t01014;
    }

    public String getT01015() {
        return t01015;
    }

    public void setT01015(String t01015) {
        this.t01015 = t01015;
    }

    public String getT01016() {
        return t01016;
    }

    public void setT01016(String t01016) {
        this.t01016 = t01016;
    }

    public String getT01017() {
        return t01017;
    }

    public void setT01017(String t01017) {
        this.t01017 = t01017;
    }

    public String getT01018() {
        return t01018;
    }

    public void setT01018(String t01018) {
        this.t01018 = t01018;
    }

    public String getT01019() {
        return t01019;
    }

    public void setT01019(String t01019) {
        this.t01019 = t01019;
    }

    public String getT01020() {
        return t01020;
    }

    public void setT01020(String t01020) {
        this.t01020 = t01020;
    }

}
