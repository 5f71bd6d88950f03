package com.drareno.hidelauncher.notif;

import android.content.Context;

import com.drareno.hidelauncher.AppSettings;

/**
 * The enabled flag makes repeated enable and disable calls no-ops. The bar, its background and the
 * fullscreen watcher are attached and removed together.
 */
public class StatusBarController {
    public static boolean enabled;
    public static void enable(Context context) {
        if (!enabled) {
            enabled = true;
            StatusBarNotifier.attach(context);
            StatusBarBackgroundManager.showBackground(context);
            FullscreenState.attach(context);
        }
    }

    public static void disable(Context context) {
        if (enabled) {
            StatusBarNotifier.hide();
            StatusBarBackgroundManager.hideBackground(context);
            FullscreenState.detach(context);
            enabled = false;
        }
    }

    /**
     * At process start: attaches the bar again when the setting is on.
     */
    public static void restore(Context context) {
        if (AppSettings.isStatusBarEnabled()) {
            enable(context);
        }
    }
}
