/*
 * When the collapse animation ends, removes the given view from the action container and
 * recomputes the bar height. Layout therefore changes only after the animation has finished.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;
import android.view.View;

class RemoveAnimatorListener implements Animator.AnimatorListener {

    final StatusBarView statusBar;
    final View view;

    RemoveAnimatorListener(StatusBarView statusBar, View view) {
        this.statusBar = statusBar;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animator still reports onAnimationEnd on Android, so the removal happens
        // either way.
        statusBar.actionContainer.removeView(view);
        statusBar.updateHeight();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
