package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Whether the app in front is fullscreen. decorView is an empty, untouchable window as tall as
 * the room the system leaves to apps: it reaches the full screen height (either orientation) only
 * while the system status bar is hidden, and FullscreenLayoutListener watches its layouts.
 */
class FullscreenState {
    static View decorView;
    static boolean fullscreen = false;

    static void attach(Context context) {
        if (decorView != null)
            return;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = 1;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        decorView = new View(context);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new FullscreenLayoutListener(size.y, size.x));
        try {
            wm.addView(decorView, params);
        } catch (Exception e) {
            e.printStackTrace();
            decorView = null;
        }
    }

    static void detach(Context context) {
        if (decorView != null) {
            try {
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(decorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            decorView = null;
            fullscreen = false;
        }
    }
}
