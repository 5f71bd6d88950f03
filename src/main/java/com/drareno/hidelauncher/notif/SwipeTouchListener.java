/*
 * Gives a view rubber-band horizontal feedback with no dismissal. The view moves a quarter of the
 * finger's travel and springs back to 0 on release or cancel.
 */
package com.drareno.hidelauncher.notif;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {

    private float dragOffset = 0;
    private float downX;
    private int swipeRange = 0;
    final NotificationPack pack;

    public SwipeTouchListener(NotificationPack pack, int swipeRange) {
        this.pack = pack;
        this.swipeRange = swipeRange;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                // Holding the current translation lets a new drag start from the view's present
                // position.
                dragOffset = event.getRawX() - v.getTranslationX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ObjectAnimator.ofFloat(v, "translationX", 0).setDuration(pack.swipeDuration).start();
                break;
            case MotionEvent.ACTION_MOVE:
                // Jitter under 10 px from the press point is ignored.
                if (Math.abs(downX - event.getRawX()) < 10) {
                    break;
                }
                // Updates stop beyond four times swipeRange of travel, which caps the translation
                // near swipeRange. For example, range 50 allows 200 px of travel, shown as 50 px.
                if (Math.abs(event.getRawX() - dragOffset) < swipeRange*4) {
                    v.setTranslationX(((event.getRawX() - dragOffset) / 4));
                }
        }

        return true;
    }
}
