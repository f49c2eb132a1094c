/*
 * Reads and writes archive records in the SQLite table cmsd_t03 through the DataHelper built in
 * the constructor. Most statements are limited to one company value held in t03011. New records
 * get the next number after the highest t03000. Lookups join cmsd_t00 on t03001 and cmsd_t04 on
 * t03004 to add the t00001 and t04001 names. Deleting a record also removes its linked cmsd_t11
 * rows and their files on disk. The list and the export take a string array whose positions carry
 * the keyword and ids, and show failures as a Toast instead of throwing.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.myclass.Machine_03;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Data_03 {
    /**
     * Shared by every method: writes ask it for getWritableDatabase and reads for
     * getReadableDatabase.
     */
    private DataHelper dbOpenHelper;
    /**
     * Used for the Toast error messages and to locate the stored-file directory when deleting
     * linked files.
     */
    Context context;

    public Data_03(Context context, String[] UserInfo) {
        this.dbOpenHelper = new DataHelper(context, UserInfo);
        this.context = context;
    }
    //1、添加档案
    public String t03_01_00(Machine_03 t03) {
        SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String NowTime = dfTime.format(new Date());
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
        String NowDate = dfDate.format(new Date());

        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // The highest t03000 across the whole table, not only one company, decides the next id.
        // Example: a top value of "300041" gives "300042"; an empty table gives "300000".
        Cursor cursor11 = db.rawQuery("select * from cmsd_t03 order by t03000 desc", null);
        if (cursor11.getCount() == 0) {
            t03.sett03000("300000");
        } else {
            if (cursor11.moveToFirst()) {
                // Appending "" turns a SQL NULL into the text "null", which the next check maps
                // back to the start value. A non-numeric value makes Integer.valueOf throw, and
                // nothing in this method catches it.
                String entry3000 = cursor11.getString(cursor11.getColumnIndex("t03000"))+"";
                if (entry3000.equals("null")) {
                    t03.sett03000("300000");
                } else {
                    t03.sett03000((Integer.valueOf(entry3000) + 1) + "");
                }
            } else {
                t03.sett03000("300000");
            }
        }
        cursor11.close();

        t03.sett03002(NowDate);
        t03.sett03009(NowTime);

        // Values are bound by position, so a new column must be added to the column list and the
        // array in the same place.
        db.execSQL("INSERT INTO cmsd_t03(t03000,t03001,t03002,t03003,t03004,t03005,t03006,t03007,t03008,t03009,t03010,t03011)values(?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{t03.gett03000(), t03.gett03001(), t03.gett03002(), t03.gett03003(), t03.gett03004(),
                        t03.gett03005(), t03.gett03006(), t03.gett03007(), t03.gett03008(), t03.gett03009(), t03.gett03010(), t03.gett03011()});

        return t03.gett03000();
    }


    //2、删除档案
    public void t03_02_00(String RecordId, String CompanyId) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        db.execSQL("delete from cmsd_t03 where t03000=? and t03011=?", new Object[]{RecordId, CompanyId});

        //删除关联文件
        Cursor cursor = db.rawQuery("select * from cmsd_t11 where t11002=? and t11009=?", new String[]{RecordId, CompanyId});
        while (cursor.moveToNext()) {
            // Rows whose t11000 is null are skipped, so both their row and any file stay.
            if (cursor.getString(cursor.getColumnIndex("t11000")) != null) {
                String t11004 = cursor.getString(cursor.getColumnIndex("t11004"));
                // The file name is the row's t11000 with t11004 as its extension, as Data_11 stores
                // it. Example: "1100042" and "jpg" give "1100042.jpg".
                File DeleteFile = new File(FlieSever.GetMyFilesPath(context), cursor.getString(cursor.getColumnIndex("t11000")) + "." + t11004);
                // A file that is already gone is passed over silently, and its database row is
                // still deleted below.
                if (DeleteFile.exists()) {
                    DeleteFile.delete();
                }

                // The cmsd_t11 row is removed only after its file has been handled, matched by
                // t11000 and company.
                db.execSQL("delete from cmsd_t11 where t11000=? and t11009=?", new Object[]{cursor.getString(cursor.getColumnIndex("t11000")), CompanyId});
            }
        }
        cursor.close();

    }


    //3、编辑档案
    public String t03_03_00(Machine_03 t03) {
        String state;
        try {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            db.execSQL("update cmsd_t03 set t03001=?,t03002=?,t03003=?,t03004=?,t03010=? where t03000=? and t03011=?",
                    new Object[]{t03.gett03001(), t03.gett03002(), t03.gett03003(), t03.gett03004(), t03.gett03010(), t03.gett03000(), t03.gett03011()});
            state = "成功";
        } catch (Exception e) {
            state = e.getMessage();
        }
        return state;
    }

    //4、数据查询数据集
    public List<Machine_03> t03_04_00(String[] ReceiveArray) {
        List<Machine_03> persons = new ArrayList<Machine_03>();
        try {
            String KeyWord = "";
            String s = "";
            String UserId = "";
            String CompanyId = "";

            KeyWord = ReceiveArray[0];
            s = ReceiveArray[1];
            UserId = ReceiveArray[2];
            CompanyId = ReceiveArray[3];

            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            String[] args;
            // An empty keyword or the literal text "null" means no keyword filter.
            if (KeyWord.equals("") || KeyWord.equals("null")) {
                KeyWord = "";
                args = new String[]{UserId, UserId, CompanyId};
            } else {
                // keyword is bound as parameters to avoid SQL injection
                String pattern = "%" + KeyWord + "%";
                // The clause is appended after the company condition, so its three patterns must
                // follow UserId, UserId, CompanyId in args. Example: keyword "abc" binds "%abc%"
                // to all three LIKE tests.
                KeyWord = " and (tb_00.t03001 like ? or tb_00.t03002 like ? or tb_00.t03003 like ?)";
                args = new String[]{UserId, UserId, CompanyId, pattern, pattern, pattern};
            }

            // A record is listed when t03005 or t03007 equals the user id, or when t03005 holds
            // the text 'null'. The LEFT JOINs keep records that have no matching cmsd_t00 or
            // cmsd_t04 row, giving a null t00001 or t04001.
            Cursor cursor = db.rawQuery("select * from (select * from cmsd_t03 LEFT JOIN cmsd_t00 ON cmsd_t00.t00000=cmsd_t03.t03001) tb_00 " +
                    "LEFT JOIN cmsd_t04 ON cmsd_t04.t04000=tb_00.t03004 " +
                    "WHERE (tb_00.t03005=? or tb_00.t03007=? or tb_00.t03005='null') and tb_00.t03011=? " + KeyWord + " order by t03_id asc", args);

            while (cursor.moveToNext()) {
                String entry3000, entry3001, entry3002, entry3003, entry3004, entry3005, entry3006, entry3007, entry3008, entry3009, entry3010, entry3011;
                String t00001, t04001;
                // Each column that is SQL NULL is replaced by an empty string, so list items never
                // carry null fields.
                entry3000 = "";
                if (cursor.getString(cursor.getColumnIndex("t03000")) != null) {
                    entry3000 = cursor.getString(cursor.getColumnIndex("t03000"));
                }
                entry3001 = "";
                if (cursor.getString(cursor.getColumnIndex("t03001")) != null) {
                    entry3001 = cursor.getString(cursor.getColumnIndex("t03001"));
                }
                entry3002 = "";
                if (cursor.getString(cursor.getColumnIndex("t03002")) != null) {
                    entry3002 = cursor.getString(cursor.getColumnIndex("t03002"));
                }
                entry3003 = "";
                if (cursor.getString(cursor.getColumnIndex("t03003")) != null) {
                    entry3003 = cursor.getString(cursor.getColumnIndex("t03003"));
                }
                entry3004 = "";
                if (cursor.getString(cursor.getColumnIndex("t03004")) != null) {
                    entry3004 = cursor.getString(cursor.getColumnIndex("t03004"));
                }
                entry3005 = "";
                if (cursor.getString(cursor.getColumnIndex("t03005")) != null) {
                    entry3005 = cursor.getString(cursor.getColumnIndex("t03005"));
                }
                entry3006 = "";
                if (cursor.getString(cursor.getColumnIndex("t03006")) != null) {
                    entry3006 = cursor.getString(cursor.getColumnIndex("t03006"));
                }
                entry3007 = "";
                if (cursor.getString(cursor.getColumnIndex("t03007")) != null) {
                    entry3007 = cursor.getString(cursor.getColumnIndex("t03007"));
                }
                entry3008 = "";
                if (cursor.getString(cursor.getColumnIndex("t03008")) != null) {
                    entry3008 = cursor.getString(cursor.getColumnIndex("t03008"));
                }
                entry3009 = "";
                if (cursor.getString(cursor.getColumnIndex("t03009")) != null) {
                    entry3009 = cursor.getString(cursor.getColumnIndex("t03009"));
                }
                entry3010 = "";
                if (cursor.getString(cursor.getColumnIndex("t03010")) != null) {
                    entry3010 = cursor.getString(cursor.getColumnIndex("t03010"));
                }
                entry3011 = "";
                if (cursor.getString(cursor.getColumnIndex("t03011")) != null) {
                    entry3011 = cursor.getString(cursor.getColumnIndex("t03011"));
                }
                t00001 = "";
                if (cursor.getString(cursor.getColumnIndex("t00001")) != null) {
                    t00001 = cursor.getString(cursor.getColumnIndex("t00001"));
                }
                t04001 = "";
                if (cursor.getString(cursor.getColumnIndex("t04001")) != null) {
                    t04001 = cursor.getString(cursor.getColumnIndex("t04001"));
                }


                // t00001 and t04001 are not constructor arguments, so they are set separately
                // after construction.
                Machine_03 t03 = new Machine_03(entry3000, entry3001, entry3002, entry3003, entry3004, entry3005, entry3006, entry3007, entry3008, entry3009, entry3010, entry3011);
                if (t00001 == null) {
                    t00001 = "";
                }
                t03.sett00001(t00001);
                if (t04001 == null) {
                    t04001 = "";
                }
                t03.sett04001(t04001);

                persons.add(t03);
            }

            cursor.close();

        } catch (Exception e) {
            // The error is only shown, not rethrown, so callers receive a possibly empty or
            // partial list.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return persons;
    }

    //5、数据查询对象
    public Machine_03 t03_04_01(String RecordId, String CompanyId) {
        Machine_03 t03 = null;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from (select * from cmsd_t03 LEFT JOIN cmsd_t00 ON cmsd_t00.t00000=cmsd_t03.t03001) tb_00 LEFT JOIN cmsd_t04 ON cmsd_t04.t04000=tb_00.t03004 where tb_00.t03000=? and tb_00.t03011=?", new String[]{RecordId, CompanyId});
        // Only the first matching row is used.
        if (cursor.moveToFirst()) {
            String t00001 = cursor.getString(cursor.getColumnIndex("t00001"));
            String t04001 = cursor.getString(cursor.getColumnIndex("t04001"));

            t03 = new Machine_03(cursor.getString(cursor.getColumnIndex("t03000")), cursor.getString(cursor.getColumnIndex("t03001")), cursor.getString(cursor.getColumnIndex("t03002"))
                    , cursor.getString(cursor.getColumnIndex("t03003")), cursor.getString(cursor.getColumnIndex("t03004")), cursor.getString(cursor.getColumnIndex("t03005"))
                    , cursor.getString(cursor.getColumnIndex("t03006")), cursor.getString(cursor.getColumnIndex("t03007")), cursor.getString(cursor.getColumnIndex("t03008"))
                    , cursor.getString(cursor.getColumnIndex("t03009")), cursor.getString(cursor.getColumnIndex("t03010")), cursor.getString(cursor.getColumnIndex("t03011")));

            if (t00001 == null) {
                t00001 = "";
            }
            t03.sett00001(t00001);
            if (t04001 == null) {
                t04001 = "";
            }
            t03.sett04001(t04001);
        }

        cursor.close();

        return t03;
    }


    //6、档案导出
    public void t03_04_02(String[] t03){
        StringBuilder parameters;
        try{
            parameters = new StringBuilder();

            String KeyWord = t03[0];
            String UserId = t03[1];
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            String[] args;
            // The same keyword rule as the list query: empty or "null" exports every row for the
            // value in element 1.
            if (KeyWord.equals("") || KeyWord.equals("null")) {
                KeyWord = "";
                args = new String[]{UserId};
            } else {
                // keyword is bound as parameters to avoid SQL injection
                String pattern = "%" + KeyWord + "%";
                KeyWord = " and (t03001 like ? or t03002 like ? or t03003 like ?)";
                args = new String[]{UserId, pattern, pattern, pattern};
            }
            // The header has eleven labels, matching the eleven fields t03000 to t03010 written
            // per row; t03011 is not exported.
            parameters.append("档案编号\t");
            parameters.append("客户编号\t");
            parameters.append("档案日期\t");
            parameters.append("档案名称\t");
            parameters.append("分类编号\t");
            parameters.append("当前账号\t");
            parameters.append("当前用户\t");
            parameters.append("创建账号\t");
            parameters.append("创建用户\t");
            parameters.append("创建时间\t");
            parameters.append("备注");
            parameters.append("\n");

            // Rows are written in t03_id order.
            Cursor cursor = db.rawQuery("select * from cmsd_t03 WHERE t03011=? " + KeyWord + " order by t03_id asc", args);
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndex("t03000")) != null) {
                    // Carriage returns and line feeds are stripped so each record stays on one
                    // line. A value that is exactly "null" becomes a space, and a null column
                    // leaves its field empty.
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03000")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                // The tab is written even for a null column, keeping later fields under their
                // header labels.
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03001")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03001")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03002")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03002")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03003")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03003")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03004")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03004")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03005")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03005")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03006")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03006")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03007")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03007")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03008")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03008")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03009")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03009")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t03010")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t03010")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                parameters.append("\n");
            }

            cursor.close();

            //存储SD卡
            String SDcardPath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(SDcardPath, "/cms/客户档案.txt");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // getBytes() with no argument encodes the text with the platform default charset.
                fos.write(parameters.toString().getBytes());
            } finally {
                // Closing in finally releases the stream even when write throws.
                fos.close();
            }

        } catch (Exception e){
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //是否存在
    public boolean Ist03000(String RecordId, String CompanyId) {
        boolean IsRecord = true;
        if (RecordId.equals("null")) {
            IsRecord = true;
        } else {
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from cmsd_t03 where t03000=? and t03011=?", new String[]{RecordId, CompanyId});
            if (cursor.getCount() > 0) {
                IsRecord = true;
            } else {
                IsRecord = false;
            }
            cursor.close();
        }

        return IsRecord;
    }
}
