/*
 * Opens and versions an on-device SQLite database. onCreate builds nineteen tables whose data
 * columns are all varchar, each with an autoincrement id, then FirstCreate seeds starter rows
 * through the public insert methods. Each of the four insert methods assigns the next business key
 * by reading the highest existing key in its table and adding one, or uses a fixed starting value.
 * It then inserts with bound arguments. The t06 insert first asks IsUnderLimit whether a per-value
 * row cap allows it. onUpgrade runs a cumulative chain of branch methods inside one transaction,
 * so an older file ends with the tables and columns onCreate would make.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.icu.text.SimpleDateFormat;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_00;
import com.lantaza.cms.myclass.Machine_04;
import com.lantaza.cms.myclass.Machine_05;
import com.lantaza.cms.myclass.Machine_06;

import java.util.ArrayList;
import java.util.Date;

public class DataHelper extends SQLiteOpenHelper {
    /**
     * Used only to show Toast messages when seeding or upgrading fails.
     */
    Context context;
    /**
     * Read at indexes 0 and 2 while seeding, so it needs at least three entries before onCreate
     * runs; a shorter array throws inside FirstCreate, which reports and rethrows.
     */
    String[] UserInfo;

    public DataHelper(Context context, String[] userinfo) {
        // The path is the files directory's string form with the name appended directly. Version 9
        // is compared with the version stored in the file to choose between onCreate and
        // onUpgrade, each run inside SQLiteOpenHelper's own transaction.
        super(context, context.getFilesDir() + "cmsd.db", null,
                9);
        this.context = context;
        this.UserInfo = userinfo;
    }

    public void onCreate(SQLiteDatabase db) {
        // Every data column is declared varchar, which gives it text affinity in SQLite, so keys
        // such as t00000 sort as text in the insert methods' ORDER BY.
        db.execSQL("CREATE TABLE cmsd_t00(t00_id integer primary key autoincrement,t00000 varchar(255),t00001 varchar(255),t00002 varchar(255),t00003 varchar(255),t00004 varchar(255),t00005 varchar(255),t00006 varchar(255),t00007 varchar(255),t00008 varchar(255),t00009 varchar(255),t00010 varchar(255),t00011 varchar(255),t00012 varchar(255),t00013 varchar(255),t00014 varchar(255),t00015 varchar(255),t00016 varchar(255),t00017 varchar(255),t00018 varchar(255),t00019 varchar(255),t00020 varchar(255),t00021 varchar(255),t00022 varchar(255),t00023 varchar(255),t00024 varchar(255),t00025 varchar(255),t00026 varchar(255),t00027 varchar(255),t00028 varchar(255),t00029 varchar(255),t00030 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t01(t01_id integer primary key autoincrement,t01000 varchar(255),t01001 varchar(255),t01002 varchar(255),t01003 varchar(255),t01004 varchar(255),t01005 varchar(255),t01006 varchar(255),t01007 varchar(255),t01008 varchar(255),t01009 varchar(255),t01010 varchar(255),t01011 varchar(255),t01012 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t02(t02_id integer primary key autoincrement,t02000 varchar(255),t02001 varchar(255),t02002 varchar(255),t02003 varchar(255),t02004 varchar(255),t02005 varchar(255),t02006 varchar(255),t02007 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t03(t03_id integer primary key autoincrement,t03000 varchar(255),t03001 varchar(255),t03002 varchar(255),t03003 varchar(255),t03004 varchar(255),t03005 varchar(255),t03006 varchar(255),t03007 varchar(255),t03008 varchar(255),t03009 varchar(255),t03010 varchar(255),t03011 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t04(t04_id integer primary key autoincrement,t04000 varchar(255),t04001 varchar(255),t04002 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t05(t05_id integer primary key autoincrement,t05000 varchar(255),t05001 varchar(255),t05002 varchar(255),t05003 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t06(t06_id integer primary key autoincrement,t06000 varchar(255),t06001 varchar(255),t06002 varchar(255),t06003 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t07(t07_id integer primary key autoincrement,t07000 varchar(255),t07001 varchar(255),t07002 varchar(255),t07003 varchar(255),t07004 varchar(255),t07005 varchar(255),t07006 varchar(255),t07007 varchar(255),t07008 varchar(255),t07009 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t08(t08_id integer primary key autoincrement,t08000 varchar(255),t08001 varchar(255),t08002 varchar(255),t08003 varchar(255),t08004 varchar(255),t08005 varchar(255),t08006 varchar(255),t08007 varchar(255),t08008 varchar(255),t08009 varchar(255),t08010 varchar(255),t08011 varchar(255),t08012 varchar(255),t08013 varchar(255),t08014 varchar(255),t08015 varchar(255),t08016 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t09(t09_id integer primary key autoincrement,t09000 varchar(255),t09001 varchar(255),t09002 varchar(255),t09003 varchar(255),t09004 varchar(255),t09005 varchar(255),t09006 varchar(255),t09007 varchar(255),t09008 varchar(255),t09009 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t10(t10_id integer primary key autoincrement,t10000 varchar(255),t10001 varchar(255),t10002 varchar(255),t10003 varchar(255),t10004 varchar(255),t10005 varchar(255),t10006 varchar(255),t10007 varchar(255),t10008 varchar(255),t10009 varchar(255),t10010 varchar(255),t10011 varchar(255),t10012 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t11(t11_id integer primary key autoincrement,t11000 varchar(255),t11001 varchar(255),t11002 varchar(255),t11003 varchar(255),t11004 varchar(255),t11005 varchar(255),t11006 varchar(255),t11007 varchar(255),t11008 varchar(255),t11009 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t12(t12_id integer primary key autoincrement,t12000 varchar(255),t12001 varchar(255),t12002 varchar(255),t12003 varchar(255),t12004 varchar(255),t12005 varchar(255),t12006 varchar(255),t12007 varchar(255),t12008 varchar(255),t12009 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t13(t13_id integer primary key autoincrement,t13000 varchar(255),t13001 varchar(255),t13002 varchar(255),t13003 varchar(255),t13004 varchar(255),t13005 varchar(255),t13006 varchar(255),t13007 varchar(255),t13008 varchar(255),t13009 varchar(255),t13010 varchar(255),t13011 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t14(t14_id integer primary key autoincrement,t14000 varchar(255),t14001 varchar(255),t14002 varchar(255),t14003 varchar(255),t14004 varchar(255),t14005 varchar(255),t14006 varchar(255),t14007 varchar(255),t14008 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t15(t15_id integer primary key autoincrement,t15000 varchar(255),t15001 varchar(255),t15002 varchar(255),t15003 varchar(255),t15004 varchar(255),t15005 varchar(255),t15006 varchar(255),t15007 varchar(255),t15008 varchar(255),t15009 varchar(255),t15010 varchar(255),t15011 varchar(255),t15012 varchar(255),t15013 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t16(t16_id integer primary key autoincrement,t16000 varchar(255),t16001 varchar(255),t16002 varchar(255),t16003 varchar(255),t16004 varchar(255),t16005 varchar(255),t16006 varchar(255),t16007 varchar(255),t16008 varchar(255),t16009 varchar(255),t16010 varchar(255),t16011 varchar(255),t16012 varchar(255),t16013 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t17(t17_id integer primary key autoincrement,t17000 varchar(255),t17001 varchar(255),t17002 varchar(255),t17003 varchar(255),t17004 varchar(255),t17005 varchar(255),t17006 varchar(255),t17007 varchar(255),t17008 varchar(255),t17009 varchar(255),t17010 varchar(255),t17011 varchar(255),t17012 varchar(255))");
        // cmsd_often_t01 reuses the column names t01_id and t01000 to t01002 but is a separate
        // table from cmsd_t01.
        db.execSQL("CREATE TABLE cmsd_often_t01(t01_id integer primary key autoincrement,t01000 varchar(255),t01001 varchar(255),t01002 varchar(255))");
        // Seeding runs after every CREATE TABLE because the insert methods query the tables they
        // write to. If it throws, the exception leaves onCreate, and SQLiteOpenHelper rolls back
        // the whole creation, so the next open starts over.
        FirstCreate(db);
    }

    /**
     * Builds the starter rows in memory, then inserts them table by table. On an empty database
     * the keys come out as 400000 to 400002 for t04, 500000 to 500004 for t05, 600000 to 600004
     * for t06 and 100000 for the single t00 row. The literal text "null" fills unused fields, and
     * the first argument of each object is replaced by the key the insert method assigns.
     */
    public void FirstCreate(SQLiteDatabase db) {
        try {
            ArrayList<Machine_04> t04 = new ArrayList<Machine_04>();
            t04.add(new Machine_04("null", "销售合同", UserInfo[0]));
            t04.add(new Machine_04("null", "采购合同", UserInfo[0]));
            t04.add(new Machine_04("null", "基础资料", UserInfo[0]));

            ArrayList<Machine_05> t05 = new ArrayList<Machine_05>();
            t05.add(new Machine_05("null", "未处理", "null", UserInfo[0]));
            t05.add(new Machine_05("null", "已处理", "null", UserInfo[0]));
            t05.add(new Machine_05("null", "待处理", "null", UserInfo[0]));
            t05.add(new Machine_05("null", "有意向", "null", UserInfo[0]));
            t05.add(new Machine_05("null", "已合作", "null", UserInfo[0]));

            ArrayList<Machine_06> t06 = new ArrayList<Machine_06>();
            t06.add(new Machine_06("null", "未处理", "null", UserInfo[0]));
            t06.add(new Machine_06("null", "已处理", "null", UserInfo[0]));
            t06.add(new Machine_06("null", "待处理", "null", UserInfo[0]));
            t06.add(new Machine_06("null", "有意向", "null", UserInfo[0]));
            t06.add(new Machine_06("null", "已合作", "null", UserInfo[0]));

            // Thirty values are passed. t00_01_00 overwrites the key and t00013 before inserting
            // and writes t00030 from the clock, so only the other fields come from these
            // arguments.
            ArrayList<Machine_00> t00 = new ArrayList<Machine_00>();
            t00.add(new Machine_00("null", "上海某某汽配有限公司(示例)", "张先生",
                    "12345678910", "示例市示例区示例路1号", "null", "null", "未处理",
                    "null", UserInfo[0], UserInfo[2], UserInfo[0], UserInfo[2],
                    "null", UserInfo[0], "null", "null", "null", "null", "null",
                    "null", "null", "null", "null", "null", "null", "null",
                    "null", "null", "null"));

            // Rows are inserted in list order, so their keys rise in the same order as they are
            // listed above.
            for (Machine_04 t041 : t04) {
                t04_01_00(t041, db);
            }
            for (Machine_05 t051 : t05) {
                t05_01_00(t051, db);
            }
            // Each t06 row carries UserInfo[0] as t06003, so these rows go through the 15-row cap
            // in IsUnderLimit. Five rows stay under it on a fresh database.
            for (Machine_06 t061 : t06) {
                t06_01_00(t061, db);
            }
            for (Machine_00 t000 : t00) {
                t00_01_00(t000, db);
            }
        } catch (Exception e) {
            // The Toast reports the failure, and rethrowing as a RuntimeException makes the
            // database open fail instead of keeping a half-seeded file.
            Toast.makeText(context, "初始化数据异常:" + e.getMessage(),
                    Toast.LENGTH_LONG).show();
            throw new RuntimeException("初始化数据失败", e);
        }
    }

    /**
     * Gives the row the next t04000 key, inserts it and returns that key. The descending sort puts
     * the largest key string first; with six-digit keys that is also the numeric maximum, so
     * existing 400000 and 400001 give 400002. An empty table, a cursor that cannot move to its
     * first row, or a top value of NULL or "null" all start at 400000. Any key the caller set is
     * replaced.
     */
    public String t04_01_00(Machine_04 t41, SQLiteDatabase db) {
        Cursor cursor = db.rawQuery(
                "select * from cmsd_t04 order by t04000 desc", null);
        if (cursor.getCount() == 0) {
            t41.sett04000("400000");
        } else {
            if (cursor.moveToFirst()) {
                // String.valueOf turns a SQL NULL into the text "null", so a NULL column and
                // a stored "null" both fall back to the starting number.
                String temp = String.valueOf(cursor.getString(cursor.getColumnIndex("t04000")));
                if (temp.equals("null")) {
                    t41.sett04000("400000");
                } else {
                    // Integer.parseInt throws NumberFormatException if the top value is not a plain
                    // integer.
                    t41.sett04000(String.valueOf(Integer.parseInt(temp) + 1));
                }
            } else {
                t41.sett04000("400000");
            }
        }
        // The cursor is closed before the insert, and the insert binds its values as arguments
        // instead of building them into the SQL text.
        cursor.close();
        db.execSQL("INSERT INTO cmsd_t04(t04000,t04001,t04002)values(?,?,?)",
                new Object[] { t41.gett04000(), t41.gett04001(),
                        t41.gett04002(), });
        return t41.gett04000();
    }

    /**
     * Uses the same numbering as t04_01_00 with 500000 as the start: a table whose top key is
     * 500004 gives 500005. Returns the assigned key after inserting all four text columns.
     */
    public String t05_01_00(Machine_05 t51, SQLiteDatabase db) {
        Cursor cursor = db.rawQuery(
                "select * from cmsd_t05 order by t05000 desc", null);
        if (cursor.getCount() == 0) {
            t51.sett05000("500000");
        } else {
            if (cursor.moveToFirst()) {
                String temp = String.valueOf(cursor.getString(cursor.getColumnIndex("t05000")));
                if (temp.equals("null")) {
                    t51.sett05000("500000");
                } else {
                    t51.sett05000(String.valueOf(Integer.parseInt(temp) + 1));
                }
            } else {
                t51.sett05000("500000");
            }
        }
        cursor.close();
        db.execSQL(
                "INSERT INTO cmsd_t05(t05000,t05001,t05002,t05003)values(?,?,?,?)",
                new Object[] { t51.gett05000(), t51.gett05001(),
                        t51.gett05002(), t51.gett05003(), });
        return t51.gett05000();
    }

    // 插入数据，编号从600000开始；同一t06003下不足15条时才插入
    public String t06_01_00(Machine_06 t61, SQLiteDatabase db) {
        // Stays null when the cap blocks the insert, so a null return tells the caller that
        // nothing was written and no key was used.
        String Re = null;
        if (IsUnderLimit(t61.gett06003(), db)) {
            // The key is taken from the whole table, not from rows with the same t06003, so keys
            // stay unique across values even though the cap is counted per value.
            Cursor cursor = db.rawQuery(
                    "select * from cmsd_t06 order by t06000 desc", null);
            if (cursor.getCount() == 0) {
                t61.sett06000("600000");
            } else {
                if (cursor.moveToFirst()) {
                    String temp = String.valueOf(cursor.getString(cursor.getColumnIndex("t06000")));
                    if (temp.equals("null")) {
                        t61.sett06000("600000");
                    } else {
                        t61.sett06000(String.valueOf(Integer.parseInt(temp) + 1));
                    }
                } else {
                    t61.sett06000("600000");
                }
            }
            cursor.close();
            db.execSQL(
                    "INSERT INTO cmsd_t06(t06000,t06001,t06002,t06003)values(?,?,?,?)",
                    new Object[] { t61.gett06000(), t61.gett06001(),
                            t61.gett06002(), t61.gett06003(), });
            Re = t61.gett06000();
        }

        return Re;
    }

    /**
     * Numbers rows from 100000 in the same way as the other insert methods. It stamps t00013 with
     * the current local time in year-month-day hour:minute:second form, inserts all thirty-one
     * columns and returns the key.
     */
    public String t00_01_00(Machine_00 t00, SQLiteDatabase db) {
        // android.icu.text.SimpleDateFormat needs API level 24 or higher. A new formatter is built
        // on each call, so calls share no formatter state.
        SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String NowTime = dfTime.format(new Date());
        Cursor cursor = db.rawQuery(
                "select * from cmsd_t00 order by t00000 desc", null);
        if (cursor.getCount() == 0) {
            t00.sett00000("100000");
        } else {
            if (cursor.moveToFirst()) {
                String temp = String.valueOf(cursor.getString(cursor.getColumnIndex("t00000")));
                if (temp.equals("null")) {
                    t00.sett00000("100000");
                } else {
                    t00.sett00000(String.valueOf(Integer.parseInt(temp) + 1));
                }
            } else {
                t00.sett00000("100000");
            }
        }
        // Set after the key is chosen so that the timestamp replaces whatever the caller put in
        // t00013.
        t00.sett00013(NowTime);
        cursor.close();
        // Thirty-one bind markers: thirty are filled from getters t00000 to t00029, and t00030
        // comes from System.currentTimeMillis as a decimal string, the same form
        // onUpgrade_branch_04 backfills.
        db.execSQL(
                "INSERT INTO cmsd_t00(t00000,t00001,t00002,t00003,t00004,t00005,t00006,t00007,t00008,t00009,t00010,t00011,t00012,t00013,t00014,t00015,t00016,t00017,t00018,t00019,t00020,t00021,t00022,t00023,t00024,t00025,t00026,t00027,t00028,t00029,t00030)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[] { t00.gett00000(), t00.gett00001(), t00.gett00002(),
                        t00.gett00003(), t00.gett00004(),
                        t00.gett00005(), t00.gett00006(),
                        t00.gett00007(), t00.gett00008(),
                        t00.gett00009(), t00.gett00010(),
                        t00.gett00011(), t00.gett00012(), t00.gett00013(),
                        t00.gett00014(), t00.gett00015(), t00.gett00016(),
                        t00.gett00017(), t00.gett00018(), t00.gett00019(),
                        t00.gett00020(), t00.gett00021(), t00.gett00022(),
                        t00.gett00023(), t00.gett00024(), t00.gett00025(),
                        t00.gett00026(), t00.gett00027(), t00.gett00028(),
                        t00.gett00029(),
                        String.valueOf(System.currentTimeMillis()) });
        return t00.gett00000();
    }

    /**
     * Counts the cmsd_t06 rows whose t06003 equals the given value and returns true while there
     * are fewer than 15. With 14 matching rows it returns true and the next insert makes 15; from
     * then on it returns false for that value. The count comes from loading the matching rows into
     * a cursor and reading getCount.
     */
    public boolean IsUnderLimit(String CompanyId, SQLiteDatabase db) {
        boolean b = true;
        Cursor cur6 = db
                .rawQuery("select * from cmsd_t06 where t06003=?", new String[] { CompanyId });
        if (cur6.getCount() < 15) {
            b = true;
        } else {
            b = false;
        }
        cur6.close();
        return b;
    }

    /**
     * Runs in a transaction nested inside the one SQLiteOpenHelper opens for upgrades. Each branch
     * adds what one schema version introduced, and an older file runs every branch above its
     * version. For example, oldVersion 5 runs branches 06, 07 and 09, creating t13 to t17 and
     * cmsd_often_t01. No branch exists for 8, so files at 7 or 8 only run branch 09. Upgrades add
     * structure and backfill values but never call FirstCreate, so no starter rows are added.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase dbHelper, int oldVersion,
                          int newVersion) {
        try {
            dbHelper.beginTransaction();
            try {
                if (oldVersion < 4) {
                    onUpgrade_branch_04(dbHelper);
                    onUpgrade_branch_05(dbHelper);
                    onUpgrade_branch_06(dbHelper);
                    onUpgrade_branch_07(dbHelper);
                    onUpgrade_branch_09(dbHelper);
                } else {
                    if (oldVersion == 4) {
                        onUpgrade_branch_05(dbHelper);
                        onUpgrade_branch_06(dbHelper);
                        onUpgrade_branch_07(dbHelper);
                        onUpgrade_branch_09(dbHelper);
                    } else {
                        if (oldVersion == 5) {
                            onUpgrade_branch_06(dbHelper);
                            onUpgrade_branch_07(dbHelper);
                            onUpgrade_branch_09(dbHelper);
                        } else {
                            if (oldVersion == 6) {
                                onUpgrade_branch_07(dbHelper);
                                onUpgrade_branch_09(dbHelper);
                            } else {
                                if (oldVersion == 7 || oldVersion == 8) {
                                    onUpgrade_branch_09(dbHelper);
                                }
                            }
                        }
                    }
                }
                // Marked successful only after every branch has finished. Otherwise endTransaction
                // rolls back all branches together, so a failed upgrade leaves the old schema in
                // place.
                dbHelper.setTransactionSuccessful();
            } finally {
                dbHelper.endTransaction();
            }
        } catch (Exception e) {
            Toast.makeText(context, "更新数据库异常:" + e.getMessage(),
                    Toast.LENGTH_LONG).show();
            // Rethrowing stops the open, so SQLiteOpenHelper does not record version 9 and the
            // upgrade runs again on the next open.
            throw new RuntimeException("数据库升级失败", e);
        }
    }

    /**
     * Brings a file older than version 4 up to version 4. It adds t08013 to t08016 and t00030,
     * then fills existing rows, because ALTER TABLE ADD COLUMN leaves new columns NULL. The t08006
     * update has no WHERE clause, so it overwrites that column in every cmsd_t08 row with one
     * fixed label.
     */
    public void onUpgrade_branch_04(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE cmsd_t08 ADD COLUMN t08013 varchar(255)");
        db.execSQL("ALTER TABLE cmsd_t08 ADD COLUMN t08014 varchar(255)");
        db.execSQL("ALTER TABLE cmsd_t08 ADD COLUMN t08015 varchar(255)");
        db.execSQL("ALTER TABLE cmsd_t08 ADD COLUMN t08016 varchar(255)");
        db.execSQL("ALTER TABLE cmsd_t00 ADD COLUMN t00030 varchar(255)");
        db.execSQL("update cmsd_t08 set t08013=?", new String[] { "0" });
        db.execSQL("update cmsd_t08 set t08006=?", new String[] { "未发货" });
        db.execSQL("update cmsd_t08 set t08014=?", new String[] { "未开票" });
        db.execSQL("update cmsd_t08 set t08015=?", new String[] { "未付款" });
        db.execSQL("update cmsd_t08 set t08016=?", new String[] { "null" });
        // Every existing row gets the same millisecond value, in the decimal string form that
        // t00_01_00 writes for new rows.
        db.execSQL("update cmsd_t00 set t00030=?",
                new String[] { String.valueOf(System.currentTimeMillis()) });
    }

    /**
     * Adds the two cmsd_t07 columns of version 5 and fills existing rows with "0" and the text
     * "null".
     */
    public void onUpgrade_branch_05(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE cmsd_t07 ADD COLUMN t07008 varchar(255)");
        db.execSQL("ALTER TABLE cmsd_t07 ADD COLUMN t07009 varchar(255)");
        db.execSQL("update cmsd_t07 set t07008=?,t07009=?", new String[] { "0",
                "null" });
    }

    /**
     * These CREATE statements, and those in onUpgrade_branch_07 and onUpgrade_branch_09, repeat
     * the matching ones in onCreate column for column. A change to one must be copied to the
     * other, or new and upgraded databases will differ.
     */
    public void onUpgrade_branch_06(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cmsd_t13(t13_id integer primary key autoincrement,t13000 varchar(255),t13001 varchar(255),t13002 varchar(255),t13003 varchar(255),t13004 varchar(255),t13005 varchar(255),t13006 varchar(255),t13007 varchar(255),t13008 varchar(255),t13009 varchar(255),t13010 varchar(255),t13011 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t14(t14_id integer primary key autoincrement,t14000 varchar(255),t14001 varchar(255),t14002 varchar(255),t14003 varchar(255),t14004 varchar(255),t14005 varchar(255),t14006 varchar(255),t14007 varchar(255),t14008 varchar(255))");
    }

    /**
     * Creates the three tables of version 7. CREATE TABLE without IF NOT EXISTS fails if a table
     * already exists, and that failure aborts the whole upgrade transaction.
     */
    public void onUpgrade_branch_07(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cmsd_t15(t15_id integer primary key autoincrement,t15000 varchar(255),t15001 varchar(255),t15002 varchar(255),t15003 varchar(255),t15004 varchar(255),t15005 varchar(255),t15006 varchar(255),t15007 varchar(255),t15008 varchar(255),t15009 varchar(255),t15010 varchar(255),t15011 varchar(255),t15012 varchar(255),t15013 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t16(t16_id integer primary key autoincrement,t16000 varchar(255),t16001 varchar(255),t16002 varchar(255),t16003 varchar(255),t16004 varchar(255),t16005 varchar(255),t16006 varchar(255),t16007 varchar(255),t16008 varchar(255),t16009 varchar(255),t16010 varchar(255),t16011 varchar(255),t16012 varchar(255),t16013 varchar(255))");
        db.execSQL("CREATE TABLE cmsd_t17(t17_id integer primary key autoincrement,t17000 varchar(255),t17001 varchar(255),t17002 varchar(255),t17003 varchar(255),t17004 varchar(255),t17005 varchar(255),t17006 varchar(255),t17007 varchar(255),t17008 varchar(255),t17009 varchar(255),t17010 varchar(255),t17011 varchar(255),t17012 varchar(255))");
    }

    /**
     * The only schema change for files at version 7 or 8, and the last step of every longer chain.
     */
    public void onUpgrade_branch_09(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cmsd_often_t01(t01_id integer primary key autoincrement,t01000 varchar(255),t01001 varchar(255),t01002 varchar(255))");
    }
}
