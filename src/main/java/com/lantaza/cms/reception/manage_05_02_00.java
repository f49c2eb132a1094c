/*
 * Reuses main_03_01 with Place set to 任务详情.
 */
package com.lantaza.cms.reception;

import com.lantaza.cms.main_03_01;

public class manage_05_02_00 extends main_03_01 {
	{
		// Assigned after main_03_01's constructor and before onCreate runs.
		Place = "任务详情";
	}
}
