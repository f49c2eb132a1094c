package com.lantaza.cms.backstage.teach;

/**
 * Screen ids. Each is the teaching-mode id, the request code and the result code of its screen at
 * once, so all are distinct, none is 0 or -1 (RESULT_CANCELED / RESULT_OK) and all stay below
 * 0x10000 (FragmentActivity request codes). Normal (0) means no teaching mode.
 */
public class Machine_Teach_ID {
	public static final int Normal = 0;
	// 页面: 1000 + 模块 * 10 + 页
	public static final int Man_00_00 = 1000;
	public static final int Man_00_01 = 1001;
	public static final int Man_00_02 = 1002;
	public static final int Man_01_00 = 1010;
	public static final int Man_01_01 = 1011;
	public static final int Man_01_02 = 1012;
	public static final int Man_02_00 = 1020;
	public static final int Man_02_01 = 1021;
	public static final int Man_02_02 = 1022;
	public static final int Man_03_00 = 1030;
	public static final int Man_03_01 = 1031;
	public static final int Man_04_00 = 1040;
	public static final int Man_04_01 = 1041;
	public static final int Man_05_00 = 1050;
	public static final int Man_05_01 = 1051;
	public static final int Man_06_00 = 1060;
	public static final int Man_06_01 = 1061;
	public static final int Man_07_00 = 1070;
	public static final int Man_07_01 = 1071;
	public static final int Man_07_02 = 1072;
	public static final int Man_08_00 = 1080;
	public static final int Man_08_01 = 1081;
	public static final int Man_09_00 = 1090;
	public static final int Man_09_01 = 1091;
	public static final int Man_09_02 = 1092;
	public static final int Man_10_00 = 1100;
	public static final int Man_10_01 = 1101;
	public static final int Man_10_02 = 1102;
	// 权限与用户
	public static final int Man_Perm_Select = 1200;
	public static final int Man_Perm_Details = 1201;
	public static final int Man_User_Select = 1210;
	public static final int Man_User_Details = 1211;
	// 扫码结果
	public static final int Man_06_01_QRCode = 1300;
	public static final int Man_07_01_QRCode = 1301;
	// 坐标类型
	public static final int Man_GPS = 1400;
	public static final int Man_Baidu = 1401;
	public static final int Man_00_00_GPS = 1402;
	public static final int Man_00_00_Baidu = 1403;
	public static final int Man_09_00_GPS = 1404;
	public static final int Man_09_00_Baidu = 1405;
}
