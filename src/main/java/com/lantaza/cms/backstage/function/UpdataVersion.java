/*
 * Reads this package's own PackageInfo to report its version code and version name.
 */
package com.lantaza.cms.backstage.function;

import android.content.Context;
import android.content.pm.PackageInfo;

// 本应用的版本号与版本名称
public class UpdataVersion {
	static PackageInfo info(Context context) throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	}

	public static int getVersionCode(Context context) {
		// Any failure, such as the package not being found, yields 0 here and "" in getVerName.
		try {
			return info(context).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getVerName(Context context) {
		try {
			return info(context).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
