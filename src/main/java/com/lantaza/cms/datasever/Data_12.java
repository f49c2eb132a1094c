/*
 * Reads and writes rows of the cmsd_t12 table through a DataHelper built from the caller's context
 * and user info; record-level calls find a row by t12000 together with t12009. Adding a row
 * assigns the next number after the current highest t12000, stamps t12008 with the local time and
 * also refreshes t00030 on the matching cmsd_t00 row. Listing and export share the same optional
 * keyword filter over t12001 to t12003, and export writes tab-separated text to the public
 * Downloads folder. Failures in listing and export are shown as a Toast through the stored context
 * instead of being thrown.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_12;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//客户通话记录表业务逻辑
public class Data_12
{
	/**
	 * A database handle is opened inside each method with getWritableDatabase or
	 * getReadableDatabase; none is kept in a field between calls.
	 */
	private DataHelper dbOpenHelper;
	/**
	 * Used only to show Toast messages when listing or export fails.
	 */
	Context context;
	/**构造函数**/
	public Data_12(Context context, String[] UserInfo)
	{
		this.dbOpenHelper = new DataHelper(context, UserInfo);
		this.context=context;
	}
	public String t12_01_00(Machine_12 t12)//添加
	{
		//当前时间。
		SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		String NowTime=dfTime.format(new Date());
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		//取当前最大的t12000，新编号在其基础上加1。
		Cursor M_cu=db.rawQuery("select * from cmsd_t12 order by t12000 desc", null);
		if(M_cu.getCount()==0)
		{
			t12.sett12000("1200000");
		}
		else
		{
			if(M_cu.moveToFirst())
			{
				String markt12000=String.valueOf(M_cu.getString(M_cu.getColumnIndex("t12000")));
				// String.valueOf turns a null column into the text "null", so a null top value
				// restarts numbering at 1200000, as for an empty table.
				if(markt12000.equals("null"))
				{
					t12.sett12000("1200000");
				}
				else
				{
					// A value that is not a whole number throws NumberFormatException out of the
					// method before anything is inserted.
					int M_markt12000=Integer.valueOf(markt12000)+1;
					t12.sett12000(""+M_markt12000);
				}
			}
			else
			{
				t12.sett12000("1200000");
			}
		}
		// t12008 is always overwritten with the current local time, whatever the caller put there.
		t12.sett12008(NowTime);
		M_cu.close();
		// Values bind in column order t12000 to t12009, so the getter order must match the column
		// list.
		db.execSQL("INSERT INTO cmsd_t12(t12000,t12001,t12002,t12003,t12004,t12005,t12006,t12007,t12008,t12009)"+
					"values(?,?,?,?,?,?,?,?,?,?)", 
					new Object[]{
					 t12.gett12000(),
					 t12.gett12001(),
					 t12.gett12002(),
					 t12.gett12003(),
					 t12.gett12004(),
					 t12.gett12005(),
					 t12.gett12006(),
					 t12.gett12007(),
					 t12.gett12008(),
					 t12.gett12009()
				});
		
		//更新客户主表更新时间。
		db.execSQL("update cmsd_t00 set t00030=? where t00000=? and t00014=?", 
				new Object[]{
				System.currentTimeMillis()+"",
				t12.gett12001(),
				t12.gett12009()
				});
		
		// The caller gets the generated number, which later update, delete or lookup calls need.
		return t12.gett12000();
	}
	public void t12_02_00(String RecordId,String CompanyId)//删除
	{
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Both the record number and the company must match; a pair with no match deletes nothing
		// and raises no error.
		db.execSQL("delete from cmsd_t12 where t12000=? and t12009=?", new Object[]{RecordId,CompanyId});
	}
	public String t12_03_00(Machine_12 t12)//修改
	{
		String M3_result="";
		try
		{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// Unlike the insert, t12008 is taken from the caller and cmsd_t00 is not touched;
			// t12000 and t12009 only select the row.
			db.execSQL("update cmsd_t12 set t12001=?,t12002=?,t12003=?,t12004=?,t12005=?,t12006=?,t12007=?,t12008=? where "+
					   "t12000=? and t12009=?",
					   new Object[]{
						t12.gett12001(),//t12001
						t12.gett12002(),//t12002
						t12.gett12003(),//t12003
						t12.gett12004(),//t12004
						t12.gett12005(),//t12005
						t12.gett12006(),//t12006
						t12.gett12007(),//t12007
						t12.gett12008(),//t12008
						t12.gett12000(),//t12000
						t12.gett12009()//t12009
					   });
			// Set whenever execSQL does not throw, even if no row matched; otherwise the exception
			// message is returned.
			M3_result="成功";
		} 
		catch (Exception e) 
		{
			M3_result=e.getMessage();
		}
		return M3_result;
	}

	public List<Machine_12> t12_04_00(String [] ReceiveArray)//遍历
	{
		List<Machine_12> persons = new ArrayList<Machine_12>();
		try 
		{
			String KeyWord=ReceiveArray[0];//查询关键字：字段里包含它就可以。
			String RecordId=ReceiveArray[1];//(客户编号)在通话记录里的字段名为客户编号(t12001).
			String CompanyId=ReceiveArray[2];

			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			String[] args;
			// An empty keyword or the literal text "null" turns the filter off; otherwise keyword
			// 138 becomes %138% and matches it anywhere in t12001, t12002 or t12003.
			if(!KeyWord.equals("") && !KeyWord.equals("null"))
			{
				String pattern="%"+KeyWord+"%";
				KeyWord=" and (t12001 like ? or t12002 like ? or t12003 like ?)";
				// The three patterns follow the two key values because args must follow
				// placeholder order in the final query.
				args=new String[]{RecordId,CompanyId,pattern,pattern,pattern};
			}
			else
			{
				KeyWord="";
				args=new String[]{RecordId,CompanyId};
			}
			// KeyWord now holds the SQL fragment rather than the keyword; rows come back in t12_id
			// order.
			Cursor cursor = db.rawQuery("select * from cmsd_t12 WHERE t12001=? and t12009=? "+KeyWord+" order by t12_id asc", args);
			while (cursor.moveToNext()) 
			{
				String t12000="";
				// Null columns become empty strings, so every Machine_12 in the list gets non-null
				// values.
				if(cursor.getString(cursor.getColumnIndex("t12000"))!=null)
				{
					t12000=cursor.getString(cursor.getColumnIndex("t12000"));
				}
				
				//归属客户编号
				String t12001="";
				if(cursor.getString(cursor.getColumnIndex("t12001"))!=null)
				{
					t12001=cursor.getString(cursor.getColumnIndex("t12001"));
					
				}
				
				String t12002="";
				if(cursor.getString(cursor.getColumnIndex("t12002"))!=null)
				{
					t12002=cursor.getString(cursor.getColumnIndex("t12002"));
					
				}
				
				String t12003="";
				if(cursor.getString(cursor.getColumnIndex("t12003"))!=null)
				{
					t12003=cursor.getString(cursor.getColumnIndex("t12003"));
				}
				String t12004="";
				if(cursor.getString(cursor.getColumnIndex("t12004"))!=null)
				{
					t12004=cursor.getString(cursor.getColumnIndex("t12004"));
				}
				
				String t12005="";
				if(cursor.getString(cursor.getColumnIndex("t12005"))!=null)
				{
					t12005=cursor.getString(cursor.getColumnIndex("t12005"));
				}
				
				String t12006="";
				if(cursor.getString(cursor.getColumnIndex("t12006"))!=null)
				{
					t12006=cursor.getString(cursor.getColumnIndex("t12006"));
				}
				String t12007="";
				if(cursor.getString(cursor.getColumnIndex("t12007"))!=null)
				{
					t12007=cursor.getString(cursor.getColumnIndex("t12007"));
				}
				String t12008="";
				if(cursor.getString(cursor.getColumnIndex("t12008"))!=null)
				{
					t12008=cursor.getString(cursor.getColumnIndex("t12008"));
				}
				String t12009="";
				if(cursor.getString(cursor.getColumnIndex("t12009"))!=null)
				{
					t12009=cursor.getString(cursor.getColumnIndex("t12009"));
				}
				persons.add(new Machine_12
						(
							 t12000,
							 t12001,
							 t12002,
							 t12003,
							 t12004,
							 t12005,
							 t12006,
							 t12007,
							 t12008,
							 t12009
						)
				);
			}
			cursor.close();
		}
		catch (Exception e) 
		{
			// On failure the Toast shows the message and the rows read so far are still returned.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return persons;
	}
	/*********查询客户某条具体数据********/
	public Machine_12 t12_04_01(String RecordId,String CompanyId)
	{
		// Stays null when no row matches; only the first matching row is used.
		Machine_12 t12=null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cu=db.rawQuery("select * from cmsd_t12 where t12000=? and t12009=?", new String[]{RecordId,CompanyId});
		if(cu.moveToFirst())
		{
			// Column values go to the constructor as read, so null columns reach Machine_12 as
			// null, unlike the listing.
			t12=new Machine_12(
					cu.getString(cu.getColumnIndex("t12000")),
					cu.getString(cu.getColumnIndex("t12001")),
					cu.getString(cu.getColumnIndex("t12002")),
					cu.getString(cu.getColumnIndex("t12003")),
					cu.getString(cu.getColumnIndex("t12004")),
					cu.getString(cu.getColumnIndex("t12005")),
					cu.getString(cu.getColumnIndex("t12006")),
					cu.getString(cu.getColumnIndex("t12007")),
					cu.getString(cu.getColumnIndex("t12008")),
					cu.getString(cu.getColumnIndex("t12009"))
					);
		}
		cu.close();
		return t12;
	}

	public void t12_04_02(String [] ReceiveArray)//Txt批量导出
	{
		StringBuilder parameters=new StringBuilder();
		try 
		{
			String KeyWord=ReceiveArray[0];//查询关键字：字段里包含它就可以。
			// Export filters only on t12009 against this second element, not on t12001 as the
			// listing does.
			String UserId=ReceiveArray[1];
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			String[] args;
			if(!KeyWord.equals("") && !KeyWord.equals("null"))
			{
				String pattern="%"+KeyWord+"%";
				KeyWord=" and (t12001 like ? or t12002 like ? or t12003 like ?)";
				args=new String[]{UserId,pattern,pattern,pattern};
			}
			else
			{
				KeyWord="";
				args=new String[]{UserId};
			}
			// Eight header labels match the eight values each row writes, t12000 through t12007;
			// t12008 and t12009 are not exported.
			parameters.append("记录编号"+"\t");
			parameters.append("客户编码"+"\t");
			parameters.append("联系人"+"\t");
			parameters.append("联系电话"+"\t");
			parameters.append("通话时长"+"\t");
			parameters.append("沟通内容"+"\t");
			parameters.append("当前账号"+"\t");
			parameters.append("当前用户");
			parameters.append("\n");
            Cursor cursor = db.rawQuery("select * from cmsd_t12 WHERE t12009=? "+KeyWord+" order by t12_id asc", args);
            while (cursor.moveToNext()) 
            {
                if(cursor.getString(cursor.getColumnIndex("t12000"))!=null)
                {
                	// Removing CR and LF keeps each record on one line. A value that is exactly
                	// "null" is written as a space.
                	parameters.append(exportValue(cursor.getString(cursor.getColumnIndex("t12000"))));
                }
                // The tab is written even when the column is null, so later values stay under
                // their headers.
                parameters.append("\t");
                if(cursor.getString(cursor.getColumnIndex("t12001"))!=null)
                {
                	parameters.append(exportValue(cursor.getString(cursor.getColumnIndex("t12001"))));
                }
                parameters.append("\t");
                if(cursor.getString(cursor.getColumnIndex("t12002"))!=null)
                {
                	parameters.append(exportValue(cursor.getString(cursor.getColumnIndex("t12002"))));
                }
                parameters.append("\t");
                if(cursor.getString(cursor.getColumnIndex("t12003"))!=null)
                {
                	parameters.append(exportValue(cursor.getString(cursor.getColumnIndex("t12003"))));
                }
                parameters.append("\t");
                if(cursor.getString(cursor.getColumnIndex("t12004"))!=null)
                {
                	parameters.append(exportValue(cursor.getString(cursor.getColumnIndex("t12004"))));
                }
                parameters.append("\t");
                if(cursor.getString(cursor.getColumnIndex("t12005"))!=null)
                {
                	parameters.append(exportValue(cursor.getString(cursor.getColumnIndex("t12005"))));
                }
                parameters.append("\t");
                if(cursor.getString(cursor.getColumnIndex("t12006"))!=null)
                {
                	parameters.append(exportValue(cursor.getString(cursor.getColumnIndex("t12006"))));
                }
                parameters.append("\t");
                if(cursor.getString(cursor.getColumnIndex("t12007"))!=null)
                {
                	parameters.append(exportValue(cursor.getString(cursor.getColumnIndex("t12007"))));
                }
                parameters.append("\n");
            }
            cursor.close();
            
            // The file is Downloads/cms/通话记录.txt and replaces any earlier export; if the cms
            // folder does not exist, FileOutputStream throws and the Toast reports it.
            String SDcardPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"";
    		File file = new File(SDcardPath, "/cms/"+"通话记录"+".txt");
            FileOutputStream  fos=new FileOutputStream(file);
            try
            {
                // getBytes encodes with the platform default charset.
                fos.write(parameters.toString().getBytes());
            }
            finally
            {
                // Closing in finally releases the file even when the write fails.
                fos.close();
            }
		}
		catch (Exception e) 
		{
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	private static String exportValue(String value)
	{
		// For example "a\r\nb" becomes "ab"; callers check for null first, so value is never null
		// here.
		String v=value.replace("\r", "").replace("\n","");
		return v.equals("null")?" ":v;
	}

	//重新同步用来判断记录是否存在
	public boolean Ist12000(String RecordId,String CompanyId)
	{
		// Starts as true, so a RecordId of the literal text "null" reports the record as existing
		// without querying.
		boolean result=true;
		// RecordId must not be null, since equals is called on it.
		if(!RecordId.equals("null"))
		{
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from cmsd_t12 where t12000=? and t12009=?",new String[]{RecordId,CompanyId});
			result= false;
			// Any matching row counts, so duplicates still give true.
			if(cursor.getCount()>0)
			{
				result= true;
			}
	        cursor.close();	
	        
		}
		return result;
	}
}
