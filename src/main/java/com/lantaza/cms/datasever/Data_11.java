/*
 * Creates, lists, updates, deletes and exports the records of table cmsd_t11, each of which can
 * have an attachment file in the app's file directory named after the record's code and its t11004
 * suffix. A new code is the highest stored t11000 plus one. The attachment is copied before the
 * row is inserted, so the file and its row share that code. Deletion reads the suffix from the row
 * to find the file, removes the file, then removes the row. Queries map cursor rows into
 * Machine_11 objects, and the export writes matching rows as tab-separated text to the public
 * Downloads folder.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.myclass.Machine_11;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data access for table cmsd_t11. Rows are keyed by code t11000 together with t11009, and every
 * lookup by code here filters on both.
 */
public class Data_11 {
    /**
     * Built from the user info given to the constructor; each method gets its database here,
     * writable for changes and readable for queries.
     */
    private DataHelper dbOpenHelper;
    /**
     * Used for Toast messages and for finding the attachment directory through FlieSever.
     */
    Context context;

    public Data_11(Context context,String[] UserInfo) {
        this.dbOpenHelper = new DataHelper(context,UserInfo);
        this.context = context;
    }

    /**
     * Gives t11 a new code and entry time, copies the attachment at t11.getUri() into the files
     * directory, inserts the row and returns the code. The code is set on t11 and returned even
     * when no row is inserted, which happens when the URI is null or when the copy or the insert
     * throws.
     */
    public String t11_01_00(Machine_11 t11) {
        SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//年月日 时分秒按照中国的方式
        String NowTime = dfTime.format(new Date());//获取系统时间
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();

        //计算当前档案编码的最大值
        String t11000 = "";//t11000为编码
        // Only the first row of this descending order is read, and its t11000 is the base for the
        // next code; an empty table starts at 1100000.
        Cursor cursor11 = db.rawQuery("select * from cmsd_t11 order by t11000 desc", null);
        if (cursor11.getCount() == 0) {
            t11.sett11000("1100000");
        } else {
            if(cursor11.moveToFirst()) {
                // Appending "" turns a NULL column into the text "null", which the next test
                // catches.
                t11000 =  cursor11.getString(cursor11.getColumnIndex("t11000"))+"";
                if (t11000.equals("null")) {
                    t11.sett11000("1100000");
                } else {
                    // The next code is the stored one plus one; for example "1100005" gives
                    // "1100006". A stored value that is not an integer makes Integer.valueOf throw
                    // NumberFormatException here, outside the try below.
                    t11.sett11000((Integer.valueOf(t11000)+1)+"");//编码唯一
                }
            }else{
                t11.sett11000("1100000");
            }
        }
        cursor11.close(); // END 获取排序号

        t11.sett11008(NowTime);//录入时间

        if(!(t11.getUri()==null)){
            try{
                // The copy runs first, so if it throws, the insert is skipped. The target name is
                // the code, a dot and t11004; for example code 1100006 with suffix pdf gives
                // 1100006.pdf.
                FlieSever.CopyFileFromUriToLocation(context,
                                                    t11.getUri(),
                                                    FlieSever.GetMyFilesPath(context)+t11.gett11000()+"."+t11.gett11004());

                db.execSQL("INSERT INTO cmsd_t11(t11000,t11001,t11002,t11003,t11004,t11005,t11006,t11007,t11008,t11009)values(?,?,?,?,?,?,?,?,?,?)",
                        new Object[] { t11.gett11000(),     t11.gett11001(),    t11.gett11002(),    t11.gett11003(),   t11.gett11004(),
                                       t11.gett11005(),     t11.gett11006(),    t11.gett11007(),    t11.gett11008(),   t11.gett11009() });
            }catch (Exception e){
                // This only shows a Toast, so the caller still gets the new code.
                Toast.makeText(context, "异常位置 t11_01_00 异常原因:"+e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return t11.gett11000();
    }

    /**
     * Deletes the record with code t11_id under t11009, together with its attachment file. If no
     * row matches, nothing is deleted, because the file name comes from the stored suffix.
     */
    public void t11_02_00(String t11_id, String t11009) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

        String t11004 = "";//附件后缀名
        //删除档案对应档案附件夹的档案
        Cursor cursor = db.rawQuery("select * from cmsd_t11 where t11000=? and t11009=?",
                                    new String[] {t11_id, t11009});
        while (cursor.moveToNext()) {
            if(cursor.getString(cursor.getColumnIndex("t11000"))!=null){
                t11004 = cursor.getString(cursor.getColumnIndex("t11004"));//附件格式后缀

                // Builds the same path that t11_01_00 copies to: the files directory, then the
                // code, a dot and the suffix.
                File DeleteFile = new File(FlieSever.GetMyFilesPath(context),
                                                 t11_id+"."+t11004);
                if (DeleteFile.exists()) {
                    // The result of delete is not checked, so a file that can't be removed does
                    // not stop the row deletion below.
                    DeleteFile.delete();
                }
                // One statement removes every row with this code and t11009.
                db.execSQL("delete from cmsd_t11 where t11000=? and t11009=?",
                           new Object[] {t11_id, t11009});
            }
        }
        cursor.close();//END 删除档案附件夹的档案(后缀)
    }

    /**
     * Changes only t11003 of the row matched by t11's code and t11009. It returns the fixed
     * success text, or the exception message on failure. An update that matches no row still
     * returns the success text.
     */
    public String t11_03_00(Machine_11 t11) {
        String t11003 = "成功";
        try {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            db.execSQL("update cmsd_t11 set t11003=? where t11000=? and t11009=?",
                       new Object[] {t11.gett11003(), t11.gett11000(), t11.gett11009()});
        } catch (Exception e) {
            t11003 = e.getMessage();
        }
        return t11003;
    }

    /**
     * Lists the records whose t11002 equals ReceiveArray[1] and whose t11009 equals
     * ReceiveArray[2], optionally keeping only those whose t11001 contains ReceiveArray[0]. An
     * array shorter than three, or a failed query, shows a Toast and returns the rows collected so
     * far, possibly none.
     */
    public  List<Machine_11> t11_04_00(String[] ReceiveArray) {
        List<Machine_11> persons = new ArrayList<Machine_11>();
        try {
            String KeyWord = ReceiveArray[0];
            String RecordId = ReceiveArray[1];
            String CompanyId = ReceiveArray[2];

            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            String[] SelectionArgs = new String[] {RecordId, CompanyId};
            // An empty keyword, or the text "null", means no filter: KeyWord becomes an empty SQL
            // fragment and only two arguments are bound.
            if(KeyWord.equals("")||KeyWord.equals("null")) { KeyWord = "";}
            else {
                //关键字作为参数传入，避免拼接SQL
                SelectionArgs = new String[] {RecordId, CompanyId, "%"+KeyWord+"%"};
                // From here on KeyWord holds an SQL fragment, not the search text; for example
                // "abc" binds "%abc%" as the third argument.
                KeyWord = " and (t11001 like ?)";
            }
            Cursor cursor = db.rawQuery("select * from cmsd_t11 WHERE t11002=? and t11009=? "+KeyWord+" order by t11_id asc",
                                         SelectionArgs);
            while (cursor.moveToNext()) {
                String t11000 = "";
                // NULL columns become empty strings here. t11_04_01, by contrast, passes NULLs
                // through as null.
                if(cursor.getString(cursor.getColumnIndex("t11000"))!=null){
                    t11000=cursor.getString(cursor.getColumnIndex("t11000"));}
                String t11001 = "";
                if(cursor.getString(cursor.getColumnIndex("t11001"))!=null){
                    t11001=cursor.getString(cursor.getColumnIndex("t11001"));}
                String t11002 = "";
                if(cursor.getString(cursor.getColumnIndex("t11002"))!=null){
                    t11002=cursor.getString(cursor.getColumnIndex("t11002"));}
                String t11003 = "";
                if(cursor.getString(cursor.getColumnIndex("t11003"))!=null){
                    t11003=cursor.getString(cursor.getColumnIndex("t11003"));}
                String t11004 = "";
                if(cursor.getString(cursor.getColumnIndex("t11004"))!=null){
                    t11004=cursor.getString(cursor.getColumnIndex("t11004"));}
                String t11005 = "";
                if(cursor.getString(cursor.getColumnIndex("t11005"))!=null){
                    t11005=cursor.getString(cursor.getColumnIndex("t11005"));}
                String t11006 = "";
                if(cursor.getString(cursor.getColumnIndex("t11006"))!=null){
                    t11006=cursor.getString(cursor.getColumnIndex("t11006"));}
                String t11007 = "";
                if(cursor.getString(cursor.getColumnIndex("t11007"))!=null){
                    t11007=cursor.getString(cursor.getColumnIndex("t11007"));}
                String t11008 = "";
                if(cursor.getString(cursor.getColumnIndex("t11008"))!=null){
                    t11008=cursor.getString(cursor.getColumnIndex("t11008"));}
                String t11009 = "";
                if(cursor.getString(cursor.getColumnIndex("t11009"))!=null){
                    t11009=cursor.getString(cursor.getColumnIndex("t11009"));}

                Machine_11 t11 = new Machine_11(t11000,t11001,t11002,t11003,t11004,t11005,t11006,t11007,t11008,t11009);
                persons.add(t11);
            }
            cursor.close();

        }catch (Exception e){
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return persons;
    }

    // 按编号查询单个档案
    public Machine_11 t11_04_01(String t11000,String t11009) {
        // Returns null when no row matches. Only the first matching row is used, and NULL columns
        // stay null in the result.
        Machine_11 t11 = null;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from cmsd_t11 where t11000=? and t11009=?",
                                    new String[] { t11000, t11009 });
        if (cursor.moveToFirst()) {
            t11 = new Machine_11(
                    cursor.getString(cursor.getColumnIndex("t11000")),
                    cursor.getString(cursor.getColumnIndex("t11001")),
                    cursor.getString(cursor.getColumnIndex("t11002")),
                    cursor.getString(cursor.getColumnIndex("t11003")),
                    cursor.getString(cursor.getColumnIndex("t11004")),
                    cursor.getString(cursor.getColumnIndex("t11005")),
                    cursor.getString(cursor.getColumnIndex("t11006")),
                    cursor.getString(cursor.getColumnIndex("t11007")),
                    cursor.getString(cursor.getColumnIndex("t11008")),
                    cursor.getString(cursor.getColumnIndex("t11009")));
        }
        cursor.close();
        return t11;
    }

    // 数据库中全部档案导出为TXT
    public void t11_04_02(String[] t11) {
        // Exports the records whose t11009 equals t11[1] as tab-separated text, with one header
        // line and then one line per row. A keyword in t11[0] keeps only the rows where t11001,
        // t11002 or t11003 contains it. Errors, including a missing folder, show a Toast instead
        // of being thrown.
        StringBuilder parameters = new StringBuilder();
        try {
            String KeyWord = t11[0];
            String UserId = t11[1];
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            String[] SelectionArgs = new String[]{UserId};
            // An empty keyword or "null" means no filter, as in t11_04_00.
            if (KeyWord.equals("") || KeyWord.equals("null")) {
                KeyWord = "";
            } else {
                //关键字作为参数传入，避免拼接SQL
                String Like = "%" + KeyWord + "%";
                // The same pattern is bound three times, once for each LIKE placeholder, after the
                // t11009 argument; for example "ab" gives {UserId, "%ab%", "%ab%", "%ab%"}.
                SelectionArgs = new String[]{UserId, Like, Like, Like};
                KeyWord = " and (t11001 like ? or t11002 like ? or t11003 like ?)";
            }
            parameters.append("档案编号\t")
                    .append("客户编号\t")
                    .append("档案日期\t")
                    .append("档案名称\t")
                    .append("分类编号\t")
                    .append("档案后缀\t")
                    .append("档案大小\t")
                    .append("当前账号\t")
                    .append("当前用户\t")
                    .append("创建账号\t")
                    .append("创建用户\t")
                    .append("创建时间\t")
                    .append("备注");
            parameters.append("\n");
            Cursor cursor = db.rawQuery("select * from cmsd_t11 WHERE t11009=? " + KeyWord + " order by t11_id asc",
                                        SelectionArgs);
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndex("t11000")) != null) {                    //t11000 档案编码
                    // Carriage returns and line feeds are removed so each record stays on one
                    // line, and a value that is exactly "null" becomes a space. A NULL column
                    // leaves its field empty.
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11000")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }
                // The tab is added even when the column is NULL, so each field keeps its position
                // in the row.
                parameters.append("\t");

                if (cursor.getString(cursor.getColumnIndex("t11001")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11001")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }
                parameters.append("\t");

                if (cursor.getString(cursor.getColumnIndex("t11002")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11002")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }
                parameters.append("\t");

                if (cursor.getString(cursor.getColumnIndex("t11003")) != null) {                    //t11003 档案名
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11003")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }
                parameters.append("\t");

                if (cursor.getString(cursor.getColumnIndex("t11004")) != null) {                    //t11004 档案后缀名
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11004")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }
                parameters.append("\t");

                if (cursor.getString(cursor.getColumnIndex("t11005")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11005")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }
                parameters.append("\t");

                if (cursor.getString(cursor.getColumnIndex("t11006")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11006")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }
                parameters.append("\t");

                if (cursor.getString(cursor.getColumnIndex("t11007")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11007")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }
                parameters.append("\t");

                if (cursor.getString(cursor.getColumnIndex("t11008")) != null) {                    //t11008 录入时间
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11008")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }
                parameters.append("\t");

                // The last field gets no trailing tab; the newline below ends the row.
                if (cursor.getString(cursor.getColumnIndex("t11009")) != null) {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t11009")).replace("\r", "").replace("\n", "").replaceAll("^null$", " ")); }

                parameters.append("\n");
            }
            cursor.close();
            // Concatenating with "" turns the returned File into its path string.
            String SDcardPath = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)+"";
            File file = new File(SDcardPath, "/cms/档案附件.txt");
            // FileOutputStream replaces any earlier export. The cms folder must already exist, or
            // this throws and the Toast below reports it.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // getBytes() encodes the text with the platform's default charset.
                fos.write(parameters.toString().getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //判断该编号的档案是否已存在
    public boolean Ist11000(String RecordId,String CompanyId) {
        // RecordId must be non-null, because equals is called on it. Any value other than "null"
        // is answered by counting the matching rows.
        boolean hasRecord = true;//编号为"null"时视为已存在
        if (!RecordId.equals("null")) {
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            // This lookup filters on t11009, like the other lookups by code in this class.
            Cursor cursor = db.rawQuery("select * from cmsd_t11 where t11000=? and t11009=?",
                    new String[]{RecordId, CompanyId});
            hasRecord=false;
            // One or more matching rows give true, so duplicate rows also count as existing.
            if (cursor.getCount() > 0) {
                hasRecord = true;
            }
            cursor.close();
        }
        return hasRecord;
    }
}
