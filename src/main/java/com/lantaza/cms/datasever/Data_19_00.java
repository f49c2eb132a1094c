/*
 * Reads and writes rows of four SQLite tables (dsmc_t19, dsmc_t18, dsmc_t16 and dsmc_t15) in the
 * database that DataHelperOld opens at the files-directory path with "dsmc.db" appended. Each
 * method gets a readable or writable database from the shared helper and runs one or two
 * parameterised statements. It then maps the columns to a Machine_05_03, a String array or a list
 * of strings. dsmc_t19 rows are addressed by the pair t19000 and t19001. dsmc_t16 is written as an
 * upsert keyed on t16000. The t19_02_01, t18_02_01 and t15_02_01 deletes show errors as a long
 * Toast; the other methods let errors reach the caller.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.lantaza.cms.backstage.myclass.Machine_05_03;
import com.tencent.mapsdk.raster.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Data_19_00 {

	private DataHelperOld dbOpenHelper; 
    /**
     * Used only to show the error Toasts in the catching delete methods.
     */
    Context context;
	
	public Data_19_00(Context context) {
		this.dbOpenHelper = new DataHelperOld(context, context.getFilesDir()+"dsmc.db");
		this.context = context;
	}
	
	//保存记录
	public String t19_01_00(Machine_05_03 item)
    {
        // Assigns item's t19001 before inserting it, and returns item's t19000 unchanged.
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();

        // Sorting by t19_id descending puts the most recently inserted row first. Its t19001 plus
        // one becomes the new number whatever t19000 that row has, so one sequence is shared by
        // every group. For example, if the newest row has 190004, the new item gets 190005. An
        // empty table gives 190000.
        Cursor cursor = db.rawQuery("select * from dsmc_t19 order by t19_id desc", null);
        if(cursor.getCount() == 0)
        {
        	item.setT19001(190000);
        }else{
        	if(cursor.moveToFirst()){
                 // Appending "" turns a SQL NULL into the text "null", which the next check
                 // catches. A non-numeric value makes Integer.parseInt throw out of this method,
                 // and nothing is inserted.
                 String maxId =  cursor.getString(cursor .getColumnIndex("t19001"))+"";
                if(maxId.equals("null")){
                	item.setT19001(190000);
                }else{
                	item.setT19001(Integer.parseInt(maxId) + 1);
                }
             }else{
            	 item.setT19001(190000);
             }
    
        }
        cursor.close();
        
        String sql = "INSERT INTO dsmc_t19(t19000,t19001,t19002,t19003,t19004,t19005)values(?,?,?,?,?,?)";
		// t19003 is stored as "latitude,longitude" text, which t19_04_00 and t19_04_01 split back
		// on the comma. A null getT19003() throws here, before anything is written.
		Object bindArgs[] = {
			    item.getT19000(),
			    item.getT19001(),
			    item.getT19002(),
			    item.getT19003().getLatitude()+","+item.getT19003().getLongitude(),
			    item.getT19004(),
			    item.getT19005()
		};

		// Failures propagate to the caller, because this method has no catch.
		db.execSQL(sql, bindArgs);

        return item.getT19000();
    }
	
	//删除记录
	public void t19_02_00(String t19000,String t19001){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Removes only the row matching both keys. The other rows of the same t19000 keep their
		// numbers.
		db.execSQL("delete from dsmc_t19 where t19000=? and t19001=?", new Object[]{t19000,t19001});
	}	
	
	public void t19_02_01(String Activity_Id) {
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// Removes every row of that t19000. An error is shown as a Toast and is not rethrown.
			db.execSQL("delete from dsmc_t19 where t19000=?", new Object[] {Activity_Id});
		} catch (Exception e) {
			Toast.makeText(context, "错误:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}
		
	// 获取记录
	public List<Machine_05_03> t19_04_00(String Activity_Id) {
		// Any exception, such as a non-numeric t19001 or a t19003 without a comma, makes the
		// method return null instead of a partial list. An Activity_Id with no rows gives an empty
		// list.
		try {
			List<Machine_05_03> list_items;
			list_items = new ArrayList<Machine_05_03>();
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

			Cursor cursor = db.rawQuery("select * from dsmc_t19 WHERE t19000=?"
					+ " order by t19001 asc", new String[] {String.valueOf(Activity_Id)});
			try {
			while (cursor.moveToNext()) {
				String t19000 = "";
				if (cursor.getString(cursor.getColumnIndex("t19000")) != null) {
					t19000 = cursor.getString(cursor.getColumnIndex("t19000"));
				}
				// NULL columns fall back to 0 for t19001 and "" for the text fields. t19003 stays
				// a null LatLng.
				int t19001 = 0;
				if (cursor.getString(cursor.getColumnIndex("t19001")) != null) {
					t19001 = Integer.parseInt(cursor.getString(cursor
							.getColumnIndex("t19001")));
				}
				String t19002 = "";
				if (cursor.getString(cursor.getColumnIndex("t19002")) != null) {
					t19002 = cursor.getString(cursor.getColumnIndex("t19002"));
				}
				LatLng t19003 = null;
				if (cursor.getString(cursor.getColumnIndex("t19003")) != null) {
					// A stored value of "31.2,121.5" becomes latitude 31.2 and longitude 121.5.
					t19003 = new LatLng(Double.parseDouble(cursor.getString(cursor.getColumnIndex("t19003")).split("\\,")[0]), 
							Double.parseDouble(cursor.getString(cursor.getColumnIndex("t19003")).split("\\,")[1]));
				}
				String t19004 = "";
				if (cursor.getString(cursor.getColumnIndex("t19004")) != null) {
					t19004 = cursor.getString(cursor.getColumnIndex("t19004"));
				}
				String t19005 = "";
				if (cursor.getString(cursor.getColumnIndex("t19005")) != null) {
					t19005 = cursor.getString(cursor.getColumnIndex("t19005"));
				}				
				list_items.add(new Machine_05_03(t19000,t19001,t19002,t19003,t19004,t19005));
			}
			} finally {
			// Closing in finally releases the cursor even when parsing a row throws.
			cursor.close();
			}
			return list_items;

		} catch (Exception e) {
			return null;
		}
	}
	
	// 查看一条记录
	public Machine_05_03 t19_04_01(String t19000,String t19001) {
		// Unlike t19_04_00, this method has no defaults and no catch. A NULL t19001 or t19003 in
		// the found row throws to the caller. The method returns null only when no row matches.
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from dsmc_t19 where t19000=? and t19001=?",
				new String[] { t19000,t19001 });
		if (cursor.moveToFirst()) {
			String JsonDateStr[] = { 
					cursor.getString(cursor.getColumnIndex("t19000")),
					cursor.getString(cursor.getColumnIndex("t19001")),
					cursor.getString(cursor.getColumnIndex("t19002")),
					cursor.getString(cursor.getColumnIndex("t19003")),
					cursor.getString(cursor.getColumnIndex("t19004")),
					cursor.getString(cursor.getColumnIndex("t19005")),
					};
			// The cursor is closed before parsing, so a parse failure below does not leave it
			// open.
			cursor.close();
			return new Machine_05_03(JsonDateStr[0],
					Integer.parseInt(JsonDateStr[1]),
					JsonDateStr[2],
					new LatLng(Double.parseDouble(JsonDateStr[3].split("\\,")[0]), Double.parseDouble(JsonDateStr[3].split("\\,")[1])),
					JsonDateStr[4],
					JsonDateStr[5]);
		} else {
			cursor.close();
			return null;
		}
	}
		
	

	//保存记录
	public String t18_01_00(String[] item)
    {
        // item needs at least ten entries. Entries 0 to 9 go to t18000 to t18009 in order, and a
        // shorter array throws before anything is written. Without an exception the method returns
        // "成功".
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();

		String sql = "INSERT INTO dsmc_t18(t18000,t18001,t18002,t18003,t18004,t18005,t18006,t18007,t18008,t18009)values(?,?,?,?,?,?,?,?,?,?)";
		String bindArgs[] = {
			    item[0],
			    item[1],
			    item[2],
			    item[3],
			    item[4],
			    item[5],
			    item[6],
			    item[7],
			    item[8],
			    item[9]
		};

		db.execSQL(sql, bindArgs);

        return "成功";
    }
	//删除记录
	public void t18_02_01(String t18000){
		try{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// Removes every dsmc_t18 row with this t18000. Errors are shown as a Toast.
			db.execSQL("delete from dsmc_t18 where t18000=?", new Object[]{t18000});
		} catch(Exception e) {
			Toast.makeText(context, "错误:"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}	
		
	// 查看一条记录
	public String[] t18_04_00(String t18000) {
		// Returns the first matching row as ten strings in column order, with null for NULL
		// columns. Returns null when nothing matches.
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from dsmc_t18 where t18000=?",
				new String[] { t18000 });
		if (cursor.moveToFirst()) {
			String[] result = new String[] { 
					cursor.getString(cursor.getColumnIndex("t18000")),
					cursor.getString(cursor.getColumnIndex("t18001")),
					cursor.getString(cursor.getColumnIndex("t18002")),
					cursor.getString(cursor.getColumnIndex("t18003")),
					cursor.getString(cursor.getColumnIndex("t18004")),
					cursor.getString(cursor.getColumnIndex("t18005")),
					cursor.getString(cursor.getColumnIndex("t18006")),
					cursor.getString(cursor.getColumnIndex("t18007")),
					cursor.getString(cursor.getColumnIndex("t18008")),
					cursor.getString(cursor.getColumnIndex("t18009"))
					};
			cursor.close();
			return result;
		} else {
			cursor.close();
			return null;
		}
	}	
	
	
	// 有则修改，无则新增
	public String t16_01_00(String[] item) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from dsmc_t16 where t16000=?",
				new String[] { item[0] });
		
		// Only whether a row exists matters, so the cursor is closed before writing. That result
		// chooses between an update and an insert.
		boolean exists = cursor.moveToNext();
		cursor.close();
		if(exists) {
			String sql = "update dsmc_t16 set t16001=?,t16002=?,t16003=?,t16004=? where t16000=?";
			// t16000 is bound last because it fills the WHERE placeholder. item needs at least
			// five entries.
			String bindArgs[] = { item[1], item[2], item[3], item[4], item[0]};
			db.execSQL(sql, bindArgs);
		} else {
			String sql = "INSERT INTO dsmc_t16(t16000,t16001,t16002,t16003,t16004)values(?,?,?,?,?)";
			String bindArgs[] = {item[0], item[1], item[2], item[3], item[4]};
			db.execSQL(sql, bindArgs);
		}
		return "成功";
	}	
	
	public void t16_02_01(String t16000){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Errors propagate, unlike the Toast-reporting deletes.
		db.execSQL("delete from dsmc_t16 where t16000=?", new Object[]{t16000});
	}

	/**
	 * Returns the first matching row as five strings, t16000 to t16004, or null when none matches.
	 */
	public String[] t16_04_00(String t16000) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from dsmc_t16 where t16000=?",
				new String[] { t16000 });
		if (cursor.moveToFirst()) {
			String[] result = new String[] { cursor.getString(cursor.getColumnIndex("t16000")),
					cursor.getString(cursor.getColumnIndex("t16001")),
					cursor.getString(cursor.getColumnIndex("t16002")),
					cursor.getString(cursor.getColumnIndex("t16003")),
					cursor.getString(cursor.getColumnIndex("t16004"))
			};
			cursor.close();
			return result;
		} else {
			cursor.close();
			return null;
		}
	}
	
	
	public String t15_01_00(String t15000,String t15001){
		SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();

		// The code does not check for an existing row, so repeated calls with the same pair add
		// duplicate rows.
		String sql = "INSERT INTO dsmc_t15(t15000,t15001)values(?,?)";
		String bindArgs[] = {
				t15000,
				t15001
		};

		db.execSQL(sql, bindArgs);

		return "成功";
	}
	
	public void t15_02_01(String t15000) {
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL("delete from dsmc_t15 where t15000=?",new Object[] {t15000});
		} catch (Exception e) {
			Toast.makeText(context, "错误:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}
		
	// 获取所有非空的 t15001
	public List<String> t15_04_00(String Task_Id) {
		try {
			List<String> list_items;
			list_items = new ArrayList<String>();
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

			Cursor cursor = db.rawQuery("select * from dsmc_t15 where t15000=?",
					new String[] {Task_Id});
			while (cursor.moveToNext()) {
				// Rows whose t15001 is NULL are skipped. Any exception makes the method return
				// null.
				if (cursor.getString(cursor.getColumnIndex("t15001")) != null) {
					list_items.add(cursor.getString(cursor.getColumnIndex("t15001")));
				}
			}
			cursor.close();
			return list_items;

		} catch (Exception e) {
			return null;
		}
	}	
	
	
}
