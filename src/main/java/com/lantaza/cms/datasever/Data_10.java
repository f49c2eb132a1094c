/*
 * Reads and writes work-order rows in the local SQLite table cmsd_t10, scoped by a company value
 * in t10012, through one DataHelper built in the constructor and reused by each database method.
 * Insertion picks the next numeric key, stamps the creation time, and also writes a linked row
 * into cmsd_t02 with its own key sequence. Updates, the three-step status cycle and the lookups
 * match on both t10000 and t10012. Search and export build WHERE fragments from filter strings,
 * with quotes doubled by escapeSql, and failures there are shown as a Toast instead of being
 * thrown.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_02;
import com.lantaza.cms.myclass.Machine_10;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Data_10 {

	/**
	 * Shared helper; each method asks it for a readable or writable database on every call.
	 */
	private DataHelper dbOpenHelper;
	/**
	 * Only used to show Toast messages when search or export fails.
	 */
	Context context;

	// 构造方法，传入上下文变量
	public Data_10(Context context,String[] UserInfo) {
		dbOpenHelper=new DataHelper(context,UserInfo);
		this.context = context;
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so a value stays one SQL string literal, e.g. O'Neil becomes
		// O''Neil; LIKE wildcards % and _ are left as they are.
		return value.replace("'", "''");
	}

	//新增
	public String t10_01_00(Machine_10 t10) {
		SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //时间
		// Creation time, stored in t10010 of the new row.
		String NowTime = dfTime.format(new Date());
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		// Rows come back sorted by t10000 descending, so the first row holds the highest key and
		// the next key is that plus one, e.g. "100123" gives "100124"; an empty table starts at
		// "100000".
		Cursor cursor11=db.rawQuery("select * from cmsd_t10 order by t10000 desc",null);
		if(cursor11.getCount()==0){
			t10.sett10000("100000");
		}else{
			if(cursor11.moveToFirst()) {
				// String.valueOf turns a NULL column into the text "null", which is why that text
				// is tested next.
				String t10000 = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t10000")));
				if(t10000.equals("null")) {
					t10.sett10000("100000");
				}
				else {
					// A stored key that is not numeric throws NumberFormatException out of this
					// method, since nothing here catches it.
					int newId=Integer.valueOf(t10000);
					newId++;
					t10.sett10000(newId + "");
				}
			}
			else {
				t10.sett10000("100000");
			}
		}
		t10.sett10010(NowTime);
		cursor11.close();
		// Thirteen bound values in column order t10000 to t10012, so quotes in the fields need no
		// escaping.
		db.execSQL("INSERT INTO cmsd_t10(t10000,t10001,t10002,t10003,t10004,t10005,t10006,t10007,t10008,t10009,t10010,t10011,t10012)" +
				"values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
				new Object[]{t10.gett10000(),t10.gett10001(),t10.gett10002(),t10.gett10003(),
						t10.gett10004(),t10.gett10005(),t10.gett10006(),t10.gett10007(),
						t10.gett10008(),t10.gett10009(),t10.gett10010(),t10.gett10011(),t10.gett10012()});
		// The linked cmsd_t02 row reuses the new t10 key and fields t10001, t10004 to t10006 and
		// t10012 with a fixed action label; its first argument "null" is overwritten by the key
		// chosen below.
		Machine_02 t02=new  Machine_02("null",t10.gett10000(),t10.gett10001(),"发起工单",t10.gett10004(),t10.gett10005(),t10.gett10006(),t10.gett10012());
		// Same highest-plus-one key scheme, starting at "200000" for an empty table.
		Cursor cursor02=db.rawQuery("select * from cmsd_t02 order by t02000 desc",null);
		if(cursor02.getCount()==0){
			t02.sett02000("200000");
		}else{
			if(cursor02.moveToFirst()) {
				String t02000=String.valueOf(cursor02.getString(cursor02.getColumnIndex("t02000")));
				if(t02000.equals("null")) {
					t02.sett02000("200000");
				}
				else {
					int newId=Integer.valueOf(t02000);
					newId++;
					t02.sett02000(newId+"");
				}
			}
			else {
				t02.sett02000("200000");
			}
		}
		//同步创建工单
		db.execSQL("INSERT INTO cmsd_t02(t02000,t02001,t02002,t02003,t02004,t02005,t02006,t02007)values(?,?,?,?,?,?,?,?)",
				new Object[]{t02.gett02000(),t02.gett02001(),t02.gett02002(),t02.gett02003(),
						t02.gett02004(),t02.gett02005(),t02.gett02006(),t02.gett02007()});
		// Returns the generated t10 key, not the t02 key.
		return t10.gett10000();
	}
	//删除
	public void t10_02_00(String RecordId,String CompanyId) {
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		// Both key and company must match; when no row matches, nothing is deleted and no error is
		// raised.
		db.execSQL("delete from cmsd_t10 where t10000=? and t10012=?",new Object[]{RecordId,CompanyId});
	}
	//修改
	public String t10_03_00(Machine_10 t10) {
		try{
			SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
			// Only t10001 to t10007 and t10011 change; t10000 and t10012 select the row, and
			// t10008 to t10010 keep their stored values.
			db.execSQL("update cmsd_t10 set t10001=?,t10002=?,t10003=?,t10004=?,t10005=?,t10006=?,t10007=?,t10011=? " +
					"where t10000=? and t10012=?",
					new Object[]{t10.gett10001(),t10.gett10002(),t10.gett10003(),
				t10.gett10004(),t10.gett10005(),t10.gett10006(),t10.gett10007(),
				t10.gett10011(),t10.gett10000(),t10.gett10012()});
			// Callers get "成功" on success or the exception message on failure, so the result is
			// text to compare, not a flag.
			return "成功";
		}catch (Exception e){
			return e.getMessage();
		}
	}
	//推进工单状态
	public String t10_03_01(String RecordId,String CompanyId) {
		try{
			SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
			//首先需要找到当前的状态
			String T10005="未处理";
			Cursor cursor =db.rawQuery("select * from cmsd_t10 where t10000=? and t10012=?",new String[]{RecordId,CompanyId});
			if(cursor.moveToFirst()){
				T10005=cursor.getString(cursor.getColumnIndex("t10005"));
			}
			cursor.close();
			// Cycles 未处理 to 正在处理 to 处理完毕 and back to 未处理; a NULL stored status makes equals throw,
			// and the catch returns that message.
			if(T10005.equals("未处理")){
				T10005="正在处理";
			}else if(T10005.equals("正在处理")){
				T10005="处理完毕";
			}else if(T10005.equals("处理完毕")){
				T10005="未处理";
			}else{
				// Any unknown status text resets to 未处理.
				T10005="未处理";
			}
			// Bracketed names are SQLite quoted identifiers for the same columns.
			db.execSQL("update cmsd_t10 set [t10005]=? where [t10000]=? and [t10012]=?",new  Object[]{T10005,RecordId,CompanyId});
			return "成功";
		}catch (Exception e){
			return e.getMessage();
		}
	}
	//搜索记录
	public List<Machine_10> t10_04_00(String[] ReceiveArray) {
		List<Machine_10> persons=new ArrayList<>();
		try{
			// Expects at least five elements: keyword, state, customer, user, company; a shorter
			// array throws, is shown as a Toast, and an empty list is returned.
			String KeyWord=ReceiveArray[0];
			String State=ReceiveArray[1];
			String CustomerId=ReceiveArray[2];
			String UserId=ReceiveArray[3];
			String CompanyId=ReceiveArray[4];
			SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
			String SqlStr1="",SqlStr2="",SqlStr3="";
			// Both the empty string and the text "null" mean no keyword filter.
			if(KeyWord.equals("")||KeyWord.equals("null")){
				SqlStr1="";
			}else{
				// Keyword is matched as a substring of t10001, t10002 or t10003.
				SqlStr1=" and (t10001 like '%"+escapeSql(KeyWord)+"%' or t10002 like '%"+escapeSql(KeyWord)+"%' or t10003 like '%"+escapeSql(KeyWord)+"%')";
			}

			if(State.equals("")||State.equals("null")){
				SqlStr2="";
			}else{
				// t10002 is compared as epoch milliseconds: unhandled rows due from now up to five
				// days ahead, e.g. now 1000000000000 gives the range 1000000000000 to
				// 1000432000000; 86400000*5 is 432000000 and fits in int.
				if(State.equals("即将到期")){
					long CurrentTime=System.currentTimeMillis();
					SqlStr2=" and t10005='未处理' and (t10002>"+CurrentTime+" or t10002="+CurrentTime+") and t10002<"+(CurrentTime+86400000*5);
				}else if(State.equals("已逾期")){
					long CurrentTime=System.currentTimeMillis();
					// Unhandled rows whose due time is already before now.
					SqlStr2=" and t10005='未处理' and t10002<"+CurrentTime;
				}else if(State.equals("全部")){
					SqlStr2="";
				}else{
					// Any other state text is matched as a substring of t10005.
					SqlStr2=" and t10005 like '%"+escapeSql(State)+"%'";
				}
			}

			if(CustomerId.equals("")||CustomerId.equals("null")){
				SqlStr3="";
			}else{
				// Customer filter is an exact match on t10001.
				SqlStr3=" and t10001 = '"+escapeSql(CustomerId)+"'";
			}
			String AllStr=SqlStr1+SqlStr2+SqlStr3;
			// The LEFT JOIN keeps t10 rows without a matching cmsd_t00 row, whose t00001 then
			// reads NULL; only rows where the user is in t10006 or t10008 and the company matches
			// are returned, oldest t10_id first.
			Cursor cursor =db.rawQuery("select * from cmsd_t10 LEFT JOIN cmsd_t00 ON cmsd_t00.t00000=cmsd_t10.t10001 WHERE (t10006=? or t10008=?) and t10012=? "+AllStr+" order by t10_id asc",
					new String[]{UserId,UserId,CompanyId});
			while(cursor.moveToNext()){
				// Each NULL column becomes "" so the built object holds no null fields.
				String T10000="";
				if(cursor.getString(cursor.getColumnIndex("t10000")) != null) {
					T10000=cursor.getString(cursor.getColumnIndex("t10000"));
				}
				String T10001="";
				if(cursor.getString(cursor.getColumnIndex("t10001")) != null) {
					T10001=cursor.getString(cursor.getColumnIndex("t10001"));
				}
				String T10002="";
				if(cursor.getString(cursor.getColumnIndex("t10002")) != null) {
					T10002=cursor.getString(cursor.getColumnIndex("t10002"));
				}
				String T10003="";
				if(cursor.getString(cursor.getColumnIndex("t10003")) != null) {
					T10003=cursor.getString(cursor.getColumnIndex("t10003"));
				}
				String T10004="";
				if(cursor.getString(cursor.getColumnIndex("t10004")) != null) {
					T10004=cursor.getString(cursor.getColumnIndex("t10004"));
				}
				String T10005="";
				if(cursor.getString(cursor.getColumnIndex("t10005")) != null) {
					T10005 = cursor.getString(cursor.getColumnIndex("t10005"));
				}
				String T10006="";
				if(cursor.getString(cursor.getColumnIndex("t10006")) != null){
					T10006 =cursor.getString(cursor.getColumnIndex("t10006"));
				}
				String T10007="";
				if(cursor.getString(cursor.getColumnIndex("t10007")) != null) {
					T10007 = cursor.getString(cursor.getColumnIndex("t10007"));
				}
				String T10008="";
				if(cursor.getString(cursor.getColumnIndex("t10008")) != null) {
					T10008=cursor.getString(cursor.getColumnIndex("t10008"));
				}
				String T10009="";
				if(cursor.getString(cursor.getColumnIndex("t10009")) != null) {
					T10009=cursor.getString(cursor.getColumnIndex("t10009"));
				}
				String T10010="";
				if(cursor.getString(cursor.getColumnIndex("t10010")) != null) {
					T10010=cursor.getString(cursor.getColumnIndex("t10010"));
				}
				String T10011="";
				if(cursor.getString(cursor.getColumnIndex("t10011")) != null) {
					T10011=cursor.getString(cursor.getColumnIndex("t10011"));
				}
				String T10012="";
				if(cursor.getString(cursor.getColumnIndex("t10012")) != null) {
					T10012=cursor.getString(cursor.getColumnIndex("t10012"));
				}
				String T00001="";
				if(cursor.getString(cursor.getColumnIndex("t00001")) != null) {
					T00001=cursor.getString(cursor.getColumnIndex("t00001"));
				}
				// Constructor takes the thirteen t10 columns in order; t00001 from the joined
				// table is set separately.
				Machine_10 t10=new Machine_10(T10000,T10001,T10002,T10003,T10004,T10005,T10006,T10007,T10008,T10009,T10010,T10011,T10012);
				if(T00001==null) {
					T00001="";
				}
				t10.sett00001(T00001);
				persons.add(t10);
			}
			cursor.close();
			return persons;
		}catch (Exception e){
			// Rows added before the failure stay in the returned list.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return persons;
	}
	//查找记录
	public Machine_10 t10_04_01(String RecordId, String CompanyId) {
		// Stays null when no row matches key and company.
		Machine_10 t10=null;
		SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
		Cursor cursor =db.rawQuery("select * from cmsd_t10 LEFT JOIN cmsd_t00 ON cmsd_t00.t00000=cmsd_t10.t10001 where t10000=? and t10012=?",
				new String[]{RecordId,CompanyId});
		if(cursor.moveToFirst()){
			// Unlike the search, NULL columns are passed on as null here.
			t10=new Machine_10(cursor.getString(cursor.getColumnIndex("t10000")),
					cursor.getString(cursor.getColumnIndex("t10001")),
					cursor.getString(cursor.getColumnIndex("t10002")),
					cursor.getString(cursor.getColumnIndex("t10003")),
					cursor.getString(cursor.getColumnIndex("t10004")),
					cursor.getString(cursor.getColumnIndex("t10005")),
					cursor.getString(cursor.getColumnIndex("t10006")),
					cursor.getString(cursor.getColumnIndex("t10007")),
					cursor.getString(cursor.getColumnIndex("t10008")),
					cursor.getString(cursor.getColumnIndex("t10009")),
					cursor.getString(cursor.getColumnIndex("t10010")),
					cursor.getString(cursor.getColumnIndex("t10011")),
					cursor.getString(cursor.getColumnIndex("t10012")));
			// NULL when the join found no cmsd_t00 row, turned into "".
			String T00001 = cursor.getString(cursor.getColumnIndex("t00001"));
			if(T00001==null) {
				T00001="";
			}
			t10.sett00001(T00001);
		}
		cursor.close();
		return t10;
	}
	//导出事件
	public void t10_04_02(String[] t10) {
		StringBuilder parameters = new StringBuilder();
		try{
			// Element 0 is a keyword, element 1 filters t10012 exactly, element 2 is matched as a
			// substring of t10011; missing elements throw and are shown as a Toast.
			String KeyWord=t10[0];
			String UserId=t10[1];
			String State=t10[2];
			SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
			String SqlStr1="",SqlStr2="",SqlStr3="";
			if(KeyWord.equals("")||KeyWord.equals("null")){
				SqlStr1="";
			}else{
				SqlStr1=" and (t10001 like '%"+escapeSql(KeyWord)+"%' or t10002 like '%"+escapeSql(KeyWord)+"%' or t10003 like '%"+escapeSql(KeyWord)+"%')";
			}

			if(State.equals("")||State.equals("null")){
				SqlStr2="";
			}else{
				SqlStr2=" and t10011 like '%"+escapeSql(State)+"%'";
			}
			if(UserId.equals("")||UserId.equals("null")){
				SqlStr3="";
			}else{
				SqlStr3=" and t10012='"+escapeSql(UserId)+"'";
			}
			String AllStr=SqlStr1+SqlStr2+SqlStr3;
			// Header line of tab-separated titles, ended by a newline.
			parameters.append("客户编码\t");
			parameters.append("客户名称\t");
			parameters.append("联系人1\t");
			parameters.append("联系方式1\t");
			parameters.append("联系人2\t");
			parameters.append("联系方式2\t");
			parameters.append("坐标位置\t");
			parameters.append("联系地址\t");
			parameters.append("备注\t");
			parameters.append("客户标签\t");
			parameters.append("是否公开\t");
			parameters.append("创建日期\t");
			parameters.append("当前账号\t");
			parameters.append("创建账号\t");
			parameters.append("自定义1\t");
			parameters.append("自定义2\t");
			parameters.append("自定义3\t");
			parameters.append("自定义4\t");
			parameters.append("自定义5\t");
			parameters.append("自定义6\t");
			parameters.append("自定义7\t");
			parameters.append("自定义8\t");
			parameters.append("自定义9\t");
			parameters.append("自定义10\t");
			parameters.append("自定义11\t");
			parameters.append("自定义12\t");
			parameters.append("自定义13\t");
			parameters.append("自定义14\t");
			parameters.append("自定义15");
			parameters.append("\n");
			// WHERE 1=1 lets every fragment start with " and" whether or not earlier ones were
			// added; there are no bound parameters.
			Cursor cursor =db.rawQuery("select * from cmsd_t10 WHERE 1=1 "+AllStr+" order by t10_id asc",null);
			while(cursor.moveToNext()){
				if(cursor.getString(cursor.getColumnIndex("t10000")) != null) {
					// Line breaks are stripped so each record stays on one line, and a value
					// that is exactly the text null becomes a space.
					parameters.append(cursor.getString(cursor.getColumnIndex("t10000")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				// The tab is written even for a NULL column, so later values keep their column
				// position.
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10001")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10001")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10002")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10002")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10003")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10003")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10004")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10004")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10005")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10005")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10006")) != null){
					parameters.append(cursor.getString(cursor.getColumnIndex("t10006")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10007")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10007")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10008")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10008")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10009")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10009")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10010")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10010")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10011")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10011")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t10012")) != null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t10012")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				// No tab after t10012; the newline ends the record.
				parameters.append("\n");
			}
			cursor.close();
			// Concatenating with "" turns the public Downloads directory File into its path text.
			String SDcardPath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			// Written into a cms subfolder; if that folder does not exist, FileOutputStream throws
			// FileNotFoundException, which is caught below and shown as a Toast.
			File file = new File(SDcardPath, "/cms/事件提醒.txt");
			FileOutputStream fos;
			// Replaces any earlier export of the same name rather than appending.
			fos = new FileOutputStream(file);
			try {
				// getBytes uses the platform default charset, which on Android is UTF-8.
				fos.write(parameters.toString().getBytes());
			} finally {
				// Closed in finally so the stream is released even when the write fails.
				fos.close();
			}
		}catch (Exception e){
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	//判断记录是否存在
	public boolean Ist10000(String RecordId, String CompanyId) {
		boolean result=false;
		// The text "null" as record id counts as existing without any query.
		if(!RecordId.equals("null")) {
			SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
			Cursor cursor =db.rawQuery("select * from cmsd_t10 where t10000=? and t10012=?",
					new String[]{RecordId,CompanyId});
			// Any matching row, one or more, makes the result true.
			if(cursor.getCount()>0){
				result=true;
			}
			cursor.close();
		}else {
			result=true;
		}
		return result;
	}
}
