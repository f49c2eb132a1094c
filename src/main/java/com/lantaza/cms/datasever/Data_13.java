/*
 * Reads and writes the SQLite table cmsd_t13 through the DataHelper built in the constructor, with
 * most operations limited to rows whose t13011 matches a company value. Insert picks the next
 * record number from the current highest t13000 and stamps the date, the creation time and
 * UserInfo[0] onto the record. Delete also clears rows of cmsd_t14 linked by record number and
 * company. Query methods map each row to a Machine_13, turning NULL columns into "" or 0. An
 * export method writes matching rows as tab-separated text to a file under the public Downloads
 * directory. Each method gets its database from the shared helper when called.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_13;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Data_13 {
	/**
	 * Built once in the constructor from the same context and UserInfo; every method obtains its
	 * readable or writable database from it.
	 */
	private DataHelper dbOpenHelper;
	/**
	 * Used only to show Toast messages when a query or the export fails.
	 */
	Context context;
	/**
	 * UserInfo[0] is written into t13011 on insert, so it must have at least one element before
	 * t13_01_00 is called.
	 */
	String[] UserInfo;
	
	
	public Data_13(Context context,String[] UserInfo) {
		dbOpenHelper = new DataHelper(context,UserInfo);
		this.context=context;
		this.UserInfo=UserInfo;
	}
	
	/**
	 * 功能描述：[新增]模块13对象
	   入口参数：Machine_13 t13
	   返回类型：String,新记录编号
	   方法名：t13_01_00 
	 */
	public String t13_01_00(Machine_13 t13){
		String s = "";
		SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
		String NowDate=dfDate.format(new Date());
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		//取当前最大编号，生成新编号
        Cursor cursor11=db.rawQuery("select * from cmsd_t13 order by t13000 desc",null);
        // Rows are sorted by t13000 descending, so the first row holds the current highest number;
        // an empty table starts numbering at 1300000.
        if(cursor11.getCount()==0){
        	t13.sett13000("1300000");
        }else{
        	if(cursor11.moveToFirst())
        	{
        		// String.valueOf turns a NULL column (null from getString) into the text "null",
        		// which the next check catches.
        		String t13000 = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t13000")));
        		if(t13000.equals("null")){
        			t13.sett13000("1300000");
        		}else{
        			// Adds one to the top number, e.g. "1300004" becomes "1300005"; a non-numeric
        			// value throws NumberFormatException, which this method does not catch.
        			t13.sett13000(String.valueOf(Integer.valueOf(t13000)+1));
        		}
            }else{
            	// Reached only if the cursor reported rows but could not move to the first one.
            	t13.sett13000("1300000");
            }
        }
        // The lookup cursor is closed before the insert runs.
        cursor11.close();
		// The creation date is stored as text in yyyy-MM-dd form.
		t13.sett13001(NowDate);
		// The creation time is stored as milliseconds since the epoch.
		t13.sett13009(System.currentTimeMillis()); 
		// The company value set here is the one that delete, update and the queries filter on
		// through t13011.
		t13.sett13011(UserInfo[0]);
		//新增到数据库
		db.execSQL("INSERT INTO cmsd_t13(t13000,t13001,t13002,t13003,t13004,t13005,t13006,t13007,t13008,t13009,t13010,t13011)values(?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{t13.getdt13000(),t13.getdt13001(),t13.getdt13002(),t13.getdt13003(),t13.getdt13004(),t13.getdt13005(),t13.getdt13006(),t13.getdt13007(),t13.getdt13008(),t13.getdt13009(),t13.getdt13010(),t13.getdt13011()});
		// Returns the number chosen above, so the caller can refer to the new row.
		s=t13.gett13000();
		return s;
	}
	
	/**
	 * 功能描述：[删除]模块13对象
	   入口参数：RecordId,CompanyId
	   返回类型：void
	   方法名：t13_02_00 
	 */
	public void t13_02_00(String RecordId,String CompanyId) {
		// Both deletes use the same record number and company; rows in cmsd_t14 are matched
		// through t14001 and t14008.
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("delete from cmsd_t13 where t13000=? and t13011=?", new Object[]{RecordId,CompanyId});
		db.execSQL("delete from cmsd_t14 where t14001=? and t14008=?", new Object[]{RecordId,CompanyId});
	}
	
	/**
	 * 功能描述：[修改]模块13对象
	   入口参数：Machine_13 t13
	   返回类型：String,成功或者结果间错信息
	   方法名：t13_03_00
	 */
	public String t13_03_00(Machine_13 t13) {
		String result="";
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// The argument order must follow the placeholders: ten SET values for t13001 to
			// t13010, then t13000 and t13011 for the WHERE clause, so the number and company are
			// never changed. t13012 to t13016 are not touched.
			db.execSQL("update cmsd_t13 set t13001=?,t13002=?,t13003=?,t13004=?,t13005=?,t13006=?,t13007=?,t13008=?,t13009=?,t13010=? where t13000=? and t13011=?", new Object[]{t13.getdt13001(),t13.getdt13002(),t13.getdt13003(),t13.getdt13004(),t13.getdt13005(),t13.getdt13006(),t13.getdt13007(),t13.getdt13008(),t13.getdt13009(),t13.getdt13010(),t13.getdt13000(),t13.getdt13011()});
			// execSQL gives no row count, so an update that matches no row still returns 成功.
			result="成功";
		} catch (Exception e) {
			// On failure the exception message replaces 成功, so callers must compare the result to
			// that exact string.
			result=e.getMessage();
		}
		return result;
	}
	
	/**
	 * 功能描述：[查询]模块13对象
	   入口参数：String[] ReceiveArray（关键字,公司编号）
	   返回类型：List<Machine_13> ,对象集合
	   方法名：t13_04_00
	 */
	public List<Machine_13> t13_04_00(String[] ReceiveArray) {
		List<Machine_13> persons = new ArrayList<Machine_13>(); 
        try {
        	// ReceiveArray needs at least two elements; a shorter array throws inside the try and
        	// ends in the Toast with an empty list.
        	String KeyWord=ReceiveArray[0];
    		String CompanyId=ReceiveArray[1];
        	SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        	//设置查询的是关键字或者字段
        	KeyWord=KeyWord.replace("，", ",").replace(" ",",");
        	// Consecutive separators leave empty pieces in the middle of the array, and the loop
        	// skips them.
        	String[] KeyWordArray = KeyWord.split(",");
        	String KeyWordStr="";
        	//查询参数，关键字以参数方式传入
        	List<String> QueryArgs=new ArrayList<String>();
        	// The company is the first argument because t13011=? is the first placeholder in the
        	// query.
        	QueryArgs.add(CompanyId);
    		for (String details : KeyWordArray) {
    			if(details.equals("") || details.equals("null")){
    				continue;
    			}
    			// Each keyword adds one AND group, so a row must match every keyword, each in at
    			// least one of t13001, t13002, t13003 or t13006.
    			String KeyWordTemp=" and (t13001 like ? "
     					+ "or t13002 like ? "
     					+ "or t13003 like ? "
     					+ "or t13006 like ?)";
    			// Four arguments per keyword match the four LIKE placeholders; "a b" gives nine
    			// arguments: the company, then %a% four times and %b% four times.
    			for(int i=0;i<4;i++){
    				QueryArgs.add("%"+details+"%");
    			}
     			// With no usable keywords the string stays empty and only the company filter
     			// applies.
     			if(KeyWordStr.equals("")){
     				KeyWordStr=KeyWordTemp;
     			}else{
     				KeyWordStr=KeyWordStr+KeyWordTemp;
     			}
    		}
            //放置输入的关键词
            Cursor cursor=db.rawQuery("select * from cmsd_t13 WHERE "
    		 		+ "t13011=? "
    		 		+ KeyWordStr
    		 		+ " order by t13_id asc"
    		 		,QueryArgs.toArray(new String[0]));
            while (cursor.moveToNext()){
            	String t13000="";
            	// getString returns null for a NULL column; such text fields stay "".
            	if(cursor.getString(cursor.getColumnIndex("t13000"))!=null){
            		t13000=cursor.getString(cursor.getColumnIndex("t13000"));
            	}
            	
            	String t13001="";
            	if(cursor.getString(cursor.getColumnIndex("t13001"))!=null){
            		t13001=cursor.getString(cursor.getColumnIndex("t13001"));
            	}
            	
            	String t13002="";
            	if(cursor.getString(cursor.getColumnIndex("t13002"))!=null){
            		t13002=cursor.getString(cursor.getColumnIndex("t13002"));
            	}
            	
            	// Numeric columns are tested for NULL with getString and then read with getLong,
            	// so NULL becomes 0.
            	long t13003=0;
            	if(cursor.getString(cursor.getColumnIndex("t13003"))!=null){
            		t13003=cursor.getLong(cursor.getColumnIndex("t13003"));
            	}
            	
            	long t13004=0;
            	if(cursor.getString(cursor.getColumnIndex("t13004"))!=null){
            		t13004=cursor.getLong(cursor.getColumnIndex("t13004"));
            	}
            	
            	long t13005=0;
            	if(cursor.getString(cursor.getColumnIndex("t13005"))!=null){
            		t13005=cursor.getLong(cursor.getColumnIndex("t13005"));
            	}
            	
            	String t13006="";
            	if(cursor.getString(cursor.getColumnIndex("t13006"))!=null){
            		t13006=cursor.getString(cursor.getColumnIndex("t13006"));
            	}
            	
            	String t13007="";
            	if(cursor.getString(cursor.getColumnIndex("t13007"))!=null){
            		t13007=cursor.getString(cursor.getColumnIndex("t13007"));
            	}
            	
            	String t13008="";
            	if(cursor.getString(cursor.getColumnIndex("t13008"))!=null){
            		t13008=cursor.getString(cursor.getColumnIndex("t13008"));
            	}
            	
            	long t13009=0;
            	if(cursor.getString(cursor.getColumnIndex("t13009"))!=null){
            		t13009=cursor.getLong(cursor.getColumnIndex("t13009"));
            	}
            	
            	String t13010="";
            	if(cursor.getString(cursor.getColumnIndex("t13010"))!=null){
            		t13010=cursor.getString(cursor.getColumnIndex("t13010"));
            	}
            	
            	String t13011="";
            	if(cursor.getString(cursor.getColumnIndex("t13011"))!=null){
            		t13011=cursor.getString(cursor.getColumnIndex("t13011"));
            	}
            	
            	//添加数据到集合
            	Machine_13 t13=new Machine_13(t13000, t13001, t13002, t13003, t13004, t13005, t13006, t13007, t13008, t13009, t13010, t13011);
               	persons.add(t13);                    
            }
            cursor.close();
            return persons;
        } catch (Exception e) {
			// The Toast names the method; the list returned holds whatever rows were added before
			// the exception.
			Toast.makeText(context, "t13_04_00:"+e.getMessage(), Toast.LENGTH_LONG).show();
			return persons;
		}
	}
	
	

	/**
	 * 功能描述：[查询]单条模块13对象
	   入口参数：RecordId,CompanyId
	   返回类型：Machine_13
	   方法名：t13_04_01 
	 */
	public Machine_13 t13_04_01(String RecordId,String CompanyId) {
		// Stays null when no row matches the number and company, so callers must check for null.
		Machine_13 t13=null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from cmsd_t13 "
        		+ "where t13000=? and t13011=?"
        		,new String[]{RecordId,CompanyId});
        // Only the first matching row is used.
        if (cursor.moveToFirst()){
        	String t13000="";
        	if(cursor.getString(cursor.getColumnIndex("t13000"))!=null){
        		t13000=cursor.getString(cursor.getColumnIndex("t13000"));
        	}
        	
        	String t13001="";
        	if(cursor.getString(cursor.getColumnIndex("t13001"))!=null){
        		t13001=cursor.getString(cursor.getColumnIndex("t13001"));
        	}
        	
        	String t13002="";
        	if(cursor.getString(cursor.getColumnIndex("t13002"))!=null){
        		t13002=cursor.getString(cursor.getColumnIndex("t13002"));
        	}
        	
        	long t13003=0;
        	if(cursor.getString(cursor.getColumnIndex("t13003"))!=null){
        		t13003=cursor.getLong(cursor.getColumnIndex("t13003"));
        	}
        	
        	long t13004=0;
        	if(cursor.getString(cursor.getColumnIndex("t13004"))!=null){
        		t13004=cursor.getLong(cursor.getColumnIndex("t13004"));
        	}
        	
        	long t13005=0;
        	if(cursor.getString(cursor.getColumnIndex("t13005"))!=null){
        		t13005=cursor.getLong(cursor.getColumnIndex("t13005"));
        	}
        	
        	String t13006="";
        	if(cursor.getString(cursor.getColumnIndex("t13006"))!=null){
        		t13006=cursor.getString(cursor.getColumnIndex("t13006"));
        	}
        	
        	String t13007="";
        	if(cursor.getString(cursor.getColumnIndex("t13007"))!=null){
        		t13007=cursor.getString(cursor.getColumnIndex("t13007"));
        	}
        	
        	String t13008="";
        	if(cursor.getString(cursor.getColumnIndex("t13008"))!=null){
        		t13008=cursor.getString(cursor.getColumnIndex("t13008"));
        	}
        	
        	long t13009=0;
        	if(cursor.getString(cursor.getColumnIndex("t13009"))!=null){
        		t13009=cursor.getLong(cursor.getColumnIndex("t13009"));
        	}
        	
        	String t13010="";
        	if(cursor.getString(cursor.getColumnIndex("t13010"))!=null){
        		t13010=cursor.getString(cursor.getColumnIndex("t13010"));
        	}
        	
        	String t13011="";
        	if(cursor.getString(cursor.getColumnIndex("t13011"))!=null){
        		t13011=cursor.getString(cursor.getColumnIndex("t13011"));
        	}
        	//生成对象
        	t13=new Machine_13(t13000, t13001, t13002, t13003, t13004, t13005, t13006, t13007, t13008, t13009, t13010, t13011);
        }       
    	cursor.close();		
    	return t13;
	}

	/**
	 * Exports rows where t13012 equals t13[1], not the t13011 company column used elsewhere;
	 * t13[0] is an optional keyword.
	 */
	public void t13_04_02(String[] t13) {
		StringBuilder parameters=new StringBuilder();
		try {
			String KeyWord=t13[0];
    		String UserId=t13[1];
        	SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        	//模糊查询，关键字以参数方式传入
        	String[] QueryArgs;
        	// An empty or "null" keyword drops the LIKE clause, leaving a single argument for
        	// t13012.
        	if(KeyWord.equals("") || KeyWord.equals("null")){
        		KeyWord="";
        		QueryArgs=new String[]{UserId};
			}else{
				// The keyword is used whole, not split, and matched against t13001, t13002 and
				// t13003 only.
				String LikeArg="%"+KeyWord+"%";
				KeyWord=" and (t13001 like ? "
				+ "or t13002 like ? "
				+ "or t13003 like ?)";
				QueryArgs=new String[]{UserId,LikeArg,LikeArg,LikeArg};
			}
        	//设置首行参数
			parameters.append("订单编号"+"	");
			parameters.append("订单日期"+"	");
			parameters.append("客户代码"+"	");
			parameters.append("客户名称"+"	");
			parameters.append("订单金额"+"	");
			parameters.append("订单数量"+"	");
			parameters.append("发货状态"+"	");
			parameters.append("处理账号"+"	");
			parameters.append("处理用户"+"	");
			parameters.append("创建账号"+"	");
			parameters.append("创建用户"+"	");
			parameters.append("创建时间"+"	");
			parameters.append("已付金额"+"	");
			parameters.append("开票状态"+"	");
			parameters.append("付款状态"+"	");
			parameters.append("备注");
			parameters.append("\n");
			Cursor cursor=db.rawQuery("select * from cmsd_t13 WHERE "
    		 		+ "t13012=? "
    		 		+ KeyWord
    		 		+ " order by t13_id asc"
    		 		,QueryArgs);
            // A NULL column leaves its field empty, but the tab after it is still written, so the
            // columns stay aligned.
            while (cursor.moveToNext()){
            	//订单编号
            	if(cursor.getString(cursor.getColumnIndex("t13000")) != null ){
            		// CR and LF are stripped so each record stays on one line, and a value that
            		// is exactly the text null becomes a space. A NULL column leaves its field
            		// empty.
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13000")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//订单日期
            	if(cursor.getString(cursor.getColumnIndex("t13001")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13001")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//客户代码
            	if(cursor.getString(cursor.getColumnIndex("t13002")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13002")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//客户名称
            	if(cursor.getString(cursor.getColumnIndex("t13003")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13003")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//订单金额
            	if(cursor.getString(cursor.getColumnIndex("t13004")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13004")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//订单数量
            	if(cursor.getString(cursor.getColumnIndex("t13005")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13005")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//发货状态
            	if(cursor.getString(cursor.getColumnIndex("t13006")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13006")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//处理账号
            	if(cursor.getString(cursor.getColumnIndex("t13007")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13007")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//处理用户
            	if(cursor.getString(cursor.getColumnIndex("t13008")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13008")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//创建账号
            	if(cursor.getString(cursor.getColumnIndex("t13011")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13011")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//创建用户
            	if(cursor.getString(cursor.getColumnIndex("t13010")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13010")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//创建时间
            	if(cursor.getString(cursor.getColumnIndex("t13009")) != null ){
            		// The creation time is written as stored, as the millisecond count set on
            		// insert.
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13009")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//已付金额
            	if(cursor.getString(cursor.getColumnIndex("t13013")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13013")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//开票状态
            	if(cursor.getString(cursor.getColumnIndex("t13014")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13014")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//付款状态
            	if(cursor.getString(cursor.getColumnIndex("t13015")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13015")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\t");
            	//备注
            	if(cursor.getString(cursor.getColumnIndex("t13016")) != null ){
            		parameters.append(cursor.getString(cursor.getColumnIndex("t13016")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
            	}
            	parameters.append("\n");
            }
            cursor.close();	
            //下载目录路径
            String  SDcardPath=""+Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            //创建文件，并指定之间路径地址
			File file = new File(SDcardPath,"/cms/订单单据.txt");
			//把string写入文件
			FileOutputStream fos=new FileOutputStream(file);
			try {
				// getBytes uses the platform default charset, which is UTF-8 on Android.
				fos.write(parameters.toString().getBytes());
			} finally {
				// The stream is closed even when the write throws; the exception still reaches the
				// outer catch.
				fos.close();
			}
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Returns whether a row with this number exists for the company; the text "null" skips the
	 * query and returns true.
	 */
	public boolean Ist13000(String RecordId,String CompanyId){
		boolean result=true;
		if(!RecordId.equals("null")){
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor=db.rawQuery("select * from cmsd_t13 where t13000=? and t13011=?",new String[]{RecordId,CompanyId});
	        // Any matching row counts, whatever its other column values.
	        if(cursor.getCount()>0){
	        	result=true;
	        }else{
	        	result=false;
	        }
	        cursor.close();
		}
		return result;
	}
}
