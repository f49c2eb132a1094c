/*
 * Holds one record of twenty-seven text values from keys t29000 to t29026, three more values from
 * keys t27001, t27002 and t27005, and an optional Bitmap. The constructor binds each parameter by
 * its @JsonProperty key, turns any value equal to the exact text "null" into an empty string, and
 * stores the t29 values in text0 to text26 and the three t27 values in extraText1, extraText2 and
 * extraText5. The getT29nnn/setT29nnn pairs reach text0 to text26 by index,
 * getT27001/getT27002/getT27005 expose the extra fields, and the image is set only through
 * setT29_img.
 */
package com.lantaza.cms.backstage.myclass;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Machine_03_29 {
	
	//圖片
	private Bitmap image=null;
	
	/**
	 * text0 to text26 follow the t29000 to t29026 keys in order.
	 */
	private String text0,text1,text2,text3,text4;
	
	private String text5,text6,text7,text8,text9,text10,
						 text11,text12,text13,text14,text15,
						 text16;
	
	private String text17;
	
	private String text18,text19,text20,text21,text22,text23,
						 text24,text25,text26;
	
	/**
	 * The digit in each extra field's name is the last digit of its key: extraText1 holds
	 * "t27001", extraText2 holds "t27002" and extraText5 holds "t27005". No other t27 keys are
	 * read.
	 */
	private String extraText1;
	private String extraText2;
	private String extraText5;
	
	/**
	 * Takes thirty parameters: twenty-seven t29 values, then three t27 values. All must arrive
	 * non-null; a Java null in any of them, including the three extra keys, throws
	 * NullPointerException at its equals check.
	 */
	public Machine_03_29(
			@JsonProperty("t29000") String t29000, @JsonProperty("t29001") String t29001, @JsonProperty("t29002") String t29002,
			@JsonProperty("t29003") String t29003, @JsonProperty("t29004") String t29004, @JsonProperty("t29005") String t29005,
			@JsonProperty("t29006") String t29006, @JsonProperty("t29007") String t29007, @JsonProperty("t29008") String t29008,
			@JsonProperty("t29009") String t29009, @JsonProperty("t29010") String t29010, @JsonProperty("t29011") String t29011,
			@JsonProperty("t29012") String t29012, @JsonProperty("t29013") String t29013, @JsonProperty("t29014") String t29014,
		    @JsonProperty("t29015") String t29015, @JsonProperty("t29016") String t29016, @JsonProperty("t29017") String t29017,
			@JsonProperty("t29018") String t29018, @JsonProperty("t29019") String t29019, @JsonProperty("t29020") String t29020,
			@JsonProperty("t29021") String t29021, @JsonProperty("t29022") String t29022, @JsonProperty("t29023") String t29023,
			@JsonProperty("t29024") String t29024, @JsonProperty("t29025") String t29025, @JsonProperty("t29026") String t29026, 
			@JsonProperty("t27001") String et27001, @JsonProperty("t27002") String et27002, @JsonProperty("t27005") String et27005) {
		
		// the literal text "null" is stored as an empty string
		t29000 	= t29000.equals("null")  ? "" : t29000;	 
		// Example: "t29003":"null" gives text3 == "", but "t29003":"" and "t29003":"NULL" are
		// stored as given.
		t29001 	= t29001.equals("null")  ? "" : t29001;		 
		t29002	= t29002.equals("null")  ? "" : t29002;	 
		t29003 	= t29003.equals("null")  ? "" : t29003;		
		t29004 	= t29004.equals("null")  ? "" : t29004;		
		t29005 	= t29005.equals("null")  ? "" : t29005;
		t29006	= t29006.equals("null")  ? "" : t29006;	
		t29007 	= t29007.equals("null")  ? "" : t29007;			
		t29008 	= t29008.equals("null")  ? "" : t29008;
		t29009 	= t29009.equals("null")  ? "" : t29009;
		t29010	= t29010.equals("null")  ? "" : t29010;	
		t29011 	= t29011.equals("null")  ? "" : t29011;			
		t29012 	= t29012.equals("null")  ? "" : t29012;
		t29013 	= t29013.equals("null")  ? "" : t29013;		
		t29014	= t29014.equals("null")  ? "" : t29014;	
		t29015 	= t29015.equals("null")  ? "" : t29015;			
		t29016	= t29016.equals("null")  ? "" : t29016;	
		t29017 	= t29017.equals("null")  ? "" : t29017;			 
		t29018	= t29018.equals("null")  ? "" : t29018;	 
		t29019 	= t29019.equals("null")  ? "" : t29019;	 
		t29020	= t29020.equals("null")  ? "" : t29020;	
		t29021 	= t29021.equals("null")  ? "" : t29021;			
		t29022	= t29022.equals("null")  ? "" : t29022;	
		t29023 	= t29023.equals("null")  ? "" : t29023;			
		t29024 	= t29024.equals("null")  ? "" : t29024;	
		t29025 	= t29025.equals("null")  ? "" : t29025;
		t29026	= t29026.equals("null")  ? "" : t29026;
		
		// The three extra values get the same exact "null" to "" conversion as the t29 values.
		et27001 = et27001.equals("null")  ? "" : et27001;
		et27002 = et27002.equals("null")  ? "" : et27002;
		et27005 = et27005.equals("null")  ? "" : et27005;
		
		this.text0 = t29000;
		this.text1 = t29001;
		this.text2 = t29002;
		this.text3 = t29003;
		this.text4 = t29004;
		
		this.text5 = t29005;
		this.text6 = t29006;
		this.text7 = t29007;
		this.text8 = t29008;
		this.text9 = t29009;
		this.text10 = t29010;
		this.text11 = t29011;
		this.text12 = t29012;
		this.text13 = t29013;
		this.text14 = t29014;
		this.text15 = t29015;
		this.text16 = t29016;
		
		this.text17 = t29017;
		
		
		this.text18 = t29018;
		this.text19 = t29019;
		this.text20 = t29020;
		this.text21 = t29021;
		this.text22 = t29022;
		this.text23 = t29023;
		this.text24 = t29024;
		this.text25 = t29025;
		this.text26 = t29026;
		
		// The extra values are stored apart from text0 to text26, so the index-based t29 accessors
		// never reach them.
		this.extraText1 = et27001;
		this.extraText2 = et27002;
		this.extraText5 = et27005;
	}

	/**
	 * getT29000 returns text0, and each later getter keeps the same offset: getT29nnn returns the
	 * field with index nnn.
	 */
	public String getT29000() {
		return text0;
	}

	/**
	 * Stores the value unchanged; the text "null" set here is not converted.
	 */
	public void setT29000(String text0) {
		this.text0 = text0;
	}

	public String getT29001() {
		return text1;
	}

	public void setT29001(String text1) {
		this.text1 = text1;
	}

	public String getT29002() {
		return text2;
	}

	public void setT29002(String text2) {
		this.text2 = text2;
	}

	public String getT29003() {
		return text3;
	}

	public void setT29003(String text3) {
		this.text3 = text3;
	}

	public String getT29004() {
		return text4;
	}

	public void setT29004(String text4) {
		this.text4 = text4;
	}

	public String getT29005() {
		return text5;
	}

	public void setT29005(String text5) {
		this.text5 = text5;
	}

	public String getT29006() {
		return text6;
	}

	public void setT29006(String text6) {
		this.text6 = text6;
	}

	public String getT29007() {
		return text7;
	}

	public void setT29007(String text7) {
		this.text7 = text7;
	}

	public String getT29008() {
		return text8;
	}

	public void setT29008(String text8) {
		this.text8 = text8;
	}

	public String getT29009() {
		return text9;
	}

	public void setT29009(String text9) {
		this.text9 = text9;
	}

	public String getT29010() {
		return text10;
	}

	public void setT29010(String text10) {
		this.text10 = text10;
	}

	public String getT29011() {
		return text11;
	}

	public void setT29011(String text11) {
		this.text11 = text11;
	}

	public String getT29012() {
		return text12;
	}

	public void setT29012(String text12) {
		this.text12 = text12;
	}

	public String getT29013() {
		return text13;
	}

	public void setT29013(String text13) {
		this.text13 = text13;
	}

	public String getT29014() {
		return text14;
	}

	public void setT29014(String text14) {
		this.text14 = text14;
	}

	public String getT29015() {
		return text15;
	}

	public void setT29015(String text15) {
		this.text15 = text15;
	}

	public String getT29016() {
		return text16;
	}

	public void setT29016(String text16) {
		this.text16 = text16;
	}

	public String getT29017() {
		return text17;
	}

	public void setT29017(String text17) {
		this.text17 = text17;
	}

	public String getT29018() {
		return text18;
	}

	public void setT29018(String text18) {
		this.text18 = text18;
	}

	public String getT29019() {
		return text19;
	}

	public void setT29019(String text19) {
		this.text19 = text19;
	}

	public String getT29020() {
		return text20;
	}

	public void setT29020(String text20) {
		this.text20 = text20;
	}

	public String getT29021() {
		return text21;
	}

	public void setT29021(String text21) {
		this.text21 = text21;
	}

	public String getT29022() {
		return text22;
	}

	public void setT29022(String text22) {
		this.text22 = text22;
	}

	public String getT29023() {
		return text23;
	}

	public void setT29023(String text23) {
		this.text23 = text23;
	}

	public String getT29024() {
		return text24;
	}

	public void setT29024(String text24) {
		this.text24 = text24;
	}

	public String getT29025() {
		return text25;
	}

	public void setT29025(String text25) {
		this.text25 = text25;
	}

	public String getT29026() {
		return text26;
	}

	public void setT29026(String text26) {
		this.text26 = text26;
	}

	/**
	 * Returns the value that came from key t27001. Machine_03_27 has an accessor with the same
	 * name, but here the value lives in its own field.
	 */
	public String getT27001() {
		return extraText1;
	}

	/**
	 * Like the t29 setters, writes without the "null" check.
	 */
	public void setT27001(String extraText1) {
		this.extraText1 = extraText1;
	}

	public String getT27002() {
		return extraText2;
	}

	public void setT27002(String extraText2) {
		this.extraText2 = extraText2;
	}

	/**
	 * Returns the value from key t27005. There are no accessors for t27003 or t27004, because
	 * those keys are not read.
	 */
	public String getT27005() {
		return extraText5;
	}

	public void setT27005(String extraText5) {
		this.extraText5 = extraText5;
	}

	/**
	 * Returns null unless setT29_img has been called after construction.
	 */
	public Bitmap getT29_img() {
		return image;
	}

	/**
	 * Stores only the reference; the Bitmap is not copied.
	 */
	public void setT29_img(Bitmap image) {
		this.image = image;
	}
			
}
