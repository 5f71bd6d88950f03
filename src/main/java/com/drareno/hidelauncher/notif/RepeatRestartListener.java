/*
 * Restarts the marquee timer when a line scroll ends, so each new line is held for a full display
 * period before MarqueeListener runs again.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;

class RepeatRestartListener implements Animator.AnimatorListener {
	final StatusBarNotifier notifier;
	
	RepeatRestartListener(StatusBarNotifier notifier) {
		this.notifier = notifier;
	}
	
	public void onAnimationCancel(Animator animation) {
		
	}

	public void onAnimationEnd(Animator animation) {
		notifier.marqueeAnimator.start();
	}

	public void onAnimationRepeat(Animator animation) {
		
	}

	public void onAnimationStart(Animator animation) {
		
	}
}
