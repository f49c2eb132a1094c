/*
 * Holds ten text values for one record; the constructor turns each empty argument into the
 * four-letter string "null", except t12004, which becomes "0", while getters and setters pass
 * values through unchanged. It does not implement Serializable.
 */
package com.lantaza.cms.myclass;

public class Machine_12 {
	private String t12000;
	private String t12001;
	private String t12002;
	private String t12003;
	private String t12004;
	private String t12005;
	private String t12006;
	private String t12007;
	private String t12008;
	private String t12009;

	// Constructor
	public Machine_12(String t12000,String t12001,String t12002,String t12003,String t12004,String t12005,String t12006,String t12007, String t12008, String t12009)
	{	
		// Every argument must be non-null, since equals on null throws NullPointerException; a
		// Java null is never produced here, only the text "null".
		this.t12000 = t12000.equals("")?"null":t12000;
		this.t12001 = t12001.equals("")?"null":t12001;
		this.t12002 = t12002.equals("")?"null":t12002;
		this.t12003 = t12003.equals("")?"null":t12003;
		// The only field given "0" rather than "null" when its argument is empty; passing "" here
		// makes gett12004 return "0".
		this.t12004 = t12004.equals("")?"0":t12004;
		this.t12005 = t12005.equals("")?"null":t12005;
		this.t12006 = t12006.equals("")?"null":t12006;
		this.t12007 = t12007.equals("")?"null":t12007;
		this.t12008 = t12008.equals("")?"null":t12008;
		this.t12009 = t12009.equals("")?"null":t12009;
	}

	public String gett12000() {
		return t12000;
	}

	public void sett12000(String t12000) {
		this.t12000 = t12000;
	}

	public String gett12001() {
		return t12001;
	}

	public void sett12001(String t12001) {
		this.t12001 = t12001;
	}

	public String gett12002() {
		return t12002;
	}

	public void sett12002(String t12002) {
		this.t12002 = t12002;
	}

	public String gett12003() {
		return t12003;
	}

	public void sett12003(String t12003) {
		this.t12003 = t12003;
	}

	public String gett12004() {
		return t12004;
	}

	/**
	 * Unlike the constructor, this setter keeps an empty string as it is, so sett12004("") leaves
	 * "" rather than "0".
	 */
	public void sett12004(String t12004) {
		this.t12004 = t12004;
	}

	public String gett12005() {
		return t12005;
	}

	public void sett12005(String t12005) {
		this.t12005 = t12005;
	}

	public String gett12006() {
		return t12006;
	}

	public void sett12006(String t12006) {
		this.t12006 = t12006;
	}

	public String gett12007() {
		return t12007;
	}

	public void sett12007(String t12007) {
		this.t12007 = t12007;
	}

	public String gett12008() {
		return t12008;
	}

	public void sett12008(String t12008) {
		this.t12008 = t12008;
	}

	public String gett12009() {
		return t12009;
	}

	public void sett12009(String t12009) {
		this.t12009 = t12009;
	}
}
