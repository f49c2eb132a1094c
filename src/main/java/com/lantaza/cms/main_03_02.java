/*
 * Shows main_03_01's screen titled 修改密码; the initializer runs after the parent's default, before
 * onCreate.
 */
package com.lantaza.cms;

public class main_03_02 extends main_03_01 {
	{
		Place = "修改密码";
	}
}
