package com.drareno.hidelauncher.notif;

import android.service.notification.NotificationListenerService;

/**
 * Notification access: the system binds this service only while the user has granted it, so
 * being connected means access is on.
 */
public class NotificationListener extends NotificationListenerService {
    private static boolean connected = false;

    public static boolean isEnabled() {
        return connected;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        connected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        connected = false;
    }
}
