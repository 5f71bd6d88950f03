/*
 * Opens the system settings screen from the panel and then collapses the status bar panel.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class SettingsButtonListener implements View.OnClickListener {

    final StatusBarView statusBar;
    final Context context;

    SettingsButtonListener(StatusBarView statusBar, Context context) {
        this.statusBar = statusBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        // NEW_TASK is required when starting an activity from a non-Activity context, or
        // startActivity throws.
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settingsIntent);
        statusBar.collapsePanel();
    }
}
