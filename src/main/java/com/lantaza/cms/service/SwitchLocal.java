/*
 * Routes requests from the app's screens to the local data classes. Most public methods build a
 * fresh Data_xx object from the Context and UserInfo, cast ReceiveObject to the type that call
 * expects, run one data call and post the outcome to the given MyHandler as a Message. Success is
 * reported with what = 1 and, depending on the call, a list, a single record, a returned string or
 * the literal "成功"; some methods send what = 2 on failure, others show a Toast instead. Adding and
 * updating share one method per table, chosen by whether the record's id is "null" or "", and
 * which of the two marks a new record depends on the table. The tab-separated import methods read
 * text whose column layout matches the templates written by GetSwitchLocal_93004.
 */
package com.lantaza.cms.service;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.widget.Toast;

import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.datasever.Data_00;
import com.lantaza.cms.datasever.Data_01;
import com.lantaza.cms.datasever.Data_02;
import com.lantaza.cms.datasever.Data_03;
import com.lantaza.cms.datasever.Data_04;
import com.lantaza.cms.datasever.Data_05;
import com.lantaza.cms.datasever.Data_06;
import com.lantaza.cms.datasever.Data_07;
import com.lantaza.cms.datasever.Data_08;
import com.lantaza.cms.datasever.Data_09;
import com.lantaza.cms.datasever.Data_10;
import com.lantaza.cms.datasever.Data_11;
import com.lantaza.cms.datasever.Data_12;
import com.lantaza.cms.datasever.Data_13;
import com.lantaza.cms.datasever.Data_14;
import com.lantaza.cms.datasever.Data_15;
import com.lantaza.cms.datasever.Data_16;
import com.lantaza.cms.datasever.Data_17;
import com.lantaza.cms.myclass.Machine_00;
import com.lantaza.cms.myclass.Machine_01;
import com.lantaza.cms.myclass.Machine_02;
import com.lantaza.cms.myclass.Machine_03;
import com.lantaza.cms.myclass.Machine_04;
import com.lantaza.cms.myclass.Machine_05;
import com.lantaza.cms.myclass.Machine_06;
import com.lantaza.cms.myclass.Machine_07;
import com.lantaza.cms.myclass.Machine_08;
import com.lantaza.cms.myclass.Machine_09;
import com.lantaza.cms.myclass.Machine_10;
import com.lantaza.cms.myclass.Machine_11;
import com.lantaza.cms.myclass.Machine_12;
import com.lantaza.cms.myclass.Machine_13;
import com.lantaza.cms.myclass.Machine_14;
import com.lantaza.cms.myclass.Machine_15;
import com.lantaza.cms.myclass.Machine_16;
import com.lantaza.cms.myclass.Machine_17;
import com.lantaza.cms.myclass.Machine_perm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SwitchLocal {

	String[] SystemInfo;
	/**
	 * Only indexes 0 and 2 are read here. Index 0 is stamped into record fields and passed as the
	 * second argument of the id lookups and most deletes, and index 2 is stamped next to it on new
	 * records. The array must hold at least three elements, or reading index 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	String[] UserInfo;
	Machine_perm permission;
	/**
	 * Keeps the caller's arrays by reference, so any later change the caller makes to them is seen
	 * by every method of this instance. Nothing is validated here.
	 */
	public SwitchLocal(String[] System, String[] User, Machine_perm permission){
		this.SystemInfo=System;
		this.UserInfo=User;
		this.permission=permission;
	}
	
	/**
	 * Bulk-imports customers from tab-separated text, one row per line, through Data_00.
	 * ReceiveObject must be a String. The handler gets what = 1 with "成功" after the loop, however
	 * many rows were accepted.
	 */
	public void GetSwitchLocal_93001(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		Data_00 data_00 = new Data_00(context,UserInfo);
		// Splitting on \n alone leaves any \r at the end of each line, and the cleaning loop below
		// strips it. A blank line splits into a single part and fails the column-count check.
		String [] Array00 =((String )ReceiveObject).split("\n");
		
		for (String str00:Array00){
			String[] array_10= str00.split("\t", -1);
			// The limit -1 keeps trailing empty strings, so a line whose last columns are blank
			// still gives 7 parts. For example, "a\tb\tc\td\te\tf\t" splits into 7 parts, the
			// last one empty. With CRLF line endings the trailing "\r" stays in the last field,
			// and that field later becomes "null". Rows with fewer or more columns are skipped
			// without notice.
			if(array_10.length==7){
				for (int i0=0;i0<array_10.length;i0++){
					// Removes every ASCII space, not only leading and trailing ones, so "Road 1"
					// is stored as "Road1". Full-width spaces are kept.
					array_10[i0]=array_10[i0].replace("\r", "").replace("\n", "").replace(" ","");
					// Blank cells are stored as the text "null", the same marker this class
					// compares ids against when it decides between insert and update.
					if(array_10[i0].equals("")){
						array_10[i0]="null";
					}
				}
				
				// This runs after blank cells became "null", which is why it tests for "null"
				// rather than "". A blank index 5 defaults to "未处理".
				if(array_10[5].equals("null")){
					array_10[5]="未处理";
				}
				
				// Index 6 is normalised to "true" or "false". "TRUE", "True", "是" and "公开" give
				// "true"; anything else, including the "null" set above for a blank cell, gives
				// "false".
				if(array_10[6].toLowerCase().equals("true")||array_10[6].equals("是")||array_10[6].equals("公开")){
					array_10[6]="true";
				}else{
					array_10[6]="false";
				}
				
				// Skips the header row written by GetSwitchLocal_93004, whose first column is
				// "客户名称". A data row whose first cell is that same text is skipped too.
				if(array_10[0].equals("客户名称")){
					
				}else{
					// The id argument is "null". Columns 0 to 3 fill arguments 2 to 5, argument 6
					// stays "null", and columns 4 to 6 fill arguments 7 to 9; UserInfo[0] and
					// UserInfo[2] are stamped twice as a pair, then UserInfo[0] once more.
					// Example: the line 甲\t乙\t丙\t丁\t\t\t是 reaches this call as 甲, 乙, 丙, 丁, null,
					// 未处理, true.
					Machine_00 t00 = new Machine_00(
							"null",
							array_10[0],
							array_10[1],
							array_10[2],
							array_10[3],
							"null",
							array_10[4],
							array_10[5],
							array_10[6],
							UserInfo[0],
							UserInfo[2],
							UserInfo[0],
							UserInfo[2],
							"null",
							UserInfo[0],
							"null",
							"null",
							"null",
							"null",
							"null",
							"null",
							"null",
							"null",
							"null",
							"null",
							"null",
							"null",
							"null",
							"null",
							"null");
					// The returned value is ignored here, while GetSwitchLocal_00012 posts the
					// value of the same call to the handler.
					data_00.t00_01_00(t00);
				}
			}
		}

		// Sent even when every row was skipped, for example for an empty string or a file holding
		// only the header.
		Message  msg= new Message();
		msg.what = 1;
		msg.obj="成功";
		myhandler.sendMessage(msg);
	}
	
	/**
	 * Bulk-imports products in the same 7-column tab-separated format as the product template.
	 * Unlike the customer import, no column gets a default or is normalised, so blank cells become
	 * "null" and index 6 is kept as written.
	 */
	public void GetSwitchLocal_93002(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		Data_07 data_07 = new Data_07(context,UserInfo);
		String [] Array00 =((String )ReceiveObject).split("\n");
		
		for (String str00:Array00){
			String[] array_10= str00.split("\t", -1);
			// A row needs exactly 7 parts. The -1 limit counts trailing blanks, so the template's
			// header row passes this check and is then recognised by its first cell.
			if(array_10.length==7){
				for (int i0=0;i0<array_10.length;i0++){
					array_10[i0]=array_10[i0].replace("\r", "").replace("\n", "").replace(" ","");
					if(array_10[i0].equals("")){
						array_10[i0]="null";
					}
				}
				if(array_10[0].equals("产品名称")){
					
				}else{
					// The id argument is "null". Columns 0 to 3 fill arguments 2 to 5, argument 6
					// stays "null", column 4 is argument 7, UserInfo[0] is argument 8, and columns
					// 5 and 6 close the list.
					Machine_07 t00 = new Machine_07(
							"null",
							array_10[0],
							array_10[1],
							array_10[2],
							array_10[3],
							"null",
							array_10[4],
							UserInfo[0],
							array_10[5],
							array_10[6]);
					data_07.t07_01_00(t00);
				}
			}
		}

		// Sent after the loop regardless of how many rows were inserted.
		Message  msg= new Message();
		msg.what = 1;
		msg.obj="成功";
		myhandler.sendMessage(msg);
	}
	
	/**
	 * Passes a String[] straight to t00_04_02 and reports "成功" without checking what that call
	 * returns.
	 */
	public void GetSwitchLocal_93003(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		Data_00 data_00 = new Data_00(context,UserInfo);
		data_00.t00_04_02((String[])ReceiveObject);
		Message  msg= new Message();
		msg.what =1;
		msg.obj="成功";
		myhandler.sendMessage(msg);
	}
	
	/**
	 * Writes two import templates, 客户.txt and 产品.txt, under Downloads/cms/导入模板/ in public external
	 * storage. An existing file is not overwritten, so an edited template survives a second call.
	 * This method posts nothing to the handler, and errors appear only as a Toast carrying the
	 * exception message.
	 */
	public void GetSwitchLocal_93004(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		try {
			List<StringBuilder> parameters = new ArrayList<StringBuilder>();
			// The column order matches what GetSwitchLocal_93001 maps: customer name, contact,
			// contact method, address, remark, customer tag and public flag. The line has no
			// trailing newline.
			StringBuilder meters00 = new StringBuilder()
					.append("客户名称").append("\t")
					.append("联系人").append("\t")
					.append("联系方式").append("\t")
					.append("联系地址").append("\t")
					.append("备注").append("\t")
					.append("客户标签").append("\t")
					.append("是否公开");
			// Seven product headers in the order GetSwitchLocal_93002 reads them. The first one,
			// "产品名称", is what that import uses to drop this row.
			StringBuilder meters01 = new StringBuilder()
					.append("产品名称").append("\t")
					.append("产品规格").append("\t")
					.append("产品单位").append("\t")
					.append("产品单价").append("\t")
					.append("备注").append("\t")
					.append("库存").append("\t")
					.append("条形码");
			
			parameters.add(meters00);
			parameters.add(meters01);
			// Index-aligned with parameters: entry i of name is the file name for header i, so
			// both lists must keep the same length and order.
			String[] name={"客户","产品"};
			
			for (int i0=0;i0<parameters.size();i0++){
				// Concatenating with "" turns the File into its path string. The path is rebuilt
				// on each pass and gives the same folder both times.
				String SDcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "";
				String folderPath = SDcardPath + "/cms/导入模板/";
				String fileName=name[i0]+".txt";
				File folder = new File(folderPath);
				// On a first run the folder is created on the first pass, so the Toast shows once
				// and the second pass finds the folder already there. If the path exists as a
				// plain file, mkdirs creates nothing and opening the stream below throws into the
				// catch.
				if (!folder.exists() || !folder.isDirectory()) {
					folder.mkdirs();
					Toast.makeText(context,"导入模板已保存在:" + folderPath,Toast.LENGTH_LONG).show();
				}
				
				File file = new File(folder, fileName);
				// Writes only when no regular file has that name. A directory with that name makes
				// the stream constructor throw.
				if (!file.isFile()) {
					FileOutputStream fos = new FileOutputStream(file);
					try {
						// getBytes() uses the platform default charset, which is UTF-8 on Android,
						// so the Chinese headers are stored as UTF-8.
						fos.write(parameters.get(i0).toString().getBytes());
					} finally {
						// Closed in finally so the file handle is released even if the write
						// throws; the exception still reaches the outer catch.
						fos.close();
					}
				}
			}
		} catch (Exception e) {
			// A failure on the second pass still leaves the first template on disk.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
	}
	
	/**
	 * ReceiveObject must be a String[] in whatever form t00_04_00 expects, and the returned list
	 * is posted as it comes back.
	 */
	public void GetSwitchLocal_00001(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		List<Machine_00> MachineList_00 = new ArrayList<Machine_00>();
		Data_00 data_00 = new Data_00(context,UserInfo);
		MachineList_00 = data_00.t00_04_00((String[])ReceiveObject);
		Message  msg= new Message();
		msg.what =1;
		msg.obj= MachineList_00;
		myhandler.sendMessage(msg);
	}
	
	public void GetSwitchLocal_00011(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		Data_00 data_00 = new Data_00(context,UserInfo);
		Machine_00 Machine_00= data_00.t00_04_01((String) ReceiveObject, UserInfo[0]);
		// When the lookup returns null, no message is sent at all, so a caller waiting on the
		// handler receives nothing rather than an empty result.
		if(Machine_00!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_00;
			myhandler.sendMessage(msg);
		}
	}
	
	/**
	 * Saves a record from a form. An id of "null" means a new record; any other id means an update
	 * of that record.
	 */
	public void GetSwitchLocal_00012(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		Data_00 data_00 = new Data_00(context,UserInfo);
		Machine_00 Machine_00 = (Machine_00)ReceiveObject;
		// For a new record, UserInfo[0], UserInfo[2], UserInfo[0], UserInfo[2] and UserInfo[0] go
		// into sett00009 to sett00012 and sett00014 before the insert, and the string t00_01_00
		// returns is posted. Updates keep those fields as the caller set them.
		if(Machine_00.gett00000().equals("null")){
			Machine_00.sett00009(UserInfo[0]);
			Machine_00.sett00010(UserInfo[2]);
			Machine_00.sett00011(UserInfo[0]);
			Machine_00.sett00012(UserInfo[2]);
			Machine_00.sett00014(UserInfo[0]);
			String str00=data_00.t00_01_00((Machine_00)ReceiveObject);
			Message msg = new Message();
			msg.what =1;
			msg.obj= str00;
			myhandler.sendMessage(msg);
			// Toast.makeText needs a thread with a Looper, so this method, like each one here that
			// shows a Toast, has to run on such a thread, for example the main thread.
			Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
		}else{
			// The update path posts the fixed text "成功", whereas the insert path posts whatever
			// t00_01_00 returns.
			data_00.t00_03_00(Machine_00);
			Message msg = new Message();
			msg.what =1;
			msg.obj= "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
		
	}
	
	public void GetSwitchLocal_00013(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		Data_00 data_00 = new Data_00(context,UserInfo);
		// An empty or "null" id is ignored with no message or Toast. Otherwise the record is
		// removed through t00_02_00 together with UserInfo[0], and "成功" is posted.
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
			
		}else{
			data_00.t00_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what =1;
			msg.obj= "成功";
			myhandler.sendMessage(msg);
		}
	}
	
	/**
	 * List query through Data_12; the result is posted as a List of Machine_12 even when it is
	 * empty.
	 */
	public void GetSwitchLocal_00014(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		List<Machine_12> MachineList_12 = new ArrayList<Machine_12>();
		Data_12 data_00 = new Data_12(context,UserInfo);
		MachineList_12 = data_00.t12_04_00((String[])ReceiveObject);
		Message  msg= new Message();
		msg.what =1;
		msg.obj= MachineList_12;
		myhandler.sendMessage(msg);
	}
	
	public void GetSwitchLocal_00015(Context context, Object ReceiveObject,
			MyHandler myhandler) {
		Data_12 data_00 = new Data_12(context,UserInfo);
		Machine_12 Machine_00 = (Machine_12)ReceiveObject;
		// With an id of "null", UserInfo[0], UserInfo[2] and UserInfo[0] go into three fields and
		// the returned string is posted. Otherwise the record is updated and "成功" is posted.
		// Unlike GetSwitchLocal_00012, neither branch shows a Toast.
		if(Machine_00.gett12000().equals("null")){
			Machine_00.sett12006(UserInfo[0]);
			Machine_00.sett12007(UserInfo[2]);
			Machine_00.sett12009(UserInfo[0]);
			String str00=data_00.t12_01_00((Machine_12)ReceiveObject);
			Message msg = new Message();
			msg.what =1;
			msg.obj= str00;
			myhandler.sendMessage(msg);
		}else{
			data_00.t12_03_00(Machine_00);
			Message msg = new Message();
			msg.what =1;
			msg.obj= "成功";
			myhandler.sendMessage(msg);
		}
		
	}


	//获取团队成员
	public void GetSwitchLocal_01001(Context context, Object ReceiveObject, MyHandler myhandler) {
		// ReceiveObject must be a String[]. The list from t01_04_00 is posted with what = 1 even
		// when it is empty.
		List<Machine_01> PublicPerson = new ArrayList<Machine_01>();
		Data_01 data_01 = new Data_01(context,UserInfo);
		PublicPerson = data_01.t01_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取一个成员
	public void GetSwitchLocal_01011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_01 data_01 = new Data_01(context,UserInfo);
		Machine_01 Machine_01= data_01.t01_04_01((String) ReceiveObject, UserInfo[0]);
		// No message is sent when no member is found.
		if(Machine_01!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_01;
			myhandler.sendMessage(msg);
		}
	}
	//获取成员的附属成员
	public void GetSwitchLocal_01012(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_02> MachineList_02 = new ArrayList<Machine_02>();
		Data_02 data_02 = new Data_02(context,UserInfo);
		// Builds the query array itself: element 0 is "", element 1 is the member id taken from
		// ReceiveObject and element 2 is UserInfo[0]. Callers pass a plain String here, not an
		// array.
		MachineList_02=data_02.t02_04_00(new String[]{"",(String) ReceiveObject, UserInfo[0]});
		Message msg = new Message();
		msg.what = 1;
		msg.obj = MachineList_02;
		myhandler.sendMessage(msg);
	}

	//修改/新增成员信息
	public void GetSwitchLocal_01013(Context context, Object ReceiveObject, MyHandler myhandler) {
		Data_01 Data_01 = new Data_01(context, UserInfo);
		Machine_01 Machine_01 = (Machine_01) ReceiveObject;
		// Set before the branch, so inserts and updates alike carry UserInfo[0] in this field.
		Machine_01.sett01012(UserInfo[0]);
		// An id of "null" means a new member. UserInfo[0] and UserInfo[2] are then written to two
		// more fields before the insert.
		if (Machine_01.gett01000().equals("null")) {
			Machine_01.sett01004(UserInfo[0]);
			Machine_01.sett01005(UserInfo[2]);
			String str00=Data_01.t01_01_00((Machine_01) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
			Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
		} else {
			Data_01.t01_03_00(Machine_01);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//修改/新增子成员
	public void GetSwitchLocal_01014(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_02 Data_02= new Data_02(context, UserInfo);
		Machine_02 Machine_02=(Machine_02) ReceiveObject;
		// Stamped for both insert and update, as in GetSwitchLocal_01013; only inserts also get
		// sett02004 and sett02005.
		Machine_02.sett02007(UserInfo[0]);
		if(Machine_02.gett02000().equals("null")){
			Machine_02.sett02004(UserInfo[0]);
			Machine_02.sett02005(UserInfo[2]);
			String str00 =Data_02.t02_01_00((Machine_02) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
		}else{
			Data_02.t02_03_00(Machine_02);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}

	//删除成员
	public void GetSwitchLocal_01015(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_01 data_01 = new Data_01(context,UserInfo);
		// An empty or "null" id means no delete and no message.
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
		}else {
			data_01.t01_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}
	//修改成员专属元数据
	public void GetSwitchLocal_01016(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_01 Data_01 = new Data_01(context, UserInfo);
		// The String from ReceiveObject is handed to t01_03_01 with UserInfo[0]. Its result is not
		// checked, so "成功" and the Toast follow unless the call throws.
		Data_01.t01_03_01((String) ReceiveObject, UserInfo[0]);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = "成功";
		myhandler.sendMessage(msg);
		Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
	}


	//获取文件列表
	public void GetSwitchLocal_02001(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_03> PublicPerson = new ArrayList<Machine_03>();
		Data_03 Data_03 = new Data_03(context,UserInfo);
		// Posts the file list that t03_04_00 returns for a String[] filter.
		PublicPerson = Data_03.t03_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取文件信息
	public void GetSwitchLocal_02011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_03 Data_03 = new Data_03(context,UserInfo);
		Machine_03 Machine_03= Data_03.t03_04_01((String) ReceiveObject, UserInfo[0]);
		// Sends nothing when the file record is missing.
		if(Machine_03!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_03;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增文件信息
	public void GetSwitchLocal_02012(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_03 Data_03= new Data_03(context, UserInfo);
		Machine_03 Machine_03 = (Machine_03)ReceiveObject;
		// An id of "null" means insert. Five fields get UserInfo values in the pattern 0, 2, 0, 2,
		// 0, the same pattern as GetSwitchLocal_00012.
		if(Machine_03.gett03000().equals("null")){
			Machine_03.sett03005(UserInfo[0]);
			Machine_03.sett03006(UserInfo[2]);
			Machine_03.sett03007(UserInfo[0]);
			Machine_03.sett03008(UserInfo[2]);
			Machine_03.sett03011(UserInfo[0]);
			String str00=Data_03.t03_01_00((Machine_03) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
			Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
		}else{
			Data_03.t03_03_00(Machine_03);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//删除文件信息
	public void GetSwitchLocal_02013(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_03 Data_03 = new Data_03(context,UserInfo);
		// An empty or "null" id does nothing at all, not even a message.
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
		}else {
			Data_03.t03_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}
	//获取对象列表
	public void GetSwitchLocal_02014(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_11> PublicPerson = new ArrayList<Machine_11>();
		Data_11 Data_11 = new Data_11(context,UserInfo);
		// ReceiveObject must be a String[]; the Machine_11 list from t11_04_00 is posted as it is.
		PublicPerson = Data_11.t11_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取档案信息
	public void GetSwitchLocal_02015(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_11 Data_11 = new Data_11(context,UserInfo);
		Machine_11 Machine_03= Data_11.t11_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_03!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_03;
			myhandler.sendMessage(msg);
		}
	}
	//新增/修改档案信息
	public void GetSwitchLocal_02016(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_11 Data_11 = new Data_11(context, UserInfo);
		Machine_11 Machine_03 = (Machine_11) ReceiveObject;
		// An id of "null" marks a new archive record, and sett11006, sett11007 and sett11009
		// receive UserInfo[0], UserInfo[2] and UserInfo[0]. Neither branch shows a Toast.
		if(Machine_03.gett11000().equals("null")){
			Machine_03.sett11006(UserInfo[0]);
			Machine_03.sett11007(UserInfo[2]);
			Machine_03.sett11009(UserInfo[0]);
			String str00=Data_11.t11_01_00((Machine_11) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
		}else{
			Data_11.t11_03_00(Machine_03);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}
	//删除档案信息
	public void GetSwitchLocal_02017(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_11 Data_11 = new Data_11(context,UserInfo);
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
		}else {
			Data_11.t11_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}

	
	//表结构3
	//获取对象列表
	public void GetSwitchLocal_03001(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_04> PublicPerson = new ArrayList<Machine_04>();
		Data_04 Data_04 = new Data_04(context,UserInfo);
		// Posts the Machine_04 list for a String[] filter, empty or not.
		PublicPerson = Data_04.t04_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取分类信息
	public void GetSwitchLocal_03011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_04 Data_04 = new Data_04(context,UserInfo);
		Machine_04 Machine_04= Data_04.t04_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_04!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_04;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增分类信息
	public void GetSwitchLocal_03012(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_04 Data_04= new Data_04(context, UserInfo);
		Machine_04 Machine_04 = (Machine_04)ReceiveObject;
		// Only sett04002 is stamped with UserInfo[0] on insert; updates pass through unchanged.
		if(Machine_04.gett04000().equals("null")){
			Machine_04.sett04002(UserInfo[0]);
			String str00=Data_04.t04_01_00((Machine_04) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
			Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
		}else{
			Data_04.t04_03_00(Machine_04);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//删除分类信息
	public void GetSwitchLocal_03013(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_04 Data_04 = new Data_04(context,UserInfo);
		// An empty or "null" id is ignored with no message.
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
		}else {
			Data_04.t04_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}


	//表结构4
	//获取键值列表
	public void GetSwitchLocal_04001(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_05> PublicPerson = new ArrayList<Machine_05>();
		Data_05 Data_05 = new Data_05(context,UserInfo);
		// Posts the Machine_05 list that t05_04_00 returns.
		PublicPerson = Data_05.t05_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取键值信息
	public void GetSwitchLocal_04011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_05 Data_05 = new Data_05(context,UserInfo);
		Machine_05 Machine_04= Data_05.t05_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_04!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_04;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增键值信息
	public void GetSwitchLocal_04012(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_05 Data_05= new Data_05(context, UserInfo);
		Machine_05 Machine_04 = (Machine_05)ReceiveObject;
		// Insert stamps only sett05003 with UserInfo[0].
		if(Machine_04.gett05000().equals("null")){
			Machine_04.sett05003(UserInfo[0]);
			String str00=Data_05.t05_01_00((Machine_05) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
			Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
		}else{
			Data_05.t05_03_00(Machine_04);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//删除键值信息
	public void GetSwitchLocal_04013(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_05 Data_05 = new Data_05(context,UserInfo);
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
		}else {
			Data_05.t05_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}


	//表结构5
	//获取字段列表
	public void GetSwitchLocal_05001(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_06> PublicPerson = new ArrayList<Machine_06>();
		Data_06 Data_06 = new Data_06(context,UserInfo);
		// Posts the Machine_06 list that t06_04_00 returns.
		PublicPerson = Data_06.t06_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取字段信息
	public void GetSwitchLocal_05011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_06 Data_06 = new Data_06(context,UserInfo);
		Machine_06 Machine_04= Data_06.t06_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_04!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_04;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增字段信息
	public void GetSwitchLocal_05012(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_06 Data_06= new Data_06(context, UserInfo);
		Machine_06 Machine_04 = (Machine_06)ReceiveObject;
		if(Machine_04.gett06000().equals("null")){
			Machine_04.sett06003(UserInfo[0]);
			String str00=Data_06.t06_01_00((Machine_06) ReceiveObject);
			// A null return from t06_01_00 is handled as the over-limit case. The Toast reports
			// failure, while the handler still gets what = 1 with "成功" instead of a result string;
			// a non-null return is posted as is.
			if(str00==null){
				Message msg = new Message();
				msg.what = 1;
				msg.obj = "成功";
				myhandler.sendMessage(msg);
				Toast.makeText(context, "新增失败,超出最大数量!",Toast.LENGTH_SHORT).show();
			}else{
				Message msg = new Message();
				msg.what = 1;
				msg.obj = str00;
				myhandler.sendMessage(msg);
				Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
			}
		}else{
			Data_06.t06_03_00(Machine_04);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//删除字段信息
	public void GetSwitchLocal_05013(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_06 Data_06 = new Data_06(context,UserInfo);
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
		}else {
			Data_06.t06_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}


	//获取产品列表
	public void GetSwitchLocal_06001(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_07> PublicPerson = new ArrayList<Machine_07>();
		Data_07 Data_07 = new Data_07(context,UserInfo);
		// Posts the Machine_07 list, the same table the product import fills through Data_07.
		PublicPerson = Data_07.t07_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取产品信息
	public void GetSwitchLocal_06011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_07 Data_07 = new Data_07(context,UserInfo);
		Machine_07 Machine_04= Data_07.t07_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_04!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_04;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增产品信息
	public void GetSwitchLocal_06012(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_07 Data_07= new Data_07(context, UserInfo);
		Machine_07 Machine_04 = (Machine_07)ReceiveObject;
		// Insert stamps sett07007 with UserInfo[0] and goes through the same t07_01_00 call that
		// the product import makes for each row.
		if(Machine_04.gett07000().equals("null")){
			Machine_04.sett07007(UserInfo[0]);
			String str00=Data_07.t07_01_00((Machine_07) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
			Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
		}else{
			Data_07.t07_03_00(Machine_04);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//删除产品信息
	public void GetSwitchLocal_06013(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_07 Data_07 = new Data_07(context,UserInfo);
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
		}else {
			Data_07.t07_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}

	
	//获取订单列表
	public void GetSwitchLocal_07001(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_08> PublicPerson = new ArrayList<Machine_08>();
		Data_08 Data_08 = new Data_08(context,UserInfo);
		PublicPerson = Data_08.t08_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取订单信息
	public void GetSwitchLocal_07011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_08 Data_08 = new Data_08(context,UserInfo);
		Machine_08 Machine_04= Data_08.t08_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_04!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_04;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增订单信息
	public void GetSwitchLocal_07012(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_08 Data_08= new Data_08(context, UserInfo);
		Machine_08 Machine_04 = (Machine_08)ReceiveObject;
		// Insert stamps only sett08012 with UserInfo[0].
		if(Machine_04.gett08000().equals("null")){
			Machine_04.sett08012(UserInfo[0]);
			String str00=Data_08.t08_01_00((Machine_08) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
			Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
		}else{
			Data_08.t08_03_00(Machine_04);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//删除订单信息
	public void GetSwitchLocal_07013(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_08 Data_08 = new Data_08(context,UserInfo);
		// An empty or "null" id is ignored with no message.
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
			
		}else {
			Data_08.t08_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}
	
	
	//获取订单列表全账号
	public void GetSwitchLocal_07014(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_09> PublicPerson = new ArrayList<Machine_09>();
		Data_09 Data_09 = new Data_09(context,UserInfo);
		// Posts the Machine_09 list that t09_04_00 returns for a String[] filter.
		PublicPerson = Data_09.t09_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	
	//获取订单信息全账号
	public void GetSwitchLocal_07021(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_09 Data_09 = new Data_09(context,UserInfo);
		Machine_09 Machine_09= Data_09.t09_04_01((String) ReceiveObject, UserInfo[0]);
		// Sends nothing when the lookup returns null.
		if(Machine_09!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_09;
			myhandler.sendMessage(msg);
		}
	}
		
	//修改/新增订单信息全账号
	public void GetSwitchLocal_07022(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_09 Data_09= new Data_09(context, UserInfo);
		Machine_09 Machine_09 = (Machine_09)ReceiveObject;
		// On insert, a result containing "失败" is shown only as a Toast prefixed with "新增" and
		// nothing is posted; any other result is posted. For example, a result of "失败" shows
		// "新增失败".
		if(Machine_09.gett09000().equals("null")){
			Machine_09.sett09009(UserInfo[0]);
			String str00=Data_09.t09_01_00((Machine_09) ReceiveObject);
			if(str00.contains("失败")){
            	Toast.makeText(context, "新增"+str00, Toast.LENGTH_SHORT).show();
            }else{
            	Message msg = new Message();
				msg.what = 1;
				msg.obj = str00;
				myhandler.sendMessage(msg);
				Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
            }
		}else{
			String str00=Data_09.t09_03_00(Machine_09);
            // The update path tests for "成功" instead of "失败", so a result containing neither word
            // counts as success when adding but as failure when updating.
            if(str00.contains("成功")){
            	Message msg = new Message();
				msg.what = 1;
				msg.obj = str00;
				myhandler.sendMessage(msg);
				Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
            }else{
            	Toast.makeText(context, "修改"+str00, Toast.LENGTH_SHORT).show();
            }
		}
	}
		
	//删除订单信息全账号
	public void GetSwitchLocal_07023(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_09 Data_09 = new Data_09(context,UserInfo);
		// Delete takes the whole Machine_09, not an id string; its id is still checked for "" and
		// "null" first.
		Machine_09 Machine_09 = (Machine_09)ReceiveObject;
		if(Machine_09.gett09000().equals("")||Machine_09.gett09000().equals("null")){
			
		}else {
			String str00=Data_09.t09_02_00(Machine_09);
            // A failed delete shows only a Toast; the handler hears nothing.
            if(str00.contains("失败")){
            	Toast.makeText(context, "删除"+str00, Toast.LENGTH_SHORT).show();
            }else{
            	Message msg = new Message();
				msg.what = 1;
				msg.obj = "成功";
				myhandler.sendMessage(msg);
            }
		}
	}
	
	
	//获取回款信息列表
	public void GetSwitchLocal_08001(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_10> PublicPerson = new ArrayList<Machine_10>();
		Data_10 Data_10 = new Data_10(context,UserInfo);
		// Posts the Machine_10 list that t10_04_00 returns.
		PublicPerson = Data_10.t10_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取回款信息
	public void GetSwitchLocal_08011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_10 Data_10 = new Data_10(context,UserInfo);
		Machine_10 Machine_04= Data_10.t10_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_04!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_04;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增回款信息
	public void GetSwitchLocal_08012(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_10 Data_10= new Data_10(context, UserInfo);
		Machine_10 Machine_04 = (Machine_10)ReceiveObject;
		// Stamped before the branch, so updates carry UserInfo[0] in this field too.
		Machine_04.sett10012(UserInfo[0]);
		// An insert also writes UserInfo values to sett10006 to sett10009 in the pattern 0, 2, 0,
		// 2.
		if(Machine_04.gett10000().equals("null")){
			Machine_04.sett10006(UserInfo[0]);
			Machine_04.sett10007(UserInfo[2]);
			Machine_04.sett10008(UserInfo[0]);
			Machine_04.sett10009(UserInfo[2]);
			Machine_04.sett10012(UserInfo[0]);
			String str00=Data_10.t10_01_00((Machine_10) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
			Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
		}else{
			Data_10.t10_03_00(Machine_04);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//删除回款信息
	public void GetSwitchLocal_08013(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_10 Data_10 = new Data_10(context,UserInfo);
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
		}else {
			Data_10.t10_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}
	//推进回款信息
	public void GetSwitchLocal_08014(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_10 Data_10 = new Data_10(context, UserInfo);
		// Passes the String and UserInfo[0] to t10_03_01 without checking the result, so "成功" and
		// the Toast follow unless the call throws.
		Data_10.t10_03_01((String) ReceiveObject, UserInfo[0]);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = "成功";
		myhandler.sendMessage(msg);
		Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
	}
	
	
	//表结构9
	//获取任务列表
	public void GetSwitchLocal_09001(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_13> PublicPerson = new ArrayList<Machine_13>();
		Data_13 Data_13 = new Data_13(context,UserInfo);
		// Posts the Machine_13 list that t13_04_00 returns.
		PublicPerson = Data_13.t13_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取任务信息
	public void GetSwitchLocal_09011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_13 Data_13 = new Data_13(context,UserInfo);
		Machine_13 Machine_04= Data_13.t13_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_04!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_04;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增任务信息
	public void GetSwitchLocal_09012(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_13 Data_13= new Data_13(context, UserInfo);
		Machine_13 Machine_04 = (Machine_13)ReceiveObject;
		// This table marks a new record with an empty id, not "null". A Machine_13 whose id is
		// "null" therefore takes the update branch.
		if(Machine_04.gett13000().equals("")){
			Machine_04.sett13011(UserInfo[0]);
			String str00=Data_13.t13_01_00((Machine_13) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
			Toast.makeText(context, "新增成功!",Toast.LENGTH_SHORT).show();
		}else{
			Data_13.t13_03_00(Machine_04);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context, "修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//删除任务信息
	public void GetSwitchLocal_09013(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_13 Data_13 = new Data_13(context,UserInfo);
		// An empty or "null" id is ignored with no message.
		if(((String) ReceiveObject).equals("")||((String) ReceiveObject).equals("null")){
		}else {
			Data_13.t13_02_00((String) ReceiveObject, UserInfo[0]);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}

	
	//表结构14
	//获取待办列表
	public void GetSwitchLocal_09014(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_14> PublicPerson = new ArrayList<Machine_14>();
		Data_14 Data_14 = new Data_14(context,UserInfo);
		// Posts the Machine_14 list that t14_04_00 returns.
		PublicPerson = Data_14.t14_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取待办信息
	public void GetSwitchLocal_09021(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_14 Data_14 = new Data_14(context,UserInfo);
		Machine_14 Machine_09= Data_14.t14_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_09!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_09;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增待办信息
	public void GetSwitchLocal_09022(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_14 Data_14= new Data_14(context, UserInfo);
		Machine_14 Machine_09 = (Machine_14)ReceiveObject;
		// An empty id means insert. A result containing "失败" is sent as what = 2 with a "新增" or
		// "修改" prefix, so the handler must tell what = 1 from what = 2. On a successful update the
		// posted text is "修改" plus the result, while a successful insert posts the bare result.
		if(Machine_09.gett14000().equals("")){
			Machine_09.sett14008(UserInfo[0]);
			String str00=Data_14.t14_01_00((Machine_14) ReceiveObject);
			if(str00.contains("失败")){
            	Message msg = new Message();
    			msg.what = 2;
    			msg.obj = "新增"+str00;
    			myhandler.sendMessage(msg);
            }else{
            	Message msg = new Message();
            	msg.what = 1;
            	msg.obj = str00;
            	myhandler.sendMessage(msg);
            }
		}else{
			String str00=Data_14.t14_03_00(Machine_09);
			if(str00.contains("失败")){
            	Message msg = new Message();
            	msg.what = 2;
            	msg.obj = "修改"+str00;
            	myhandler.sendMessage(msg);
            }else{
            	Message msg = new Message();
            	msg.what = 1;
            	msg.obj = "修改"+str00;
            	myhandler.sendMessage(msg);
            }
		}
	}
	//删除待办信息
	public void GetSwitchLocal_09023(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_14 Data_14 = new Data_14(context,UserInfo);
		Machine_14 Machine_09 = (Machine_14)ReceiveObject;
		// Takes the whole Machine_14. Both "" and "null" ids are ignored here, although the insert
		// method treats only "" as new.
		if(Machine_09.gett14000().equals("")||Machine_09.gett14000().equals("null")){
			
		}else {
			String str00=Data_14.t14_02_00(Machine_09);
            if(str00.contains("失败")){
            	Toast.makeText(context, "删除"+str00, Toast.LENGTH_SHORT).show();
            }else{
            	Message msg = new Message();
				msg.what = 1;
				msg.obj = "成功";
				myhandler.sendMessage(msg);
            }
		}
	}
	
	
	//表结构15
	//获取图片列表
	public void GetSwitchLocal_10001(Context context, Object ReceiveObject,MyHandler myhandler) {
		List<Machine_15> PublicPerson = new ArrayList<Machine_15>();
		Data_15 Data_15 = new Data_15(context,UserInfo);
		// Posts the Machine_15 list that t15_04_00 returns.
		PublicPerson = Data_15.t15_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取图片信息
	public void GetSwitchLocal_10011(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_15 Data_15 = new Data_15(context,UserInfo);
		Machine_15 Machine_04= Data_15.t15_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_04!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_04;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增图片信息
	public void GetSwitchLocal_10012(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_15 Data_15= new Data_15(context, UserInfo);
		Machine_15 Machine_04 = (Machine_15)ReceiveObject;
		// An empty id means insert, stamping sett15013 with UserInfo[0]. Neither branch checks a
		// result or shows a Toast.
		if(Machine_04.gett15000().equals("")){
			Machine_04.sett15013(UserInfo[0]);
			String str00=Data_15.t15_01_00((Machine_15) ReceiveObject);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = str00;
			myhandler.sendMessage(msg);
		}else{
			Data_15.t15_03_00(Machine_04);
            Message msg=new Message();
            msg.what=1;
            msg.obj="成功";
            myhandler.sendMessage(msg);
		}
	}
	//删除图片信息
	public void GetSwitchLocal_10013(Context context, Object ReceiveObject,MyHandler myhandler) {
		Data_15 Data_15 = new Data_15(context,UserInfo);
		// There is no id guard here: the whole Machine_15 is passed on, and "成功" is posted unless
		// the call throws.
		Data_15.t15_02_00((Machine_15)ReceiveObject);
		Message msg=new Message();
        msg.what=1;
        msg.obj="成功";
        myhandler.sendMessage(msg);
	}


	//表结构16
	//获取产品价格列表
	public void GetSwitchLocal_10014(Context context, Object ReceiveObject, MyHandler myhandler) {
		List<Machine_16> PublicPerson = new ArrayList<Machine_16>();
		Data_16 Data_16 = new Data_16(context,UserInfo);
		// Posts the Machine_16 list that t16_04_00 returns.
		PublicPerson = Data_16.t16_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取产品价格信息
	public void GetSwitchLocal_10021(Context context, Object ReceiveObject, MyHandler myhandler) {
		Data_16 Data_16 = new Data_16(context,UserInfo);
		Machine_16 Machine_04= Data_16.t16_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_04!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_04;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增产品价格信息
	public void GetSwitchLocal_10022(Context context, Object ReceiveObject, MyHandler myhandler) {
		Data_16 data_16= new Data_16(context, UserInfo);
		Machine_16 Machine_04 = (Machine_16) ReceiveObject;
		// An empty id means insert with sett16011 stamped. Both branches send what = 2 for a
		// result containing "失败" and what = 1 otherwise, each text prefixed with "新增" or "修改".
		if(Machine_04.gett16000().equals("")){
			Machine_04.sett16011(UserInfo[0]);
			String str00=data_16.t16_01_00((Machine_16) ReceiveObject);
			if(str00.contains("失败")){
            	Message msg = new Message();
    			msg.what = 2;
    			msg.obj = "新增"+str00;
    			myhandler.sendMessage(msg);
            }else{
            	Message msg = new Message();
    			msg.what = 1;
    			msg.obj = "新增"+str00;
    			myhandler.sendMessage(msg);
            }
		}else{
			String str00=data_16.t16_03_00(Machine_04);
			if(str00.contains("失败")){
            	Message msg=new Message();
    			msg.what = 2;
    			msg.obj = "修改"+str00;
    			myhandler.sendMessage(msg);
            }else{
            	Message msg=new Message();
    			msg.what = 1;
    			msg.obj = "修改"+str00;
    			myhandler.sendMessage(msg);
            }
		}
	}
	//删除产品价格信息
	public void GetSwitchLocal_10023(Context context, Object ReceiveObject, MyHandler myhandler) {
		Data_16 data_16 = new Data_16(context,UserInfo);
		Machine_16 Machine_16 = (Machine_16)ReceiveObject;
		// Only an empty id is ignored; a "null" id is passed on to t16_02_00.
		if(Machine_16.gett16000().equals("")){
			
		}else {
			String str00=data_16.t16_02_00(Machine_16);
            if(str00.contains("失败")){
            	Toast.makeText(context, "删除"+str00, Toast.LENGTH_SHORT).show();
            }else{
            	Message msg=new Message();
    			msg.what = 1;
    			msg.obj = "成功";
    			myhandler.sendMessage(msg);
            }
		}
	}
	
	//获取日程列表
	public void GetSwitchLocal_10024(Context context, Object ReceiveObject, MyHandler myhandler) {
		List<Machine_17> PublicPerson = new ArrayList<Machine_17>();
		Data_17 data_17 = new Data_17(context,UserInfo);
		// Posts the Machine_17 list that t17_04_00 returns.
		PublicPerson = data_17.t17_04_00((String[]) ReceiveObject);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	//获取日程信息
	public void GetSwitchLocal_10031(Context context, Object ReceiveObject, MyHandler myhandler) {
		Data_17 Data_17 = new Data_17(context,UserInfo);
		Machine_17 Machine_16= Data_17.t17_04_01((String) ReceiveObject, UserInfo[0]);
		if(Machine_16!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = Machine_16;
			myhandler.sendMessage(msg);
		}
	}
	//修改/新增日程信息
	public void GetSwitchLocal_10032(Context context, Object ReceiveObject, MyHandler myhandler) {
		Data_17 data_17= new Data_17(context, UserInfo);
		Machine_17 Machine_17 = (Machine_17) ReceiveObject;
		// Uses the same what = 1 / what = 2 scheme as GetSwitchLocal_10022. An empty id means new,
		// and sett17012 gets UserInfo[0] on insert.
		if(Machine_17.gett17000().equals("")){
			Machine_17.sett17012(UserInfo[0]);
			String str00=data_17.t17_01_00((Machine_17) ReceiveObject);
			if(str00.contains("失败")){
            	Message msg = new Message();
    			msg.what = 2;
    			msg.obj = "新增"+str00;
    			myhandler.sendMessage(msg);
            }else{
            	Message msg = new Message();
    			msg.what = 1;
    			msg.obj = "新增"+str00;
    			myhandler.sendMessage(msg);
            }
		}else{
			String str00=data_17.t17_03_00(Machine_17);
			if(str00.contains("失败")){
            	Message msg=new Message();
    			msg.what = 2;
    			msg.obj = "修改"+str00;
    			myhandler.sendMessage(msg);
            }else{
            	Message msg=new Message();
    			msg.what = 1;
    			msg.obj = "修改"+str00;
    			myhandler.sendMessage(msg);
            }
		}
	}
	//删除日程信息
	public void GetSwitchLocal_10033(Context context, Object ReceiveObject, MyHandler myhandler) {
		Data_17 data_17 = new Data_17(context,UserInfo);
		Machine_17 Machine_17 = (Machine_17)ReceiveObject;
		// Both "" and "null" ids are ignored; a failed delete shows only a Toast.
		if(Machine_17.gett17000().equals("")||Machine_17.gett17000().equals("null")){
			
		}else {
			String str00=data_17.t17_02_00(Machine_17);
            if(str00.contains("失败")){
            	Toast.makeText(context, "删除"+str00, Toast.LENGTH_SHORT).show();
            }else{
            	Message msg=new Message();
    			msg.what = 1;
    			msg.obj = "成功";
    			myhandler.sendMessage(msg);
            }
		}
	}
	//新增多条日程信息
	public void GetSwitchLocal_10034(Context context, Object ReceiveObject, MyHandler myhandler) {
		Data_17 data_17= new Data_17(context, UserInfo);
		// The cast checks at run time only that ReceiveObject is an ArrayList. Generics are
		// erased, so the element type is not checked here.
		List<Machine_17> Machine_17 = (ArrayList<Machine_17>) ReceiveObject;
		// One call inserts the whole list and returns a single string. "失败" anywhere in it sends
		// what = 2, otherwise what = 1, both prefixed with "新增". No fields are stamped from
		// UserInfo here, unlike the single-record insert.
		String str00=data_17.t17_01_01(Machine_17);
		if(str00.contains("失败")){
        	Message msg = new Message();
			msg.what = 2;
			msg.obj = "新增"+str00;
			myhandler.sendMessage(msg);
        }else{
        	Message msg = new Message();
			msg.what = 1;
			msg.obj = "新增"+str00;
			myhandler.sendMessage(msg);
        }
	}
}
