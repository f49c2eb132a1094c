/*
 * Saves Machine_16 objects as rows of the local SQLite table cmsd_t16 and reads them back, through
 * a DataHelper built from the constructor's context and info. Insert gives each new row the next
 * key by reading the largest t16000 and adding one. Delete, update, single lookup and the
 * existence check all find a row by t16000 together with t16011. The list query always filters by
 * t16011, and can also filter by keyword tokens and by t16001. Both readers turn NULL text into ""
 * and NULL numbers into 0, and turn t16002 into a MyLatLng.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_16;
import com.lantaza.cms.myclass.MyLatLng;

import java.util.ArrayList;
import java.util.List;

public class Data_16 {

    /**
     * Built once in the constructor from the same context and info; every method gets its database
     * from this helper.
     */
    private DataHelper dbOpenHelper;
    Context context;
    String[] UserInfo;

    public Data_16(Context context, String[] info) {
        super();
        this.dbOpenHelper = new DataHelper(context, info);
        this.context = context;
        this.UserInfo = info;
    }

    /**
     * Picks the next key, writes it into t16 through sett16000, inserts all fourteen columns and
     * returns the key as a string.
     */
    public String t16_01_00(Machine_16 t16) {

        // 写入本地数据库
        SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getWritableDatabase();
        // Rows come back with the largest t16000 first, so moveToFirst reads the current maximum
        // key.
        Cursor cursor11 = localSqLiteDatabase.rawQuery("select * from cmsd_t16 order by t16000 desc", null);
        // Default key for an empty table or a NULL top key: an empty table gives 1600000, while a
        // top key of 1600004 gives 1600005 on the next line.
        t16.sett16000("1600000");
        if (cursor11.moveToFirst()) {
            // String.valueOf turns a NULL column (a null String) into the text "null", which is
            // what the next check looks for.
            String TableId = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t16000"))).toString();
            if (!TableId.equals("null")) {
                t16.sett16000(String.valueOf(Integer.valueOf(TableId)+1));
            }
        }
        cursor11.close();

        // The fourteen placeholders bind the getdt values in column order, t16000 through t16013,
        // so the array order must match the column list.
        localSqLiteDatabase
                .execSQL(
                        "INSERT INTO cmsd_t16(t16000,t16001,t16002,t16003,t16004,t16005,t16006,t16007,t16008,t16009,t16010,t16011,t16012,t16013)"
                                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[] {

                                t16.getdt16000(),
                                t16.getdt16001(),
                                t16.getdt16002(),
                                t16.getdt16003(),
                                t16.getdt16004(),
                                t16.getdt16005(),
                                t16.getdt16006(),
                                t16.getdt16007(),
                                t16.getdt16008(),
                                t16.getdt16009(),
                                t16.getdt16010(),
                                t16.getdt16011(),
                                t16.getdt16012(),
                                t16.getdt16013()
                        });

        return t16.gett16000();
    }


    //根据ID删除本地表
    public String t16_02_00(Machine_16 t16) {
        // Matches on both t16000 and t16011, so a key under another t16011 value is left alone.
        // This method returns "成功" without checking how many rows were deleted. It does not catch
        // exceptions, so an execSQL failure reaches the caller.
        SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getWritableDatabase();
        localSqLiteDatabase.execSQL("delete from cmsd_t16 where t16000=? and t16011=?", new Object[] {
                t16.getdt16000(),
                t16.getdt16011()
        });
        return "成功";
    }

    //根据ID修改本地表
    public String t16_03_00(Machine_16 t16) {
        String ResultStr = "";
        try {
            SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getWritableDatabase();
            // Sets every column except t16000 and t16011, which are used in the WHERE clause. The
            // last two values in the array bind those two, so the array must follow the order of
            // the placeholders in the SQL text.
            localSqLiteDatabase
                    .execSQL(
                            "update cmsd_t16 set t16001=?,t16002=?,t16003=?,t16004=?,t16005=?,t16006=?,t16007=?,"
                                    + "t16008=?,t16009=?,t16010=?,t16012=?,t16013=? where t16000=? and t16011=?",
                            new Object[] {
                                    t16.getdt16001(),
                                    t16.getdt16002(),
                                    t16.getdt16003(),
                                    t16.getdt16004(),
                                    t16.getdt16005(),
                                    t16.getdt16006(),
                                    t16.getdt16007(),
                                    t16.getdt16008(),
                                    t16.getdt16009(),
                                    t16.getdt16010(),
                                    t16.getdt16012(),
                                    t16.getdt16013(),
                                    t16.getdt16000(),
                                    t16.getdt16011()
                            });
            ResultStr = "成功";
        } catch (Exception e) {
            // The caller gets the text "失败," followed by the exception message instead of an
            // exception.
            ResultStr = "失败," + e.getMessage();
        }
        return ResultStr;
    }

    //展示本地表
    public List<Machine_16> t16_04_00(String[] ReceiveArray) {
        // This list is returned even when an exception is caught below, holding any rows read
        // before the failure.
        List<Machine_16> persons = new ArrayList<Machine_16>();
        try {
            // ReceiveArray needs at least three entries: keyword, record id and user id, in that
            // order. A shorter array throws an exception, which is shown as a Toast and gives an
            // empty list.
            String KeyWord= ReceiveArray[0];
            String RecordId= ReceiveArray[1];
            String UserId= ReceiveArray[2];

            Cursor cursor;
            SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getReadableDatabase();
            // 查询参数按占位符顺序收集
            List<String> QueryArgs = new ArrayList<String>();
            // The user id fills the first placeholder, t16011=?, so it must be added before the
            // keyword and record arguments.
            QueryArgs.add(UserId);
            // A full-width comma and each space both become ",". For example "a b，c" splits into
            // the tokens a, b and c.
            KeyWord=KeyWord.replace("，",",").replace(" ",",");
            String KeyWordStr="";
            String[] KeyWordArray= KeyWord.split(",");
            for(String details:KeyWordArray){
                // Each token adds its own AND LIKE on t16012, the stop's name, so a row must contain
                // every token.
                // Empty tokens and the literal "null" add nothing.
                if(!details.equals("")&&!details.equals("null")){
                    String KeyWordTemp =" and (t16012 like ?)";
                    QueryArgs.add("%"+details+"%");
                    if(KeyWordStr.equals("")){
                        KeyWordStr=KeyWordTemp;
                    }else {
                        KeyWordStr= KeyWordStr+ KeyWordTemp;
                    }
                }
            }
            // The t16001 filter is added only when RecordId is neither "" nor "null". Its argument
            // goes after the keyword arguments, to match where its placeholder sits in the SQL.
            if(!RecordId.equals("")&&!RecordId.equals("null")){
                QueryArgs.add(RecordId);
                // RecordId is reused from here on to hold the SQL fragment rather than the id.
                RecordId=" and t16001 = ?";
            }else {
                RecordId="";
            }
            // Example: keyword "a b", RecordId "7" and UserId "u" give "WHERE t16011=?  and
            // (t16012 like ?) and (t16012 like ?) and t16001 = ?" with the arguments [u, %a%, %b%,
            // 7]. Results are sorted by t16_id, ascending.
            cursor = localSqLiteDatabase.rawQuery("select * from cmsd_t16 WHERE t16011=? "+KeyWordStr+RecordId+" order by t16_id asc", QueryArgs.toArray(new String[0]));
            try {

            while (cursor.moveToNext()) {

                String t16000="";
                if(cursor.getString(cursor.getColumnIndex("t16000"))!=null){
                    t16000=cursor.getString(cursor.getColumnIndex("t16000"));
                }
                String t16001="";
                if(cursor.getString(cursor.getColumnIndex("t16001"))!=null){
                    t16001=cursor.getString(cursor.getColumnIndex("t16001"));
                }
                MyLatLng t16002= null;
                // A MyLatLng is built only when the text splits into exactly two parts on ",".
                // Otherwise t16002 stays null. A part that is not a number throws an exception,
                // which ends the loop, and the catch below shows it as a Toast.
                if(cursor.getString(cursor.getColumnIndex("t16002"))!=null){
                    String[] Lat=cursor.getString(cursor.getColumnIndex("t16002")).split(",");
                    if(Lat.length==2){
                        t16002= new MyLatLng(Double.parseDouble(Lat[0]),Double.parseDouble(Lat[1]));
                    }
                }
                String t16003="";
                if(cursor.getString(cursor.getColumnIndex("t16003"))!=null){
                    t16003=cursor.getString(cursor.getColumnIndex("t16003"));
                }
                long t16004=0;
                // Each number column is tested through getString, and only then read with getLong,
                // so NULL becomes 0.
                if(cursor.getString(cursor.getColumnIndex("t16004"))!=null){
                    t16004=cursor.getLong(cursor.getColumnIndex("t16004"));
                }
                long t16005=0;
                if(cursor.getString(cursor.getColumnIndex("t16005"))!=null){
                    t16005=cursor.getLong(cursor.getColumnIndex("t16005"));
                }
                long t16006=0;
                if(cursor.getString(cursor.getColumnIndex("t16006"))!=null){
                    t16006=cursor.getLong(cursor.getColumnIndex("t16006"));
                }
                long t16007=0;
                if(cursor.getString(cursor.getColumnIndex("t16007"))!=null){
                    t16007=cursor.getLong(cursor.getColumnIndex("t16007"));
                }
                long t16008=0;
                if(cursor.getString(cursor.getColumnIndex("t16008"))!=null){
                    t16008=cursor.getLong(cursor.getColumnIndex("t16008"));
                }
                long t16009=0;
                if(cursor.getString(cursor.getColumnIndex("t16009"))!=null){
                    t16009=cursor.getLong(cursor.getColumnIndex("t16009"));
                }
                String t16010="";
                if(cursor.getString(cursor.getColumnIndex("t16010"))!=null){
                    t16010=cursor.getString(cursor.getColumnIndex("t16010"));
                }
                String t16011="";
                if(cursor.getString(cursor.getColumnIndex("t16011"))!=null){
                    t16011=cursor.getString(cursor.getColumnIndex("t16011"));
                }
                String t16012="";
                if(cursor.getString(cursor.getColumnIndex("t16012"))!=null){
                    t16012=cursor.getString(cursor.getColumnIndex("t16012"));
                }
                String t16013="";
                if(cursor.getString(cursor.getColumnIndex("t16013"))!=null){
                    t16013=cursor.getString(cursor.getColumnIndex("t16013"));
                }

                Machine_16 machine_16 = new Machine_16(t16000,t16001,t16002,t16003,t16004,t16005,t16006,t16007,t16008,t16009,t16010,t16011,t16012,t16013);
                persons.add(machine_16);
            }
            } finally {
                // The finally block closes the cursor even when parsing a row throws.
                cursor.close();
            }
        } catch (Exception e) {
            // The message goes to a Toast on the stored context, and the caller gets no other sign
            // of the error.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return persons;
    }


    //根据ID查询本地表
    public Machine_16 t16_04_01(String RecordId, String CompanyId) {
        // A blank Machine_16 from the no-argument constructor is returned when no row matches.
        Machine_16 machine_16= new Machine_16();
        Cursor cursor;
        SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getReadableDatabase();
        cursor = localSqLiteDatabase.rawQuery("select * from cmsd_t16  where t16000=? and t16011=?",
                new String[] { RecordId, CompanyId });
        try {
        // Only the first matching row is read. Unlike t16_04_00, exceptions here are not caught
        // and reach the caller.
        if (cursor.moveToFirst()) {
            String t16000="";
            if(cursor.getString(cursor.getColumnIndex("t16000"))!=null){
                t16000=cursor.getString(cursor.getColumnIndex("t16000"));
            }
            String t16001="";
            if(cursor.getString(cursor.getColumnIndex("t16001"))!=null){
                t16001=cursor.getString(cursor.getColumnIndex("t16001"));
            }
            MyLatLng t16002= null;
            if(cursor.getString(cursor.getColumnIndex("t16002"))!=null){
                String[] Lat=cursor.getString(cursor.getColumnIndex("t16002")).split(",");
                if(Lat.length==2){
                    t16002= new MyLatLng(Double.parseDouble(Lat[0]),Double.parseDouble(Lat[1]));
                }
            }
            String t16003="";
            if(cursor.getString(cursor.getColumnIndex("t16003"))!=null){
                t16003=cursor.getString(cursor.getColumnIndex("t16003"));
            }
            long t16004=0;
            if(cursor.getString(cursor.getColumnIndex("t16004"))!=null){
                t16004=cursor.getLong(cursor.getColumnIndex("t16004"));
            }
            long t16005=0;
            if(cursor.getString(cursor.getColumnIndex("t16005"))!=null){
                t16005=cursor.getLong(cursor.getColumnIndex("t16005"));
            }
            long t16006=0;
            if(cursor.getString(cursor.getColumnIndex("t16006"))!=null){
                t16006=cursor.getLong(cursor.getColumnIndex("t16006"));
            }
            long t16007=0;
            if(cursor.getString(cursor.getColumnIndex("t16007"))!=null){
                t16007=cursor.getLong(cursor.getColumnIndex("t16007"));
            }
            long t16008=0;
            if(cursor.getString(cursor.getColumnIndex("t16008"))!=null){
                t16008=cursor.getLong(cursor.getColumnIndex("t16008"));
            }
            long t16009=0;
            if(cursor.getString(cursor.getColumnIndex("t16009"))!=null){
                t16009=cursor.getLong(cursor.getColumnIndex("t16009"));
            }
            String t16010="";
            if(cursor.getString(cursor.getColumnIndex("t16010"))!=null){
                t16010=cursor.getString(cursor.getColumnIndex("t16010"));
            }
            String t16011="";
            if(cursor.getString(cursor.getColumnIndex("t16011"))!=null){
                t16011=cursor.getString(cursor.getColumnIndex("t16011"));
            }
            String t16012="";
            if(cursor.getString(cursor.getColumnIndex("t16012"))!=null){
                t16012=cursor.getString(cursor.getColumnIndex("t16012"));
            }
            String t16013="";
            if(cursor.getString(cursor.getColumnIndex("t16013"))!=null){
                t16013=cursor.getString(cursor.getColumnIndex("t16013"));
            }

            machine_16 = new Machine_16(t16000,t16001,t16002,t16003,t16004,t16005,t16006,t16007,t16008,t16009,t16010,t16011,t16012,t16013);
        }
        } finally {
            cursor.close();
        }
        return machine_16;
    }

    //根据ID查询表是否存在
    public boolean Ist16000(String RecordId, String CompanyId) {
        // A RecordId with the text "null" returns true without querying. A null reference throws a
        // NullPointerException at the equals call.
        boolean BooleanValue=true;
        if(!RecordId.equals("null")){
            Cursor cursor=null;
            SQLiteDatabase localSqLiteDatabase = dbOpenHelper.getReadableDatabase();
            cursor = localSqLiteDatabase.rawQuery("select * from cmsd_t16 where t16000=? and t16011=?", new String[] {
                    RecordId, CompanyId });
            BooleanValue=false;
            // The row count is used only to tell zero rows from one or more.
            if (cursor.getCount()>0) {
                BooleanValue=true;
            }
            cursor.close();
        }
        return BooleanValue;
    }
}
