/*
 * Stores per-user label rows in the dsmc_t23 SQLite table: an id (t23000), the label text
 * (t23001), a user id (t23002) and a label type (t23003). New ids come from t23_01_00, which adds
 * one to the top id across the whole table, so every user and type draws from one numbering. When
 * a user has no labels of type "客户" or "订单", t23_04_02 and t23_04_03 seed four defaults through
 * t23_01_00. Updates, deletes and single lookups match id, user and type together.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.cms.backstage.myclass.Machine_03_23;

import java.util.ArrayList;
import java.util.List;

public class Data_23_00 {
	private DataHelperOld dbOpenHelper;
	Context context;
	public Data_23_00(Context context) {
		dbOpenHelper = new DataHelperOld(context, context.getFilesDir()+"dsmc.db");
		this.context = context;
	}
	/**
	 * Only t23[1..3] are used. Each empty entry becomes the text "null", and a null entry throws
	 * at equals. Returns the new id.
	 */
	public String t23_01_00(String[] t23){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String temp00[] = {"null",t23[1],t23[2],t23[3]};
		for(int i0=0;i0<4;i0++){
			if(temp00[i0].equals("")){temp00[i0]="null";}
		}
		// The descending sort puts the largest id first. An empty table, or a NULL id there,
		// starts numbering at 160000; a NULL is read back as "null" after the "" append. Example:
		// a top id of "160007" gives "160008". A non-numeric id makes Integer.valueOf throw.
		Cursor cursor11 = db.rawQuery("select * from dsmc_t23 order by t23000 desc",null);
		if(cursor11.getCount()==0){
			temp00[0]="160000";
		}else{
			if(cursor11.moveToFirst()){
				String t23000 = cursor11.getString(cursor11.getColumnIndex("t23000"))+"";
				if(t23000.equals("null")){
					temp00[0]="160000";
				}else{
					temp00[0]=(Integer.valueOf(t23000)+1)+"";
				}
			}else{
				temp00[0]="160000";
			}
		}
		cursor11.close();
		db.execSQL("INSERT INTO dsmc_t23(t23000,t23001,t23002,t23003)values(?,?,?,?)",new Object[]{temp00[0],temp00[1],temp00[2],temp00[3]});
		return temp00[0];
	}
	/**
	 * Deletes only when the whole table, across all users and types, holds more than one row, so
	 * the last row is never removed.
	 */
	public void t23_02_00(String t23000,String t23002,String t23003){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor11 = db.rawQuery("select * from dsmc_t23 order by t23000 desc",null);
		if(cursor11.getCount()>1){
			cursor11.close();
			db.execSQL("delete from dsmc_t23 where t23000=? and t23002=? and t23003=?",new Object[]{t23000,t23002,t23003});
		}else{
			cursor11.close();
		}
	}
	/**
	 * t23[0], t23[2] and t23[3] pick the row, and t23[1] is the new label. Returns "成功" even when
	 * no row matched, or the exception message.
	 */
	public String t23_03_00(String[] t23){
		String TxT = "失败";
		try{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL("update dsmc_t23 set t23001=? where t23000=? and t23002=? and t23003=?",new Object[]{t23[1],t23[0],t23[2],t23[3]});
			TxT = "成功";
		}catch(Exception e){
			TxT = e.getMessage();
		}
		return TxT;
	}
	/**
	 * NULL columns become empty strings and rows follow t23_id order. Any exception returns null
	 * instead of a list.
	 */
	public List<Machine_03_23> t23_04_00(String UserId,String LabelType) {
		List<Machine_03_23> members = null;
		try {
			members = new ArrayList<Machine_03_23>();
		    SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		    Cursor cursor = db.rawQuery("select * from dsmc_t23 WHERE t23002=? and t23003=? order by t23_id asc",new String[]{UserId,LabelType});
		    while (cursor.moveToNext()) {
				String t23000 = "";if(cursor.getString(cursor.getColumnIndex("t23000"))!=null){t23000=cursor.getString(cursor.getColumnIndex("t23000"));}
				String t23001 = "";if(cursor.getString(cursor.getColumnIndex("t23001"))!=null){t23001=cursor.getString(cursor.getColumnIndex("t23001"));}
				String t23002 = "";if(cursor.getString(cursor.getColumnIndex("t23002"))!=null){t23002=cursor.getString(cursor.getColumnIndex("t23002"));}
				String t23003 = "";if(cursor.getString(cursor.getColumnIndex("t23003"))!=null){t23003=cursor.getString(cursor.getColumnIndex("t23003"));}
				Machine_03_23 event = new Machine_03_23(t23000,t23001,t23002,t23003);
				members.add(event);
		    }
		    cursor.close();
		} catch (Exception e) {
			members = null;
		}
		return members;
	}
	/**
	 * Returns the first match, or null when there is none. NULL columns stay null here.
	 */
	public Machine_03_23 t23_04_01(String t23000,String t23002,String t23003) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
    	Cursor cursor = db.rawQuery("select * from dsmc_t23 where t23000=? and t23002=? and t23003=?", new String[]{t23000,t23002,t23003});
    	Machine_03_23 members = null;
    	if (cursor.moveToFirst()) {
    		String[] temp00 = new String[4];
    		temp00[0] = cursor.getString(cursor.getColumnIndex("t23000"));
    		temp00[1] = cursor.getString(cursor.getColumnIndex("t23001"));
    		temp00[2] = cursor.getString(cursor.getColumnIndex("t23002"));
    		temp00[3] = cursor.getString(cursor.getColumnIndex("t23003"));
    		members = new Machine_03_23(temp00[0],temp00[1],temp00[2],temp00[3]);
    	}
    	cursor.close();
    	return members;
    }
	/**
	 * Exceptions are swallowed, so the list may be partial. Label types other than "客户" and "订单"
	 * get an empty list, and nothing is inserted.
	 */
	public List<String> t23_04_02(String UserId,String LabelType) {
		List<String> members = new ArrayList<String>();
		try {
		    SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		    Cursor cursor = db.rawQuery("select * from dsmc_t23 WHERE t23002=? and t23003=? order by t23_id asc",new String[]{UserId,LabelType});
		    while (cursor.moveToNext()) {
				String t23001 = "";if(cursor.getString(cursor.getColumnIndex("t23001"))!=null){t23001=cursor.getString(cursor.getColumnIndex("t23001"));}
				members.add(t23001);
		    }
		    cursor.close();
		    if(members.size()==0){
				if(LabelType.equals("客户")){
					members.add("未处理");
					members.add("待处理");
					members.add("已处理");
					members.add("已合作");
				}else if(LabelType.equals("订单")){
					members.add("暂存");
					members.add("已审核");
					members.add("已发货");
					members.add("已开票");
				}
				// Writing the defaults back lets later calls read them instead of seeding again.
				for(int i0=0;i0<members.size();i0++){
					t23_01_00(new String[]{"null",members.get(i0).toString(),UserId,LabelType});
				}
		    }
		} catch (Exception e) {
			
		}
		return members;
	}
	/**
	 * With no order by, the first row is whichever SQLite returns. If the user has no rows of this
	 * type, the defaults are inserted and the first one is returned; other types return "未处理"
	 * without saving. A NULL label makes toString throw, and the outer catch keeps "未处理".
	 */
	public String t23_04_03(String UserId,String LabelType) {
		String members = "未处理";
		try{
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	    	Cursor cursor = db.rawQuery("select * from dsmc_t23 where t23002=? and t23003=?", new String[]{UserId,LabelType});
	    	if (cursor.moveToFirst()) {
	    		try {
	    			members = cursor.getString(cursor.getColumnIndex("t23001")).toString();
	    		} finally {
	    			cursor.close();
	    		}
	    	}else{
	    		cursor.close();
	    		if(LabelType.equals("客户")){
					t23_01_00(new String[]{"null","未处理",UserId,LabelType});
					t23_01_00(new String[]{"null","待处理",UserId,LabelType});
					t23_01_00(new String[]{"null","已处理",UserId,LabelType});
					t23_01_00(new String[]{"null","已合作",UserId,LabelType});
					members = "未处理";
				}else if(LabelType.equals("订单")){
					t23_01_00(new String[]{"null","暂存",UserId,LabelType});
					t23_01_00(new String[]{"null","已审核",UserId,LabelType});
					t23_01_00(new String[]{"null","已发货",UserId,LabelType});
					t23_01_00(new String[]{"null","已开票",UserId,LabelType});
					members = "暂存";
				}else{
					members = "未处理";
				}
	    	}
		}catch(Exception e){
			
		}
    	return members;
    }
}
