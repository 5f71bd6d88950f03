/*
 * Decides what follows each run of the marquee timer: the next line of a multi-line message, the
 * next queued message, or scrolling the bar back to empty. It reads and updates the progress
 * fields that the notifier shares with the other listeners.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;

class MarqueeListener extends AnimatorListenerAdapter {
	final StatusBarNotifier notifier;
	final Context context;
	
	MarqueeListener(StatusBarNotifier notifier, Context context) {
		this.notifier = notifier;
		this.context = context;
	}
	
	public void onAnimationEnd(Animator animator) {
		// Clearing hasQueued lets the next scrolling message be added as a new view in
		// enqueueScrollingMessage, not just added to repeatCount.
		if (notifier.hasQueued) {
			notifier.hasQueued = false;
		}
		// For example, with a 24 px bar and three lines, currentLine 1 scrolls the text to 24,
		// then 2 scrolls it to 48, and at 3 the queue is checked instead.
		if (notifier.lineCount > notifier.currentLine) {
			notifier.lineScrollAnimator = ObjectAnimator.ofInt(
					notifier.currentMsgView.msgText, 
					"scrollY", 
					(StatusBarNotifier.getStatusBarHeight(context) * notifier.currentLine))
					.setDuration(1000);
			notifier.lineScrollAnimator.addListener(new RepeatRestartListener(notifier));
			notifier.lineScrollAnimator.start();
			notifier.currentLine++;
		}
		else if (notifier.msgQueue.size() > 1) {
			notifier.scrollPastAnimator.start();
		}
		else {
			notifier.resetAnimator.start();
		}
	}
	
	public void onAnimationRepeat(Animator animator) {
		notifier.repeatCount--;
		// Once the count is used up, a repeat count of 0 makes the current cycle the last, so
		// onAnimationEnd runs.
		if (notifier.repeatCount <= 0) {
			notifier.marqueeAnimator.setRepeatCount(0);
		}
	}
}
