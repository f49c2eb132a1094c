/*
 * Saves Machine_17 objects as rows of the local SQLite table cmsd_t17 and reads them back, through
 * a DataHelper built from the constructor's context and info. A new key is the largest t17000 plus
 * one, starting at 1600000 for an empty table. Single delete, update, lookup and the existence
 * check find a row by t17000 together with t17012. t17_01_01 replaces a whole group of rows that
 * share t17001 and t17012 with a given list. Before the batch insert and before each listing, a
 * delete removes rows whose t17002 or t17003 holds the text 'null'. Both readers turn t17002 and
 * t17003 into MyLatLng.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_17;
import com.lantaza.cms.myclass.MyLatLng;

import java.util.ArrayList;
import java.util.List;

public class Data_17 {

    /**
     * Built once in the constructor from the same context and info; every method gets its database
     * from this helper.
     */
    private DataHelper dbOpenHelper;
    Context context;
    String[] UserInfo;

    public Data_17(Context context, String[] info) {
        super();
        this.dbOpenHelper = new DataHelper(context, info);
        this.context = context;
        this.UserInfo = info;
    }

    /**
     * Same steps as the Machine_16 insert: read the largest t17000, add one (or use 1600000),
     * store the key in t17 and insert thirteen columns.
     */
    public String t17_01_00(Machine_17 t17) {

        // 写入本地数据库
        SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getWritableDatabase();
        // Sorting by t17000, largest first, lets moveToFirst read the current maximum key.
        Cursor cursor11 = localSqLiteDatabase.rawQuery("select * from cmsd_t17 order by t17000 desc", null);
        t17.sett17000("1600000");
        if (cursor11.moveToFirst()) {
            // String.valueOf turns a NULL column into "null", so the check below keeps the default
            // key in that case.
            String TableId = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t17000"))).toString();
            if (!TableId.equals("null")) {
                t17.sett17000(String.valueOf(Integer.valueOf(TableId)+1));
            }
        }
        cursor11.close();

        // The thirteen placeholders bind t17000 through t17012 in column order.
        localSqLiteDatabase
                .execSQL(
                        "INSERT INTO cmsd_t17(t17000,t17001,t17002,t17003,t17004,t17005,t17006,t17007,t17008,t17009,t17010,t17011,t17012)"
                                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[] {

                                t17.getdt17000(),
                                t17.getdt17001(),
                                t17.getdt17002(),
                                t17.getdt17003(),
                                t17.getdt17004(),
                                t17.getdt17005(),
                                t17.getdt17006(),
                                t17.getdt17007(),
                                t17.getdt17008(),
                                t17.getdt17009(),
                                t17.getdt17010(),
                                t17.getdt17011(),
                                t17.getdt17012()
                        });

        return t17.gett17000();
    }

    /**
     * Replaces a group of rows with the given list. The group is chosen by t17001 and t17012 of
     * the first element. An empty list throws at t17.get(0) before anything is written.
     */
    public String t17_01_01(List<Machine_17> t17) {

        // 写入本地数据库
        SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getWritableDatabase();
        // Only the first element's t17001 and t17012 choose the rows to delete. Elements with
        // other values are inserted without any of their old rows being removed.
        localSqLiteDatabase.execSQL("delete from cmsd_t17 where t17001=? and t17012=?", new Object[] {
                t17.get(0).getdt17001(),
                t17.get(0).getdt17012()
        });
        // Clears rows whose t17002 or t17003 holds the text 'null' before the new rows are added.
        localSqLiteDatabase.execSQL("delete from cmsd_t17 where t17002=null or t17003=null or t17002='null' or t17003='null'", new Object[0]);
        for(Machine_17 details:t17) {
            // The maximum is read again for each element, so every insert sees the row inserted
            // before it. For example, a maximum of 1600010 gives the elements 1600011, 1600012 and
            // so on.
            Cursor cursor11 = localSqLiteDatabase.rawQuery("select * from cmsd_t17 order by t17000 desc", null);
            // Any t17000 already set on an element is overwritten here.
            details.sett17000("1600000");
            if (cursor11.moveToFirst()) {
                String TableId = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t17000"))).toString();
                if (!TableId.equals("null")) {
                    details.sett17000(String.valueOf(Integer.valueOf(TableId) + 1));
                }
            }
            cursor11.close();

            localSqLiteDatabase
                    .execSQL(
                            "INSERT INTO cmsd_t17(t17000,t17001,t17002,t17003,t17004,t17005,t17006,t17007,t17008,t17009,t17010,t17011,t17012)"
                                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            new Object[]{

                                    details.getdt17000(),
                                    details.getdt17001(),
                                    details.getdt17002(),
                                    details.getdt17003(),
                                    details.getdt17004(),
                                    details.getdt17005(),
                                    details.getdt17006(),
                                    details.getdt17007(),
                                    details.getdt17008(),
                                    details.getdt17009(),
                                    details.getdt17010(),
                                    details.getdt17011(),
                                    details.getdt17012()
                            });
        }
        // "成功" means only that no statement threw an exception.
        return "成功";
    }


    //根据ID删除本地表
    public String t17_02_00(Machine_17 t17) {
        SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getWritableDatabase();
        // Matches on both t17000 and t17012, and returns "成功" without checking how many rows were
        // deleted.
        localSqLiteDatabase.execSQL("delete from cmsd_t17 where t17000=? and t17012=?", new Object[] {
                t17.getdt17000(),
                t17.getdt17012()
        });
        return "成功";
    }

    //根据ID修改本地表
    public String t17_03_00(Machine_17 t17) {
        String ResultStr = "";
        try {
            SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getWritableDatabase();
            // Sets t17001 through t17011. The last two array values bind t17000 and t17012 for the
            // WHERE clause, in that order.
            localSqLiteDatabase.execSQL(
                            "update cmsd_t17 set t17001=?,t17002=?,t17003=?,t17004=?,t17005=?,t17006=?,t17007=?,"
                                    + "t17008=?,t17009=?,t17010=?,t17011=? where t17000=? and t17012=?",
                            new Object[] {
                                    t17.getdt17001(),
                                    t17.getdt17002(),
                                    t17.getdt17003(),
                                    t17.getdt17004(),
                                    t17.getdt17005(),
                                    t17.getdt17006(),
                                    t17.getdt17007(),
                                    t17.getdt17008(),
                                    t17.getdt17009(),
                                    t17.getdt17010(),
                                    t17.getdt17011(),
                                    t17.getdt17000(),
                                    t17.getdt17012()
                            });
            ResultStr = "成功";
        } catch (Exception e) {
            // Exceptions become the text "失败," followed by the message, instead of being thrown.
            ResultStr = "失败," + e.getMessage();
        }
        return ResultStr;
    }

    //展示本地表
    public List<Machine_17> t17_04_00(String[] ReceiveArray) {
        List<Machine_17> persons = new ArrayList<Machine_17>();
        // The cursor is declared outside the try block so that the finally block can close it. The
        // null check there covers a failure that happens before the query runs.
        Cursor cursor = null;
        try {
            // ReceiveArray needs at least two entries: the t17001 value, then the t17012 value. A
            // shorter array is caught below and gives an empty list.
            String RecordId= ReceiveArray[0];
            String UserId= ReceiveArray[1];

            SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getReadableDatabase();
            // The same cleanup as in t17_01_01 runs on every listing, so calling this method also
            // changes the table.
            localSqLiteDatabase.execSQL("delete from cmsd_t17 where t17002=null or t17003=null or t17002='null' or t17003='null'", new Object[0]);
            // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
            cursor = localSqLiteDatabase.rawQuery("select * from cmsd_t17 WHERE t17001=? and t17012=?", new String[]{RecordId,UserId});
            while (cursor.moveToNext()) {

                String t17000="";
                if(cursor.getString(cursor.getColumnIndex("t17000"))!=null){
                    t17000=cursor.getString(cursor.getColumnIndex("t17000"));
                }
                String t17001="";
                if(cursor.getString(cursor.getColumnIndex("t17001"))!=null){
                    t17001=cursor.getString(cursor.getColumnIndex("t17001"));
                }
                MyLatLng t17002= null;
                if(cursor.getString(cursor.getColumnIndex("t17002"))!=null){
                    // Each of t17002 and t17003 becomes a MyLatLng only when it splits into
                    // exactly two numbers. Otherwise it stays null. Text that is not a number
                    // throws, ending the loop early.
                    String[] Lat=cursor.getString(cursor.getColumnIndex("t17002")).split(",");
                    if(Lat.length==2){
                        t17002= new MyLatLng(Double.parseDouble(Lat[0]),Double.parseDouble(Lat[1]));
                    }
                }
                MyLatLng t17003= null;
                if(cursor.getString(cursor.getColumnIndex("t17003"))!=null){
                    String[] Lat=cursor.getString(cursor.getColumnIndex("t17003")).split(",");
                    if(Lat.length==2){
                        t17003= new MyLatLng(Double.parseDouble(Lat[0]),Double.parseDouble(Lat[1]));
                    }
                }
                long t17004=0;
                // Number columns are tested through getString, so NULL becomes 0 instead of
                // whatever getLong would give.
                if(cursor.getString(cursor.getColumnIndex("t17004"))!=null){
                    t17004=cursor.getLong(cursor.getColumnIndex("t17004"));
                }
                long t17005=0;
                if(cursor.getString(cursor.getColumnIndex("t17005"))!=null){
                    t17005=cursor.getLong(cursor.getColumnIndex("t17005"));
                }
                long t17006=0;
                if(cursor.getString(cursor.getColumnIndex("t17006"))!=null){
                    t17006=cursor.getLong(cursor.getColumnIndex("t17006"));
                }
                long t17007=0;
                if(cursor.getString(cursor.getColumnIndex("t17007"))!=null){
                    t17007=cursor.getLong(cursor.getColumnIndex("t17007"));
                }
                long t17008=0;
                if(cursor.getString(cursor.getColumnIndex("t17008"))!=null){
                    t17008=cursor.getLong(cursor.getColumnIndex("t17008"));
                }
                long t17009=0;
                if(cursor.getString(cursor.getColumnIndex("t17009"))!=null){
                    t17009=cursor.getLong(cursor.getColumnIndex("t17009"));
                }
                String t17010="";
                if(cursor.getString(cursor.getColumnIndex("t17010"))!=null){
                    t17010=cursor.getString(cursor.getColumnIndex("t17010"));
                }
                String t17011="";
                if(cursor.getString(cursor.getColumnIndex("t17011"))!=null){
                    t17011=cursor.getString(cursor.getColumnIndex("t17011"));
                }
                String t17012="";
                if(cursor.getString(cursor.getColumnIndex("t17012"))!=null){
                    t17012=cursor.getString(cursor.getColumnIndex("t17012"));
                }

                Machine_17 machine_17 = new Machine_17(t17000,t17001,t17002,t17003,t17004,t17005,t17006,t17007,t17008,t17009,t17010,t17011,t17012);
                persons.add(machine_17);
            }
        } catch (Exception e) {
            // Errors are shown only as a Toast. The caller still gets the rows collected before
            // the failure.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return persons;
    }


    //根据ID查询本地表
    public Machine_17 t17_04_01(String RecordId, String CompanyId) {
        // A blank Machine_17 is returned when no row matches t17000 and t17012.
        Machine_17 machine_17 = new Machine_17();
        Cursor cursor;
        SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getReadableDatabase();
        cursor = localSqLiteDatabase.rawQuery("select * from cmsd_t17  where t17000=? and t17012=?",
                new String[] { RecordId, CompanyId });
        try {
        // Only the first matching row is read. Exceptions are not caught, and the cursor is still
        // closed in the finally block.
        if (cursor.moveToFirst()) {
            String t17000="";
            if(cursor.getString(cursor.getColumnIndex("t17000"))!=null){
                t17000=cursor.getString(cursor.getColumnIndex("t17000"));
            }
            String t17001="";
            if(cursor.getString(cursor.getColumnIndex("t17001"))!=null){
                t17001=cursor.getString(cursor.getColumnIndex("t17001"));
            }
            MyLatLng t17002= null;
            if(cursor.getString(cursor.getColumnIndex("t17002"))!=null){
                String[] Lat=cursor.getString(cursor.getColumnIndex("t17002")).split(",");
                if(Lat.length==2){
                    t17002= new MyLatLng(Double.parseDouble(Lat[0]),Double.parseDouble(Lat[1]));
                }
            }
            MyLatLng t17003= null;
            if(cursor.getString(cursor.getColumnIndex("t17003"))!=null){
                String[] Lat=cursor.getString(cursor.getColumnIndex("t17003")).split(",");
                if(Lat.length==2){
                    t17003= new MyLatLng(Double.parseDouble(Lat[0]),Double.parseDouble(Lat[1]));
                }
            }
            long t17004=0;
            if(cursor.getString(cursor.getColumnIndex("t17004"))!=null){
                t17004=cursor.getLong(cursor.getColumnIndex("t17004"));
            }
            long t17005=0;
            if(cursor.getString(cursor.getColumnIndex("t17005"))!=null){
                t17005=cursor.getLong(cursor.getColumnIndex("t17005"));
            }
            long t17006=0;
            if(cursor.getString(cursor.getColumnIndex("t17006"))!=null){
                t17006=cursor.getLong(cursor.getColumnIndex("t17006"));
            }
            long t17007=0;
            if(cursor.getString(cursor.getColumnIndex("t17007"))!=null){
                t17007=cursor.getLong(cursor.getColumnIndex("t17007"));
            }
            long t17008=0;
            if(cursor.getString(cursor.getColumnIndex("t17008"))!=null){
                t17008=cursor.getLong(cursor.getColumnIndex("t17008"));
            }
            long t17009=0;
            if(cursor.getString(cursor.getColumnIndex("t17009"))!=null){
                t17009=cursor.getLong(cursor.getColumnIndex("t17009"));
            }
            String t17010="";
            if(cursor.getString(cursor.getColumnIndex("t17010"))!=null){
                t17010=cursor.getString(cursor.getColumnIndex("t17010"));
            }
            String t17011="";
            if(cursor.getString(cursor.getColumnIndex("t17011"))!=null){
                t17011=cursor.getString(cursor.getColumnIndex("t17011"));
            }
            String t17012="";
            if(cursor.getString(cursor.getColumnIndex("t17012"))!=null){
                t17012=cursor.getString(cursor.getColumnIndex("t17012"));
            }

            machine_17 = new Machine_17(t17000,t17001,t17002,t17003,t17004,t17005,t17006,t17007,t17008,t17009,t17010,t17011,t17012);
        }
        } finally {
            cursor.close();
        }
        return machine_17;
    }

    //根据ID查询表是否存在
    public boolean Ist17000(String RecordId, String CompanyId) {
        // The text "null" as RecordId gives true without querying. A null reference throws a
        // NullPointerException at the equals call.
        boolean BooleanValue=true;
        if(!RecordId.equals("null")){
            Cursor cursor=null;
            SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getReadableDatabase();
            cursor = localSqLiteDatabase.rawQuery("select * from cmsd_t17 where t17000=? and t17012=?", new String[] {
                    RecordId, CompanyId });
            BooleanValue=false;
            // True for any count above zero, including duplicate rows with the same key.
            if (cursor.getCount()>0) {
                BooleanValue=true;
            }
            cursor.close();
        }
        return BooleanValue;
    }
}
