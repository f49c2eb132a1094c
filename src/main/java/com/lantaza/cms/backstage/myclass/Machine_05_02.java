/*
 * Holds sixteen string values, t06000 through t06015, in a mutable serializable object with the
 * same field names, constructor signature and accessors as Machine_05_01. No cast or inheritance
 * links the two, so converting between them means copying each field, as in new
 * Machine_05_02(a.getT06000(), and so on through a.getT06015()). Getters and setters store and
 * return references unchanged, without checks.
 */
package com.lantaza.cms.backstage.myclass;

import java.io.Serializable;

/**
 * The serialized form carries this class name and a serialVersionUID computed from its fields,
 * since none is declared; renaming the class or changing a field makes earlier serialized copies
 * unreadable.
 */
public class Machine_05_02 implements Serializable {
    private String t06000;
    private String t06001;
    private String t06002;
    private String t06003;
    private String t06004;
    private String t06005;
    private String t06006;
    private String t06007;
    private String t06008;
    private String t06009;
    private String t06010;
    private String t06011;
    private String t06012;
    private String t06013;
    private String t06014;
    private String t06015;
    /**
     * The parameters must be given in field order from t06000 to t06015; all are Strings, so a
     * misplaced argument is stored silently under the wrong field.
     */
    public Machine_05_02(String t06000, String t06001, String t06002, String t06003, String t06004, String t06005, String t06006, String t06007, String t06008, String t06009, String t06010, String t06011, String t06012, String t06013, String t06014, String t06015){
        this.t06000 = t06000;
        this.t06001 = t06001;
        this.t06002 = t06002;
        this.t06003 = t06003;
        this.t06004 = t06004;
        this.t06005 = t06005;
        this.t06006 = t06006;
        this.t06007 = t06007;
        this.t06008 = t06008;
        this.t06009 = t06009;
        this.t06010 = t06010;
        this.t06011 = t06011;
        this.t06012 = t06012;
        this.t06013 = t06013;
        this.t06014 = t06014;
        this.t06015 = t06015;
    }

    /**
     * Returns the stored reference as is; a null passed to the constructor or setter comes back as
     * null.
     */
    public String getT06000() {
        return t06000;
    }

    public void setT06000(String t06000) {
        this.t06000 = t06000;
    }

    public String getT06001() {
        return t06001;
    }

    public void setT06001(String t06001) {
        this.t06001 = t06001;
    }

    public String getT06002() {
        return t06002;
    }

    public void setT06002(String t06002) {
        this.t06002 = t06002;
    }

    public String getT06003() {
        return t06003;
    }

    public void setT06003(String t06003) {
        this.t06003 = t06003;
    }

    public String getT06004() {
        return t06004;
    }

    public void setT06004(String t06004) {
        this.t06004 = t06004;
    }

    public String getT06005() {
        return t06005;
    }

    public void setT06005(String t06005) {
        this.t06005 = t06005;
    }

    public String getT06006() {
        return t06006;
    }

    public void setT06006(String t06006) {
        this.t06006 = t06006;
    }

    public String getT06007() {
        return t06007;
    }

    public void setT06007(String t06007) {
        this.t06007 = t06007;
    }

    public String getT06008() {
        return t06008;
    }

    public void setT06008(String t06008) {
        this.t06008 = t06008;
    }

    public String getT06009() {
        return t06009;
    }

    public void setT06009(String t06009) {
        this.t06009 = t06009;
    }

    public String getT06010() {
        return t06010;
    }

    public void setT06010(String t06010) {
        this.t06010 = t06010;
    }

    public String getT06011() {
        return t06011;
    }

    public void setT06011(String t06011) {
        this.t06011 = t06011;
    }

    public String getT06012() {
        return t06012;
    }

    public void setT06012(String t06012) {
        this.t06012 = t06012;
    }

    public String getT06013() {
        return t06013;
    }

    public void setT06013(String t06013) {
        this.t06013 = t06013;
    }

    public String getT06014() {
        return t06014;
    }

    public void setT06014(String t06014) {
        this.t06014 = t06014;
    }

    public String getT06015() {
        return t06015;
    }

    public void setT06015(String t06015) {
        this.t06015 = t06015;
    }
}
