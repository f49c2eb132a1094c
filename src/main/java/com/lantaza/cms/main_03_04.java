/*
 * Shows main_03_01's screen titled 关于; the initializer runs after the parent's default, before
 * onCreate.
 */
package com.lantaza.cms;

public class main_03_04 extends main_03_01 {
	{
		Place = "关于";
	}
}
