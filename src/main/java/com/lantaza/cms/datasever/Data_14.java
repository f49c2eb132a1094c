/*
 * Stores and reads rows of the cmsd_t14 table through a database obtained from DataHelper, with
 * one Machine_14 per row. Each row is addressed by the pair t14000 and t14008. Insert computes the
 * next t14000 from the highest stored one, while delete and update match on both columns. The list
 * query always filters on t14008 before adding keyword and record filters. The coordinate column
 * t14006 is kept as "lat,lng" text and turned into a MyLatLng on reading. Besides building the
 * helper, the context is used only to show a Toast when the list query fails.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_14;
import com.lantaza.cms.myclass.MyLatLng;

import java.util.ArrayList;
import java.util.List;

public class Data_14 {
    private DataHelper dbOpenHelper;
    Context context;
    /**
     * Handed to DataHelper in the constructor and not read anywhere else in this class.
     */
    String UserInfo[] ;

    public Data_14(Context context, String UserInfo[])
    {dbOpenHelper=new DataHelper(context,UserInfo);this.context = context;this.UserInfo = UserInfo;}

    /**
     * Assigns the new row's t14000 before inserting and returns it. An empty table or a NULL top
     * id gives 1400000; otherwise it is the highest stored value plus one, so 1400005 stored gives
     * 1400006. A top value that is not an integer makes Integer.valueOf throw
     * NumberFormatException before anything is inserted.
     */
    public String t14_01_00(Machine_14 t14) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        /*****得到计划编号****/
        Cursor cursor11 = db.rawQuery("select * from cmsd_t14 order by t14000 desc", null);
        t14.sett14000("1400000");
        if (cursor11.moveToFirst()) {
            String planid = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t14000")));
            // String.valueOf turns a NULL column into the text "null", so a NULL id is
            // caught by this string comparison.
            if (!planid.equals("null")) {
                t14.sett14000(String.valueOf((Integer.valueOf(planid) + 1)));
            }
        }
        cursor11.close();
        db.execSQL("INSERT INTO cmsd_t14(t14000,t14001,t14002,t14003,t14004,t14005,t14006,t14007,t14008)" +
                        "values(?,?,?,?,?,?,?,?,?)",
                new Object[]{t14.getdt14000(), t14.getdt14001(), t14.getdt14002(), t14.getdt14003(), t14.getdt14004(),
                        t14.getdt14005(), t14.getdt14006(), t14.getdt14007(), t14.getdt14008()});
        return t14.gett14000();
    }


    /**
     * Deletes only the row matching both t14000 and t14008 and returns the fixed text "成功" whether
     * or not a row matched. Unlike the update method, it lets any SQL exception propagate to the
     * caller.
     */
    public String t14_02_00(Machine_14 t14){
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        db.execSQL("delete from cmsd_t14 where t14000=? and t14008=?", new Object[]{t14.gett14000(),t14.gett14008()});
        return "成功";
    }

    /**
     * Rewrites t14001 to t14007 of the row keyed by t14000 and t14008, leaving both key columns as
     * stored. It returns "成功" even when no row matches, and "失败," followed by the exception
     * message if the statement throws.
     */
    public String t14_03_00(Machine_14 t14){
        String Result = "";
        try {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            db.execSQL("update cmsd_t14 set t14001=?,t14002=?,t14003=?,t14004=?,t14005=?,t14006=?,t14007=? where t14000=? and t14008=?",
                    new Object[]{t14.getdt14001(),t14.getdt14002(),t14.getdt14003(),t14.getdt14004()
                            ,t14.getdt14005(),t14.getdt14006(),t14.getdt14007(),
                            t14.getdt14000(),t14.getdt14008()
                            });
            Result = "成功";
        }catch (Exception e){
            Result = "失败," + e.getMessage();
        }
        return Result;
    }
    /**
     * ReceiveArray holds the keyword text at index 0, a t14001 value at index 1 and the required
     * t14008 value at index 2. A shorter array throws inside the try. Any failure is shown as a
     * long Toast, and the rows gathered up to that point are returned.
     */
    public List<Machine_14> t14_04_00(String ReceiveArray[])
    {
        List<Machine_14> persons = new ArrayList<Machine_14>();
        try {
        String KeyWord = ReceiveArray[0];
        String RecordId = ReceiveArray[1];
        String Remark = ReceiveArray[2];
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        // Full-width commas and spaces both become commas, so "pump，A 3" splits into pump, A and
        // 3. Empty pieces from doubled separators are skipped below.
        KeyWord = KeyWord.replace("，", ",").replace(" ", ",");
        String KeyWordStr = "";
        String KeyWordTemp = "";
        String KeyWordArray[] = KeyWord.split(",");
        // query parameters, bound in the order of their placeholders
        List<String> SelectionArgs = new ArrayList<String>();
        SelectionArgs.add(Remark);

        for (String details : KeyWordArray) {
            if (!details.equals("") && !details.equals("null")) {
                // Each token adds its own ANDed LIKE clause, so a row must contain every token
                // somewhere in t14006. The example above gives three clauses.
                KeyWordTemp = " and (t14006 like ?)";
                SelectionArgs.add("%" + details + "%");
                if (KeyWordStr.equals("")) {
                    KeyWordStr = KeyWordTemp;
                } else {
                    KeyWordStr = KeyWordStr + KeyWordTemp;
                }
            }
        }

        // An empty or "null" record id adds no filter. Otherwise RecordId is reused to hold the
        // SQL fragment, and its value is added after the keyword patterns to match the placeholder
        // order.
        if(!RecordId.equals("") && !RecordId.equals("null"))
        {SelectionArgs.add(RecordId);RecordId = " and t14001 = ?";}else{RecordId = "";}

        Cursor cursor = db.rawQuery("select * from cmsd_t14 WHERE t14008=? "+KeyWordStr + RecordId+" order by t14_id asc",SelectionArgs.toArray(new String[0]));

        Machine_14 t14 ;
        while (cursor.moveToNext()) {

            // NULL text columns become empty strings, so Machine_14 never receives null for them
            // here.
            String t14000 = "";
            if(cursor.getString(cursor.getColumnIndex("t14000")) != null){
                t14000 = cursor.getString(cursor.getColumnIndex("t14000"));
            }

            String t14001 = "";
            if(cursor.getString(cursor.getColumnIndex("t14001")) != null){
                t14001 = cursor.getString(cursor.getColumnIndex("t14001"));
            }

            String t14002 = "";
            if(cursor.getString(cursor.getColumnIndex("t14002")) != null){
                t14002 = cursor.getString(cursor.getColumnIndex("t14002"));
            }

            String t14003 = "";
            if(cursor.getString(cursor.getColumnIndex("t14003")) != null){
                t14003 = cursor.getString(cursor.getColumnIndex("t14003"));
            }

            String t14004 = "";
            if(cursor.getString(cursor.getColumnIndex("t14004")) != null){
                t14004 = cursor.getString(cursor.getColumnIndex("t14004"));
            }

            String t14005 = "";
            if(cursor.getString(cursor.getColumnIndex("t14005")) != null){
                t14005 = cursor.getString(cursor.getColumnIndex("t14005"));
            }

            // t14006 becomes a MyLatLng only when it splits into exactly two parts; NULL or any
            // other shape leaves it null. A part that is not a number throws NumberFormatException
            // and ends the scan.
            MyLatLng t14006 = null;
            if(cursor.getString(cursor.getColumnIndex("t14006")) != null){
                String Lat[] = cursor.getString(cursor.getColumnIndex("t14006")).split(",");
                if(Lat.length == 2) {
                    t14006 = new MyLatLng(Double.parseDouble(Lat[0]), Double.parseDouble(Lat[1]));
                }
            }

            String t14007 = "";
            if(cursor.getString(cursor.getColumnIndex("t14007")) != null){
                t14007 = cursor.getString(cursor.getColumnIndex("t14007"));
            }

            String t14008 = "";
            if(cursor.getString(cursor.getColumnIndex("t14008")) != null){
                t14008 = cursor.getString(cursor.getColumnIndex("t14008"));
            }

            t14 = new Machine_14(t14000,t14001,t14002,t14003,t14004,t14005,t14006,t14007,t14008);
            persons.add(t14);
        }
        cursor.close();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
         return persons;
    }

    /**
     * Returns null when no row matches both keys. Unlike the list query, the coordinate defaults
     * to an empty MyLatLng instead of null. The text columns are passed through as read, so NULL
     * values reach Machine_14 as null.
     */
    public Machine_14 t14_04_01(String RecordId,String CompanyId)
    {
        Machine_14 t14 = null;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from cmsd_t14  where t14000=? and t14008=?", new String[]{RecordId,CompanyId});
        if (cursor.moveToFirst()){
            MyLatLng t14006 = new MyLatLng();
            if(cursor.getString(cursor.getColumnIndex("t14006")) != null){
                String Lat[] = cursor.getString(cursor.getColumnIndex("t14006")).split(",");
                if(Lat.length == 2) {
                    t14006 = new MyLatLng(Double.parseDouble(Lat[0]), Double.parseDouble(Lat[1]));
                }
            }
            t14 = new Machine_14(
                    cursor.getString(cursor.getColumnIndex("t14000")),
                    cursor.getString(cursor.getColumnIndex("t14001")),
                    cursor.getString(cursor.getColumnIndex("t14002")),
                    cursor.getString(cursor.getColumnIndex("t14003")),
                    cursor.getString(cursor.getColumnIndex("t14004")),
                    cursor.getString(cursor.getColumnIndex("t14005")),
                    t14006,
                    cursor.getString(cursor.getColumnIndex("t14007")),
                    cursor.getString(cursor.getColumnIndex("t14008"))
            );
        }
        cursor.close();
        return t14;
    }

    /**
     * A RecordId of "null" returns true without querying. Otherwise the result says whether any
     * row has this t14000 and t14008 pair.
     */
    public boolean Ist14000(String RecordId,String CompanyId)
    {
        boolean Result = true;
        if(!RecordId.equals("null")){
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from cmsd_t14 where t14000=? and t14008=?",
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
