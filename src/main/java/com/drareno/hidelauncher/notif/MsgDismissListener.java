/*
 * Runs after resetAnimator has scrolled the bar back to empty. It removes the finished message and
 * then either shows the next one or marks the notifier idle.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class MsgDismissListener extends AnimatorListenerAdapter {
	final StatusBarNotifier notifier;
	
	MsgDismissListener(StatusBarNotifier notifier) {
		this.notifier = notifier;
	}
	
	public void onAnimationEnd(Animator animator) {
		notifier.statusBarView.contentLayout.removeView(
				(View) notifier.msgQueue.poll());
		// Setting idle to true lets the next enqueue start showAnimator again.
		if (!notifier.msgQueue.isEmpty()) {
			notifier.showAnimator.start();
		}
		else {
			notifier.idle = true;
		}
	}

}
