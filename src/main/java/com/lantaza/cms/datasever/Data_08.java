/*
 * Stores, changes and reads order headers in cmsd_t08 through a SQLite database opened from
 * DataHelper, and keeps their order lines in cmsd_t09 and the stock column t07008 of cmsd_t07 in
 * step with them. A new order gets the next number after the highest stored t08000, starting at
 * 800000. Deleting an order first adds the quantities of its lines back to stock and then removes
 * the header and the lines. Updating an order writes its editable columns and then recomputes its
 * three status columns from line sums and the paid amount. Every lookup is scoped by a company id
 * matched against t08012 or t09009, and failures in the search and the export are shown as Toasts
 * through the stored context.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.cms.myclass.Machine_08;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//Database operations
public class Data_08 {
    /**
     * Built once in the constructor; every method opens its database through it, so all methods of
     * one instance share the same helper.
     */
    private DataHelper dbOpenHelper;
    /**
     * Used only to show Toast messages when the search or the export fails.
     */
    Context context;

    /**
     * UserInfo is passed to DataHelper as it is; Data_08 does not read it itself.
     */
    public Data_08(Context context,String[] UserInfo) {
        this.dbOpenHelper = new DataHelper(context,UserInfo);
        this.context = context;
    }

    //Add main table data and get the auto-generated order number
    public String t08_01_00(Machine_08 t08) {
        // The time and the date are formatted from two separate new Date() calls, and both are
        // written into t08 before the insert.
        SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String NowTime = dfTime.format(new Date());
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
        String NowDate = dfDate.format(new Date());
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

        // The query has no company filter, so the numbering runs across the whole table, and the
        // highest t08000 comes first.
        Cursor cursor11 = db.rawQuery("select * from cmsd_t08 order by t08000 desc", null);
        //Add check whether there are records or not
        if(cursor11.getCount()==0)
        {
            // An empty table starts the numbering at 800000.
            t08.sett08000("800000");
        }
        else if(cursor11.moveToFirst())
        {
            // getString returns null for a NULL column and String.valueOf turns that into the text
            // "null", which is why the check below compares with that text.
            String t08000 = String.valueOf(cursor11.getString(cursor11.getColumnIndex("t08000")));
            if(t08000.equals("null"))
            {
                t08.sett08000("800000");
            }
            else
            {
                // Example: if the highest stored number is "800041", the new order gets "800042".
                // Text that is not an integer makes Integer.valueOf throw, and with no catch here
                // the exception reaches the caller before any insert.
                t08.sett08000(String.valueOf(Integer.valueOf(t08000)+1));
            }
        }else
        {
            // Fallback for a cursor whose count is not zero but which cannot move to its first
            // row.
            t08.sett08000("800000");
        }

        //Update t08 order date
        t08.sett08001(NowDate);
        //Update t08 added time
        t08.sett08011(NowTime);
        // Closed before the INSERT below. That INSERT writes all 17 columns but takes t08006,
        // t08014 and t08015 from fixed literals rather than from t08, so every new order starts in
        // the initial status that t08_03_00 later recomputes.
        cursor11.close();
        //Add t08 record
        db.execSQL("INSERT INTO cmsd_t08(t08000,t08001,t08002,t08003,t08004,t08005,t08006,t08007,t08008,t08009,t08010,t08011,t08012,t08013,t08014,t08015,t08016)" +
                        "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{t08.gett08000(),t08.gett08001(),t08.gett08002(),t08.gett08003(),t08.gett08004(),
                        t08.gett08005(),"未发货",t08.gett08007(),t08.gett08008(),
                        t08.gett08009(),t08.gett08010(),t08.gett08011(),
                        t08.gett08012(),t08.gett08013(),"未开票","未付款",t08.gett08016()
                });
        // The same number was also set on the caller's t08, as were its order date and added time.
        return t08.gett08000();
    }

    //Delete main table data
    public void t08_02_00(String RecordId,String CompanyId) {
        // The order of steps matters: the lines must be read and their quantities returned to
        // stock before the lines are deleted, or there would be nothing left to sum back.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        //Before deleting the order, return its quantities to the inventory
        //Query t09 order item information
        Cursor cursor = db.rawQuery("select * from cmsd_t09 WHERE t09001=? and t09009=?", new String[]{RecordId,CompanyId});
        //Traverse records
        while(cursor.moveToNext())
        {
            //Define temporary variables
            String t09002 = "";
            //t09ID
            if(cursor.getString(cursor.getColumnIndex("t09002"))!=null)
            {
                // A NULL item id leaves "", so that line's stock update matches no cmsd_t07 row.
                t09002 = cursor.getString(cursor.getColumnIndex("t09002"));
            }

            //Define temporary variables
            String t09004 = "";
            //t09Number
            if(cursor.getString(cursor.getColumnIndex("t09004"))!=null)
            {
                // A NULL quantity leaves "", which Double.parseDouble rejects with a
                // NumberFormatException. The method has no catch, so the exception reaches the
                // caller before the header or the lines are deleted.
                t09004 = cursor.getString(cursor.getColumnIndex("t09004"));
            }

            // Return the deleted order quantity to the inventory
            db.execSQL("UPDATE cmsd_t07 SET t07008=t07008+? WHERE t07000 = ? AND t07007 = ?", new Object[]{Double.parseDouble(t09004),t09002,CompanyId});
        }
        // Example: a line with item "A1" and quantity "3" has just added 3.0 to t07008 of item A1
        // for the same company.
        cursor.close();

        //delete order
        db.execSQL("delete from cmsd_t08 where t08000=? and t08012=?", new Object[]{RecordId,CompanyId});
        //sub-order deletion
        db.execSQL("delete from cmsd_t09 where t09001=? and t09009=?", new Object[]{RecordId,CompanyId});
    }

    //Update data
    public String t08_03_00(Machine_08 t08) {
        // Holds the fixed success literal set below or an exception message, so callers have to
        // compare the returned text to tell success from failure.
        String result = "";
        try
        {
            // The first UPDATE keys on t08000 and t08012 and leaves t08006, t08009, t08010,
            // t08011, t08014 and t08015 as they are. The status columns among these are recomputed
            // by the second statement.
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            // This statement must run before the status statement, because the payment subquery
            // reads t08004 and t08013 back from the row and must see the new values. Example:
            // lines ordering 10 and 5 (sum 15) with 4 shipped give the partial shipping literal,
            // and 15 shipped gives the full one. A paid amount of 50 on an amount of 200 gives
            // partial payment.
            db.execSQL("update cmsd_t08 set t08001=?,t08002=?,t08003=?,t08004=?,t08005=?,t08007=?,t08008=?,t08013=?,t08016=? where t08000=? and t08012=?",
                    new Object[]{
                            t08.gett08001(),t08.gett08002(),t08.gett08003(),t08.gett08004(),
                            t08.gett08005(),
                            t08.gett08007(),t08.gett08008(),
                            t08.gett08013(),t08.gett08016(),
                            t08.gett08000(),t08.gett08012()
                    });

            //Shipping status: compares the shipped quantity with the ordered quantity of the order items
            //Invoice status: compares the invoiced quantity with the ordered quantity of the order items
            //Payment status: compares the paid amount with the order amount
            //Update the order's shipping, invoice and payment status
            db.execSQL("update cmsd_t08 set t08006=(SELECT CASE WHEN shipped_items > 0 AND ordered_items > shipped_items THEN '部分发货' WHEN ordered_items <= shipped_items THEN '全部发货' ELSE '未发货' END AS shipment_status FROM (SELECT SUM(t09007) AS shipped_items, SUM(t09004) AS ordered_items FROM cmsd_t09 WHERE t09001 = ? AND t09009 = ?)),t08014=(SELECT CASE WHEN shipped_items > 0 AND ordered_items > shipped_items THEN '部分开票' WHEN ordered_items <= shipped_items THEN '全部开票' ELSE '未开票' END AS shipment_status FROM (SELECT SUM(t09008) AS shipped_items,SUM(t09004) AS ordered_items FROM cmsd_t09 WHERE t09001 = ? AND t09009 = ?)),t08015=(SELECT CASE WHEN t08013 > 0 AND t08013 < t08004 THEN '部分付款' WHEN t08013>=t08004 THEN '全部付款' ELSE '未付款' END FROM cmsd_t08 WHERE t08000=? AND t08012=?) where t08000=? and t08012=?",
                    new Object[]{
                        t08.gett08000(),t08.gett08012(),
                        t08.gett08000(),t08.gett08012(),
                        t08.gett08000(),t08.gett08012(),
                        t08.gett08000(),t08.gett08012()
                    });

            // If the order has no lines, the SUMs are NULL, every comparison is NULL and each CASE
            // falls to its ELSE literal. The invoice status uses the same rules with t09008 in
            // place of t09007.
            result = "成功";
        }
        catch(Exception e)
        {
            // A failure in the status statement still leaves the first UPDATE applied. getMessage
            // can return null for some exceptions, so the result can be null.
            result = e.getMessage();
        }
        return result;
    }

    //search order
    public List<Machine_08> t08_04_00(String[] ReceiveArray){
        // Returned empty when nothing matches or when anything inside the try fails.
        List<Machine_08> persons = new ArrayList<Machine_08>();
        try {
            // The layout is keyword, customer id and company id. A shorter array throws inside the
            // try and ends in the Toast and an empty list.
            String KeyWord = ReceiveArray[0];
            String CustomerId = ReceiveArray[1];
            String CompanyId = ReceiveArray[2];
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            // Full-width commas and spaces become plain commas, so "abc，def 12" splits into three
            // keywords.
            KeyWord = KeyWord.replace("，",",").replace(" ",",");
            //Define strings
            String KeyWordStr ="";
            //Query arguments, in placeholder order
            List<String> args = new ArrayList<String>();
            // Added first because t08012=? is the first placeholder in the query.
            args.add(CompanyId);
            //use "," segmentation
            String[] KeyWordArray = KeyWord.split(",");
            //Build a condition for each search keyword
            for (String details: KeyWordArray)
            {
                // Skips the empty pieces that come from adjacent separators, and skips the literal
                // text "null".
                if(!details.equals("")&&!details.equals("null"))
                {
                    String KeyWordTemp = " and (t08001 like ? or t08002 like ? or t08003 like ? or t08006 like ? or t08014 like ? or t08015 like ? or t08016 like ?)";
                    // Each keyword needs seven arguments, one for each LIKE. The keyword groups
                    // are joined with AND, so a row must match every keyword in at least one of
                    // the seven columns. Two keywords add 14 arguments.
                    for (int i = 0; i < 7; i++) {
                        args.add("%"+details+"%");
                    }
                    if (KeyWordStr.equals("")) {
                        KeyWordStr = KeyWordTemp;
                    } else {
                        KeyWordStr = KeyWordStr+KeyWordTemp;
                    }
                }
            }
            //Customer search conditions
            if(!CustomerId.equals("")&&!CustomerId.equals("null")) {
                // Appended after all keyword arguments, matching the position of its placeholder
                // at the end of the WHERE clause. CustomerId is then reused to hold the SQL
                // fragment.
                args.add(CustomerId);
                CustomerId = " and t08002 = ?";
            } else {
                CustomerId="";
            }

            //Query data
            Cursor cursor = db.rawQuery("select * from cmsd_t08 WHERE t08012=? "+KeyWordStr+CustomerId+" order by t08_id asc", args.toArray(new String[0]));
            //Traverse records
            while(cursor.moveToNext())
            {
                //Define temporary variables
                String t08000 = "";
                // Here NULL columns become "", unlike in t08_04_01, which passes most of them on
                // as null.
                if(cursor.getString(cursor.getColumnIndex("t08000"))!=null)
                {
                    t08000 = cursor.getString(cursor.getColumnIndex("t08000"));
                }
                String t08001 = "";
                if(cursor.getString(cursor.getColumnIndex("t08001"))!=null)
                {
                    t08001 = cursor.getString(cursor.getColumnIndex("t08001"));
                }
                String t08002 = "";
                if(cursor.getString(cursor.getColumnIndex("t08002"))!=null)
                {
                    t08002 = cursor.getString(cursor.getColumnIndex("t08002"));
                }
                String t08003 = "";
                if(cursor.getString(cursor.getColumnIndex("t08003"))!=null)
                {
                    t08003 = cursor.getString(cursor.getColumnIndex("t08003"));
                }
                String t08004 = "";
                if(cursor.getString(cursor.getColumnIndex("t08004"))!=null)
                {
                    t08004 = cursor.getString(cursor.getColumnIndex("t08004"));
                }
                String t08005 = "";
                if(cursor.getString(cursor.getColumnIndex("t08005"))!=null)
                {
                    t08005 = cursor.getString(cursor.getColumnIndex("t08005"));
                }
                String t08006 = "";
                if(cursor.getString(cursor.getColumnIndex("t08006"))!=null)
                {
                    t08006 = cursor.getString(cursor.getColumnIndex("t08006"));
                }
                String t08007 = "";
                if(cursor.getString(cursor.getColumnIndex("t08007"))!=null)
                {
                    t08007 = cursor.getString(cursor.getColumnIndex("t08007"));
                }
                String t08008 = "";
                if(cursor.getString(cursor.getColumnIndex("t08008"))!=null)
                {
                    t08008 = cursor.getString(cursor.getColumnIndex("t08008"));
                }
                String t08009 = "";
                if(cursor.getString(cursor.getColumnIndex("t08009"))!=null)
                {
                    t08009 = cursor.getString(cursor.getColumnIndex("t08009"));
                }
                String t08010 = "";
                if(cursor.getString(cursor.getColumnIndex("t08010"))!=null)
                {
                    t08010 = cursor.getString(cursor.getColumnIndex("t08010"));
                }
                String t08011 = "";
                if(cursor.getString(cursor.getColumnIndex("t08011"))!=null)
                {
                    t08011 = cursor.getString(cursor.getColumnIndex("t08011"));
                }
                String t08012 = "";
                if(cursor.getString(cursor.getColumnIndex("t08012"))!=null)
                {
                    t08012 = cursor.getString(cursor.getColumnIndex("t08012"));
                }
                String t08013 = "";
                if(cursor.getString(cursor.getColumnIndex("t08013"))!=null)
                {
                    t08013 = cursor.getString(cursor.getColumnIndex("t08013"));
                }
                String t08014 = "";
                if(cursor.getString(cursor.getColumnIndex("t08014"))!=null)
                {
                    t08014 = cursor.getString(cursor.getColumnIndex("t08014"));
                }
                String t08015 = "";
                if(cursor.getString(cursor.getColumnIndex("t08015"))!=null)
                {
                    t08015 = cursor.getString(cursor.getColumnIndex("t08015"));
                }
                String t08016 = "";
                if(cursor.getString(cursor.getColumnIndex("t08016"))!=null)
                {
                    t08016 = cursor.getString(cursor.getColumnIndex("t08016"));
                }

                //Return query results
                persons.add(new Machine_08(t08000,t08001,t08002,t08003,t08004,t08005,t08006,t08007,t08008,t08009,t08010,t08011,t08012,t08013,t08014,t08015,t08016));
            }
            // Rows come back in t08_id order, not in order number order.
            cursor.close();
            //return result
            return persons;
        }catch (Exception e)
        {
            // Shows the message prefixed with the method name. Execution then falls through to
            // return the rows collected before the failure.
            Toast.makeText(context, "t08_04_00:"+e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return persons;
    }

    //Query order data based on order number
    public Machine_08 t08_04_01(String RecordId,String CompanyId) {
        // Stays null when no row matches the number and company.
        Machine_08 t08 = null;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        //Query data
        Cursor cursor = db.rawQuery("select * from cmsd_t08 where t08000=? and t08012=?", new String[]{RecordId,CompanyId});
        // Only the first matching row is read.
        if (cursor.moveToFirst()) {
            // Unlike the list search, null columns are passed on as null, except the sums t08004
            // and t08005, which are NULL once the order has no lines and are passed on as "".
            t08 = new Machine_08(
                    cursor.getString(cursor.getColumnIndex("t08000")),
                    cursor.getString(cursor.getColumnIndex("t08001")),
                    cursor.getString(cursor.getColumnIndex("t08002")),
                    cursor.getString(cursor.getColumnIndex("t08003")),
                    cursor.isNull(cursor.getColumnIndex("t08004")) ? "" : cursor.getString(cursor.getColumnIndex("t08004")),
                    cursor.isNull(cursor.getColumnIndex("t08005")) ? "" : cursor.getString(cursor.getColumnIndex("t08005")),
                    cursor.getString(cursor.getColumnIndex("t08006")),
                    cursor.getString(cursor.getColumnIndex("t08007")),
                    cursor.getString(cursor.getColumnIndex("t08008")),
                    cursor.getString(cursor.getColumnIndex("t08009")),
                    cursor.getString(cursor.getColumnIndex("t08010")),
                    cursor.getString(cursor.getColumnIndex("t08011")),
                    cursor.getString(cursor.getColumnIndex("t08012")),
                    cursor.getString(cursor.getColumnIndex("t08013")),
                    cursor.getString(cursor.getColumnIndex("t08014")),
                    cursor.getString(cursor.getColumnIndex("t08015")),
                    cursor.getString(cursor.getColumnIndex("t08016"))
                    );
        }
        cursor.close();
        // Callers have to handle the null returned when there is no match.
        return t08;
    }

    //Batch export order data
    public void t08_04_02(String[] t08) {
        // Collects the whole export in memory before anything is written to the file.
        StringBuilder parameters = new StringBuilder();
        try
        {
            String KeyWord = t08[0];
            // This value is bound to t08012, the column that the other methods match against
            // CompanyId.
            String UserId = t08[1];
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            //Query arguments, in placeholder order
            List<String> args = new ArrayList<String>();
            args.add(UserId);
            //filter
            if(!KeyWord.equals("")&&!KeyWord.equals("null")) {
                // Unlike the search, the keyword is not split: it is matched as one piece against
                // three columns, needing three arguments.
                for (int i = 0; i < 3; i++) {
                    args.add("%"+KeyWord+"%");
                }
                KeyWord = " and (t08001 like ? or t08002 like ? or t08003 like ?)";
            } else {
                KeyWord="";
            }
            //Add table header
            parameters.append("订单编号").append("\t")
                    .append("订单日期").append("\t")
                    .append("客户代码").append("\t")
                    .append("客户名称").append("\t")
                    .append("订单金额").append("\t")
                    .append("订单数量").append("\t")
                    .append("发货状态").append("\t")
                    .append("处理账号").append("\t")
                    .append("处理用户").append("\t")
                    .append("创建账号").append("\t")
                    .append("创建用户").append("\t")
                    .append("创建时间").append("\t")
                    .append("已付金额").append("\t")
                    .append("开票状态").append("\t")
                    .append("付款状态").append("\t")
                    .append("备注");
            // The header has 16 titles. Each row skips t08012 and so also has 16 tab-separated
            // values.
            parameters.append("\n");
            //Query data
            Cursor cursor = db.rawQuery("select * from cmsd_t08 WHERE t08012=? "+KeyWord+" order by t08_id asc", args.toArray(new String[0]));
            //Traverse records
            while(cursor.moveToNext())
            {
                //t08000
                if(cursor.getString(cursor.getColumnIndex("t08000"))!=null)
                {
                    // CR and LF are removed so each record stays on one line of the export; a
                    // value that is exactly "null" becomes a space.
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08000")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                // The tab is appended even when the column is NULL, so later values stay under
                // their headers.
                parameters.append("\t");
                //t08001
                if(cursor.getString(cursor.getColumnIndex("t08001"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08001")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08002
                if(cursor.getString(cursor.getColumnIndex("t08002"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08002")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08003
                if(cursor.getString(cursor.getColumnIndex("t08003"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08003")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08004
                if(cursor.getString(cursor.getColumnIndex("t08004"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08004")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08005
                if(cursor.getString(cursor.getColumnIndex("t08005"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08005")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08006
                if(cursor.getString(cursor.getColumnIndex("t08006"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08006")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08007
                if(cursor.getString(cursor.getColumnIndex("t08007"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08007")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08008
                if(cursor.getString(cursor.getColumnIndex("t08008"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08008")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08009
                if(cursor.getString(cursor.getColumnIndex("t08009"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08009")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08010
                if(cursor.getString(cursor.getColumnIndex("t08010"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08010")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08011
                if(cursor.getString(cursor.getColumnIndex("t08011"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08011")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08013
                if(cursor.getString(cursor.getColumnIndex("t08013"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08013")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08014
                if(cursor.getString(cursor.getColumnIndex("t08014"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08014")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08015
                if(cursor.getString(cursor.getColumnIndex("t08015"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08015")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                parameters.append("\t");
                //t08016
                if(cursor.getString(cursor.getColumnIndex("t08016"))!=null)
                {
                    parameters.append(cursor.getString(cursor.getColumnIndex("t08016")).replace("\r","").replace("\n","").replaceAll("^null$"," ")) ;
                }
                // Each row ends with a newline and no trailing tab.
                parameters.append("\n");
            }
            cursor.close();
            //Write the cmsd_t08 order export file
            String SDcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"";
            File file = new File(SDcardPath, "/cms/订单单据.txt");
            // Writing overwrites any earlier export. If the cms folder does not exist, the
            // FileOutputStream constructor throws and the error ends in the Toast below.
            FileOutputStream fos = new FileOutputStream(file);
            try
            {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                fos.write(parameters.toString().getBytes());
            }
            finally
            {
                // Closing in finally releases the file even when the write throws.
                fos.close();
            }
        }
        catch(Exception e)
        {
            // Every failure, from the query to the file write, ends here, and no file is written
            // for a failure before the stream opens.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //Check whether the order number already exists
    public boolean Ist08000(String RecordId,String CompanyId) {
        // Starts as true, so the text "null" as a record id is reported as existing, without any
        // query.
        boolean exists = true;
        //Only query when the record id is not "null"
        if(!RecordId.equals("null")) {
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            //Load order data
            Cursor cursor = db.rawQuery("select * from cmsd_t08 where t08000=? and t08012=?", new String[]{RecordId,CompanyId});
            //Determine whether there are results
            exists = cursor.getCount()>0?true:false;
            cursor.close();
        }
        return exists;
    }


}
