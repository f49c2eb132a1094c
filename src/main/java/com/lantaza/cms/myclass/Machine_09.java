/*
 * Combines a record of ten t09 values with copies of seventeen t08 values and three t07 values,
 * and is Serializable. The ten-argument constructor fills only the t09 fields: empty input becomes
 * "null" or "0", t09003, t09004, t09007 and t09008 fall back to "0" when FlieSever.isNumeric
 * rejects the argument, and t09005 is replaced by the product of t09003 and t09004 when both pass
 * that check. The setters store values unchanged, and none of them recomputes t09005.
 */
package com.lantaza.cms.myclass;

import com.lantaza.cms.backstage.web.FlieSever;

import java.io.Serializable;

public class Machine_09 implements Serializable {	
	/**
	 * These initializers run before either constructor body, so after the ten-argument constructor
	 * every t08 field is "", while the no-argument constructor then overwrites t08003 through
	 * t08006 with "0".
	 */
	private String t08000 = "";
	private String t08001 = "";
	private String t08002 = "";
	private String t08003 = "";
	private String t08004 = "";
	private String t08005 = "";
	private String t08006 = "";
	private String t08007 = "";
	private String t08008 = "";
	private String t08009 = "";
	private String t08010 = "";
	private String t08011 = "";
	private String t08012 = "";
	private String t08013 = "";
	private String t08014 = "";
	private String t08015 = "";
	private String t08016 = "";
	
	private String t09000;
	private String t09001;
	private String t09002;
	private String t09003;
	private String t09004;
	private String t09005;
	private String t09006;
	private String t09007;
	private String t09008;
	private String t09009;
	/**
	 * The ten-argument constructor leaves these three as Java null; only the no-argument
	 * constructor or the setters give them text.
	 */
	private String t07001;
	private String t07002;
	private String t07003;
	
	// Constructor
	public Machine_09()
	{	
		 t08000 = "";
		 t08001 = "";
		 t08002 = "";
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
		
		 t09000 = "";
		 t09001 = "";
		 t09002 = "";
		 // t09003 to t09006 start at "0" here, so an object built this way holds "0" in those
		 // fields rather than blanks.
		 t09003 = "0";
		 t09004 = "0";
		 t09005 = "0";
		 t09006 = "0";
		 t09007 = "";
		 t09008 = "";
		 t09009 = "";
		 t07001 = "";
		 t07002 = "";
		 t07003 = "";
	}
	
	public Machine_09(String t09000,String t09001,String t09002,String t09003,
			String t09004,String t09005,String t09006, String t09007, 
			String t09008, String t09009)
	{	
		 // Arguments must be non-null, since equals on null throws NullPointerException; each
		 // empty argument is mapped to "null" or "0" before the numeric checks below.
		 this.t09000 = t09000.equals("")?"null":t09000;
		 this.t09001 = t09001.equals("")?"null":t09001;
		 this.t09002 = t09002.equals("")?"null":t09002;
		 this.t09003 = t09003.equals("")?"0":t09003;
		 this.t09004 = t09004.equals("")?"0":t09004;
		 this.t09005 = t09005.equals("")?"0":t09005;
		 this.t09006 = t09006.equals("")?"null":t09006;
		 this.t09007 = t09007.equals("")?"0":t09007;
		 this.t09008 = t09008.equals("")?"0":t09008;
		 this.t09009 = t09009.equals("")?"null":t09009;
		 
		 // The checks test the parameters, not the fields; whatever FlieSever.isNumeric rejects is
		 // stored as "0", and an empty argument ends up as "0" either way because of the step
		 // above.
		 if(!FlieSever.isNumeric(t09003))
		 {
			 this.t09003 = "0";
		 }
		 if(!FlieSever.isNumeric(t09004))
		 {
			 this.t09004 = "0";
		 }
		 if(!FlieSever.isNumeric(t09007))
		 {
			 this.t09007 = "0";
		 }
		 if(!FlieSever.isNumeric(t09008))
		 {
			 this.t09008 = "0";
		 }
		 
		 // quantity times price gives the amount
		 if(FlieSever.isNumeric(t09003) && FlieSever.isNumeric(t09004))
		 {
			 // The product is computed from the parameters with Double.parseDouble, passed to
			 // FlieSever.GetSplitDouble, and turned into text by appending ""; for t09003 "3" and
			 // t09004 "2.5" the value handed over is 7.5, and the t09005 argument is discarded. If
			 // either factor fails the check, t09005 keeps its argument, or "0" when it was empty.
			 this.t09005 = FlieSever.GetSplitDouble(Double.parseDouble(t09003) * Double.parseDouble(t09004)) + "";
		 }
	}

	public String gett09000() {
		return t09000;
	}

	public void sett09000(String t09000) {
		this.t09000 = t09000;
	}

	public String gett09001() {
		return t09001;
	}

	public void sett09001(String t09001) {
		this.t09001 = t09001;
	}

	public String gett09002() {
		return t09002;
	}

	public void sett09002(String t09002) {
		this.t09002 = t09002;
	}

	public String gett09003() {
		return t09003;
	}

	public void sett09003(String t09003) {
		this.t09003 = t09003;
	}

	public String gett09004() {
		return t09004;
	}

	public void sett09004(String t09004) {
		this.t09004 = t09004;
	}

	public String gett09005() {
		return t09005;
	}

	public void sett09005(String t09005) {
		this.t09005 = t09005;
	}

	public String gett09006() {
		return t09006;
	}

	public void sett09006(String t09006) {
		this.t09006 = t09006;
	}

	public String gett09007() {
		return t09007;
	}

	public void sett09007(String t09007) {
		this.t09007 = t09007;
	}

	public String gett09008() {
		return t09008;
	}

	public void sett09008(String t09008) {
		this.t09008 = t09008;
	}

	public String gett09009() {
		return t09009;
	}

	public void sett09009(String t09009) {
		this.t09009 = t09009;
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
	
	public String gett08000() {
		return t08000;
	}

	public String gett08001() {
		return t08001;
	}

	public String gett08002() {
		return t08002;
	}

	public String gett08003() {
		return t08003;
	}

	public String gett08004() {
		return t08004;
	}

	public String gett08005() {
		return t08005;
	}

	public String gett08006() {
		return t08006;
	}

	public String gett08007() {
		return t08007;
	}

	public String gett08008() {
		return t08008;
	}

	public String gett08009() {
		return t08009;
	}

	public String gett08010() {
		return t08010;
	}

	public String gett08011() {
		return t08011;
	}

	public String gett08012() {
		return t08012;
	}

	public String gett08013() {
		return t08013;
	}

	public String gett08014() {
		return t08014;
	}

	public String gett08015() {
		return t08015;
	}

	public String gett08016() {
		return t08016;
	}

	public void sett08000(String t08000) {
		this.t08000 = t08000;
	}

	public void sett08001(String t08001) {
		this.t08001 = t08001;
	}

	public void sett08002(String t08002) {
		this.t08002 = t08002;
	}

	public void sett08003(String t08003) {
		this.t08003 = t08003;
	}

	public void sett08004(String t08004) {
		this.t08004 = t08004;
	}

	public void sett08005(String t08005) {
		this.t08005 = t08005;
	}

	public void sett08006(String t08006) {
		this.t08006 = t08006;
	}

	public void sett08007(String t08007) {
		this.t08007 = t08007;
	}

	public void sett08008(String t08008) {
		this.t08008 = t08008;
	}

	public void sett08009(String t08009) {
		this.t08009 = t08009;
	}

	public void sett08010(String t08010) {
		this.t08010 = t08010;
	}

	public void sett08011(String t08011) {
		this.t08011 = t08011;
	}

	public void sett08012(String t08012) {
		this.t08012 = t08012;
	}

	public void sett08013(String t08013) {
		this.t08013 = t08013;
	}

	public void sett08014(String t08014) {
		this.t08014 = t08014;
	}

	public void sett08015(String t08015) {
		this.t08015 = t08015;
	}

	public void sett08016(String t08016) {
		this.t08016 = t08016;
	}
}
