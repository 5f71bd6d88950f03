/*
 * Forwards the end of a swipe animation to the pack's dismiss callback, so dismissal starts only
 * after the animation finishes.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;

class SwipeAnimatorListener implements Animator.AnimatorListener {

    final NotificationPack pack;

    SwipeAnimatorListener(NotificationPack pack) {
        this.pack = pack;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs for a cancelled animation, since Android calls onAnimationEnd after cancel.
        pack.callback.onDismiss();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
