/*
 * Holds ten text values and an Android Uri, and supports Java serialization by writing the Uri as
 * its string form. Empty constructor arguments become the string "null", and setters store values
 * unchanged. The Uri is marked transient, so default serialization skips it, and the private
 * writeObject and readObject hooks carry it separately after the default fields.
 */
package com.lantaza.cms.myclass;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Machine_11 implements Serializable {
	private String t11000;
	private String t11001;
	private String t11002;
	private String t11003;
	private String t11004;
	private String t11005;
	private String t11006;
	private String t11007;
	private String t11008;
	private String t11009;
	
	/**
	 * Not a constructor parameter; it stays null until setUri is called or deserialization
	 * restores it.
	 */
	private transient Uri uri = null;
	
	// Constructor
	public Machine_11(String t11000, String t11001, String t11002, String t11003, String t11004, String t11005, String t11006, String t11007, String t11008, String t11009)
	{	
		// Arguments must be non-null, as equals on null throws NullPointerException.
		this.t11000 = t11000.equals("")?"null":t11000;
		this.t11001 = t11001.equals("")?"null":t11001;
		this.t11002 = t11002.equals("")?"null":t11002;
		this.t11003 = t11003.equals("")?"null":t11003;
		this.t11004 = t11004.equals("")?"null":t11004;
		this.t11005 = t11005.equals("")?"null":t11005;
		this.t11006 = t11006.equals("")?"null":t11006;
		this.t11007 = t11007.equals("")?"null":t11007;
		this.t11008 = t11008.equals("")?"null":t11008;
		this.t11009 = t11009.equals("")?"null":t11009;
	}

	public String gett11000() {
		return t11000;
	}

	public void sett11000(String t11000) {
		this.t11000 = t11000;
	}

	public String gett11001() {
		return t11001;
	}

	public void sett11001(String t11001) {
		this.t11001 = t11001;
	}

	public String gett11002() {
		return t11002;
	}

	public void sett11002(String t11002) {
		this.t11002 = t11002;
	}

	public String gett11003() {
		return t11003;
	}

	public void sett11003(String t11003) {
		this.t11003 = t11003;
	}

	public String gett11004() {
		return t11004;
	}

	public void sett11004(String t11004) {
		this.t11004 = t11004;
	}

	public String gett11005() {
		return t11005;
	}

	public void sett11005(String t11005) {
		this.t11005 = t11005;
	}

	public String gett11006() {
		return t11006;
	}

	public void sett11006(String t11006) {
		this.t11006 = t11006;
	}

	public String gett11007() {
		return t11007;
	}

	public void sett11007(String t11007) {
		this.t11007 = t11007;
	}

	public String gett11008() {
		return t11008;
	}

	public void sett11008(String t11008) {
		this.t11008 = t11008;
	}

	public String gett11009() {
		return t11009;
	}

	public void sett11009(String t11009) {
		this.t11009 = t11009;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// Writes one extra object after the default fields: the Uri's toString text, or null when
		// no Uri is set, so readObject must read exactly one object at the same position.
		out.writeObject(uri == null ? null : uri.toString());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		String s = (String) in.readObject();
		// A null string restores a null Uri; otherwise Uri.parse rebuilds it from the saved text.
		uri = s == null ? null : Uri.parse(s);
	}
}
