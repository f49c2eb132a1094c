/*
 * Stores and reads records of the dsmc_t27 table in a local SQLite database. Each record is 27
 * text columns, t27000 to t27026, where t27000 holds a numeric-string id and t27026 narrows every
 * lookup, update and delete. t27_01_00 is the save entry point: it normalises the input, then
 * either updates through t27_03_00 and confirms the row through t27_04_01, or allocates the next
 * id and inserts. t27_02_00 deletes a record only when no dsmc_t29 row refers to it, while
 * t27_04_00 and t27_04_01 turn cursor rows into Machine_03_27 objects, reading null columns as
 * empty strings. Errors are passed to FlieSever.MessageTxt with the context the instance keeps.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.myclass.Machine_03_27;

import java.util.ArrayList;
import java.util.List;

public class Data_27_00 {
	/**
	 * Kept only so that messages can be passed to FlieSever.MessageTxt.
	 */
	Context context;
	/**
	 * Every method asks this helper for a database handle afresh instead of holding one between
	 * calls.
	 */
	private DataHelperOld dbOpenHelper;
	
	public Data_27_00(Context context){
		// The path is the files-directory string with "dsmc.db" appended as is, and the same path
		// is used for every method of this instance.
		dbOpenHelper = new DataHelperOld(context, context.getFilesDir()+"dsmc.db");
		this.context=context;
	}

	/**
	 * items must hold at least 27 entries, or the copy below throws
	 * ArrayIndexOutOfBoundsException. Index 0 is the id (null or empty for a new record) and index
	 * 26 is the scope value. Returns the saved id, or null when the update throws or matches no
	 * row.
	 */
	public String t27_01_00(String[] items) {
		String products=null;
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Copying into a fresh array leaves the caller's array unchanged by the "null"
		// substitution below, and any entries past index 26 are ignored.
		String[] Ddate= new String[] {items[0],items[1],items[2],items[3],items[4],
				items[5],items[6],items[7],items[8],items[9],items[10],items[11],items[12],items[13],items[14],
				items[15],items[16],items[17],items[18],items[19],items[20],items[21],
				items[22],items[23],items[24],items[25],items[26]};
		// Null and empty entries become the literal text "null". That text is what gets written to
		// the database, and the id test below depends on it rather than on a real null.
		for (int i=0;i<=26;i++){
			if (Ddate[i]==null) {
				Ddate[i]="null";
			}else if (Ddate[i].equals("")) {
				Ddate[i]="null";
			}
		}
		// An existing id means update; otherwise insert with the next id after the highest one
		if (!Ddate[0].equals("null")) {
			// The id is returned only when the update succeeded and a row matches both t27000 and
			// t27026; otherwise null is returned and an update error is shown.
			String msg=t27_03_00(Ddate);
			// execSQL does not report how many rows changed, so "成功" alone cannot tell a real
			// update from one that matched nothing; the re-read closes that gap. The literal must
			// match the one t27_03_00 returns exactly.
			if ("成功".equals(msg) && t27_04_01(Ddate[0],Ddate[26])!=null) {
				products=Ddate[0];
			}else if (!"成功".equals(msg)) {
				FlieSever.MessageTxt(context, msg, "异常提示");
			}
		}else{
			// Takes the top id across the whole table, regardless of t27026, so new ids do not
			// repeat between scopes. For example, a top id of "270041" is parsed to 270041 and
			// becomes "270042". A top value that is not an integer makes parseInt throw out of
			// this method.
			Cursor cursor=  db.rawQuery("select * from dsmc_t27 order by t27000 desc", null);
			if(cursor.moveToFirst()){
				String F=cursor.getString(cursor.getColumnIndex("t27000"));
				F=String.valueOf(Integer.parseInt(F)+1);
				Ddate[0]=F;
			}else{
				// The first id when the table has no rows.
				Ddate[0]="270000";
			}
			cursor.close();
			// All 27 values are bound as parameters in column order, so "null" placeholders are
			// stored as text.
			db.execSQL("INSERT INTO dsmc_t27(t27000,t27001,t27002,t27003,t27004,t27005,t27006,t27007,t27008,t27009,t27010,t27011,t27012,t27013,t27014,t27015,t27016,t27017,t27018,t27019,t27020,t27021,t27022,t27023,t27024,t27025,t27026)"
					+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
					, new Object[] {Ddate[0],Ddate[1],Ddate[2],Ddate[3],Ddate[4],Ddate[5],
					Ddate[6], Ddate[7], Ddate[8], Ddate[9], Ddate[10], Ddate[11], Ddate[12],Ddate[13],
					Ddate[14], Ddate[15], Ddate[16], Ddate[17], Ddate[18], Ddate[19], Ddate[20], Ddate[21],
					Ddate[22], Ddate[23], Ddate[24], Ddate[25], Ddate[26]});
			// A new record returns the id just allocated, with no re-read.
			products=Ddate[0];
		}
		return products;
	}
	
	/**
	 * Deletes the record keyed by t27000 and t27026 unless a dsmc_t29 row has t29002 equal to that
	 * id and t29026 equal to that scope. Returns true whenever the delete ran, even if it matched
	 * no row, and false after reporting the blocking reference.
	 */
	public boolean t27_02_00(String t27000,String t27026) {  
		boolean DRT=false;
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// The reference check has to run before the delete, since nothing afterwards restores a
		// removed row.
		Cursor cursor=  db.rawQuery("select * from dsmc_t29 where t29002=? and t29026=?", new String[]{t27000,t27026});
		if(cursor.moveToFirst()){
			cursor.close();
			FlieSever.MessageTxt(context, "该产品已被销售单使用,请先从销售单中删除", "系统提醒");
		}else{
			cursor.close();
			db.execSQL("delete from dsmc_t27 where t27000=? and t27026=?",
					new Object[] { t27000, t27026 });
			DRT=true;
		}
		
		return DRT;
	}


	/**
	 * Overwrites columns t27001 to t27025 of the row matching items[0] and items[26]; the id and
	 * scope are bound last to line up with the WHERE placeholders. Returns "成功" whenever execSQL
	 * throws nothing, including when zero rows matched, and otherwise the exception message.
	 */
	public String t27_03_00(String[] items) {
		String msgid;
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL(
					"update dsmc_t27 set t27001=?,t27002=?,t27003=?,t27004=?,t27005=?,t27006=?,t27007=?,t27008=?,t27009=?,t27010=?,t27011=?,t27012=?,t27013=?,t27014=?,t27015=?,t27016=?,t27017=?,t27018=?,t27019=?,t27020=?,t27021=?,t27022=?,t27023=?,t27024=?,t27025=? where t27000=? and t27026=?",
					new Object[] { 
						items[1], items[2], items[3], items[4], items[5], items[6], items[7], items[8], items[9], items[10], items[11], items[12], items[13], items[14],
						items[15], items[16], items[17], items[18], items[19], items[20], items[21],items[22], items[23], items[24], items[25],
						items[0],items[26]
					});
			msgid = "成功";
		} catch (Exception e) {
			msgid = e.getMessage();
		}
		return msgid;
	}

	/**
	 * Lists the records of scope cid whose t27001 contains s, ordered by ascending t27_id; an
	 * empty s matches every row whose t27001 is not null. Returns an empty list when nothing
	 * matches. On an exception the message is reported and the records read so far are returned.
	 */
	public List<Machine_03_27> t27_04_00(String s,String cid) {
		List<Machine_03_27> persons = new ArrayList<Machine_03_27>();
		try{
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			// The pattern is concatenated inside SQL, so s stays a bound parameter, though any %
			// or _ in s still act as LIKE wildcards.
			Cursor cursor = db.rawQuery("select * from dsmc_t27 WHERE t27001 like '%' || ? || '%' and t27026=? order by t27_id asc", new String[]{s,cid});
			
			while (cursor.moveToNext()) {
				// Each column is read twice, once to test and once to copy. A database null
				// becomes "", so objects built here get no null fields, while a stored "null" text
				// comes back unchanged as "null".
				String t27000="";
				if (cursor.getString(cursor.getColumnIndex("t27000"))!=null) {
					t27000=cursor.getString(cursor.getColumnIndex("t27000"));
				}
				String t27001="";
				if (cursor.getString(cursor.getColumnIndex("t27001"))!=null) {
					t27001=cursor.getString(cursor.getColumnIndex("t27001"));
				}
				String t27002="";
				if (cursor.getString(cursor.getColumnIndex("t27002"))!=null) {
					t27002=cursor.getString(cursor.getColumnIndex("t27002"));
				}
				String t27003="";
				if (cursor.getString(cursor.getColumnIndex("t27003"))!=null) {
					t27003=cursor.getString(cursor.getColumnIndex("t27003"));
				}
				String t27004="";
				if (cursor.getString(cursor.getColumnIndex("t27004"))!=null) {
					t27004=cursor.getString(cursor.getColumnIndex("t27004"));
				}
				
				String t27005="";
				if (cursor.getString(cursor.getColumnIndex("t27005"))!=null) {
					t27005=cursor.getString(cursor.getColumnIndex("t27005"));
				}
				String t27006="";
				if (cursor.getString(cursor.getColumnIndex("t27006"))!=null) {
					t27006=cursor.getString(cursor.getColumnIndex("t27006"));
				}
				String t27007="";
				if (cursor.getString(cursor.getColumnIndex("t27007"))!=null) {
					t27007=cursor.getString(cursor.getColumnIndex("t27007"));
				}
				String t27008="";
				if (cursor.getString(cursor.getColumnIndex("t27008"))!=null) {
					t27008=cursor.getString(cursor.getColumnIndex("t27008"));
				}
				String t27009="";
				if (cursor.getString(cursor.getColumnIndex("t27009"))!=null) {
					t27009=cursor.getString(cursor.getColumnIndex("t27009"));
				}
				
				String t27010="";
				if (cursor.getString(cursor.getColumnIndex("t27010"))!=null) {
					t27010=cursor.getString(cursor.getColumnIndex("t27010"));
				}
				String t27011="";
				if (cursor.getString(cursor.getColumnIndex("t27011"))!=null) {
					t27011=cursor.getString(cursor.getColumnIndex("t27011"));
				}
				String t27012="";
				if (cursor.getString(cursor.getColumnIndex("t27012"))!=null) {
					t27012=cursor.getString(cursor.getColumnIndex("t27012"));
				}
				String t27013="";
				if (cursor.getString(cursor.getColumnIndex("t27013"))!=null) {
					t27013=cursor.getString(cursor.getColumnIndex("t27013"));
				}
				
				String t27014="";
				if (cursor.getString(cursor.getColumnIndex("t27014"))!=null) {
					t27014=cursor.getString(cursor.getColumnIndex("t27014"));
				}
				String t27015="";
				if (cursor.getString(cursor.getColumnIndex("t27015"))!=null) {
					t27015=cursor.getString(cursor.getColumnIndex("t27015"));
				}
				
				String t27016="";
				if (cursor.getString(cursor.getColumnIndex("t27016"))!=null) {
					t27016=cursor.getString(cursor.getColumnIndex("t27016"));
				}
				String t27017="";
				if (cursor.getString(cursor.getColumnIndex("t27017"))!=null) {
					t27017=cursor.getString(cursor.getColumnIndex("t27017"));
				}
				String t27018="";
				if (cursor.getString(cursor.getColumnIndex("t27018"))!=null) {
					t27018=cursor.getString(cursor.getColumnIndex("t27018"));
				}
				
				String t27019="";
				if (cursor.getString(cursor.getColumnIndex("t27019"))!=null) {
					t27019=cursor.getString(cursor.getColumnIndex("t27019"));
				}
				
				String t27020="";
				if (cursor.getString(cursor.getColumnIndex("t27020"))!=null) {
					t27020=cursor.getString(cursor.getColumnIndex("t27020"));
				}
				String t27021="";
				if (cursor.getString(cursor.getColumnIndex("t27021"))!=null) {
					t27021=cursor.getString(cursor.getColumnIndex("t27021"));
				}
				String t27022="";
				if (cursor.getString(cursor.getColumnIndex("t27022"))!=null) {
					t27022=cursor.getString(cursor.getColumnIndex("t27022"));
				}
				
				String t27023="";
				if (cursor.getString(cursor.getColumnIndex("t27023"))!=null) {
					t27023=cursor.getString(cursor.getColumnIndex("t27023"));
				}
				String t27024="";
				if (cursor.getString(cursor.getColumnIndex("t27024"))!=null) {
					t27024=cursor.getString(cursor.getColumnIndex("t27024"));
				}
				String t27025="";
				if (cursor.getString(cursor.getColumnIndex("t27025"))!=null) {
					t27025=cursor.getString(cursor.getColumnIndex("t27025"));
				}
				String t27026="";
				if (cursor.getString(cursor.getColumnIndex("t27026"))!=null) {
					t27026=cursor.getString(cursor.getColumnIndex("t27026"));
				}
				
				
				// The constructor takes the 27 values in column order, t27000 first and t27026
				// last.
				persons.add(new Machine_03_27(t27000, t27001, t27002, t27003, t27004, t27005, t27006, t27007, t27008, t27009, t27010, t27011, t27012, t27013,t27014,t27015,t27016,t27017,t27018,t27019,t27020,t27021,t27022,t27023,t27024,t27025,t27026));
			
			}
			// Reached only when the loop finishes without throwing.
			cursor.close();
		}catch(Exception E){
			FlieSever.MessageTxt(context, E.getMessage(), "异常提示");
		}
		return persons;
	}
	
	/**
	 * Fetches the first row whose t27000 is s and t27026 is cid, or returns null when there is
	 * none. t27_01_00 relies on this null to detect an update that matched nothing. Unlike
	 * t27_04_00, this method does not catch exceptions.
	 */
	public Machine_03_27 t27_04_01(String s,String cid) {
		Machine_03_27 machine27=null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor=  db.rawQuery("select * from dsmc_t27 where t27000=? and t27026=?", new String[]{s,cid});
		// With more than one matching row, only the first is read.
		if(cursor.moveToFirst()){
			String t27000="";
			if (cursor.getString(cursor.getColumnIndex("t27000"))!=null) {
				t27000=cursor.getString(cursor.getColumnIndex("t27000"));
			}
			String t27001="";
			if (cursor.getString(cursor.getColumnIndex("t27001"))!=null) {
				t27001=cursor.getString(cursor.getColumnIndex("t27001"));
			}
			String t27002="";
			if (cursor.getString(cursor.getColumnIndex("t27002"))!=null) {
				t27002=cursor.getString(cursor.getColumnIndex("t27002"));
			}
			String t27003="";
			if (cursor.getString(cursor.getColumnIndex("t27003"))!=null) {
				t27003=cursor.getString(cursor.getColumnIndex("t27003"));
			}
			String t27004="";
			if (cursor.getString(cursor.getColumnIndex("t27004"))!=null) {
				t27004=cursor.getString(cursor.getColumnIndex("t27004"));
			}
			
			String t27005="";
			if (cursor.getString(cursor.getColumnIndex("t27005"))!=null) {
				t27005=cursor.getString(cursor.getColumnIndex("t27005"));
			}
			String t27006="";
			if (cursor.getString(cursor.getColumnIndex("t27006"))!=null) {
				t27006=cursor.getString(cursor.getColumnIndex("t27006"));
			}
			String t27007="";
			if (cursor.getString(cursor.getColumnIndex("t27007"))!=null) {
				t27007=cursor.getString(cursor.getColumnIndex("t27007"));
			}
			String t27008="";
			if (cursor.getString(cursor.getColumnIndex("t27008"))!=null) {
				t27008=cursor.getString(cursor.getColumnIndex("t27008"));
			}
			String t27009="";
			if (cursor.getString(cursor.getColumnIndex("t27009"))!=null) {
				t27009=cursor.getString(cursor.getColumnIndex("t27009"));
			}
			
			String t27010="";
			if (cursor.getString(cursor.getColumnIndex("t27010"))!=null) {
				t27010=cursor.getString(cursor.getColumnIndex("t27010"));
			}
			String t27011="";
			if (cursor.getString(cursor.getColumnIndex("t27011"))!=null) {
				t27011=cursor.getString(cursor.getColumnIndex("t27011"));
			}
			String t27012="";
			if (cursor.getString(cursor.getColumnIndex("t27012"))!=null) {
				t27012=cursor.getString(cursor.getColumnIndex("t27012"));
			}
			String t27013="";
			if (cursor.getString(cursor.getColumnIndex("t27013"))!=null) {
				t27013=cursor.getString(cursor.getColumnIndex("t27013"));
			}
			
			String t27014="";
			if (cursor.getString(cursor.getColumnIndex("t27014"))!=null) {
				t27014=cursor.getString(cursor.getColumnIndex("t27014"));
			}
			String t27015="";
			if (cursor.getString(cursor.getColumnIndex("t27015"))!=null) {
				t27015=cursor.getString(cursor.getColumnIndex("t27015"));
			}
			
			String t27016="";
			if (cursor.getString(cursor.getColumnIndex("t27016"))!=null) {
				t27016=cursor.getString(cursor.getColumnIndex("t27016"));
			}
			String t27017="";
			if (cursor.getString(cursor.getColumnIndex("t27017"))!=null) {
				t27017=cursor.getString(cursor.getColumnIndex("t27017"));
			}
			String t27018="";
			if (cursor.getString(cursor.getColumnIndex("t27018"))!=null) {
				t27018=cursor.getString(cursor.getColumnIndex("t27018"));
			}
			
			String t27019="";
			if (cursor.getString(cursor.getColumnIndex("t27019"))!=null) {
				t27019=cursor.getString(cursor.getColumnIndex("t27019"));
			}
			
			String t27020="";
			if (cursor.getString(cursor.getColumnIndex("t27020"))!=null) {
				t27020=cursor.getString(cursor.getColumnIndex("t27020"));
			}
			String t27021="";
			if (cursor.getString(cursor.getColumnIndex("t27021"))!=null) {
				t27021=cursor.getString(cursor.getColumnIndex("t27021"));
			}
			String t27022="";
			if (cursor.getString(cursor.getColumnIndex("t27022"))!=null) {
				t27022=cursor.getString(cursor.getColumnIndex("t27022"));
			}
			
			String t27023="";
			if (cursor.getString(cursor.getColumnIndex("t27023"))!=null) {
				t27023=cursor.getString(cursor.getColumnIndex("t27023"));
			}
			String t27024="";
			if (cursor.getString(cursor.getColumnIndex("t27024"))!=null) {
				t27024=cursor.getString(cursor.getColumnIndex("t27024"));
			}
			String t27025="";
			if (cursor.getString(cursor.getColumnIndex("t27025"))!=null) {
				t27025=cursor.getString(cursor.getColumnIndex("t27025"));
			}
			String t27026="";
			if (cursor.getString(cursor.getColumnIndex("t27026"))!=null) {
				t27026=cursor.getString(cursor.getColumnIndex("t27026"));
			}
			machine27=new Machine_03_27(t27000, t27001, t27002, t27003, t27004, t27005, t27006, t27007, t27008, t27009, t27010, t27011, t27012, t27013,t27014,t27015,t27016,t27017,t27018,t27019,t27020,t27021,t27022,t27023,t27024,t27025,t27026);
			// The cursor is closed on both branches before returning.
			cursor.close();
		}else{
			cursor.close();
		}
		
		return machine27;
	}
}
