/*
 * Holds one record of twenty-seven text values plus an optional Bitmap. The constructor takes all
 * twenty-seven strings in order, turns any that equal the exact text "null" into an empty string,
 * and copies them into text0 through text26. The image is not a constructor argument and stays
 * null until setT27_img is called. Each getT27nnn/setT27nnn pair reads or writes the field whose
 * index is nnn, so getT27013 returns text13. Setters store values as given, without the "null"
 * check.
 */
package com.lantaza.cms.backstage.myclass;

import android.graphics.Bitmap;

public class Machine_03_27 {
	
	//圖片
	private Bitmap image=null;
	
	/**
	 * Fields text0 to text26 match, one to one, the constructor parameters t27000 to t27026 and
	 * the accessors with the same number. Splitting them across several declarations has no effect
	 * on behaviour.
	 */
	private String text0,text1,text2,text3,text4;
	
	private String text5,text6,text7,text8,text9,text10,
						 text11,text12,text13,text14,text15,
						 text16;
	
	private String text17;
	
	private String text18,text19,text20,text21,text22,text23,
						 text24,text25,text26;

	/**
	 * Parameter order alone decides which field gets which value, so swapping two arguments at a
	 * call site silently swaps the fields. Every argument must be non-null, because each one is
	 * tested with equals before anything is stored.
	 */
	public Machine_03_27(String t27000, String t27001, String t27002,
			String t27003, String t27004, String t27005, String t27006,
			String t27007, String t27008, String t27009, String t27010,
			String t27011, String t27012, String t27013, String t27014,
			String t27015, String t27016, String t27017, String t27018,
			String t27019, String t27020, String t27021, String t27022,
			String t27023, String t27024, String t27025, String t27026) {
		
		// the literal text "null" is stored as an empty string
		t27000 	= t27000.equals("null")  ? "" : t27000;	
		// The check is exact and case-sensitive: "null" becomes "", while "NULL", " null" or ""
		// pass through unchanged. A Java null argument throws NullPointerException at its check,
		// and no object is created.
		t27001 	= t27001.equals("null")  ? "" : t27001;	
		t27002	= t27002.equals("null")  ? "" : t27002;	
		t27003 	= t27003.equals("null")  ? "" : t27003;		
		t27004 	= t27004.equals("null")  ? "" : t27004;	
		t27005 	= t27005.equals("null")  ? "" : t27005;	
		t27006	= t27006.equals("null")  ? "" : t27006;	
		t27007 	= t27007.equals("null")  ? "" : t27007;		
		t27008 	= t27008.equals("null")  ? "" : t27008;	
		t27009 	= t27009.equals("null")  ? "" : t27009;	
		t27010	= t27010.equals("null")  ? "" : t27010;	
		t27011 	= t27011.equals("null")  ? "" : t27011;		
		t27012 	= t27012.equals("null")  ? "" : t27012;	
		t27013 	= t27013.equals("null")  ? "" : t27013;	
		t27014	= t27014.equals("null")  ? "" : t27014;	
		t27015 	= t27015.equals("null")  ? "" : t27015;	
		t27016	= t27016.equals("null")  ? "" : t27016;	
		t27017 	= t27017.equals("null")  ? "" : t27017;		
		t27018 	= t27018.equals("null")  ? "" : t27018;	
		t27019 	= t27019.equals("null")  ? "" : t27019;	
		t27020	= t27020.equals("null")  ? "" : t27020;	
		t27021 	= t27021.equals("null")  ? "" : t27021;			
		t27022	= t27022.equals("null")  ? "" : t27022;
		t27023 	= t27023.equals("null")  ? "" : t27023;		
		t27024 	= t27024.equals("null")  ? "" : t27024;	
		t27025 	= t27025.equals("null")  ? "" : t27025;			
		t27026	= t27026.equals("null")  ? "" : t27026;
		
		// Fields are assigned only after all twenty-seven values have been checked, so every
		// stored value has already been converted.
		this.text0 = t27000;
		this.text1 = t27001;
		this.text2 = t27002;
		this.text3 = t27003;
		this.text4 = t27004;
		
		this.text5 = t27005;
		this.text6 = t27006;
		this.text7 = t27007;
		this.text8 = t27008;
		this.text9 = t27009;
		this.text10 = t27010;
		this.text11 = t27011;
		this.text12 = t27012;
		this.text13 = t27013;
		this.text14 = t27014;
		this.text15 = t27015;
		this.text16 = t27016;
		
		this.text17 = t27017;
		
		
		this.text18 = t27018;
		this.text19 = t27019;
		this.text20 = t27020;
		this.text21 = t27021;
		this.text22 = t27022;
		this.text23 = t27023;
		this.text24 = t27024;
		this.text25 = t27025;
		this.text26 = t27026;
		
	}

	/**
	 * Returns text0 as stored. Right after construction it is never the text "null", but it can be
	 * after setT27000.
	 */
	public String getT27000() {
		return text0;
	}

	/**
	 * Stores the value directly: setT27000("null") keeps the four-letter text, and a Java null
	 * stays null. The constructor's conversion therefore does not cover values set later.
	 */
	public void setT27000(String text0) {
		this.text0 = text0;
	}

	public String getT27001() {
		return text1;
	}

	public void setT27001(String text1) {
		this.text1 = text1;
	}

	public String getT27002() {
		return text2;
	}

	public void setT27002(String text2) {
		this.text2 = text2;
	}

	public String getT27003() {
		return text3;
	}

	public void setT27003(String text3) {
		this.text3 = text3;
	}

	public String getT27004() {
		return text4;
	}

	public void setT27004(String text4) {
		this.text4 = text4;
	}

	public String getT27005() {
		return text5;
	}

	public void setT27005(String text5) {
		this.text5 = text5;
	}

	public String getT27006() {
		return text6;
	}

	public void setT27006(String text6) {
		this.text6 = text6;
	}

	public String getT27007() {
		return text7;
	}

	public void setT27007(String text7) {
		this.text7 = text7;
	}

	public String getT27008() {
		return text8;
	}

	public void setT27008(String text8) {
		this.text8 = text8;
	}

	public String getT27009() {
		return text9;
	}

	public void setT27009(String text9) {
		this.text9 = text9;
	}

	public String getT27010() {
		return text10;
	}

	public void setT27010(String text10) {
		this.text10 = text10;
	}

	public String getT27011() {
		return text11;
	}

	public void setT27011(String text11) {
		this.text11 = text11;
	}

	public String getT27012() {
		return text12;
	}

	public void setT27012(String text12) {
		this.text12 = text12;
	}

	public String getT27013() {
		return text13;
	}

	public void setT27013(String text13) {
		this.text13 = text13;
	}

	public String getT27014() {
		return text14;
	}

	public void setT27014(String text14) {
		this.text14 = text14;
	}

	public String getT27015() {
		return text15;
	}

	public void setT27015(String text15) {
		this.text15 = text15;
	}

	public String getT27016() {
		return text16;
	}

	public void setT27016(String text16) {
		this.text16 = text16;
	}

	public String getT27017() {
		return text17;
	}

	public void setT27017(String text17) {
		this.text17 = text17;
	}

	public String getT27018() {
		return text18;
	}

	public void setT27018(String text18) {
		this.text18 = text18;
	}

	public String getT27019() {
		return text19;
	}

	public void setT27019(String text19) {
		this.text19 = text19;
	}

	public String getT27020() {
		return text20;
	}

	public void setT27020(String text20) {
		this.text20 = text20;
	}

	public String getT27021() {
		return text21;
	}

	public void setT27021(String text21) {
		this.text21 = text21;
	}

	public String getT27022() {
		return text22;
	}

	public void setT27022(String text22) {
		this.text22 = text22;
	}

	public String getT27023() {
		return text23;
	}

	public void setT27023(String text23) {
		this.text23 = text23;
	}

	public String getT27024() {
		return text24;
	}

	public void setT27024(String text24) {
		this.text24 = text24;
	}

	public String getT27025() {
		return text25;
	}

	public void setT27025(String text25) {
		this.text25 = text25;
	}

	/**
	 * Last numbered pair: t27026 maps to text26, which makes twenty-seven text fields in total.
	 */
	public String getT27026() {
		return text26;
	}

	public void setT27026(String text26) {
		this.text26 = text26;
	}

	/**
	 * Returns null unless setT27_img has been called, since the constructor never assigns the
	 * image.
	 */
	public Bitmap getT27_img() {
		return image;
	}

	/**
	 * Replaces the reference only; the Bitmap is not copied or recycled here, so the caller still
	 * decides when it is released.
	 */
	public void setT27_img(Bitmap image) {
		this.image = image;
	}
		
}
