/*
 * Runs once showAnimator has scrolled the newest message into view. It resets line tracking to the
 * first line and starts the marquee timer.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MsgScrollStartListener extends AnimatorListenerAdapter {
	final StatusBarNotifier notifier;
	
	MsgScrollStartListener(StatusBarNotifier notifier) {
		this.notifier = notifier;
	}
	
	public void onAnimationEnd(Animator animator) {
		// With no current view, lineCount keeps its previous value.
		if (notifier.currentMsgView != null) {
			notifier.lineCount = notifier.currentMsgView.msgText.getLineCount();
		}
		notifier.currentLine = 1;
		notifier.marqueeAnimator.start();
	}

}
