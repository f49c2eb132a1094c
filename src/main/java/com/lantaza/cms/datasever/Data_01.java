/*
 * Manages work orders in cmsd_t01. Reads and writes are scoped by the company id in t01012, while
 * numbering runs across all companies. Creating an order assigns the next number and also writes a
 * 发起工单 follow-up through Data_02. Deleting removes the rows from both tables, and the state moves
 * round a three-step cycle. Searches join cmsd_t00 on t01001 to attach t00001. Write methods
 * report 成功 or the exception message; the search shows errors as a Toast.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_01;
import com.lantaza.cms.myclass.Machine_02;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//工单记录表业务逻辑
public class Data_01 {

	private DataHelper dbOpenHelper;
	Context context;
	/**
	 * Passed on unchanged to the Data_02 used in t01_01_00.
	 */
	String[] UserInfo;

	// 构造方法，传入上下文变量
	public Data_01(Context context,String[] UserInfo) {
		dbOpenHelper=new DataHelper(context,UserInfo);
		this.context = context;
		this.UserInfo = UserInfo;
	}

	//新增工单
	public String t01_01_00(Machine_01 t01) {
		SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //时间
		String NowTime = dfTime.format(new Date());
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		// Numbering scans every company's rows: a highest t01000 of 100041 gives 100042, and an
		// empty table or a null top value gives 100000. A non-numeric top value makes
		// Integer.valueOf throw out of this method.
		Cursor cursor11=db.rawQuery("select * from cmsd_t01 order by t01000 desc",null);
		if(cursor11.moveToFirst() && cursor11.getString(cursor11.getColumnIndex("t01000"))!=null){
			int newId=Integer.valueOf(cursor11.getString(cursor11.getColumnIndex("t01000")));
			newId++;
			t01.sett01000(newId + "");
		}else{
			t01.sett01000("100000");
		}
		cursor11.close();
		//创建时间，新工单为未处理
		t01.sett01006(NowTime);
		t01.sett01011("未处理");
		db.execSQL("INSERT INTO cmsd_t01(t01000,t01001,t01002,t01003,t01004,t01005,t01006,t01007,t01008,t01009,t01010,t01011,t01012)" +
				"values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
				new Object[]{t01.gett01000(),t01.gett01001(),t01.gett01002(),t01.gett01003(),
						t01.gett01004(),t01.gett01005(),t01.gett01006(),t01.gett01007(),
						t01.gett01008(),t01.gett01009(),t01.gett01010(),t01.gett01011(),t01.gett01012()});
		//同步创建跟进记录
		new Data_02(context,UserInfo).t02_01_00(new Machine_02("null",t01.gett01000(),t01.gett01001(),"发起工单",t01.gett01004(),t01.gett01005(),NowTime,t01.gett01012()));
		return t01.gett01000();
	}
	//删除工单及其跟进记录
	public void t01_02_00(String RecordId,String CompanyId) {
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		// Follow-ups are matched by t02001, their order id, and t02007, the company.
		db.execSQL("delete from cmsd_t01 where t01000=? and t01012=?",new Object[]{RecordId,CompanyId});
		db.execSQL("delete from cmsd_t02 where t02001=? and t02007=?",new Object[]{RecordId,CompanyId});
	}
	//修改
	public String t01_03_00(Machine_01 t01) {
		try{
			SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
			// t01000 and t01012 are the WHERE keys, so id and company cannot be changed here.
			// execSQL reports no row count, so a missing order still returns 成功.
			db.execSQL("update cmsd_t01 set t01001=?,t01002=?,t01003=?,t01004=?,t01005=?,t01006=?,t01007=?,t01008=?,t01009=?,t01010=?,t01011=? " +
					"where t01000=? and t01012=?",
					new Object[]{t01.gett01001(),t01.gett01002(),t01.gett01003(),
				t01.gett01004(),t01.gett01005(),t01.gett01006(),t01.gett01007(),
				t01.gett01008(),t01.gett01009(),t01.gett01010(),t01.gett01011(),
				t01.gett01000(),t01.gett01012()});
			return "成功";
		}catch (Exception e){
			return e.getMessage();
		}
	}
	//推进工单状态：未处理 → 正在处理 → 处理完毕 → 未处理
	public String t01_03_01(String RecordId,String CompanyId) {
		try{
			SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
			// Defaults to 未处理 when no row matches, so the update below then touches nothing. A
			// stored null state makes equals throw, and the exception message is returned.
			String T01011="未处理";
			Cursor cursor =db.rawQuery("select * from cmsd_t01 where t01000=? and t01012=?",new String[]{RecordId,CompanyId});
			if(cursor.moveToFirst()){
				T01011=cursor.getString(cursor.getColumnIndex("t01011"));
			}
			cursor.close();
			if(T01011.equals("未处理")){
				T01011="正在处理";
			}else if(T01011.equals("正在处理")){
				T01011="处理完毕";
			}else{
				T01011="未处理";
			}
			db.execSQL("update cmsd_t01 set [t01011]=? where [t01000]=? and [t01012]=?",new Object[]{T01011,RecordId,CompanyId});
			return "成功";
		}catch (Exception e){
			return e.getMessage();
		}
	}
	//搜索工单：关键字、状态、客户、用户(创建人或处理人)、公司
	public List<Machine_01> t01_04_00(String[] ReceiveArray) {
		List<Machine_01> persons=new ArrayList<>();
		try{
			String KeyWord=ReceiveArray[0];
			String State=ReceiveArray[1];
			String CustomerId=ReceiveArray[2];
			String UserId=ReceiveArray[3];
			String CompanyId=ReceiveArray[4];
			SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
			// The argument order must follow the placeholders: UserId twice, CompanyId, then each
			// optional filter in the order it is appended below.
			List<String> args=new ArrayList<>();
			args.add(UserId);
			args.add(UserId);
			args.add(CompanyId);
			String AllStr="";
			// An empty string or the literal text "null" means no filter. The keyword is bound as
			// a LIKE pattern, so a % or _ typed by the user still acts as a wildcard.
			if(!KeyWord.equals("") && !KeyWord.equals("null")){
				String pattern="%"+KeyWord+"%";
				AllStr+=" and (t01002 like ? or t01003 like ? or t00001 like ?)";
				args.add(pattern);
				args.add(pattern);
				args.add(pattern);
			}
			if(!State.equals("") && !State.equals("null")){
				AllStr+=" and t01011=?";
				args.add(State);
			}
			if(!CustomerId.equals("") && !CustomerId.equals("null")){
				AllStr+=" and t01001=?";
				args.add(CustomerId);
			}
			Cursor cursor =db.rawQuery("select * from cmsd_t01 LEFT JOIN cmsd_t00 ON cmsd_t00.t00000=cmsd_t01.t01001 WHERE (t01004=? or t01007=?) and t01012=? "+AllStr+" order by t01_id asc",
					args.toArray(new String[0]));
			while(cursor.moveToNext()){
				String[] T01=new String[13];
				for(int i=0;i<13;i++){
					// Builds the names t01000 to t01012: i=7 gives "t0100"+7 = t01007 and i=12
					// gives "t010"+12 = t01012. Nulls become "", so callers never see null fields.
					T01[i]=cursor.getString(cursor.getColumnIndex("t010"+(i<10?"0":"")+i));
					if(T01[i]==null) {
						T01[i]="";
					}
				}
				String T00001=cursor.getString(cursor.getColumnIndex("t00001"));
				if(T00001==null) {
					T00001="";
				}
				Machine_01 t01=new Machine_01(T01[0],T01[1],T01[2],T01[3],T01[4],T01[5],T01[6],T01[7],T01[8],T01[9],T01[10],T01[11],T01[12]);
				t01.sett00001(T00001);
				persons.add(t01);
			}
			cursor.close();
		}catch (Exception e){
			// The rows read before the failure are still returned, possibly none.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return persons;
	}
	//查找工单，没有时返回null
	public Machine_01 t01_04_01(String RecordId, String CompanyId) {
		Machine_01 t01=null;
		SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
		// The LEFT JOIN keeps the order even when no cmsd_t00 row matches t01001; t00001 is then
		// null and becomes "".
		Cursor cursor =db.rawQuery("select * from cmsd_t01 LEFT JOIN cmsd_t00 ON cmsd_t00.t00000=cmsd_t01.t01001 where t01000=? and t01012=?",
				new String[]{RecordId,CompanyId});
		if(cursor.moveToFirst()){
			// Unlike the search, fields keep their nulls here; only t00001 is turned into "".
			t01=new Machine_01(cursor.getString(cursor.getColumnIndex("t01000")),
					cursor.getString(cursor.getColumnIndex("t01001")),
					cursor.getString(cursor.getColumnIndex("t01002")),
					cursor.getString(cursor.getColumnIndex("t01003")),
					cursor.getString(cursor.getColumnIndex("t01004")),
					cursor.getString(cursor.getColumnIndex("t01005")),
					cursor.getString(cursor.getColumnIndex("t01006")),
					cursor.getString(cursor.getColumnIndex("t01007")),
					cursor.getString(cursor.getColumnIndex("t01008")),
					cursor.getString(cursor.getColumnIndex("t01009")),
					cursor.getString(cursor.getColumnIndex("t01010")),
					cursor.getString(cursor.getColumnIndex("t01011")),
					cursor.getString(cursor.getColumnIndex("t01012")));
			String T00001 = cursor.getString(cursor.getColumnIndex("t00001"));
			if(T00001==null) {
				T00001="";
			}
			t01.sett00001(T00001);
		}
		cursor.close();
		return t01;
	}
}
