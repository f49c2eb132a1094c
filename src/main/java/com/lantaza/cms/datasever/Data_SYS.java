/*
 * Moves customer, contact and other records from an older database, reached through DataHelperOld
 * and a URL, into the current database, reached through DataHelper and the user info, and gives
 * the new rows sequential IDs. t17ToT00 turns each old dsmc_t17 row into a cmsd_t00 customer
 * through t00_01_00, then hands that customer's bracket-delimited contact string to t01_01_00,
 * which writes cmsd_t12 rows. t21ToT13 and t22ToT14 copy dsmc_t21 and dsmc_t22 into cmsd_t13 and
 * cmsd_t14. Each of these three methods catches any exception, shows it in a Toast and stops at
 * that row, and rows inserted before the failure stay in place. t15AllDelete empties three tables
 * in the current database.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_00;
import com.lantaza.cms.myclass.Machine_12;
import com.lantaza.cms.myclass.Machine_13;
import com.lantaza.cms.myclass.Machine_14;
import com.lantaza.cms.myclass.MyLatLng;

import java.util.Date;

public class Data_SYS {
	/**
	 * Used only to show the Toast error messages of the migration methods.
	 */
	Context context;
	/**
	 * The target database: every insert and delete in this class goes through it.
	 */
	private DataHelper dbHelper;
	/**
	 * The source database: only the dsmc_ tables are read through it.
	 */
	private DataHelperOld dbHelperold;
	    
	    public Data_SYS(Context context,String Url,String[] UserInfo) {
	        this.context = context;
	        dbHelper = new DataHelper(context,UserInfo);
	        dbHelperold = new DataHelperOld(context,Url);
	    }
	    
	 // 【功能】 t00_01_00(Machine_00 t00) : 新增客户,编号取当前最大编号加1
	 	 // 【返回】 String: 新客户编号
	    public String t00_01_00(Machine_00 t00){
	    	// Second-precision timestamp; it is written into t00011 of the new customer before the
	    	// insert.
	    	SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        String NowTime = dfTime.format(new Date()); 
	    	SQLiteDatabase db = dbHelper.getWritableDatabase();
	    	
	        // The new ID is the t00000 of the first row in descending order plus one, and 100000
	        // when the table is empty. For example, a top value of 100041 gives 100042.
	        Cursor cursor11 = db.rawQuery("select * from cmsd_t00 order by t00000 desc",null);
	        if(cursor11.getCount()==0){
	        	t00.sett00000("100000");
	        }else{
		        if(cursor11.moveToFirst()){
		            // String.valueOf turns a SQL NULL into the text "null", which is why the next
		            // check compares against that word.
		            String t00000 = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t00000")));
		            if(t00000.equals("null")){
		            	t00.sett00000("100000");
		            }else{
		            	// Integer.valueOf throws on non-numeric text, and the exception reaches
		            	// the caller. From t17ToT00 it ends the whole migration.
		            	t00.sett00000(String.valueOf(Integer.valueOf(t00000)+1));
		            }
		        }else{
		        	t00.sett00000("100000");
		        }
	        }
	        t00.sett00011(NowTime);
	        cursor11.close();
	    	
			// The 30 values go in column order t00000 to t00029. The ID and the timestamp have
			// just been set on t00, so their getters return the new values.
			db.execSQL("INSERT INTO cmsd_t00(t00000,t00001,t00002,t00003,t00004,t00005,t00006,t00007,t00008,t00009,t00010,t00011,t00012,t00013,t00014,t00015,t00016,t00017,t00018,t00019,t00020,t00021,t00022,t00023,t00024,t00025,t00026,t00027,t00028,t00029)" +
	  	       		"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", 
	  	       		new Object[]{t00.gett00000(),t00.gett00001(),t00.gett00002(),t00.gett00003(),t00.gett00004(),t00.gett00005(),t00.gett00006(),
	  	       				t00.gett00007(),t00.gett00008(),t00.gett00009(),t00.gett00010(),t00.gett00011(),t00.gett00012(),
	  	       				t00.gett00013(),t00.gett00014(),t00.gett00015(),t00.gett00016(),t00.gett00017(),t00.gett00018(),t00.gett00019(),
	  	       				t00.gett00020(),t00.gett00021(),t00.gett00022(),t00.gett00023(),t00.gett00024(),t00.gett00025(),t00.gett00026(),
	  	       				t00.gett00027(),t00.gett00028(),t00.gett00029()});
	      // The generated ID is returned so that t17ToT00 can attach contacts to this customer.
	      return t00.gett00000();
	    }
	    
		// 【功能】 t17ToT00(String UserId,String UserName,String CompanyId): 系统内部存取客户信息
		// 【说明】 系统升级时数据迁移
	    public void t17ToT00(String UserId,String UserName,String CompanyId){
	    	// One try covers the whole loop, so a failure in any row, including one inside
	    	// t00_01_00 or t01_01_00, skips all later rows.
	    	try{
	            SQLiteDatabase db = dbHelperold.getReadableDatabase();
	            Cursor cursor = db.rawQuery("select * from dsmc_t17", null);
	            try{
	            while(cursor.moveToNext())
	            {   
	               // A NULL column becomes an empty string, so the equals checks below never meet
	               // a null.
	               String t17001 = "";if(cursor.getString(cursor.getColumnIndex("t17001"))!=null){t17001 = cursor.getString(cursor.getColumnIndex("t17001"));};//客户名称
	               String t17002 = "";if(cursor.getString(cursor.getColumnIndex("t17002"))!=null){t17002 = cursor.getString(cursor.getColumnIndex("t17002"));};//客户地址
	               String t17003 = "";if(cursor.getString(cursor.getColumnIndex("t17003"))!=null){t17003 = cursor.getString(cursor.getColumnIndex("t17003"));};//联系人 姓名:电话,姓名:电话
	               String t17004 = "";if(cursor.getString(cursor.getColumnIndex("t17004"))!=null){t17004 = cursor.getString(cursor.getColumnIndex("t17004"));};//坐标点
	               String t17005 = "";if(cursor.getString(cursor.getColumnIndex("t17005"))!=null){t17005 = cursor.getString(cursor.getColumnIndex("t17005"));};//总机
	               String t17006 = "";if(cursor.getString(cursor.getColumnIndex("t17006"))!=null){t17006 = cursor.getString(cursor.getColumnIndex("t17006"));};//所属片区
	               String t17007 = "";if(cursor.getString(cursor.getColumnIndex("t17007"))!=null){t17007 = cursor.getString(cursor.getColumnIndex("t17007"));};//备用
	               String t17008 = "";if(cursor.getString(cursor.getColumnIndex("t17008"))!=null){t17008 = cursor.getString(cursor.getColumnIndex("t17008"));};//备注
	               String t17009 = "";if(cursor.getString(cursor.getColumnIndex("t17009"))!=null){t17009 = cursor.getString(cursor.getColumnIndex("t17009"));};//联系人-客户关联人
	               
	               String t00002 = "";//法人代表
	               String t00003 = "";//法人电话
	               String t17007_new = t17007;//备用
	               // t17003 holds "name:phone" pairs separated by commas. A pair from the first
	               // entry fills t00002 and t00003, and pairs from later entries are appended to
	               // t17007_new as "name phone". An entry without a ':' is skipped. If the first
	               // entry is malformed, t00002 and t00003 stay empty. For example, "A:111,B:222"
	               // with an empty t17007 gives t00002 "A", t00003 "111" and t17007_new "B 222".
	               String [] ContactArray00 = t17003.split(",");//联系人 姓名:电话,姓名:电话
	        	   if(ContactArray00.length>0){
	        		   for(int i0=0;i0<ContactArray00.length;i0++){
		        		   String [] ContactArray01 = ContactArray00[i0].split(":");//取联系人姓名电话 姓名:电话
		        		   if(ContactArray01.length>=2){//正常格式的联系人必须是两个元素
		        			   if(i0==0){
		        				   t00002 = ContactArray01[0];//法人代表
		        				   t00003 = ContactArray01[1];//法人电话
		        			   }else{
		        				   if(t17007_new.equals("")||t17007_new.equals("null")){
		        					   t17007_new = ContactArray01[0]+" "+ContactArray01[1];
		        				   }else{
		        					   t17007_new = t17007_new+","+ContactArray01[0]+" "+ContactArray01[1];
		        				   }
		        			   }
		        		   }
		        	   }
	        	   }
	        	   // The switchboard number t17005 is appended last, after the extra contacts, and
	        	   // only when it is neither empty nor "null".
	        	   if(t17005.equals("")||t17005.equals("null")){
	        		   
	        	   }else{
	        		   if(t17007_new.equals("")||t17007_new.equals("null")){
	        			   t17007_new = t17005;
	        		   }else{
	        			   t17007_new = t17007_new+","+t17005;
	        		   }
	        	   }
	        	   // The first argument is overwritten with a fresh ID inside t00_01_00. The
	        	   // remaining trailing fields are given the text "null".
	        	   Machine_00 machine_00_old = new Machine_00("null",t17001,t00002,t00003,t17002,t17004,t17007_new,t17006,
	                	        "false",UserId,UserName,UserId,UserName,t17008,CompanyId,
	                	        "null","null","null","null","null","null", 
	                	        "null","null","null","null","null","null",
	                	        "null","null","null"); 
	        	   // This inserts the customer, and the returned ID links the contacts written
	        	   // next.
	        	   String CustomerId = t00_01_00(machine_00_old);
	        	   
	        	   if(t17009.equals("")||t17009.equals("null")){}else{
	        		   // Contacts are only migrated when splitting on ']' yields more than one
	        		   // piece, because t01_01_00 skips piece 0.
	        		   String [] ContactArray01 = t17009.split("\\]");//按"]"拆分联系人
	        		   if(ContactArray01.length>1){
	        			   t01_01_00(CustomerId,CompanyId,UserName,t17009);
	        		   }
	        	   }
	    		}   
	            }finally{
	            cursor.close();
	            }
	    	}catch(Exception e) {
	            Toast.makeText(context, "异常位置 t17ToT00,异常原因:"+e.getMessage(), Toast.LENGTH_LONG).show();
	        }
	    }
	    

		// 【功能】 t01_01_00(CustomerId,CompanyId,UserName,t17009): 系统内部新增客户联系人
		// 【说明】 系统升级时数据迁移
	    public void t01_01_00(String CustomerId,String CompanyId,String UserName,String t17009){
	    	SQLiteDatabase db = dbHelper.getWritableDatabase();
	    	// Pieces after the first are split on '['. Only pieces with exactly three parts are
	    	// stored, and parts 1, 2 and 0 go in as the sixth, seventh and ninth constructor
	    	// arguments. For example, "x]a[b[c]" splits into "x" and "a[b[c"; the second gives a,
	    	// b, c, and "x" is ignored.
	    	String [] ContactArray00 = t17009.split("\\]");//按"]"拆分联系人
		   if(ContactArray00.length>0){
			   for(int i0=1;i0<ContactArray00.length;i0++){
				   String [] ContactArray01 = ContactArray00[i0].split("\\[");//按"["拆分联系人字段
				   if(ContactArray01.length==3){//正常格式的联系人必须是三个元素
					   Machine_12 t12 = new Machine_12("null",CustomerId,"null",
		                	        "null","0",ContactArray01[1],ContactArray01[2],
		                	        UserName,ContactArray01[0],CompanyId);
					//保存
				    	Cursor cursor02 = db.rawQuery("select * from cmsd_t12 order by t12000 desc",null);
				        if(cursor02.getCount()==0){
				        	t12.sett12000("1200000");
				        }else{
					        if(cursor02.moveToFirst()){
					            String t12000 = String.valueOf(cursor02.getString(cursor02.getColumnIndex("t12000")));
					            if(t12000.equals("null")){
					            	t12.sett12000("1200000");
					            }else{
					            	t12.sett12000(String.valueOf(Integer.valueOf(t12000)+1));
					            }
					        }else{
					        	t12.sett12000("1200000");
					        }
				        }
				        // The cursor is closed before the insert, which then becomes the new
				        // highest row for the next iteration.
				        cursor02.close();
		    	    db.execSQL("INSERT INTO cmsd_t12(t12000,t12001,t12002,t12003,t12004,t12005,t12006,t12007,t12008,t12009)" +
		    	       		"values(?,?,?,?,?,?,?,?,?,?)", 
		    	       		new Object[]{t12.gett12000(),t12.gett12001(),t12.gett12002(),t12.gett12003(),t12.gett12004(),
		    	       				t12.gett12005(),t12.gett12006(),t12.gett12007(),t12.gett12008(),t12.gett12009()});
				   }
			   }
		   }
	    }
	    

		// 【功能】 t21ToT13(String UserId,String UserName,String CompanyId): 系统内部存取客户信息
		// 【说明】 系统升级时数据迁移
	    public void t21ToT13(String UserId,String UserName,String CompanyId){
	    	// As in t17ToT00, one exception ends the loop; the remaining rows are not copied and a
	    	// Toast reports the error.
	    	try{
	    		// The date of the migration, not a date read from the old row, fills t13001.
	    		SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
		        String NowDate = dfDate.format(new Date());
		        
	            SQLiteDatabase db = dbHelperold.getReadableDatabase();
	            SQLiteDatabase db1 = dbHelper.getReadableDatabase();
	            Cursor cursor = db.rawQuery("select * from dsmc_t21", null);
	            try{
	            while(cursor.moveToNext())
	            {   
	               String t21000 = "";if(cursor.getString(cursor.getColumnIndex("t21000"))!=null){t21000 = cursor.getString(cursor.getColumnIndex("t21000"));};
	               String t21002 = "";if(cursor.getString(cursor.getColumnIndex("t21002"))!=null){t21002 = cursor.getString(cursor.getColumnIndex("t21002"));};
	               String t21004 = "";if(cursor.getString(cursor.getColumnIndex("t21004"))!=null){t21004 = cursor.getString(cursor.getColumnIndex("t21004"));};
	               
	               // The old t21000 is reused as the ID, and no new number is generated for these
	               // rows.
	               String t13000 = t21000;
	               String t13001 = NowDate;
	               String t13002 = t21004;
	               // The three counters start at zero, and t13009 is stamped with the current time
	               // in epoch milliseconds.
	               long t13003 = 0;
	               long t13004 = 0;
	               long t13005 = 0;
	               String t13006 = "null";
	               String t13007 = UserId;
	               String t13008 = UserName;
	               long t13009 = System.currentTimeMillis();
	               String t13010 = t21002;
	               String t13011 = CompanyId;
	               
	        	   Machine_13 machine_13_old = new Machine_13(t13000,t13001,t13002,t13003,t13004,t13005,
	        			   													t13006,t13007,t13008,t13009,t13010,t13011); 
	        	   
	               //保存到数据库
	                db1.execSQL("INSERT INTO cmsd_t13(t13000,t13001,t13002,t13003,t13004,t13005,t13006,t13007,t13008,t13009,t13010,t13011)" +
	               		"values(?,?,?,?,?,?,?,?,?,?,?,?)", 
	               		new Object[]{machine_13_old.gett13000(),machine_13_old.gett13001(),machine_13_old.gett13002(),
	               				machine_13_old.gett13003(),machine_13_old.gett13004(),machine_13_old.gett13005(),
	               				machine_13_old.gett13006(),machine_13_old.gett13007(),machine_13_old.gett13008(),
	               				machine_13_old.gett13009(),machine_13_old.gett13010(),machine_13_old.gett13011()});
				}   
	            }finally{
	            cursor.close();
	            }
	    	}catch(Exception e) {
	            Toast.makeText(context, "异常位置 t21ToT13,异常原因:"+e.getMessage(), Toast.LENGTH_LONG).show();
	        }
	    }
	    
	    
	    
		// 【功能】 t22ToT14(String UserId,String UserName,String CompanyId): 系统升级时数据迁移
	    public void t22ToT14(String UserId,String UserName,String CompanyId){
	    	try{
	            SQLiteDatabase db = dbHelperold.getReadableDatabase();
	            SQLiteDatabase db1 = dbHelper.getReadableDatabase();
		        
		        // The next ID is computed once before the loop: the highest t14000 plus one, or
		        // 1400000 when the table is empty. It is then incremented locally after each
		        // insert. For example, a top value of 1400007 gives the migrated rows 1400008,
		        // 1400009 and so on. A NULL top value makes Integer.valueOf throw, so nothing is
		        // copied.
		        Cursor cursor11 = db1.rawQuery("select * from cmsd_t14 order by t14000 desc",null);
		        Integer t14000 = 1400000;
		        if(cursor11.moveToFirst()){
		            String t14_i = cursor11.getString(cursor11.getColumnIndex("t14000"));
		            t14000 = Integer.valueOf(t14_i)+1;
		        }
		        cursor11.close();
		        
	            Cursor cursor = db.rawQuery("select * from dsmc_t22", null);
	            try{
	            while(cursor.moveToNext())
	            {   
	               String t22000 = "";if(cursor.getString(cursor.getColumnIndex("t22000"))!=null){t22000 = cursor.getString(cursor.getColumnIndex("t22000"));};
	               String t22002 = "";if(cursor.getString(cursor.getColumnIndex("t22002"))!=null){t22002 = cursor.getString(cursor.getColumnIndex("t22002"));};
	               // t22006 holds "lat,lng". It is parsed only when it splits into exactly two
	               // parts; otherwise the no-argument MyLatLng is kept. A non-numeric part throws
	               // and ends the migration.
	               MyLatLng t22006 = new MyLatLng();if(cursor.getString(cursor.getColumnIndex("t22006"))!=null){
	            	   String[] Lat = cursor.getString(cursor.getColumnIndex("t22006")).split(",");
	            	   if(Lat.length==2){
	            		   t22006 = new MyLatLng(Double.parseDouble(Lat[0]),Double.parseDouble(Lat[1]));
	            	   }
	               };//坐标点
	               String t22007 = "";if(cursor.getString(cursor.getColumnIndex("t22007"))!=null){t22007 = cursor.getString(cursor.getColumnIndex("t22007"));};
	               String t22011 = "";if(cursor.getString(cursor.getColumnIndex("t22011"))!=null){t22011 = cursor.getString(cursor.getColumnIndex("t22011"));};
	               
	               // The running counter is passed in as text, and t22002 fills two fields.
	               String t14001 = String.valueOf(t14000);
	               String t14002 = t22000;
	               String t14003 = t22002;
	               String t14004 = t22002;
	               String t14005 = "null";
	               String t14006 = t22007;
	               MyLatLng t14007 = t22006;
	               String t14009 = t22011;
	               String t14010 = CompanyId;
	        	   Machine_14 machine_14_old = new Machine_14(t14001,t14002,t14003,t14004,t14005,t14006,t14007,t14009,t14010); 
			   		 db1.execSQL("INSERT INTO cmsd_t14(t14000,t14001,t14002,t14003,t14004,t14005,t14006,t14007,t14008)" +
		  	       		"values(?,?,?,?,?,?,?,?,?)", 
		  	       		new Object[]{machine_14_old.gett14000(),machine_14_old.gett14001(),machine_14_old.gett14002(),
		  	       				machine_14_old.gett14003(),machine_14_old.gett14004(),machine_14_old.gett14005(),
		  	       				machine_14_old.gett14006(),machine_14_old.gett14007(),machine_14_old.gett14008()});
		  	       		// The increment happens after the insert, so the next row gets a distinct
		  	       		// ID without querying again.
		  	       		t14000 = t14000+1;
				}   
	            }finally{
	            cursor.close();
	            }
	    	}catch(Exception e) {
	            Toast.makeText(context, "异常位置 t22ToT14,异常原因:"+e.getMessage(), Toast.LENGTH_LONG).show();
	        }
	    }
	    
		/**
		 * Clears every row of cmsd_t15, cmsd_t16 and cmsd_t17 in the current database. There is no
		 * try here, so SQL errors reach the caller.
		 */
		public void t15AllDelete() {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.execSQL("delete from cmsd_t15 ", new Object[0]);
			db.execSQL("delete from cmsd_t16 ", new Object[0]);
			db.execSQL("delete from cmsd_t17 ", new Object[0]);
		}
	    
}
