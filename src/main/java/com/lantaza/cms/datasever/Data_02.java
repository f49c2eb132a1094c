/*
 * Manages follow-up records in cmsd_t02, keyed by their own id t02000 and company t02007, and
 * linked to a work order through t02001. Adding a record numbers it, stamps the time and, for an
 * urgent note, raises the order's t01010 counter in cmsd_t01. Updates report 成功 or the exception
 * message; the listing shows errors as a Toast.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_02;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//工单跟进记录表业务逻辑
public class Data_02
{
	private DataHelper dbOpenHelper;
	Context context;
	/**构造函数**/
	public Data_02(Context context, String[] UserInfo)
	{
		this.dbOpenHelper = new DataHelper(context, UserInfo);
		this.context=context;
	}
	public String t02_01_00(Machine_02 t02)//添加
	{
		SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		String NowTime=dfTime.format(new Date());
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		//取当前最大的t02000，新编号在其基础上加1。
		Cursor M_cu=db.rawQuery("select * from cmsd_t02 order by t02000 desc", null);
		// Numbering runs over all companies: a top value of 200007 gives 200008, and an empty
		// table gives 200000.
		if(M_cu.moveToFirst() && M_cu.getString(M_cu.getColumnIndex("t02000"))!=null)
		{
			int M_markt02000=Integer.valueOf(M_cu.getString(M_cu.getColumnIndex("t02000")))+1;
			t02.sett02000(""+M_markt02000);
		}
		else
		{
			t02.sett02000("200000");
		}
		// The time is set here on every add, replacing any t02006 the caller passed.
		t02.sett02006(NowTime);
		M_cu.close();
		db.execSQL("INSERT INTO cmsd_t02(t02000,t02001,t02002,t02003,t02004,t02005,t02006,t02007)"+
					"values(?,?,?,?,?,?,?,?)",
					new Object[]{
					 t02.gett02000(),
					 t02.gett02001(),
					 t02.gett02002(),
					 t02.gett02003(),
					 t02.gett02004(),
					 t02.gett02005(),
					 t02.gett02006(),
					 t02.gett02007()
				});
		//加急的跟进使工单升级次数加1。
		if(t02.gett02003().startsWith("加急,"))
		{
			// Only notes starting exactly with "加急," count. In SQL, t01010+1 turns the text 2 into
			// 3, while NULL stays NULL. A null t02003 throws NullPointerException after the insert
			// has already run.
			db.execSQL("update cmsd_t01 set t01010=t01010+1 where t01000=? and t01012=?",
					new Object[]{
					t02.gett02001(),
					t02.gett02007()
					});
		}
		return t02.gett02000();
	}
	public String t02_03_00(Machine_02 t02)//修改
	{
		String M3_result="";
		try
		{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// t02000 and t02007 only select the row; unlike the add, t02006 takes the caller's
			// value.
			db.execSQL("update cmsd_t02 set t02001=?,t02002=?,t02003=?,t02004=?,t02005=?,t02006=? where "+
					   "t02000=? and t02007=?",
					   new Object[]{
						t02.gett02001(),//t02001
						t02.gett02002(),//t02002
						t02.gett02003(),//t02003
						t02.gett02004(),//t02004
						t02.gett02005(),//t02005
						t02.gett02006(),//t02006
						t02.gett02000(),//t02000
						t02.gett02007()//t02007
					   });
			M3_result="成功";
		}
		catch (Exception e)
		{
			M3_result=e.getMessage();
		}
		return M3_result;
	}
	/**
	 * ReceiveArray holds [0] the keyword, [1] the work order id matched against t02001 and [2] the
	 * company id.
	 */
	public List<Machine_02> t02_04_00(String [] ReceiveArray)//遍历
	{
		List<Machine_02> persons = new ArrayList<Machine_02>();
		try
		{
			String KeyWord=ReceiveArray[0];//查询关键字
			String RecordId=ReceiveArray[1];//工单编号(t02001)
			String CompanyId=ReceiveArray[2];

			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			String[] args;
			// KeyWord is reused as the SQL fragment. args must list RecordId and CompanyId first
			// to match t02001=? and t02007=? ahead of the optional LIKE pair.
			if(!KeyWord.equals("") && !KeyWord.equals("null"))
			{
				String pattern="%"+KeyWord+"%";
				KeyWord=" and (t02003 like ? or t02005 like ?)";
				args=new String[]{RecordId,CompanyId,pattern,pattern};
			}
			else
			{
				KeyWord="";
				args=new String[]{RecordId,CompanyId};
			}
			Cursor cursor = db.rawQuery("select * from cmsd_t02 WHERE t02001=? and t02007=? "+KeyWord+" order by t02_id asc", args);
			while (cursor.moveToNext())
			{
				String[] t02=new String[8];
				for(int i=0;i<8;i++)
				{
					t02[i]="";
					// "t0200"+i covers t02000 to t02007 because i stays below 10; null columns
					// become "".
					if(cursor.getString(cursor.getColumnIndex("t0200"+i))!=null)
					{
						t02[i]=cursor.getString(cursor.getColumnIndex("t0200"+i));
					}
				}
				persons.add(new Machine_02(t02[0],t02[1],t02[2],t02[3],t02[4],t02[5],t02[6],t02[7]));
			}
			cursor.close();
		}
		catch (Exception e)
		{
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return persons;
	}
}
