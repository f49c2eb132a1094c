/*
 * Keeps the records of the SQLite table cmsd_t00 for the app: it inserts new rows with a generated
 * id, updates, deletes, searches and loads single rows, checks whether a row exists, and exports
 * rows to a tab-separated text file. Each method gets its database from the one shared helper
 * field and runs its own statements. t00_01_00 creates the t00000 value that the other methods
 * later use as a key. The update, delete, single-load and existence methods match rows on t00000
 * together with t00014. Read results are turned into Machine_00 objects, and any SQL NULL in a
 * column becomes an empty string.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_00;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Data_00
{
	/**
	 * Built once in the constructor and used by every method here, so all of them work on the same
	 * database.
	 */
	private DataHelper dbOpenHelper;
	/**
	 * Used only as the Context for the Toast messages that t00_04_00 and t00_04_02 show when they
	 * catch an exception.
	 */
	Context context;

	/**
	 * The Context and UserInfo array are passed straight to DataHelper, and the Context is also
	 * kept for error Toasts.
	 */
	public Data_00(Context context, String[] UserInfo)
	{
		dbOpenHelper=new DataHelper(context,UserInfo);
		this.context=context;
	}

	/**
	 * Assigns the next t00000 to the given object, stamps t00013 with the current time, inserts
	 * the row and returns the assigned t00000. The caller's object is changed as a side effect.
	 */
	public String t00_01_00(Machine_00 t00)
	{
		// The pattern gives values like 2020-01-31 14:05:09. These go into t00013, which the
		// export labels as the creation time.
		SimpleDateFormat dfTime =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//当前时间格式化：年月日时分秒
		String NowTime=dfTime.format(new Date());

		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

		// Only the first row of this descending sort is read. It is taken as the current highest
		// id.
		Cursor cursor11=db.rawQuery("select * from cmsd_t00 order by t00000 desc",null);
		// An empty table starts the id sequence at 100000.
		if(cursor11.getCount()==0)
		{
			t00.sett00000("100000");
		}
		else
		{
			if(cursor11.moveToFirst())
			{
				// getString returns null for an SQL NULL, and null + "" becomes the text "null".
				// The next check relies on that.
				String t00000=cursor11.getString(cursor11.getColumnIndex("t00000"))+"";
				if(t00000.equals("null"))
				{
					t00.sett00000("100000");
				}
				else
				{
					// For example, a top row of "100007" gives "100008". A non-numeric value makes
					// Integer.valueOf throw, and that exception is not caught in this method.
					t00.sett00000((Integer.valueOf(t00000)+1)+"");
				}
			}
			else
			{
				t00.sett00000("100000");
			}
		}
		// This overwrites any t00013 the caller set, so inserted rows always carry the time of
		// insertion.
		t00.sett00013(NowTime);
		cursor11.close();

		// There are 31 columns and 31 placeholders, and the bound values must stay in the same
		// order as the column list. t00000 to t00029 come from the object. t00030 gets the current
		// epoch milliseconds as text, and t00_04_00 sorts on that column.
		db.execSQL("INSERT INTO cmsd_t00(" +
						"t00000," +
						"t00001," +
						"t00002," +
						"t00003," +
						"t00004," +
						"t00005," +
						"t00006," +
						"t00007," +
						"t00008," +
						"t00009," +
						"t00010," +
						"t00011," +
						"t00012," +
						"t00013," +
						"t00014," +
						"t00015," +
						"t00016," +
						"t00017," +
						"t00018," +
						"t00019," +
						"t00020," +
						"t00021," +
						"t00022," +
						"t00023," +
						"t00024," +
						"t00025," +
						"t00026," +
						"t00027," +
						"t00028," +
						"t00029," +
						"t00030)values(" +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?)",
				new Object[]{
						t00.gett00000(),
						t00.gett00001(),
						t00.gett00002(),
						t00.gett00003(),
						t00.gett00004(),

						t00.gett00005(),
						t00.gett00006(),
						t00.gett00007(),
						t00.gett00008(),
						t00.gett00009(),

						t00.gett00010(),
						t00.gett00011(),
						t00.gett00012(),
						t00.gett00013(),
						t00.gett00014(),

						t00.gett00015(),
						t00.gett00016(),
						t00.gett00017(),
						t00.gett00018(),
						t00.gett00019(),

						t00.gett00020(),
						t00.gett00021(),
						t00.gett00022(),
						t00.gett00023(),
						t00.gett00024(),

						t00.gett00025(),
						t00.gett00026(),
						t00.gett00027(),
						t00.gett00028(),
						t00.gett00029(),

						System.currentTimeMillis()+"",
				});
// Returns the id set at the top of this method, so the caller can pass it to t00_04_01, t00_03_00
// or t00_02_00.
return t00.gett00000();
	}
	
	/**
	 * Removes the cmsd_t00 row matching the record id and t00014, then the cmsd_t12 rows whose
	 * t12001 and t12009 hold those same two values. Nothing is returned, so a call that matches no
	 * rows cannot be told apart from one that did.
	 */
	public void t00_02_00(String RecordId, String CompanyId)
	{
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		
		// Each delete is its own execSQL call, so the first is done before the second starts.
		db.execSQL("delete from cmsd_t00 where t00000=? and t00014=?",new Object[]{RecordId,CompanyId});
		db.execSQL("delete from cmsd_t12 where t12001=? and t12009=?",new Object[]{RecordId,CompanyId});
	}
	
	/**
	 * Overwrites every column of the matching row except t00000, t00014 and t00030. Those three
	 * are only used to find the row or are left unchanged. Returns "成功" when the statement runs,
	 * or the exception message when it fails.
	 */
	public String t00_03_00(Machine_00 t00)
	{
		String Reply=null;
		try
		{

			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// The bound array has 28 SET values followed by the two WHERE values t00000 and
			// t00014, in the same order as the placeholders. execSQL does not report a row count,
			// so an id that matches nothing still counts as a success.
			db.execSQL("update cmsd_t00 set t00001=?,t00002=?,t00003=?,t00004=?,t00005=?,t00006=?,t00007=?,t00008=?,t00009=?,t00010=?," +
							"t00011=?,t00012=?,t00013=?,t00015=?,t00016=?,t00017=?,t00018=?,t00019=?,t00020=?,t00021=?," +
							"t00022=?,t00023=?,t00024=?,t00025=?,t00026=?,t00027=?,t00028=?,t00029=? where t00000=? and t00014=?",
					new Object[]{
							t00.gett00001(),
							t00.gett00002(),
							t00.gett00003(),
							t00.gett00004(),
							t00.gett00005(),

							t00.gett00006(),
							t00.gett00007(),
							t00.gett00008(),
							t00.gett00009(),
							t00.gett00010(),

							t00.gett00011(),
							t00.gett00012(),
							t00.gett00013(),
							t00.gett00015(),
							t00.gett00016(),

							t00.gett00017(),
							t00.gett00018(),
							t00.gett00019(),
							t00.gett00020(),
							t00.gett00021(),

							t00.gett00022(),
							t00.gett00023(),
							t00.gett00024(),
							t00.gett00025(),
							t00.gett00026(),

							t00.gett00027(),
							t00.gett00028(),
							t00.gett00029(),
							t00.gett00000(),
							t00.gett00014(),
					});
			// This string is the only success value. Callers can compare the result with it to
			// tell success from an error message.
			Reply="成功";

		}
		catch(Exception e)
		{
			// On failure the reply is the exception text, which can itself be null if the
			// exception has no message.
			Reply=e.getMessage();
		}
		return Reply;
	}
	
	/**
	 * Returns the rows visible for one user inside one t00014 scope, with optional keyword and
	 * t00007 filters, sorted by t00030 ascending. Any exception is shown as a Toast, and the rows
	 * gathered so far are returned, which can be an empty list.
	 */
	public List<Machine_00> t00_04_00(String[] ReceiveArray)
	{
		List<Machine_00> persons = new ArrayList<Machine_00>();

		try
		{	
			// The array must hold at least four entries in the order keyword, state, user id,
			// t00014 value. A shorter array throws, is caught below and gives an empty list.
			String KeyWord=ReceiveArray[0];
			String State=ReceiveArray[1];
			String UserId=ReceiveArray[2];
			String CompanyId=ReceiveArray[3];

			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			
			// Both an empty string and the text "null" mean no keyword filter. A Java null here
			// throws and ends in the catch block.
			if(KeyWord.equals("")||KeyWord.equals("null"))
			{
				KeyWord="";
			}
			else
			{
				// Doubling each quote keeps the value inside its SQL string literal. For example,
				// O'Neil becomes O''Neil. Any % or _ the user types still acts as a LIKE wildcard.
				KeyWord=KeyWord.replace("'","''");//转义单引号，防止SQL注入
				// A row matches when any one of t00001 to t00012 contains the keyword. The whole
				// group is wrapped in parentheses so that it is ANDed with the base conditions as
				// a single unit.
				KeyWord=" and (t00001 like '%"+KeyWord+"%' "
						+"or t00002 like '%"+KeyWord+"%' "
						+"or t00003 like '%"+KeyWord+"%' "
						+"or t00004 like '%"+KeyWord+"%' "
						+"or t00005 like '%"+KeyWord+"%' "
						+"or t00006 like '%"+KeyWord+"%' "
						+"or t00007 like '%"+KeyWord+"%' "
						+"or t00008 like '%"+KeyWord+"%' "
						+"or t00009 like '%"+KeyWord+"%' "
						+"or t00010 like '%"+KeyWord+"%' "
						+"or t00011 like '%"+KeyWord+"%' "
						+"or t00012 like '%"+KeyWord+"%')";
			}
			// The same empty-or-"null" rule turns the state filter off. Otherwise it becomes a
			// contains-match on t00007.
			if(State.equals("")||State.equals("null"))
			{
				State="";
			}
			else
			{
				State=" and t00007 like '%"+State.replace("'","''")+"%'";
			}
			
			String AllStr=KeyWord+State;
			
			// A row is returned when t00009 equals the user id or t00008 is "true" in any letter
			// case, and in both cases t00014 must equal the given value. The user id and t00014
			// are bound as parameters, while the keyword and state fragments are appended to the
			// SQL text.
			Cursor cursor= db.rawQuery("select * from cmsd_t00 WHERE (t00009=? or LOWER(t00008)='true') and t00014=? "+AllStr+" order by t00030 asc",new String[]{UserId,CompanyId});
			while(cursor.moveToNext())
			{
				// Each column, from this one through t00029, is read the same way: an SQL NULL
				// becomes an empty string, so Machine_00 never receives null from this method.
				String t00000="";
				if(cursor.getString(cursor.getColumnIndex("t00000"))!=null)
				{
					t00000=cursor.getString(cursor.getColumnIndex("t00000"));
				}

				String t00001="";
				if(cursor.getString(cursor.getColumnIndex("t00001"))!=null)
				{
					t00001=cursor.getString(cursor.getColumnIndex("t00001"));
				}

				String t00002="";
				if(cursor.getString(cursor.getColumnIndex("t00002"))!=null)
				{
					t00002=cursor.getString(cursor.getColumnIndex("t00002"));
				}

				String t00003="";
				if(cursor.getString(cursor.getColumnIndex("t00003"))!=null)
				{
					t00003=cursor.getString(cursor.getColumnIndex("t00003"));
				}

				String t00004="";
				if(cursor.getString(cursor.getColumnIndex("t00004"))!=null)
				{
					t00004=cursor.getString(cursor.getColumnIndex("t00004"));
				}

				String t00005="";
				if(cursor.getString(cursor.getColumnIndex("t00005"))!=null)
				{
					t00005=cursor.getString(cursor.getColumnIndex("t00005"));
				}

				String t00006="";
				if(cursor.getString(cursor.getColumnIndex("t00006"))!=null)
				{
					t00006=cursor.getString(cursor.getColumnIndex("t00006"));
				}

				String t00007="";
				if(cursor.getString(cursor.getColumnIndex("t00007"))!=null)
				{
					t00007=cursor.getString(cursor.getColumnIndex("t00007"));
				}

				String t00008="";
				if(cursor.getString(cursor.getColumnIndex("t00008"))!=null)
				{
					t00008=cursor.getString(cursor.getColumnIndex("t00008"));
				}

				String t00009="";
				if(cursor.getString(cursor.getColumnIndex("t00009"))!=null)
				{
					t00009=cursor.getString(cursor.getColumnIndex("t00009"));
				}

				String t00010="";
				if(cursor.getString(cursor.getColumnIndex("t00010"))!=null)
				{
					t00010=cursor.getString(cursor.getColumnIndex("t00010"));
				}

				String t00011="";
				if(cursor.getString(cursor.getColumnIndex("t00011"))!=null)
				{
					t00011=cursor.getString(cursor.getColumnIndex("t00011"));
				}

				String t00012="";
				if(cursor.getString(cursor.getColumnIndex("t00012"))!=null)
				{
					t00012=cursor.getString(cursor.getColumnIndex("t00012"));
				}

				String t00013="";
				if(cursor.getString(cursor.getColumnIndex("t00013"))!=null)
				{
					t00013=cursor.getString(cursor.getColumnIndex("t00013"));
				}

				String t00014="";
				if(cursor.getString(cursor.getColumnIndex("t00014"))!=null)
				{
					t00014=cursor.getString(cursor.getColumnIndex("t00014"));
				}

				String t00015="";
				if(cursor.getString(cursor.getColumnIndex("t00015"))!=null)
				{
					t00015=cursor.getString(cursor.getColumnIndex("t00015"));
				}

				String t00016="";
				if(cursor.getString(cursor.getColumnIndex("t00016"))!=null)
				{
					t00016=cursor.getString(cursor.getColumnIndex("t00016"));
				}

				String t00017="";
				if(cursor.getString(cursor.getColumnIndex("t00017"))!=null)
				{
					t00017=cursor.getString(cursor.getColumnIndex("t00017"));
				}

				String t00018="";
				if(cursor.getString(cursor.getColumnIndex("t00018"))!=null)
				{
					t00018=cursor.getString(cursor.getColumnIndex("t00018"));
				}

				String t00019="";
				if(cursor.getString(cursor.getColumnIndex("t00019"))!=null)
				{
					t00019=cursor.getString(cursor.getColumnIndex("t00019"));
				}

				String t00020="";
				if(cursor.getString(cursor.getColumnIndex("t00020"))!=null)
				{
					t00020=cursor.getString(cursor.getColumnIndex("t00020"));
				}

				String t00021="";
				if(cursor.getString(cursor.getColumnIndex("t00021"))!=null)
				{
					t00021=cursor.getString(cursor.getColumnIndex("t00021"));
				}

				String t00022="";
				if(cursor.getString(cursor.getColumnIndex("t00022"))!=null)
				{
					t00022=cursor.getString(cursor.getColumnIndex("t00022"));
				}

				String t00023="";
				if(cursor.getString(cursor.getColumnIndex("t00023"))!=null)
				{
					t00023=cursor.getString(cursor.getColumnIndex("t00023"));
				}

				String t00024="";
				if(cursor.getString(cursor.getColumnIndex("t00024"))!=null)
				{
					t00024=cursor.getString(cursor.getColumnIndex("t00024"));
				}

				String t00025="";
				if(cursor.getString(cursor.getColumnIndex("t00025"))!=null)
				{
					t00025=cursor.getString(cursor.getColumnIndex("t00025"));
				}

				String t00026="";
				if(cursor.getString(cursor.getColumnIndex("t00026"))!=null)
				{
					t00026=cursor.getString(cursor.getColumnIndex("t00026"));
				}

				String t00027="";
				if(cursor.getString(cursor.getColumnIndex("t00027"))!=null)
				{
					t00027=cursor.getString(cursor.getColumnIndex("t00027"));
				}

				String t00028="";
				if(cursor.getString(cursor.getColumnIndex("t00028"))!=null)
				{
					t00028=cursor.getString(cursor.getColumnIndex("t00028"));
				}

				String t00029="";
				if(cursor.getString(cursor.getColumnIndex("t00029"))!=null)
				{
					t00029=cursor.getString(cursor.getColumnIndex("t00029"));
				}

				// The 30 values are passed in column order t00000 to t00029. t00030 is used only
				// for sorting and is not passed.
				persons.add(new Machine_00(
						t00000,
						t00001,
						t00002,
						t00003,
						t00004,
						t00005,
						t00006,
						t00007,
						t00008,
						t00009,
						t00010,
						t00011,
						t00012,
						t00013,
						t00014,
						t00015,
						t00016,
						t00017,
						t00018,
						t00019,
						t00020,
						t00021,
						t00022,
						t00023,
						t00024,
						t00025,
						t00026,
						t00027,
						t00028,
						t00029));
			}
			// The cursor is closed only on the normal path. An exception thrown inside the loop
			// skips this line.
			cursor.close();
		}		
		catch(Exception e)
		{
			// Errors are shown to the user rather than returned, so the caller cannot tell an
			// empty result from a failed query.
			Toast toast=Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG);
			toast.show();
		}

		// This is the same list object that was filled in the loop, so on an exception it holds
		// only the rows added before the failure.
		return persons;
	}

	//查询一条
	public Machine_00 t00_04_01(String RecordId, String CompanyId)
	{
		// Stays null when no row matches, and that null is what the method returns.
		Machine_00 t00=null;
		
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		// Only the first matching row is used if more than one row has the same id and t00014.
		Cursor cursor= db.rawQuery("select * from cmsd_t00 where t00000=? and t00014=?",new String[]{RecordId,CompanyId});
		// Each column, from t00000 through t00029, is read the same way: an SQL NULL becomes an
		// empty string, and the Machine_00 is built from the 30 columns t00000 to t00029, as in
		// t00_04_00.
		if(cursor.moveToFirst())
		{
			String t00000="";
			if(cursor.getString(cursor.getColumnIndex("t00000"))!=null)
			{
				t00000=cursor.getString(cursor.getColumnIndex("t00000"));
			}

			String t00001="";
			if(cursor.getString(cursor.getColumnIndex("t00001"))!=null)
			{
				t00001=cursor.getString(cursor.getColumnIndex("t00001"));
			}

			String t00002="";
			if(cursor.getString(cursor.getColumnIndex("t00002"))!=null)
			{
				t00002=cursor.getString(cursor.getColumnIndex("t00002"));
			}

			String t00003="";
			if(cursor.getString(cursor.getColumnIndex("t00003"))!=null)
			{
				t00003=cursor.getString(cursor.getColumnIndex("t00003"));
			}

			String t00004="";
			if(cursor.getString(cursor.getColumnIndex("t00004"))!=null)
			{
				t00004=cursor.getString(cursor.getColumnIndex("t00004"));
			}

			String t00005="";
			if(cursor.getString(cursor.getColumnIndex("t00005"))!=null)
			{
				t00005=cursor.getString(cursor.getColumnIndex("t00005"));
			}

			String t00006="";
			if(cursor.getString(cursor.getColumnIndex("t00006"))!=null)
			{
				t00006=cursor.getString(cursor.getColumnIndex("t00006"));
			}

			String t00007="";
			if(cursor.getString(cursor.getColumnIndex("t00007"))!=null)
			{
				t00007=cursor.getString(cursor.getColumnIndex("t00007"));
			}

			String t00008="";
			if(cursor.getString(cursor.getColumnIndex("t00008"))!=null)
			{
				t00008=cursor.getString(cursor.getColumnIndex("t00008"));
			}

			String t00009="";
			if(cursor.getString(cursor.getColumnIndex("t00009"))!=null)
			{
				t00009=cursor.getString(cursor.getColumnIndex("t00009"));
			}

			String t00010="";
			if(cursor.getString(cursor.getColumnIndex("t00010"))!=null)
			{
				t00010=cursor.getString(cursor.getColumnIndex("t00010"));
			}

			String t00011="";
			if(cursor.getString(cursor.getColumnIndex("t00011"))!=null)
			{
				t00011=cursor.getString(cursor.getColumnIndex("t00011"));
			}

			String t00012="";
			if(cursor.getString(cursor.getColumnIndex("t00012"))!=null)
			{
				t00012=cursor.getString(cursor.getColumnIndex("t00012"));
			}

			String t00013="";
			if(cursor.getString(cursor.getColumnIndex("t00013"))!=null)
			{
				t00013=cursor.getString(cursor.getColumnIndex("t00013"));
			}

			String t00014="";
			if(cursor.getString(cursor.getColumnIndex("t00014"))!=null)
			{
				t00014=cursor.getString(cursor.getColumnIndex("t00014"));
			}

			String t00015="";
			if(cursor.getString(cursor.getColumnIndex("t00015"))!=null)
			{
				t00015=cursor.getString(cursor.getColumnIndex("t00015"));
			}

			String t00016="";
			if(cursor.getString(cursor.getColumnIndex("t00016"))!=null)
			{
				t00016=cursor.getString(cursor.getColumnIndex("t00016"));
			}

			String t00017="";
			if(cursor.getString(cursor.getColumnIndex("t00017"))!=null)
			{
				t00017=cursor.getString(cursor.getColumnIndex("t00017"));
			}

			String t00018="";
			if(cursor.getString(cursor.getColumnIndex("t00018"))!=null)
			{
				t00018=cursor.getString(cursor.getColumnIndex("t00018"));
			}

			String t00019="";
			if(cursor.getString(cursor.getColumnIndex("t00019"))!=null)
			{
				t00019=cursor.getString(cursor.getColumnIndex("t00019"));
			}

			String t00020="";
			if(cursor.getString(cursor.getColumnIndex("t00020"))!=null)
			{
				t00020=cursor.getString(cursor.getColumnIndex("t00020"));
			}

			String t00021="";
			if(cursor.getString(cursor.getColumnIndex("t00021"))!=null)
			{
				t00021=cursor.getString(cursor.getColumnIndex("t00021"));
			}

			String t00022="";
			if(cursor.getString(cursor.getColumnIndex("t00022"))!=null)
			{
				t00022=cursor.getString(cursor.getColumnIndex("t00022"));
			}

			String t00023="";
			if(cursor.getString(cursor.getColumnIndex("t00023"))!=null)
			{
				t00023=cursor.getString(cursor.getColumnIndex("t00023"));
			}

			String t00024="";
			if(cursor.getString(cursor.getColumnIndex("t00024"))!=null)
			{
				t00024=cursor.getString(cursor.getColumnIndex("t00024"));
			}

			String t00025="";
			if(cursor.getString(cursor.getColumnIndex("t00025"))!=null)
			{
				t00025=cursor.getString(cursor.getColumnIndex("t00025"));
			}

			String t00026="";
			if(cursor.getString(cursor.getColumnIndex("t00026"))!=null)
			{
				t00026=cursor.getString(cursor.getColumnIndex("t00026"));
			}

			String t00027="";
			if(cursor.getString(cursor.getColumnIndex("t00027"))!=null)
			{
				t00027=cursor.getString(cursor.getColumnIndex("t00027"));
			}

			String t00028="";
			if(cursor.getString(cursor.getColumnIndex("t00028"))!=null)
			{
				t00028=cursor.getString(cursor.getColumnIndex("t00028"));
			}

			String t00029="";
			if(cursor.getString(cursor.getColumnIndex("t00029"))!=null)
			{
				t00029=cursor.getString(cursor.getColumnIndex("t00029"));
			}

			t00=new Machine_00(
					t00000,
					t00001,
					t00002,
					t00003,
					t00004,
					t00005,
					t00006,
					t00007,
					t00008,
					t00009,
					t00010,
					t00011,
					t00012,
					t00013,
					t00014,
					t00015,
					t00016,
					t00017,
					t00018,
					t00019,
					t00020,
					t00021,
					t00022,
					t00023,
					t00024,
					t00025,
					t00026,
					t00027,
					t00028,
					t00029);
		}
		// No exception handling wraps this method, so a database error reaches the caller.
		cursor.close();
		return t00;
	}

	/**
	 * Writes a header line plus one tab-separated line per matching row to a text file under the
	 * public Downloads directory. Nothing is returned, and failures appear only as a Toast.
	 */
	public void t00_04_02(String[] t00)
	{
		StringBuilder parameters=new StringBuilder();

		try
		{	
			// The order here is keyword, user id, state, which differs from t00_04_00. The user id
			// value is compared against t00014 further down.
			String KeyWord=t00[0];
			String UserId=t00[1];
			String State=t00[2];

			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			
			// Each of the three filters is dropped when its value is empty or "null". With none
			// given, the WHERE 1=1 base exports every row in the table.
			if(KeyWord.equals("")||KeyWord.equals("null"))
			{
				KeyWord="";
			}
			else
			{
				KeyWord=KeyWord.replace("'","''");//转义单引号，防止SQL注入
				KeyWord=" and (t00001 like '%"+KeyWord+"%' "
						+"or t00002 like '%"+KeyWord+"%' "
						+"or t00003 like '%"+KeyWord+"%')";
			}
			if(State.equals("")||State.equals("null"))
			{
				State="";
			}
			else
			{
				// The state filter here checks t00009, not t00007 as in t00_04_00.
				State=" and t00009 like '%"+State.replace("'","''")+"%'";
			}
			if(UserId.equals("")||UserId.equals("null"))
			{
				UserId="";
			}
			else
			{
				// This value is written into the SQL as a quoted literal, with its own quotes
				// doubled, and compared for equality with t00014.
				UserId=" and t00014='"+UserId.replace("'","''")+"'";
			}
			
			String AllStr=KeyWord+State+UserId;
			
			// There are 30 labels, one for each exported column t00000 to t00029, in the same
			// order as the values appended per row below.
			parameters.append("客户编码\t"
							+"客户名称\t"
							+"联系人\t"
							+"联系方式\t"
							+"联系地址\t"
							+"坐标位置\t"
							+"备注\t"
							+"客户标签\t"
							+"是否公开\t"
							+"当前账号\t"
							+"当前用户\t"
							+"创建账号\t"
							+"创建用户\t"
							+"创建时间\t"
							+"组织账号\t"
							+"自定义1\t"
							+"自定义2\t"
							+"自定义3\t"
							+"自定义4\t"
							+"自定义5\t"
							+"自定义6\t"
							+"自定义7\t"
							+"自定义8\t"
							+"自定义9\t"
							+"自定义10\t"
							+"自定义11\t"
							+"自定义12\t"
							+"自定义13\t"
							+"自定义14\t"
							+"自定义15");
			parameters.append("\n");
			// Rows come out in t00_id order, a column this class never sets itself.
			Cursor cursor= db.rawQuery("select * from cmsd_t00 WHERE 1=1 "+AllStr+" order by t00_id asc",null);
			while(cursor.moveToNext())
			{
				if(cursor.getString(cursor.getColumnIndex("t00000"))!=null)
				{
					// Carriage returns and line feeds are removed so each record stays on one
					// output line. A value that is exactly the text null is replaced by a space.
					parameters.append(cursor.getString(cursor.getColumnIndex("t00000")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				// A tab is appended even when the previous value was NULL, so each row still has
				// 30 cells and stays aligned under the header.
				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00001"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00001")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00002"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00002")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00003"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00003")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00004"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00004")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00005"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00005")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00006"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00006")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00007"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00007")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00008"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00008")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00009"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00009")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00010"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00010")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00011"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00011")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00012"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00012")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00013"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00013")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00014"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00014")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00015"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00015")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00016"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00016")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00017"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00017")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00018"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00018")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00019"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00019")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00020"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00020")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00021"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00021")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00022"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00022")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00023"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00023")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00024"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00024")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00025"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00025")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00026"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00026")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00027"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00027")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00028"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00028")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				parameters.append("\t");
					if(cursor.getString(cursor.getColumnIndex("t00029"))!=null)
				{
					parameters.append(cursor.getString(cursor.getColumnIndex("t00029")).replace("\r","").replace("\n","").replaceAll("^null$"," "));
				}

				// Every row ends with a newline, including the last one, so the file ends with an
				// empty line.
				parameters.append("\n");
			}
			cursor.close();

		// Concatenating with "" turns the File returned by getExternalStoragePublicDirectory into
		// its path string.
		String SDcardPath=""+ Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// The file goes in a cms folder inside Downloads. If that folder does not exist, the
		// FileOutputStream constructor throws FileNotFoundException, which the outer catch shows
		// as a Toast.
		File file = new File(SDcardPath,"/cms/客户信息.txt");
		// Opening the stream this way truncates any existing file, so each export replaces the
		// previous one.
		FileOutputStream fos= new FileOutputStream(file);
		try
		{
			// getBytes uses the platform default charset, which is UTF-8 on Android. This matters
			// for the Chinese header labels.
			fos.write(parameters.toString().getBytes());
		}
		finally
		{
			fos.close();
		}
		}
		catch(Exception e)
		{
			// Any failure, whether a bad input array, the query or the file write, ends here.
			// Whatever was built in the buffer is then not written.
			Toast toast= Toast.makeText(context,e.getMessage(), Toast.LENGTH_LONG);
			toast.show();
		}
	}

	//查询是否存在
	public boolean Ist00000(String RecordId, String CompanyId)
	{
		// Starts as true, so a RecordId of "null" is reported as existing without any query being
		// run.
		boolean Reply=true;
		
		// A Java null RecordId throws NullPointerException here, because equals is called on it.
		if(!RecordId.equals("null"))
		{
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor=db.rawQuery("select * from cmsd_t00 where t00000=? and t00014=?",new String[]{RecordId,CompanyId});

			// Any number of matching rows above zero counts as existing.
			if(cursor.getCount()>0)
			{
				Reply=true;
			}
			else
			{
				Reply=false;
			}
			cursor.close();
		}
		
		return Reply;
	}
}
