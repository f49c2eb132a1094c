/*
 * Manages a fixed pool of 15 slots per user in the dsmc_t24 table. Each row holds a slot id
 * (t24000, "240000" to "240014"), a value (t24001), an in-use flag stored as the text "true" or
 * "false" (t24002) and the user id (t24003). t24_01_00 first has t24_01_01 rebuild the pool when
 * the user's row count is not 15, then claims the lowest free slot. t24_02_00 frees a slot by
 * clearing only its flag. The readers return all slots, only used slots, or one slot.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.cms.backstage.myclass.Machine_03_24;

import java.util.ArrayList;
import java.util.List;

public class Data_24_00 {
	private DataHelperOld dbOpenHelper;
	Context context;
	public Data_24_00(Context context) {
		dbOpenHelper = new DataHelperOld(context, context.getFilesDir()+"dsmc.db");
		this.context = context;
	}
	/**
	 * t24[3] is the user. Returns the claimed slot id, or the text "null" when all 15 slots are in
	 * use. Example: with 240000 and 240001 taken, the value goes into 240002 and "240002" is
	 * returned.
	 */
	public String t24_01_00(String[] t24){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String temp00[] = {"null",t24[1],t24[2],t24[3]};
		for(int i0=0;i0<4;i0++){
			if(temp00[i0].equals("")){temp00[i0]="null";}
		}
		t24_01_01(temp00[3]);
		Cursor cursor11 = db.rawQuery("select * from dsmc_t24 where t24002=? and t24003=? order by t24000 asc",new String[]{"false",temp00[3]});
		if(cursor11.moveToFirst()){
			temp00[0]=cursor11.getString(cursor11.getColumnIndex("t24000"))+"";
			// The stored value is t24[1] as passed, not the normalized copy, so an empty string is
			// written as empty.
			db.execSQL("update dsmc_t24 set t24001=?,t24002=? where t24000=? and t24003=?",new Object[]{t24[1],"true",temp00[0],temp00[3]});
		}
		cursor11.close();
		return temp00[0];
	}
	/**
	 * The row count covers only this user's slots. When it is not 15, this user's
	 * slots are deleted and recreated empty, which loses their values.
	 */
	public void t24_01_01(String UserId){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor11 = db.rawQuery("select * from dsmc_t24 where t24003=? order by t24000 asc",new String[]{UserId});
		if(cursor11.getCount()!=15){
			db.execSQL("delete from dsmc_t24 where t24003=?",new Object[]{UserId});
			// Fresh slots get ids 240000 to 240014, the value "null" and the flag "false".
			for(int i0=0;i0<15;i0++){
				db.execSQL("INSERT INTO dsmc_t24(t24000,t24001,t24002,t24003)values(?,?,?,?)",new Object[]{(240000+i0)+"","null","false",UserId});
			}
		}
		cursor11.close();
	}
	/**
	 * The value in t24001 stays in place; t24_01_00 overwrites it when the slot is claimed again.
	 */
	public void t24_02_00(String t24000,String t24003){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("update dsmc_t24 set t24002=? where t24000=? and t24003=?",new Object[]{"false",t24000,t24003});
	}
	/**
	 * The array order is slot id, value, flag, user, and the caller's flag text is written as
	 * given. Returns "成功" even if no row matched, or the exception message.
	 */
	public String t24_03_00(String[] t24){
		String TxT = "失败";
		try{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL("update dsmc_t24 set t24001=?,t24002=? where t24000=? and t24003=?",new Object[]{t24[1],t24[2],t24[0],t24[3]});
			TxT = "成功";
		}catch(Exception e){
			TxT = e.getMessage();
		}
		return TxT;
	}
	/**
	 * Does not call t24_01_01, so a user with no slots yet gets an empty list. NULL columns become
	 * empty strings, and any exception gives null.
	 */
	public List<Machine_03_24> t24_04_00(String UserId) {
		List<Machine_03_24> members = null;
		try {
			members = new ArrayList<Machine_03_24>();
		    SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		    Cursor cursor = db.rawQuery("select * from dsmc_t24 WHERE t24003=? order by t24_id asc",new String[]{UserId});
		    while (cursor.moveToNext()) {
				String t24000 = "";if(cursor.getString(cursor.getColumnIndex("t24000"))!=null){t24000=cursor.getString(cursor.getColumnIndex("t24000"));}
				String t24001 = "";if(cursor.getString(cursor.getColumnIndex("t24001"))!=null){t24001=cursor.getString(cursor.getColumnIndex("t24001"));}
				String t24002 = "";if(cursor.getString(cursor.getColumnIndex("t24002"))!=null){t24002=cursor.getString(cursor.getColumnIndex("t24002"));}
				String t24003 = "";if(cursor.getString(cursor.getColumnIndex("t24003"))!=null){t24003=cursor.getString(cursor.getColumnIndex("t24003"));}
				Machine_03_24 event = new Machine_03_24(t24000,t24001,t24002,t24003);
				members.add(event);
		    }
		    cursor.close();
		} catch (Exception e) {
			members = null;
		}
		return members;
	}
	/**
	 * Like t24_04_00, but keeps only slots whose flag is "true".
	 */
	public List<Machine_03_24> t24_04_01(String UserId) {
		List<Machine_03_24> members = null;
		try {
			members = new ArrayList<Machine_03_24>();
		    SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		    Cursor cursor = db.rawQuery("select * from dsmc_t24 WHERE t24002=? and t24003=? order by t24_id asc",new String[]{"true",UserId});
		    while (cursor.moveToNext()) {
				String t24000 = "";if(cursor.getString(cursor.getColumnIndex("t24000"))!=null){t24000=cursor.getString(cursor.getColumnIndex("t24000"));}
				String t24001 = "";if(cursor.getString(cursor.getColumnIndex("t24001"))!=null){t24001=cursor.getString(cursor.getColumnIndex("t24001"));}
				String t24002 = "";if(cursor.getString(cursor.getColumnIndex("t24002"))!=null){t24002=cursor.getString(cursor.getColumnIndex("t24002"));}
				String t24003 = "";if(cursor.getString(cursor.getColumnIndex("t24003"))!=null){t24003=cursor.getString(cursor.getColumnIndex("t24003"));}
				Machine_03_24 event = new Machine_03_24(t24000,t24001,t24002,t24003);
				members.add(event);
		    }
		    cursor.close();
		} catch (Exception e) {
			members = null;
		}
		return members;
	}
	/**
	 * Returns null when no slot matches. NULL columns stay null here.
	 */
	public Machine_03_24 t24_04_01(String t24000,String t24003) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
    	Cursor cursor = db.rawQuery("select * from dsmc_t24 where t24000=? and t24003=?", new String[]{t24000,t24003});
    	Machine_03_24 members = null;
    	if (cursor.moveToFirst()) {
    		String[] temp00 = new String[4];
    		temp00[0] = cursor.getString(cursor.getColumnIndex("t24000"));
    		temp00[1] = cursor.getString(cursor.getColumnIndex("t24001"));
    		temp00[2] = cursor.getString(cursor.getColumnIndex("t24002"));
    		temp00[3] = cursor.getString(cursor.getColumnIndex("t24003"));
    		members = new Machine_03_24(temp00[0],temp00[1],temp00[2],temp00[3]);
    	}
    	cursor.close();
    	return members;
    }
}
