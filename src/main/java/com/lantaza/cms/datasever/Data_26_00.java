/*
 * Manages a fixed pool of 15 slots per user in the dsmc_t26 table. Each row holds a slot id
 * (t26000), a value (t26001), an in-use flag stored as the text "true" or "false" (t26002) and the
 * user id (t26003). Slot ids run from "240000" to "240014". t26_01_00 claims the lowest free slot
 * after t26_01_01 has ensured the pool exists. t26_02_00 frees a slot by clearing only its flag.
 * The readers return all slots, only used slots, or one slot.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.cms.backstage.myclass.Machine_03_26;

import java.util.ArrayList;
import java.util.List;

public class Data_26_00 {
	private DataHelperOld dbOpenHelper;
	Context context;
	public Data_26_00(Context context) {
		dbOpenHelper = new DataHelperOld(context, context.getFilesDir()+"dsmc.db");
		this.context = context;
	}
	/**
	 * t26[3] is the user. Returns the claimed slot id, or the text "null" when every slot is in
	 * use. Example: with 240000 to 240002 taken, "240003" is claimed and returned.
	 */
	public String t26_01_00(String[] t26){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String temp00[] = {"null",t26[1],t26[2],t26[3]};
		for(int i0=0;i0<4;i0++){
			if(temp00[i0].equals("")){temp00[i0]="null";}
		}
		// Creates the slots first if the user does not hold exactly 15 rows.
		t26_01_01(temp00[3]);
		Cursor cursor11 = db.rawQuery("select * from dsmc_t26 where t26002=? and t26003=? order by t26000 asc",new String[]{"false",temp00[3]});
		if(cursor11.moveToFirst()){
			temp00[0]=cursor11.getString(cursor11.getColumnIndex("t26000"))+"";
			// The stored value is t26[1] as passed, not the normalized copy, so an empty string is
			// written as empty.
			db.execSQL("update dsmc_t26 set t26001=?,t26002=? where t26000=? and t26003=?",new Object[]{t26[1],"true",temp00[0],temp00[3]});
		}
		cursor11.close();
		return temp00[0];
	}
	/**
	 * The count covers only this user's rows. A mismatch deletes and recreates this user's 15 slots
	 * empty.
	 */
	public void t26_01_01(String UserId){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor11 = db.rawQuery("select * from dsmc_t26 where t26003=? order by t26000 asc",new String[]{UserId});
		if(cursor11.getCount()!=15){
			db.execSQL("delete from dsmc_t26 where t26003=?",new Object[]{UserId});
			// Fresh slots get ids 240000 to 240014, the value "null" and the flag "false".
			for(int i0=0;i0<15;i0++){
				db.execSQL("INSERT INTO dsmc_t26(t26000,t26001,t26002,t26003)values(?,?,?,?)",new Object[]{(240000+i0)+"","null","false",UserId});
			}
		}
		cursor11.close();
	}
	/**
	 * Only the flag changes; the old value stays until t26_01_00 claims the slot again and
	 * overwrites it.
	 */
	public void t26_02_00(String t26000,String t26003){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("update dsmc_t26 set t26002=? where t26000=? and t26003=?",new Object[]{"false",t26000,t26003});
	}
	/**
	 * The array order is slot id, value, flag, user, and the flag text is written as given.
	 * Returns "成功" even when no row matched, or the exception message.
	 */
	public String t26_03_00(String[] t26){
		String TxT = "失败";
		try{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL("update dsmc_t26 set t26001=?,t26002=? where t26000=? and t26003=?",new Object[]{t26[1],t26[2],t26[0],t26[3]});
			TxT = "成功";
		}catch(Exception e){
			TxT = e.getMessage();
		}
		return TxT;
	}
	/**
	 * Does not call t26_01_01, so a user with no slots yet gets an empty list. NULL columns become
	 * empty strings, and any exception returns null.
	 */
	public List<Machine_03_26> t26_04_00(String UserId) {
		List<Machine_03_26> members = null;
		try {
			members = new ArrayList<Machine_03_26>();
		    SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		    Cursor cursor = db.rawQuery("select * from dsmc_t26 WHERE t26003=? order by t26_id asc",new String[]{UserId});
		    while (cursor.moveToNext()) {
				String t26000 = "";if(cursor.getString(cursor.getColumnIndex("t26000"))!=null){t26000=cursor.getString(cursor.getColumnIndex("t26000"));}
				String t26001 = "";if(cursor.getString(cursor.getColumnIndex("t26001"))!=null){t26001=cursor.getString(cursor.getColumnIndex("t26001"));}
				String t26002 = "";if(cursor.getString(cursor.getColumnIndex("t26002"))!=null){t26002=cursor.getString(cursor.getColumnIndex("t26002"));}
				String t26003 = "";if(cursor.getString(cursor.getColumnIndex("t26003"))!=null){t26003=cursor.getString(cursor.getColumnIndex("t26003"));}
				Machine_03_26 event = new Machine_03_26(t26000,t26001,t26002,t26003);
				members.add(event);
		    }
		    cursor.close();
		} catch (Exception e) {
			members = null;
		}
		return members;
	}
	/**
	 * Like t26_04_00, but keeps only slots whose flag is "true".
	 */
	public List<Machine_03_26> t26_04_01(String UserId) {
		List<Machine_03_26> members = null;
		try {
			members = new ArrayList<Machine_03_26>();
		    SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		    Cursor cursor = db.rawQuery("select * from dsmc_t26 WHERE t26002=? and t26003=? order by t26_id asc",new String[]{"true",UserId});
		    while (cursor.moveToNext()) {
				String t26000 = "";if(cursor.getString(cursor.getColumnIndex("t26000"))!=null){t26000=cursor.getString(cursor.getColumnIndex("t26000"));}
				String t26001 = "";if(cursor.getString(cursor.getColumnIndex("t26001"))!=null){t26001=cursor.getString(cursor.getColumnIndex("t26001"));}
				String t26002 = "";if(cursor.getString(cursor.getColumnIndex("t26002"))!=null){t26002=cursor.getString(cursor.getColumnIndex("t26002"));}
				String t26003 = "";if(cursor.getString(cursor.getColumnIndex("t26003"))!=null){t26003=cursor.getString(cursor.getColumnIndex("t26003"));}
				Machine_03_26 event = new Machine_03_26(t26000,t26001,t26002,t26003);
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
	public Machine_03_26 t26_04_01(String t26000,String t26003) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
    	Cursor cursor = db.rawQuery("select * from dsmc_t26 where t26000=? and t26003=?", new String[]{t26000,t26003});
    	Machine_03_26 members = null;
    	if (cursor.moveToFirst()) {
    		String[] temp00 = new String[4];
    		temp00[0] = cursor.getString(cursor.getColumnIndex("t26000"));
    		temp00[1] = cursor.getString(cursor.getColumnIndex("t26001"));
    		temp00[2] = cursor.getString(cursor.getColumnIndex("t26002"));
    		temp00[3] = cursor.getString(cursor.getColumnIndex("t26003"));
    		members = new Machine_03_26(temp00[0],temp00[1],temp00[2],temp00[3]);
    	}
    	cursor.close();
    	return members;
    }
}
