/*
 * Shows main_03_01's screen titled 密保问题; the initializer runs after the parent's default, before
 * onCreate.
 */
package com.lantaza.cms;

public class main_03_03 extends main_03_01 {
	{
		Place = "密保问题";
	}
}
