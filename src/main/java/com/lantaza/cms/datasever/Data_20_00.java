/*
 * Stores, updates, deletes and searches rows of the dsmc_t20 table in the same "dsmc.db" database
 * that DataHelperOld opens. t20_01_00 numbers each new row from the table's top t20000. The
 * deletes, the update and the single-row lookup address a row by t20000 or t20006 together with
 * t20003. t20_04_00 builds its WHERE clause from whichever of four filters are set, and maps each
 * row to a Machine_03_20_list.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.cms.backstage.myclass.Machine_03_20_list;

import java.util.ArrayList;
import java.util.List;

public class Data_20_00 {

	private DataHelperOld dbOpenHelper; 
    Context context;
	
	public Data_20_00(Context context) {
		this.dbOpenHelper = new DataHelperOld(context, context.getFilesDir()+"dsmc.db");
		this.context = context;
	}
	
	//保存记录，返回新编号
	public String t20_01_00(String[] item)
    {
		// Only item[1] to item[7] are stored. item[0] is ignored, t20000 gets the next number, and
		// t20008 to t20010 are stored as the text "null", not as SQL NULL.
		SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        String[] DataResult=new String[]{"null",item[1],item[2],item[3],item[4],item[5],item[6],item[7],"null","null","null"};
        // The first row after sorting by t20000 descending supplies the previous number. For
        // example, "200007" becomes "200008", and an empty table starts at "200000".
        Cursor cursor = db.rawQuery("select * from dsmc_t20 order by t20000 desc", null);
        if(cursor.moveToFirst()){
        	String t20001 = cursor.getString(cursor.getColumnIndex("t20000"));
        	// A NULL or non-numeric t20000 in that row makes Integer.parseInt throw, and nothing
        	// is inserted.
        	DataResult[0]=(Integer.parseInt(t20001)+1)+"";
        }else{
        	DataResult[0]="200000";
        }
        cursor.close();
        String sql = "INSERT INTO dsmc_t20(t20000,t20001,t20002,t20003,t20004,t20005,t20006,t20007,t20008,t20009,t20010)values(?,?,?,?,?,?,?,?,?,?,?)";
        Object bindArgs[] = new Object[]{DataResult[0],DataResult[1],DataResult[2],DataResult[3],DataResult[4],DataResult[5],DataResult[6],DataResult[7],DataResult[8],DataResult[9],DataResult[10]};
        
        db.execSQL(sql, bindArgs);
        return DataResult[0];
    }
	
	//删除记录
	public boolean t20_02_00(String t20000,String t20003)
    {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();       
        // The method returns true whenever the statement does not throw. Errors propagate to the
        // caller.
        db.execSQL("delete from dsmc_t20 where t20000=? and t20003=?", new Object[]{t20000,t20003});
        return true;
    }
	
	//删除记录
	public boolean t20_02_01(String t20006,String t20003)
    {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // Removes every row that has this t20006 and t20003, which can be more than one.
        db.execSQL("delete from dsmc_t20 where t20006=? and t20003=?", new Object[]{t20006,t20003});
        return true;
    }
	
	// 修改记录
	public String t20_03_00(String[] item){
		try{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// Only t20001, t20002 and t20004 change. item[0] and item[3] select the row, and item
			// needs at least five entries. A failure returns the exception message instead of
			// "成功".
			db.execSQL("update dsmc_t20 set t20001=?,t20002=?,t20004=? where t20000=? and t20003=?",
					new Object[] {
					item[1],
					item[2],					
					item[4],
					item[0],
					item[3]
					});
			return "成功";
		}catch(Exception e){
			return e.getMessage();
		}
	}
	
	
	// 按条件获取记录
	public List<Machine_03_20_list> t20_04_00(String[] SearchData) {
		try {
			String KeyWord=SearchData[0];
			String State=SearchData[1];
			String UserId=SearchData[2];
			String CustomId=SearchData[3];
			List<Machine_03_20_list> list_items;
			list_items = new ArrayList<Machine_03_20_list>();
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			List<String> args = new ArrayList<String>();

			// A filter that is "" or "null" adds nothing. Any other value appends an " and ..."
			// clause and adds its value to args in the same order, so the values line up with the
			// placeholders. For example, KeyWord "pump", State "", UserId "u1" and CustomId "null"
			// give " and t20001 like ? and t20003=?" with the values "%pump%" and "u1". A null
			// entry throws, and the method returns null.
			if(KeyWord.equals("")||KeyWord.equals("null")){
				KeyWord="";
			}else{
				args.add("%"+KeyWord+"%");
				KeyWord=" and t20001 like ?";
			}

			if(State.equals("")||State.equals("null")){
				State="";
			}else{
				args.add(State);
				State=" and t20002=?";
			}

			if(UserId.equals("")||UserId.equals("null")){
				UserId="";
			}else{
				args.add(UserId);
				UserId=" and t20003=?";
			}

			if(CustomId.equals("")||CustomId.equals("null")){
				CustomId="";
			}else{
				args.add(CustomId);
				CustomId=" and t20006=?";
			}
			String AllStr=KeyWord+State+UserId+CustomId;
			
			// "1=1" lets every optional clause start with "and", even when no filter is set.
			Cursor cursor = db.rawQuery("select * from dsmc_t20 WHERE 1=1 "+AllStr+" order by t20_id asc", args.toArray(new String[0]));
			while (cursor.moveToNext()) {
				String t20000 = "";
				if (cursor.getString(cursor.getColumnIndex("t20000")) != null) {
					t20000 = cursor.getString(cursor.getColumnIndex("t20000"));
				}
				String t20001 = "";
				if (cursor.getString(cursor.getColumnIndex("t20001")) != null) {
					t20001 = cursor.getString(cursor.getColumnIndex("t20001"));
				}
				String t20002 = "";
				if (cursor.getString(cursor.getColumnIndex("t20002")) != null) {
					t20002 = cursor.getString(cursor.getColumnIndex("t20002"));
				}
				String t20003 = "";
				if (cursor.getString(cursor.getColumnIndex("t20003")) != null) {
					t20003 = cursor.getString(cursor.getColumnIndex("t20003"));
				}
				String t20004 = "";
				if (cursor.getString(cursor.getColumnIndex("t20004")) != null) {
					t20004 = cursor.getString(cursor.getColumnIndex("t20004"));
				}
				String t20005 = "";
				if (cursor.getString(cursor.getColumnIndex("t20005")) != null) {
					t20005 = cursor.getString(cursor.getColumnIndex("t20005"));
				}
				String t20006 = "";
				if (cursor.getString(cursor.getColumnIndex("t20006")) != null) {
					t20006 = cursor.getString(cursor.getColumnIndex("t20006"));
				}
				String t20007 = "";
				if (cursor.getString(cursor.getColumnIndex("t20007")) != null) {
					t20007 = cursor.getString(cursor.getColumnIndex("t20007"));
				}
				String t20008 = "";
				if (cursor.getString(cursor.getColumnIndex("t20008")) != null) {
					t20008 = cursor.getString(cursor.getColumnIndex("t20008"));
				}
				// t20009 falls back to "0" rather than "".
				String t20009 = "0";
				if (cursor.getString(cursor.getColumnIndex("t20009")) != null) {
					t20009 = cursor.getString(cursor.getColumnIndex("t20009"));
				}
				String t20010 = "";
				if (cursor.getString(cursor.getColumnIndex("t20010")) != null) {
					t20010 = cursor.getString(cursor.getColumnIndex("t20010"));
				}
				
				list_items.add(new Machine_03_20_list(
						t20000,t20001,t20002,t20003,
						t20004,t20005,t20006,t20007,
						t20008,t20009,t20010
						));
			}
			cursor.close();
			return list_items;

		} catch (Exception e) {
			return null;
		}
	}
	
	// 查看一条记录
	public Machine_03_20_list t20_04_01(String t20000,String t20003) {
		// NULL columns are passed through as null, with no defaults. The method returns null when
		// no row matches both keys.
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from dsmc_t20 where t20000=? and t20003=?",
				new String[] { t20000,t20003 });
		if (cursor.moveToFirst()) {
			String ResultS[] = { 
				cursor.getString(cursor.getColumnIndex("t20000")),
				cursor.getString(cursor.getColumnIndex("t20001")),
				cursor.getString(cursor.getColumnIndex("t20002")),
				cursor.getString(cursor.getColumnIndex("t20003")),
				cursor.getString(cursor.getColumnIndex("t20004")),
				cursor.getString(cursor.getColumnIndex("t20005")),
				cursor.getString(cursor.getColumnIndex("t20006")),
				cursor.getString(cursor.getColumnIndex("t20007")),
				cursor.getString(cursor.getColumnIndex("t20008")),
				cursor.getString(cursor.getColumnIndex("t20009")),
				cursor.getString(cursor.getColumnIndex("t20010"))
			};
			cursor.close();

			return new Machine_03_20_list(ResultS[0],
					ResultS[1], ResultS[2], ResultS[3],
					ResultS[4], ResultS[5], ResultS[6],
					ResultS[7], ResultS[8], ResultS[9],
					ResultS[10]);
		} else {
			cursor.close();
			return null;
		}
	}	
	
}
