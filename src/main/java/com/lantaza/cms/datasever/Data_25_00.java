/*
 * Keeps one status row per user in dsmc_t25: a "yyyy-MM-dd" date (t25000), a count (t25001), a
 * flag text (t25002) and the user id (t25003). t25_01_00 sets the flag to "true" when the count is
 * new or has changed, and t25_03_01 sets it to "false". t25_04_00 reports whether the flag is
 * "true" with a count above zero. Errors appear as a Toast prefixed "cx01", "cx02" or "cx03".
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.widget.Toast;

import java.util.Date;

public class Data_25_00 {
	private DataHelperOld dbOpenHelper;
	Context context;
	public Data_25_00(Context context) {
		dbOpenHelper = new DataHelperOld(context, context.getFilesDir()+"dsmc.db");
		this.context = context;
	}
	public void t25_01_00(int count,String UserId){
		try{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
			String NowDate = dfDate.format(new Date());
			Cursor cursor11 = db.rawQuery("select * from dsmc_t25 where t25003=?",new String[]{UserId});
			if(cursor11.moveToFirst()){
				// An equal count leaves the row untouched, so a flag cleared by t25_03_01 stays
				// "false". Example: stored 3, called with 3, nothing changes; called with 4, the
				// flag becomes "true" again.
				if(cursor11.getInt(cursor11.getColumnIndex("t25001"))!=count){
					db.execSQL("update dsmc_t25 set t25000=?,t25001=?,t25002=? where t25003=?",new Object[]{NowDate,count,"true",UserId});
				}
			}else{
				db.execSQL("INSERT INTO dsmc_t25(t25000,t25001,t25002,t25003)values(?,?,?,?)",new Object[]{NowDate,count,"true",UserId});
			}
			cursor11.close();
		}catch(Exception e){
			Toast.makeText(context, "cx01"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	public boolean t25_04_00(String UserId){
		boolean temp00 = true;
		try{
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from dsmc_t25 where t25001>0 and t25002=? and t25003=?",new String[]{"true",UserId});
			if (cursor.moveToFirst()) {
				cursor.close();
				temp00 = true;
			}else{
				cursor.close();
				temp00 = false;
			}
		}catch(Exception e){
			Toast.makeText(context, "cx02"+e.getMessage(), Toast.LENGTH_LONG).show();
			temp00 = false;
		}
		return temp00;
	}
	public void t25_03_01(String UserId){
		try{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
			String NowDate = dfDate.format(new Date());
			db.execSQL("update dsmc_t25 set t25000=?,t25002=? where t25003=?",new Object[]{NowDate,"false",UserId});
		}catch(Exception e){
			Toast.makeText(context, "cx03"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
