/*
 * Keeps dsmc_t29 rows in a local SQLite database and keeps two totals on the matching dsmc_t28 row
 * in step with them. A save either updates an existing row or assigns the next t29001 number and
 * inserts a new one. Every save and the single-row delete then call t29_03_01, which sums t29006
 * and t29005 over all rows sharing the same t29000 and t29026 and writes the sums back. The sums
 * must run after the write so they read the table as changed. The readers join each row with
 * dsmc_t27 through t29002 and pass every column to Machine_03_29 as a string, with SQL NULL turned
 * into an empty string.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.myclass.Machine_03_29;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes dsmc_t29 rows in the local DataHelperOld database, keyed by t29000, t29001 and
 * t29026. Saves through t29_01_00 and t29_03_00, and deletes through t29_02_00, also rewrite the
 * totals in the matching dsmc_t28 row. t29_02_01 and t29_02_02 do not.
 */
public class Data_29_00 {
	/**
	 * Each instance builds its own helper, and every method asks it for a database handle on each
	 * call rather than keeping one.
	 */
	private DataHelperOld dbOpenHelper; // 本地数据库
	Context context;

	public Data_29_00(Context paramContext) {
		this.dbOpenHelper = new DataHelperOld(paramContext, paramContext.getFilesDir()+"dsmc.db"); // 本地数据库
		this.context = paramContext;
	}

	// 保存：t29001 有值则更新，否则生成新编号并插入
	public String t29_01_00(String[] t29) {
		// The id lookup and the insert share this handle, while the update branch gets its own
		// handle inside t29_03_00.
		SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase(); // 打开本地数据库

		// Copies the first 27 entries so the normalizing below does not change the caller's array.
		// A shorter array throws ArrayIndexOutOfBoundsException here, and entries past index 26
		// are ignored.
		String[] temp00 = new String[] { t29[0], t29[1], t29[2], t29[3],
				t29[4], t29[5], t29[6], t29[7], t29[8], t29[9], t29[10],
				t29[11], t29[12], t29[13], t29[14], t29[15], t29[16], t29[17],
				t29[18], t29[19], t29[20], t29[21], t29[22], t29[23], t29[24],
				t29[25], t29[26] };

		// Null and empty entries become the four-letter text null, which is both what gets stored
		// and what the branch below treats as absent. For example, {"A","","x",...} becomes
		// {"A","null","x",...} and takes the insert branch.
		for (int i0 = 0 ; i0 < 27 ; i0++ ){
			if (temp00[i0] == null) {
				temp00[i0] = "null";
			} else {
				if (temp00[i0].equals("")){
					temp00[i0] = "null";
				}
			}
		}

		// A present t29001 means the row already exists. t29_03_00 updates it and recomputes the
		// totals itself, and its result string is discarded, so a failed update still returns
		// t29000.
		if (!temp00[1].equals("null")) {
			t29_03_00(temp00);
		} else {
					// The next number is table-wide: the query ignores t29000 and t29026, so rows
					// in all groups draw from one sequence.
					Cursor cursor11 = db
							.rawQuery(
									"select * from dsmc_t29 order by t29001 desc",
									null);
					if (cursor11.moveToFirst()) {
						// Parses the top row's t29001 as an int and adds one, e.g. 290041 becomes
						// 290042. A non-numeric value throws NumberFormatException, which is not
						// caught in this method.
						int i = Integer.parseInt(cursor11.getString(cursor11
								.getColumnIndex("t29001")));
						i++;
						temp00[1] = i + "";
					} else {
						// When the table is empty, numbering starts at 290000.
						temp00[1] = "290000";
					}
					cursor11.close();

				// Binds the normalized values, so blank fields are stored as the text null rather
				// than SQL NULL, and the generated t29001 is stored as text.
				db.execSQL("INSERT INTO dsmc_t29"
						+ "(t29000,t29001,t29002,t29003,t29004,"
						+ "t29005,t29006,t29007,t29008,t29009,"
						+ "t29010,t29011,t29012,t29013,t29014,"
						+ "t29015,t29016,t29017,t29018,t29019,"
						+ "t29020,t29021,t29022,t29023,t29024,"
						+ "t29025,t29026) "
						+ "values(?,?,?,?,?,"
						+ "?,?,?,?,?,"
						+ "?,?,?,?,?,"
						+ "?,?,?,?,?,"
						+ "?,?,?,?,?,"
						+ "?,?)",
						new Object[] { temp00[0], temp00[1], temp00[2],
								temp00[3], temp00[4], temp00[5], temp00[6],
								temp00[7], temp00[8], temp00[9], temp00[10],
								temp00[11], temp00[12], temp00[13], temp00[14],
								temp00[15], temp00[16], temp00[17], temp00[18],
								temp00[19], temp00[20], temp00[21], temp00[22],
								temp00[23], temp00[24], temp00[25], temp00[26] });
				
				// Runs after the insert so the new row is already counted in the sums. Its boolean
				// result is ignored.
				t29_03_01(temp00[0],temp00[26]) ;// 重新计算合计

		}
		// Returns the normalized t29000, so a null or empty first entry comes back as the text
		// null.
		return temp00[0];
	}

	/**
	 * Deletes the one row matching all three keys, then recomputes the group totals. If no rows
	 * are left, t28004 and t28005 become 0.0, and deleting a row that does not exist still
	 * rewrites the totals.
	 */
	public void t29_02_00(String t29000_Str, String t29001_Str, String t29026_str) {
		SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase(); // 本地数据库
		db.execSQL("delete from dsmc_t29 where t29000=? and t29001=? and t29026=?",
				new Object[] { t29000_Str, t29001_Str, t29026_str });
		t29_03_01(t29000_Str,t29026_str) ;// 重新计算合计
	}

	/**
	 * Deletes every row of one t29000 group for a t29026 value but leaves dsmc_t28 alone, so its
	 * t28004 and t28005 keep the old sums.
	 */
	public void t29_02_01(String t29000_Str,String t29026_str) {
		SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase(); // 本地数据库
		db.execSQL("delete from dsmc_t29 where t29000=? and t29026=?",
				new Object[] { t29000_Str,t29026_str });
	}
	
	/**
	 * Deletes all rows with this t29026 value across every t29000 group. As with t29_02_01, the
	 * dsmc_t28 totals are left as they were.
	 */
	public void t29_02_02(String t29026_str) {
		SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase(); // 本地数据库
		db.execSQL("delete from dsmc_t29 where t29026=?",
				new Object[] { t29026_str });
	}

	/**
	 * Rewrites t29002 to t29025 of the row matched by t29000, t29001 and t29026; the key columns
	 * themselves are never changed. Returns 成功 on success, or the exception's message on failure.
	 * An update that matches no row changes nothing, yet it still recomputes the totals and
	 * returns 成功. Values are bound as given, without the null-to-text conversion that t29_01_00
	 * applies.
	 */
	public String t29_03_00(String[] t29) {

		try {
			SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase(); // 本地数据库

			// Bind order matters: the 24 data values t29[2] to t29[25] come first, then the three
			// keys t29[0], t29[1] and t29[26] for the WHERE clause.
			db.execSQL("update dsmc_t29 "
					+ "set t29002=?,t29003=?,t29004=?,t29005=?,t29006=?,t29007=?,t29008=?,"
					+ "t29009=?,t29010=?,t29011=?,t29012=?,t29013=?,t29014=?,t29015=?,"
					+ "t29016=?,t29017=?,t29018=?,t29019=?,t29020=?,t29021=?,t29022=?,"
					+ "t29023=?,t29024=?,t29025=? "
					+ "where t29000=? and t29001=? and t29026=?", new Object[] {
					t29[2], t29[3], t29[4], t29[5], t29[6], t29[7], t29[8],
					t29[9], t29[10], t29[11], t29[12], t29[13], t29[14],
					t29[15], t29[16], t29[17], t29[18], t29[19], t29[20],
					t29[21], t29[22], t29[23], t29[24], t29[25], t29[0],
					t29[1], t29[26] });
			
			// Recomputes after the update so the changed t29005 and t29006 are included. A false
			// result from the recompute is not reported, so 成功 can still be returned.
			t29_03_01(t29[0],t29[26]) ;// 重新计算合计
			
			return "成功";
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	// 重新计算合计，并写回 dsmc_t28
	public boolean t29_03_01(String t29000_Str,String t29026_str) {

		// Returns true once the dsmc_t28 update has run, even if no dsmc_t28 row matched. Any
		// exception during the read or the write yields false.
		try {
			SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase(); // 本地数据库
			// Both sums start at zero, so a group with no rows writes 0.0 to both totals.
			double t29006_total = 0;
			double t29005_total = 0;
			Cursor mCursorA3 = db.rawQuery("select * from dsmc_t29 WHERE t29000=? and t29026=?",
					new String[] { t29000_Str, t29026_str });
			while (mCursorA3.moveToNext()) {
				// Null values and values that FlieSever.isNumeric rejects are skipped instead of
				// failing, so the text null stored by t29_01_00 adds nothing. For example, t29006
				// values 12.5, null and 3 sum to 15.5.
				if (mCursorA3.getString(mCursorA3
						.getColumnIndex("t29006")) != null) {
					if (FlieSever.isNumeric(mCursorA3.getString(mCursorA3
							.getColumnIndex("t29006")))) {
						t29006_total = t29006_total
								+ Double.parseDouble(mCursorA3
										.getString(mCursorA3
												.getColumnIndex("t29006")));

					}
				}
				if (mCursorA3.getString(mCursorA3
						.getColumnIndex("t29005")) != null) {
					if (FlieSever.isNumeric(mCursorA3.getString(mCursorA3
							.getColumnIndex("t29005")))) {
						t29005_total = t29005_total
								+ Double.parseDouble(mCursorA3
										.getString(mCursorA3
												.getColumnIndex("t29005")));
					}
				}
			}
			mCursorA3.close();
			
			// The pairing is crossed: the t29006 sum goes to t28004 and the t29005 sum goes to
			// t28005. Doubles are written by string concatenation, so 15.5 is stored as 15.5 and a
			// whole 100 as 100.0.
			db.execSQL("update dsmc_t28 " + "set t28004=?,t28005=? "
					+ "where t28000=? and t28026=?", new Object[] {
					t29006_total + "", t29005_total + "", t29000_Str, t29026_str });
			
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Lists every row of one t29000 group whose t29026 equals UserId, in ascending t29_id order.
	 * Returns an empty list when nothing matches and null if any exception occurs, so callers have
	 * to handle both.
	 */
	public List<Machine_03_29> t29_04_00(String t29000_Str, String UserId) {
		try {
			List<Machine_03_29> records = new ArrayList<Machine_03_29>();
			SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase(); // 本地数据库
			@SuppressWarnings("resource")
			Cursor cursor = db
					.rawQuery(
							"select * from dsmc_t29 LEFT JOIN dsmc_t27 ON t27000=t29002 "
							+ "WHERE t29000=? and t29026=? order by t29_id asc",
							new String[] { t29000_Str,UserId });
			// The left join keeps rows that have no dsmc_t27 match; their t27 columns read as NULL
			// and therefore become empty strings.
			while (cursor.moveToNext()) {
				String t29000 = "";
				// Every column follows the same rule: SQL NULL becomes an empty string, and any
				// other value is read as text.
				if (cursor.getString(cursor.getColumnIndex("t29000")) != null) {
					t29000 = cursor.getString(cursor.getColumnIndex("t29000"));
				}
				String t29001 = "";
				if (cursor.getString(cursor.getColumnIndex("t29001")) != null) {
					t29001 = cursor.getString(cursor.getColumnIndex("t29001"));
				}
				String t29002 = "";
				if (cursor.getString(cursor.getColumnIndex("t29002")) != null) {
					t29002 = cursor.getString(cursor.getColumnIndex("t29002"));
				}
				String t29003 = "";
				if (cursor.getString(cursor.getColumnIndex("t29003")) != null) {
					t29003 = cursor.getString(cursor.getColumnIndex("t29003"));
				}
				String t29004 = "";
				if (cursor.getString(cursor.getColumnIndex("t29004")) != null) {
					t29004 = cursor.getString(cursor.getColumnIndex("t29004"));
				}
				String t29005 = "";
				if (cursor.getString(cursor.getColumnIndex("t29005")) != null) {
					t29005 = cursor.getString(cursor.getColumnIndex("t29005"));
				}
				String t29006 = "";
				if (cursor.getString(cursor.getColumnIndex("t29006")) != null) {
					t29006 = cursor.getString(cursor.getColumnIndex("t29006"));
				}
				String t29007 = "";
				if (cursor.getString(cursor.getColumnIndex("t29007")) != null) {
					t29007 = cursor.getString(cursor.getColumnIndex("t29007"));
				}
				String t29008 = "";
				if (cursor.getString(cursor.getColumnIndex("t29008")) != null) {
					t29008 = cursor.getString(cursor.getColumnIndex("t29008"));
				}
				String t29009 = "";
				if (cursor.getString(cursor.getColumnIndex("t29009")) != null) {
					t29009 = cursor.getString(cursor.getColumnIndex("t29009"));
				}
				String t29010 = "";
				if (cursor.getString(cursor.getColumnIndex("t29010")) != null) {
					t29010 = cursor.getString(cursor.getColumnIndex("t29010"));
				}
				String t29011 = "";
				if (cursor.getString(cursor.getColumnIndex("t29011")) != null) {
					t29011 = cursor.getString(cursor.getColumnIndex("t29011"));
				}
				String t29012 = "";
				if (cursor.getString(cursor.getColumnIndex("t29012")) != null) {
					t29012 = cursor.getString(cursor.getColumnIndex("t29012"));
				}
				String t29013 = "";
				if (cursor.getString(cursor.getColumnIndex("t29013")) != null) {
					t29013 = cursor.getString(cursor.getColumnIndex("t29013"));
				}
				String t29014 = "";
				if (cursor.getString(cursor.getColumnIndex("t29014")) != null) {
					t29014 = cursor.getString(cursor.getColumnIndex("t29014"));
				}
				String t29015 = "";
				if (cursor.getString(cursor.getColumnIndex("t29015")) != null) {
					t29015 = cursor.getString(cursor.getColumnIndex("t29015"));
				}
				String t29016 = "";
				if (cursor.getString(cursor.getColumnIndex("t29016")) != null) {
					t29016 = cursor.getString(cursor.getColumnIndex("t29016"));
				}
				String t29017 = "";
				if (cursor.getString(cursor.getColumnIndex("t29017")) != null) {
					t29017 = cursor.getString(cursor.getColumnIndex("t29017"));
				}
				String t29018 = "";
				if (cursor.getString(cursor.getColumnIndex("t29018")) != null) {
					t29018 = cursor.getString(cursor.getColumnIndex("t29018"));
				}
				String t29019 = "";
				if (cursor.getString(cursor.getColumnIndex("t29019")) != null) {
					t29019 = cursor.getString(cursor.getColumnIndex("t29019"));
				}
				String t29020 = "";
				if (cursor.getString(cursor.getColumnIndex("t29020")) != null) {
					t29020 = cursor.getString(cursor.getColumnIndex("t29020"));
				}
				String t29021 = "";
				if (cursor.getString(cursor.getColumnIndex("t29021")) != null) {
					t29021 = cursor.getString(cursor.getColumnIndex("t29021"));
				}
				String t29022 = "";
				if (cursor.getString(cursor.getColumnIndex("t29022")) != null) {
					t29022 = cursor.getString(cursor.getColumnIndex("t29022"));
				}
				String t29023 = "";
				if (cursor.getString(cursor.getColumnIndex("t29023")) != null) {
					t29023 = cursor.getString(cursor.getColumnIndex("t29023"));
				}
				String t29024 = "";
				if (cursor.getString(cursor.getColumnIndex("t29024")) != null) {
					t29024 = cursor.getString(cursor.getColumnIndex("t29024"));
				}
				String t29025 = "";
				if (cursor.getString(cursor.getColumnIndex("t29025")) != null) {
					t29025 = cursor.getString(cursor.getColumnIndex("t29025"));
				}
				String t29026 = "";
				if (cursor.getString(cursor.getColumnIndex("t29026")) != null) {
					t29026 = cursor.getString(cursor.getColumnIndex("t29026"));
				}
				String t27001 = "";
				if (cursor.getString(cursor.getColumnIndex("t27001")) != null) {
					t27001 = cursor.getString(cursor.getColumnIndex("t27001"));
				}
				String t27002 = "";
				if (cursor.getString(cursor.getColumnIndex("t27002")) != null) {
					t27002 = cursor.getString(cursor.getColumnIndex("t27002"));
				}
				String t27005 = "";
				if (cursor.getString(cursor.getColumnIndex("t27005")) != null) {
					t27005 = cursor.getString(cursor.getColumnIndex("t27005"));
				}
				// Constructor order is t29000 to t29026, then t27001, t27002 and t27005. Adding a
				// column means changing this call and the matching calls in t29_04_01 and
				// t29_04_02.
				records.add(new Machine_03_29(t29000, t29001, t29002, t29003,
						t29004, t29005, t29006, t29007, t29008, t29009, t29010,
						t29011, t29012, t29013, t29014, t29015, t29016, t29017,
						t29018, t29019, t29020, t29021, t29022, t29023, t29024,
						t29025, t29026, t27001, t27002, t27005));
			}
			cursor.close();
			return records;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Fetches one row by its three keys, together with its dsmc_t27 columns, or returns null when
	 * nothing matches. Unlike t29_04_00 there is no try block, so database or column errors reach
	 * the caller. If the join yields several rows, only the first is used.
	 */
	public Machine_03_29 t29_04_01(String t29000_Str, String t29001_Str, String t29026_str) {
			SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase(); // 本地数据库
			Cursor cursor = db
					.rawQuery(
							"select * from dsmc_t29 LEFT JOIN dsmc_t27 ON t27000=t29002 "
									+"WHERE t29000=? and t29001=? and t29026=?",
							new String[] { t29000_Str, t29001_Str, t29026_str });
			// The cursor is closed on both branches before returning.
			if (cursor.moveToFirst()) {
				String t29000 = "";
				if (cursor.getString(cursor.getColumnIndex("t29000")) != null) {
					t29000 = cursor.getString(cursor.getColumnIndex("t29000"));
				}
				String t29001 = "";
				if (cursor.getString(cursor.getColumnIndex("t29001")) != null) {
					t29001 = cursor.getString(cursor.getColumnIndex("t29001"));
				}
				String t29002 = "";
				if (cursor.getString(cursor.getColumnIndex("t29002")) != null) {
					t29002 = cursor.getString(cursor.getColumnIndex("t29002"));
				}
				String t29003 = "";
				if (cursor.getString(cursor.getColumnIndex("t29003")) != null) {
					t29003 = cursor.getString(cursor.getColumnIndex("t29003"));
				}
				String t29004 = "";
				if (cursor.getString(cursor.getColumnIndex("t29004")) != null) {
					t29004 = cursor.getString(cursor.getColumnIndex("t29004"));
				}
				String t29005 = "";
				if (cursor.getString(cursor.getColumnIndex("t29005")) != null) {
					t29005 = cursor.getString(cursor.getColumnIndex("t29005"));
				}
				String t29006 = "";
				if (cursor.getString(cursor.getColumnIndex("t29006")) != null) {
					t29006 = cursor.getString(cursor.getColumnIndex("t29006"));
				}
				String t29007 = "";
				if (cursor.getString(cursor.getColumnIndex("t29007")) != null) {
					t29007 = cursor.getString(cursor.getColumnIndex("t29007"));
				}
				String t29008 = "";
				if (cursor.getString(cursor.getColumnIndex("t29008")) != null) {
					t29008 = cursor.getString(cursor.getColumnIndex("t29008"));
				}
				String t29009 = "";
				if (cursor.getString(cursor.getColumnIndex("t29009")) != null) {
					t29009 = cursor.getString(cursor.getColumnIndex("t29009"));
				}
				String t29010 = "";
				if (cursor.getString(cursor.getColumnIndex("t29010")) != null) {
					t29010 = cursor.getString(cursor.getColumnIndex("t29010"));
				}
				String t29011 = "";
				if (cursor.getString(cursor.getColumnIndex("t29011")) != null) {
					t29011 = cursor.getString(cursor.getColumnIndex("t29011"));
				}
				String t29012 = "";
				if (cursor.getString(cursor.getColumnIndex("t29012")) != null) {
					t29012 = cursor.getString(cursor.getColumnIndex("t29012"));
				}
				String t29013 = "";
				if (cursor.getString(cursor.getColumnIndex("t29013")) != null) {
					t29013 = cursor.getString(cursor.getColumnIndex("t29013"));
				}
				String t29014 = "";
				if (cursor.getString(cursor.getColumnIndex("t29014")) != null) {
					t29014 = cursor.getString(cursor.getColumnIndex("t29014"));
				}
				String t29015 = "";
				if (cursor.getString(cursor.getColumnIndex("t29015")) != null) {
					t29015 = cursor.getString(cursor.getColumnIndex("t29015"));
				}
				String t29016 = "";
				if (cursor.getString(cursor.getColumnIndex("t29016")) != null) {
					t29016 = cursor.getString(cursor.getColumnIndex("t29016"));
				}
				String t29017 = "";
				if (cursor.getString(cursor.getColumnIndex("t29017")) != null) {
					t29017 = cursor.getString(cursor.getColumnIndex("t29017"));
				}
				String t29018 = "";
				if (cursor.getString(cursor.getColumnIndex("t29018")) != null) {
					t29018 = cursor.getString(cursor.getColumnIndex("t29018"));
				}
				String t29019 = "";
				if (cursor.getString(cursor.getColumnIndex("t29019")) != null) {
					t29019 = cursor.getString(cursor.getColumnIndex("t29019"));
				}
				String t29020 = "";
				if (cursor.getString(cursor.getColumnIndex("t29020")) != null) {
					t29020 = cursor.getString(cursor.getColumnIndex("t29020"));
				}
				String t29021 = "";
				if (cursor.getString(cursor.getColumnIndex("t29021")) != null) {
					t29021 = cursor.getString(cursor.getColumnIndex("t29021"));
				}
				String t29022 = "";
				if (cursor.getString(cursor.getColumnIndex("t29022")) != null) {
					t29022 = cursor.getString(cursor.getColumnIndex("t29022"));
				}
				String t29023 = "";
				if (cursor.getString(cursor.getColumnIndex("t29023")) != null) {
					t29023 = cursor.getString(cursor.getColumnIndex("t29023"));
				}
				String t29024 = "";
				if (cursor.getString(cursor.getColumnIndex("t29024")) != null) {
					t29024 = cursor.getString(cursor.getColumnIndex("t29024"));
				}
				String t29025 = "";
				if (cursor.getString(cursor.getColumnIndex("t29025")) != null) {
					t29025 = cursor.getString(cursor.getColumnIndex("t29025"));
				}
				String t29026 = "";
				if (cursor.getString(cursor.getColumnIndex("t29026")) != null) {
					t29026 = cursor.getString(cursor.getColumnIndex("t29026"));
				}
				String t27001 = "";
				if (cursor.getString(cursor.getColumnIndex("t27001")) != null) {
					t27001 = cursor.getString(cursor.getColumnIndex("t27001"));
				}
				String t27002 = "";
				if (cursor.getString(cursor.getColumnIndex("t27002")) != null) {
					t27002 = cursor.getString(cursor.getColumnIndex("t27002"));
				}
				String t27005 = "";
				if (cursor.getString(cursor.getColumnIndex("t27005")) != null) {
					t27005 = cursor.getString(cursor.getColumnIndex("t27005"));
				}
				Machine_03_29 record = new Machine_03_29(t29000, t29001, t29002, t29003,
						t29004, t29005, t29006, t29007, t29008, t29009, t29010,
						t29011, t29012, t29013, t29014, t29015, t29016, t29017,
						t29018, t29019, t29020, t29021, t29022, t29023, t29024,
						t29025, t29026, t27001, t27002, t27005);
				cursor.close();
				return record;
			} else {
				cursor.close();
				return null;
			}

	}
	
	/**
	 * Finds the most recent row (highest t29_id) that has the given t29002 and t29026 and whose
	 * parent dsmc_t28 row has t28002 equal to t28002_Str. Returns null when nothing matches, and
	 * any exception reaches the caller.
	 */
	public Machine_03_29 t29_04_02(String t28002_Str, String t29002_Str, String t29026_str) {
		SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase(); // 本地数据库
		// The inner select joins dsmc_t27 as the other readers do. The outer left join to dsmc_t28
		// on t28000=t29000 behaves as an inner join here: a row with no dsmc_t28 match has NULL
		// t28002 and fails the t28002=? test.
		Cursor cursor = db.rawQuery("select * from "
								+"(select * from dsmc_t29 LEFT JOIN dsmc_t27 ON t27000=t29002) tb_00 "
								+"LEFT JOIN dsmc_t28 ON t28000=tb_00.t29000 "
								+"WHERE t28002=? and tb_00.t29002=? and tb_00.t29026=? order by tb_00.t29_id desc",
						new String[] { t28002_Str, t29002_Str, t29026_str });
		// moveToFirst takes the first row of the descending t29_id order, so any older matches are
		// ignored.
		if (cursor.moveToFirst()) {
			String t29000 = "";
			if (cursor.getString(cursor.getColumnIndex("t29000")) != null) {
				t29000 = cursor.getString(cursor.getColumnIndex("t29000"));
			}
			String t29001 = "";
			if (cursor.getString(cursor.getColumnIndex("t29001")) != null) {
				t29001 = cursor.getString(cursor.getColumnIndex("t29001"));
			}
			String t29002 = "";
			if (cursor.getString(cursor.getColumnIndex("t29002")) != null) {
				t29002 = cursor.getString(cursor.getColumnIndex("t29002"));
			}
			String t29003 = "";
			if (cursor.getString(cursor.getColumnIndex("t29003")) != null) {
				t29003 = cursor.getString(cursor.getColumnIndex("t29003"));
			}
			String t29004 = "";
			if (cursor.getString(cursor.getColumnIndex("t29004")) != null) {
				t29004 = cursor.getString(cursor.getColumnIndex("t29004"));
			}
			String t29005 = "";
			if (cursor.getString(cursor.getColumnIndex("t29005")) != null) {
				t29005 = cursor.getString(cursor.getColumnIndex("t29005"));
			}
			String t29006 = "";
			if (cursor.getString(cursor.getColumnIndex("t29006")) != null) {
				t29006 = cursor.getString(cursor.getColumnIndex("t29006"));
			}
			String t29007 = "";
			if (cursor.getString(cursor.getColumnIndex("t29007")) != null) {
				t29007 = cursor.getString(cursor.getColumnIndex("t29007"));
			}
			String t29008 = "";
			if (cursor.getString(cursor.getColumnIndex("t29008")) != null) {
				t29008 = cursor.getString(cursor.getColumnIndex("t29008"));
			}
			String t29009 = "";
			if (cursor.getString(cursor.getColumnIndex("t29009")) != null) {
				t29009 = cursor.getString(cursor.getColumnIndex("t29009"));
			}
			String t29010 = "";
			if (cursor.getString(cursor.getColumnIndex("t29010")) != null) {
				t29010 = cursor.getString(cursor.getColumnIndex("t29010"));
			}
			String t29011 = "";
			if (cursor.getString(cursor.getColumnIndex("t29011")) != null) {
				t29011 = cursor.getString(cursor.getColumnIndex("t29011"));
			}
			String t29012 = "";
			if (cursor.getString(cursor.getColumnIndex("t29012")) != null) {
				t29012 = cursor.getString(cursor.getColumnIndex("t29012"));
			}
			String t29013 = "";
			if (cursor.getString(cursor.getColumnIndex("t29013")) != null) {
				t29013 = cursor.getString(cursor.getColumnIndex("t29013"));
			}
			String t29014 = "";
			if (cursor.getString(cursor.getColumnIndex("t29014")) != null) {
				t29014 = cursor.getString(cursor.getColumnIndex("t29014"));
			}
			String t29015 = "";
			if (cursor.getString(cursor.getColumnIndex("t29015")) != null) {
				t29015 = cursor.getString(cursor.getColumnIndex("t29015"));
			}
			String t29016 = "";
			if (cursor.getString(cursor.getColumnIndex("t29016")) != null) {
				t29016 = cursor.getString(cursor.getColumnIndex("t29016"));
			}
			String t29017 = "";
			if (cursor.getString(cursor.getColumnIndex("t29017")) != null) {
				t29017 = cursor.getString(cursor.getColumnIndex("t29017"));
			}
			String t29018 = "";
			if (cursor.getString(cursor.getColumnIndex("t29018")) != null) {
				t29018 = cursor.getString(cursor.getColumnIndex("t29018"));
			}
			String t29019 = "";
			if (cursor.getString(cursor.getColumnIndex("t29019")) != null) {
				t29019 = cursor.getString(cursor.getColumnIndex("t29019"));
			}
			String t29020 = "";
			if (cursor.getString(cursor.getColumnIndex("t29020")) != null) {
				t29020 = cursor.getString(cursor.getColumnIndex("t29020"));
			}
			String t29021 = "";
			if (cursor.getString(cursor.getColumnIndex("t29021")) != null) {
				t29021 = cursor.getString(cursor.getColumnIndex("t29021"));
			}
			String t29022 = "";
			if (cursor.getString(cursor.getColumnIndex("t29022")) != null) {
				t29022 = cursor.getString(cursor.getColumnIndex("t29022"));
			}
			String t29023 = "";
			if (cursor.getString(cursor.getColumnIndex("t29023")) != null) {
				t29023 = cursor.getString(cursor.getColumnIndex("t29023"));
			}
			String t29024 = "";
			if (cursor.getString(cursor.getColumnIndex("t29024")) != null) {
				t29024 = cursor.getString(cursor.getColumnIndex("t29024"));
			}
			String t29025 = "";
			if (cursor.getString(cursor.getColumnIndex("t29025")) != null) {
				t29025 = cursor.getString(cursor.getColumnIndex("t29025"));
			}
			String t29026 = "";
			if (cursor.getString(cursor.getColumnIndex("t29026")) != null) {
				t29026 = cursor.getString(cursor.getColumnIndex("t29026"));
			}
			String t27001 = "";
			if (cursor.getString(cursor.getColumnIndex("t27001")) != null) {
				t27001 = cursor.getString(cursor.getColumnIndex("t27001"));
			}
			String t27002 = "";
			if (cursor.getString(cursor.getColumnIndex("t27002")) != null) {
				t27002 = cursor.getString(cursor.getColumnIndex("t27002"));
			}
			String t27005 = "";
			if (cursor.getString(cursor.getColumnIndex("t27005")) != null) {
				t27005 = cursor.getString(cursor.getColumnIndex("t27005"));
			}
			// Only the t29 and t27 columns are passed on; the dsmc_t28 columns used for filtering
			// are dropped.
			Machine_03_29 record = new Machine_03_29(t29000, t29001, t29002, t29003,
					t29004, t29005, t29006, t29007, t29008, t29009, t29010,
					t29011, t29012, t29013, t29014, t29015, t29016, t29017,
					t29018, t29019, t29020, t29021, t29022, t29023, t29024,
					t29025, t29026, t27001, t27002, t27005);
			cursor.close();
			return record;
		} else {
			cursor.close();
			return null;
		}

}

}
