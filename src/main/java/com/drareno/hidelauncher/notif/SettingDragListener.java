/*
 * Lets the middle handle drag the whole bar selection sideways. The side handles move with it,
 * keeping their distances, until the middle handle reaches either screen edge. The offsets stored
 * on down in the shared StatusBarSettingView fields drive every move.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.drareno.hidelauncher.util.DisplayUtil;

class SettingDragListener implements View.OnTouchListener {
	final StatusBarSettingView view;
	final Context context;
	
	SettingDragListener(StatusBarSettingView setting, Context context) {
		view = setting;
		this.context = context;
	}

	/**
	 * Moves the middle handle and both side handles together. On down, each handle's offset from
	 * the finger is stored: touchX for the middle, leftTouchX for the left and rightTouchX for
	 * the right.
	 */
	public boolean onTouch(View midHandle, MotionEvent motionEvent) {
		int rawX = (int) motionEvent.getRawX();
		switch (motionEvent.getAction()) {
			default: break;
			case MotionEvent.ACTION_DOWN:
				// Each offset is the finger position minus the handle's translation, so each
				// handle keeps its place relative to the finger.
				view.touchX = rawX - (int) midHandle.getTranslationX();
				view.leftTouchX = rawX - (int) view.leftHandle.getTranslationX();
				view.rightTouchX = rawX - (int) view.rightHandle.getTranslationX();
				break;
			
			case MotionEvent.ACTION_MOVE:
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) midHandle.getLayoutParams();
				//handles cannot exceed screen bounds
				if (rawX - view.touchX < 0) {
					midHandle.setTranslationX(0);
					view.leftHandle.setTranslationX(0);
					view.rightHandle.setTranslationX(rawX - view.rightTouchX - (rawX - view.touchX));
					return true;
				}
				// When clamped at the right edge, the middle and left handles both sit at
				// screenWidth minus the middle width, and the right handle sits 30 dp from the
				// edge.
				if (rawX - view.touchX > view.screenWidth - params.width) {
					midHandle.setTranslationX(view.screenWidth - params.width);
					view.leftHandle.setTranslationX(view.screenWidth - ((FrameLayout.LayoutParams) midHandle.getLayoutParams()).width);
					view.rightHandle.setTranslationX(view.screenWidth - DisplayUtil.dpToPx(context, 30));
					return true;
				}
				// Off the edges, all three handles follow the finger by their own offsets.
				midHandle.setTranslationX(rawX - view.touchX);
				view.leftHandle.setTranslationX(rawX - view.leftTouchX);
				view.rightHandle.setTranslationX(rawX
						- view.rightTouchX
						);
		}
		midHandle.postInvalidate();
		return true;
	}
}
