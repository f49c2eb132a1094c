/*
 * Stores picture records in the SQLite table dsmc_t30 and keeps each one paired with a JPEG named
 * after its t30000 value, kept in a pic folder under the app's files directory. An insert first
 * picks a new t30000 under a class-wide lock, then writes the JPEG and the row on a background
 * thread. Updates, deletions and reads match rows by t30000, t30001, t30002 and the owner column
 * t30006. The single delete, the grouped delete and the grouped list also run t30_02_03, which
 * drops rows whose JPEG is gone. Every String-returning method gives the literal "成功" on success
 * or the exception message on failure.
 */
package com.lantaza.cms.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lantaza.cms.backstage.function.BitmapCut;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.myclass.Machine_03_30;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Data_30_00 {
	String SDcardPath ="";
	String FilesPath = "";
	String MyFilesPath="";
	private DataHelperOld dbOpenHelper;
	/**
	 * Highest id handed out in this process, shared by every instance because it is static. It is
	 * read and written only inside the synchronized block in t30_01_00, so two inserts whose rows
	 * are not yet stored cannot get the same id. It starts at -1, so the first id taken from the
	 * database is never overridden.
	 */
	private static int lastIssuedT30000 = -1;
	Context context;

	public Data_30_00(Context context) {
		// The database path is the files directory string with "dsmc.db" appended to it.
		this.dbOpenHelper = new DataHelperOld(context, context.getFilesDir()+"dsmc.db");
		this.context=context;  
		FilesPath = context.getFilesDir()+"";
		SDcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +"";
		
		// Every picture path in this class is built from MyFilesPath, so pictures live under the
		// internal files directory in pic.
		MyFilesPath =  FilesPath;
	}
	// 增加图片
	public String t30_01_00(Machine_03_30 t30) {
		String Result = "";
		try {
			SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
			// Null or empty text fields become the literal string "null", so a missing t30000 is
			// then tested as "null" below. t30004 is not normalised.
			if(t30.getT30000()==null || t30.getT30000().equals("")){
				t30.setT30000("null");
			}
			if(t30.getT30001()==null || t30.getT30001().equals("")){
				t30.setT30001("null");
			}
			if(t30.getT30002()==null || t30.getT30002().equals("")){
				t30.setT30002("null");
			}
			if(t30.getT30003()==null || t30.getT30003().equals("")){
				t30.setT30003("null");
			}
			if(t30.getT30005()==null || t30.getT30005().equals("")){
				t30.setT30005("null");
			}
			if(t30.getT30006()==null || t30.getT30006().equals("")){
				t30.setT30006("null");
			}
			// A caller-supplied t30000 means an update of the existing row through t30_03_00. Its
			// result string is ignored, and no file or row is written in this branch.
			if (!t30.getT30000().equals( "null")) {
				t30_03_00(t30);
				Result = "成功";
			} else {
				// The next id is the highest t30000 plus one, so a top row of 300004 gives 300005,
				// unless an id already handed out here (row not yet inserted) is as high or higher.
				// An empty table starts at 300000. A non-numeric top value makes parseInt throw,
				// and the outer catch reports it.
				synchronized (Data_30_00.class) {
					Cursor cursor = db.rawQuery(
							"select * from dsmc_t30 order by t30000 desc", null);
					int nextId;
					if (cursor.moveToFirst()) {
						nextId = Integer.parseInt(cursor.getString(cursor
								.getColumnIndex("t30000"))) + 1;
					} else {
						nextId = 300000;
					}
					cursor.close();
					if (nextId <= lastIssuedT30000) {
						nextId = lastIssuedT30000 + 1;
					}
					lastIssuedT30000 = nextId;
					t30.setT30000("" + nextId);
				}

				// Without a bitmap an id is still used up and "成功" is returned, but nothing is
				// stored.
				if (t30.getT30_img() != null) {
					// The file write and the insert run on a new thread, so this method returns
					// "成功" before either has finished. A failure there only shows a message
					// through FlieSever.MessageTxt and does not change the result.
					new Thread() {
						@Override
						public void run() {
							try {
								File saveFile = new File(
										MyFilesPath + "/pic/",
										t30.getT30000() + ".jpg");
								File Path = new File(
										MyFilesPath + "/pic/");
								if (!Path.exists()) {
									// mkdir creates only the last folder, which is enough because
									// the files directory already exists.
									Path.mkdir();
								}
								FileOutputStream saveImgOut = new FileOutputStream(
										saveFile);
								// Quality 80 on the 0 to 100 JPEG scale.
								t30.getT30_img().compress(
										Bitmap.CompressFormat.JPEG, 80,
										saveImgOut);
								saveImgOut.flush();
								saveImgOut.close();

								// The file is written before the row, so t30_02_03 never finds
								// this row without its JPEG and deletes it.
								db.execSQL(
										"INSERT INTO dsmc_t30(t30000,t30001,t30002,t30003,t30004,t30005,t30006)values(?,?,?,?,?,?,?)",
										new Object[] { t30.getT30000(),t30.getT30001(),t30.getT30002(),t30.getT30003(),t30.getT30004(),t30.getT30005(),t30.getT30006() });
								
							} catch (Exception e) {
								FlieSever.MessageTxt(context, ("上传失败"+"\n"+e.getMessage()), "系统提醒");

							}
						}
					}.start();
				}
				Result = "成功";
			}

		} catch (Exception e) {
			// Failures outside the thread, such as a non-numeric top t30000, both show the message
			// and return it.
			FlieSever.MessageTxt(context, ("上传失败"+"\n"+e.getMessage()), "系统提醒");
			Result = e.getMessage();
		}
		return Result;

	}

	// 按t30000和t30006删除图片
	public String t30_02_00(String t30000,String t30006) {
		String Result = "";
		try {
			SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();

			// The file goes first, then the matching row. t30_02_03 then clears any other rows
			// whose file is missing.
			File DeleteFile = new File(MyFilesPath
					+ "/pic/", t30000 + ".jpg");
			if (DeleteFile.exists()) {
				DeleteFile.delete();
			}

			db.execSQL("delete from dsmc_t30 where t30000=? and t30006=?",
					new Object[] {t30000,t30006});
			t30_02_03();
			Result = "成功";

		} catch (Exception e) {
			Result = e.getMessage();
		}
		return Result;
	}
	
	// 按t30001和t30002和t30006删除图片文件，按t30001和t30006删除记录
	public String t30_02_01(String t30001,String t30002,String t30006) {
		String Result = "";
		try {
			SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();

			// Files are chosen by t30001, t30002 and t30006, while the row delete below matches
			// only t30001 and t30006.
			Cursor cursor = db.rawQuery(
					"select * from dsmc_t30 WHERE t30001=? and t30002=? and t30006=? order by t30_id asc",
					new String[] { t30001,t30002,t30006 });
			while (cursor.moveToNext()) {
				if (cursor.getString(cursor.getColumnIndex("t30000")) != null) {
					String t30000 = cursor.getString(cursor
							.getColumnIndex("t30000"));

					File DeleteFile = new File(MyFilesPath
							+ "/pic/", t30000 + ".jpg");
					if (DeleteFile.exists()) {
						DeleteFile.delete();
					}
				}

			}
			cursor.close();

			db.execSQL("delete from dsmc_t30 where t30001=? and t30006=?",
					new Object[] {t30001,t30006});
			t30_02_03();
			Result = "成功";

		} catch (Exception e) {
			Result = e.getMessage();
		}
		return Result;
	}

	// 按t30006删除属于此用户的图片
	public String t30_02_02(String t30006) {
		String Result = "";
		try {
			SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();

			Cursor cursor = db.rawQuery(
					"select * from dsmc_t30 WHERE t30006=? order by t30_id asc",
					new String[] { t30006 });
			while (cursor.moveToNext()) {
				if (cursor.getString(cursor.getColumnIndex("t30000")) != null) {
					String t30000 = cursor.getString(cursor
							.getColumnIndex("t30000"));

					File DeleteFile = new File(MyFilesPath+ "/pic/", t30000 + ".jpg");
					if (DeleteFile.exists()) {
						DeleteFile.delete();
					}
				}

			}
			cursor.close();

			// Unlike the other deletes, this one does not run the t30_02_03 sweep afterwards.
			db.execSQL("delete from dsmc_t30 where t30006=?",new Object[] { t30006 });
			Result = "成功";

		} catch (Exception e) {
			Result = e.getMessage();
		}
		return Result;
	}

	// 清除没有图片文件的记录
	public String t30_02_03() {
		String Result = "";
		try {
			SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();

			// Each row is checked against pic/<t30000>.jpg, and rows with no such file are deleted
			// while the cursor is still open. Rows with a null t30000 are left alone.
			Cursor cursor = db.rawQuery("select * from dsmc_t30",null);
			while (cursor.moveToNext()) {
				if (cursor.getString(cursor.getColumnIndex("t30000")) != null) {
					String t30000 = cursor.getString(cursor
							.getColumnIndex("t30000"));

					File DeleteFile = new File(MyFilesPath + "/pic/", t30000 + ".jpg");
					if (!DeleteFile.exists()) {
						db.execSQL("delete from dsmc_t30 where t30000=?",
								new Object[] { t30000 });
					}
				}

			}
			cursor.close();
			Result = "成功";

		} catch (Exception e) {
			Result = e.getMessage();
		}
		return Result;
	}

	// 按关联dsmc_t20的t20006和t30006查删图片
	public String t30_02_04(String t20006,String t30006){   
		String Result = "";
		try {
			SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();

			// The WHERE on t20006 keeps only t30 rows whose t30001 equals a t20000 carrying that
			// t20006. Each one loses its file and its row, one by one, matched by t30000 and
			// t30006.
			Cursor cursor = db.rawQuery("select * from dsmc_t30 LEFT JOIN dsmc_t20 ON t30001=t20000 WHERE t20006=? and t30006=?",
					new String[] { t20006,t30006 });
			while (cursor.moveToNext()) {
				if (cursor.getString(cursor.getColumnIndex("t30000")) != null) {
					String t30000 = cursor.getString(cursor.getColumnIndex("t30000"));

					File DeleteFile = new File(MyFilesPath
							+ "/pic/", t30000 + ".jpg");
					if (DeleteFile.exists()) {
						DeleteFile.delete();
					}

					db.execSQL("delete from dsmc_t30 where t30000=? and t30006=?",
							new Object[] { t30000,t30006});
				}

			}
			cursor.close();

			Result = "成功";

		} catch (Exception e) {
			Result = e.getMessage();
		}
		return Result;
	}
	
	// 更新图片记录
	public String t30_03_00(Machine_03_30 t30) {
		String Result = "";
		try {
			SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
			// Only t30002 to t30005 change; t30001 and the key stay as they are. If no row
			// matches, nothing changes and "成功" is still returned.
			db.execSQL(
					"update dsmc_t30 set t30002=?,t30003=?,t30004=?,t30005=? where t30000=? and t30006=?",
					new Object[] { t30.getT30002(),t30.getT30003(),t30.getT30004(),t30.getT30005(),t30.getT30000(),t30.getT30006()});
			Result = "成功";

		} catch (Exception e) {
			Result = e.getMessage();
		}
		return Result;
	}

	// 按t30001和t30002和t30006查找图片
	public List<Machine_03_30> t30_04_00(String t30001_Str,String t30002_Str, String UserId) {
		List<Machine_03_30> ListData = null;
		try {
			ListData = new ArrayList<Machine_03_30>();
			SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
			// The sweep runs first through the writable database, so every listed record had its
			// JPEG when the query ran.
			t30_02_03();
			String t30000 = "";
			String t30001 = "";
			String t30002 = "";
			String t30003 = "";
			boolean t30004 = false;
			String t30005 = "";
			String t30006 = "";
			
			Cursor cursor = db.rawQuery(
					"select * from dsmc_t30 WHERE t30001=? and t30002=? and t30006=? order by t30_id asc",
					new String[] { t30001_Str,t30002_Str,UserId });
			while (cursor.moveToNext()) {
				t30000 = "";
				if (cursor.getString(cursor.getColumnIndex("t30000")) != null)
					t30000 = cursor.getString(cursor.getColumnIndex("t30000"));
				
				t30001 = "";
				if (cursor.getString(cursor.getColumnIndex("t30001")) != null)
					t30001 = cursor.getString(cursor.getColumnIndex("t30001"));

				t30002 = "";
				if (cursor.getString(cursor.getColumnIndex("t30002")) != null)
					t30002 = cursor.getString(cursor.getColumnIndex("t30002"));
				
				t30003 = "";
				if (cursor.getString(cursor.getColumnIndex("t30003")) != null)
					t30003 = cursor.getString(cursor.getColumnIndex("t30003"));
				
				// t30004 is stored as text. Boolean.parseBoolean yields true only for "true" in
				// any letter case; anything else becomes false.
				t30004 = false;
				if (cursor.getString(cursor.getColumnIndex("t30004")) != null)
					t30004 = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("t30004")));
				
				t30005 = "";
				if (cursor.getString(cursor.getColumnIndex("t30005")) != null)
					t30005 = cursor.getString(cursor.getColumnIndex("t30005"));
			    
				t30006 = "";
				if (cursor.getString(cursor.getColumnIndex("t30006")) != null)
					t30006 = cursor.getString(cursor.getColumnIndex("t30006"));
			    
				
				ListData.add(new Machine_03_30(t30000,t30001,t30002,t30003,t30004,t30005,t30006));
			}
			cursor.close();

		} catch (Exception e) {
			// Any failure returns null rather than an empty list, so callers can tell an error
			// from no rows.
			ListData=null;
		}
		return ListData;
	}

	// 按t30000和t30006查找图片
	public Machine_03_30 t30_04_01(String t30000_Str,String t30006_str) {
		SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
		String t30000 = "";
		String t30001 = "";
		String t30002 = "";
		String t30003 = "";
		boolean t30004 = false;
		String t30005 = "";
		String t30006 = "";
		Machine_03_30 machine_03_;

		Cursor cursor = db.rawQuery(
				"select * from dsmc_t30 WHERE t30000=? and t30006=?",
				new String[] { t30000_Str,t30006_str });
		// Only the first matching row is used, and the method returns null when none match. Null
		// columns become "" or false.
		if (cursor.moveToFirst()) {
			if (cursor.getString(cursor.getColumnIndex("t30000")) != null)
				t30000 = cursor.getString(cursor.getColumnIndex("t30000"));

			if (cursor.getString(cursor.getColumnIndex("t30001")) != null)
				t30001 = cursor.getString(cursor.getColumnIndex("t30001"));

			if (cursor.getString(cursor.getColumnIndex("t30002")) != null)
				t30002 = cursor.getString(cursor.getColumnIndex("t30002"));

			if (cursor.getString(cursor.getColumnIndex("t30003")) != null)
				t30003 = cursor.getString(cursor.getColumnIndex("t30003"));

			if (cursor.getString(cursor.getColumnIndex("t30004")) != null)
				t30004 = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("t30004")));

			if (cursor.getString(cursor.getColumnIndex("t30005")) != null)
				t30005 = cursor.getString(cursor.getColumnIndex("t30005"));

			if (cursor.getString(cursor.getColumnIndex("t30006")) != null)
				t30006 = cursor.getString(cursor.getColumnIndex("t30006"));
			machine_03_=new Machine_03_30(t30000,t30001,t30002,t30003,t30004,t30005,t30006);
		} else {
			machine_03_ = null;
		}
		cursor.close();
		return machine_03_;
	}
	
	// 读取图片
	public Bitmap t30_04_02(String t30000,boolean Small,boolean Yuanjiao) {
		Bitmap bitmap00 = null;
		String Path = MyFilesPath+ "/pic/" +t30000+".jpg";
		File file = new File(Path);
		if (file.exists()) {
			bitmap00 = BitmapFactory.decodeFile(Path);
			float MaxSize01 = 500;
			// The scale factor is 500 divided by the shorter side, capped at 1. For example,
			// 2000x1000 gives 500/1000 = 0.5, while 400x300 gives 1 because 500 > 300.
			float TargetSize = bitmap00.getWidth()>bitmap00.getHeight()?bitmap00.getHeight():bitmap00.getWidth();
			float d01 = MaxSize01 / TargetSize;
			float size01 = MaxSize01 > TargetSize ? 1f : d01;			
			if(Small){
				// The factor, always 1 or less, is handed to BitmapCut.BigSmallMiddle only when
				// Small is set.
				bitmap00 = BitmapCut.BigSmallMiddle(bitmap00,size01);			
			}
			if(Yuanjiao){
				// Applied after any scaling, with 10 as its second argument.
				bitmap00=BitmapCut.removeYuanjiao(bitmap00, 10);
			}
	
		} else {
			bitmap00 = null;
		}

		return bitmap00;          
	}  
	
	//读取最新的缩略图
	public Bitmap t30_04_03(String t30001_str,String t30002_Str, String t30006_str) {
		SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
		String t30000 = "";
		// Descending t30_id puts the row with the highest t30_id first, which is the one used.
		Cursor cursor = db.rawQuery("select * from dsmc_t30 WHERE t30001=? and t30002=? and t30006=? order by t30_id desc",new String[] { t30001_str,t30002_Str, t30006_str });
		if (cursor.moveToFirst() && cursor.getString(cursor.getColumnIndex("t30000")) != null) {
			t30000 = cursor.getString(cursor.getColumnIndex("t30000"));
		}
		cursor.close();
		// An empty t30000 means either no row or a null id; both give null.
		if(!t30000.equals("")){
			String Path = MyFilesPath+ "/pic/" + t30000 + ".jpg";
			File file = new File(Path);
			if (file.exists()) {
				Bitmap bitmap00 = BitmapFactory.decodeFile(Path);
				float MaxSize01 = 500;
				float TargetSize = bitmap00.getWidth()>bitmap00.getHeight()?bitmap00.getHeight():bitmap00.getWidth();
				float d01 = MaxSize01 / TargetSize;
				float size01 = MaxSize01 > TargetSize ? 1f : d01;	
				// Always applies the same scaling and removeYuanjiao steps that t30_04_02 applies
				// when both of its flags are true.
				return BitmapCut.removeYuanjiao(BitmapCut.BigSmallMiddle(bitmap00,size01), 10);
		
			} else {
				return null;
			}	
		}else{
			return null;
		}
	}

	//查询图片数量
	public int t30_04_04(String t30001_Str, String t30002_Str, String UserId) {
		int count=0;
		try {
			SQLiteDatabase  db= this.dbOpenHelper.getReadableDatabase();

			Cursor cursor = db.rawQuery(
					"select * from dsmc_t30 WHERE t30001=? and t30002=? and t30006=? order by t30_id asc",
					new String[] { t30001_Str,t30002_Str,UserId });
			// The count comes from the cursor's row count without the t30_02_03 sweep. It can
			// therefore exceed the size of the list t30_04_00 returns while JPEGs are missing.
			count=cursor.getCount();
			cursor.close();
		} catch (Exception e) {
			count=0;
		}
		return count;
	}

}
