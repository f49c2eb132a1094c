/*
 * Keeps named pairs of doubles in cmsd_often_t01, with the name in t01000 and the values in t01001
 * and t01002. t01_01_00 inserts a name or, if it exists, hands it to t01_03_00 to update.
 * t01_04_00 lists every entry as strings, and t01_04_01 returns one pair, defaulting to 7.4 and
 * 6.4.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Often_Data_01 {
	private DataHelper dbOpenHelper;
	Context context;
	String[] UserInfo;
	
    public Often_Data_01(Context context, String[] UserInfo) {
    	dbOpenHelper = new DataHelper(context,UserInfo);
        this.context = context;
    }
    
    // 【功能】 t01_01_00(String name,double[] t01): 新增常用设置,已存在则更新
 	// 【返回】 boolean ： true | false
    public boolean t01_01_00(String name,double[] t01){
    	// The name "null" writes nothing and still returns true.
    	boolean result = true;
    	try{
    		if(name.equals("null")){

    	    }else{
    	    	SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        		// If the name exists, the row is updated through t01_03_00, but its boolean result
        		// is not checked, so this returns true even when that update reports false. t01
        		// needs at least two elements; a shorter array throws, which is caught and returns
        		// false.
        		Cursor cursor11 = db.rawQuery("SELECT * FROM cmsd_often_t01 where t01000=?",new String[]{name});
        		if(cursor11.moveToFirst()){
        			t01_03_00(name,t01);
    	        }else{
    	        	db.execSQL("INSERT INTO cmsd_often_t01(t01000,t01001,t01002)" +
   			       		"values(?,?,?)", 
   			       		new Object[]{name,t01[0],t01[1]});
    	        }
        		// This close only runs when no exception occurs before it.
        		cursor11.close();
    	    }
    	}catch(Exception e){
    		Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
    		result = false;
    	}
	   return result;
    }
    
    // 【功能】 t01_02_00(String t01000): 删除常用设置
    public void t01_02_00(String t01000){
	    try{
	    	SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
	    	// Deleting a name that does not exist changes nothing and raises no error.
	    	db.execSQL("DELETE FROM cmsd_often_t01 WHERE t01000=?", new Object[]{t01000});
	    }catch(Exception e){
	    	Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
	    }
    }
    
    
    // 【功能】 t01_03_00(String name,double[] t01): 更新常用设置
 	// 【返回】 boolean ： true | false
    public boolean t01_03_00(String name,double[] t01){
    	// True is returned even when no row matches. Only an exception gives false, and unlike the
    	// other methods no Toast is shown.
    	boolean result = true;
    	try{
    		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        	db.execSQL("UPDATE cmsd_often_t01 SET t01001=?,t01002=? WHERE t01000=?", new Object[]{t01[0],t01[1],name});
    	}catch(Exception e){
    		result = false;
    	}
	   return result;
    }
    
    // 【功能】 t01_04_00(String[] t01): 获取常用设置列表
 	// 【返回】 List<String[]>：每项为 {t01000,t01001,t01002}
	public List<String[]> t01_04_00(String t01[]) {
		List<String[]> persons = new ArrayList<String[]>();
		try{
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			// Rows are sorted by t01014, newest-first if it is larger for later rows. NULL columns
			// become empty strings. On an exception the rows collected so far are still returned.
			Cursor cursor = db.rawQuery("SELECT * FROM cmsd_often_t01 order by t01014 desc",null);
		    while (cursor.moveToNext()){
		    	String t01000 = ""; if ( cursor.getString(cursor.getColumnIndex("t01000")) !=null){t01000 = cursor.getString(cursor.getColumnIndex("t01000"));};
		    	String t01001 = ""; if (cursor.getString(cursor.getColumnIndex("t01001")) !=null){t01001 = cursor.getString(cursor.getColumnIndex("t01001"));};
		    	String t01002 = ""; if (cursor.getString(cursor.getColumnIndex("t01002")) !=null){t01002 = cursor.getString(cursor.getColumnIndex("t01002"));};
		    	String [] details = {t01000,t01001,t01002};
			    persons.add(details);
		    }
		    cursor.close();
	   	} catch (Exception e)
	   	{
	   		Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
	   	}
	   	return persons;
    }
	
	// 【功能】 t01_04_01(String Int01000): 获取常用设置
 	// 【返回】 double[]：{t01001,t01002},无记录或为空时取默认值 7.4、6.4
    public double[] t01_04_01(String Int01000){
    	double[] ds;
    	SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
    	Cursor cursor = db.rawQuery("SELECT * FROM cmsd_often_t01 WHERE t01000=?", new String[] {Int01000});
        if(cursor.moveToFirst()){
	      // getString is used only to test for NULL. The value is read with getDouble, turned into
	      // text and parsed back. A NULL column keeps its default (7.4 or 6.4), and a missing row
	      // gives {7.4, 6.4}. Database errors are not caught here.
	      String sd00 = "7.4"; if ( cursor.getString(cursor.getColumnIndex("t01001")) !=null){
	    	  sd00 = String.valueOf(cursor.getDouble(cursor.getColumnIndex("t01001")));
	      };
	      String ed00 = "6.4"; if ( cursor.getString(cursor.getColumnIndex("t01002")) !=null){
	    	  ed00 = String.valueOf(cursor.getDouble(cursor.getColumnIndex("t01002")));
	      };
	      ds = new double[]{Double.valueOf(sd00),Double.valueOf(ed00)};
	      cursor.close();
        }else{
        	cursor.close();
        	ds = new double[]{Double.valueOf("7.4"),Double.valueOf("6.4")};
        }
      return ds;
    }
    
}
