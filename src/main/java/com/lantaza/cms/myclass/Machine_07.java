/*
 * Holds ten text values for one record and normalizes empty input at construction: an empty
 * argument becomes the four-letter string "null", except t07004, which becomes "0". Setters store
 * values exactly as given, so only the constructor applies this substitution. Getters return the
 * stored text, except gett07008, which returns what FlieSever.GetSplitDouble makes of it.
 */
package com.lantaza.cms.myclass;

import com.lantaza.cms.backstage.web.FlieSever;

public class Machine_07 {
	private String t07000;
	private String t07001;
	private String t07002;
	private String t07003;
	private String t07004;
	private String t07005;
	private String t07006;
	private String t07007;
	private String t07008;
	private String t07009;

	// Constructor
	public Machine_07(String t07000,String t07001,String t07002,String t07003,String t07004,String t07005,String t07006,String t07007, String t07008, String t07009)
	{	
		// Every argument must be non-null, since calling equals on null throws
		// NullPointerException; an empty argument stores the text "null", not a Java null.
		this.t07000 = t07000.equals("")?"null":t07000;
		this.t07001 = t07001.equals("")?"null":t07001;
		this.t07002 = t07002.equals("")?"null":t07002;
		this.t07003 = t07003.equals("")?"null":t07003;
		// Only this field falls back to "0" instead of "null", so an empty t07004 reads back as
		// "0".
		this.t07004 = t07004.equals("")?"0":t07004;
		this.t07005 = t07005.equals("")?"null":t07005;
		this.t07006 = t07006.equals("")?"null":t07006;
		this.t07007 = t07007.equals("")?"null":t07007;
		this.t07008 = t07008.equals("")?"null":t07008;
		this.t07009 = t07009.equals("")?"null":t07009;
	}

	public String gett07000() {
		return t07000;
	}

	public void sett07000(String t07000) {
		this.t07000 = t07000;
	}

	public String gett07001() {
		return t07001;
	}

	public void sett07001(String t07001) {
		this.t07001 = t07001;
	}

	public String gett07002() {
		return t07002;
	}

	public void sett07002(String t07002) {
		this.t07002 = t07002;
	}

	public String gett07003() {
		return t07003;
	}

	public void sett07003(String t07003) {
		this.t07003 = t07003;
	}

	public String gett07004() {
		return t07004;
	}

	public void sett07004(String t07004) {
		this.t07004 = t07004;
	}

	public String gett07005() {
		return t07005;
	}

	public void sett07005(String t07005) {
		this.t07005 = t07005;
	}

	public String gett07006() {
		return t07006;
	}

	public void sett07006(String t07006) {
		this.t07006 = t07006;
	}

	public String gett07007() {
		return t07007;
	}

	public void sett07007(String t07007) {
		this.t07007 = t07007;
	}
	
	public String gett07008() {
		// The stored value goes through FlieSever.GetSplitDouble on every read, so sett07008
		// followed by gett07008 returns that call's result rather than the raw string that was
		// set.
		return FlieSever.GetSplitDouble(t07008);
	}
	
	public void sett07008(String t07008) {
		this.t07008 = t07008;
	}

	public String gett07009() {
		return t07009;
	}

	public void sett07009(String t07009) {
		this.t07009 = t07009;
	}
}
