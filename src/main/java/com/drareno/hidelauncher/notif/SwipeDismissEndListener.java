/*
 * Runs the pack's dismiss callback when the swipe-away animation ends. It is attached only to the
 * fly-off branch, not to the snap-back.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;

class SwipeDismissEndListener implements Animator.AnimatorListener {

    final SwipeDismissTouchListener owner;

    SwipeDismissEndListener(SwipeDismissTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.pack.callback.onDismiss();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
