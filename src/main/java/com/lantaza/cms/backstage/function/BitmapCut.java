/*
 * Image helpers that each return a new bitmap: one scales by a uniform factor, the other clips the
 * corners to a rounded rectangle.
 */
package com.lantaza.cms.backstage.function;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

//图片缩放与圆角
public class BitmapCut {

	//按比例缩放图片
	public static Bitmap BigSmallMiddle(Bitmap bitmap, float size) {
		// The same factor applies on both axes and filtering is on, so a factor of 0.5 turns a
		// 200x100 image into 100x50.
		Matrix matrix = new Matrix();
		matrix.postScale(size, size);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	//图片四角改为圆角，pixels为圆角半径
	public static Bitmap removeYuanjiao(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), pixels, pixels, paint);
		// SRC_IN keeps the photo's pixels only where the rounded rectangle was painted, so the
		// corners stay transparent in the ARGB_8888 output.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}
}
