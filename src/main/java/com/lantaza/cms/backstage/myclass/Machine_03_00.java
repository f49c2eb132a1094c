/*
 * Pairs an int permission value with a LinearLayout reference, both set by the constructor and
 * replaceable through setters. The field is named LinearLayout like its type, so the bare
 * assignments target the field.
 */
package com.lantaza.cms.backstage.myclass;

import android.widget.LinearLayout;

public class Machine_03_00 {
	private int permission;
	private LinearLayout LinearLayout;

	// 构造函数
	public Machine_03_00(int permission, LinearLayout linearLayout) {
		this.permission = permission;
		LinearLayout = linearLayout;
	}

	public int getPermission() {
		return permission;
	}

	public void setPermission(int permission) {
		this.permission = permission;
	}

	public LinearLayout getLinearLayout() {
		return LinearLayout;
	}

	public void setLinearLayout(LinearLayout linearLayout) {
		LinearLayout = linearLayout;
	}
}
