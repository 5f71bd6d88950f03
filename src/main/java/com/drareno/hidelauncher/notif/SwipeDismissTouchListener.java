/*
 * Makes a view swipe-dismissable. The view follows the finger horizontally and fades with
 * distance. On release it either snaps back or flies off and fades out, and
 * SwipeDismissEndListener then calls the dismiss callback. A touch that never became a drag
 * becomes a click on the pack's swipe view. Drag state lives in fields, so each instance tracks
 * one gesture at a time.
 */
package com.drareno.hidelauncher.notif;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

class SwipeDismissTouchListener implements View.OnTouchListener {

    final NotificationPack pack;

    public SwipeDismissTouchListener(NotificationPack pack, int swipeRange) {
        this.pack = pack;
        this.swipeRange = swipeRange;
    }

    private float dragOffset = 0;
    private float downX;
    private int swipeRange = 0;
    private boolean dragged = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                // dragOffset is the finger position minus the current translation, so rawX -
                // dragOffset gives the new translation and a drag resumes from where the view
                // sits.
                dragOffset = event.getRawX() - v.getTranslationX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no drag counts as a tap, but a cancel does not.
                if (!dragged) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        pack.swipeView.performClick();
                    }
                } else {
                    // Releases under swipeRange snap back. For example, with range 100, a
                    // translation of -60 returns to 0, while 130 flies off.
                    if (Math.abs(event.getRawX() - dragOffset) < swipeRange) {
                        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(v, "translationX", 0).setDuration(pack.swipeDuration);
                        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(v, "alpha", 1f).setDuration(pack.swipeDuration);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(slideAnimator, fadeAnimator);
                        animatorSet.start();
                    } else {
                        // The view flies off in the drag's direction to four times swipeRange, for
                        // example 400 px for range 100.
                        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(v, "translationX", (event.getRawX() - dragOffset > 0 ? 1 : -1) * swipeRange * 4).setDuration(pack.swipeDuration);
                        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(v, "alpha", 0f).setDuration(pack.swipeDuration);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(slideAnimator, fadeAnimator);
                        animatorSet.addListener(new SwipeDismissEndListener(this));
                        animatorSet.start();
                    }

                    // Reset here, so the next gesture starts as a possible tap.
                    dragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves under 10 px from the press point are ignored, so small jitter neither
                // moves the view nor counts as a drag.
                if (Math.abs(downX - event.getRawX()) < 10) {
                    break;
                }
                v.setTranslationX(event.getRawX() - dragOffset);
                // Alpha reaches 0 at twice swipeRange. For example, at translation 100 with range
                // 100, alpha is 0.5.
                v.setAlpha(1 - (Math.abs(event.getRawX() - dragOffset)) / (swipeRange * 2));
                if (Math.abs(event.getRawX() - dragOffset) > 1) {
                    dragged = true;
                }
        }

        return true;
    }
}
