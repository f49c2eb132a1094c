/*
 * One module's permission record: the module name and five integers for visibility, add, modify,
 * delete and examine. Machine_perm fills one of these from each well-formed permString entry.
 */
package com.lantaza.cms.myclass;

import java.io.Serializable;

public class Machine_permdetails implements Serializable {

    String UseName = "";
    /**
     * Values are kept exactly as parsed; nothing limits them to 0 or 1.
     */
    int Visibility = 0;
    int NewAdd = 0;
    int Modify = 0;
    int Delete = 0;
    int Examine = 0;

    /**
     * Argument order matches the order of the five integers inside a permString entry.
     */
    public Machine_permdetails(String useName, int visibility, int newAdd, int modify, int delete, int examine) {
        UseName = useName;
        Visibility = visibility;
        NewAdd = newAdd;
        Modify = modify;
        Delete = delete;
        Examine = examine;
    }

    public String getUseName() {
        return UseName;
    }

    public void setUseName(String useName) {
        UseName = useName;
    }

    public int getVisibility() {
        return Visibility;
    }

    public void setVisibility(int visibility) {
        Visibility = visibility;
    }

    public int getNewAdd() {
        return NewAdd;
    }

    public void setNewAdd(int newAdd) {
        NewAdd = newAdd;
    }

    public int getModify() {
        return Modify;
    }

    public void setModify(int modify) {
        Modify = modify;
    }

    public int getDelete() {
        return Delete;
    }

    public void setDelete(int delete) {
        Delete = delete;
    }

    public int getExamine() {
        return Examine;
    }

    public void setExamine(int examine) {
        Examine = examine;
    }
}
