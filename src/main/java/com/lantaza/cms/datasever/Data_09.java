/*
 * Keeps the line items in cmsd_t09 in step with their contract rows in cmsd_t08 and their product
 * stock rows in cmsd_t07, all in one SQLite database. Each successful insert, delete or update of
 * a line is followed by two steps. First, the owning contract's quantity total t08005, amount
 * total t08004 and three status columns are recomputed from all of its lines. Second, the
 * product's stock t07008 is adjusted by the quantity involved. Lines, contracts and stock are
 * matched per company through t09009, t08012 and t07007. The read methods list lines joined to
 * contract and product, load one line, export lines to a tab-separated file, or test whether a
 * line id exists.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_09;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Data_09 {
	/**
	 * Each method takes its own readable or writable handle from this helper.
	 */
	private DataHelper dbOpenHelper;
	/**
	 * Read only to show Toast messages when t09_04_00 or t09_04_02 catch an exception.
	 */
	Context context;
	
	public Data_09(Context context, String[] UserInfo) {
		// UserInfo is passed unchanged to DataHelper; nothing else in this class reads it.
		this.dbOpenHelper = new DataHelper(context, UserInfo);
		this.context = context;
	}
	
	/**
	 * 新增明细
	 * @param t09
	 * @return
	 */
	public String t09_01_00(Machine_09 t09) {
		// 打开数据库写权限
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Holds the new line id from t09000 on success, or the stock-shortage failure text.
		String message;
		// 检验产品库存
		Cursor cursor07 = db.rawQuery(
				"SELECT * FROM cmsd_t07 WHERE (t07008+0)<"+Double.parseDouble(t09.gett09004())+" AND t07000=? AND t07007=?",
				new String[] { t09.gett09002(), t09.gett09009() });
		// A row here means this company's product has less stock than the requested quantity;
		// t07008+0 makes SQLite compare the stock as a number. With stock 3 and quantity 5, 3<5
		// matches and nothing is written. A product with no stock row matches nothing, so it
		// passes. The quantity is parsed with Double.parseDouble before it is joined into the SQL,
		// so a non-number throws and nothing here catches it.
		if (cursor07.moveToFirst()) {
			// 库存不足
			cursor07.close();
			message = "失败,库存不足";
		} else {
			// 库存足够
			cursor07.close();
			// 获取订单编号
			Cursor cursor11 = db.rawQuery("select * from cmsd_t09 order by t09000 desc", null);
			// Id used when the table has no lines yet.
			t09.sett09000("900000");
			// The highest existing t09000 plus one becomes the new id, so a top row of 900007
			// gives 900008. A null column reads as the text "null" here and keeps the default.
			// Non-numeric text makes Integer.parseInt throw, and nothing in this method catches it.
			if (cursor11.moveToFirst()) {
				String OrderID = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t09000")));
				if (!OrderID.equals("null")){
					t09.sett09000(String.valueOf(Integer.parseInt(OrderID)+1));
				}
			}
			// The insert must run before the two contract updates, since both recompute from every
			// line of contract t09001, including this new one. The totals update must also run
			// before the status update, whose payment CASE compares the paid amount t08013 with
			// the freshly summed t08004.
			cursor11.close();
			// 保存订单
			db.execSQL("INSERT INTO cmsd_t09(t09000,t09001,t09002,t09003,t09004,t09005,t09006,t09007,t09008,t09009)values(?,?,?,?,?,?,?,?,?,?)",
					new Object[] { t09.gett09000(), t09.gett09001(), t09.gett09002(), t09.gett09003(), t09.gett09004(), t09.gett09005(), t09.gett09006(), t09.gett09007(), t09.gett09008(), t09.gett09009() });
			// 修改合同
			db.execSQL(
					"UPDATE cmsd_t08 SET t08005=(SELECT sum(t09004) from cmsd_t09 where t09001=? and t09009=?),t08004=(select sum(t09003*t09004) from cmsd_t09 where t09001=? and t09009=?) where t08000 = ? and t08012 = ?",
					new Object[] { t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009() });
			// 更新合同发货状态
			db.execSQL(
					"UPDATE cmsd_t08 SET t08006=(SELECT CASE WHEN shipped_items > 0 AND ordered_items > shipped_items THEN '部分发货' WHEN ordered_items <= shipped_items THEN '全部发货' ELSE '未发货' END AS shipment_status FROM (SELECT SUM(t09007) AS shipped_items, SUM(t09004) AS ordered_items FROM cmsd_t09 WHERE t09001 = ? AND t09009 = ?)),"
					+ "t08014=(SELECT CASE WHEN shipped_items > 0 AND ordered_items > shipped_items THEN '部分开票' WHEN ordered_items <= shipped_items THEN '全部开票' ELSE '未开票' END AS shipment_status FROM (SELECT SUM(t09008) AS shipped_items,SUM(t09004) AS ordered_items FROM cmsd_t09 WHERE t09001 = ? AND t09009 = ?))," 
					+ "t08015=(SELECT CASE WHEN t08013 > 0 AND t08013 < t08004 THEN '部分付款' WHEN t08013>=t08004 THEN '全部付款' ELSE '未付款' END FROM cmsd_t08 WHERE t08000=? AND t08012=?) where t08000=? and t08012=?",
					new Object[] { t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009() });
			// In the status update above, ordered 10 with shipped 4 gives '部分发货', shipped 10 or
			// more gives '全部发货', and shipped 0 gives '未发货'. Ordered 0 with shipped 0 gives '全部发货',
			// because the first WHEN fails and 0<=0 holds. The invoice status does the same with
			// t09008. Stock drops last: stock 10 and quantity 4 leave t07008 at 6.
			db.execSQL(
					"UPDATE cmsd_t07 SET t07008=t07008-? WHERE t07000 = ? AND t07007 = ?",
					new Object[] { Double.parseDouble(t09.gett09004()), t09.gett09002(), t09.gett09009() });
			message = t09.gett09000();
		}
		return message;
	}

	/**
	 * 删除明细
	 * @param t09
	 * @return
	 */
	public String t09_02_00(Machine_09 t09) {
		// 打开数据库写权限
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// After the delete, every value comes from the passed object rather than from the stored
		// row. Its t09001 picks the contract to recompute, and its t09002 and t09004 pick the
		// stock to restore, so the caller must pass the line as it was stored. Nothing is caught
		// here, so a bad quantity or a database error propagates to the caller.
		String message;
		// 删除数据
		db.execSQL("delete from cmsd_t09 where t09000=? and t09009=?", new Object[] { t09.gett09000(), t09.gett09009() });
		// 修改合同
		db.execSQL("update cmsd_t08 set t08005=(select sum(t09004) from cmsd_t09 where t09001=? and t09009=?),t08004=(select sum(t09003*t09004) from cmsd_t09 where t09001=? and t09009=?) where t08000 = ? and t08012 = ?",
				new Object[] { t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009() });
		// 更新合同发货状态
		db.execSQL("update cmsd_t08 set t08006=(SELECT CASE WHEN shipped_items > 0 AND ordered_items > shipped_items THEN '部分发货' WHEN ordered_items <= shipped_items THEN '全部发货' ELSE '未发货' END AS shipment_status FROM (SELECT SUM(t09007) AS shipped_items, SUM(t09004) AS ordered_items FROM cmsd_t09 WHERE t09001 = ? AND t09009 = ?))," 
				+ "t08014=(SELECT CASE WHEN shipped_items > 0 AND ordered_items > shipped_items THEN '部分开票' WHEN ordered_items <= shipped_items THEN '全部开票' ELSE '未开票' END AS shipment_status FROM (SELECT SUM(t09008) AS shipped_items,SUM(t09004) AS ordered_items FROM cmsd_t09 WHERE t09001 = ? AND t09009 = ?)),"
				+ "t08015=(SELECT CASE WHEN t08013 > 0 AND t08013 < t08004 THEN '部分付款' WHEN t08013>=t08004 THEN '全部付款' ELSE '未付款' END FROM cmsd_t08 WHERE t08000=? AND t08012=?) where t08000=? and t08012=?",
						new Object[] { t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009(), t09.gett09001(), t09.gett09009() });
		// 更新产品库存
		db.execSQL("UPDATE cmsd_t07 SET t07008=t07008+? WHERE t07000 = ? AND t07007 = ?",
				new Object[] { Double.parseDouble(t09.gett09004()), t09.gett09002(), t09.gett09009() });
		// If the deleted line was the contract's last, the sums are NULL, so t08005 and t08004
		// become NULL. Every status CASE then falls to its ELSE label. With quantity 4 and stock
		// 6, the restore above brings t07008 back to 10.
		message="成功";
		return message;
	}

	/**
	 * 修改明细
	 * @param t09
	 * @return
	 */
	public String t09_03_00(Machine_09 t09) {
		// Gives '成功', the stock-shortage text, or '失败,' plus the message of any exception, since
		// the whole body sits in one try.
		String message;
		try {
			// 打开数据库写权限
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// Both stay 0 when their row is missing: an unknown product counts as zero stock, and
			// an unknown line as zero quantity held.
			double InventoryCount = 0, OriginalOrderCount = 0;
			// Start from the incoming product and contract, so a line that is not found is treated
			// as keeping both.
			String OriginalProduct = t09.gett09002(), OriginalContract = t09.gett09001();
			// 检查原产品库存
			Cursor cursor07 = db.rawQuery("SELECT * FROM cmsd_t07 WHERE t07000=? AND t07007=?", new String[] { t09.gett09002(), t09.gett09009() });
			// Reads the stock of the incoming product t09002, which may differ from the product
			// the line held before.
			if (cursor07.moveToFirst()) {
				InventoryCount = cursor07.getDouble(cursor07.getColumnIndex("t07008"));
			}
			cursor07.close();
			// 检查原订单记录
			Cursor cursor09 = db.rawQuery("SELECT * FROM cmsd_t09 WHERE t09000=? AND t09009=?", new String[] { t09.gett09000(), t09.gett09009() });
			// The stored row gives the quantity already taken from stock, plus the product and
			// contract the line held before this edit.
			if (cursor09.moveToFirst()) {
				OriginalOrderCount = cursor09.getDouble(cursor09.getColumnIndex("t09004"));
				OriginalProduct = cursor09.getString(cursor09.getColumnIndex("t09002"));
				OriginalContract = cursor09.getString(cursor09.getColumnIndex("t09001"));
			}
			cursor09.close();
			// 计算现库存
			double NewOrderCount = InventoryCount + (t09.gett09002().equals(OriginalProduct) ? OriginalOrderCount : 0) - Double.parseDouble(t09.gett09004());
			if (NewOrderCount<0) {
				message="失败,库存不足";
			}else {
				// 修改数据
				db.execSQL("update cmsd_t09 set t09001=?,t09002=?,t09003=?,t09004=?,t09005=?,t09006=?,t09007=?,t09008=? where t09000=? and t09009=?",
						new Object[] {t09.gett09001(), t09.gett09002(), t09.gett09003(), t09.gett09004(), t09.gett09005(), t09.gett09006(), t09.gett09007(), t09.gett09008(), t09.gett09000(), t09.gett09009() });
				// 修改合同: the line's contract, and the one it left if it moved
				for (String ContractId : t09.gett09001().equals(OriginalContract) ? new String[] { OriginalContract } : new String[] { t09.gett09001(), OriginalContract }) {
					db.execSQL(
							"update cmsd_t08 set t08005=(select sum(t09004) from cmsd_t09 where t09001=? and t09009=?),t08004=(select sum(t09003*t09004) from cmsd_t09 where t09001=? and t09009=?) where t08000 = ? and t08012 = ?",
							new Object[] { ContractId, t09.gett09009(), ContractId, t09.gett09009(), ContractId, t09.gett09009() });
					// 更新合同发货状态
					db.execSQL(
							"update cmsd_t08 set t08006=(SELECT CASE WHEN shipped_items > 0 AND ordered_items > shipped_items THEN '部分发货' WHEN ordered_items <= shipped_items THEN '全部发货' ELSE '未发货' END AS shipment_status FROM (SELECT SUM(t09007) AS shipped_items, SUM(t09004) AS ordered_items FROM cmsd_t09 WHERE t09001 = ? AND t09009 = ?)),"
							+ "t08014=(SELECT CASE WHEN shipped_items > 0 AND ordered_items > shipped_items THEN '部分开票' WHEN ordered_items <= shipped_items THEN '全部开票' ELSE '未开票' END AS shipment_status FROM (SELECT SUM(t09008) AS shipped_items,SUM(t09004) AS ordered_items FROM cmsd_t09 WHERE t09001 = ? AND t09009 = ?))," 
							+ "t08015=(SELECT CASE WHEN t08013 > 0 AND t08013 < t08004 THEN '部分付款' WHEN t08013>=t08004 THEN '全部付款' ELSE '未付款' END FROM cmsd_t08 WHERE t08000=? AND t08012=?) where t08000=? and t08012=?",
							new Object[] { ContractId, t09.gett09009(), ContractId, t09.gett09009(), ContractId, t09.gett09009(), ContractId, t09.gett09009() });
				}
				// 更新产品库存
				db.execSQL("UPDATE cmsd_t07 SET t07008=? WHERE t07000 = ? AND t07007 = ?",
						new Object[] { NewOrderCount, t09.gett09002(), t09.gett09009() });
				// The incoming product's stock was set outright above, so a changed product also
				// needs its old quantity returned. For example, moving 3 units from product A to 2
				// units of product B with stock 5 leaves B at 3 and adds 3 to A.
				if (!t09.gett09002().equals(OriginalProduct)) {
					db.execSQL("UPDATE cmsd_t07 SET t07008=t07008+? WHERE t07000 = ? AND t07007 = ?",
							new Object[] { OriginalOrderCount, OriginalProduct, t09.gett09009() });
				}
				message = "成功";
			}
		} catch (Exception e) {
			// Statements that ran before the exception are not undone.
			message = "失败" + "," + e.getMessage();
		}
		return message;
	}

	/**
	 * 读取明细
	 * @param ReceiveArray
	 * 0:关键字;1:订单编号;2:公司编号
	 * @return
	 */
	public List<Machine_09> t09_04_00(String[] ReceiveArray) {
		// Returns the company's lines, filtered by keyword tokens and optionally by contract,
		// ordered by t09_id. On an exception it shows a Toast and returns the rows gathered so
		// far.
		List<Machine_09> persons = new ArrayList<Machine_09>();
		try {
			String KeyWord = ReceiveArray[0];
			String RecordId = ReceiveArray[1];
			String UserId = ReceiveArray[2];
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			// 查询参数
			List<String> args = new ArrayList<String>();
			// The company id fills the first placeholder, t09009=?. The keyword patterns and then
			// the contract id follow in the order their placeholders appear in the query, and this
			// order must be kept.
			args.add(UserId);
			// 获取查询条件
			KeyWord=KeyWord.replace("，", ",").replace(" ", ",");
			String KeyWordStr = "";
			String[] KeyWordArray = KeyWord.split(",");
			for (String details : KeyWordArray) {
				if (!details.equals("") && !details.equals("null")) {
					// 关键字查询条件
					String KeyWordTemp = " and (t09006 like ?"
							+ " or t07001 like ? or t07002 like ? or t07003 like ? or t08001 like ?"
							+ " or t08003 like ? or t08006 like ? or t08007 like ? or t08008 like ?"
							+ " or t08009 like ? or t08010 like ? or t08014 like ? or t08015 like ?"
							+ " or t08016 like ?)";
					// 每个字段一个参数,共14个
					String pattern = "%" + details + "%";
					// Each token adds one AND group whose 14 LIKE placeholders all take the same
					// pattern, so a row must match every token in at least one field. Two tokens
					// add 28 arguments, and this count must equal the number of ? in KeyWordTemp.
					for (int i = 0; i < 14; i++) {
						args.add(pattern);
					}
					if (KeyWordStr.equals("")) {
						KeyWordStr = KeyWordTemp;
					} else {
						KeyWordStr = KeyWordStr + KeyWordTemp;
					}

				}
			}
			// RecordId is reused to hold the SQL fragment; a blank or 'null' value adds no
			// contract filter.
			if (!RecordId.equals("") && !RecordId.equals("null")) {
				args.add(RecordId);
				RecordId=" and t09001 = ?";
			}else {
				RecordId="";
			}
			// 获取数据
			Cursor cursor = db.rawQuery(
					"select * from cmsd_t09 LEFT JOIN cmsd_t08 ON cmsd_t08.t08000=cmsd_t09.t09001 LEFT JOIN cmsd_t07 ON cmsd_t07.t07000=cmsd_t09.t09002 WHERE t09009=? "
							+ KeyWordStr + RecordId + " order by t09_id asc",args.toArray(new String[0]));
			// LEFT JOIN keeps lines whose contract or product row is missing; those columns read
			// as null and, like any null column, become empty strings.
			while (cursor.moveToNext()) {
				// 取数据
				String t09000 = "";
				if (cursor.getString(cursor.getColumnIndex("t09000"))!=null) {
					t09000 = cursor.getString(cursor.getColumnIndex("t09000"));
				}
				String t09001 = "";
				if (cursor.getString(cursor.getColumnIndex("t09001"))!=null) {
					t09001 = cursor.getString(cursor.getColumnIndex("t09001"));
				}
				String t09002 = "";
				if (cursor.getString(cursor.getColumnIndex("t09002"))!=null) {
					t09002 = cursor.getString(cursor.getColumnIndex("t09002"));
				}
				String t09003 = "";
				if (cursor.getString(cursor.getColumnIndex("t09003"))!=null) {
					t09003 = cursor.getString(cursor.getColumnIndex("t09003"));
				}
				String t09004 = "";
				if (cursor.getString(cursor.getColumnIndex("t09004"))!=null) {
					t09004 = cursor.getString(cursor.getColumnIndex("t09004"));
				}
				String t09005 = "";
				if (cursor.getString(cursor.getColumnIndex("t09005"))!=null) {
					t09005 = cursor.getString(cursor.getColumnIndex("t09005"));
				}
				String t09006 = "";
				if (cursor.getString(cursor.getColumnIndex("t09006"))!=null) {
					t09006 = cursor.getString(cursor.getColumnIndex("t09006"));
				}
				String t09007 = "";
				if (cursor.getString(cursor.getColumnIndex("t09007"))!=null) {
					t09007 = cursor.getString(cursor.getColumnIndex("t09007"));
				}
				String t09008 = "";
				if (cursor.getString(cursor.getColumnIndex("t09008"))!=null) {
					t09008 = cursor.getString(cursor.getColumnIndex("t09008"));
				}
				String t09009 = "";
				if (cursor.getString(cursor.getColumnIndex("t09009"))!=null) {
					t09009 = cursor.getString(cursor.getColumnIndex("t09009"));
				}
				String t07001 = "";
				if (cursor.getString(cursor.getColumnIndex("t07001"))!=null) {
					t07001 = cursor.getString(cursor.getColumnIndex("t07001"));
				}
				String t07002 = "";
				if (cursor.getString(cursor.getColumnIndex("t07002"))!=null) {
					t07002 = cursor.getString(cursor.getColumnIndex("t07002"));
				}
				String t07003 = "";
				if (cursor.getString(cursor.getColumnIndex("t07003"))!=null) {
					t07003 = cursor.getString(cursor.getColumnIndex("t07003"));
				}
				String t08000 = "";
				if (cursor.getString(cursor.getColumnIndex("t08000"))!=null) {
					t08000 = cursor.getString(cursor.getColumnIndex("t08000"));
				}
				String t08001 = "";
				if (cursor.getString(cursor.getColumnIndex("t08001"))!=null) {
					t08001 = cursor.getString(cursor.getColumnIndex("t08001"));
				}
				String t08002 = "";
				if (cursor.getString(cursor.getColumnIndex("t08002"))!=null) {
					t08002 = cursor.getString(cursor.getColumnIndex("t08002"));
				}
				String t08003 = "";
				if (cursor.getString(cursor.getColumnIndex("t08003"))!=null) {
					t08003 = cursor.getString(cursor.getColumnIndex("t08003"));
				}
				String t08004 = "";
				if (cursor.getString(cursor.getColumnIndex("t08004"))!=null) {
					t08004 = cursor.getString(cursor.getColumnIndex("t08004"));
				}
				String t08005 = "";
				if (cursor.getString(cursor.getColumnIndex("t08005"))!=null) {
					t08005 = cursor.getString(cursor.getColumnIndex("t08005"));
				}
				String t08006 = "";
				if (cursor.getString(cursor.getColumnIndex("t08006"))!=null) {
					t08006 = cursor.getString(cursor.getColumnIndex("t08006"));
				}
				String t08007 = "";
				if (cursor.getString(cursor.getColumnIndex("t08007"))!=null) {
					t08007 = cursor.getString(cursor.getColumnIndex("t08007"));
				}
				String t08008 = "";
				if (cursor.getString(cursor.getColumnIndex("t08008"))!=null) {
					t08008 = cursor.getString(cursor.getColumnIndex("t08008"));
				}
				String t08009 = "";
				if (cursor.getString(cursor.getColumnIndex("t08009"))!=null) {
					t08009 = cursor.getString(cursor.getColumnIndex("t08009"));
				}
				String t08010 = "";
				if (cursor.getString(cursor.getColumnIndex("t08010"))!=null) {
					t08010 = cursor.getString(cursor.getColumnIndex("t08010"));
				}
				String t08011 = "";
				if (cursor.getString(cursor.getColumnIndex("t08011"))!=null) {
					t08011 = cursor.getString(cursor.getColumnIndex("t08011"));
				}
				String t08012 = "";
				if (cursor.getString(cursor.getColumnIndex("t08012"))!=null) {
					t08012 = cursor.getString(cursor.getColumnIndex("t08012"));
				}
				String t08013 = "";
				if (cursor.getString(cursor.getColumnIndex("t08013"))!=null) {
					t08013 = cursor.getString(cursor.getColumnIndex("t08013"));
				}
				String t08014 = "";
				if (cursor.getString(cursor.getColumnIndex("t08014"))!=null) {
					t08014 = cursor.getString(cursor.getColumnIndex("t08014"));
				}
				String t08015 = "";
				if (cursor.getString(cursor.getColumnIndex("t08015"))!=null) {
					t08015 = cursor.getString(cursor.getColumnIndex("t08015"));
				}
				String t08016 = "";
				if (cursor.getString(cursor.getColumnIndex("t08016"))!=null) {
					t08016 = cursor.getString(cursor.getColumnIndex("t08016"));
				}
				// Only t09 columns go through the constructor; contract and product columns are
				// attached with setters.
				Machine_09 t09=new Machine_09(t09000, t09001, t09002, t09003, t09004, t09005, t09006, t09007, t09008, t09009);
				t09.sett07001(t07001);
				t09.sett07002(t07002);
				t09.sett07003(t07003);
				t09.sett08000(t08000);
				t09.sett08001(t08001);
				t09.sett08002(t08002);
				t09.sett08003(t08003);
				t09.sett08004(t08004);
				t09.sett08005(t08005);
				t09.sett08006(t08006);
				t09.sett08007(t08007);
				t09.sett08008(t08008);
				t09.sett08009(t08009);
				t09.sett08010(t08010);
				t09.sett08011(t08011);
				t09.sett08012(t08012);
				t09.sett08013(t08013);
				t09.sett08014(t08014);
				t09.sett08015(t08015);
				t09.sett08016(t08016);
				
				// 添加到返回值
				persons.add(t09);
			}
			cursor.close();
		} catch (Exception e) {
			// The error is only shown on screen, so callers cannot tell a failed query from an
			// empty list.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return persons;
	}
	
	/**
	 * 读取单条明细
	 * @param recordid
	 * 记录编号
	 * @param companyid
	 * 公司编号
	 * @return
	 */
	public Machine_09 t09_04_01(String recordid, String companyid) {
		// Stays null when no line has this id and company. Unlike the list method, null columns
		// are passed on as null, and no contract fields are set because only the product table is
		// joined.
		Machine_09 t09 = null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from cmsd_t09 LEFT JOIN cmsd_t07 ON cmsd_t07.t07000=cmsd_t09.t09002 " + "where t09000=? and t09009=?",
				new String[] { recordid, companyid });
		if (cursor.moveToFirst()) {
			t09 = new Machine_09(cursor.getString(cursor.getColumnIndex("t09000")), cursor.getString(cursor.getColumnIndex("t09001")),
					cursor.getString(cursor.getColumnIndex("t09002")),cursor.getString(cursor.getColumnIndex("t09003")), 
					cursor.getString(cursor.getColumnIndex("t09004")),cursor.getString(cursor.getColumnIndex("t09005")),
					cursor.getString(cursor.getColumnIndex("t09006")),
					cursor.getString(cursor.getColumnIndex("t09007")), cursor.getString(cursor.getColumnIndex("t09008")),
					cursor.getString(cursor.getColumnIndex("t09009")));
			t09.sett07001(cursor.getString(cursor.getColumnIndex("t07001")));
			t09.sett07002(cursor.getString(cursor.getColumnIndex("t07002")));
			t09.sett07003(cursor.getString(cursor.getColumnIndex("t07003")));
		}
		cursor.close();
		return t09;
	}
	
	/**
	 * 导出订单
	 * @param t09
	 * 0:关键字;1:公司编号
	 */
	public void t09_04_02(String[] t09) {
		// Builds nine tab-separated columns per line, with a header first, and overwrites a fixed
		// file; nothing is returned and errors are shown as a Toast.
		StringBuilder parameters = new StringBuilder();
		try {
			String KeyWord = t09[0];
			String UserId = t09[1];
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			String[] args;
			// Unlike t09_04_00, the keyword is not split: the whole text is one pattern tried on
			// t09001, t09002 or t09003, and args lists the company first to match the
			// placeholders.
			if (!KeyWord.equals("") && !KeyWord.equals("null")) {
				String pattern = "%" + KeyWord + "%";
				KeyWord = " and (t09001 like ? or t09002 like ? or t09003 like ?)";
				args = new String[] { UserId, pattern, pattern, pattern };
			} else {
				KeyWord = "";
				args = new String[] { UserId };
			}
			// Header names follow the same order as the fields appended per row, t09000 through
			// t09008.
			parameters.append("记录编号" + "\t");
			parameters.append("订单编号" + "\t");
			parameters.append("产品代码" + "\t");
			parameters.append("产品单价" + "\t");
			parameters.append("产品单位" + "\t");
			parameters.append("产品数量" + "\t");
			parameters.append("产品金额" + "\t");
			parameters.append("已发货" + "\t");
			parameters.append("已开票");
			parameters.append("\n");
			Cursor cursor = db.rawQuery("select * from cmsd_t09 WHERE t09009=? " + KeyWord + " order by t09_id asc",args);
			while (cursor.moveToNext()) {
				// 拼接导出内容
				if (cursor.getString(cursor.getColumnIndex("t09000"))!=null) {
					// Line breaks are removed so each record stays on one line. A value that is
					// exactly "null" is blanked.
					parameters.append(cursor.getString(cursor.getColumnIndex("t09000")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				// The tab is written even for a null value, so every row keeps nine fields aligned
				// with the header.
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t09001"))!=null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t09001")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t09002"))!=null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t09002")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t09003"))!=null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t09003")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t09004"))!=null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t09004")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t09005"))!=null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t09005")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t09006"))!=null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t09006")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t09007"))!=null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t09007")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\t");
				if (cursor.getString(cursor.getColumnIndex("t09008"))!=null) {
					parameters.append(cursor.getString(cursor.getColumnIndex("t09008")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
				}
				parameters.append("\n");
			}
			cursor.close();
			String SDcardPath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			// The file sits in a cms folder under Downloads, and FileOutputStream throws if that
			// folder does not exist.
			File file = new File(SDcardPath, "/cms/订单明细.txt");
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// getBytes uses the platform default charset, and the finally block closes the
				// stream even if the write throws.
				fos.write(parameters.toString().getBytes());
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 检测订单是否存在
	 * 
	 * @param recordid
	 *            记录编号
	 * @param companyid
	 *            公司编号
	 * @return
	 */
	public boolean Ist09000(String recordid, String companyid) {
		// Starts true, so an id given as the text 'null' skips the query and is reported as
		// existing. Any other id is true only when a line with that id and company is found.
		boolean flag = true;
		if (!recordid.equals("null")) {
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from cmsd_t09 where t09000=? and t09009=?", new String[] { recordid, companyid });
			flag = false;
			if (cursor.getCount() > 0) {
				flag = true;
			}
			cursor.close();
		}
		return flag;
	}
}
