package com.drareno.hidelauncher.notif;

import android.animation.Animator;

class RepeatRestartListener implements Animator.AnimatorListener {
	final StatusBarNotifier notifier;
	
	RepeatRestartListener(StatusBarNotifier notifier) {
		this.notifier = notifier;
	}
	
	public void onAnimationCancel(Animator arg0) {
		
	}

	/**
	 * After a line scroll, restarts the marquee so the new line stays for another display period.
	 */
	public void onAnimationEnd(Animator arg0) {
		notifier.marqueeAnimator.start();
	}

	public void onAnimationRepeat(Animator arg0) {
		
	}

	public void onAnimationStart(Animator arg0) {
		
	}
}
