/*
 * Manages records of the SQLite table cmsd_t06 through the shared DataHelper, with deletes,
 * updates, lookups, lists and exports limited to rows whose t06003 column equals a company value.
 * Inserting first checks that the company has fewer than 15 rows, then numbers the new record from
 * the largest t06000 key in the whole table. Listing and export share an optional keyword filter
 * on t06001 and t06002, and export writes a tab-separated file under the public Downloads folder.
 * Errors are either returned as messages or shown as Toasts, depending on the method.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_06;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Data_06 {

	private DataHelper dbOpenHelper;
	Context context;
	/**
	 * Holds the same array that was given to DataHelper in the constructor.
	 */
	String[] UserInfo;

	public Data_06(Context context, String[] UserInfo) {
		dbOpenHelper = new DataHelper(context, UserInfo);
		this.context = context;
		this.UserInfo=UserInfo;
	}

	/**
	 * Returns null, without touching the table, when the record's company already has 15 or more
	 * rows. Otherwise it returns the newly assigned key.
	 */
	public String t06_01_00(Machine_06 Record06) {
		String BackData = null;
		// 检查是否超限，小于限制才开始插入
		if (IsUnderLimit(Record06.gett06003())) {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

			// This key query has no company filter, so keys are numbered across all companies. An
			// empty table starts at 600000, and a top key of 600003 gives 600004.
			Cursor cu = db.rawQuery("select * from cmsd_t06 order by t06000 desc", null);
			if (cu.getCount() == 0) {
				Record06.sett06000("600000");
			} else {
				if (cu.moveToFirst()) {
					String MaxKey = String.valueOf(cu.getString(cu.getColumnIndex("t06000")));
					// A SQL NULL key reaches here as the text "null" through String.valueOf.
					if (MaxKey.equals("null")) {
						Record06.sett06000("600000");
					} else {
						Record06.sett06000(String.valueOf(Integer.valueOf(MaxKey) + 1));
					}
				} else {
					Record06.sett06000("600000");
				}
			}
			cu.close();

			db.execSQL("INSERT INTO cmsd_t06(t06000,t06001,t06002,t06003)values(?,?,?,?)", new Object[] { Record06.gett06000(),
					Record06.gett06001(), Record06.gett06002(), Record06.gett06003() });
			BackData = Record06.gett06000();
		}
		return BackData;
	}

	public void t06_02_00(String RecordId, String CompanyId) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Both the key and the company must match. When nothing matches, the call quietly does
		// nothing.
		db.execSQL("delete from cmsd_t06 where t06000=? and t06003=?", new Object[] { RecordId, CompanyId });
	}

	/**
	 * Only t06001 and t06002 change. The method returns "成功", or the exception text if the update
	 * throws.
	 */
	public String t06_03_00(Machine_06 Record06) {
		String BackMsg = "成功";
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL("update cmsd_t06 set t06001=?,t06002=? where t06000=? and t06003=?", new Object[] { Record06.gett06001(), Record06.gett06002(),
					Record06.gett06000(), Record06.gett06003() });
		} catch (Exception err) {
			BackMsg = err.getMessage();
		}
		return BackMsg;
	}

	/**
	 * ReceiveArray[0] is the keyword and ReceiveArray[2] is the company. An empty or "null"
	 * keyword returns all of that company's rows; otherwise the keyword "x" is bound as "%x%" for
	 * both LIKE placeholders. NULL columns become empty strings. On error a Toast is shown and the
	 * rows read so far are returned.
	 */
	public List<Machine_06> t06_04_00(String[] ReceiveArray) {
		List<Machine_06> persons = new ArrayList<Machine_06>();
		try {
			String TempSql = "";
			String KeyWord = ReceiveArray[0];
			String userId = ReceiveArray[1];
			String CompanyId = ReceiveArray[2];
			String[] QueryArgs = new String[] { CompanyId };

			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

			if (KeyWord.equals("") || KeyWord.equals("null")) {

			} else {
				// keyword is bound as a parameter
				TempSql = " and (t06001 like ? or t06002 like ?)";
				QueryArgs = new String[] { CompanyId, "%" + KeyWord + "%", "%" + KeyWord + "%" };
			}

			// The argument array has one entry without a keyword and three with one, matching the
			// placeholders in TempSql.
			Cursor cursor = db.rawQuery("select * from cmsd_t06 WHERE t06003=? " + TempSql + " order by t06_id asc", QueryArgs);
			while (cursor.moveToNext()) {
				String Value6000 = "";
				if (cursor.getString(cursor.getColumnIndex("t06000")) == null) {

				} else {
					Value6000 = cursor.getString(cursor.getColumnIndex("t06000"));
				}
				String Value6001 = "";
				if (cursor.getString(cursor.getColumnIndex("t06001")) == null) {

				} else {
					Value6001 = cursor.getString(cursor.getColumnIndex("t06001"));
				}
				String Value6002 = "";
				if (cursor.getString(cursor.getColumnIndex("t06002")) == null) {

				} else {
					Value6002 = cursor.getString(cursor.getColumnIndex("t06002"));
				}
				String Value6003 = "";
				if (cursor.getString(cursor.getColumnIndex("t06003")) == null) {

				} else {
					Value6003 = cursor.getString(cursor.getColumnIndex("t06003"));
				}

				persons.add(new Machine_06(Value6000, Value6001, Value6002, Value6003));

			}
			cursor.close();
			return persons;
		} catch (Exception err) {
			Toast.makeText(context, err.getMessage(), Toast.LENGTH_LONG).show();
		}
		return persons;
	}

	/**
	 * Returns null when no row has this key and company, and passes NULL columns through
	 * unchanged.
	 */
	public Machine_06 t06_04_01(String RecordId, String CompanyId) {
		Machine_06 Record06 = null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from cmsd_t06 where t06000=? and t06003=?", new String[] { RecordId, CompanyId });
		if (cursor.moveToFirst()) {
			Record06 = new Machine_06(
					cursor.getString(cursor.getColumnIndex("t06000")),
					cursor.getString(cursor.getColumnIndex("t06001")),
					cursor.getString(cursor.getColumnIndex("t06002")),
					cursor.getString(cursor.getColumnIndex("t06003")));
		}
		cursor.close();
		return Record06;
	}

	/**
	 * The company filter binds ReceiveArray[1]. The header and every row are tab-separated, and
	 * each call overwrites the file.
	 */
	public void t06_04_02(final String[] ReceiveArray) {
		StringBuilder sb = new StringBuilder();
		try {
			String TempSql = "";
			String KeyWord = ReceiveArray[0];
			String UserId = ReceiveArray[1];
			String[] QueryArgs = new String[] { UserId };
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			if (KeyWord.equals("") || KeyWord.equals("null")) {

			} else {
				// keyword is bound as a parameter
				TempSql = " and (t06001 like ? or t06002 like ?)";
				QueryArgs = new String[] { UserId, "%" + KeyWord + "%", "%" + KeyWord + "%" };
			}
			sb.append("项目编号" + "\t" + "项目名称" + "\t" + "是否启用");
			sb.append("\n");
			Cursor cursor = db.rawQuery("select * from cmsd_t06 WHERE t06003=? " + TempSql + " order by t06_id asc", QueryArgs);
			while (cursor.moveToNext()) {
				if (cursor.getString(cursor.getColumnIndex("t06000")) != null) {
					// A value that is exactly "null" becomes a space, and line breaks are
					// dropped to keep one record per line.
					sb.append(cursor.getString(cursor.getColumnIndex("t06000")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				// The separator is added even when the column is NULL, which keeps the columns
				// aligned.
				sb.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t06001")) != null) {
					sb.append(cursor.getString(cursor.getColumnIndex("t06001")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				sb.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t06002")) != null) {
					sb.append(cursor.getString(cursor.getColumnIndex("t06002")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				sb.append("\n");
			}
			cursor.close();

			String SDcardPath = "";
			SDcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "";
			File file = new File(SDcardPath, "/cms/项目标签.txt");
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// The text is encoded with the platform default charset. The finally block closes
				// the stream even if the write fails.
				fos.write(sb.toString().getBytes());
			} finally {
				fos.close();
			}
		} catch (Exception err) {
			// This also catches a missing cms directory under Downloads, because opening the file
			// then throws.
			Toast.makeText(context, err.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns true for the text "null" without a query. Otherwise it returns true only when the
	 * key exists for this company.
	 */
	public boolean Ist06000(String Tag6000, String CompanyId) {
		boolean BackData = true;
		if (Tag6000.equals("null")) {

		} else {
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from cmsd_t06 where t06000=? and t06003=?", new String[] { Tag6000, CompanyId });
			if (cursor.getCount() > 0) {
				BackData = true;
			} else {
				BackData = false;
			}
			cursor.close();
		}
		return BackData;
	}

	// 公司记录少于15条时返回true
	public boolean IsUnderLimit(String CompanyId) {
		// Counts rows by loading every one of them for the company. With 14 rows it returns true
		// and an insert can make the 15th; with 15 rows it returns false.
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from cmsd_t06 where t06003=?", new String[] { CompanyId });
		boolean BackData = false;
		if (cursor.getCount() < 15) {
			BackData = true;
		}
		cursor.close();
		return BackData;
	}
}
