/*
 * Reuses main_03_01 with Place set to 用户协议.
 */
package com.lantaza.cms.reception;

import com.lantaza.cms.main_03_01;

public class Logon_05 extends main_03_01 {
	{
		// An instance initializer runs after main_03_01's constructor and before onCreate.
		Place = "用户协议";
	}
}
