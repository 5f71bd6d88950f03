/*
 * Resizes the bar from its right edge. The width changes by as much as the right handle moves,
 * while the bar's left translation is left alone. The handle stops 30 dp short of the screen edge,
 * and the width cannot drop below 70 dp.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.drareno.hidelauncher.util.DisplayUtil;

class SettingRightResizeListener implements View.OnTouchListener {
	final StatusBarSettingView view;
	final Context context;
	
	SettingRightResizeListener(StatusBarSettingView setting, Context context) {
		view = setting;
		this.context = context;
	}

	public boolean onTouch(View rightHandle, MotionEvent motionEvent) {
		int rawX = (int) motionEvent.getRawX();
		
		switch (motionEvent.getAction()) {
			default: break;
			
			case MotionEvent.ACTION_DOWN:
				// The offset is taken on down, and every later move is measured from it.
				view.touchX = rawX - (int) rightHandle.getTranslationX();
				break;
				
			case MotionEvent.ACTION_MOVE:
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.statusBar.getLayoutParams();
				// Past the limit, the width stretches from the bar's left position to the screen
				// edge, and the handle stays 30 dp from that edge.
				if (rawX - view.touchX > view.screenWidth - DisplayUtil.dpToPx(context, 30)) {
					params.width = view.screenWidth - (int) view.statusBar.getTranslationX();
					rightHandle.setTranslationX(view.screenWidth - DisplayUtil.dpToPx(context, 30));
					view.statusBar.setLayoutParams(params);
					return true;
				}
				// This is the width that would result from moving the handle to the new position.
				// If it is under 70 dp, the width is pinned and the handle is placed 30 dp before
				// the bar's new right edge.
				if (params.width - rightHandle.getTranslationX() + (rawX - view.touchX) 
						< DisplayUtil.dpToPx(context, 70)) {
					params.width = DisplayUtil.dpToPx(context, 70);
					rightHandle.
						setTranslationX(params.width + view.statusBar.getTranslationX() - DisplayUtil.dpToPx(context, 30));
					view.statusBar.setLayoutParams(params);
					return true;
				}
				// For example, with width 300, handle at 370, touchX 10 and the finger at 400, the
				// handle moves to 390 and the width becomes 300 - 370 + 390 = 320.
				params.width = params.width - (int) rightHandle.getTranslationX() + rawX - view.touchX;
				rightHandle.setTranslationX(rawX - view.touchX);
				view.statusBar.setLayoutParams(params);
		}
		rightHandle.postInvalidate();
		return true;
	}

}
