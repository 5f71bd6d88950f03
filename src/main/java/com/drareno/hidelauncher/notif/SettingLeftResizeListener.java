/*
 * Resizes the bar from its left edge. The left handle and the bar move together while the width
 * changes by the opposite amount, so the right edge stays put. The bar cannot go past the screen's
 * left edge or below 70 dp wide.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.drareno.hidelauncher.util.DisplayUtil;

class SettingLeftResizeListener implements View.OnTouchListener {
	final StatusBarSettingView view;
	final Context context;
	
	SettingLeftResizeListener(StatusBarSettingView setting, Context context) {
		view = setting;
		this.context = context;
	}

	public boolean onTouch(View leftHandle, MotionEvent motionEvent) {
		int rawX = (int) motionEvent.getRawX();
		
		switch (motionEvent.getAction()) {
			default: break;
			
			case MotionEvent.ACTION_DOWN:
				// touchX is shared with the other handle listeners, and each down event rewrites
				// it.
				view.touchX = rawX - (int) leftHandle.getTranslationX();
				break;
				
			case MotionEvent.ACTION_MOVE:
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.statusBar.getLayoutParams();
				if (rawX - view.touchX < 0) {
					// Adding the current translation to the width before setting it to 0 keeps the
					// right edge where it was.
					params.width += (int) leftHandle.getTranslationX();
					leftHandle.setTranslationX(0);
					view.statusBar.setTranslationX(0);
					view.statusBar.setLayoutParams(params);
					return true;
				}
				// The left side is the width that would result from the new left position. If that
				// width is under 70 dp, the width is pinned and the left side is placed 40 dp
				// before the right handle.
				if (leftHandle.getTranslationX() + params.width - rawX + view.touchX < DisplayUtil.dpToPx(context, 70)) {
					params.width = DisplayUtil.dpToPx(context, 70);
					leftHandle.
						setTranslationX(view.rightHandle.getTranslationX() - DisplayUtil.dpToPx(context, 40));
					view.statusBar.setTranslationX(view.rightHandle.getTranslationX() - DisplayUtil.dpToPx(context, 40));
					view.statusBar.setLayoutParams(params);
					return true;
				}
				// For example, with translation 100, width 300, touchX 20 and the finger at 140,
				// the new left is 120 and the width becomes 300 + 100 - 120 = 280, so the right
				// edge stays at 400.
				params.width = params.width + (int) leftHandle.getTranslationX() - rawX + view.touchX;
				leftHandle.setTranslationX(rawX - view.touchX);
				view.statusBar.setTranslationX(rawX - view.touchX);
				view.statusBar.setLayoutParams(params);
		}
		leftHandle.postInvalidate();
		return true;
	}
}
