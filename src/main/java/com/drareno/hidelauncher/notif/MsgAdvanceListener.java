/*
 * Runs after scrollPastAnimator has moved the bar one message past the current one. It drops the
 * finished message, rewinds the scroll and restarts the marquee timer for the message now at the
 * head.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

class MsgAdvanceListener extends AnimatorListenerAdapter {
	final StatusBarNotifier notifier;
	final Context context;
	
	MsgAdvanceListener(StatusBarNotifier notifier, Context context) {
		this.notifier = notifier;
		this.context = context;
	}
	
	public void onAnimationEnd(Animator animator) {
		notifier.statusBarView.contentLayout.removeView(
				(View) notifier.msgQueue.poll());
		// Removing the head shifts the remaining children up one bar height, so subtracting that
		// height keeps the next message in view.
		notifier.statusBarView.contentLayout.scrollBy(0, -StatusBarNotifier.getStatusBarHeight(context));
		notifier.currentMsgView = (StatusBarMsgView) notifier.msgQueue.peek();
		notifier.lineCount = notifier.currentMsgView.msgText.getLineCount();
		notifier.currentLine = 1;
		notifier.marqueeAnimator.start();
	}
}
