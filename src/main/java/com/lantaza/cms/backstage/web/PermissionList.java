/*
 * Checks Android runtime permissions for one Context, grouping them by feature with a fixed
 * request code for each (101 to 106), so the Activity can tell the answers apart in
 * onRequestPermissionsResult. The user answers later, so a false return only means a request is
 * now pending.
 */
package com.lantaza.cms.backstage.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

// 运行时权限: 已有时返回 true, 没有时向用户申请并返回 false
public class PermissionList {
	Context context;

	public PermissionList(Context context) {
		this.context = context;
	}

	/**
	 * At the first missing permission it requests the whole group, not just that one. The Context
	 * must be an Activity or the cast throws. An empty list returns true.
	 */
	private boolean GET(int requestCode, String... permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
				return false;
			}
		}
		return true;
	}

	public boolean GET_LOCATION() {
		return GET(101, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	public boolean GET_EXTERNAL_STORAGE() {
		return GET(102, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public boolean GET_CALL_CAMERA() {
		return GET(103, Manifest.permission.CAMERA);
	}

	public boolean GET_CALL_PHONE() {
		return GET(104, Manifest.permission.CALL_PHONE);
	}

	public boolean READ_CALL_LOG() {
		return GET(105, Manifest.permission.READ_CALL_LOG);
	}

	public boolean READ_PHONE_STATE() {
		return GET(106, Manifest.permission.READ_PHONE_STATE);
	}
}
