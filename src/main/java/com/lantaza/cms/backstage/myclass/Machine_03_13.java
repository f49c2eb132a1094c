/*
 * Holds one record of string values, one double, a cart count kept as text and an integer gap, so
 * that lists of these records can be sorted by gap. Values arrive through a single positional
 * constructor. Plain getters and setters read and replace them with no checking or conversion, so
 * null and any text pass through as given. The only logic is compareTo, which orders records by
 * gap alone and ignores every other field.
 */
package com.lantaza.cms.backstage.myclass;

public class Machine_03_13 implements Comparable<Machine_03_13>{
	private String t02000; 
	private String t02001; 
	private String t02002; 
	private String t02003; 
	private String t02004; 
	private String t02005; 
	private String t02006; 
	private String t02007; 
	private String t02008; 
	private String t02009; 
	private String t02010; 
	private String t02011; 
	private String t02012; 
	private String t02013; 
	private String t02014; 
	private String t02015; 
	private String t02016; 
	private String t02017; 
	private String t02018; 
	private String t01003; 
	private String t01022; 
	private String t01021; 
	private String t01023; 
	/**
	 * The only floating-point field; as a primitive double it can never be null, unlike the string
	 * fields around it.
	 */
	private double t01020; 
	private String t02024; 
	private String t02025; 
	private String t02026; 
	private String t01001; 
	private String t01009;
	/**
	 * The count is held as a String, not a number, so any arithmetic on it needs parsing first;
	 * the field name starts with a capital letter while the constructor parameter and accessors
	 * use cartCount.
	 */
	private String CartCount;
	/**
	 * The sort key read by compareTo, and the only field that affects ordering.
	 */
	private int gap;

	/**
	 * Takes all 31 values by position in field declaration order, including t01022 before t01021;
	 * since most parameters are Strings, two swapped arguments still compile and silently store
	 * values in the wrong fields.
	 */
	public Machine_03_13(String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007, String t02008, String t02009, String t02010, String t02011, String t02012, String t02013, String t02014, String t02015, String t02016, String t02017, String t02018, String t01003, String t01022, String t01021, String t01023, double t01020, String t02024, String t02025, String t02026, String t01001, String t01009, String cartCount, int gap) {
		this.t02000 = t02000;
		this.t02001 = t02001;
		this.t02002 = t02002;
		this.t02003 = t02003;
		this.t02004 = t02004;
		this.t02005 = t02005;
		this.t02006 = t02006;
		this.t02007 = t02007;
		this.t02008 = t02008;
		this.t02009 = t02009;
		this.t02010 = t02010;
		this.t02011 = t02011;
		this.t02012 = t02012;
		this.t02013 = t02013;
		this.t02014 = t02014;
		this.t02015 = t02015;
		this.t02016 = t02016;
		this.t02017 = t02017;
		this.t02018 = t02018;
		this.t01003 = t01003;
		this.t01022 = t01022;
		this.t01021 = t01021;
		this.t01023 = t01023;
		this.t01020 = t01020;
		this.t02024 = t02024;
		this.t02025 = t02025;
		this.t02026 = t02026;
		this.t01001 = t01001;
		this.t01009 = t01009;
		this.CartCount = cartCount;
		this.gap = gap;
	}

	public String getT02000() {
		return t02000;
	}

	public void setT02000(String t02000) {
		this.t02000 = t02000;
	}

	public String getT02001() {
		return t02001;
	}

	public void setT02001(String t02001) {
		this.t02001 = t02001;
	}

	public String getT02002() {
		return t02002;
	}

	public void setT02002(String t02002) {
		this.t02002 = t02002;
	}

	public String getT02003() {
		return t02003;
	}

	public void setT02003(String t02003) {
		this.t02003 = t02003;
	}

	public String getT02004() {
		return t02004;
	}

	public void setT02004(String t02004) {
		this.t02004 = t02004;
	}

	public String getT02005() {
		return t02005;
	}

	public void setT02005(String t02005) {
		this.t02005 = t02005;
	}

	public String getT02006() {
		return t02006;
	}

	public void setT02006(String t02006) {
		this.t02006 = t02006;
	}

	public String getT02007() {
		return t02007;
	}

	public void setT02007(String t02007) {
		this.t02007 = t02007;
	}

	public String getT02008() {
		return t02008;
	}

	public void setT02008(String t02008) {
		this.t02008 = t02008;
	}

	public String getT02009() {
		return t02009;
	}

	public void setT02009(String t02009) {
		this.t02009 = t02009;
	}

	public String getT02010() {
		return t02010;
	}

	public void setT02010(String t02010) {
		this.t02010 = t02010;
	}

	public String getT02011() {
		return t02011;
	}

	public void setT02011(String t02011) {
		this.t02011 = t02011;
	}

	public String getT02012() {
		return t02012;
	}

	public void setT02012(String t02012) {
		this.t02012 = t02012;
	}

	public String getT02013() {
		return t02013;
	}

	public void setT02013(String t02013) {
		this.t02013 = t02013;
	}

	public String getT02014() {
		return t02014;
	}

	public void setT02014(String t02014) {
		this.t02014 = t02014;
	}

	public String getT02015() {
		return t02015;
	}

	public void setT02015(String t02015) {
		this.t02015 = t02015;
	}

	public String getT02016() {
		return t02016;
	}

	public void setT02016(String t02016) {
		this.t02016 = t02016;
	}

	public String getT02017() {
		return t02017;
	}

	public void setT02017(String t02017) {
		this.t02017 = t02017;
	}

	public String getT02018() {
		return t02018;
	}

	public void setT02018(String t02018) {
		this.t02018 = t02018;
	}

	public String getT01003() {
		return t01003;
	}

	public void setT01003(String t01003) {
		this.t01003 = t01003;
	}

	public String getT01022() {
		return t01022;
	}

	public void setT01022(String t01022) {
		this.t01022 = t01022;
	}

	public String getT01021() {
		return t01021;
	}

	public void setT01021(String t01021) {
		this.t01021 = t01021;
	}

	public String getT01023() {
		return t01023;
	}

	public void setT01023(String t01023) {
		this.t01023 = t01023;
	}

	public double getT01020() {
		return t01020;
	}

	public void setT01020(double t01020) {
		this.t01020 = t01020;
	}

	public String getT02024() {
		return t02024;
	}

	public void setT02024(String t02024) {
		this.t02024 = t02024;
	}

	public String getT02025() {
		return t02025;
	}

	public void setT02025(String t02025) {
		this.t02025 = t02025;
	}

	public String getT02026() {
		return t02026;
	}

	public void setT02026(String t02026) {
		this.t02026 = t02026;
	}

	public String getT01001() {
		return t01001;
	}

	public void setT01001(String t01001) {
		this.t01001 = t01001;
	}

	public String getT01009() {
		return t01009;
	}

	public void setT01009(String t01009) {
		this.t01009 = t01009;
	}

	public int getGap() {
		return gap;
	}

	/**
	 * Changing gap on a record already inside a sorted list, TreeSet or TreeMap does not move it;
	 * re-sort, or remove the record and add it again after the change.
	 */
	public void setGap(int gap) {
		this.gap = gap;
	}

	public String getCartCount() {
		return CartCount;
	}

	public void setCartCount(String cartCount) {
		CartCount = cartCount;
	}

	@Override
	public int compareTo(Machine_03_13 another) {
		// Returns this gap minus the other's, so a negative result puts this record first and
		// sorting is ascending by gap: gaps 3 and 8 give 3 - 8 = -5, so the gap-3 record comes
		// first. Equal gaps give 0, so a TreeSet or TreeMap treats two records with the same gap
		// as one key and keeps only one of them. A null argument throws NullPointerException.
		return gap - another.getGap();
	}
}
