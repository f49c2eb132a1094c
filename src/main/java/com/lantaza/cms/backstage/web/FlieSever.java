/*
 * Shared static helpers for the app's screens. Settings live in one private SharedPreferences file
 * reached through prefs(), and each write uses commit(), so it is finished before the method
 * returns. File helpers move bytes through copy() between content Uris, the app's MyFiles folder
 * and the public Downloads/cms folder, then hand files to other apps through chooser intents. The
 * rest formats numbers, checks text and dates, and builds barcode and rounded-background images.
 */
package com.lantaza.cms.backstage.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

// 公用工具: 提示框、保存的设置、文件、数字与日期
public class FlieSever {
	/**
	 * Name of the preferences file that every setting below shares.
	 */
	static final String PREFS = "cms_setup";

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	// 提示框
	public static void MessageTxt(Context context, String message, String title) {
		// A null listener on the single button just dismisses the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).create().show();
	}

	// 是否有网络连接
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which counts as disconnected.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// 延时(秒)后 onSuccess
	public static void timer1(int second, MyHandler myhandler) {
		// Sends message what 1 after the delay; multiplying by 1000L keeps large second counts
		// from overflowing int.
		myhandler.sendEmptyMessageDelayed(1, second * 1000L);
	}

	// 隐私政策勾选状态: 0 不勾选, 1 勾选, 其他值只查询(未记录时为 2)
	public static int prpInfo(Context context, int state) {
		// prpInfo(ctx, 1) stores and returns 1; a later prpInfo(ctx, -1) returns that 1 without
		// writing anything.
		if (state == 0 || state == 1) {
			prefs(context).edit().putInt("prp", state).commit();
			return state;
		}
		return prefs(context).getInt("prp", 2);
	}

	// 保存账号密码
	public static void saveUserInfo(Context context, String zhanghao, String mima, String jizhu) {
		// All three keys are written in one commit, and GetUserInfo reads the same keys back.
		prefs(context).edit().putString("value_zhanghao", zhanghao).putString("value_miama", mima)
				.putString("value_jizhu", jizhu).commit();
	}

	public static Map<String, String> GetUserInfo(Context context) {
		Map<String, String> map = new HashMap<String, String>();
		for (String key : new String[] { "value_zhanghao", "value_miama", "value_jizhu" }) {
			// A key that was never saved reads back as an empty string.
			map.put(key, prefs(context).getString(key, ""));
		}
		return map;
	}

	// 不再提醒的版本号
	public static int GetUpdatePromptSize(Context context) {
		return prefs(context).getInt("UpdatePromptSize", 0);
	}

	public static void SetUpdatePromptSize(Context context, int size) {
		prefs(context).edit().putInt("UpdatePromptSize", size).commit();
	}

	// 字体大小
	public static void WriteFontSize(Context context, int size) {
		prefs(context).edit().putInt("FontSize", size).commit();
	}

	public static float ReadFontSize(Context context) {
		// Stored as an int and widened to float; the value is 12 until WriteFontSize is called.
		return prefs(context).getInt("FontSize", 12);
	}

	public static float ReadActivityFontSize(Context context) {
		return prefs(context).getInt("ActivityFontSize", 12);
	}

	// 打印尺寸, 保存为 "宽|高"
	public static void SetPrintSize(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static double GetPrintSize(Context context, String key, String part) {
		// The pipe is escaped because split takes a regex. With the default value, "width" gives
		// 48.5 and any other part gives 37.
		String[] size = prefs(context).getString(key, "48.5|37").split("\\|");
		return Double.parseDouble(part.equals("width") ? size[0] : size[1]);
	}

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5
		// + 0.5 = 8 px.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	// 保留 n 位小数(四舍五入), n 为 0 时为整数
	public static String GetSplit(double value, int n) {
		// valueOf goes through the double's shortest decimal text, so 1.005 rounds to 1.01, and
		// -2.5 with n = 0 rounds to -3. toPlainString avoids exponent notation.
		return BigDecimal.valueOf(value).setScale(n, RoundingMode.HALF_UP).toPlainString();
	}

	public static String GetSplit(String value, int n) {
		return GetSplit(Double.parseDouble(value), n);
	}

	public static String GetSplitDouble(double value) {
		return GetSplit(value, 2);
	}

	public static String GetSplitDouble(String value) {
		return GetSplit(value, 2);
	}

	public static boolean isNumeric(String str) {
		// Accepts an optional minus sign and digits with an optional fraction; "+1", ".5" and "1."
		// are rejected.
		return str != null && str.matches("-?\\d+(\\.\\d+)?");
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	}

	static Date parseDate(String str, String pattern) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			// Strict parsing rejects out-of-range fields such as month 13; any parse failure
			// returns null.
			format.setLenient(false);
			return format.parse(str);
		} catch (Exception e) {
			return null;
		}
	}

	// yyyy-MM-dd
	public static boolean isValidDate(String str) {
		// The regex requires exact digit widths and no trailing text, both of which the parser
		// alone would let through.
		return str != null && str.matches("\\d{4}-\\d{2}-\\d{2}") && parseDate(str, "yyyy-MM-dd") != null;
	}

	// yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd
	public static boolean isValidDateOrTime(String str) {
		return isValidDate(str) || (str != null && str.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")
				&& parseDate(str, "yyyy-MM-dd HH:mm:ss") != null);
	}

	// 日期文字转毫秒
	public static long StrToLong(String str) {
		// Text matching neither format makes parseDate return null and this call throw
		// NullPointerException. Times use the default time zone.
		return isValidDate(str) ? parseDate(str, "yyyy-MM-dd").getTime() : parseDate(str, "yyyy-MM-dd HH:mm:ss").getTime();
	}

	// 各字符编码之和
	public static int StringToASC(String str) {
		// Sums the UTF-16 char values: "AB" gives 65 + 66 = 131.
		int sum = 0;
		for (int i = 0; i < str.length(); i++) {
			sum += str.charAt(i);
		}
		return sum;
	}

	// 圆角底色, 颜色由文字决定(color 不为空时用 color), stroke 为边框颜色
	public static Drawable GetDrawable(Context context, String name, int radius) {
		return GetDrawable(context, name, radius, "", null);
	}

	public static Drawable GetDrawable(Context context, String name, int radius, String color, String stroke) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(dip2px(context, radius));
		// An empty color passes the name's char sum to Mycolor.getcolor. Color.parseColor throws
		// IllegalArgumentException on malformed text.
		drawable.setColor(Color.parseColor(color.equals("") ? Mycolor.getcolor(StringToASC(name)) : color));
		// Null means no border; any other value draws a 1 dp line.
		if (stroke != null) {
			drawable.setStroke(dip2px(context, 1), Color.parseColor(stroke));
		}
		return drawable;
	}

	// 附件保存目录(以 / 结尾)
	public static String GetMyFilesPath(Context context) {
		File dir = new File(context.getFilesDir(), "MyFiles");
		// mkdirs on each call makes sure the folder exists before the path is returned.
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}

	static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buffer = new byte[4096];
		int len;
		// Closes in and then out, and closes out even if closing in throws, so callers hand over
		// both streams.
		try {
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			try {
				in.close();
			} finally {
				out.close();
			}
		}
	}

	public static void CopyFileFromUriToLocation(Context context, Uri uri, String path) throws Exception {
		// An existing file at path is overwritten.
		copy(context.getContentResolver().openInputStream(uri), new FileOutputStream(path));
	}

	static String queryUri(Context context, Uri uri, String column) {
		// Returns the first row's value, or null when the query gives no cursor or no rows; the
		// cursor is closed once read.
		Cursor cursor = context.getContentResolver().query(uri, new String[] { column }, null, null, null);
		String value = null;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				value = cursor.getString(0);
			}
			cursor.close();
		}
		return value;
	}

	public static String getFileNameFromUri(Context context, Uri uri) {
		String name = queryUri(context, uri, OpenableColumns.DISPLAY_NAME);
		// Falls back to the Uri's last path segment when the provider reports no display name.
		return name != null ? name : uri.getLastPathSegment();
	}

	public static long getFileSizeFromUri(Context context, Uri uri) {
		String size = queryUri(context, uri, OpenableColumns.SIZE);
		// Returns 0 when the size is unknown; a non-numeric value throws NumberFormatException.
		return size != null ? Long.parseLong(size) : 0;
	}

	// 读取文本, 每行以 \r\n 结尾; 读取失败为 null
	public static String ReadFileFromUri(Context context, Uri uri) {
		// try-with-resources closes the reader on every path, and the bytes decode with the
		// platform default charset.
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(context.getContentResolver().openInputStream(uri)))) {
			StringBuilder content = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips \n, \r or \r\n, so mixed source line endings all come out alike.
				content.append(line).append("\r\n");
			}
			return content.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns public Downloads/cms, creating the folder if needed; the file itself is not created
	 * here.
	 */
	static File downloadsCms(String name) {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "cms");
		dir.mkdirs();
		return new File(dir, name);
	}

	/**
	 * ACTION_SEND carries the file as EXTRA_STREAM with only a type set, while other actions set
	 * it as data. The chooser is titled with the file name.
	 */
	static void view(Context context, String action, File file, String type) {
		Intent intent = new Intent(action);
		if (action.equals(Intent.ACTION_SEND)) {
			intent.setType(type);
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		} else {
			intent.setDataAndType(Uri.fromFile(file), type);
		}
		context.startActivity(Intent.createChooser(intent, file.getName()));
	}

	// 打开附件: 以显示名复制到 下载/cms 后用其他应用打开
	public static void openMyFilesPathFile(Context context, String fileName, String showName) {
		try {
			File file = downloadsCms(showName);
			copy(new FileInputStream(GetMyFilesPath(context) + fileName), new FileOutputStream(file));
			String suffix = showName.substring(showName.lastIndexOf('.') + 1).toLowerCase();
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
			view(context, Intent.ACTION_VIEW, file, type == null ? "*/*" : type);
		} catch (Exception e) {
			MessageTxt(context, e.getMessage(), "异常提示");
		}
	}

	// 分享图片: 保存为 下载/cms/name 后分享
	public static void ShareBitmap(Context context, Bitmap bitmap, String name) {
		try {
			File file = downloadsCms(name);
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			view(context, Intent.ACTION_SEND, file, "image/png");
		} catch (Exception e) {
			MessageTxt(context, e.getMessage(), "异常提示");
		}
	}

	// Code 128 条码
	public static Bitmap creatBarcode(String content, int width, int height) {
		BitMatrix matrix;
		try {
			matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
		} catch (WriterException e) {
			// Returns null when the content cannot be encoded as Code 128.
			return null;
		}
		// Pixels are row-major: with width 200, module (3, 2) lands at index 2 * 200 + 3 = 403.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
