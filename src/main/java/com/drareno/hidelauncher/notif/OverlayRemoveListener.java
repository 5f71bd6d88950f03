/*
 * When the heads-up animation set ends (slide in, a 5-second hold, slide out), its overlay window
 * is removed from the WindowManager.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

final class OverlayRemoveListener extends AnimatorListenerAdapter {
	final LinearLayout layout;
	
	OverlayRemoveListener(LinearLayout layout) {
		this.layout = layout;
	}
	
	public void onAnimationEnd(Animator animation) {
		StatusBarNotifier.windowManager.removeView(layout);
	}
}
