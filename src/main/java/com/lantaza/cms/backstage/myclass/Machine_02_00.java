/*
 * Holds one record of string values under the field names t17000 to t17027. They are filled by a
 * single constructor that takes 26 arguments and read through a getter and setter for each of
 * those fields. The constructor turns the literal text "null" into an empty string before storing
 * each argument. Values created through it therefore hold either that text replaced by "" or
 * exactly what was passed. Setters store whatever they receive unchanged.
 */
package com.lantaza.cms.backstage.myclass;

public class Machine_02_00 {
	private String t17011;
	private String t17012;
	private String t17000;
	private String t17001;
	private String t17002;
	private String t17003;
	private String t17004;
	private String t17005;
	private String t17006;
	private String t17007;
	private String t17008;
	private String t17009;
	private String t17010;
	private String t17013;
	private String t17014;
	private String t17015;
	private String t17016;
	private String t17017;
	private String t17018;
	private String t17019;
	private String t17020;
	private String t17021;
	private String t17022;
	private String t17023;
	private String t17024;
	private String t17025;
	private String t17026;
	private String t17027;

	/**
	 * Arguments follow their numbers in order, skipping 17011 and 17012. Each must be non-null:
	 * equals is called on every one, so a Java null throws NullPointerException before any field
	 * is assigned. Only the exact lowercase text "null" is replaced; "NULL" or " null" are kept as
	 * given.
	 */
	public Machine_02_00(String t17000, String t17001, String t17002, String t17003, String t17004, String t17005, String t17006, String t17007,
			String t17008, String t17009, String t17010, String t17013, String t17014, String t17015, String t17016, String t17017,
			String t17018, String t17019, String t17020, String t17021, String t17022, String t17023, String t17024, String t17025,
			String t17026, String t17027) {
		// For example, "null" becomes "", while "0" or "" pass through untouched. The replacement
		// rewrites the parameter itself, which is copied into the field below.
		if (t17000.equals("null"))
			t17000 = "";
		if (t17001.equals("null"))
			t17001 = "";
		if (t17002.equals("null"))
			t17002 = "";
		if (t17003.equals("null"))
			t17003 = "";
		if (t17004.equals("null"))
			t17004 = "";
		if (t17005.equals("null"))
			t17005 = "";
		if (t17006.equals("null"))
			t17006 = "";
		if (t17007.equals("null"))
			t17007 = "";
		if (t17008.equals("null"))
			t17008 = "";
		if (t17009.equals("null"))
			t17009 = "";
		if (t17010.equals("null"))
			t17010 = "";
		if (t17013.equals("null"))
			t17013 = "";
		if (t17014.equals("null"))
			t17014 = "";
		if (t17015.equals("null"))
			t17015 = "";
		if (t17016.equals("null"))
			t17016 = "";
		if (t17017.equals("null"))
			t17017 = "";
		if (t17018.equals("null"))
			t17018 = "";
		if (t17019.equals("null"))
			t17019 = "";
		if (t17020.equals("null"))
			t17020 = "";
		if (t17021.equals("null"))
			t17021 = "";
		if (t17022.equals("null"))
			t17022 = "";
		if (t17023.equals("null"))
			t17023 = "";
		if (t17024.equals("null"))
			t17024 = "";
		if (t17025.equals("null"))
			t17025 = "";
		if (t17026.equals("null"))
			t17026 = "";
		if (t17027.equals("null"))
			t17027 = "";

		// Fields are assigned only after every check has run, so a throwing check leaves the
		// caller with no object at all.
		this.t17000 = t17000;
		this.t17001 = t17001;
		this.t17002 = t17002;
		this.t17003 = t17003;
		this.t17004 = t17004;
		this.t17005 = t17005;
		this.t17006 = t17006;
		this.t17007 = t17007;
		this.t17008 = t17008;
		this.t17009 = t17009;
		this.t17010 = t17010;
		this.t17013 = t17013;
		this.t17014 = t17014;
		this.t17015 = t17015;
		this.t17016 = t17016;
		this.t17017 = t17017;
		this.t17018 = t17018;
		this.t17019 = t17019;
		this.t17020 = t17020;
		this.t17021 = t17021;
		this.t17022 = t17022;
		this.t17023 = t17023;
		this.t17024 = t17024;
		this.t17025 = t17025;
		this.t17026 = t17026;
		this.t17027 = t17027;
	}

	/**
	 * After construction the stored value is never the text "null" unless a setter put it there.
	 */
	public String getT17000() {
		return t17000;
	}

	/**
	 * Setters skip the replacement done in the constructor, so a value set here is stored exactly
	 * as passed, including the text "null" or a Java null.
	 */
	public void setT17000(String t17000) {
		this.t17000 = t17000;
	}

	public String getT17001() {
		return t17001;
	}

	public void setT17001(String t17001) {
		this.t17001 = t17001;
	}

	public String getT17002() {
		return t17002;
	}

	public void setT17002(String t17002) {
		this.t17002 = t17002;
	}

	public String getT17003() {
		return t17003;
	}

	public void setT17003(String t17003) {
		this.t17003 = t17003;
	}

	public String getT17004() {
		return t17004;
	}

	public void setT17004(String t17004) {
		this.t17004 = t17004;
	}

	public String getT17005() {
		return t17005;
	}

	public void setT17005(String t17005) {
		this.t17005 = t17005;
	}

	public String getT17006() {
		return t17006;
	}

	public void setT17006(String t17006) {
		this.t17006 = t17006;
	}

	public String getT17007() {
		return t17007;
	}

	public void setT17007(String t17007) {
		this.t17007 = t17007;
	}

	public String getT17008() {
		return t17008;
	}

	public void setT17008(String t17008) {
		this.t17008 = t17008;
	}

	public String getT17009() {
		return t17009;
	}

	public void setT17009(String t17009) {
		this.t17009 = t17009;
	}

	public String getT17010() {
		return t17010;
	}

	public void setT17010(String t17010) {
		this.t17010 = t17010;
	}

	public String getT17013() {
		return t17013;
	}

	public void setT17013(String t17013) {
		this.t17013 = t17013;
	}

	public String getT17014() {
		return t17014;
	}

	public void setT17014(String t17014) {
		this.t17014 = t17014;
	}

	public String getT17015() {
		return t17015;
	}

	public void setT17015(String t17015) {
		this.t17015 = t17015;
	}

	public String getT17016() {
		return t17016;
	}

	public void setT17016(String t17016) {
		this.t17016 = t17016;
	}

	public String getT17017() {
		return t17017;
	}

	public void setT17017(String t17017) {
		this.t17017 = t17017;
	}

	public String getT17018() {
		return t17018;
	}

	public void setT17018(String t17018) {
		this.t17018 = t17018;
	}

	public String getT17019() {
		return t17019;
	}

	public void setT17019(String t17019) {
		this.t17019 = t17019;
	}

	public String getT17020() {
		return t17020;
	}

	public void setT17020(String t17020) {
		this.t17020 = t17020;
	}

	public String getT17021() {
		return t17021;
	}

	public void setT17021(String t17021) {
		this.t17021 = t17021;
	}

	public String getT17022() {
		return t17022;
	}

	public void setT17022(String t17022) {
		this.t17022 = t17022;
	}

	public String getT17023() {
		return t17023;
	}

	public void setT17023(String t17023) {
		this.t17023 = t17023;
	}

	public String getT17024() {
		return t17024;
	}

	public void setT17024(String t17024) {
		this.t17024 = t17024;
	}

	public String getT17025() {
		return t17025;
	}

	public void setT17025(String t17025) {
		this.t17025 = t17025;
	}

	public String getT17026() {
		return t17026;
	}

	public void setT17026(String t17026) {
		this.t17026 = t17026;
	}

	public String getT17027() {
		return t17027;
	}

	public void setT17027(String t17027) {
		this.t17027 = t17027;
	}
}
