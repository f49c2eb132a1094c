/*
 * Pairs an int permission value with a LinearLayout, with plain getters and setters; nothing here
 * reads or checks the permission.
 */
package com.lantaza.cms.myclass;

import android.widget.LinearLayout;

public class Machine_Main {
    private int Permission;
    private LinearLayout LinearLayout;

    public Machine_Main(int permission, android.widget.LinearLayout linearLayout) {
        Permission = permission;
        LinearLayout = linearLayout;
    }

    public int getPermission() {
        return Permission;
    }

    public void setPermission(int permission) {
        Permission = permission;
    }

    public android.widget.LinearLayout getLinearLayout() {
        return LinearLayout;
    }

    public void setLinearLayout(android.widget.LinearLayout linearLayout) {
        LinearLayout = linearLayout;
    }
}
