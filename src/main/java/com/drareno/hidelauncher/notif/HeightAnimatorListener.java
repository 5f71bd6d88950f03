/*
 * Drives a view's height from an int-valued animator. Each frame writes the animated value into
 * the shared layout params, reapplies them and requests layout.
 */
package com.drareno.hidelauncher.notif;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final StatusBarView statusBar;
    final ViewGroup.LayoutParams params;
    final View view;

    HeightAnimatorListener(StatusBarView statusBar, ViewGroup.LayoutParams params, View view) {
        this.statusBar = statusBar;
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
        // throws.
        params.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(params);
        view.requestLayout();
    }
}
