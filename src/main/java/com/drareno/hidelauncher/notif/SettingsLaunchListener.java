/*
 * Opens system settings from a clicked message view. It then removes that view from the action
 * container, drops the message entry keyed by this app's package name and recomputes the bar
 * height.
 */
package com.drareno.hidelauncher.notif;

import android.content.Intent;
import android.view.View;

/**
 * Start settings activity.
 */
class SettingsLaunchListener implements View.OnClickListener {

    final NotificationHandler owner;

    SettingsLaunchListener(NotificationHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(settingsIntent);
        owner.view.slidingPanel.d();
        owner.view.actionContainer.removeView(v);
        owner.view.messageViews.remove(owner.context.getPackageName());
        owner.view.removeMsgView(owner.context.getPackageName());
        // Height is recomputed last so it reflects the container after the removals above.
        owner.view.updateHeight();
    }
}
