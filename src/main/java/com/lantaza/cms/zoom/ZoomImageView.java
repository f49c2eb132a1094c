/*
 * Keeps its own Matrix. Pinches scale the image about the gesture's focus, and one-finger moves
 * translate it. Every change adds to that matrix and is applied with setImageMatrix.
 */
package com.lantaza.cms.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

// 可以两指缩放、单指拖动的图片
public class ZoomImageView extends ImageView {
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without MATRIX the view ignores the image matrix, and neither gestures nor reset would
		// show.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// postScale piles onto the earlier zoom. A factor of 1.1 on top of a scale of 2
				// gives 2.2, centred on the fingers.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	public void setResourceBitmap(Context context, Bitmap bitmap) {
		// Resetting makes a new bitmap start unscaled at the top-left, not at the previous image's
		// zoom and offset.
		matrix.reset();
		setImageMatrix(matrix);
		setImageBitmap(bitmap);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Moves are skipped while a pinch runs, so the image doesn't jump as the fingers scale it.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& !scaleDetector.isInProgress()) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			setImageMatrix(matrix);
		}
		// Updated on every event, DOWN included, so the first MOVE's shift is measured from where
		// the finger went down.
		lastX = event.getX();
		lastY = event.getY();
		// Returning true claims the gesture, so the MOVE events that follow DOWN reach this view.
		return true;
	}
}
