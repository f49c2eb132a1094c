/*
 * Shows the images of one parent record and lets the user page through them, zoom in and save
 * them. onCreate reads the parent id, type, user info and a starting position from the Intent.
 * GetBmpInfo then loads the image list on a worker thread and posts each decoded bitmap to a
 * Handler, which adds it to the ViewFlipper. Flings page the flipper and keep BimId in step with
 * it. A two-finger spread reloads the current image into a ZoomImageView inside ly_View, and back
 * closes that view. A long press writes the current image as a JPEG.
 */
package com.lantaza.cms.backstage.function;

import android.content.Intent;
import android.graphics.Bitmap;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lantaza.cms.R;
import com.lantaza.cms.backstage.myclass.Machine_03_30;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.datasever.Data_30_00;
import com.lantaza.cms.zoom.ZoomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

public class ShowImg extends ActionBarActivity implements GestureDetector.OnGestureListener {
	private GestureDetector detector;

	private ViewFlipper flipper;

	TextView ImgInfo_Serial, ImgInfo_Serial_txt;

	LinearLayout ly_View;

	String SDcardPath = "", FilesPath = "", MyFilesPath = "";
	String ParentId, ParentType, ParentName;
	String[] UserInfo, SystemInfo;

	/**
	 * 1-based position of the image on screen. BimId - 1 is the index into bmpinfo, and the worker
	 * thread resets it to 1 when it exceeds the record count.
	 */
	int BimId = 1;

	Data_30_00 data_30_00;

	private float fingerDistance = 0;

	/**
	 * Set when a second finger lands and cleared on the next ACTION_DOWN or when a spread falls
	 * short. While it is true, onFling ignores swipes, so a pinch never also pages.
	 */
	private boolean fingerDistanceb = false;

	/**
	 * Pixel threshold used twice: the starting gap must exceed it, and the gap must then grow by
	 * more than it.
	 */
	int ReturnScale = 50;

	/**
	 * Filled by the worker thread and null until then. A spread or long press that reaches it
	 * earlier throws, and the handler's catch block takes over.
	 */
	List<Machine_03_30> bmpinfo;

	ZoomImageView ziv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.push_main);
			FilesPath = "" + getFilesDir();
			SDcardPath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			MyFilesPath = FilesPath;
			this.detector = new GestureDetector(this);
			this.flipper = (ViewFlipper) findViewById(R.id.ViewFlipper1);

			ImgInfo_Serial = (TextView) findViewById(R.id.ImgInfo_Serial);
			ImgInfo_Serial_txt = (TextView) findViewById(R.id.ImgInfo_Serial_txt);
			ly_View = (LinearLayout) this.findViewById(R.id.ly_View);

			// 接收上一级Activity所传递的数据
			Intent Intent00 = getIntent();
			ParentId = Intent00.getStringExtra("ParentId");
			ParentType = Intent00.getStringExtra("ParentType");
			UserInfo = Intent00.getStringArrayExtra("UserInfo");
			SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
			BimId = Intent00.getIntExtra("BimId", 1);
			ParentName = Intent00.getStringExtra("ParentName");
			if (ParentName != null) {
				ImgInfo_Serial_txt.setText(ParentName);
			} else {
				ImgInfo_Serial_txt.setText("");
			}

			data_30_00 = new Data_30_00(ShowImg.this);
			GetBmpInfo(ParentId);

		} catch (Exception e) {
			FlieSever.MessageTxt(ShowImg.this, e.getMessage(), "异常提示");
		}
	}

	/**
	 * Back first closes an open zoom overlay, discarding its ZoomImageView and showing the flipper
	 * again. Otherwise back ends the activity. Every key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ly_View.getVisibility() == View.VISIBLE) {
				ly_View.setVisibility(View.INVISIBLE);
				ly_View.removeAllViews();
				flipper.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
		}
		return false;
	}

	public void onClick_toLogon_00(View view) {
		finish();
	}

	private View addImageView(Bitmap img) {
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(img);
		return iv;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
				fingerDistance = getFingerDistance(event);
				fingerDistanceb = true;
			} else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
				// 两指张开超过阈值时显示可缩放的大图
				if (fingerDistance > ReturnScale && getFingerDistance(event) - fingerDistance > ReturnScale) {
					// A start gap of 80 px that grows to 200 px passes both tests (80 > 50 and 120
					// > 50) and reaches this branch. Any ZoomImageView left from an earlier spread
					// is dropped here, so the overlay holds one view.
					if (ly_View.getChildCount() > 0) {
						ly_View.removeAllViews();
					}

					// The image is loaded again through data_30_00 rather than taken from the
					// flipper. BimId - 1 turns the position into a list index.
					Bitmap bitmap = data_30_00.t30_04_02(bmpinfo.get(BimId - 1).getT30000(), false, false);

					if (bitmap == null) {
						return false;
					}

					ziv = new ZoomImageView(this, null);
					LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
					paramsly.width = LinearLayout.LayoutParams.WRAP_CONTENT;
					paramsly.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ziv.setLayoutParams(paramsly);

					// 加载图片
					ziv.setResourceBitmap(this, bitmap);
					ziv.setClickable(true);
					ly_View.addView(ziv);
					ly_View.setVisibility(View.VISIBLE);

					fingerDistanceb = true;
				} else {
					// Reached when the spread is too small. For example, a gap of 80 px that grows
					// to 120 px passes the first test, but a growth of 40 does not exceed 50. The
					// pinch state resets and the overlay is hidden.
					fingerDistance = 0;
					fingerDistanceb = false;
					ly_View.setVisibility(View.INVISIBLE);
				}
			} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				fingerDistanceb = false;
				return this.detector.onTouchEvent(event);
			} else {
				return this.detector.onTouchEvent(event);
			}
			return false;
		} catch (Exception e) {
			FlieSever.MessageTxt(ShowImg.this, e.getMessage(), "异常提示");
		}
		return false;
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	// e1：第1个ACTION_DOWN MotionEvent
	// e2：最后一个ACTION_MOVE MotionEvent
	// velocityX：X轴上的移动速度，像素/秒
	// velocityY：Y轴上的移动速度，像素/秒

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean detectedUp = false;
		if (flipper.getChildCount() > 1 && fingerDistanceb == false) { // 判断是否有两张以上的图片
			// Only horizontal travel counts. A start x of 400 and an end x of 250 give 150 > 120,
			// a left swipe. Travel of 120 px or less in either direction does nothing.
			if (e1.getX() - e2.getX() > 120) { // 向左滑动
				this.flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.push_left_in));
				this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.push_left_out));
				this.flipper.showNext();
				BimId++;
				// Wraps at the end: with 3 children, moving on from 3 gives 4, which becomes 1,
				// and the label reads 1/3.
				if (BimId > this.flipper.getChildCount()) {
					BimId = 1;
				}
				ImgInfo_Serial.setText(BimId + "/" + flipper.getChildCount());
				detectedUp = true;
			} else if (e1.getX() - e2.getX() < -120) { // 向右滑动
				this.flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.push_right_in));
				this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.push_right_out));
				this.flipper.showPrevious();
				BimId--;
				if (BimId < 1) {
					BimId = this.flipper.getChildCount();
				}
				ImgInfo_Serial.setText(BimId + "/" + flipper.getChildCount());
				detectedUp = true;
			}
		}
		return detectedUp;
	}

	public void onLongPress(MotionEvent e) {
		Bitmap fileBitmap;
		FileOutputStream saveImgOut = null;
		try {

			fileBitmap = data_30_00.t30_04_02(bmpinfo.get(BimId - 1).getT30000(), false, false);

			if (fileBitmap != null) {
				String sdcardpath00 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
						+ "/MyDownImg/";
				SimpleDateFormat dfTime_00 = new SimpleDateFormat("yyyyMMddHHmmss");
				final String NowTime_00 = dfTime_00.format(new Date());
				// The file name carries a timestamp to the second, so two saves within one second
				// write the same file and the later one replaces the earlier.
				File saveFile = new File(sdcardpath00, "图片_" + NowTime_00 + ".jpg");
				File Path = new File(sdcardpath00);
				if (!Path.exists()) {
					Path.mkdir();
				}
				saveImgOut = new FileOutputStream(saveFile);
				fileBitmap.compress(Bitmap.CompressFormat.JPEG, 80, saveImgOut);
				saveImgOut.flush();
				saveImgOut.close();
				Toast.makeText(ShowImg.this, "下载到:内存卡/DOWNLOADS/MyDownImg", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e1) {
			Toast.makeText(ShowImg.this, "错误\n" + e1.getMessage(), Toast.LENGTH_LONG).show();
		} finally {
			if (saveImgOut != null) {
				try {
					saveImgOut.close();
				} catch (Exception e2) {
				}
			}
		}

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Straight-line gap between pointers 0 and 1. For example, points (0,0) and (30,40) give 50,
	 * which fails the strict > 50 test. Any exception is swallowed and 0 is returned.
	 */
	private float getFingerDistance(MotionEvent event) {
		float distance = 0;
		try {
			float x = event.getX(1) - event.getX(0);
			float y = event.getY(1) - event.getY(0);
			distance = (float) Math.sqrt(x * x + y * y);
		} catch (Exception e) {
		}
		return distance;
	}

	// <获取图片位图的异步线程>-----begin
	private void GetBmpInfo(final String ProductId) {

		// Built in onCreate on the UI thread, so handleMessage runs there. what 1 adds a bitmap
		// and refreshes the n/total label, what 2 shows an error toast, and what 0 reports no
		// images and finishes the activity.
		final Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					flipper.addView(addImageView((Bitmap) msg.obj));
					ImgInfo_Serial.setText(BimId + "/" + flipper.getChildCount());
				} else if (msg.what == 2) {
					Toast.makeText(ShowImg.this, (String) msg.obj, Toast.LENGTH_LONG).show();
					return;
				} else if (msg.what == 0) {
					Toast.makeText(ShowImg.this, "无可预览图片", Toast.LENGTH_LONG).show();
					finish();
				}
			}
		};

		Thread td_01 = new Thread() {
			public void run() {
				Bitmap bitmap00;
				try {
					bmpinfo = data_30_00.t30_04_00(ProductId, ParentType, UserInfo[0]);

					if (bmpinfo == null || bmpinfo.size() == 0) {
						Message msg0 = new Message();
						msg0.what = 0;
						msg0.obj = "无可预览图片";
						mHandler.sendMessage(msg0);
					} else {
						int i;
						if (BimId > bmpinfo.size()) {
							BimId = 1;
						}
						int startId = BimId;
						// ------------优先读取第BimId张图片/begin-------------
						// 防止BimId超过资源数量
						if (startId - 1 < bmpinfo.size()) {
							// Images are added from the current position onward, then from the
							// start. With 5 records and BimId 3, the children are records 3, 4, 5,
							// 1, 2. Because this is a rotation, counting BimId modulo the child
							// count in onFling keeps it matching the record on screen, as long as
							// no bitmap came back null.
							for (i = startId - 1; i < bmpinfo.size(); i++) {
								bitmap00 = data_30_00.t30_04_02(bmpinfo.get(i).getT30000(), false, true);
								if (bitmap00 != null) {
									Message msg0 = new Message();
									msg0.what = 1;
									msg0.obj = bitmap00;
									mHandler.sendMessage(msg0);
								}
							}
						}
						// ------------优先读取第BimId张图片/end-------------

						// ------------读取第BimId张图片以前图片/begin-------------
						for (i = 0; i < startId - 1; i++) {
							bitmap00 = data_30_00.t30_04_02(bmpinfo.get(i).getT30000(), false, true);
							if (bitmap00 != null) {
								Message msg0 = new Message();
								msg0.what = 1;
								msg0.obj = bitmap00;
								mHandler.sendMessage(msg0);
							}
						}
						// ------------读取第BimId张图片以前图片/end-------------

					}
				} catch (Exception e) {
					// A failure partway through is reported as a toast. Bitmaps already posted
					// stay in the flipper.
					Message msg2 = new Message();
					msg2.what = 2;
					msg2.obj = "错误\n" + e.getMessage();
					mHandler.sendMessage(msg2);
				}

			}
		};
		td_01.start();
	}
	// <获取图片位图的异步线程>-----end

}
