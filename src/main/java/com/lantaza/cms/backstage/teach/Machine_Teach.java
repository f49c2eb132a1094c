package com.lantaza.cms.backstage.teach;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.cms.backstage.web.FlieSever;

/**
 * Teaching overlay: moves the hand over the teachingmode frame to the view a step explains.
 * The screens set the message text and drive the steps from the Next button.
 */
public class Machine_Teach {
	Context context;
	TextView hand, msg;
	LinearLayout next;

	public Machine_Teach(Context context, TextView hand, LinearLayout next, TextView msg) {
		this.context = context;
		this.hand = hand;
		this.next = next;
		this.msg = msg;
		hand.setVisibility(View.INVISIBLE);
	}

	/**
	 * Moves the hand next to view and calls handler.onSuccess when it gets there.
	 * side: 1 right of (below) the view, -1 left of (above) it; vertical: below/above instead of
	 * right/left; x, y: further shift in dp; click: click the view on arrival.
	 */
	public void setViewAnimation(final View view, int side, final boolean click, int x, int y, boolean vertical,
			final Machine_Teach_Handler handler) {
		View frame = (View) hand.getParent();
		int[] at = new int[2], origin = new int[2];
		view.getLocationInWindow(at);
		frame.getLocationInWindow(origin);
		float toX = at[0] - origin[0] + (view.getWidth() - hand.getWidth()) / 2f + FlieSever.dip2px(context, x);
		float toY = at[1] - origin[1] + (view.getHeight() - hand.getHeight()) / 2f + FlieSever.dip2px(context, y);
		if (vertical) {
			toY += side * (view.getHeight() + hand.getHeight()) / 2f;
		} else {
			toX += side * (view.getWidth() + hand.getWidth()) / 2f;
		}
		// 保持在画面内
		toX = Math.max(0, Math.min(toX, frame.getWidth() - hand.getWidth()));
		toY = Math.max(0, Math.min(toY, frame.getHeight() - hand.getHeight()));
		hand.setVisibility(View.VISIBLE);
		hand.bringToFront();
		hand.animate().x(toX).y(toY).setDuration(800).withEndAction(new Runnable() {
			@Override
			public void run() {
				if (click) {
					view.performClick();
				}
				handler.onSuccess(view);
			}
		});
	}
}
