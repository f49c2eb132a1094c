/*
 * Reuses main_03_01 with Place set to 下载.
 */
package com.lantaza.cms.reception;

import com.lantaza.cms.main_03_01;

public class Logon_06 extends main_03_01 {
	{
		// Assigned after main_03_01's constructor and before onCreate runs.
		Place = "下载";
	}
}
