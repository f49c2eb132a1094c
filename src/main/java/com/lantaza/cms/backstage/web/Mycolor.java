/*
 * Maps an index to a colour string: getcolor cycles through ten soft shades, and gethuecolor picks
 * one of ten fixed steps.
 */
package com.lantaza.cms.backstage.web;

// 颜色文字, 供 Color.parseColor 使用
public class Mycolor {
	static final String[] COLORS = { "#E57373", "#F06292", "#BA68C8", "#7986CB", "#4FC3F7", "#4DB6AC",
			"#81C784", "#DCE775", "#FFB74D", "#A1887F" };
	// 由冷到暖: 0 蓝 ... 9 红
	static final String[] HUES = { "#0000FF", "#0055FF", "#00AAFF", "#00FFFF", "#00FF80", "#80FF00",
			"#FFFF00", "#FFAA00", "#FF5500", "#FF0000" };

	// 按序号循环取色
	public static String getcolor(int index) {
		// Example: 13 gives 3 and −3 gives 3, because abs is taken after %, which keeps negative
		// indexes in range.
		return COLORS[Math.abs(index % COLORS.length)];
	}

	/**
	 * index must be 0 to 9; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static String gethuecolor(int index) {
		return HUES[index];
	}
}
