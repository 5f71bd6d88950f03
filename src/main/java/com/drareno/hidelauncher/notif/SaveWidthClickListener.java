/*
 * Saves the left margin and width chosen in the setting view to the activity's preferences. It
 * then applies them to the bar at once, shows a toast and closes the activity.
 */
package com.drareno.hidelauncher.notif;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.drareno.hidelauncher.R;

class SaveWidthClickListener implements View.OnClickListener {

    final StatusBarWidthSettingActivity activity;

    SaveWidthClickListener(StatusBarWidthSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor edit = activity.prefs.edit();
        edit.putInt("statusBarLeft", activity.settingView.getLeftMargin());
        edit.putInt("statusBarWidth", activity.settingView.getStatusBarWidth());
        // commit writes synchronously, so the values are stored before the bar is updated and the
        // activity finishes.
        edit.commit();

        StatusBarNotifier.scrollStatusBar(activity.settingView.getLeftMargin(), activity.settingView.getStatusBarWidth());

        Toast.makeText(activity, activity.getString(R.string.toast_statusbar_width_changed), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
