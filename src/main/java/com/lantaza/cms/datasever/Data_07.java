/*
 * Reads and writes rows of the cmsd_t07 SQLite table through a DataHelper built from the given
 * Context and user info array. Rows are addressed by the pair t07000 and t07007, and every query
 * is limited to one t07007 value. Each method opens its own database handle, so calls need no set
 * order. Inserts generate the next t07000 value. Keyword listing returns Machine_07 objects, and a
 * second search writes a tab-separated text file to the public Downloads directory. Failures in
 * listing and export appear as a Toast.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_07;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Data_07 {
	/**
	 * Source of every database handle. It is built once per instance from the constructor
	 * arguments.
	 */
	private DataHelper dbOpenHelper;
	/**
	 * Kept only so the listing and export methods can show exception messages as a Toast.
	 */
	Context context;

	public Data_07(Context context, String[] UserInfo) {
		dbOpenHelper = new DataHelper(context, UserInfo);
		this.context = context;
	}

	/**
	 * Assigns the new row's t07000 before inserting and returns that key. The query sorts by
	 * t07000 descending and takes the first row: an empty table or a SQL-null value gives
	 * "700000", and a top value of "700005" gives 700005 + 1 = "700006". A non-numeric top value
	 * makes Integer.valueOf throw NumberFormatException out of the method. All ten columns are
	 * bound in the order of the column list.
	 */
	public String t07_01_00(Machine_07 t07) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor11 = db.rawQuery("select * from cmsd_t07 order by t07000 desc", null);
		if (cursor11.getCount() == 0) {
			t07.sett07000("700000");
		} else {
			if (cursor11.moveToFirst()) {
				// Appending "" turns a SQL-null column into the text "null", which the next check
				// catches.
				String Id = cursor11.getString(cursor11.getColumnIndex("t07000")) + "";

				if (Id.equals("null")) {
					t07.sett07000("700000");
				} else {
					t07.sett07000(Integer.valueOf(Id) + 1 + "");
				}
			} else {
				t07.sett07000("700000");
			}
		}
		cursor11.close();
		db.execSQL(
				"INSERT INTO cmsd_t07(t07000,t07001,t07002,t07003,t07004,t07005,t07006,t07007,t07008,t07009)values(?,?,?,?,?,?,?,?,?,?)",
				new Object[] { t07.gett07000(), t07.gett07001(), t07.gett07002(), t07.gett07003(), t07.gett07004(),
						t07.gett07005(), t07.gett07006(), t07.gett07007(), t07.gett07008(), t07.gett07009() });
		return t07.gett07000();
	}

	/**
	 * Both ids must match. A pair that matches no row deletes nothing and reports nothing.
	 */
	public void t07_02_00(String RecordId, String CompanyId) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("delete from cmsd_t07 where t07000=? and t07007=?", new Object[] { RecordId, CompanyId });
	}

	/**
	 * t07000 and t07007 only select the row, so neither can be changed here. Returns the literal
	 * on success, or the exception's message, which may be null, on failure.
	 */
	public String t07_03_00(Machine_07 t07) {
		String result = "";
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL("update cmsd_t07 set t07001=?,t07002=?,t07003=?,t07004=?,t07005=?,t07006=?,t07008=?,t07009=? where t07000=? and t07007=?",
					new Object[] { t07.gett07001(), t07.gett07002(), t07.gett07003(), t07.gett07004(), t07.gett07005(),
							t07.gett07006(), t07.gett07008(), t07.gett07009(), t07.gett07000(), t07.gett07007() });
			return "成功";
		} catch (Exception e) {
			result = e.getMessage();
			return result;
		}

	}

	/**
	 * ReceiveArray[0] is the search keyword and ReceiveArray[1] is the t07007 value. Rows come
	 * back in t07_id order.
	 */
	public List<Machine_07> t07_04_00(String[] ReceiveArray) {
		List<Machine_07> persons = new ArrayList<Machine_07>();
		try {
			String KeyWord = ReceiveArray[0];
			String CompanyId = ReceiveArray[1];
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			// query arguments: company id first, then one pattern per searched column
			List<String> args = new ArrayList<String>();
			args.add(CompanyId);
			// A keyword of "" or the text "null" means no filter. For "abc", the pattern "%abc%"
			// is bound four times, giving args [company, p, p, p, p], one value per placeholder.
			if (KeyWord.equals("null") || KeyWord.equals("")) {
				KeyWord = "";
			} else {
				String Pattern = "%" + KeyWord + "%";
				KeyWord = " and (t07001 like ? or t07002 like ? or t07003 like ? or t07009 like ?)";
				for (int i = 0; i < 4; i++) {
					args.add(Pattern);
				}
			}
			// The placeholder count in the SQL must equal args.size(), or rawQuery throws and the
			// caller gets an empty list.
			Cursor cursor = db.rawQuery("select * from cmsd_t07 WHERE t07007=? " + KeyWord + " order by t07_id asc",
					args.toArray(new String[0]));
			while (cursor.moveToNext()) {
				String t07000 = "";
				// SQL-null columns become "" so Machine_07 never receives null from this path.
				if (cursor.getString(cursor.getColumnIndex("t07000")) != null) {
					t07000 = cursor.getString(cursor.getColumnIndex("t07000"));
				}
				String t07001 = "";
				if (cursor.getString(cursor.getColumnIndex("t07001")) != null) {
					t07001 = cursor.getString(cursor.getColumnIndex("t07001"));
				}
				String t07002 = "";
				if (cursor.getString(cursor.getColumnIndex("t07002")) != null) {
					t07002 = cursor.getString(cursor.getColumnIndex("t07002"));
				}
				String t07003 = "";
				if (cursor.getString(cursor.getColumnIndex("t07003")) != null) {
					t07003 = cursor.getString(cursor.getColumnIndex("t07003"));
				}
				String t07004 = "";
				if (cursor.getString(cursor.getColumnIndex("t07004")) != null) {
					t07004 = cursor.getString(cursor.getColumnIndex("t07004"));
				}
				String t07005 = "";
				if (cursor.getString(cursor.getColumnIndex("t07005")) != null) {
					t07005 = cursor.getString(cursor.getColumnIndex("t07005"));
				}
				String t07006 = "";
				if (cursor.getString(cursor.getColumnIndex("t07006")) != null) {
					t07006 = cursor.getString(cursor.getColumnIndex("t07006"));
				}
				String t07007 = "";
				if (cursor.getString(cursor.getColumnIndex("t07007")) != null) {
					t07007 = cursor.getString(cursor.getColumnIndex("t07007"));
				}
				String t07008 = "";
				if (cursor.getString(cursor.getColumnIndex("t07008")) != null) {
					t07008 = cursor.getString(cursor.getColumnIndex("t07008"));
				}
				String t07009 = "";
				if (cursor.getString(cursor.getColumnIndex("t07009")) != null) {
					t07009 = cursor.getString(cursor.getColumnIndex("t07009"));
				}
				persons.add(new Machine_07(t07000, t07001, t07002, t07003, t07004, t07005, t07006, t07007, t07008,
						t07009));
			}
			cursor.close();
			return persons;
		} catch (Exception e) {
			// After a Toast, the rows collected before the failure are still returned.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return persons;
	}

	/**
	 * Returns null when no row matches. Unlike t07_04_00, SQL-null columns are passed to
	 * Machine_07 as null.
	 */
	public Machine_07 t07_04_01(String RecordId, String CompanyId) {
		Machine_07 t07 = null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from cmsd_t07 where t07000=? and t07007=?",
				new String[] { RecordId, CompanyId });
		if (cursor.moveToFirst()) {
			t07 = new Machine_07(cursor.getString(cursor.getColumnIndex("t07000")),
					cursor.getString(cursor.getColumnIndex("t07001")),
					cursor.getString(cursor.getColumnIndex("t07002")),
					cursor.getString(cursor.getColumnIndex("t07003")),
					cursor.getString(cursor.getColumnIndex("t07004")),
					cursor.getString(cursor.getColumnIndex("t07005")),
					cursor.getString(cursor.getColumnIndex("t07006")),
					cursor.getString(cursor.getColumnIndex("t07007")),
					cursor.getString(cursor.getColumnIndex("t07008")),
					cursor.getString(cursor.getColumnIndex("t07009")));
		}
		cursor.close();
		return t07;
	}

	/**
	 * t07[0] is the keyword and t07[1] is matched against t07007. The keyword search covers six
	 * columns, including t07000, so six patterns are bound.
	 */
	public void t07_04_02(String[] t07) {
		StringBuilder parameters = new StringBuilder();
		try {
			String KeyWord = t07[0];
			String UserId = t07[1];
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			// query arguments: user id first, then one pattern per searched column
			List<String> args = new ArrayList<String>();
			args.add(UserId);
			if (KeyWord.equals("null") || KeyWord.equals("")) {
				KeyWord = "";
			} else {
				String Pattern = "%" + KeyWord + "%";
				KeyWord = " and (t07000 like ? or t07001 like ? or t07002 like ? or t07003 like ? or t07005 like ?"
						+ " or t07006 like ?)";
				for (int i = 0; i < 6; i++) {
					args.add(Pattern);
				}
			}
			// The seven header labels line up with the seven exported columns, t07000 through
			// t07006. t07007 to t07009 are not written.
			parameters.append("产品代码" + "\t");
			parameters.append("产品名称" + "\t");
			parameters.append("产品规格" + "\t");
			parameters.append("产品单位" + "\t");
			parameters.append("产品单价" + "\t");
			parameters.append("产品分类" + "\t");
			parameters.append("备注");
			parameters.append("\n");

			Cursor cursor = db.rawQuery("select * from cmsd_t07 WHERE t07007=? " + KeyWord + " order by t07_id asc",
					args.toArray(new String[0]));
			while (cursor.moveToNext()) {

				// A SQL-null leaves the cell empty but keeps its tab. CR and LF are stripped so
				// each record stays on one line, and a value that is exactly "null" becomes one
				// space.
				if (cursor.getString(cursor.getColumnIndex("t07000")) != null) {
					parameters.append(
							cursor.getString(cursor.getColumnIndex("t07000")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t07001")) != null) {
					parameters.append(
							cursor.getString(cursor.getColumnIndex("t07001")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");

				if (cursor.getString(cursor.getColumnIndex("t07002")) != null) {
					parameters.append(
							cursor.getString(cursor.getColumnIndex("t07002")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t07003")) != null) {
					parameters.append(
							cursor.getString(cursor.getColumnIndex("t07003")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t07004")) != null) {
					parameters.append(
							cursor.getString(cursor.getColumnIndex("t07004")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t07005")) != null) {
					parameters.append(
							cursor.getString(cursor.getColumnIndex("t07005")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t07006")) != null) {
					parameters.append(
							cursor.getString(cursor.getColumnIndex("t07006")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\n");

			}
			cursor.close();
			// The target is Downloads/cms/产品信息.txt, and any existing file is overwritten. If the
			// cms folder does not exist, FileOutputStream throws and the error only shows as a
			// Toast.
			String SDcardPath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			File file = new File(SDcardPath, "/cms/产品信息.txt");
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// Encoded with the platform default charset. The finally block closes the stream
				// even when the write fails.
				fos.write(parameters.toString().getBytes());
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A RecordId of "null" returns true without querying. Otherwise returns true only when a row
	 * matches on t07000 and t07007.
	 */
	public boolean Ist07000(String RecordId, String CompanyId) {
		boolean hasrecord = true;
		// Only the text "null" skips the query. A Java null RecordId throws NullPointerException
		// here.
		if (!RecordId.equals("null")) {
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from cmsd_t07 where t07000=? and t07007=?",
					new String[] { RecordId, CompanyId });
			// Starts at false once the query runs, so any matching row count above zero sets it
			// back to true.
			hasrecord = false;
			if (cursor.getCount() > 0) {
				hasrecord = true;
			}
			cursor.close();
		}
		return hasrecord;
	}

}
