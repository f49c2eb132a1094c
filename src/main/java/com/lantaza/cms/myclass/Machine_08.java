/*
 * Carries one record of seventeen text values, plus a RequestMethod text that no constructor sets,
 * and is Serializable so instances can go through Java object serialization. The no-argument
 * constructor gives blank defaults with "0" in t08003 through t08006. The seventeen-argument
 * constructor replaces each empty argument with a per-field placeholder: "0" for some fields, a
 * fixed Chinese text for t08006, t08014 and t08015, and the string "null" for the rest. Setters
 * store their argument unchanged, so placeholders come only from the constructors.
 */
package com.lantaza.cms.myclass;

import java.io.Serializable;

public class Machine_08 implements Serializable {
	/**
	 * Left null by both constructors; it holds a value only after setRequestMethod is called.
	 */
	private String RequestMethod;	
	private String t08000;
	private String t08001;
	private String t08002;
	private String t08003;
	private String t08004;
	private String t08005;
	private String t08006;
	private String t08007;
	private String t08008;
	private String t08009;
	private String t08010;
	private String t08011;
	private String t08012;
	private String t08013;
	private String t08014;
	private String t08015;
	private String t08016;

	// Constructor
	public Machine_08()
	{	
		 t08000 = "";
		 t08001 = "";
		 t08002 = "";
		 // t08006 gets "0" here, while the other constructor's default for it is a text, so its
		 // empty value depends on which constructor built the object.
		 t08003 = "0";
		 t08004 = "0";
		 t08005 = "0";
		 t08006 = "0";
		 t08007 = "";
		 t08008 = "";
		 t08009 = "";
		 t08010 = "";
		 t08011 = "";
		 t08012 = "";
		 t08013 = "";
		 t08014 = "";
		 t08015 = "";
		 t08016 = "";
	}
	
	public Machine_08(String t08000,String t08001,String t08002,String t08003
			,String t08004,String t08005,String t08006, String t08007
			, String t08008, String t08009, String t08010, String t08011, String t08012
			, String t08013, String t08014, String t08015, String t08016)
	{	
		 // Arguments must be non-null, as equals on null throws NullPointerException; only the
		 // exact empty string is replaced, so a lone space is kept as given.
		 this.t08000 = t08000.equals("")?"null":t08000;
		 this.t08001 = t08001.equals("")?"null":t08001;
		 this.t08002 = t08002.equals("")?"null":t08002;
		 this.t08003 = t08003.equals("")?"null":t08003;
		 // An empty t08003 becomes "null" while an empty t08004 or t08005 becomes "0", unlike the
		 // no-argument constructor, which puts "0" in all three.
		 this.t08004 = t08004.equals("")?"0":t08004;
		 this.t08005 = t08005.equals("")?"0":t08005;
		 // Empty t08006, t08014 and t08015 get fixed Chinese texts rather than "null", so an
		 // emptiness check after construction has to look for those texts, not for "" or "null".
		 this.t08006 = t08006.equals("")?"未发货":t08006;
		 this.t08007 = t08007.equals("")?"null":t08007;
		 this.t08008 = t08008.equals("")?"null":t08008;
		 this.t08009 = t08009.equals("")?"null":t08009;
		 this.t08010 = t08010.equals("")?"null":t08010;
		 this.t08011 = t08011.equals("")?"null":t08011;
		 this.t08012 = t08012.equals("")?"null":t08012;
		 this.t08013 = t08013.equals("")?"0":t08013;
		 this.t08014 = t08014.equals("")?"未开票":t08014;
		 this.t08015 = t08015.equals("")?"未付款":t08015;
		 this.t08016 = t08016.equals("")?"null":t08016;
	}

	public String gett08000() {
		return t08000;
	}

	public void sett08000(String t08000) {
		this.t08000 = t08000;
	}

	public String gett08001() {
		return t08001;
	}

	public void sett08001(String t08001) {
		this.t08001 = t08001;
	}

	public String gett08002() {
		return t08002;
	}

	public void sett08002(String t08002) {
		this.t08002 = t08002;
	}

	public String gett08003() {
		return t08003;
	}

	public void sett08003(String t08003) {
		this.t08003 = t08003;
	}

	public String gett08004() {
		return t08004;
	}

	public void sett08004(String t08004) {
		this.t08004 = t08004;
	}

	public String gett08005() {
		return t08005;
	}

	public void sett08005(String t08005) {
		this.t08005 = t08005;
	}

	public String gett08006() {
		return t08006;
	}

	public void sett08006(String t08006) {
		this.t08006 = t08006;
	}

	public String gett08007() {
		return t08007;
	}

	public void sett08007(String t08007) {
		this.t08007 = t08007;
	}

	public String gett08008() {
		return t08008;
	}

	public void sett08008(String t08008) {
		this.t08008 = t08008;
	}

	public String gett08009() {
		return t08009;
	}

	public void sett08009(String t08009) {
		this.t08009 = t08009;
	}

	public String gett08010() {
		return t08010;
	}

	public void sett08010(String t08010) {
		this.t08010 = t08010;
	}

	public String gett08011() {
		return t08011;
	}

	public void sett08011(String t08011) {
		this.t08011 = t08011;
	}

	public String gett08012() {
		return t08012;
	}

	public void sett08012(String t08012) {
		this.t08012 = t08012;
	}

	public String gett08013() {
		return t08013;
	}

	public void sett08013(String t08013) {
		this.t08013 = t08013;
	}

	public String gett08014() {
		return t08014;
	}
	
	public String gett08015() {
		return t08015;
	}

	public void sett08014(String t08014) {
		this.t08014 = t08014;
	}

	public void sett08015(String t08015) {
		this.t08015 = t08015;
	}

	public String gett08016() {
		return t08016;
	}

	public void sett08016(String t08016) {
		this.t08016 = t08016;
	}

	public String getRequestMethod() {
		return RequestMethod;
	}

	public void setRequestMethod(String RequestMethod) {
		this.RequestMethod = RequestMethod;
	}
}
