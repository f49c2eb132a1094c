/*
 * Defines the schema of a database with sixteen tables, dsmc_t15 to dsmc_t30. Each has an
 * autoincrement integer key tNN_id plus text columns named tNN followed by a three-digit index.
 * SQLiteOpenHelper calls onCreate only when the file does not exist yet, so these statements never
 * touch an existing file.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the previous version's database (dsmc.db) at the path it is given, with the dsmc_* tables
 * that Data_SYS and the DataXX_00 classes read and write.
 */
public class DataHelperOld extends SQLiteOpenHelper {

    /**
     * Url is passed to SQLiteOpenHelper as the database name, with no cursor factory and schema
     * version 1; the file is opened lazily on the first getReadableDatabase or getWritableDatabase
     * call.
     */
    public DataHelperOld(Context context, String Url) {
        super(context, Url, null, 1);
    }

    /**
     * Runs once for a new file, inside the helper's transaction, so if any statement fails the
     * whole creation rolls back.
     */
    public void onCreate(SQLiteDatabase db) {
        // In SQLite, varchar(255) only gives TEXT affinity; the length is not enforced, so longer
        // strings are stored whole.
        db.execSQL("CREATE TABLE dsmc_t15(t15_id integer primary key autoincrement,t15000 varchar(255),t15001 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t16(t16_id integer primary key autoincrement,t16000 varchar(255),t16001 varchar(255),t16002 varchar(255),t16003 varchar(255),t16004 varchar(255))");
        // dsmc_t17 has no t17000 column: its data columns run from t17001 to t17009, so a query
        // naming t17000 fails with no such column.
        db.execSQL("CREATE TABLE dsmc_t17(t17_id integer primary key autoincrement,t17001 varchar(255),t17002 varchar(255),t17003 varchar(255),t17004 varchar(255),t17005 varchar(255),t17006 varchar(255),t17007 varchar(255),t17008 varchar(255),t17009 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t18(t18_id integer primary key autoincrement,t18000 varchar(255),t18001 varchar(255),t18002 varchar(255),t18003 varchar(255),t18004 varchar(255),t18005 varchar(255),t18006 varchar(255),t18007 varchar(255),t18008 varchar(255),t18009 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t19(t19_id integer primary key autoincrement,t19000 varchar(255),t19001 varchar(255),t19002 varchar(255),t19003 varchar(255),t19004 varchar(255),t19005 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t20(t20_id integer primary key autoincrement,t20000 varchar(255),t20001 varchar(255),t20002 varchar(255),t20003 varchar(255),t20004 varchar(255),t20005 varchar(255),t20006 varchar(255),t20007 varchar(255),t20008 varchar(255),t20009 varchar(255),t20010 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t21(t21_id integer primary key autoincrement,t21000 varchar(255),t21001 varchar(255),t21002 varchar(255),t21003 varchar(255),t21004 varchar(255),t21005 varchar(255),t21006 varchar(255),t21007 varchar(255),t21008 varchar(255),t21009 varchar(255),t21010 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t22(t22_id integer primary key autoincrement,t22000 varchar(255),t22001 varchar(255),t22002 varchar(255),t22003 varchar(255),t22004 varchar(255),t22005 varchar(255),t22006 varchar(255),t22007 varchar(255),t22008 varchar(255),t22009 varchar(255),t22010 varchar(255),t22011 varchar(255),t22012 varchar(255),t22013 varchar(255),t22014 varchar(255),t22015 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t23(t23_id integer primary key autoincrement,t23000 varchar(255),t23001 varchar(255),t23002 varchar(255),t23003 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t24(t24_id integer primary key autoincrement,t24000 varchar(255),t24001 varchar(255),t24002 varchar(255),t24003 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t25(t25_id integer primary key autoincrement,t25000 varchar(255),t25001 varchar(255),t25002 varchar(255),t25003 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t26(t26_id integer primary key autoincrement,t26000 varchar(255),t26001 varchar(255),t26002 varchar(255),t26003 varchar(255))");
        // dsmc_t27 and dsmc_t29 each carry 27 data columns, 000 through 026.
        db.execSQL("CREATE TABLE dsmc_t27(t27_id integer primary key autoincrement,t27000 varchar(255),t27001 varchar(255),t27002 varchar(255),t27003 varchar(255),t27004 varchar(255),t27005 varchar(255),t27006 varchar(255),t27007 varchar(255),t27008 varchar(255),t27009 varchar(255),t27010 varchar(255),t27011 varchar(255),t27012 varchar(255),t27013 varchar(255),t27014 varchar(255),t27015 varchar(255),t27016 varchar(255),t27017 varchar(255),t27018 varchar(255),t27019 varchar(255),t27020 varchar(255),t27021 varchar(255),t27022 varchar(255),t27023 varchar(255),t27024 varchar(255),t27025 varchar(255),t27026 varchar(255))");
        // dsmc_t28 skips indexes: only t28000, t28002, t28004, t28005 and t28026 exist, so column
        // names must be copied exactly rather than counted.
        db.execSQL("CREATE TABLE dsmc_t28(t28_id integer primary key autoincrement,t28000 varchar(255),t28002 varchar(255),t28004 varchar(255),t28005 varchar(255),t28026 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t29(t29_id integer primary key autoincrement,t29000 varchar(255),t29001 varchar(255),t29002 varchar(255),t29003 varchar(255),t29004 varchar(255),t29005 varchar(255),t29006 varchar(255),t29007 varchar(255),t29008 varchar(255),t29009 varchar(255),t29010 varchar(255),t29011 varchar(255),t29012 varchar(255),t29013 varchar(255),t29014 varchar(255),t29015 varchar(255),t29016 varchar(255),t29017 varchar(255),t29018 varchar(255),t29019 varchar(255),t29020 varchar(255),t29021 varchar(255),t29022 varchar(255),t29023 varchar(255),t29024 varchar(255),t29025 varchar(255),t29026 varchar(255))");
        db.execSQL("CREATE TABLE dsmc_t30(t30_id integer primary key autoincrement,t30000 varchar(255),t30001 varchar(255),t30002 varchar(255),t30003 varchar(255),t30004 varchar(255),t30005 varchar(255),t30006 varchar(255))");
    }

    /**
     * Empty, so an existing file keeps whatever tables it already has; nothing here adds or alters
     * columns.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
