/*
 * Keeps archive categories in the SQLite table cmsd_t04, with the company value in t04002 limiting
 * deletes, edits, lookups, lists, the export and the existence check, in the same pattern as
 * Data_03. New categories are numbered upward from 400000 after the highest t04000. Lists and the
 * export filter t04001 by an optional keyword, and they show errors as a Toast. Deleting a
 * category leaves cmsd_t03 rows untouched; Data_03 LEFT JOINs on t03004, so their category name
 * then reads as empty.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_04;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Data_04 {
    /**
     * Each method takes a writable or readable database from it as needed.
     */
    private DataHelper dbOpenHelper;
    Context context;

    public Data_04(Context context, String[] UserInfo) {
        this.dbOpenHelper = new DataHelper(context, UserInfo);
        this.context = context;
    }

    //1、添加分类
    public String t04_01_00(Machine_04 t04) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        Cursor cursor11 = db.rawQuery("select * from cmsd_t04 order by t04000 desc", null);
        if (cursor11.getCount() == 0) {
            t04.sett04000("400000");
        } else {
            if (cursor11.moveToFirst()) {
                // A SQL NULL becomes the text "null" through the concatenation, which maps back to
                // the start value.
                String entry3000 = cursor11.getString(cursor11.getColumnIndex("t04000"))+"";
                if (entry3000.equals("null")) {
                    t04.sett04000("400000");
                } else {
                    t04.sett04000((Integer.valueOf(entry3000) + 1) + "");
                }
            } else {
                t04.sett04000("400000");
            }
        }
        cursor11.close();

        db.execSQL("INSERT INTO cmsd_t04(t04000,t04001,t04002)values(?,?,?)",
                new Object[]{t04.gett04000(), t04.gett04001(), t04.gett04002()});

        return t04.gett04000();
    }


    //2、删除数据
    public void t04_02_00(String RecordId, String CompanyId) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        db.execSQL("delete from cmsd_t04 where t04000=? and t04002=?", new Object[]{RecordId, CompanyId});
    }

    //3、编辑数据
    public String t04_03_00(Machine_04 t04) {
        String state;
        try {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            db.execSQL("update cmsd_t04 set t04001=? where t04000=? and t04002=?",
                    new Object[]{t04.gett04001(), t04.gett04000(), t04.gett04002()});
            state = "成功";
        } catch (Exception e) {
            state = e.getMessage();
        }
        return state;
    }



    //4、数据查询
    public List<Machine_04> t04_04_00(String[] ReceiveArray) {
        List<Machine_04> persons = new ArrayList<Machine_04>();
        try {
            String KeyWord = "";
            String CompanyId = "";

            KeyWord = ReceiveArray[0];
            CompanyId = ReceiveArray[1];

            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            String[] args;
            if (KeyWord.equals("") || KeyWord.equals("null")) {
                KeyWord = "";
                args = new String[]{CompanyId};
            } else {
                // keyword is bound as a parameter to avoid SQL injection
                String pattern = "%" + KeyWord + "%";
                // Example: keyword "abc" binds "%abc%" after the company id, matching the order of
                // the placeholders.
                KeyWord = " and (t04001 like ?)";
                args = new String[]{CompanyId, pattern};
            }

            Cursor cursor = db.rawQuery("select * from cmsd_t04 WHERE t04002=? " + KeyWord + " order by t04_id asc", args);
            while (cursor.moveToNext()) {
                String entry4000, entry4001, entry4002;
                entry4000 = "";
                if (cursor.getString(cursor.getColumnIndex("t04000")) != null) {
                    entry4000 = cursor.getString(cursor.getColumnIndex("t04000"));
                }
                entry4001 = "";
                if (cursor.getString(cursor.getColumnIndex("t04001")) != null) {
                    entry4001 = cursor.getString(cursor.getColumnIndex("t04001"));
                }
                entry4002 = "";
                if (cursor.getString(cursor.getColumnIndex("t04002")) != null) {
                    entry4002 = cursor.getString(cursor.getColumnIndex("t04002"));
                }

                Machine_04 t04 = new Machine_04(entry4000, entry4001, entry4002);
                persons.add(t04);
            }

            cursor.close();

        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return persons;
    }

    //5、数据查询对象
    public Machine_04 t04_04_01(String RecordId, String CompanyId) {
        Machine_04 t04 = null;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from cmsd_t04 where t04000=? and t04002=?", new String[]{RecordId, CompanyId});
        if (cursor.moveToFirst()) {
                t04 = new Machine_04(cursor.getString(cursor.getColumnIndex("t04000")), cursor.getString(cursor.getColumnIndex("t04001")), cursor.getString(cursor.getColumnIndex("t04002")));
        }
        cursor.close();

        return t04;
    }


    //6、导出
    public void t04_04_02(String[] t04){
        StringBuilder parameters;
        try{
            parameters = new StringBuilder();

            String KeyWord = t04[0];
            String UserId = t04[1];
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            String[] args;
            if (KeyWord.equals("") || KeyWord.equals("null")) {
                KeyWord = "";
                args = new String[]{UserId};
            } else {
                // keyword is bound as a parameter to avoid SQL injection
                String pattern = "%" + KeyWord + "%";
                KeyWord = " and (t04001 like ?)";
                args = new String[]{UserId, pattern};
            }

            parameters.append("分类编号\t");
            parameters.append("分类名称");
            parameters.append("\n");

            Cursor cursor = db.rawQuery("select * from cmsd_t04 WHERE t04002=? " + KeyWord + " order by t04_id asc", args);
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndex("t04000")) != null) {
                    // Line breaks are stripped so each category stays on one line, and a value
                    // that is exactly "null" becomes a space. A null column leaves its field empty.
                    parameters.append(cursor.getString(cursor.getColumnIndex("t04000")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }
                // The tab is written even when t04000 is null, so the name stays in the second
                // column.
                parameters.append("\t");
                if (cursor.getString(cursor.getColumnIndex("t04001")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t04001")).replace("\r", "").replace("\n", "").replaceAll("^null$", " "));
                }

                parameters.append("\n");
            }

            cursor.close();

            //存储SD卡
            String SDcardPath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(SDcardPath, "/cms/档案分类.txt");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(parameters.toString().getBytes());
            } finally {
                fos.close();
            }

        } catch (Exception e){
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //是否存在
    public boolean Ist04000(String RecordId, String CompanyId) {
        boolean IsRecord = true;
        if (RecordId.equals("null")) {
            IsRecord = true;
        } else {
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from cmsd_t04 where t04000=? and t04002=?", new String[]{RecordId, CompanyId});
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
