/*
 * Stores and queries customer records in the SQLite table dsmc_t17, whose 28 columns t17000 to
 * t17027 mirror the 28 slots of the String arrays callers pass in, with t17000 as the record key
 * and t17010 as the owning user id. Each method gets its database from the shared DataHelper and
 * runs one statement or query. Most write methods then pass the shared Context to
 * FlieSever.AutoBackupsData. Read methods turn rows into Machine_02_00 objects, strings or counts,
 * and the export method joins dsmc_t17 rows with column titles from dsmc_t24 to write a
 * tab-separated text file. Errors come back as returned messages, Toast popups or default values,
 * depending on the method.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.myclass.Machine_02_00;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 客户信息
 */
public class Data_17_00 {
    // 创建和打开数据库
    private DataHelper dbOpenHelper;
    /**
     * Used for the Toast messages shown on errors and for the FlieSever.AutoBackupsData calls that
     * follow writes, so it must stay valid for as long as this object is used.
     */
    Context context;
    // 构造函数
    public Data_17_00(Context context) {
        // Every method gets its SQLiteDatabase from this one helper on each call rather than
        // keeping a database handle in a field.
        this.dbOpenHelper = new DataHelper(context);
        this.context = context;
    }

    /**
     * 录入信息
     *
     * @param t17索引>0-0
     */
    public String t17_01_00(String[] t17) {
        // Creates a customer and returns its new key as a string. t17 must hold at least 28
        // non-null entries, because every slot up to 27 is read and then tested with equals. The
        // input values in slots 0, 6, 8, 9, 11 and 12 are ignored and replaced by values generated
        // here.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
        String NowDate = dfDate.format(new Date());
        SimpleDateFormat dfTime_00 = new SimpleDateFormat("yyyyMMddHHmmss");
        String NowTime_00 = dfTime_00.format(new Date());
        SimpleDateFormat dfTime_01 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String NowTime_01 = dfTime_01.format(new Date());

        // Slot 6 starts as "未处理", slot 8 is today's yyyy-MM-dd date, slot 11 is "1" and slot 12 is
        // a yyyyMMddHHmmss stamp. Slot 9 seeds the log that t17_03_02 later appends to: the
        // current "yyyy-MM-dd HH:mm" time, then "[创建客户[", then the user id, so for user 7 it reads
        // "<time>[创建客户[7". Slot 0 is a placeholder that the key step below overwrites.
        String temp00[] = new String[]{"null", t17[1], t17[2], t17[3], t17[4], t17[5], "未处理", t17[7], NowDate, NowTime_01 + "[创建客户[" + t17[10], t17[10], "1", NowTime_00, t17[13], t17[14], t17[15], t17[16], t17[17], t17[18], t17[19], t17[20], t17[21], t17[22], t17[23], t17[24], t17[25], t17[26], t17[27]};//初始化数据

        // 数据容错处理
        for (int i0 = 0; i0 < 28; i0++) {
            // Empty strings are stored as the literal text "null", not as SQL NULL. Readers
            // therefore see "null" for blank fields, which is why the export method replaces
            // "null" with a space.
            if (temp00[i0].equals("")) {
                temp00[i0] = "null";
            }
        }

        // 手动主键自增
        String sql01 = "select * from dsmc_t17 order by t17000 desc";
        // The new key is derived from the first row of this descending query, so only that row
        // matters. Example: if it holds "200041", the new key is "200042"; an empty table gives
        // the starting key "200000".
        Cursor cursor11 = db.rawQuery(sql01, null);
        if (cursor11.getCount() == 0) {
            temp00[0] = "200000";
        } else {
            // 移动到首位
            if (cursor11.moveToFirst()) {
                // Appending "" turns a NULL column into the text "null", which the next test
                // catches and also maps to "200000".
                String t17000 = cursor11.getString(cursor11.getColumnIndex("t17000")) + "";
                if (t17000.equals("null")) {
                    temp00[0] = "200000";
                } else {
                    // Integer.valueOf throws NumberFormatException for any top key that is not a
                    // plain integer. The exception is not caught here, so it reaches the caller
                    // before any row is inserted.
                    temp00[0] = (Integer.valueOf(t17000) + 1) + "";
                }
            } else {
                temp00[0] = "200000";
            }
        }
        cursor11.close();

        // 新增数据
        String sql00 = "INSERT INTO dsmc_t17(t17000,t17001,t17002,t17003,t17004,t17005,t17006,t17007,t17008,t17009,t17010,t17011,t17012,t17013,t17014,t17015,t17016,t17017,t17018,t17019,t17020,t17021,t17022,t17023,t17024,t17025,t17026,t17027)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The 28 placeholders bind temp00 in slot order, so slot n lands in column t17 followed by
        // n padded to three digits; for example, slot 13 goes to t17013. Binding values instead of
        // concatenating them keeps quotes in user text from altering the statement.
        db.execSQL(sql00, new Object[]{temp00[0], temp00[1], temp00[2], temp00[3], temp00[4], temp00[5], temp00[6], temp00[7], temp00[8], temp00[9], temp00[10], temp00[11], temp00[12], temp00[13], temp00[14], temp00[15], temp00[16], temp00[17], temp00[18], temp00[19], temp00[20], temp00[21], temp00[22], temp00[23], temp00[24], temp00[25], temp00[26], temp00[27]});

        // 自动备份数据库
        FlieSever.AutoBackupsData(context);

        // 返回结果
        return temp00[0];
    }

    /**
     * 录入信息(检测是否已录入)
     *
     * @param t17索引>0-0
     */
    public String t17_01_01(String[] t17) {
        // Inserts a record under a key the caller supplies. Unlike t17_01_00, it keeps the
        // caller's slots 0 to 10, including the flag, creation date and log. It only overrides
        // slot 11 with "1" and slot 12 with the current yyyyMMddHHmmss stamp.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        SimpleDateFormat dfTime_00 = new SimpleDateFormat("yyyyMMddHHmmss");
        String NowTime_00 = dfTime_00.format(new Date());

        String sql00 = "select * from dsmc_t17 where t17000=? and t17010=?";
        // The existence check matches both key and user id. The same key stored under a different
        // t17010 therefore does not count as present, and a second row with that key is inserted.
        Cursor cursor = db.rawQuery(sql00, new String[]{t17[0], t17[10]});
        if (cursor.moveToFirst()) {
            //00 不允许重复 返回null
            cursor.close();
            // A null return means nothing was written, so callers must check for it before using
            // the result as a key.
            return null;
        } else {
            cursor.close();
            //无记录执行 新增数据
            String temp00[] = new String[]{t17[0], t17[1], t17[2], t17[3], t17[4], t17[5], t17[6], t17[7], t17[8], t17[9], t17[10], "1", NowTime_00, t17[13], t17[14], t17[15], t17[16], t17[17], t17[18], t17[19], t17[20], t17[21], t17[22], t17[23], t17[24], t17[25], t17[26], t17[27]};//初始化数据

            // 数据容错处理
            for (int i0 = 0; i0 < 28; i0++) {
                // Same blank-to-"null" substitution as in t17_01_00. A null slot in t17 throws
                // NullPointerException here, after the lookup cursor has already been closed.
                if (temp00[i0].equals("")) {
                    temp00[i0] = "null";
                }
            }

            String sql01 = "INSERT INTO dsmc_t17(t17000,t17001,t17002,t17003,t17004,t17005,t17006,t17007,t17008,t17009,t17010,t17011,t17012,t17013,t17014,t17015,t17016,t17017,t17018,t17019,t17020,t17021,t17022,t17023,t17024,t17025,t17026,t17027)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Once the row is inserted, the caller's key from slot 0 is returned unchanged.
            db.execSQL(sql01, new Object[]{temp00[0], temp00[1], temp00[2], temp00[3], temp00[4], temp00[5], temp00[6], temp00[7], temp00[8], temp00[9], temp00[10], temp00[11], temp00[12], temp00[13], temp00[14], temp00[15], temp00[16], temp00[17], temp00[18], temp00[19], temp00[20], temp00[21], temp00[22], temp00[23], temp00[24], temp00[25], temp00[26], temp00[27]});

            // 返回结果
            return temp00[0];
        }
    }

    /**
     * 删除信息
     *
     * @param t17000,t17010
     */
    public void t17_02_00(String t17000, String t17010) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // Deletes only a row whose key and user id both match. When none matches, execSQL
        // completes without error and nothing changes, yet FlieSever.AutoBackupsData still runs.
        String sql00 = "delete from dsmc_t17 where t17000=? and t17010=?";
        db.execSQL(sql00, new Object[]{t17000, t17010});

        // 自动备份数据库
        FlieSever.AutoBackupsData(context);
    }

    /**
     * 修改数据
     */
    public String t17_03_00(String[] t17) {
        try {
            // Any exception, including ArrayIndexOutOfBoundsException from a short t17 array, is
            // caught and its message returned instead of "成功". Callers therefore compare the
            // returned text to tell success from failure, and getMessage can be null.
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            SimpleDateFormat dfTime_00 = new SimpleDateFormat("yyyyMMddHHmmss");
            String NowTime_00 = dfTime_00.format(new Date());

            // t17008, t17009, t17010 and t17011 are not in the SET list. An edit therefore cannot
            // change the creation date, the appended log, the owner or the slot-11 value, while
            // t17012 is always overwritten with the current time.
            String sql00 = "update dsmc_t17 set t17001=?,t17002=?,t17003=?,t17004=?,t17005=?,t17006=?,t17007=?,t17012=?,t17013=?,t17014=?,t17015=?,t17016=?,t17017=?,t17018=?,t17019=?,t17020=?,t17021=?,t17022=?,t17023=?,t17024=?,t17025=?,t17026=?,t17027=? where t17000=? and t17010=?";
            // The arguments follow the placeholder order: slots 1 to 7, the new stamp, slots 13 to
            // 27, then key slot 0 and user slot 10 for the WHERE clause. Changing either list
            // without the other silently writes values into the wrong columns.
            db.execSQL(sql00, new Object[]{t17[1], t17[2], t17[3], t17[4], t17[5], t17[6], t17[7], NowTime_00, t17[13], t17[14],
                    t17[15], t17[16], t17[17], t17[18], t17[19], t17[20], t17[21], t17[22], t17[23], t17[24],
                    t17[25], t17[26], t17[27], t17[0], t17[10]});

            // 自动备份数据库
            FlieSever.AutoBackupsData(context);

            //返回结果
            return "成功";
        } catch (Exception e) {
            //返回结果
            return e.getMessage();
        }

    }

    /**
     * 修改处理标志的数据
     *
     * @param t17[0]=关键字,t17[1]=处理标志,t17[2]=用户id
     */
    public String t17_03_01(String[] t17) {
        try {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            SimpleDateFormat dfTime_00 = new SimpleDateFormat("yyyyMMddHHmmss");
            String NowTime_00 = dfTime_00.format(new Date());

            // Here the user id comes from t17[2], not t17[10] as in the full edit. Only the flag
            // column t17006 and the stamp t17012 change.
            String sql00 = "update dsmc_t17 set t17006=?,t17012=? where t17000=? and t17010=?";
            db.execSQL(sql00, new Object[]{t17[1], NowTime_00, t17[0], t17[2]});

            // 自动备份数据库
            FlieSever.AutoBackupsData(context);

            // 返回结果
            return "成功";
        } catch (Exception e) {
            // 返回结果
            return e.getMessage();
        }
    }

    /**
     * 添加沟通信息
     *
     * @param t17[0]=关键字,t17[1]=沟通信息,t17[2]=用户id
     */
    public String t17_03_02(String[] t17) {
        try {
            SimpleDateFormat dfTime_00 = new SimpleDateFormat("yyyyMMddHHmmss");
            String NowTime_00 = dfTime_00.format(new Date());
            SimpleDateFormat dfTime_01 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String NowTime_01 = dfTime_01.format(new Date());
            // Builds one log entry as "]", then the time, "[", the message, "[" and the user id.
            // Added to the seed from t17_01_00, the log reads "<time>[创建客户[7]<time>[called
            // back[7". Each "]" separates entries, and "[" separates time, text and user within an
            // entry.
            String str00 = "]" + NowTime_01 + "[" + t17[1] + "[" + t17[2];
            // 录入数据
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            // For a non-empty value, REPLACE(x, x, x||?) swaps the whole value for itself plus the
            // new entry, so the log grows instead of being overwritten. t17012 also gets the
            // current yyyyMMddHHmmss stamp.
            String sql01 = "update dsmc_t17 set [t17009]=REPLACE([t17009],[t17009],[t17009]||?),[t17012]=?";
            sql01 = sql01 + " where [t17000]=? and [t17010]=?";
            db.execSQL(sql01, new Object[]{str00, NowTime_00, t17[0], t17[2]});

            // 自动备份数据库
            FlieSever.AutoBackupsData(context);

            //返回结果
            return "成功";
        } catch (Exception e) {
            //返回结果
            return e.getMessage();
        }
    }

    /**
     * 修改联系地址
     *
     * @param t17[0]=关键字,t17[1]=联系地址,t17[2]=用户id
     */
    public String t17_03_03(String[] t17) {
        try {
            SimpleDateFormat dfTime_00 = new SimpleDateFormat("yyyyMMddHHmmss");
            String NowTime_00 = dfTime_00.format(new Date());

            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            String sql00 = "update dsmc_t17 set t17004=?,t17012=? where t17000=? and t17010=?";
            db.execSQL(sql00, new Object[]{t17[1], NowTime_00, t17[0], t17[2]});

            // 自动备份数据库
            FlieSever.AutoBackupsData(context);

            // 返回结果
            return "成功";
        } catch (Exception e) {
            // 返回结果
            return e.getMessage();
        }

    }

    /**
     * 查询全部数据
     *
     * @param KeyWord=关键字,UserId=用户id,State=处理标志
     */
    public List<Machine_02_00> t17_04_00(String[] t17) {
        // Returns the matching customers in t17_id order. t17 holds keyword, user id and
        // processing flag in slots 0, 1 and 2; an empty string or the text "null" in a slot drops
        // that filter. On error the method shows a Toast and still returns the list, holding
        // whatever rows were read before the failure.
        List<Machine_02_00> persons = new ArrayList<Machine_02_00>();
        try {
            // 获取外部输入条件参数
            String KeyWord = t17[0];
            String UserId = t17[1];
            String State = t17[2];

            // 打开数据库
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

            // 查询参数
            List<String> args = new ArrayList<String>();

            // 分析搜索条件
            if (KeyWord.equals("") || KeyWord.equals("null")) {// 关键字为空
                KeyWord = "";
            } else {// 关键字不为空
                // The keyword is wrapped in % so it matches anywhere inside t17001, t17002,
                // t17003, t17007 or t17009. Five copies are added because the clause below has
                // five placeholders.
                String likeKeyWord = "%" + KeyWord + "%";
                for (int i0 = 0; i0 < 5; i0++) {
                    args.add(likeKeyWord);
                }
                // Arguments must be added in the same order as the fragments are concatenated
                // below: keyword copies, then flag, then user id. Example: KeyWord "abc", State ""
                // and UserId "7" give args of five "%abc%" followed by "7", with the WHERE tail "
                // and (t17001 like ? ...) and t17010=?".
                KeyWord = " and (t17001 like ? or t17002 like ? or t17003 like ? or t17007 like ? or t17009 like ?)";
            }

            // 分析搜索条件
            if (State.equals("") || State.equals("null")) {// 处理标志为空
                State = "";
            } else {// 处理标志不为空
                // The flag is matched with LIKE and surrounding %, so a flag that is a substring
                // of another also selects rows holding the longer value.
                args.add("%" + State + "%");
                State = " and t17006 like ?";
            }

            // 分析搜索条件
            if (UserId.equals("") || UserId.equals("null")) {// 用户id为空
                UserId = "";
            } else {// 用户id不为空
                // Unlike the keyword and the flag, the user id must match exactly.
                args.add(UserId);
                UserId = " and t17010=?";
            }

            // 组合条件
            String AllStr = KeyWord + State + UserId;

            // "1=1" lets every optional fragment begin with " and", so any combination of filters,
            // including none, forms valid SQL.
            String sql00 = "select * from dsmc_t17 WHERE 1=1 " + AllStr + " order by t17_id asc";
            Cursor cursor = db.rawQuery(sql00, args.toArray(new String[0]));
            while (cursor.moveToNext()) {
                // 空字段默认为空字符串, t17009默认为"0"
                String[] t170 = new String[28];
                // Every slot starts as "", so NULL columns reach Machine_02_00 as empty strings,
                // and slot 9 alone defaults to "0". Slots 11 and 12 are never read and are not
                // passed to the constructor.
                Arrays.fill(t170, "");
                t170[9] = "0";
                if (cursor.getString(cursor.getColumnIndex("t17000")) != null) {
                    t170[0] = cursor.getString(cursor.getColumnIndex("t17000"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17001")) != null) {
                    t170[1] = cursor.getString(cursor.getColumnIndex("t17001"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17002")) != null) {
                    t170[2] = cursor.getString(cursor.getColumnIndex("t17002"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17003")) != null) {
                    t170[3] = cursor.getString(cursor.getColumnIndex("t17003"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17004")) != null) {
                    t170[4] = cursor.getString(cursor.getColumnIndex("t17004"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17005")) != null) {
                    t170[5] = cursor.getString(cursor.getColumnIndex("t17005"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17006")) != null) {
                    t170[6] = cursor.getString(cursor.getColumnIndex("t17006"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17007")) != null) {
                    t170[7] = cursor.getString(cursor.getColumnIndex("t17007"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17008")) != null) {
                    t170[8] = cursor.getString(cursor.getColumnIndex("t17008"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17009")) != null) {
                    t170[9] = cursor.getString(cursor.getColumnIndex("t17009"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17010")) != null) {
                    t170[10] = cursor.getString(cursor.getColumnIndex("t17010"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17013")) != null) {
                    t170[13] = cursor.getString(cursor.getColumnIndex("t17013"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17014")) != null) {
                    t170[14] = cursor.getString(cursor.getColumnIndex("t17014"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17015")) != null) {
                    t170[15] = cursor.getString(cursor.getColumnIndex("t17015"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17016")) != null) {
                    t170[16] = cursor.getString(cursor.getColumnIndex("t17016"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17017")) != null) {
                    t170[17] = cursor.getString(cursor.getColumnIndex("t17017"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17018")) != null) {
                    t170[18] = cursor.getString(cursor.getColumnIndex("t17018"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17019")) != null) {
                    t170[19] = cursor.getString(cursor.getColumnIndex("t17019"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17020")) != null) {
                    t170[20] = cursor.getString(cursor.getColumnIndex("t17020"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17021")) != null) {
                    t170[21] = cursor.getString(cursor.getColumnIndex("t17021"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17022")) != null) {
                    t170[22] = cursor.getString(cursor.getColumnIndex("t17022"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17023")) != null) {
                    t170[23] = cursor.getString(cursor.getColumnIndex("t17023"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17024")) != null) {
                    t170[24] = cursor.getString(cursor.getColumnIndex("t17024"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17025")) != null) {
                    t170[25] = cursor.getString(cursor.getColumnIndex("t17025"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17026")) != null) {
                    t170[26] = cursor.getString(cursor.getColumnIndex("t17026"));
                }
                if (cursor.getString(cursor.getColumnIndex("t17027")) != null) {
                    t170[27] = cursor.getString(cursor.getColumnIndex("t17027"));
                }

                // 返回结果
                persons.add(new Machine_02_00(t170[0], t170[1], t170[2], t170[3],
                        t170[4], t170[5], t170[6], t170[7],
                        t170[8], t170[9], t170[10], t170[13],
                        t170[14], t170[15], t170[16], t170[17],
                        t170[18], t170[19], t170[20], t170[21],
                        t170[22], t170[23], t170[24], t170[25],
                        t170[26], t170[27]));
            }
            cursor.close();
        } catch (Exception e) {
            // Toast.show needs a thread with a Looper, normally the UI thread, so this method is
            // expected to be called from there.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return persons;
    }

    /**
     * 获取key数据
     *
     * @param t17000,t17010
     */
    public Machine_02_00 t17_04_01(String t17000, String t17010) {
        // Returns null when no row has this key and user id. Unlike t17_04_00, columns are copied
        // without defaults, so a NULL column arrives as null rather than "".
        Machine_02_00 person = null;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        String sql00 = "select * from dsmc_t17 where t17000=? and t17010=?";
        Cursor cursor = db.rawQuery(sql00, new String[]{t17000, t17010});
        if (cursor.moveToFirst()) {
            String[] t170 = new String[28];
            t170[0] = cursor.getString(cursor.getColumnIndex("t17000"));
            t170[1] = cursor.getString(cursor.getColumnIndex("t17001"));
            t170[2] = cursor.getString(cursor.getColumnIndex("t17002"));
            t170[3] = cursor.getString(cursor.getColumnIndex("t17003"));
            t170[4] = cursor.getString(cursor.getColumnIndex("t17004"));
            t170[5] = cursor.getString(cursor.getColumnIndex("t17005"));
            t170[6] = cursor.getString(cursor.getColumnIndex("t17006"));
            t170[7] = cursor.getString(cursor.getColumnIndex("t17007"));
            t170[8] = cursor.getString(cursor.getColumnIndex("t17008"));
            t170[9] = cursor.getString(cursor.getColumnIndex("t17009"));
            t170[10] = cursor.getString(cursor.getColumnIndex("t17010"));
            // Slots 11 and 12 are read, but the constructor below does not take them. It receives
            // the same 26 slots, in the same order, as in t17_04_00.
            t170[11] = cursor.getString(cursor.getColumnIndex("t17011"));
            t170[12] = cursor.getString(cursor.getColumnIndex("t17012"));
            t170[13] = cursor.getString(cursor.getColumnIndex("t17013"));
            t170[14] = cursor.getString(cursor.getColumnIndex("t17014"));
            t170[15] = cursor.getString(cursor.getColumnIndex("t17015"));
            t170[16] = cursor.getString(cursor.getColumnIndex("t17016"));
            t170[17] = cursor.getString(cursor.getColumnIndex("t17017"));
            t170[18] = cursor.getString(cursor.getColumnIndex("t17018"));
            t170[19] = cursor.getString(cursor.getColumnIndex("t17019"));
            t170[20] = cursor.getString(cursor.getColumnIndex("t17020"));
            t170[21] = cursor.getString(cursor.getColumnIndex("t17021"));
            t170[22] = cursor.getString(cursor.getColumnIndex("t17022"));
            t170[23] = cursor.getString(cursor.getColumnIndex("t17023"));
            t170[24] = cursor.getString(cursor.getColumnIndex("t17024"));
            t170[25] = cursor.getString(cursor.getColumnIndex("t17025"));
            t170[26] = cursor.getString(cursor.getColumnIndex("t17026"));
            t170[27] = cursor.getString(cursor.getColumnIndex("t17027"));

            person = new Machine_02_00(t170[0], t170[1], t170[2], t170[3],
                    t170[4], t170[5], t170[6], t170[7],
                    t170[8], t170[9], t170[10], t170[13],
                    t170[14], t170[15], t170[16], t170[17],
                    t170[18], t170[19], t170[20], t170[21],
                    t170[22], t170[23], t170[24], t170[25],
                    t170[26], t170[27]);
        }
        cursor.close();
        //返回结果
        return person;
    }

    /**
     * 检测号码重复
     *
     * @param TelephoneNumber=号码库
     */
    public boolean t17_04_02(String TelephoneNumber) {
        // Returns true as soon as any number in the comma-separated list already occurs inside
        // some t17003 value. The loop breaks on the first hit, so later entries are never queried.
        boolean isChongfu = false;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        String sql00 = "";
        Cursor cursor = null;

        // 拆分号码字符库
        String[] array00 = TelephoneNumber.split("\\,");
        for (int i0 = 0; i0 < array00.length; i0++) {
            // 检测"标题:号码"格式 若有则取号码
            String[] array01 = array00[i0].split("\\:");
            if (array01.length == 2)// 第二部分为号码
            {
                // LIKE with % on both sides makes a partial number count as a duplicate. For
                // example, searching "1380000" matches a stored "13800000000".
                sql00 = "select * from dsmc_t17 where t17003 like ?";
                cursor = db.rawQuery(sql00, new String[]{"%" + array01[1] + "%"});
                if (cursor.moveToFirst()) {
                    //发现重复
                    isChongfu = true;
                    cursor.close();
                    break;
                }
                cursor.close();
            } else {
                // 非纯数字时用正则提取手机号
                if (!FlieSever.isNumeric(array00[i0]))
                {
                    String str_00 = array00[i0];
                    // Finds 11-digit mobile-style numbers: a three-digit prefix from the listed
                    // groups followed by eight digits. When an entry holds several, each match
                    // overwrites array00[i0], so only the last one is checked; with no match the
                    // entry is left unchanged.
                    Pattern pattern = Pattern.compile("((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}");
                    Matcher matcher = pattern.matcher(str_00);
                    while (matcher.find()) {
                        array00[i0] = matcher.group() + "";
                    }
                }

                // 检测号码是否重复
                if (FlieSever.isNumeric(array00[i0]))//是数字则检测是否重复
                {
                    String sql01 = "select * from dsmc_t17 where t17003 like ?";
                    cursor = db.rawQuery(sql01, new String[]{"%" + array00[i0] + "%"});
                    if (cursor.moveToFirst()) {
                        //发现重复
                        isChongfu = true;
                        cursor.close();
                        break;
                    }
                    cursor.close();
                }
            }
        }
        return isChongfu;
    }

    /**
     * 检测号码重复
     *
     * @param TelephoneNumber=号码
     */
    public boolean t17_04_03(String TelephoneNumber) {
        // Checks one number and starts from true, so an exception while opening the database or
        // querying reports the number as a duplicate. It returns false only when the query runs
        // and finds no row.
        boolean isChongfu = true;

        try {
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            // 检测号码是否重复
            String sql00 = "select * from dsmc_t17 where t17003 like ?";
            // Uses the same substring rule as t17_04_02, so a short fragment such as "138" matches
            // any stored t17003 containing it.
            Cursor cursor = db.rawQuery(sql00, new String[]{"%" + TelephoneNumber + "%"});
            if (!cursor.moveToFirst()) {
                //未发现重复
                isChongfu = false;
            }
            cursor.close();
        } catch (Exception e) {
            // 出错时按重复处理
        }

        return isChongfu;
    }

    /**
     * 获取客户名称
     *
     * @param t17000,t17010
     */
    public String t17_04_04(String t17000, String t17010) {
        // Returns "" when no row matches. Otherwise it returns the column's own value, which is
        // null for a NULL column or the text "null" for a field t17_01_00 stored blank.
        String t17001 = "";
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        String sql00 = "select * from dsmc_t17 where t17000=? and t17010=?";
        Cursor cursor = db.rawQuery(sql00, new String[]{t17000, t17010});
        if (cursor.moveToFirst()) {
            // Only the first matching row is read.
            t17001 = cursor.getString(cursor.getColumnIndex("t17001"));
        }
        cursor.close();
        //返回结果
        return t17001;
    }

    /**
     * 客户表导出本地
     *
     * @param KeyWord=关键字,UserId=用户id,State=处理标志
     */
    public void t17_04_05(String[] t17) {
        // 保存字符串
        StringBuilder parameters = new StringBuilder();
        try {
            // 获取外部输入条件参数
            String KeyWord = t17[0];
            String UserId = t17[1];
            String State = t17[2];

            // 打开数据库
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

            // 查询参数
            List<String> args = new ArrayList<String>();

            // 分析搜索条件
            if (KeyWord.equals("") || KeyWord.equals("null")) {// 关键字为空
                KeyWord = "";
            } else {// 关键字不为空
                String likeKeyWord = "%" + KeyWord + "%";
                for (int i0 = 0; i0 < 5; i0++) {
                    args.add(likeKeyWord);
                }
                KeyWord = " and (t17001 like ? or t17002 like ? or t17003 like ? or t17007 like ? or t17009 like ?)";
            }

            // 分析搜索条件
            if (State.equals("") || State.equals("null")) {// 处理标志为空
                State = "";
            } else {// 处理标志不为空
                args.add("%" + State + "%");
                State = " and t17006 like ?";
            }

            // 分析搜索条件
            if (UserId.equals("") || UserId.equals("null")) {// 用户id为空
                UserId = "";
            } else {// 用户id不为空
                args.add(UserId);
                UserId = " and t17010=?";
            }

            // 组合条件
            String AllStr = KeyWord + State + UserId;

            // 导入字段表
            String[] title = new String[15];

            // 查询字段
            String sql00 = "select * from dsmc_t24 where t24002=? and t24003=? order by t24000 asc";
            // Loads extra column titles from dsmc_t24 rows whose t24002 is the text "true" and
            // whose t24003 equals the user-id slot t17[1]. The lookup uses t17[1] as given, even
            // when it is "" or "null" and the customer filter was dropped.
            Cursor cursor11 = db.rawQuery(sql00, new String[]{"true", t17[1]});
            // 初始化初始值
            while (cursor11.moveToNext()) {
                // Rows with a NULL title in t24001 are skipped. t24000 must parse as an int; a
                // non-numeric value throws, the outer catch shows a Toast, and no file is written.
                if (cursor11.getString(cursor11.getColumnIndex("t24001")) != null) {
                    // 获取数据项索引
                    int t24000 = Integer.parseInt(cursor11.getString(cursor11.getColumnIndex("t24000")));
                    // 获取数据项名称
                    String t24001 = cursor11.getString(cursor11.getColumnIndex("t24001"));

                    // 分段格式化数据
                    switch (t24000) {
                        // Index 240000 + n fills title slot n for n from 0 to 14, and other
                        // indexes are ignored. Title slot n labels column t17 numbered 13 + n; for
                        // example, 240002 names t17015.
                        case 240000:
                            title[0] = t24001;
                            break;
                        case 240001:
                            title[1] = t24001;
                            break;
                        case 240002:
                            title[2] = t24001;
                            break;
                        case 240003:
                            title[3] = t24001;
                            break;
                        case 240004:
                            title[4] = t24001;
                            break;
                        case 240005:
                            title[5] = t24001;
                            break;
                        case 240006:
                            title[6] = t24001;
                            break;
                        case 240007:
                            title[7] = t24001;
                            break;
                        case 240008:
                            title[8] = t24001;
                            break;
                        case 240009:
                            title[9] = t24001;
                            break;
                        case 240010:
                            title[10] = t24001;
                            break;
                        case 240011:
                            title[11] = t24001;
                            break;
                        case 240012:
                            title[12] = t24001;
                            break;
                        case 240013:
                            title[13] = t24001;
                            break;
                        case 240014:
                            title[14] = t24001;
                            break;
                    }
                }
            }
            cursor11.close();

            // 写入基准数据内容
            parameters.append("客户名称" + "\t" + "联系地址" + "\t" + "联系方式" + "\t" + "GPS" + "\t" + "经营范围" + "\t" + "处理标志" + "\t" + "备注" + "\t" + "创建日期");// tab键分割

            // 写入另外字段
            for (int i0 = 0; i0 < title.length; i0++) {
                // After the eight fixed names, the header lists only the titles that were found,
                // in slot order. This matches the per-row gating of the extra columns below.
                if (title[i0] != null) {
                    parameters.append("\t" + title[i0]);// tab键分割
                }
            }
            parameters.append("\n");

            // 查询内容
            String sql01 = "select * from dsmc_t17 WHERE 1=1 " + AllStr + " order by t17_id asc";
            // Same parameterised filter as in t17_04_00, so args must stay in keyword, flag, user
            // order.
            Cursor cursor = db.rawQuery(sql01, args.toArray(new String[0]));
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndex("t17001")) != null) {
                    // Line breaks are stripped so each record stays on one line of the file. Every
                    // occurrence of "null" becomes a space, including the text t17_01_00 stores
                    // for blank input. The first column has no leading tab; each later column
                    // starts with one.
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17001")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append(temp00);
                }
                if (cursor.getString(cursor.getColumnIndex("t17002")) != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17002")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17003")) != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17003")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17004")) != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17004")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17005")) != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17005")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17006")) != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17006")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17007")) != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17007")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17008")) != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17008")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                // Each extra column from t17013 to t17027 is written only when its title slot is
                // set, so a field with no configured title appears in neither the header nor the
                // rows.
                if (cursor.getString(cursor.getColumnIndex("t17013")) != null && title[0] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17013")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17014")) != null && title[1] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17014")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17015")) != null && title[2] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17015")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17016")) != null && title[3] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17016")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17017")) != null && title[4] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17017")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17018")) != null && title[5] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17018")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17019")) != null && title[6] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17019")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17020")) != null && title[7] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17020")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17021")) != null && title[8] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17021")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17022")) != null && title[9] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17022")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17023")) != null && title[10] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17023")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17024")) != null && title[11] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17024")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17025")) != null && title[12] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17025")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17026")) != null && title[13] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17026")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }
                if (cursor.getString(cursor.getColumnIndex("t17027")) != null && title[14] != null) {
                    String temp00 = cursor.getString(cursor.getColumnIndex("t17027")).replace("\r", "").replace("\n", "").replace("null", " ");// 去除换行, null替换为空格
                    parameters.append("\t" + temp00);// tab键分割
                }

                parameters.append("\n");
            }
            cursor.close();

            // 获取sd卡路径
            String SDcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "";

            //文件命名
            String filename = "客户信息.txt";
            // Targets Download/cms/客户信息.txt in public external storage. FileOutputStream replaces
            // any earlier export, and it throws if the cms folder does not exist; the catch
            // reports that as a Toast.
            File file = new File(SDcardPath, "/cms/" + filename);
            FileOutputStream fos = new FileOutputStream(file);
            // getBytes uses the platform default charset, which is UTF-8 on Android, so the
            // Chinese header text is written as UTF-8.
            fos.write(parameters.toString().getBytes());
            fos.close();

            // Shown only after the whole file has been written and closed.
            Toast.makeText(context, "导出成功", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 统计用户的客户数量
     *
     * @param UserId=用户id
     */
    public int t17_04_06(String UserId) {
        // Counts the user's customers by loading every row with that t17010 and reading the
        // cursor's count. Returns 0 when there are none or when an error occurs, and errors are
        // also shown as a Toast.
        int rowsNum = 0;
        try {
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

            // The user id must match exactly, so the total covers only rows whose t17010 equals
            // UserId as given.
            Cursor cursor = db.rawQuery("select * from dsmc_t17 WHERE t17010=?", new String[]{UserId});
            rowsNum = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // 返回行数
        return rowsNum;
    }
}
