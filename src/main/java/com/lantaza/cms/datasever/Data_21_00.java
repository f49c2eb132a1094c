/*
 * Stores and reads two linked tables in the SQLite file dsmc.db. dsmc_t21 holds header rows keyed
 * by t21000 plus t21003, and dsmc_t22 holds detail rows that point back to a header through t22000
 * and t22009 and are told apart by t22010. Each method gets the database from the shared helper
 * and runs its statements directly, with no transaction, so multi-step calls such as the text
 * import can leave partial rows behind. A new t21000 or t22010 is the first value in a descending
 * sort of that column plus one, and a new detail is numbered within its header in t22001. Inserts
 * store missing fields as the text "null", while the list readers turn SQL NULL into empty
 * strings.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.widget.Toast;

import com.lantaza.cms.backstage.myclass.Machine_03_21;
import com.lantaza.cms.backstage.myclass.Machine_03_22;
import com.lantaza.cms.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class Data_21_00 {
	/**
	 * Used only to show a toast when a list or single-detail read fails.
	 */
	Context context;
	private DataHelperOld dbOpenHelper;// 数据帮助类

	public Data_21_00(Context context) {
		dbOpenHelper = new DataHelperOld(context, context.getFilesDir()+"dsmc.db");// 数据库
		this.context = context;
	}

	/**
	 * Inserts a header when v[0] is null, empty or "null", and otherwise updates the row matched
	 * by v[0] and v[3]. Returns the t21000 in use. The insert path reads only v[0..4] and fills
	 * t21005..t21010 with "null". The update path reads v[0..10], so an update needs eleven
	 * entries.
	 */
	public String t21_01_00(String[] v) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
		// The substitution works on s only, so the update branch, which reads v, keeps nulls and
		// empty strings exactly as passed.
		String[] s = new String[] { v[0], v[1], v[2], v[3], v[4], "null", "null", "null", "null",
				"null", "null" };
		for (int i = 0; i < 11; i++) {
			if (s[i] == null) {
				s[i] = "null";
			} else if (s[i].equals("")) {
				s[i] = "null";
			}
		}
		if (s[0].equals("null")) {
			// Inserts always store "未进行" in t21002 and ignore v[2], including the "未到达" that the
			// detail methods pass in.
			s[2] = "未进行";
			// The first row of the descending sort gives the next key. A top t21000 of "210004"
			// gives "210005", and an empty table or a NULL top value starts at "210000". A
			// non-numeric top value makes Integer.valueOf throw NumberFormatException, which
			// propagates out of this method.
			Cursor cbg = db
					.rawQuery("select * from dsmc_t21 order by t21000 desc", null);
			if (cbg.getCount() == 0) {
				s[0] = "210000";
			} else {
				if (cbg.moveToFirst()) {
					String possible = String.valueOf(cbg.getString(cbg.getColumnIndex("t21000")));
					if (possible.equals("null")) {
						s[0] = "210000";
					} else {
						s[0] = String.valueOf(Integer.valueOf(possible) + 1);
					}
				} else {
					s[0] = "210000";
				}
			}
			cbg.close();
			db.execSQL(
					"INSERT INTO dsmc_t21(t21000,t21001,t21002,t21003,t21004,t21005,t21006,t21007,t21008,t21009,t21010)values(?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] { s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8],
							s[9], s[10] });
		} else {
			// t21003 is only matched here, never changed. A key pair with no matching row updates
			// nothing and raises no error.
			db.execSQL(
					"update dsmc_t21 set t21001=?,t21002=?,t21004=?,t21005=?,t21006=?,t21007=?,t21008=?,t21009=?,t21010=? where t21000=? and t21003=?",
					new Object[] { v[1], v[2], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
							v[0], v[3] });
		}
		// On the update path s[0] is v[0] as given.
		return s[0];
	}

	/**
	 * Deletes one header and then its details. There is no try block, so SQL errors reach the
	 * caller, and the two deletes are separate statements.
	 */
	public void t21_02_00(String orderNo, String accountNo) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
		db.execSQL("delete from dsmc_t21 where t21000=? and t21003=?", new Object[] { orderNo, accountNo });
		db.execSQL("delete from dsmc_t22 where t22000=? and t22009=?", new Object[] { orderNo, accountNo });
	}

	/**
	 * Removes every header and detail for the account. Any exception is swallowed, so the caller
	 * cannot tell whether the deletes ran.
	 */
	public void t21_02_01(String accountNo) {
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
			db.execSQL("delete from dsmc_t21 where t21003=?", new Object[] { accountNo });
			db.execSQL("delete from dsmc_t22 where t22009=?", new Object[] { accountNo });
		} catch (Exception e) {
		}

	}

	/**
	 * Runs the same update as the update branch of t21_01_00 and reports the outcome as text:
	 * "成功", or the exception message. That message also covers an ArrayIndexOutOfBoundsException
	 * when v has fewer than eleven entries.
	 */
	public String t21_03_00(String[] v) {
		String result;
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
			db.execSQL(
					"update dsmc_t21 set t21001=?,t21002=?,t21004=?,t21005=?,t21006=?,t21007=?,t21008=?,t21009=?,t21010=? where t21000=? and t21003=?",
					new Object[] { v[1], v[2], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
							v[0], v[3] });
			result = "成功";
		} catch (Exception e) {
			result = e.getMessage();
		}
		return result;
	}

	/**
	 * The import uses this to copy a chunk's first detail field into t21004. Errors are ignored.
	 */
	public void t21_03_01(String orderNo, String accountNo, String state) {
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
			db.execSQL(
					"update dsmc_t21 set t21004=? where t21000=? and t21003=?",
					new Object[] { state, orderNo, accountNo });
		} catch (Exception e) {
		}
	}

	/**
	 * Lists the headers whose t21003 equals user, in t21_id order. The key and state filters are
	 * skipped when their value is "" or "null". A null key or state throws NullPointerException,
	 * which the catch below handles.
	 */
	public List<Machine_03_21> t21_04_00(String key, String state, String user) {
		try {
			List<Machine_03_21> list = new ArrayList<Machine_03_21>();
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();// 查询
			List<String> args = new ArrayList<String>();
			// String.valueOf turns a null user into the text "null", which then matches rows
			// stored with that text.
			args.add(String.valueOf(user));
			String sqlSpecific = "";
			// Example: key "ab" with state "" builds "WHERE t21003=? and (t21004 like ?)" with
			// args [user, "%ab%"]. A % or _ inside key also acts as a LIKE wildcard.
			if (!key.equals("") && !key.equals("null")) {
				sqlSpecific = " and (t21004 like ?)";
				args.add("%" + key + "%");
			}
			if (!state.equals("") && !state.equals("null")) {
				sqlSpecific = sqlSpecific + " and (t21002 = ?)";
				args.add(state);
			}
			Cursor cursor = db.rawQuery("select * from dsmc_t21 WHERE t21003=?"
					+ sqlSpecific + " order by t21_id asc", args.toArray(new String[0]));
			while (cursor.moveToNext()) {
				String s0 = "";
				if (cursor.getString(cursor.getColumnIndex("t21000")) != null) {
					s0 = cursor.getString(cursor.getColumnIndex("t21000"));
				}
				String s1 = "";
				if (cursor.getString(cursor.getColumnIndex("t21001")) != null) {
					s1 = cursor.getString(cursor.getColumnIndex("t21001"));
				}
				String s2 = "";
				if (cursor.getString(cursor.getColumnIndex("t21002")) != null) {
					s2 = cursor.getString(cursor.getColumnIndex("t21002"));
				}
				String s3 = "";
				if (cursor.getString(cursor.getColumnIndex("t21003")) != null) {
					s3 = cursor.getString(cursor.getColumnIndex("t21003"));
				}
				String s4 = "";
				if (cursor.getString(cursor.getColumnIndex("t21004")) != null) {
					s4 = cursor.getString(cursor.getColumnIndex("t21004"));
				}
				String s5 = "";
				if (cursor.getString(cursor.getColumnIndex("t21005")) != null) {
					s5 = cursor.getString(cursor.getColumnIndex("t21005"));
				}
				String s6 = "";
				if (cursor.getString(cursor.getColumnIndex("t21006")) != null) {
					s6 = cursor.getString(cursor.getColumnIndex("t21006"));
				}
				String s7 = "";
				if (cursor.getString(cursor.getColumnIndex("t21007")) != null) {
					s7 = cursor.getString(cursor.getColumnIndex("t21007"));
				}
				String s8 = "";
				if (cursor.getString(cursor.getColumnIndex("t21008")) != null) {
					s8 = cursor.getString(cursor.getColumnIndex("t21008"));
				}
				// t21009 falls back to "0" when NULL, while every other column falls back to "".
				String s9 = "0";
				if (cursor.getString(cursor.getColumnIndex("t21009")) != null) {
					s9 = cursor.getString(cursor.getColumnIndex("t21009"));
				}
				String s10 = "";
				if (cursor.getString(cursor.getColumnIndex("t21010")) != null) {
					s10 = cursor.getString(cursor.getColumnIndex("t21010"));
				}
				// The detail list is left null in this list form; only t21_04_01 loads details.
				list.add(new Machine_03_21(s0, s1, s2, s3, s4, s5, s6, s7,
						s8, s9, s10, null));
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			// On any failure the message is shown as a long toast and null is returned, so callers
			// must handle null as well as an empty list.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return null;
	}

	/**
	 * Reads one header by its two keys and attaches its details. Column values are passed raw, so
	 * SQL NULL stays null here, unlike in t21_04_00. Returns null when no row matches. There is no
	 * try block, so exceptions propagate.
	 */
	public Machine_03_21 t21_04_01(String orderNo, String accountNo, String pt0) {
		Machine_03_21 mach = null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();// 查询
		Cursor cursor = db.rawQuery(
				"select * from dsmc_t21 where t21000=? and t21003=?",
				new String[] { orderNo, accountNo });
		if (cursor.moveToFirst()) {
			String[] s = new String[11];
			s[0] = cursor.getString(cursor.getColumnIndex("t21000"));
			s[1] = cursor.getString(cursor.getColumnIndex("t21001"));
			s[2] = cursor.getString(cursor.getColumnIndex("t21002"));
			s[3] = cursor.getString(cursor.getColumnIndex("t21003"));
			s[4] = cursor.getString(cursor.getColumnIndex("t21004"));
			s[5] = cursor.getString(cursor.getColumnIndex("t21005"));
			s[6] = cursor.getString(cursor.getColumnIndex("t21006"));
			s[7] = cursor.getString(cursor.getColumnIndex("t21007"));
			s[8] = cursor.getString(cursor.getColumnIndex("t21008"));
			s[9] = cursor.getString(cursor.getColumnIndex("t21009"));
			s[10] = cursor.getString(cursor.getColumnIndex("t21010"));
			// The details come from t22_04_00, filtered by pt0. That call returns null instead of
			// a list when its query fails.
			mach = new Machine_03_21(s[0], s[1], s[2], s[3], s[4], s[5], s[6],
					s[7], s[8], s[9], s[10], t22_04_00(s[0], s[3], pt0));
		}
		cursor.close();
		return mach;
	}

	/**
	 * Inserts a detail when v[10] is missing, and otherwise updates the detail matched by v[0],
	 * v[9] and v[10]. Returns the header's t21000. The insert path reads v[0..11] and the update
	 * path reads v[0..15], so an update needs sixteen entries.
	 */
	public String t22_01_00(String[] v) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
		String[] s = new String[] { v[0], v[1], v[2], v[3], v[4], v[5], v[6],
				v[7], v[8], v[9], v[10], v[11], "null", "null", "null", "null" };
		for (int i = 0; i < 16; i++) {
			if (s[i] == null) {
				s[i] = "null";
			} else if (s[i].equals("")) {
				s[i] = "null";
			}
		}
		// With no header key, a new header is created first for account s[9], and its generated
		// t21000 becomes this detail's t22000.
		if (s[0].equals("null")) {
			String[] str = new String[11];
			str[2] = "未到达";
			str[3] = s[9];
			s[0] = t21_01_00(str);
		}
		if (s[10].equals("null")) {
			// t22001 is the number of details already under this header plus one: two existing
			// rows give "3".
			Cursor sec = db
					.rawQuery(
							"select * from dsmc_t22 where t22000=? order by t22001 desc",
							new String[] { s[0] });
			if (sec.getCount() == 0) {
				s[1] = "1";
			} else {
				s[1] = String.valueOf(sec.getCount() + 1);
			}
			sec.close();
			// The t22010 counter spans all headers and accounts. A top value of "22007" gives
			// "22008", and an empty table or a NULL top value starts at "22000".
			Cursor cbg = db
					.rawQuery("select * from dsmc_t22 order by t22010 desc",
							null);
			if (cbg.getCount() == 0) {
				s[10] = "22000";
			} else {
				if (cbg.moveToFirst()) {
					String possible = String.valueOf(cbg.getString(cbg.getColumnIndex("t22010")));
					if (possible.equals("null")) {
						s[10] = "22000";
					} else {
						s[10] = String.valueOf(Integer.valueOf(possible) + 1);
					}
				} else {
					s[10] = "22000";
				}
			}
			cbg.close();
			// New details always get "未到达" in t22007, replacing v[7].
			s[7] = "未到达";
			db.execSQL(
					"INSERT INTO dsmc_t22(t22000,t22001,t22002,t22003,t22004,t22005,t22006,t22007,t22008,t22009,t22010,t22011,t22012,t22013,t22014,t22015)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] { s[0], s[1], s[2], s[3], s[4], s[5], s[6],
							s[7], s[8], s[9], s[10], s[11], s[12], s[13],
							s[14], s[15] });
		} else {
			// The update uses v as passed, without the "null" substitution, and never changes the
			// three key columns.
			db.execSQL(
					"update dsmc_t22 set t22001=?,t22002=?,t22003=?,t22004=?,t22005=?,t22006=?,t22007=?,t22008=?,t22011=?,t22012=?,t22013=?,t22014=?,t22015=? where t22000=? and t22009=? and t22010=?",
					new Object[] { v[1], v[2], v[3], v[4], v[5], v[6], v[7],
							v[8], v[11], v[12], v[13], v[14], v[15], v[0],
							v[9], v[10] });
		}
		return s[0];
	}

	/**
	 * Parses txt on a new thread into headers and details for accountNo and reports through
	 * handler. what 1 with "导入数据成功" means success, and what 2 carries a reason. The method returns
	 * at once, and the result arrives only as that message. The single Message is sent at most
	 * once because every send is followed by a return or by the end of run.
	 */
	public void t22_01_01(String accountNo, String txt,
			final MyHandler handler) {
		final Message msg = new Message();
		new Thread() {
			public void run() {
				try {
					SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
					int num = 0;
					// each "{" starts a new order, each line within it is one detail; the text's
					// own leading "{" opens the first order, so it makes no empty chunk
					String[] strIds = txt.replaceFirst("^\\{", "").split("\\{");
					// This happens only when txt consists of nothing but "{" characters, e.g.
					// "{{". An empty string or a lone "{" still gives one chunk.
					if (strIds.length == 0) {
						msg.what = 2;
						msg.obj = "不足一行";
						handler.sendMessage(msg);
					} else {
						for (int i = 0; i < strIds.length; i++) {
							// Trailing empty lines are dropped by split. A line break right after
							// "{" still gives an empty first line, which fails the nine-field
							// check below and stops the import.
							String[] lines = strIds[i].split("\\r?\\n");
							String[] s = new String[11];
							s[2] = "未到达";
							s[3] = accountNo;
							// The header is inserted before any line is parsed, so a chunk whose
							// first line fails still leaves a header with no details.
							String orderNo = t21_01_00(s);
							// the first detail of each order updates the order's t21004
							boolean flag = false;
							for (int i1 = 0; i1 < lines.length; i1++) {
								if (lines[i1] != null) {
									// split drops trailing empty fields, so "a;b;c;d;e;f;g;h;"
									// yields eight fields and is rejected as short.
									String[] po = lines[i1].split("\\;");
									if (po.length == 9) {
										String[] v = new String[16];
										v[0] = orderNo;
										// po[0] lands in v[1] but is then replaced by the sequence
										// number below, so the first field is not stored. po[1..7]
										// fill t22002..t22008, and po[8] fills t22011.
										v[1] = po[0];
										v[2] = po[1];
										v[3] = po[2];
										v[4] = po[3];
										v[5] = po[4];
										v[6] = po[5];
										v[7] = po[6];
										v[8] = po[7];
										v[9] = accountNo;
										v[10] = "null";
										v[11] = po[8];
										v[12] = "null";
										v[13] = "null";
										v[14] = "null";
										v[15] = "null";
										for (int i11 = 0; i11 < 16; i11++) {
											if (v[i11] == null) {
												v[i11] = "null";
											} else if (v[i11].equals("")) {
												v[i11] = "null";
											}
										}

										// Numbering is the same as in t22_01_00. Each insert runs
										// before the next line is read, so the lines of one chunk
										// get t22001 values 1, 2, 3 and consecutive t22010 values.
										Cursor sec = db
												.rawQuery(
														"select * from dsmc_t22 where t22000='"
																+ v[0]
																+ "' order by t22001 desc",
														null);
										if (sec.getCount() == 0) {
											v[1] = "1";
										} else {
											v[1] = new StringBuilder(
													String.valueOf(sec.getCount() + 1))
													.toString();
										}
										sec.close();
										Cursor cbg = db
												.rawQuery(
														"select * from dsmc_t22 order by t22010 desc",
														null);
										if (cbg.getCount() == 0) {
											v[10] = "22000";
										} else {
											if (cbg.moveToFirst()) {
												String possible = new StringBuilder(
														String.valueOf(cbg.getString(cbg
																.getColumnIndex("t22010"))))
														.toString();
												if (possible.equals("null")) {
													v[10] = "22000";
												} else {
													v[10] = new StringBuilder(
															String.valueOf(Integer
																	.valueOf(possible) + 1))
															.toString();
												}
											} else {
												v[10] = "22000";
											}
										}
										cbg.close();

										db.execSQL(
												"INSERT INTO dsmc_t22(t22000,t22001,t22002,t22003,t22004,t22005,t22006,t22007,t22008,t22009,t22010,t22011,t22012,t22013,t22014,t22015)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
												new Object[] { v[0], v[1], v[2],
														v[3], v[4], v[5], v[6],
														v[7], v[8], v[9], v[10],
														v[11], v[12], v[13],
														v[14], v[15] });
										if (!flag) {
											t21_03_01(v[0], v[9], v[2]);
											flag = true;
										}
										num++;
									} else {
										// A line without exactly nine fields ends the whole
										// import. Rows written for earlier lines and chunks stay
										// in the database.
										msg.what = 2;
										msg.obj = "不足9个," + lines[i1].toString();
										handler.sendMessage(msg);
										return;
									}
								} else {
									msg.what = 2;
									msg.obj = i1 + "-数据为空";
									handler.sendMessage(msg);
									return;
								}
							}
						}
						// num counts inserted details across all chunks.
						if (num == 0) {
							msg.what = 2;
							msg.obj = "未导入数据";
							handler.sendMessage(msg);
						} else {
							msg.what = 1;
							msg.obj = "导入数据成功";
							handler.sendMessage(msg);
						}
					}
				} catch (Exception e) {
					// Exceptions, such as NumberFormatException from a counter, are also reported
					// with what 2 and the exception message.
					msg.what = 2;
					msg.obj = e.getMessage();
					handler.sendMessage(msg);
				}
			}
		}.start();
	}

	/**
	 * Deletes one detail by all three keys. The header and the t22001 numbers of the remaining
	 * details are left unchanged.
	 */
	public void t22_02_00(String orderNo, String accountNo, String num) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
		db.execSQL("delete from dsmc_t22 where t22000=? and t22009=? and t22010=?", new Object[] { orderNo,
				accountNo, num });
	}

	/**
	 * Runs the same update as the update branch of t22_01_00 and returns "成功", or the exception
	 * message when it fails, including when v has fewer than sixteen entries.
	 */
	public String t22_03_00(String[] v) {
		String result;
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
			db.execSQL(
					"update dsmc_t22 set t22001=?,t22002=?,t22003=?,t22004=?,t22005=?,t22006=?,t22007=?,t22008=?,t22011=?,t22012=?,t22013=?,t22014=?,t22015=? where t22000=? and t22009=? and t22010=?",
					new Object[] { v[1], v[2], v[3], v[4], v[5], v[6], v[7],
							v[8], v[11], v[12], v[13], v[14], v[15], v[0],
							v[9], v[10] });
			result = "成功";
		} catch (Exception e) {
			result = e.getMessage();
		}
		return result;
	}

	/**
	 * Changes only t22006, setting it from price, on the detail matched by the three keys.
	 */
	public String t22_03_01(String orderNo, String price,
			String accountNo, String num) {
		String result;
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
			db.execSQL(
					"update dsmc_t22 set t22006=? where t22000=? and t22009=? and t22010=?",
					new Object[] { price, orderNo, accountNo, num });
			result = "成功";
		} catch (Exception e) {
			result = e.getMessage();
		}
		return result;
	}

	/**
	 * Writes pt0 into t22007 as one value, whereas t22_04_00 reads its pt0 as a "|" list.
	 */
	public String t22_03_02(String orderNo, String pt0, String accountNo,
			String num) {
		String result;
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();// 增删改
			db.execSQL(
					"update dsmc_t22 set t22007=? where t22000=? and t22009=? and t22010=?",
					new Object[] { pt0, orderNo, accountNo, num });
			result = "成功";
		} catch (Exception e) {
			result = e.getMessage();
		}
		return result;
	}

	/**
	 * Lists the details under one header and account in t22_id order, optionally limited to the
	 * t22007 values in pt0. SQL NULL becomes "". A null pt0 or a failed query shows a toast and
	 * returns null.
	 */
	public List<Machine_03_22> t22_04_00(String orderNo, String accountNo, String pt0) {
		try {
			List<Machine_03_22> list = new ArrayList<Machine_03_22>();
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();// 查询
			List<String> args = new ArrayList<String>();
			args.add(String.valueOf(orderNo));
			args.add(String.valueOf(accountNo));
			String sqlSpecific = "";
			// pt0 holds "|"-separated t22007 values to filter on
			if (!pt0.equals("") && !pt0.equals("null")) {
				// Example: "A|B" builds " and ( t22007=? or t22007=?)" with args [orderNo,
				// accountNo, "A", "B"]. Empty pieces are skipped, so "|A" filters on A alone, and
				// "|" splits into nothing and adds no filter.
				String[] txt = pt0.split("\\|");
				for (int i = 0; i < txt.length; i++) {
					if (!txt[i].equals("")) {
						if (sqlSpecific.equals("")) {
							sqlSpecific = " t22007=?";
						} else {
							sqlSpecific = new StringBuilder(
									String.valueOf(sqlSpecific))
									.append(" or t22007=?").toString();
						}
						args.add(txt[i]);
					}
				}
			}
			// The parentheses keep the ORed terms from binding with only the t22009 condition.
			if (!sqlSpecific.toString().equals("")) {
				sqlSpecific = new StringBuilder(" and (").append(sqlSpecific)
						.append(")").toString();
			}
			Cursor cursor = db.rawQuery(
					"select * from dsmc_t22 WHERE t22000=? and t22009=?"
							+ sqlSpecific + " order by t22_id asc", args.toArray(new String[0]));
			while (cursor.moveToNext()) {
				String s0 = "";
				if (cursor.getString(cursor.getColumnIndex("t22000")) != null) {
					s0 = cursor.getString(cursor.getColumnIndex("t22000"));
				}
				String s1 = "";
				if (cursor.getString(cursor.getColumnIndex("t22001")) != null) {
					s1 = cursor.getString(cursor.getColumnIndex("t22001"));
				}
				String s2 = "";
				if (cursor.getString(cursor.getColumnIndex("t22002")) != null) {
					s2 = cursor.getString(cursor.getColumnIndex("t22002"));
				}
				String s3 = "";
				if (cursor.getString(cursor.getColumnIndex("t22003")) != null) {
					s3 = cursor.getString(cursor.getColumnIndex("t22003"));
				}
				String s4 = "";
				if (cursor.getString(cursor.getColumnIndex("t22004")) != null) {
					s4 = cursor.getString(cursor.getColumnIndex("t22004"));
				}
				String s5 = "";
				if (cursor.getString(cursor.getColumnIndex("t22005")) != null) {
					s5 = cursor.getString(cursor.getColumnIndex("t22005"));
				}
				String s6 = "";
				if (cursor.getString(cursor.getColumnIndex("t22006")) != null) {
					s6 = cursor.getString(cursor.getColumnIndex("t22006"));
				}
				String s7 = "";
				if (cursor.getString(cursor.getColumnIndex("t22007")) != null) {
					s7 = cursor.getString(cursor.getColumnIndex("t22007"));
				}
				String s8 = "";
				if (cursor.getString(cursor.getColumnIndex("t22008")) != null) {
					s8 = cursor.getString(cursor.getColumnIndex("t22008"));
				}
				String s9 = "";
				if (cursor.getString(cursor.getColumnIndex("t22009")) != null) {
					s9 = cursor.getString(cursor.getColumnIndex("t22009"));
				}
				String s10 = "";
				if (cursor.getString(cursor.getColumnIndex("t22010")) != null) {
					s10 = cursor.getString(cursor.getColumnIndex("t22010"));
				}
				String s11 = "";
				if (cursor.getString(cursor.getColumnIndex("t22011")) != null) {
					s11 = cursor.getString(cursor.getColumnIndex("t22011"));
				}
				String s12 = "";
				if (cursor.getString(cursor.getColumnIndex("t22012")) != null) {
					s12 = cursor.getString(cursor.getColumnIndex("t22012"));
				}
				String s13 = "";
				if (cursor.getString(cursor.getColumnIndex("t22013")) != null) {
					s13 = cursor.getString(cursor.getColumnIndex("t22013"));
				}
				String s14 = "";
				if (cursor.getString(cursor.getColumnIndex("t22014")) != null) {
					s14 = cursor.getString(cursor.getColumnIndex("t22014"));
				}
				String s15 = "";
				if (cursor.getString(cursor.getColumnIndex("t22015")) != null) {
					s15 = cursor.getString(cursor.getColumnIndex("t22015"));
				}
				list.add(new Machine_03_22(s0, s1, s2, s3, s4, s5, s6, s7,
						s8, s9, s10, s11, s12, s13, s14, s15));
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return null;
	}

	/**
	 * Reads one detail by all three keys with raw column values. Returns null when no row matches,
	 * or after showing a toast when the query fails.
	 */
	public Machine_03_22 t22_04_01(String orderNo, String accountNo, String num) {
		Machine_03_22 mach = null;
		try {
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();// 查询
			Cursor cursor = db
					.rawQuery(
							"select * from dsmc_t22 where t22000=? and t22009=? and t22010=?",
							new String[] { orderNo, accountNo, num });
			if (cursor.moveToFirst()) {
				String[] s = new String[16];
				s[0] = cursor.getString(cursor.getColumnIndex("t22000"));
				s[1] = cursor.getString(cursor.getColumnIndex("t22001"));
				s[2] = cursor.getString(cursor.getColumnIndex("t22002"));
				s[3] = cursor.getString(cursor.getColumnIndex("t22003"));
				s[4] = cursor.getString(cursor.getColumnIndex("t22004"));
				s[5] = cursor.getString(cursor.getColumnIndex("t22005"));
				s[6] = cursor.getString(cursor.getColumnIndex("t22006"));
				s[7] = cursor.getString(cursor.getColumnIndex("t22007"));
				s[8] = cursor.getString(cursor.getColumnIndex("t22008"));
				s[9] = cursor.getString(cursor.getColumnIndex("t22009"));
				s[10] = cursor.getString(cursor.getColumnIndex("t22010"));
				s[11] = cursor.getString(cursor.getColumnIndex("t22011"));
				s[12] = cursor.getString(cursor.getColumnIndex("t22012"));
				s[13] = cursor.getString(cursor.getColumnIndex("t22013"));
				s[14] = cursor.getString(cursor.getColumnIndex("t22014"));
				s[15] = cursor.getString(cursor.getColumnIndex("t22015"));
				mach = new Machine_03_22(s[0], s[1], s[2], s[3], s[4], s[5],
						s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13],
						s[14], s[15]);
			}
			cursor.close();
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return mach;
	}
}
