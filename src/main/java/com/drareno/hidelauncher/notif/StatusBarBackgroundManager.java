/*
 * Manages one background view shown as an overlay window across the screen top, sized to the
 * status bar height. All state is static. showBackground builds the window on first use, and the
 * attached flag turns repeated show or hide calls into no-ops. setBackgroundVisible only toggles
 * visibility and does nothing before initialisation.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class StatusBarBackgroundManager {

    private static StatusBarBackgroundView backgroundView;
    private static WindowManager windowManager;
    private static WindowManager.LayoutParams layoutParams;
    /**
     * True while backgroundView is added to the window manager. It guards addView and removeView
     * so neither runs twice in a row.
     */
    private static boolean attached = false;

    public static void setBackgroundVisible(int visible) {
        if (backgroundView != null) {
            if (visible == 1) {
                backgroundView.setVisibility(View.VISIBLE);
            } else {
                backgroundView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static void initWindow(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // A system-alert overlay that takes no focus, lets touches outside it pass to windows
        // behind, and is placed top-left in screen coordinates.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height matches the status bar, so the background covers exactly that strip.
        layoutParams.height = StatusBarNotifier.getStatusBarHeight(context);
        layoutParams.x = 0;
        layoutParams.y = 0;
        backgroundView = new StatusBarBackgroundView(context);
    }

    public static void hideBackground(Context context) {
        try {
            if (attached) {
                // Errors from removal are logged and swallowed, and attached stays true if removal
                // throws.
                windowManager.removeView(backgroundView);
                attached = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showBackground(Context context) {
        if (windowManager == null) {
            // A null windowManager marks the not-yet-initialised state.
            initWindow(context);
        }
        try {
            if (!attached) {
                // attached is set only after addView returns, so a failed add can be retried by
                // the next call.
                windowManager.addView(backgroundView, layoutParams);
                attached = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
