/*
 * Stores and reads rows of cmsd_t15 through a database from DataHelper, with one Machine_15 per
 * row, keyed by the pair t15000 and t15013. Insert derives the next t15000 from the highest stored
 * value. Delete also removes cmsd_t16 and cmsd_t17 rows whose t16001/t17001 equal that t15000 and
 * whose t16011/t17012 equal t15013. Reading turns the text columns t15002 and t15003 into MyLatLng
 * points, and t15004 to t15007 and t15011 into numbers, with null or 0 used when a column is NULL.
 * The list query reports failures by Toast; the single-row read lets exceptions propagate but
 * always closes its cursor.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_15;
import com.lantaza.cms.myclass.MyLatLng;

import java.util.ArrayList;
import java.util.List;

public class Data_15 {
    private DataHelper dbOpenHelper;
    Context context;
    /**
     * Handed to DataHelper in the constructor and not read anywhere else in this class.
     */
    String UserInfo[] ;

    public Data_15(Context context, String UserInfo[])
    {dbOpenHelper=new DataHelper(context,UserInfo);this.context = context;this.UserInfo = UserInfo;}

    /**
     * Returns the assigned t15000. An empty table or a NULL top id gives 1500000; otherwise it is
     * the largest stored value plus one, so 1500012 stored gives 1500013. A non-integer top value
     * makes Integer.valueOf throw NumberFormatException before anything is inserted.
     */
    public String t15_01_00(Machine_15 t15) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        /*****得到计划编号****/
        Cursor cursor11 = db.rawQuery("select * from cmsd_t15 order by t15000 desc", null);
        t15.sett15000("1500000");
        if (cursor11.moveToFirst()) {
            String planid = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t15000")));
            // String.valueOf turns a NULL column into the text "null", which is why the
            // check compares against that string.
            if (!planid.equals("null")) {
                t15.sett15000(String.valueOf((Integer.valueOf(planid) + 1)));
            }
        }
        cursor11.close();
        // All fourteen columns are written, t15000 included, so the id set above is the one stored
        // and returned.
        db.execSQL("INSERT INTO cmsd_t15(t15000,t15001,t15002,t15003,t15004,t15005,t15006,t15007,t15008,t15009,t15010,t15011,t15012,t15013)" +
                        "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{t15.getdt15000(), t15.getdt15001(),t15.getdt15002(),
                        t15.getdt15003(),t15.getdt15004(),t15.getdt15005(),
                        t15.getdt15006(),t15.getdt15007(),t15.getdt15008(),
                        t15.getdt15009(),t15.getdt15010(),t15.getdt15011(),
                        t15.getdt15012(),t15.getdt15013()
                });
        return t15.gett15000();
    }


    /**
     * Applies the key pair, read with the getdt accessors, to three tables. The deletes are
     * separate statements, so if a later one throws, the earlier deletions stay done and the
     * exception reaches the caller. The result is "成功" even when nothing matched.
     */
    public String t15_02_00(Machine_15 t15){
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        db.execSQL("delete from cmsd_t15 where t15000=? and t15013=?", new Object[]{t15.getdt15000(),t15.getdt15013()});
        /**删除其他表*/
        db.execSQL("delete from cmsd_t16 where t16001=? and t16011=?", new Object[]{t15.getdt15000(), t15.getdt15013()});
        db.execSQL("delete from cmsd_t17 where t17001=? and t17012=?", new Object[]{t15.getdt15000(), t15.getdt15013()});
        return "成功";
    }

    /**
     * Rewrites t15002 to t15012. The columns t15001, t15000 and t15013 keep their stored values.
     * It returns "成功" even when no row matched, or "失败," plus the exception message if the
     * statement throws.
     */
    public String t15_03_00(Machine_15 t15){
        String Result = "";
        try {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            db.execSQL("update cmsd_t15 set t15002=?,t15003=?,t15004=?,t15005=?,t15006=?,t15007=?,t15008=?," +
                            "t15009=?,t15010=?,t15011=?,t15012=? where t15000=? and t15013=?",
                    new Object[]{
                            t15.getdt15002(),t15.getdt15003(),t15.getdt15004(),
                            t15.getdt15005(),t15.getdt15006(),t15.getdt15007(),
                            t15.getdt15008(),t15.getdt15009(),t15.getdt15010(),
                            t15.getdt15011(),t15.getdt15012(),
                            t15.getdt15000(),t15.getdt15013()
                    });
            Result = "成功";
        }catch (Exception e){
            Result = "失败," + e.getMessage();
        }
        return Result;
    }

    /**
     * Index 0 of ReceiveArray holds keywords, index 1 a t15001 value, and index 2 the t15013 value
     * that every result must carry. Failures, including an array shorter than three, are shown as
     * a long Toast, and the rows read so far are returned.
     */
    public List<Machine_15> t15_04_00(String ReceiveArray[])
    {
        List<Machine_15> persons = new ArrayList<Machine_15>();
        try {
        String KeyWord = ReceiveArray[0];
        String RecordId = ReceiveArray[1];
        String Remark = ReceiveArray[2];
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        // Full-width commas and spaces both split keywords, so "a，b c" yields a, b and c. Empty
        // pieces from repeated separators are skipped below.
        KeyWord = KeyWord.replace("，", ",").replace(" ", ",");
        String KeyWordStr = "";
        String KeyWordTemp = "";
        String KeyWordArray[] = KeyWord.split(",");
        // query parameters, bound in the order of their placeholders
        List<String> SelectionArgs = new ArrayList<String>();
        SelectionArgs.add(Remark);

        for (String details : KeyWordArray) {
            if (!details.equals("") && !details.equals("null")) {
                // Each token adds an ANDed LIKE clause on t15006, so a row must contain every
                // token. Because t15006 is read back as a number further down, the match runs on
                // its text form.
                KeyWordTemp = " and (t15006 like ?)";
                SelectionArgs.add("%" + details + "%");
                if (KeyWordStr.equals("")) {
                    KeyWordStr = KeyWordTemp;
                } else {
                    KeyWordStr = KeyWordStr + KeyWordTemp;
                }
            }
        }

        // An empty or "null" record id adds no filter. Otherwise its value is added after the
        // keyword patterns, and RecordId is reused for the SQL fragment.
        if(!RecordId.equals("") && !RecordId.equals("null"))
        {SelectionArgs.add(RecordId);RecordId = " and t15001 = ?";}else{RecordId = "";}

        Cursor cursor = db.rawQuery("select * from cmsd_t15 WHERE t15013=? "+KeyWordStr + RecordId+" order by t15_id asc",SelectionArgs.toArray(new String[0]));
        // The inner finally closes the cursor even when a value fails to parse; the outer catch
        // then shows the error.
        try {

        Machine_15 t15;
        while (cursor.moveToNext()) {

            String t15000 = "";
            if(cursor.getString(cursor.getColumnIndex("t15000")) != null){
                t15000 = cursor.getString(cursor.getColumnIndex("t15000"));
            }

            String t15001 = "";
            if(cursor.getString(cursor.getColumnIndex("t15001")) != null){
                t15001 = cursor.getString(cursor.getColumnIndex("t15001"));
            }

            // A coordinate is built only when the text splits into exactly two parts, such as
            // "1.5,2.5". Otherwise it stays null, and a non-numeric part throws
            // NumberFormatException, which ends the scan.
            MyLatLng t15002 = null;
            if(cursor.getString(cursor.getColumnIndex("t15002")) != null){
                String Lat[] = cursor.getString(cursor.getColumnIndex("t15002")).split(",");
                if(Lat.length == 2) {
                    t15002 = new MyLatLng(Double.parseDouble(Lat[0]), Double.parseDouble(Lat[1]));
                }
            }

            MyLatLng t15003 = null;
            if(cursor.getString(cursor.getColumnIndex("t15003")) != null){
                String Lat[] = cursor.getString(cursor.getColumnIndex("t15003")).split(",");
                if(Lat.length == 2) {
                    t15003 = new MyLatLng(Double.parseDouble(Lat[0]), Double.parseDouble(Lat[1]));
                }
            }

            // NULL is detected through getString, so numeric columns that are NULL keep the
            // default 0. A stored value is then read with getLong, or with getDouble for t15007.
            long t15004 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15004")) != null){
                t15004 = cursor.getLong(cursor.getColumnIndex("t15004"));
            }

            long t15005 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15005")) != null){
                t15005 = cursor.getLong(cursor.getColumnIndex("t15005"));
            }

            long t15006 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15006")) != null){
                t15006 = cursor.getLong(cursor.getColumnIndex("t15006"));
            }

            double t15007 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15007")) != null){
                t15007 = cursor.getDouble(cursor.getColumnIndex("t15007"));
            }

            String t15008 = "";
            if(cursor.getString(cursor.getColumnIndex("t15008")) != null){
                t15008 = cursor.getString(cursor.getColumnIndex("t15008"));
            }

            String t15009 = "";
            if(cursor.getString(cursor.getColumnIndex("t15009")) != null){
                t15009 = cursor.getString(cursor.getColumnIndex("t15009"));
            }

            String t15010 = "";
            if(cursor.getString(cursor.getColumnIndex("t15010")) != null){
                t15010 = cursor.getString(cursor.getColumnIndex("t15010"));
            }

            long t15011 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15011")) != null){
                t15011 = cursor.getLong(cursor.getColumnIndex("t15011"));
            }

            String t15012 = "";
            if(cursor.getString(cursor.getColumnIndex("t15012")) != null){
                t15012 = cursor.getString(cursor.getColumnIndex("t15012"));
            }

            // t15013 is the same value that was bound to the WHERE clause, so every row in the
            // list carries it.
            String t15013 = "";
            if(cursor.getString(cursor.getColumnIndex("t15013")) != null){
                t15013 = cursor.getString(cursor.getColumnIndex("t15013"));
            }

            t15= new Machine_15(t15000,t15001,t15002,t15003,
                    t15004,t15005,t15006,t15007,t15008,
                    t15009,t15010,t15011,t15012,t15013);
            persons.add(t15);
        }
        } finally {
        cursor.close();
        }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return persons;
    }

    /**
     * Returns a Machine_15 from the no-argument constructor when no row matches, so callers get an
     * object rather than null. The row is decoded with the same defaults as the list query.
     * Exceptions are not caught here, but the finally still closes the cursor.
     */
    public Machine_15 t15_04_01(String RecordId,String CompanyId)
    {
        Machine_15 machine_15 = new Machine_15();
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from cmsd_t15  where t15000=? and t15013=?", new String[]{RecordId,CompanyId});
        try {

        if (cursor.moveToFirst()){
            String t15000 = "";
            if(cursor.getString(cursor.getColumnIndex("t15000")) != null){
                t15000 = cursor.getString(cursor.getColumnIndex("t15000"));
            }

            String t15001 = "";
            if(cursor.getString(cursor.getColumnIndex("t15001")) != null){
                t15001 = cursor.getString(cursor.getColumnIndex("t15001"));
            }

            MyLatLng t15002 = null;
            if(cursor.getString(cursor.getColumnIndex("t15002")) != null){
                String Lat[] = cursor.getString(cursor.getColumnIndex("t15002")).split(",");
                if(Lat.length == 2) {
                    t15002 = new MyLatLng(Double.parseDouble(Lat[0]), Double.parseDouble(Lat[1]));
                }
            }

            MyLatLng t15003 = null;
            if(cursor.getString(cursor.getColumnIndex("t15003")) != null){
                String Lat[] = cursor.getString(cursor.getColumnIndex("t15003")).split(",");
                if(Lat.length == 2) {
                    t15003 = new MyLatLng(Double.parseDouble(Lat[0]), Double.parseDouble(Lat[1]));
                }
            }

            long t15004 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15004")) != null){
                t15004 = cursor.getLong(cursor.getColumnIndex("t15004"));
            }

            long t15005 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15005")) != null){
                t15005 = cursor.getLong(cursor.getColumnIndex("t15005"));
            }

            long t15006 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15006")) != null){
                t15006 = cursor.getLong(cursor.getColumnIndex("t15006"));
            }

            double t15007 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15007")) != null){
                t15007 = cursor.getDouble(cursor.getColumnIndex("t15007"));
            }

            String t15008 = "";
            if(cursor.getString(cursor.getColumnIndex("t15008")) != null){
                t15008 = cursor.getString(cursor.getColumnIndex("t15008"));
            }

            String t15009 = "";
            if(cursor.getString(cursor.getColumnIndex("t15009")) != null){
                t15009 = cursor.getString(cursor.getColumnIndex("t15009"));
            }

            String t15010 = "";
            if(cursor.getString(cursor.getColumnIndex("t15010")) != null){
                t15010 = cursor.getString(cursor.getColumnIndex("t15010"));
            }

            long t15011 = 0;
            if(cursor.getString(cursor.getColumnIndex("t15011")) != null){
                t15011 = cursor.getLong(cursor.getColumnIndex("t15011"));
            }

            String t15012 = "";
            if(cursor.getString(cursor.getColumnIndex("t15012")) != null){
                t15012 = cursor.getString(cursor.getColumnIndex("t15012"));
            }

            String t15013 = "";
            if(cursor.getString(cursor.getColumnIndex("t15013")) != null){
                t15013 = cursor.getString(cursor.getColumnIndex("t15013"));
            }
            machine_15= new Machine_15(t15000,t15001,t15002,t15003,
                    t15004,t15005,t15006,t15007,t15008,
                    t15009,t15010,t15011,t15012,t15013);
        }
        } finally {
        cursor.close();
        }
        return machine_15;
    }

    /**
     * A RecordId of "null" yields true with no query. Otherwise the result is true only when a row
     * with this t15000 and t15013 exists. A null RecordId throws NullPointerException at the
     * equals call.
     */
    public boolean Ist15000(String RecordId,String CompanyId)
    {
        boolean Result = true;
        if(!RecordId.equals("null")){
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from cmsd_t15 where t15000=? and t15013=?",
                    new String[]{RecordId, CompanyId});
            Result = false;
            if (cursor.getCount() > 0) {
                Result = true;
            }
            cursor.close();
        }
        return  Result;
    }
}
