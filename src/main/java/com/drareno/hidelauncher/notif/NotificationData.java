/*
 * Holds data about one notification event: the source package, the Notification and its title,
 * text and subtext. setPackageName returns this, so a caller can build and send it in one
 * expression. Only the package name and the notification have getters.
 */
package com.drareno.hidelauncher.notif;

import android.app.Notification;

public class NotificationData {
    private String packageName;
    private Notification notification;
    private String title, text, subText;

    public NotificationData setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }
}
