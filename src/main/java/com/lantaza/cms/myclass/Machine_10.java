/*
 * Holds thirteen text values for one record, t10000 through t10012, plus a separate t00001 value,
 * and is Serializable. The constructor replaces each empty argument with the four-letter string
 * "null", so such a field reads back as "null" rather than as an empty string or a Java null.
 * Setters and getters copy values in and out unchanged.
 */
package com.lantaza.cms.myclass;

import java.io.Serializable;

public class Machine_10 implements Serializable {
	/**
	 * Not a constructor parameter, so it stays Java null until sett00001 is called, and a
	 * serialized object carries that null as well.
	 */
	private String t00001;
	private String t10000;
	private String t10001;
	private String t10002;
	private String t10003;
	private String t10004;
	private String t10005;
	private String t10006;
	private String t10007;
	private String t10008;
	private String t10009;
	private String t10010;
	private String t10011;
	private String t10012;
	
	// Constructor
	public Machine_10(String t10000,String t10001,String t10002,String t10003,String t10004,String t10005,String t10006,String t10007,String t10008,String t10009,String t10010,String t10011,String t10012)
	{	
		// Every argument must be non-null, since equals on null throws NullPointerException; only
		// an exactly empty string is replaced, so whitespace passes through, and no field here
		// defaults to "0".
		this.t10000 = t10000.equals("")?"null":t10000;
		this.t10001 = t10001.equals("")?"null":t10001;
		this.t10002 = t10002.equals("")?"null":t10002;
		this.t10003 = t10003.equals("")?"null":t10003;
		this.t10004 = t10004.equals("")?"null":t10004;
		this.t10005 = t10005.equals("")?"null":t10005;
		this.t10006 = t10006.equals("")?"null":t10006;
		this.t10007 = t10007.equals("")?"null":t10007;
		this.t10008 = t10008.equals("")?"null":t10008;
		this.t10009 = t10009.equals("")?"null":t10009;
		this.t10010 = t10010.equals("")?"null":t10010;
		this.t10011 = t10011.equals("")?"null":t10011;
		this.t10012 = t10012.equals("")?"null":t10012;
	}

	public String gett10000() {
		return t10000;
	}

	/**
	 * Setters skip the empty-to-"null" substitution, so sett10000("") leaves an empty string in
	 * the field.
	 */
	public void sett10000(String t10000) {
		this.t10000 = t10000;
	}

	public String gett10001() {
		return t10001;
	}

	public void sett10001(String t10001) {
		this.t10001 = t10001;
	}

	public String gett10002() {
		return t10002;
	}

	public void sett10002(String t10002) {
		this.t10002 = t10002;
	}

	public String gett10003() {
		return t10003;
	}

	public void sett10003(String t10003) {
		this.t10003 = t10003;
	}

	public String gett10004() {
		return t10004;
	}

	public void sett10004(String t10004) {
		this.t10004 = t10004;
	}

	public String gett10005() {
		return t10005;
	}

	public void sett10005(String t10005) {
		this.t10005 = t10005;
	}

	public String gett10006() {
		return t10006;
	}

	public void sett10006(String t10006) {
		this.t10006 = t10006;
	}

	public String gett10007() {
		return t10007;
	}

	public void sett10007(String t10007) {
		this.t10007 = t10007;
	}

	public String gett10008() {
		return t10008;
	}

	public void sett10008(String t10008) {
		this.t10008 = t10008;
	}

	public String gett10009() {
		return t10009;
	}

	public void sett10009(String t10009) {
		this.t10009 = t10009;
	}

	public String gett10010() {
		return t10010;
	}

	public void sett10010(String t10010) {
		this.t10010 = t10010;
	}

	public String gett10011() {
		return t10011;
	}

	public void sett10011(String t10011) {
		this.t10011 = t10011;
	}

	public String gett10012() {
		return t10012;
	}

	public void sett10012(String t10012) {
		this.t10012 = t10012;
	}

	public String gett00001() {
		return t00001;
	}

	public void sett00001(String t00001) {
		this.t00001 = t00001;
	}
}
