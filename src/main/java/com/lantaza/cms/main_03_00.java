/*
 * Shows an account screen for the signed-in user and routes its rows to backups, database imports,
 * text-file imports and other screens. onCreate reads the UserInfo and SystemInfo string arrays
 * and a Machine_perm from the launching Intent, picks a plain or teaching-mode layout, then calls
 * Initialization, which fills the labels and decides which rows stay visible. A removed row is
 * made invisible and given a zero-size layout; a remaining row opens a confirmation dialog before
 * any file copy, Data_SYS import or MySwitch call. Text files chosen in the system picker come
 * back through onActivityResult, which checks their MIME type and passes them on to
 * Result_Import00 or Result_Import01 by request code. Almost every action reports its outcome in a
 * Toast.
 */
package com.lantaza.cms;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.datasever.Data_SYS;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.reception.Logon_03;
import com.lantaza.cms.service.MySwitch;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements View.OnClickListener only for the tv_00 copy action; every other row gets its own
 * anonymous listener in Initialization or is a public method taking a View.
 */
public class main_03_00 extends ActionBarActivity implements View.OnClickListener {
    String thisclass = "我的" ;
    LinearLayout BindOrganization,Result_BackupsData,Result_ReductionData,Transfer_OriginalData,Transfer_OriginalDesData,Library_00,Library_01
            ,teachingmode_Next, teachingmode_include ;
    FrameLayout teachingmode_main ;
    TextView tv_00,tv_01,tv_02,tv_04,tv_enddate,teachingmode_hand,teachingmode_Next_Txt,teachingmode_msg;
    String[] UserInfo,SystemInfo ;
    /**
     * Built once at construction from the public Downloads directory; the backup cmsd.db and the
     * external dsmc.db are looked up under its cms subfolder.
     */
    String SDcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "";
    /**
     * Created with this activity at field initialization, before onCreate runs; every storage
     * action checks its GET_EXTERNAL_STORAGE result first and does nothing when it is false.
     */
    PermissionList permissionlist = new PermissionList(this);
    Machine_perm permission ;
    /**
     * A 0 by 0 layout params object shared by every hidden row, so a hidden row takes no room in
     * its parent; INVISIBLE on its own would still reserve the row's space.
     */
    LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
    int Steps = 0 ;
    boolean Stepsing = false ;
    /**
     * Stays Machine_Teach_ID.Normal when the Intent carries no such extra, which selects the plain
     * layout.
     */
    int TeachingModeId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent Intent00 = getIntent() ;
        // Both arrays are indexed later without length checks, so the launching screen must supply
        // UserInfo with at least 20 entries and SystemInfo with at least 2.
        UserInfo = Intent00.getStringArrayExtra("UserInfo") ;
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo") ;
        TeachingModeId = Intent00.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);
        permission = (Machine_perm) Intent00.getSerializableExtra("permission") ;
        // In teaching mode the normal main_03_00 layout is inflated into the teaching container,
        // so the same view ids exist in both branches and Initialization can look them up the same
        // way.
        if(TeachingModeId!=Machine_Teach_ID.Normal){
            setContentView(R.layout.teachingmode) ;
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                }
            });

            teachingmode_include.removeAllViews();
            // attachToRoot is false, so the inflated view is attached only by addView;
            // removeAllViews just before keeps a single copy in the container.
            teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.main_03_00, teachingmode_include, false));
            machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else {
            setContentView(R.layout.main_03_00) ;
        }
        // Runs after setContentView in both branches; called any earlier, every findViewById in it
        // would return null.
        Initialization() ;
     }

    /**
     * Fills the labels, wires the rows and hides rows by edition, permission and file presence.
     * Any exception, such as a short UserInfo array or a missing permission extra, jumps to the
     * single catch at the end, which shows a toast and leaves every later listener and hiding step
     * undone.
     */
    public void Initialization() {
        try {
            tv_00 = (TextView) findViewById(R.id.tv_00);
            tv_01 = (TextView) findViewById(R.id.tv_01);
            tv_02 = (TextView) findViewById(R.id.tv_02);
            tv_04 = (TextView) findViewById(R.id.tv_04);
            tv_enddate = (TextView) findViewById(R.id.tv_enddate);
            BindOrganization = (LinearLayout)findViewById(R.id.BindOrganization);
            Result_BackupsData = (LinearLayout)findViewById(R.id.Result_BackupsData);
            Result_ReductionData = (LinearLayout)findViewById(R.id.Result_ReductionData);
            Transfer_OriginalData = (LinearLayout)findViewById(R.id.Transfer_OriginalData);
            Transfer_OriginalDesData = (LinearLayout)findViewById(R.id.Transfer_OriginalDesData);
            Library_00 = (LinearLayout)findViewById(R.id.Library_00);
            Library_01 = (LinearLayout)findViewById(R.id.Library_01);
            // Indices 0, 2, 3 and 15 of UserInfo fill the four labels; tv_00 is also the text
            // copied by onClick.
            tv_00.setText(UserInfo[0]) ;
            tv_01.setText(UserInfo[2]);
            tv_02.setText(UserInfo[3]);
            tv_04.setText(UserInfo[15]);
            findViewById(R.id.tv_00).setOnClickListener(this);

            // Both dates use the yyyy-MM-dd pattern; a start date in UserInfo[7] that fails to
            // parse throws ParseException into the outer catch. The week added to the start is
            // 1000*60*60*24*7 = 604,800,000 ms, computed in int, which stays below the int limit
            // of 2,147,483,647.
            if (FlieSever.isValidDate(UserInfo[19])) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date StartDate = dateFormat.parse(UserInfo[7]);
                dateFormat.parse(UserInfo[19]);
                String Local = "" ;
                // The literal text "null" in SystemInfo[1] marks the local edition (本地版) and any
                // other value the network edition (网络版); the same test later hides the backup,
                // restore and transfer rows for the network edition.
                if (SystemInfo[1].equals("null")) {
                    Local = "本地版";
                } else {
                    Local = "网络版";
                }
                // the expiry date is shown only once a week has passed since the start date
                if (System.currentTimeMillis() > StartDate.getTime() + (1000 * 60 * 60 * 24 * 7))
                    tv_enddate.setText(Local+" 有效期:" + UserInfo[19]);
                else
                    tv_enddate.setText(Local);
            }
            // The backup and restore rows only open a confirmation dialog here; the file copies
            // run in the dialog callbacks.
            Result_BackupsData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Result_BackupsData();
                }
            });
            Result_ReductionData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Result_ReductionData();
                }
            });
            // Request code 3000 marks a customer import and 3001 a product import;
            // onActivityResult tells the two apart only by this code. The picker allows several
            // files, but onActivityResult reads only data.getData().
            Library_00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent();
                    Intent00.setAction(Intent.ACTION_GET_CONTENT);
                    Intent00.addCategory(Intent.CATEGORY_OPENABLE);
                    Intent00.setType("text/plain");
                    Intent00.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(Intent00, 3000);
                }
            });
            Library_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent();
                    Intent00.setAction(Intent.ACTION_GET_CONTENT);
                    Intent00.addCategory(Intent.CATEGORY_OPENABLE);
                    Intent00.setType("text/plain");
                    Intent00.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(Intent00, 3001);
                }
            });
            BindOrganization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // UserInfo[4] holding the text "null" means no organization is bound yet, so
                    // the binding screen main_03_07 opens; any other value only shows a toast
                    // saying an organization account is already bound.
                    if (!UserInfo[4].equals("null")) {
                        Toast.makeText(main_03_00.this, "您已绑定组织账号", Toast.LENGTH_LONG).show();
                    } else {
                        Intent Intent00 = new Intent(main_03_00.this, main_03_07.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        startActivity(Intent00);
                    }
                }
            });
            Transfer_OriginalData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Transfer_OriginalData();
                }
            });
            Transfer_OriginalDesData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Transfer_OriginalDesData();
                }
            });
            // Runs before the file checks, so for the network edition the four rows are hidden
            // whatever those checks find.
            if (!SystemInfo[1].equals("null")) {
                Result_BackupsData.setVisibility(View.INVISIBLE);
                Result_BackupsData.setLayoutParams(params00);
                Result_ReductionData.setVisibility(View.INVISIBLE);
                Result_ReductionData.setLayoutParams(params00);
                Transfer_OriginalData.setVisibility(View.INVISIBLE);
                Transfer_OriginalData.setLayoutParams(params00);
                Transfer_OriginalDesData.setVisibility(View.INVISIBLE);
                Transfer_OriginalDesData.setLayoutParams(params00);
            }
            // Permission detail 0 gates the customer import row and detail 5 the product import
            // row; a row stays only when both getVisibility and getNewAdd equal 1, so visibility 1
            // with newAdd 0 still hides it.
            if (permission.getPermdetails().get(0).getVisibility() != 1 || permission.getPermdetails().get(0).getNewAdd() != 1) {
                Library_00.setVisibility(View.INVISIBLE);
                Library_00.setLayoutParams(params00);
            }
            if (permission.getPermdetails().get(5).getVisibility() != 1 || permission.getPermdetails().get(5).getNewAdd() != 1) {
                Library_01.setVisibility(View.INVISIBLE);
                Library_01.setLayoutParams(params00);
            }
            // checkSelfPermission is the API 23 Context method; without the grant the file checks
            // and the MySwitch call are skipped, and the transfer rows keep the state set above.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The Downloads copy of dsmc.db decides whether the row for
                // Transfer_OriginalDesData stays visible.
                java.nio.file.Path sourcePath00 = Paths.get(SDcardPath + "/cms/dsmc.db");
                if (!Files.exists(sourcePath00)) {
                    Transfer_OriginalDesData.setVisibility(View.INVISIBLE);
                    Transfer_OriginalDesData.setLayoutParams(params00);
                }
                // Built the same way as the path in Transfer_OriginalData, so this row stays
                // visible only when that method would find its file.
                java.nio.file.Path sourcePath01 = Paths.get(this.getFilesDir() + "dsmc.db");
                if (!Files.exists(sourcePath01)) {
                    Transfer_OriginalData.setVisibility(View.INVISIBLE);
                    Transfer_OriginalData.setLayoutParams(params00);
                }
                MySwitch client = new MySwitch();
                // Sends request 602116 with an array of an empty string and UserInfo[0]; the
                // handler adds nothing to the MyHandler defaults.
                client.SetSwitch(this, new String[]{"", UserInfo[0]}, 602116, SystemInfo, UserInfo, permission, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);

                    }

                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                    }
                });
            }
        }catch (Exception exception){
            // Shows the exception message; views wired before the failure keep working, the rest
            // stay without listeners.
            Toast.makeText(this, "异常位置 03x00x262 "+"异常原因:"+exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onClick(View v) {
        // tv_00 is the only view that registers this activity as its listener; the displayed
        // UserInfo[0] is copied through the older android.text.ClipboardManager.
        if(v.getId() == R.id.tv_00) {
            android.text.ClipboardManager cm = ( android.text.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(tv_00.getText().toString());
            Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Public with a single View parameter, the form an android:onClick attribute requires; opens
     * main_03_05 with CallModule set to the account-cancel text (注销账号).
     */
    public void onClick_tofinish(View view){
        Intent Intent00 = new Intent(this,main_03_05.class) ;
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("CallModule", "注销账号");
        startActivity(Intent00);
    }
    /**
     * Passes both arrays on so the next screen gets the same session data; the permission object
     * is not forwarded.
     */
    public void onClick_tomain_03_01(View view){
        Intent Intent00 = new Intent(this,main_03_01.class) ;
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(Intent00);
    }
    public void onClick_tomain_03_02(View view){
        Intent Intent00 = new Intent(this,main_03_02.class) ;
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo) ;
        startActivity(Intent00);
     }
    /**
     * Opens main_03_03.
     */
    public void onClick_tomain_03_06(View view){
        Intent Intent00 = new Intent(this,main_03_03.class) ;
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo) ;
        startActivity(Intent00);
     }
    /**
     * Opens main_03_04.
     */
    public void onClick_tomain_03_08(View view){
        Intent Intent00 = new Intent(this,main_03_04.class) ;
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(Intent00);
     }
    /**
     * Same target as onClick_tofinish; main_03_05 can tell the two apart only by the CallModule
     * extra, here the feedback text (建议与反馈).
     */
    public void onClick_tomain_03_13(View view){
        Intent Intent00 = new Intent(this,main_03_05.class) ;
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("CallModule", "建议与反馈");
        startActivity(Intent00);
     }
    /**
     * Only SystemInfo is passed; UserInfo is not forwarded to the login screen.
     */
    public void onClick_toLogon_03(View view){
       Intent Intent00 = new Intent(this,Logon_03.class) ;
        Intent00.putExtra("SystemInfo", SystemInfo) ;
        startActivity(Intent00);
     }
    /**
     * On confirm, finishAffinity closes this activity and every activity below it in the task that
     * shares its affinity; the cancel button has a null listener and only dismisses the dialog.
     */
    public void onClick_toExit(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示信息");
        builder.setMessage("确定退出吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
     }
    /**
     * After confirmation, copies the internal cmsd.db to the cms folder under Downloads. An
     * existing target is deleted first; otherwise the parent folder is created when missing, so
     * the copy cannot fail for a missing directory. REPLACE_EXISTING also covers a file appearing
     * between the delete and the copy, and any IOException ends in a toast with its message.
     */
    public void Result_BackupsData(){
        if(permissionlist.GET_EXTERNAL_STORAGE()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定备份数据吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                // java.nio.file needs API 26; this annotation only tells lint so and adds no
                // runtime version check.
                @TargetApi(Build.VERSION_CODES.O)
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        java.nio.file.Path sourcePath = Paths.get(getFilesDir() + "cmsd.db");
                        java.nio.file.Path destinationPath = Paths.get(SDcardPath + "/cms/cmsd.db");
                        if (!Files.exists(sourcePath)) {
                            Toast.makeText(main_03_00.this, "未建立数据", Toast.LENGTH_SHORT).show();
                        } else {
                            if (Files.exists(destinationPath))
                                Files.delete(destinationPath);
                            else if (!Files.exists(destinationPath.getParent()))
                                Files.createDirectories(destinationPath.getParent());
                            Files.copy(sourcePath, destinationPath, StandardCopyOption.REPLACE_EXISTING);
                            Toast.makeText(main_03_00.this, "备份成功", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception exception) {
                        Toast.makeText(main_03_00.this, "失败:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        }
     }
    /**
     * Reverse of Result_BackupsData: after confirmation, the Downloads copy overwrites the
     * internal cmsd.db with the same delete, create-parent and copy steps, and a missing backup
     * only shows a toast.
     */
    public void Result_ReductionData(){
        if(permissionlist.GET_EXTERNAL_STORAGE()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定还原数据吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.O)
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        java.nio.file.Path sourcePath = Paths.get(SDcardPath + "/cms/cmsd.db");
                        java.nio.file.Path destinationPath = Paths.get(getFilesDir() + "cmsd.db");
                        if (!Files.exists(sourcePath)) {
                            Toast.makeText(main_03_00.this, "备份数据不存在", Toast.LENGTH_SHORT).show();
                        } else {
                            if (Files.exists(destinationPath))
                                Files.delete(destinationPath);
                            else if (!Files.exists(destinationPath.getParent()))
                                Files.createDirectories(destinationPath.getParent());
                            Files.copy(sourcePath, destinationPath, StandardCopyOption.REPLACE_EXISTING);
                            Toast.makeText(main_03_00.this, "还原成功", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception exception) {
                        Toast.makeText(main_03_00.this, "失败:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        }
     }
    /**
     * Checks for the internal dsmc.db before asking, so the dialog appears only when there is a
     * file to import. The import opens Data_SYS on that file and calls t17ToT00 with UserInfo[0],
     * UserInfo[2] and UserInfo[0]; an exception from either shows its message instead of the
     * success toast.
     */
    public void Transfer_OriginalData(){
        if(permissionlist.GET_EXTERNAL_STORAGE()) {
            java.nio.file.Path sourcePath = Paths.get(this.getFilesDir() + "dsmc.db");
            if (!Files.exists(sourcePath)) {
                Toast.makeText(this, "原数据库不存在", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定从原数据库中导入数据吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Data_SYS data_sys = new Data_SYS(main_03_00.this, getFilesDir() + "dsmc.db", UserInfo);
                            data_sys.t17ToT00(UserInfo[0], UserInfo[2], UserInfo[0]);
                            Toast.makeText(main_03_00.this, "导入成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception exception) {
                            Toast.makeText(main_03_00.this, "失败:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }
     }
    /**
     * Same flow as Transfer_OriginalData, but on the dsmc.db in the Downloads cms folder;
     * sourcePath is effectively final, which lets the dialog callback capture it.
     */
    public void Transfer_OriginalDesData(){
        if(permissionlist.GET_EXTERNAL_STORAGE()) {
            java.nio.file.Path sourcePath = Paths.get(SDcardPath + "/cms/dsmc.db");
            if (!Files.exists(sourcePath)) {
                Toast.makeText(this, "原备份数据库(dsmc.db)不存在", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定从原数据库中导入数据吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Data_SYS is opened on the Downloads copy and its customers are imported.
                            Data_SYS data_sys = new Data_SYS(main_03_00.this, sourcePath.toString(), UserInfo);
                            data_sys.t17ToT00(UserInfo[0], UserInfo[2], UserInfo[0]);
                            Toast.makeText(main_03_00.this, "导入成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception exception) {
                            Toast.makeText(main_03_00.this, "失败:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }
     }
    /**
     * Reads the whole text behind a content Uri line by line and ends every line with \r\n,
     * whatever the file used; for example "a\nb" comes back as "a\r\nb\r\n" and an empty file as
     * "". It returns null when the resolver gives no stream or any exception occurs, after
     * printing the stack trace, and try-with-resources closes the stream on every path.
     */
    public static String ReadFileFromUri0(Context Context1,Uri uri) {
        String line = null ;
        try (InputStream inputStream = Context1.getContentResolver().openInputStream(uri)) {
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder fileContent = new StringBuilder();
                String lineCache = "" ;
                while ((lineCache = reader.readLine()) != null) {
                    fileContent.append(lineCache).append("\r\n");
                }

                return fileContent.toString() ;
            }
        }catch (Exception ex){
            ex.printStackTrace() ;
        }
        return line ;
    }
    @Override
    protected void onActivityResult(int RequestCode, int ResultCode, Intent data) {
        super.onActivityResult(RequestCode, ResultCode, data);
        try {
            if (data != null) {
                Uri uri;
                if (RequestCode == 3000) {
                    uri = data.getData();
                    ContentResolver cR = this.getContentResolver();
                    // A file Uri has no provider, so getType is null; its type then follows the file name.
                    String type = cR.getType(uri) != null ? cR.getType(uri) : URLConnection.guessContentTypeFromName(uri.getPath());
                    // The comparison is exact, so a null type or one with parameters, such as
                    // "text/plain; charset=utf-8", is rejected as well.
                    if (!"text/plain".equals(type)) {
                        Toast.makeText(this, "请选择文本文件!", Toast.LENGTH_SHORT).show();
                    }else {
                        Result_Import00(uri);
                    }
                } else if (RequestCode == 3001) {
                    uri = data.getData();
                    ContentResolver cR = this.getContentResolver();
                    String type = cR.getType(uri) != null ? cR.getType(uri) : URLConnection.guessContentTypeFromName(uri.getPath());
                    if (!"text/plain".equals(type)) {
                        Toast.makeText(this, "请选择文本文件!", Toast.LENGTH_SHORT).show();
                    }else {
                        Result_Import01(uri);
                    }
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, "失败:" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reads the picked file through FlieSever.ReadFileFromUri and, after confirmation, sends its
     * whole text to MySwitch with request 602113; the dialog names customer information. text is
     * final so the dialog callback can capture it.
     */
    public void Result_Import00(Uri uri){
        try{
            final String text =  FlieSever.ReadFileFromUri(this,uri) ;
            if(text==null){
                Toast.makeText(this, "未找到数据文件!", Toast.LENGTH_SHORT).show();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(main_03_00.this);
                builder.setTitle("提示信息");
                builder.setMessage("确定导入客户信息吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MySwitch client = new MySwitch() ;
                        client.SetSwitch(main_03_00.this, text, 602113, SystemInfo, UserInfo, permission, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Toast.makeText(main_03_00.this, "导入成功!", Toast.LENGTH_SHORT).show();
                             }
                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                // The cast requires the handler to report failures with a String;
                                // any other content type throws ClassCastException inside this
                                // callback.
                                Toast.makeText(main_03_00.this, "导入失败!" + (String)content, Toast.LENGTH_SHORT).show();
                             }
                        });

                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }catch (Exception ex){
            ex.printStackTrace() ;
        }
     }
    /**
     * Same flow as Result_Import00, but with request 602114; the dialog names product information.
     */
    public void Result_Import01(Uri uri){
        try{
            final String text =  FlieSever.ReadFileFromUri(this,uri) ;
            if(text==null){
                Toast.makeText(this, "未找到数据文件!", Toast.LENGTH_SHORT).show();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(main_03_00.this);
                builder.setTitle("提示信息");
                builder.setMessage("确定导入产品信息吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MySwitch client = new MySwitch() ;
                        client.SetSwitch(main_03_00.this, text, 602114, SystemInfo, UserInfo, permission, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Toast.makeText(main_03_00.this, "导入成功!", Toast.LENGTH_SHORT).show();
                             }

                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                Toast.makeText(main_03_00.this, "导入失败!" + (String)content, Toast.LENGTH_SHORT).show();
                             }
                        });

                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }catch (Exception ex){
            ex.printStackTrace() ;
        }
    }
    /**
     * After confirmation, asks MySwitch to export customer information by sending request 602115
     * with an array holding only UserInfo[0]. The outer try covers only building and showing the
     * dialog; anything thrown once the positive button is pressed is not caught here.
     */
    public void Result__Export00(){
        try {
            if (permissionlist.GET_EXTERNAL_STORAGE()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定导出客户信息吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MySwitch client = new MySwitch() ;
                        client.SetSwitch(main_03_00.this, new String[] { UserInfo[0] }, 602115, SystemInfo, UserInfo, permission, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Toast.makeText(main_03_00.this, "导出成功!", Toast.LENGTH_SHORT).show();
                             }

                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                Toast.makeText(main_03_00.this, "导出失败!" + (String) content, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }catch (Exception exception){
            Toast.makeText(this, "导出失败:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
     }
    /**
     * Assigned only in the teaching-mode branch of onCreate, so it stays null with the normal
     * layout.
     */
    Machine_Teach machine_teach ;
}
