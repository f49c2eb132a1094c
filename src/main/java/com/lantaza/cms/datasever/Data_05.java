/*
 * Stores, lists, looks up and exports records of the SQLite table cmsd_t05, with every query
 * except the key lookup on insert limited to rows whose t05003 column equals a given company
 * value. Each method opens the database through the shared DataHelper and releases its own cursor.
 * Inserting numbers the record itself from the largest existing t05000 key. The list and export
 * methods filter by the same optional keyword, and the export writes a tab-separated text file
 * under the public Downloads folder. The list and export methods show errors as a Toast, while the
 * update method returns the error message.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_05;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Data_05 {

	/**
	 * Built once from the caller's context and UserInfo; every method asks it for a database on
	 * each call.
	 */
	private DataHelper dbOpenHelper;
	/**
	 * Kept for the Toast messages that the list and export methods show on failure.
	 */
	Context context;

	public Data_05(Context context,String[] UserInfo) {
		dbOpenHelper = new DataHelper(context,UserInfo);
		this.context = context;
	}

	/**
	 * Overwrites the record's t05000 before inserting and returns that key. The key comes from the
	 * first row in descending t05000 order: no rows, a SQL NULL key or no first row gives 500000,
	 * otherwise the top key plus one, so a top key of 500007 gives 500008.
	 */
	public String t05_01_00(Machine_05 Record05) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

		Cursor cu = db.rawQuery("select * from cmsd_t05 order by t05000 desc",null);
		if(cu.getCount()==0){
			Record05.sett05000("500000");
		}
		else{
			if(cu.moveToFirst()){
				String MaxKey = String.valueOf(cu.getString(cu.getColumnIndex("t05000")));
				// String.valueOf turns a SQL NULL from getString into the text "null", so this
				// comparison is how a NULL key is caught.
				if(MaxKey.equals("null")){
					Record05.sett05000("500000");
				}
				else{
					Record05.sett05000(String.valueOf(Integer.valueOf(MaxKey)+1));
				}
			}
			else{
				Record05.sett05000("500000");
			}
		}
		cu.close();

		db.execSQL("INSERT INTO cmsd_t05(t05000,t05001,t05002,t05003)values(?,?,?,?)", new Object[] {
				Record05.gett05000(),
				Record05.gett05001(),
				Record05.gett05002(),
				Record05.gett05003()});
		return Record05.gett05000();
	}

	/**
	 * A row is removed only when both the key and the company match; if neither matches, nothing
	 * changes and no error is reported.
	 */
	public void t05_02_00(String RecordId,String CompanyId) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("delete from cmsd_t05 where t05000=? and t05003=?", new Object[] {RecordId, CompanyId});
	}

	/**
	 * Returns the literal "成功" on success, or the exception message on failure. Key and company
	 * only select the row, and only t05001 and t05002 are rewritten.
	 */
	public String t05_03_00(Machine_05 Record05) {
		String BackMsg = "成功";
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL("update cmsd_t05 set t05001=?,t05002=? where t05000=? and t05003=?", new Object[] {
					Record05.gett05001(),
					Record05.gett05002(),
					Record05.gett05000(),
					Record05.gett05003()});
		}
		catch(Exception err){
			BackMsg = err.getMessage();
		}
		return BackMsg;
	}

	/**
	 * Reads ReceiveArray[0] as the keyword and ReceiveArray[2] as the value that t05003 must
	 * equal. An empty or "null" keyword lists the whole company; otherwise the keyword "ab"
	 * becomes "%ab%" and is matched against t05001 or t05002. NULL columns come back as empty
	 * strings.
	 */
	public List<Machine_05> t05_04_00(String[] ReceiveArray) {
		List<Machine_05> persons = new ArrayList<Machine_05>();
		try {
			String TempSql="";
			String KeyWord = ReceiveArray[0];
			String userId = ReceiveArray[1];
			String CompanyId = ReceiveArray[2];
			String[] QueryArgs = new String[] {CompanyId};

			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

			if(KeyWord.equals("") || KeyWord.equals("null")){

			}
			else{
				// keyword is bound as a parameter
				TempSql = " and (t05001 like ? or t05002 like ?)";
				QueryArgs = new String[] {CompanyId, "%"+KeyWord+"%", "%"+KeyWord+"%"};
			}

			// TempSql and QueryArgs change together so the placeholder count matches the
			// arguments: one argument without a keyword, three with one.
			Cursor cursor = db.rawQuery("select * from cmsd_t05 WHERE t05003=? "+TempSql+" order by t05_id asc", QueryArgs);
			while (cursor.moveToNext()) {
				String Value6000="";
				if(cursor.getString(cursor.getColumnIndex("t05000"))==null){

				}else{
					Value6000=cursor.getString(cursor.getColumnIndex("t05000"));
				}
				String Value6001="";
				if(cursor.getString(cursor.getColumnIndex("t05001"))==null){

				}else{
					Value6001=cursor.getString(cursor.getColumnIndex("t05001"));
				}
				String Value6002="";
				if(cursor.getString(cursor.getColumnIndex("t05002"))==null){

				}else{
					Value6002=cursor.getString(cursor.getColumnIndex("t05002"));
				}
				String Value6003="";
				if(cursor.getString(cursor.getColumnIndex("t05003"))==null){

				}else{
					Value6003=cursor.getString(cursor.getColumnIndex("t05003"));
				}
				persons.add(new Machine_05(Value6000,Value6001,Value6002,Value6003));

			}
			cursor.close();
			return persons;
		}
		catch (Exception err) {
			Toast.makeText(context, err.getMessage(), Toast.LENGTH_LONG).show();
		}
		// Reached only after an exception, returning whatever rows were collected before it.
		return persons;
	}

	/**
	 * Returns null when no row matches. Unlike the list method, NULL columns are passed on as
	 * null.
	 */
	public Machine_05 t05_04_01(String RecordId,String CompanyId) {
		Machine_05 Record05=null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from cmsd_t05 where t05000=? and t05003=?",new String[] {RecordId,CompanyId});
		if (cursor.moveToFirst()) {
			Record05=new Machine_05(
					cursor.getString(cursor.getColumnIndex("t05000")),
					cursor.getString(cursor.getColumnIndex("t05001")),
					cursor.getString(cursor.getColumnIndex("t05002")),
					cursor.getString(cursor.getColumnIndex("t05003")));
		}
		cursor.close();
		return Record05;
	}

	/**
	 * Here ReceiveArray[1], not [2], is bound to t05003. Each call writes a header line and then
	 * one tab-separated line per row. The file is replaced on every call, and any failure,
	 * including a missing cms folder, is shown as a Toast.
	 */
	public void t05_04_02(final String [] ReceiveArray) {
		StringBuilder sb = new StringBuilder();
		try{
			String TempSql = "";
			String KeyWord = ReceiveArray[0];
			String UserId = ReceiveArray[1];
			String[] QueryArgs = new String[] {UserId};
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			if(KeyWord.equals("") || KeyWord.equals("null")){

			}
			else{
				// keyword is bound as a parameter
				TempSql=" and (t05001 like ? or t05002 like ?)";
				QueryArgs = new String[] {UserId, "%"+KeyWord+"%", "%"+KeyWord+"%"};
			}
			sb.append("标签编号"+"\t"+"标签名称"+"\t"+"标签分类");
			sb.append("\n");
			Cursor cursor = db.rawQuery("select * from cmsd_t05 WHERE t05003=? "+TempSql+" order by t05_id asc", QueryArgs);
			while (cursor.moveToNext()) {
				if(cursor.getString(cursor.getColumnIndex("t05000"))!=null){
					// A value that is exactly "null" becomes a space. Line breaks are removed so
					// each record stays on one line.
					sb.append(cursor.getString(cursor.getColumnIndex("t05000")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}
				// The tab is written even for a NULL column, so later columns stay under their
				// headers.
				sb.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t05001"))!=null){
					sb.append(cursor.getString(cursor.getColumnIndex("t05001")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}
				sb.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t05002"))!=null){
					sb.append(cursor.getString(cursor.getColumnIndex("t05002")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}
				sb.append("\n");
			}
			cursor.close();

			String SDcardPath="";
			SDcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"";
			File file = new File(SDcardPath ,"/cms/客户标签.txt");
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// getBytes uses the platform default charset.
				fos.write(sb.toString().getBytes());
			} finally {
				fos.close();
			}
		}
		catch(Exception err){
			Toast.makeText(context, err.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns true for the text "null" without querying. Otherwise it returns true only if a row
	 * with this key and company exists.
	 */
	public boolean Ist05000(String Value5000,String CompanyId) {
		boolean BackData= true;
		if(Value5000.equals("null")){

		}
		else{
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from cmsd_t05 where t05000=? and t05003=?",new String[] {Value5000,CompanyId});
			if(cursor.getCount()>0){
				BackData= true;
			}
			else{
				BackData= false;
			}
			cursor.close();
		}
		return BackData;
	}
}
