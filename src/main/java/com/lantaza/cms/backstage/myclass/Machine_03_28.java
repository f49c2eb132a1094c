/*
 * Holds one record of twenty-seven text values read from keys t28000 to t28026, with no image
 * field. The @JsonProperty annotations tie each JSON key to one constructor parameter, so the
 * key's name, not its position, selects the parameter. The constructor then turns any value equal
 * to the exact text "null" into an empty string and stores the results in text0 through text26.
 * Each getT28nnn/setT28nnn pair reads or writes the field with index nnn, and the setters skip the
 * "null" check.
 */
package com.lantaza.cms.backstage.myclass;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Machine_03_28 {
	
	/**
	 * text0 to text26 hold the values of t28000 to t28026 in the same order. The field names are
	 * internal and appear in no annotation.
	 */
	private String text0,text1,text2,text3,text4;
	
	private String text5,text6,text7,text8,text9,text10,
						 text11,text12,text13,text14,text15,
						 text16;
	
	private String text17;
	
	private String text18,text19,text20,text21,text22,text23,
						 text24,text25,text26;

	/**
	 * Each parameter is annotated with its key; for example, the value under "t28012" arrives as
	 * t28012 and ends up in text12. A parameter that reaches the constructor as a Java null,
	 * rather than the text "null", makes the equals call below throw NullPointerException.
	 */
	public Machine_03_28(
			@JsonProperty("t28000") String t28000, @JsonProperty("t28001") String t28001, @JsonProperty("t28002") String t28002,
			@JsonProperty("t28003") String t28003, @JsonProperty("t28004") String t28004, @JsonProperty("t28005") String t28005,
			@JsonProperty("t28006") String t28006, @JsonProperty("t28007") String t28007, @JsonProperty("t28008") String t28008,
			@JsonProperty("t28009") String t28009, @JsonProperty("t28010") String t28010, @JsonProperty("t28011") String t28011,
			@JsonProperty("t28012") String t28012, @JsonProperty("t28013") String t28013, @JsonProperty("t28014") String t28014,
			@JsonProperty("t28015") String t28015, @JsonProperty("t28016") String t28016, @JsonProperty("t28017") String t28017,
			@JsonProperty("t28018") String t28018, @JsonProperty("t28019") String t28019, @JsonProperty("t28020") String t28020,
			@JsonProperty("t28021") String t28021, @JsonProperty("t28022") String t28022, @JsonProperty("t28023") String t28023,
			@JsonProperty("t28024") String t28024, @JsonProperty("t28025") String t28025, @JsonProperty("t28026") String t28026) {
		
		// the literal text "null" is stored as an empty string
		t28000	= t28000.equals("null")  ? "" : t28000;	 
		// Example: "t28004":"null" yields text4 == "", while "t28004":"Null" keeps "Null", because
		// equals is case-sensitive.
		t28001 	= t28001.equals("null")  ? "" : t28001;		 
		t28002	= t28002.equals("null")  ? "" : t28002;	 
		t28003 	= t28003.equals("null")  ? "" : t28003;		
		t28004 	= t28004.equals("null")  ? "" : t28004;		
		t28005 	= t28005.equals("null")  ? "" : t28005;
		t28006	= t28006.equals("null")  ? "" : t28006;	
		t28007 	= t28007.equals("null")  ? "" : t28007;			
		t28008 	= t28008.equals("null")  ? "" : t28008;
		t28009 	= t28009.equals("null")  ? "" : t28009;
		t28010	= t28010.equals("null")  ? "" : t28010;	
		t28011 	= t28011.equals("null")  ? "" : t28011;			
		t28012 	= t28012.equals("null")  ? "" : t28012;
		t28013 	= t28013.equals("null")  ? "" : t28013;		
		t28014	= t28014.equals("null")  ? "" : t28014;	
		t28015 	= t28015.equals("null")  ? "" : t28015;			
		t28016	= t28016.equals("null")  ? "" : t28016;	
		t28017 	= t28017.equals("null")  ? "" : t28017;			 
		t28018	= t28018.equals("null")  ? "" : t28018;	 
		t28019 	= t28019.equals("null")  ? "" : t28019;	 
		t28020	= t28020.equals("null")  ? "" : t28020;	
		t28021 	= t28021.equals("null")  ? "" : t28021;			
		t28022	= t28022.equals("null")  ? "" : t28022;	
		t28023 	= t28023.equals("null")  ? "" : t28023;			
		t28024 	= t28024.equals("null")  ? "" : t28024;	
		t28025 	= t28025.equals("null")  ? "" : t28025;
		t28026	= t28026.equals("null")  ? "" : t28026;
		
		// Fields are filled only after every check has passed, with t28017 going to text17 and so
		// on, matching the index in each key.
		this.text0 = t28000;
		this.text1 = t28001;
		this.text2 = t28002;
		this.text3 = t28003;
		this.text4 = t28004;
		
		this.text5 = t28005;
		this.text6 = t28006;
		this.text7 = t28007;
		this.text8 = t28008;
		this.text9 = t28009;
		this.text10 = t28010;
		this.text11 = t28011;
		this.text12 = t28012;
		this.text13 = t28013;
		this.text14 = t28014;
		this.text15 = t28015;
		this.text16 = t28016;
		
		this.text17 = t28017;
		
		
		this.text18 = t28018;
		this.text19 = t28019;
		this.text20 = t28020;
		this.text21 = t28021;
		this.text22 = t28022;
		this.text23 = t28023;
		this.text24 = t28024;
		this.text25 = t28025;
		this.text26 = t28026;
		
	}

	/**
	 * Accessor numbers equal key numbers, so getT28000 reads the value that came from "t28000".
	 */
	public String getT28000() {
		return text0;
	}

	/**
	 * Writes the value unchanged, so the text "null" or a Java null stored here is kept, unlike
	 * values passed through the constructor.
	 */
	public void setT28000(String text0) {
		this.text0 = text0;
	}

	public String getT28001() {
		return text1;
	}

	public void setT28001(String text1) {
		this.text1 = text1;
	}

	public String getT28002() {
		return text2;
	}

	public void setT28002(String text2) {
		this.text2 = text2;
	}

	public String getT28003() {
		return text3;
	}

	public void setT28003(String text3) {
		this.text3 = text3;
	}

	public String getT28004() {
		return text4;
	}

	public void setT28004(String text4) {
		this.text4 = text4;
	}

	public String getT28005() {
		return text5;
	}

	public void setT28005(String text5) {
		this.text5 = text5;
	}

	public String getT28006() {
		return text6;
	}

	public void setT28006(String text6) {
		this.text6 = text6;
	}

	public String getT28007() {
		return text7;
	}

	public void setT28007(String text7) {
		this.text7 = text7;
	}

	public String getT28008() {
		return text8;
	}

	public void setT28008(String text8) {
		this.text8 = text8;
	}

	public String getT28009() {
		return text9;
	}

	public void setT28009(String text9) {
		this.text9 = text9;
	}

	/**
	 * Getters return whatever is currently stored, including "" for a value that arrived as
	 * "null". Callers therefore cannot tell a value sent as "null" from one sent as an empty
	 * string.
	 */
	public String getT28010() {
		return text10;
	}

	public void setT28010(String text10) {
		this.text10 = text10;
	}

	public String getT28011() {
		return text11;
	}

	public void setT28011(String text11) {
		this.text11 = text11;
	}

	public String getT28012() {
		return text12;
	}

	public void setT28012(String text12) {
		this.text12 = text12;
	}

	public String getT28013() {
		return text13;
	}

	public void setT28013(String text13) {
		this.text13 = text13;
	}

	public String getT28014() {
		return text14;
	}

	public void setT28014(String text14) {
		this.text14 = text14;
	}

	public String getT28015() {
		return text15;
	}

	public void setT28015(String text15) {
		this.text15 = text15;
	}

	public String getT28016() {
		return text16;
	}

	public void setT28016(String text16) {
		this.text16 = text16;
	}

	public String getT28017() {
		return text17;
	}

	public void setT28017(String text17) {
		this.text17 = text17;
	}

	public String getT28018() {
		return text18;
	}

	public void setT28018(String text18) {
		this.text18 = text18;
	}

	public String getT28019() {
		return text19;
	}

	public void setT28019(String text19) {
		this.text19 = text19;
	}

	public String getT28020() {
		return text20;
	}

	public void setT28020(String text20) {
		this.text20 = text20;
	}

	public String getT28021() {
		return text21;
	}

	public void setT28021(String text21) {
		this.text21 = text21;
	}

	public String getT28022() {
		return text22;
	}

	public void setT28022(String text22) {
		this.text22 = text22;
	}

	public String getT28023() {
		return text23;
	}

	public void setT28023(String text23) {
		this.text23 = text23;
	}

	public String getT28024() {
		return text24;
	}

	public void setT28024(String text24) {
		this.text24 = text24;
	}

	public String getT28025() {
		return text25;
	}

	public void setT28025(String text25) {
		this.text25 = text25;
	}

	/**
	 * Last pair: there is no accessor beyond t28026 and none for an image in this record.
	 */
	public String getT28026() {
		return text26;
	}

	/**
	 * As with every setter here, text26 gets no "null" conversion.
	 */
	public void setT28026(String text26) {
		this.text26 = text26;
	}
		
}
