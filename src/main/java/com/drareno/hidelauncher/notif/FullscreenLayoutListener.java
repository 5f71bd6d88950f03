/*
 * Watches global layout of the decor view held in FullscreenState and treats a height equal to
 * either given value as fullscreen. Entering fullscreen passes 0 to both visibility setters.
 * Leaving passes 1, but only if the fullscreen flag was set.
 */
package com.drareno.hidelauncher.notif;

import android.util.Log;
import android.view.ViewTreeObserver;

final class FullscreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final int expectedHeight;
    final int alternateHeight;

    FullscreenLayoutListener(int expectedHeight, int alternateHeight) {
        this.expectedHeight = expectedHeight;
        this.alternateHeight = alternateHeight;
    }

    @Override
    public void onGlobalLayout() {
        int height = FullscreenState.decorView.getHeight();
        Log.i("fullscreen", height + "," + expectedHeight);
        if (height == expectedHeight || height == alternateHeight) {
            FullscreenState.fullscreen = true;
            StatusBarNotifier.setBarVisible(0);
            StatusBarBackgroundManager.setBackgroundVisible(0);
            Log.i("fullscreen", FullscreenState.fullscreen + "");
        } else {
            // Checking the flag limits the restore calls to the one transition out of fullscreen,
            // so repeated normal layouts do nothing.
            if (FullscreenState.fullscreen) {
                FullscreenState.fullscreen = false;
                StatusBarNotifier.setBarVisible(1);
                StatusBarBackgroundManager.setBackgroundVisible(1);
            }
        }
    }
}
