/*
 * Sends form-style requests to a remote service and turns the replies back into objects or raw
 * text for the caller. Each public method builds a parameter string that starts with a DataType
 * code, adds values from its argument and from the stored user array, and hands it to a client
 * together with an anonymous callback. Depending on the method, the callback splits the reply into
 * '|' fields grouped by "<huanhang>", checks it for a failure text, or passes it on unchanged.
 * Results reach the caller as a Message with what 1 on the handler it supplied, and most failures
 * appear only as a toast. Two methods also write text files under the public Downloads directory,
 * and one of them makes no request at all.
 */
package com.lantaza.cms.service;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.widget.Toast;

import com.lantaza.cms.backstage.web.AsynAshxClient;
import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.MyHandler;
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
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.myclass.Machine_permdetails;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SwitchWeb {

	/**
	 * Only index 1 is read in this class. Each method appends "cms" to it, or "CmsDataDown" for
	 * the export, to form the first argument of GetInfo, so the array needs at least two elements.
	 */
	String[] SystemInfo;
	/**
	 * Indexes 0, 2 and 4 are read. Index 0 is sent as UserId and, in add requests, in the user
	 * fields; index 2 is sent as UserName and next to index 0 in those same add requests. Index 4
	 * goes out as CompanyId, or in the record field that takes it, on nearly every request.
	 */
	String[] UserInfo;
	/**
	 * Read by only two list queries, GetSwitchWeb_00001 and GetSwitchWeb_02001. Its detail list
	 * must hold at least nine entries, because entry index 8 is fetched every time either query
	 * runs.
	 */
	Machine_perm permission;

	/**
	 * Stores the references exactly as passed. Because arrays are shared by reference, any later
	 * change the caller makes to these arrays affects requests built after that change. Nothing is
	 * checked here, so an array that is too short fails only when a method indexes past its end.
	 */
	public SwitchWeb(String[] SystemInfo, String[] UserInfo,
			Machine_perm permission) {
		this.SystemInfo = SystemInfo;
		this.UserInfo = UserInfo;
		this.permission = permission;
	}

	/**
	 * Sends a block of text under t00_01_01 as a single ReceiveTxt parameter, together with the
	 * user's id, name and company. The server's reply string goes to myhandler with what 1 and is
	 * not parsed here. The argument must be a String, or the cast below throws.
	 */
	public void GetSwitchWeb_93001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		// 换行转为"|"，制表符转为"_"，作为服务端的分隔符
		final String ReceiveArray = ((String) ReceiveObject)
				.replace("|", "").replace("_", "")
				.replace("\n", "|").replace("\t", "_").replace("\r", "")
				.replace("\n", "");
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t00_01_01").append("&ReceiveTxt=")
				.append(ReceiveArray);
		parameters.append("&UserId=").append(UserInfo[0]).append("&UserName=")
		.append(UserInfo[2]).append("&CompanyId=").append(UserInfo[4]);
		// The method returns nothing. The only way a result reaches the caller is the callback
		// below, which calls sendMessage on myhandler.
		client.GetInfo(SystemInfo[1] + "cms", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Message msg = new Message();
				msg.what = 1;
				// The reply text is passed on untouched in msg.obj. The caller gets the server's
				// own format and must parse it itself.
				msg.obj = (String) content;
				myhandler.sendMessage(msg);
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// On failure myhandler receives no message at all. The failure text is shown only
				// as a long toast, so a caller waiting for what 1 simply hears nothing.
				Toast.makeText(context, (String) content, Toast.LENGTH_LONG)
						.show();
			}

		});
	}

	/**
	 * Applies the same text conversion and forwards the reply in the same way as
	 * GetSwitchWeb_93001. It differs in two ways: the DataType is t07_01_01, and CompanyId is the
	 * only other value sent, so no user id or name goes with this request.
	 */
	public void GetSwitchWeb_93002(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String ReceiveArray = ((String) ReceiveObject)
				.replace("|", "").replace("_", "")
				.replace("\n", "|").replace("\t", "_").replace("\r", "")
				.replace("\n", "");
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t07_01_01").append("&ReceiveTxt=")
				.append(ReceiveArray);
		// CompanyId is the sole identity field here. Compare GetSwitchWeb_93001, which also sends
		// UserId and UserName.
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = (String) content;
				myhandler.sendMessage(msg);
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				Toast.makeText(context, (String) content, Toast.LENGTH_LONG)
						.show();
			}

		});
	}

	// 下载所有客户信息并写入文本文件
	public void GetSwitchWeb_93003(final Context context, final Object ReceiveObject, final MyHandler myhandler) {
		// Requests t00_04_04 with only CompanyId, through the AsynAshxClient type and the
		// "CmsDataDown" endpoint, and writes the whole reply to cms/客户信息.txt under Downloads. The
		// Downloads path is resolved here, before the request is sent, and the callback uses the
		// captured value.
		final String SDcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "";
		final AsynAshxClient client = new AsynAshxClient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t00_04_04");
		parameters.append("&CompanyId=").append(UserInfo[4]);
		// This request goes to "CmsDataDown" rather than "cms", unlike every other request in this
		// class.
		client.GetInfo(SystemInfo[1] + "CmsDataDown", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String ReceiveTxt = (String) content;
				try {
					// 获取下载路径
					String path = "/cms/客户信息.txt";
					// 将读取的文本写入文本
					File file = new File(SDcardPath, path);
					// The leading "/" in the path does not make it absolute; File(parent, child)
					// places it under the Downloads directory. The cms folder is created if it is
					// missing; if opening the stream still fails, the toast shows the exception
					// message instead of "导出完成". An existing file is truncated and overwritten.
					file.getParentFile().mkdirs();
					FileOutputStream fos = new FileOutputStream(file);
					// getBytes() with no charset uses the platform default encoding, which on
					// Android is UTF-8. The reply is written as one block, with no splitting or
					// conversion.
					fos.write(ReceiveTxt.toString().getBytes());
					fos.close();
					// The "导出完成" toast appears only after write and close both return. If either
					// throws, control jumps to the catch, so the user sees either this toast or an
					// error message, never both.
					Toast.makeText(context, "导出完成", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					// The exception's message becomes the toast text. myhandler is not notified on
					// this path or on success.
					Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// The failure toast puts the method name before the reply text, so the user can
				// tell which request failed.
				Toast.makeText(context, "GetSwitchWeb_93003" + (String) content, Toast.LENGTH_LONG).show();
			}

		});
	}

	// 保存导入模板（已存在的文件不覆盖）
	public void GetSwitchWeb_93004(final Context context,
			final Object ReceiveObject, final MyHandler myhandler){
		// Writes two tab-separated header templates, 客户.txt and 产品.txt, into cms/导入模板 under
		// Downloads, without any network call; myhandler is never used. A single try surrounds the
		// whole loop, so an exception while writing the first file also skips the second.
		try {
			List<StringBuilder> parameters=new ArrayList<StringBuilder>();
			// Seven column names are joined by tabs with no trailing tab, so splitting a header
			// line on '\t' yields exactly seven names. Tab is also the character that
			// GetSwitchWeb_93001 and GetSwitchWeb_93002 turn into '_'.
			StringBuilder meters00=new StringBuilder().append("客户名称\t").append("联系人\t").append("联系方式\t")
					.append("联系地址\t").append("备注\t").append("客户标签\t").append("是否公开");
			StringBuilder meters01=new StringBuilder().append("产品名称\t").append("产品规格\t").append("产品单位\t")
					.append("产品单价\t").append("备注\t").append("库存\t").append("条形码");
			parameters.add(meters00);
			parameters.add(meters01);
			// name[i] pairs with parameters.get(i), so name[0] goes with meters00 and name[1] with
			// meters01. A new template needs an entry in both, or name[i] runs out of bounds.
			String[] name=new String[]{"客户","产品"};
			for(int i=0;i<parameters.size();i++){
				// The path is recomputed on each pass, but it comes out the same every time, so
				// both files land in the same folder.
				String SDcardPath =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "";
				String folderPath=SDcardPath+"/cms/导入模板/";
				String fileName=name[i]+".txt";
				File folder=new File(folderPath);
				// The toast appears only when this call had to create the folder. On the second
				// pass of the loop the folder already exists, so a first run shows one toast and
				// later runs show none. The result of mkdirs is not checked; if the folder cannot
				// be made, the error comes when the stream opens.
				if(!folder.exists()||!folder.isDirectory()){
					folder.mkdirs();
					Toast.makeText(context, "导入模板已保存在:"+folderPath, Toast.LENGTH_LONG).show();
				}
				File file=new File(folder,fileName);
				// isFile is false when nothing exists at that path. An existing template is left
				// as it is, so any columns a user added to it are kept.
				if(!file.isFile()){
					FileOutputStream fos=new FileOutputStream(file);
					fos.write(parameters.get(i).toString().getBytes());
					fos.close();
				}
			}
		} catch (Exception e) {
			// Shows the exception text and stops the loop. A file written before the failure stays
			// on disk.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Lists Machine_00 records under t00_04_00, filtered by KeyWord from ReceiveArray[0] and State
	 * from ReceiveArray[1]. The argument must be a String array with at least two elements. On
	 * success the parsed list, which may be empty, goes to myhandler with what 1.
	 */
	public void GetSwitchWeb_00001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		// A new list is created for each call and filled only inside the reply callback. The
		// caller receives this same list object as msg.obj.
		final List<Machine_00> MyPerson = new ArrayList<Machine_00>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t00_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&State=").append(ReceiveArray[1]);
		// 第 9 项权限可见时不按用户过滤
		String userid = permission.getPermdetails().get(8).getVisibility() == 1 ? "" : UserInfo[0];
		parameters.append("&UserId=").append(userid);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String s = (String) content;
				// An empty reply splits into one empty string. That string then splits into a
				// single piece, fails the count test and is skipped, so the caller gets an empty
				// list rather than no message. split without a limit drops trailing empty strings,
				// so a trailing "<huanhang>" adds no phantom record.
				String[] personArray = s.split("<huanhang>");
				for (String person_s : personArray) {
					// The "|" is escaped because split takes a regular expression, and a bare "|"
					// matches the empty string, which would split between every character. The
					// limit of -1 keeps trailing empty strings, so a record whose last values are
					// empty still yields all its pieces.
					String[] person_a = person_s.split("\\|", -1);
					// Exactly 30 fields are needed; records with any other count are dropped
					// without notice. For example, "a||b" splits into three pieces with an empty
					// middle one, and "a|b|" into three with an empty last one.
					if (person_a.length == 30) {
						// Pieces are passed by position, with person_a[0] going to the first
						// constructor parameter and so on. The order of the server's columns must
						// therefore match the constructor's parameter order exactly.
						Machine_00 person = new Machine_00(person_a[0],
								person_a[1], person_a[2], person_a[3],
								person_a[4], person_a[5], person_a[6],
								person_a[7], person_a[8], person_a[9],
								person_a[10], person_a[11], person_a[12],
								person_a[13], person_a[14], person_a[15],
								person_a[16], person_a[17], person_a[18],
								person_a[19], person_a[20], person_a[21],
								person_a[22], person_a[23], person_a[24],
								person_a[25], person_a[26], person_a[27],
								person_a[28], person_a[29]);
						MyPerson.add(person);
					}
				}
				// The message is sent once, after every record has been tried, even if none passed
				// the count test.
				Message msg = new Message();
				msg.what = 1;
				msg.obj = MyPerson;
				myhandler.sendMessage(msg);
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// A failed request leaves the caller without the list; only the toast reports it.
				Toast.makeText(context, (String) content, Toast.LENGTH_LONG)
						.show();
			}

		});
	}

	/**
	 * Fetches one Machine_00 under t00_04_01, using the String argument as MaterialId. The reply
	 * is not split on "<huanhang>", so it must be exactly one 30-field record. With any other
	 * count, an empty reply included, neither a message nor a toast is produced.
	 */
	public void GetSwitchWeb_00011(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t00_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String s = (String) content;
				// The whole reply is treated as a single record, with the same "\\|" and -1 split
				// used by the list query.
				String[] person_a = s.split("\\|", -1);
				if (person_a.length == 30) {
					Machine_00 MyPerson = new Machine_00(person_a[0],
							person_a[1], person_a[2], person_a[3], person_a[4],
							person_a[5], person_a[6], person_a[7], person_a[8],
							person_a[9], person_a[10], person_a[11],
							person_a[12], person_a[13], person_a[14],
							person_a[15], person_a[16], person_a[17],
							person_a[18], person_a[19], person_a[20],
							person_a[21], person_a[22], person_a[23],
							person_a[24], person_a[25], person_a[26],
							person_a[27], person_a[28], person_a[29]);
					// 返回数据Interface
					Message msg = new Message();
					msg.what = 1;
					msg.obj = MyPerson;
					// This is the only path that notifies myhandler on success.
					myhandler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				Toast.makeText(context, (String) content, Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	/**
	 * Saves a Machine_00 and forwards the server's reply string, not a parsed record, to myhandler
	 * with what 1. The add and update requests both send t00000 to t00029 in order and differ in
	 * their DataType and in which fields come from the current user.
	 */
	public void GetSwitchWeb_00012(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_00 person = (Machine_00) ReceiveObject;
		// 编号为 "null" 表示新增，否则为修改
		if (person.gett00000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t00_01_00");
			// This branch runs only when the id is the text "null", so that text is what goes out
			// as t00000.
			parameters.append("&t00000=").append(person.gett00000());
			parameters.append("&t00001=").append(person.gett00001());
			parameters.append("&t00002=").append(person.gett00002());
			parameters.append("&t00003=").append(person.gett00003());
			parameters.append("&t00004=").append(person.gett00004());
			parameters.append("&t00005=").append(person.gett00005());
			parameters.append("&t00006=").append(person.gett00006());
			parameters.append("&t00007=").append(person.gett00007());
			parameters.append("&t00008=").append(person.gett00008());
			// On add, t00009 and t00011 both take UserInfo[0], and t00010 and t00012 both take
			// UserInfo[2], whatever the record object holds.
			parameters.append("&t00009=").append(UserInfo[0]);
			parameters.append("&t00010=").append(UserInfo[2]);
			parameters.append("&t00011=").append(UserInfo[0]);
			parameters.append("&t00012=").append(UserInfo[2]);
			parameters.append("&t00013=").append(person.gett00013());
			// t00014 takes UserInfo[4] in both branches, so any company value on the record object
			// is never sent.
			parameters.append("&t00014=").append(UserInfo[4]);
			parameters.append("&t00015=").append(person.gett00015());
			parameters.append("&t00016=").append(person.gett00016());
			parameters.append("&t00017=").append(person.gett00017());
			parameters.append("&t00018=").append(person.gett00018());
			parameters.append("&t00019=").append(person.gett00019());
			parameters.append("&t00020=").append(person.gett00020());
			parameters.append("&t00021=").append(person.gett00021());
			parameters.append("&t00022=").append(person.gett00022());
			parameters.append("&t00023=").append(person.gett00023());
			parameters.append("&t00024=").append(person.gett00024());
			parameters.append("&t00025=").append(person.gett00025());
			parameters.append("&t00026=").append(person.gett00026());
			parameters.append("&t00027=").append(person.gett00027());
			parameters.append("&t00028=").append(person.gett00028());
			parameters.append("&t00029=").append(person.gett00029());
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							// Only a reply exactly equal to "请求失败" is held back. In that case
							// nothing is shown and no message is sent. Any other text, an empty
							// one included, counts as success, is forwarded and brings up the
							// "新增成功!" toast.
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			// An update uses t00_03_00 and sends the record's real id as t00000.
			parameters.append("DataType=").append("t00_03_00");
			parameters.append("&t00000=").append(person.gett00000());
			parameters.append("&t00001=").append(person.gett00001());
			parameters.append("&t00002=").append(person.gett00002());
			parameters.append("&t00003=").append(person.gett00003());
			parameters.append("&t00004=").append(person.gett00004());
			parameters.append("&t00005=").append(person.gett00005());
			parameters.append("&t00006=").append(person.gett00006());
			parameters.append("&t00007=").append(person.gett00007());
			parameters.append("&t00008=").append(person.gett00008());
			// An update keeps t00009 and t00010 from the record and sets only t00011 and t00012
			// from the current user. Example: a record with t00009 "u1" saved by user "u2" goes
			// out as t00009=u1 and t00011=u2.
			parameters.append("&t00009=").append(person.gett00009());
			parameters.append("&t00010=").append(person.gett00010());
			parameters.append("&t00011=").append(UserInfo[0]);
			parameters.append("&t00012=").append(UserInfo[2]);
			parameters.append("&t00013=").append(person.gett00013());
			parameters.append("&t00014=").append(UserInfo[4]);
			parameters.append("&t00015=").append(person.gett00015());
			parameters.append("&t00016=").append(person.gett00016());
			parameters.append("&t00017=").append(person.gett00017());
			parameters.append("&t00018=").append(person.gett00018());
			parameters.append("&t00019=").append(person.gett00019());
			parameters.append("&t00020=").append(person.gett00020());
			parameters.append("&t00021=").append(person.gett00021());
			parameters.append("&t00022=").append(person.gett00022());
			parameters.append("&t00023=").append(person.gett00023());
			parameters.append("&t00024=").append(person.gett00024());
			parameters.append("&t00025=").append(person.gett00025());
			parameters.append("&t00026=").append(person.gett00026());
			parameters.append("&t00027=").append(person.gett00027());
			parameters.append("&t00028=").append(person.gett00028());
			parameters.append("&t00029=").append(person.gett00029());
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							// Same exact-match test as the add branch. On success the toast reads
							// "修改成功!".
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t00_02_00, with the String argument sent as MaterialId. An empty string or the
	 * text "null" skips the request entirely, with no toast and no message. The argument must not
	 * be a null reference, since equals is called on it.
	 */
	public void GetSwitchWeb_00013(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t00_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							// The exact-match test on "请求失败" decides success here as well. On
							// success the raw reply is forwarded and "删除成功!" is shown.
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_12 records under t12_04_00, with KeyWord and RecordId taken from the first two
	 * array elements. A record is kept only if it splits into exactly 10 pieces.
	 */
	public void GetSwitchWeb_00014(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_12> MyPerson = new ArrayList<Machine_12>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t12_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&RecordId=").append(ReceiveArray[1]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							// Thanks to the -1 limit, a record with an empty last value such as
							// "1|2|3|4|5|6|7|8|9|" still yields 10 pieces. Nine pipes give nine
							// values plus one trailing empty piece.
							if (person_a.length == 10) {
								Machine_12 person = new Machine_12(person_a[0],
										person_a[1], person_a[2], person_a[3],
										person_a[4], person_a[5], person_a[6],
										person_a[7], person_a[8], person_a[9]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Saves a Machine_12 under t12_01_00 when gett12000() is the text "null", and under t12_03_00
	 * otherwise. Both requests send t12000 to t12009 in order, and the reply string is forwarded
	 * unchanged.
	 */
	public void GetSwitchWeb_00015(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_12 person = (Machine_12) ReceiveObject;
		if (person.gett12000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t12_01_00");
			parameters.append("&t12000=").append(person.gett12000());
			parameters.append("&t12001=").append(person.gett12001());
			parameters.append("&t12002=").append(person.gett12002());
			parameters.append("&t12003=").append(person.gett12003());
			parameters.append("&t12004=").append(person.gett12004());
			parameters.append("&t12005=").append(person.gett12005());
			// On add, t12006 and t12007 come from UserInfo[0] and UserInfo[2]. On update they keep
			// the record's values. t12009 takes UserInfo[4] in both branches.
			parameters.append("&t12006=").append(UserInfo[0]);
			parameters.append("&t12007=").append(UserInfo[2]);
			parameters.append("&t12008=").append(person.gett12008());
			parameters.append("&t12009=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t12_03_00");
			parameters.append("&t12000=").append(person.gett12000());
			parameters.append("&t12001=").append(person.gett12001());
			parameters.append("&t12002=").append(person.gett12002());
			parameters.append("&t12003=").append(person.gett12003());
			parameters.append("&t12004=").append(person.gett12004());
			parameters.append("&t12005=").append(person.gett12005());
			parameters.append("&t12006=").append(person.gett12006());
			parameters.append("&t12007=").append(person.gett12007());
			parameters.append("&t12008=").append(person.gett12008());
			parameters.append("&t12009=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_01 records under t01_04_00. The array needs three elements, giving KeyWord,
	 * State and CustomerId in that order.
	 */
	public void GetSwitchWeb_01001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_01> MyPerson = new ArrayList<Machine_01>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t01_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&State=").append(ReceiveArray[1]);
		parameters.append("&CustomerId=").append(ReceiveArray[2]);
		// UserId is always UserInfo[0] here. The permission entry consulted in GetSwitchWeb_00001
		// is not checked for this query.
		parameters.append("&UserId=").append(UserInfo[0]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							// Fourteen pieces are required but the constructor takes thirteen. The
							// fourteenth piece, person_a[13], is stored afterwards through
							// sett00001, so the server must place that value last.
							if (person_a.length == 14) {
								Machine_01 person = new Machine_01(
										person_a[0], person_a[1], person_a[2],
										person_a[3], person_a[4], person_a[5],
										person_a[6], person_a[7], person_a[8],
										person_a[9], person_a[10],
										person_a[11], person_a[12]);
								person.sett00001(person_a[13]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_01 under t01_04_01, using the String argument as MaterialId. It maps the
	 * fields the same way as the list: 13 pieces to the constructor, the last to sett00001.
	 */
	public void GetSwitchWeb_01011(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t01_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						// With any count other than 14 nothing reaches the caller, neither a
						// message nor a toast.
						if (person_a.length == 14) {
							Machine_01 MyPerson = new Machine_01(person_a[0],
									person_a[1], person_a[2], person_a[3],
									person_a[4], person_a[5], person_a[6],
									person_a[7], person_a[8], person_a[9],
									person_a[10], person_a[11], person_a[12]);
							MyPerson.sett00001(person_a[13]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Lists Machine_02 records under t02_04_00. RecordId is the String argument, and each record
	 * needs 8 fields.
	 */
	public void GetSwitchWeb_01012(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final List<Machine_02> MyPerson = new ArrayList<Machine_02>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t02_04_00");
		// KeyWord is always sent with an empty value, so the caller's argument supplies only
		// RecordId.
		parameters.append("&KeyWord=").append("");
		parameters.append("&RecordId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String s = (String) content;
				String[] personArray = s.split("<huanhang>");
				for (String person_s : personArray) {
					String[] person_a = person_s.split("\\|", -1);
					if (person_a.length == 8) {
						Machine_02 person = new Machine_02(person_a[0],
								person_a[1], person_a[2], person_a[3],
								person_a[4], person_a[5], person_a[6],
								person_a[7]);
						// Records are added in the order they appear in the reply.
						MyPerson.add(person);
					}
				}
				// 返回数据Interface
				Message msg = new Message();
				msg.what = 1;
				msg.obj = MyPerson;
				myhandler.sendMessage(msg);
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				Toast.makeText(context, (String) content, Toast.LENGTH_LONG)
						.show();
			}

		});
	}

	/**
	 * Saves a Machine_01 under t01_01_00 (add, id text "null") or t01_03_00 (update), sending
	 * t01000 to t01012 in order. The reply string is forwarded to myhandler on any text other than
	 * "请求失败".
	 */
	public void GetSwitchWeb_01013(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_01 person = (Machine_01) ReceiveObject;
		if (person.gett01000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t01_01_00");
			parameters.append("&t01000=").append(person.gett01000());
			parameters.append("&t01001=").append(person.gett01001());
			parameters.append("&t01002=").append(person.gett01002());
			parameters.append("&t01003=").append(person.gett01003());
			// On add, t01004 and t01005 come from UserInfo[0] and UserInfo[2]. On update they are
			// read from the record, and t01012 always takes UserInfo[4].
			parameters.append("&t01004=").append(UserInfo[0]);
			parameters.append("&t01005=").append(UserInfo[2]);
			parameters.append("&t01006=").append(person.gett01006());
			parameters.append("&t01007=").append(person.gett01007());
			parameters.append("&t01008=").append(person.gett01008());
			parameters.append("&t01009=").append(person.gett01009());
			parameters.append("&t01010=").append(person.gett01010());
			parameters.append("&t01011=").append(person.gett01011());
			parameters.append("&t01012=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t01_03_00");
			parameters.append("&t01000=").append(person.gett01000());
			parameters.append("&t01001=").append(person.gett01001());
			parameters.append("&t01002=").append(person.gett01002());
			parameters.append("&t01003=").append(person.gett01003());
			parameters.append("&t01004=").append(person.gett01004());
			parameters.append("&t01005=").append(person.gett01005());
			parameters.append("&t01006=").append(person.gett01006());
			parameters.append("&t01007=").append(person.gett01007());
			parameters.append("&t01008=").append(person.gett01008());
			parameters.append("&t01009=").append(person.gett01009());
			parameters.append("&t01010=").append(person.gett01010());
			parameters.append("&t01011=").append(person.gett01011());
			parameters.append("&t01012=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Saves a Machine_02 under t02_01_00 or t02_03_00, using the same id-text test. t02004 and
	 * t02005 take the user's id and name only on add, and t02007 always takes UserInfo[4].
	 */
	public void GetSwitchWeb_01014(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_02 person = (Machine_02) ReceiveObject;
		if (person.gett02000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t02_01_00");
			parameters.append("&t02000=").append(person.gett02000());
			parameters.append("&t02001=").append(person.gett02001());
			parameters.append("&t02002=").append(person.gett02002());
			parameters.append("&t02003=").append(person.gett02003());
			// These two values replace whatever the record holds for a new row. The update branch
			// sends gett02004() and gett02005() instead.
			parameters.append("&t02004=").append(UserInfo[0]);
			parameters.append("&t02005=").append(UserInfo[2]);
			parameters.append("&t02006=").append(person.gett02006());
			parameters.append("&t02007=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t02_03_00");
			parameters.append("&t02000=").append(person.gett02000());
			parameters.append("&t02001=").append(person.gett02001());
			parameters.append("&t02002=").append(person.gett02002());
			parameters.append("&t02003=").append(person.gett02003());
			parameters.append("&t02004=").append(person.gett02004());
			parameters.append("&t02005=").append(person.gett02005());
			parameters.append("&t02006=").append(person.gett02006());
			parameters.append("&t02007=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t01_02_00 by MaterialId. An empty string or the text "null" makes no request
	 * and gives no feedback.
	 */
	public void GetSwitchWeb_01015(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t01_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Sends only MaterialId and company under t01_03_01, with the same guard as the delete
	 * methods. No record fields are sent. On a reply other than "请求失败" it forwards the reply and
	 * shows "修改成功!".
	 */
	public void GetSwitchWeb_01016(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t01_03_01");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_03 records under t03_04_00, using KeyWord from ReceiveArray[0] and RecordId
	 * from ReceiveArray[1]. On success the list goes to myhandler with what 1.
	 */
	public void GetSwitchWeb_02001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_03> MyPerson = new ArrayList<Machine_03>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t03_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&RecordId=").append(ReceiveArray[1]);
		// Same rule as GetSwitchWeb_00001: when permission detail entry 8 has visibility 1, UserId
		// is sent empty, and otherwise it carries UserInfo[0].
		String userid = permission.getPermdetails().get(8).getVisibility() == 1 ? "" : UserInfo[0];
		parameters.append("&UserId=").append(userid);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							// Of the 14 pieces, the first 12 go to the constructor, person_a[12]
							// to sett00001 and person_a[13] to sett04001. The array index, not the
							// order of the calls, ties each piece to its setter.
							if (person_a.length == 14) {
								Machine_03 person = new Machine_03(
										person_a[0], person_a[1], person_a[2],
										person_a[3], person_a[4], person_a[5],
										person_a[6], person_a[7], person_a[8],
										person_a[9], person_a[10],
										person_a[11]);
								person.sett00001(person_a[12]);
								person.sett04001(person_a[13]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_03 under t03_04_01 by MaterialId, using the list's 12-plus-2 mapping. A
	 * reply with any other count gives the caller no message.
	 */
	public void GetSwitchWeb_02011(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t03_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						if (person_a.length == 14) {
							Machine_03 MyPerson = new Machine_03(person_a[0],
									person_a[1], person_a[2], person_a[3],
									person_a[4], person_a[5], person_a[6],
									person_a[7], person_a[8], person_a[9],
									person_a[10], person_a[11]);
							MyPerson.sett00001(person_a[12]);
							// Both setters must run before sendMessage, so the caller sees a fully
							// filled object.
							MyPerson.sett04001(person_a[13]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Saves a Machine_03 under t03_01_00 or t03_03_00, chosen by whether gett03000() is the text
	 * "null". The reply string is forwarded on success.
	 */
	public void GetSwitchWeb_02012(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_03 person = (Machine_03) ReceiveObject;
		if (person.gett03000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t03_01_00");
			parameters.append("&t03000=").append(person.gett03000());
			parameters.append("&t03001=").append(person.gett03001());
			parameters.append("&t03002=").append(person.gett03002());
			parameters.append("&t03003=").append(person.gett03003());
			parameters.append("&t03004=").append(person.gett03004());
			parameters.append("&t03005=").append(person.gett03005());
			parameters.append("&t03006=").append(person.gett03006());
			// On add, t03007 and t03008 take UserInfo[0] and UserInfo[2]. t03011 takes UserInfo[4]
			// in both branches.
			parameters.append("&t03007=").append(UserInfo[0]);
			parameters.append("&t03008=").append(UserInfo[2]);
			parameters.append("&t03009=").append(person.gett03009());
			parameters.append("&t03010=").append(person.gett03010());
			parameters.append("&t03011=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t03_03_00");
			parameters.append("&t03000=").append(person.gett03000());
			parameters.append("&t03001=").append(person.gett03001());
			parameters.append("&t03002=").append(person.gett03002());
			parameters.append("&t03003=").append(person.gett03003());
			parameters.append("&t03004=").append(person.gett03004());
			parameters.append("&t03005=").append(person.gett03005());
			parameters.append("&t03006=").append(person.gett03006());
			// On update, t03007 and t03008 come from the record, so the values set when it was
			// added are sent back unchanged.
			parameters.append("&t03007=").append(person.gett03007());
			parameters.append("&t03008=").append(person.gett03008());
			parameters.append("&t03009=").append(person.gett03009());
			parameters.append("&t03010=").append(person.gett03010());
			parameters.append("&t03011=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t03_02_00 by MaterialId, skipping the request for "" or "null".
	 */
	public void GetSwitchWeb_02013(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t03_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_11 records under t11_04_00, with KeyWord from ReceiveArray[0] and RecordId
	 * from ReceiveArray[1]. Each record needs 10 fields.
	 */
	public void GetSwitchWeb_02014(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_11> MyPerson = new ArrayList<Machine_11>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t11_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&RecordId=").append(ReceiveArray[1]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						// Parsing matches the other list queries: records are split on
						// "<huanhang>", and pieces on an escaped '|' with the -1 limit. A record
						// must have exactly 10 pieces.
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							if (person_a.length == 10) {
								Machine_11 person = new Machine_11(
										person_a[0], person_a[1], person_a[2],
										person_a[3], person_a[4], person_a[5],
										person_a[6], person_a[7], person_a[8],
										person_a[9]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						// On success the list is always sent, even if it is empty. On failure only
						// a toast appears.
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_11 under t11_04_01 by MaterialId. The reply must be a single record of
	 * exactly 10 fields, or the caller hears nothing.
	 */
	public void GetSwitchWeb_02015(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t11_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						if (person_a.length == 10) {
							Machine_11 MyPerson = new Machine_11(person_a[0],
									person_a[1], person_a[2], person_a[3],
									person_a[4], person_a[5], person_a[6],
									person_a[7], person_a[8], person_a[9]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Saves a Machine_11 under t11_01_00 or t11_03_00, sending t11000 to t11009 in order. Add is
	 * chosen when gett11000() is the text "null".
	 */
	public void GetSwitchWeb_02016(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_11 person = (Machine_11) ReceiveObject;
		if (person.gett11000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t11_01_00");
			parameters.append("&t11000=").append(person.gett11000());
			parameters.append("&t11001=").append(person.gett11001());
			parameters.append("&t11002=").append(person.gett11002());
			parameters.append("&t11003=").append(person.gett11003());
			parameters.append("&t11004=").append(person.gett11004());
			parameters.append("&t11005=").append(person.gett11005());
			// On add, t11006 and t11007 come from UserInfo[0] and UserInfo[2]. On update they are
			// read from the record, and t11009 takes UserInfo[4] in both branches.
			parameters.append("&t11006=").append(UserInfo[0]);
			parameters.append("&t11007=").append(UserInfo[2]);
			parameters.append("&t11008=").append(person.gett11008());
			parameters.append("&t11009=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t11_03_00");
			parameters.append("&t11000=").append(person.gett11000());
			parameters.append("&t11001=").append(person.gett11001());
			parameters.append("&t11002=").append(person.gett11002());
			parameters.append("&t11003=").append(person.gett11003());
			parameters.append("&t11004=").append(person.gett11004());
			parameters.append("&t11005=").append(person.gett11005());
			parameters.append("&t11006=").append(person.gett11006());
			parameters.append("&t11007=").append(person.gett11007());
			parameters.append("&t11008=").append(person.gett11008());
			parameters.append("&t11009=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}
					});
		}
	}

	/**
	 * Deletes under t11_02_00 by MaterialId. The request is skipped for "" or "null".
	 */
	public void GetSwitchWeb_02017(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t11_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_04 records under t04_04_00 by KeyWord alone. Only ReceiveArray[0] is read, so
	 * a one-element array is enough. Each record needs 3 fields.
	 */
	public void GetSwitchWeb_03001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_04> MyPerson = new ArrayList<Machine_04>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_04_00");
		// Sends no RecordId, State or UserId, only the keyword and CompanyId.
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							// The limit of -1 keeps a record whose last value is empty. For
							// example, "5|x|" splits into three pieces, the last one empty.
							if (person_a.length == 3) {
								Machine_04 person = new Machine_04(person_a[0],
										person_a[1], person_a[2]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_04 under t04_04_01 by MaterialId. The reply must be a single 3-field
	 * record.
	 */
	public void GetSwitchWeb_03011(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						if (person_a.length == 3) {
							Machine_04 MyPerson = new Machine_04(person_a[0],
									person_a[1], person_a[2]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Saves a Machine_04 using its two fields plus company. Add and update send the same keys and
	 * differ only in DataType, t04_01_00 or t04_03_00.
	 */
	public void GetSwitchWeb_03012(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_04 person = (Machine_04) ReceiveObject;
		if (person.gett04000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t04_01_00");
			// On add this sends the text "null" as t04000, since that text is what selected this
			// branch.
			parameters.append("&t04000=").append(person.gett04000());
			parameters.append("&t04001=").append(person.gett04001());
			parameters.append("&t04002=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t04_03_00");
			parameters.append("&t04000=").append(person.gett04000());
			parameters.append("&t04001=").append(person.gett04001());
			parameters.append("&t04002=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t04_02_00 by MaterialId, skipped silently for "" or "null".
	 */
	public void GetSwitchWeb_03013(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t04_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_05 records under t05_04_00, using KeyWord from ReceiveArray[0] and RecordId
	 * from ReceiveArray[1]. Each record needs 4 fields.
	 */
	public void GetSwitchWeb_04001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_05> MyPerson = new ArrayList<Machine_05>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t05_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&RecordId=").append(ReceiveArray[1]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							// Example: the reply "1|a|b|c<huanhang>2|d|e" yields one record from
							// its first part. The second part splits into only three pieces and is
							// dropped.
							if (person_a.length == 4) {
								Machine_05 person = new Machine_05(person_a[0],
										person_a[1], person_a[2], person_a[3]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_05 under t05_04_01 by MaterialId. A reply with any count other than 4
	 * produces no message.
	 */
	public void GetSwitchWeb_04011(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t05_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						if (person_a.length == 4) {
							Machine_05 MyPerson = new Machine_05(person_a[0],
									person_a[1], person_a[2], person_a[3]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Saves a Machine_05 under t05_01_00 or t05_03_00. Both branches send t05000 to t05002 from
	 * the record and t05003 from UserInfo[4], and no user fields are sent.
	 */
	public void GetSwitchWeb_04012(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_05 person = (Machine_05) ReceiveObject;
		if (person.gett05000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t05_01_00");
			parameters.append("&t05000=").append(person.gett05000());
			parameters.append("&t05001=").append(person.gett05001());
			parameters.append("&t05002=").append(person.gett05002());
			parameters.append("&t05003=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t05_03_00");
			parameters.append("&t05000=").append(person.gett05000());
			parameters.append("&t05001=").append(person.gett05001());
			parameters.append("&t05002=").append(person.gett05002());
			parameters.append("&t05003=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t05_02_00 by MaterialId, skipped for "" or "null".
	 */
	public void GetSwitchWeb_04013(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t05_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_06 records under t06_04_00 by KeyWord alone, reading only ReceiveArray[0].
	 * Each record needs 4 fields.
	 */
	public void GetSwitchWeb_05001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_06> MyPerson = new ArrayList<Machine_06>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t06_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							if (person_a.length == 4) {
								Machine_06 person = new Machine_06(person_a[0],
										person_a[1], person_a[2], person_a[3]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_06 under t06_04_01 by MaterialId. Only a 4-field reply reaches the
	 * caller.
	 */
	public void GetSwitchWeb_05011(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t06_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						if (person_a.length == 4) {
							Machine_06 MyPerson = new Machine_06(person_a[0],
									person_a[1], person_a[2], person_a[3]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Saves a Machine_06 under t06_01_00 or t06_03_00 with the same keys in both branches. t06003
	 * carries UserInfo[4].
	 */
	public void GetSwitchWeb_05012(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_06 person = (Machine_06) ReceiveObject;
		if (person.gett06000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t06_01_00");
			parameters.append("&t06000=").append(person.gett06000());
			parameters.append("&t06001=").append(person.gett06001());
			parameters.append("&t06002=").append(person.gett06002());
			parameters.append("&t06003=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t06_03_00");
			parameters.append("&t06000=").append(person.gett06000());
			parameters.append("&t06001=").append(person.gett06001());
			parameters.append("&t06002=").append(person.gett06002());
			parameters.append("&t06003=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t06_02_00 by MaterialId, skipped for "" or "null".
	 */
	public void GetSwitchWeb_05013(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t06_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_07 records under t07_04_00 by KeyWord alone. Each record needs 10 fields.
	 */
	public void GetSwitchWeb_06001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_07> MyPerson = new ArrayList<Machine_07>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t07_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							if (person_a.length == 10) {
								Machine_07 person = new Machine_07(person_a[0],
										person_a[1], person_a[2], person_a[3],
										person_a[4], person_a[5], person_a[6],
										person_a[7], person_a[8], person_a[9]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_07 under t07_04_01 by MaterialId. Only a 10-field reply is delivered.
	 */
	public void GetSwitchWeb_06011(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t07_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						if (person_a.length == 10) {
							Machine_07 MyPerson = new Machine_07(person_a[0],
									person_a[1], person_a[2], person_a[3],
									person_a[4], person_a[5], person_a[6],
									person_a[7], person_a[8], person_a[9]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Saves a Machine_07 under t07_01_00 or t07_03_00. Both branches send the same keys, and none
	 * takes the user's id or name.
	 */
	public void GetSwitchWeb_06012(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_07 person = (Machine_07) ReceiveObject;
		if (person.gett07000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t07_01_00");
			parameters.append("&t07000=").append(person.gett07000());
			parameters.append("&t07001=").append(person.gett07001());
			parameters.append("&t07002=").append(person.gett07002());
			parameters.append("&t07003=").append(person.gett07003());
			parameters.append("&t07004=").append(person.gett07004());
			parameters.append("&t07005=").append(person.gett07005());
			parameters.append("&t07006=").append(person.gett07006());
			// In this record the company value sits in t07007, between record fields rather than
			// last, so the key order here does not follow the pattern of the other save methods.
			parameters.append("&t07007=").append(UserInfo[4]);
			parameters.append("&t07008=").append(person.gett07008());
			parameters.append("&t07009=").append(person.gett07009());
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t07_03_00");
			parameters.append("&t07000=").append(person.gett07000());
			parameters.append("&t07001=").append(person.gett07001());
			parameters.append("&t07002=").append(person.gett07002());
			parameters.append("&t07003=").append(person.gett07003());
			parameters.append("&t07004=").append(person.gett07004());
			parameters.append("&t07005=").append(person.gett07005());
			parameters.append("&t07006=").append(person.gett07006());
			parameters.append("&t07007=").append(UserInfo[4]);
			parameters.append("&t07008=").append(person.gett07008());
			parameters.append("&t07009=").append(person.gett07009());
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t07_02_00 by MaterialId, skipped for "" or "null".
	 */
	public void GetSwitchWeb_06013(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t07_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_08 records under t08_04_00, using KeyWord from ReceiveArray[0] and CustomerId
	 * from ReceiveArray[1]. Each record needs 17 fields.
	 */
	public void GetSwitchWeb_07001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_08> MyPerson = new ArrayList<Machine_08>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t08_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&CustomerId=").append(ReceiveArray[1]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							// All 17 pieces go straight to the constructor by position. No setter
							// is called afterwards, unlike the 14-field lists.
							if (person_a.length == 17) {
								Machine_08 person = new Machine_08(person_a[0],
										person_a[1], person_a[2], person_a[3],
										person_a[4], person_a[5], person_a[6],
										person_a[7], person_a[8], person_a[9],
										person_a[10], person_a[11],
										person_a[12], person_a[13],
										person_a[14], person_a[15],
										person_a[16]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_08 under t08_04_01 by MaterialId. Only a 17-field reply is delivered.
	 */
	public void GetSwitchWeb_07011(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t08_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						if (person_a.length == 17) {
							Machine_08 MyPerson = new Machine_08(person_a[0],
									person_a[1], person_a[2], person_a[3],
									person_a[4], person_a[5], person_a[6],
									person_a[7], person_a[8], person_a[9],
									person_a[10], person_a[11], person_a[12],
									person_a[13], person_a[14], person_a[15],
									person_a[16]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Saves a Machine_08 under t08_01_00 or t08_03_00, sending t08000 to t08016. Its reply check
	 * differs from most save methods here: any reply containing "失败" counts as a failure, not just
	 * one exactly equal to "请求失败".
	 */
	public void GetSwitchWeb_07012(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_08 person = (Machine_08) ReceiveObject;
		if (person.gett08000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t08_01_00");
			parameters.append("&t08000=").append(person.gett08000());
			parameters.append("&t08001=").append(person.gett08001());
			parameters.append("&t08002=").append(person.gett08002());
			parameters.append("&t08003=").append(person.gett08003());
			parameters.append("&t08004=").append(person.gett08004());
			parameters.append("&t08005=").append(person.gett08005());
			parameters.append("&t08006=").append(person.gett08006());
			parameters.append("&t08007=").append(person.gett08007());
			parameters.append("&t08008=").append(person.gett08008());
			// On add, t08009 and t08010 take UserInfo[0] and UserInfo[2]. t08012 takes UserInfo[4]
			// in both branches.
			parameters.append("&t08009=").append(UserInfo[0]);
			parameters.append("&t08010=").append(UserInfo[2]);
			parameters.append("&t08011=").append(person.gett08011());
			parameters.append("&t08012=").append(UserInfo[4]);
			parameters.append("&t08013=").append(person.gett08013());
			parameters.append("&t08014=").append(person.gett08014());
			parameters.append("&t08015=").append(person.gett08015());
			parameters.append("&t08016=").append(person.gett08016());
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							// contains matches the text anywhere in the reply, so "请求失败" and any
							// longer error both stop here. The toast puts "新增" before the reply: a
							// reply of "失败" shows "新增失败". No message is sent in this case.
							if (s.contains("失败")) {
								Toast.makeText(context, "新增" + s,
										Toast.LENGTH_SHORT).show();
								return;
							}
							Message msg = new Message();
							msg.what = 1;
							msg.obj = s;
							myhandler.sendMessage(msg);
							Toast.makeText(context, "新增成功!",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t08_03_00");
			parameters.append("&t08000=").append(person.gett08000());
			parameters.append("&t08001=").append(person.gett08001());
			parameters.append("&t08002=").append(person.gett08002());
			parameters.append("&t08003=").append(person.gett08003());
			parameters.append("&t08004=").append(person.gett08004());
			parameters.append("&t08005=").append(person.gett08005());
			parameters.append("&t08006=").append(person.gett08006());
			parameters.append("&t08007=").append(person.gett08007());
			parameters.append("&t08008=").append(person.gett08008());
			// On update, t08009 and t08010 come from the record rather than from the current user.
			parameters.append("&t08009=").append(person.gett08009());
			parameters.append("&t08010=").append(person.gett08010());
			parameters.append("&t08011=").append(person.gett08011());
			parameters.append("&t08012=").append(UserInfo[4]);
			parameters.append("&t08013=").append(person.gett08013());
			parameters.append("&t08014=").append(person.gett08014());
			parameters.append("&t08015=").append(person.gett08015());
			parameters.append("&t08016=").append(person.gett08016());
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							// Same substring test as the add branch. The toast puts "修改" before
							// the reply, and myhandler is not notified.
							if (s.contains("失败")) {
								Toast.makeText(context, "修改" + s,
										Toast.LENGTH_SHORT).show();
								return;
							}
							Message msg = new Message();
							msg.what = 1;
							msg.obj = s;
							myhandler.sendMessage(msg);
							Toast.makeText(context, "修改成功!",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t08_02_00 by MaterialId, skipped for "" or "null". A reply containing "失败" is
	 * shown after "删除" and not forwarded.
	 */
	public void GetSwitchWeb_07013(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t08_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (s.contains("失败")) {
								Toast.makeText(context, "删除" + s,
										Toast.LENGTH_SHORT).show();
								return;
							}
							Message msg = new Message();
							msg.what = 1;
							msg.obj = s;
							myhandler.sendMessage(msg);
							Toast.makeText(context, "删除成功!",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_09 records under t09_04_00, using KeyWord and RecordId from the first two
	 * array elements. Each record needs 13 fields.
	 */
	public void GetSwitchWeb_07014(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_09> MyPerson = new ArrayList<Machine_09>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t09_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&RecordId=").append(ReceiveArray[1]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							// Ten pieces go to the constructor, and person_a[10] to person_a[12]
							// go to sett07001, sett07002 and sett07003 in turn, so exactly
							// thirteen are needed.
							if (person_a.length == 13) {
								Machine_09 person = new Machine_09(person_a[0],
										person_a[1], person_a[2], person_a[3],
										person_a[4], person_a[5], person_a[6],
										person_a[7], person_a[8], person_a[9]);
								person.sett07001(person_a[10]);
								person.sett07002(person_a[11]);
								person.sett07003(person_a[12]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_09 under t09_04_01 by MaterialId, with the same 10-plus-3 mapping as the
	 * list.
	 */
	public void GetSwitchWeb_07021(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t09_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						// A reply of any other length is ignored, with neither a toast nor a
						// message.
						if (person_a.length == 13) {
							Machine_09 MyPerson = new Machine_09(person_a[0],
									person_a[1], person_a[2], person_a[3],
									person_a[4], person_a[5], person_a[6],
									person_a[7], person_a[8], person_a[9]);
							MyPerson.sett07001(person_a[10]);
							MyPerson.sett07002(person_a[11]);
							MyPerson.sett07003(person_a[12]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Saves a Machine_09 under t09_01_00 or t09_03_00 with the same keys in both branches, and no
	 * user fields. Failure is detected by the substring test on "失败", as in GetSwitchWeb_07012.
	 */
	public void GetSwitchWeb_07022(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_09 person = (Machine_09) ReceiveObject;
		if (person.gett09000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t09_01_00");
			parameters.append("&t09000=").append(person.gett09000());
			parameters.append("&t09001=").append(person.gett09001());
			parameters.append("&t09002=").append(person.gett09002());
			parameters.append("&t09003=").append(person.gett09003());
			parameters.append("&t09004=").append(person.gett09004());
			parameters.append("&t09005=").append(person.gett09005());
			parameters.append("&t09006=").append(person.gett09006());
			parameters.append("&t09007=").append(person.gett09007());
			parameters.append("&t09008=").append(person.gett09008());
			parameters.append("&t09009=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							// Example: the reply "请求失败" shows "新增请求失败" and returns before any
							// message is built.
							if (s.contains("失败")) {
								Toast.makeText(context, "新增" + s,
										Toast.LENGTH_SHORT).show();
								return;
							}
							Message msg = new Message();
							msg.what = 1;
							msg.obj = s;
							myhandler.sendMessage(msg);
							Toast.makeText(context, "新增成功!",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t09_03_00");
			parameters.append("&t09000=").append(person.gett09000());
			parameters.append("&t09001=").append(person.gett09001());
			parameters.append("&t09002=").append(person.gett09002());
			parameters.append("&t09003=").append(person.gett09003());
			parameters.append("&t09004=").append(person.gett09004());
			parameters.append("&t09005=").append(person.gett09005());
			parameters.append("&t09006=").append(person.gett09006());
			parameters.append("&t09007=").append(person.gett09007());
			parameters.append("&t09008=").append(person.gett09008());
			parameters.append("&t09009=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (s.contains("失败")) {
								Toast.makeText(context, "修改" + s,
										Toast.LENGTH_SHORT).show();
								return;
							}
							Message msg = new Message();
							msg.what = 1;
							msg.obj = s;
							myhandler.sendMessage(msg);
							Toast.makeText(context, "修改成功!",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes a Machine_09 that is passed as the object itself rather than as an id string. Its
	 * gett09000() value is checked and then sent as MaterialId under t09_02_00.
	 */
	public void GetSwitchWeb_07023(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_09 person = (Machine_09) ReceiveObject;
		// An id of "" or the text "null" means no request is made. A record never saved still
		// carries the text "null", so it cannot be sent for deletion.
		if (!person.gett09000().equals("")
				&& !person.gett09000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t09_02_00");
			parameters.append("&MaterialId=")
					.append(person.gett09000());
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (s.contains("失败")) {
								Toast.makeText(context, "删除" + s,
										Toast.LENGTH_SHORT).show();
								return;
							}
							Message msg = new Message();
							msg.what = 1;
							msg.obj = s;
							myhandler.sendMessage(msg);
							Toast.makeText(context, "删除成功!",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_10 records under t10_04_00. The array needs three elements, giving KeyWord,
	 * State and CustomerId in that order.
	 */
	public void GetSwitchWeb_08001(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_10> MyPerson = new ArrayList<Machine_10>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t10_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&State=").append(ReceiveArray[1]);
		parameters.append("&CustomerId=").append(ReceiveArray[2]);
		// UserId is always UserInfo[0], with no permission check, as in GetSwitchWeb_01001.
		parameters.append("&UserId=").append(UserInfo[0]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							// Like the Machine_01 list, thirteen pieces go to the constructor and
							// person_a[13] to sett00001.
							if (person_a.length == 14) {
								Machine_10 person = new Machine_10(person_a[0],
										person_a[1], person_a[2], person_a[3],
										person_a[4], person_a[5], person_a[6],
										person_a[7], person_a[8], person_a[9],
										person_a[10], person_a[11],
										person_a[12]);
								person.sett00001(person_a[13]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_10 under t10_04_01 by MaterialId. Only a 14-field reply reaches the
	 * caller.
	 */
	public void GetSwitchWeb_08011(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t10_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						if (person_a.length == 14) {
							Machine_10 MyPerson = new Machine_10(person_a[0],
									person_a[1], person_a[2], person_a[3],
									person_a[4], person_a[5], person_a[6],
									person_a[7], person_a[8], person_a[9],
									person_a[10], person_a[11], person_a[12]);
							MyPerson.sett00001(person_a[13]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Saves a Machine_10 under t10_01_00 or t10_03_00, sending t10000 to t10012. Success is
	 * decided by the exact-match test on "请求失败".
	 */
	public void GetSwitchWeb_08012(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_10 person = (Machine_10) ReceiveObject;
		if (person.gett10000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t10_01_00");
			parameters.append("&t10000=").append(person.gett10000());
			parameters.append("&t10001=").append(person.gett10001());
			parameters.append("&t10002=").append(person.gett10002());
			parameters.append("&t10003=").append(person.gett10003());
			parameters.append("&t10004=").append(person.gett10004());
			parameters.append("&t10005=").append(person.gett10005());
			parameters.append("&t10006=").append(person.gett10006());
			parameters.append("&t10007=").append(person.gett10007());
			// On add, t10008 and t10009 take UserInfo[0] and UserInfo[2]. On update they come from
			// the record, and t10012 always takes UserInfo[4].
			parameters.append("&t10008=").append(UserInfo[0]);
			parameters.append("&t10009=").append(UserInfo[2]);
			parameters.append("&t10010=").append(person.gett10010());
			parameters.append("&t10011=").append(person.gett10011());
			parameters.append("&t10012=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t10_03_00");
			parameters.append("&t10000=").append(person.gett10000());
			parameters.append("&t10001=").append(person.gett10001());
			parameters.append("&t10002=").append(person.gett10002());
			parameters.append("&t10003=").append(person.gett10003());
			parameters.append("&t10004=").append(person.gett10004());
			parameters.append("&t10005=").append(person.gett10005());
			parameters.append("&t10006=").append(person.gett10006());
			parameters.append("&t10007=").append(person.gett10007());
			parameters.append("&t10008=").append(person.gett10008());
			parameters.append("&t10009=").append(person.gett10009());
			parameters.append("&t10010=").append(person.gett10010());
			parameters.append("&t10011=").append(person.gett10011());
			parameters.append("&t10012=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t10_02_00 by MaterialId, skipped for "" or "null".
	 */
	public void GetSwitchWeb_08013(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t10_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Sends MaterialId and company under t10_03_01, guarded like a delete. On a reply other than
	 * "请求失败" it forwards the reply and shows "删除成功!".
	 */
	public void GetSwitchWeb_08014(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t10_03_01");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Lists Machine_perm records under t19_04_00 by KeyWord alone. Each record needs 6 fields.
	 */
	public void GetSwitchWeb_perm01(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final String[] ReceiveArray = (String[]) ReceiveObject;
		final List<Machine_perm> MyPerson = new ArrayList<Machine_perm>();
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t19_04_00");
		parameters.append("&KeyWord=").append(ReceiveArray[0]);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] personArray = s.split("<huanhang>");
						for (String person_s : personArray) {
							String[] person_a = person_s.split("\\|", -1);
							// Six pieces map by position onto the six constructor parameters.
							if (person_a.length == 6) {
								Machine_perm person = new Machine_perm(
										person_a[0], person_a[1], person_a[2],
										person_a[3], person_a[4], person_a[5]);
								MyPerson.add(person);
							}
						}
						// 返回数据Interface
						Message msg = new Message();
						msg.what = 1;
						msg.obj = MyPerson;
						myhandler.sendMessage(msg);
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String) content,
								Toast.LENGTH_LONG).show();
					}

				});
	}

	/**
	 * Fetches one Machine_perm under t19_04_01 by MaterialId. This is the only method here that
	 * reports a request failure through myhandler rather than a toast, so its caller must handle
	 * both what 1 and what 2.
	 */
	public void GetSwitchWeb_perm11(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Asynhttpclient client = new Asynhttpclient();
		final StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t19_04_01");
		parameters.append("&MaterialId=").append((String) ReceiveObject);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "cms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String s = (String) content;
						String[] person_a = s.split("\\|", -1);
						if (person_a.length == 6) {
							Machine_perm MyPerson = new Machine_perm(
									person_a[0], person_a[1], person_a[2],
									person_a[3], person_a[4], person_a[5]);
							// 返回数据Interface
							Message msg = new Message();
							msg.what = 1;
							msg.obj = MyPerson;
							myhandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Message msg = new Message();
						// what 2 marks a failure, and msg.obj carries the failure text. A
						// successful reply without exactly 6 fields still produces no message.
						msg.what = 2;
						msg.obj = (String) content;
						myhandler.sendMessage(msg);
					}
				});
	}

	/**
	 * Saves a Machine_perm under t19_01_00 or t19_03_00. Both branches send t19000 to t19004 from
	 * the record and t19005 from UserInfo[4].
	 */
	public void GetSwitchWeb_perm12(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		final Machine_perm person = (Machine_perm) ReceiveObject;
		if (person.gett19000().equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t19_01_00");
			parameters.append("&t19000=").append(person.gett19000());
			parameters.append("&t19001=").append(person.gett19001());
			parameters.append("&t19002=").append(person.gett19002());
			parameters.append("&t19003=").append(person.gett19003());
			parameters.append("&t19004=").append(person.gett19004());
			parameters.append("&t19005=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "新增成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		} else {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t19_03_00");
			parameters.append("&t19000=").append(person.gett19000());
			parameters.append("&t19001=").append(person.gett19001());
			parameters.append("&t19002=").append(person.gett19002());
			parameters.append("&t19003=").append(person.gett19003());
			parameters.append("&t19004=").append(person.gett19004());
			parameters.append("&t19005=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "修改成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}

	/**
	 * Deletes under t19_02_00 by MaterialId. The request is skipped for "" or "null", and on
	 * success the reply is forwarded with "删除成功!".
	 */
	public void GetSwitchWeb_perm13(final Context context,
			final Object ReceiveObject, final MyHandler myhandler) {
		if (!((String) ReceiveObject).equals("")
				&& !((String) ReceiveObject).equals("null")) {
			final Asynhttpclient client = new Asynhttpclient();
			final StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t19_02_00");
			parameters.append("&MaterialId=").append((String) ReceiveObject);
			parameters.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "cms", parameters,
					new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String s = (String) content;
							if (!"请求失败".equals(s)) {
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = s;
								myhandler.sendMessage(msg);
								Toast.makeText(context, "删除成功!",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							Toast.makeText(context, (String) content,
									Toast.LENGTH_LONG).show();
						}

					});
		}
	}
}
