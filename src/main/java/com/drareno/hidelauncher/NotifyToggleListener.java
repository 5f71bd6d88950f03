/*
 * Click handler for the lock-screen notification switch, with three paths. On first use it turns
 * everything on and plays the side_switch video guide for a result. When the switch is already on,
 * it turns everything off. Otherwise it first sends the user to accessibility settings if that
 * service is off, then turns everything back on. Each path restarts TopActivityListenerService so
 * that it picks up the new flag.
 */
package com.drareno.hidelauncher;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.drareno.hidelauncher.notif.GuideSettingDialog;
import com.drareno.hidelauncher.notif.TopActivityListenerService;
import com.drareno.hidelauncher.util.LauncherHelper;

//点击锁屏通知开关
class NotifyToggleListener implements OnClickListener {
	final SettingsActivity activity;

	NotifyToggleListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This first-use branch starts the listener service before the video guide.
		if (!AppSettings.hasStatusBarSetting()) {
			((TextView) activity.findViewById(R.id.tx_settings_notify_label)).setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_settings_notify, 0, 0, 0);
			AppSettings.setStatusBarEnabled(true);
			
			com.drareno.hidelauncher.notif.StatusBarController.enable(this.activity.getApplicationContext());
			this.activity.startService(new Intent(this.activity, TopActivityListenerService.class));
			com.drareno.hidelauncher.lock.LockNotifySwitch.setEnabled(true);
			this.activity.notificationToggle.setImageResource(R.drawable.status_toggle_on);
			this.activity.findViewById(R.id.layout_settings_notify_content).setEnabled(true);
			this.activity.findViewById(R.id.layout_settings_notification).setEnabled(true);
			Intent videoIntent = new Intent(this.activity, VideoGuideActivity.class);
			// The guide screen reads the video resource to play from the videoId extra;
			// SplashNextRunnable uses the same key.
			videoIntent.putExtra("videoId", R.raw.side_switch);
			// Request code 0 here differs from code 1, which is used for the accessibility
			// settings screen.
			this.activity.startActivityForResult(videoIntent, 0);
		} else if (AppSettings.isStatusBarEnabled()) {
			AppSettings.setStatusBarEnabled(false);
			
			//更新TopActivityListenerService的状态开关
			this.activity.startService(new Intent(this.activity, TopActivityListenerService.class));
			
			com.drareno.hidelauncher.lock.LockNotifySwitch.setEnabled(false);
			// The off path animates the toggle, while the first-use path sets the on image without
			// starting the animation.
			this.activity.notificationToggle.setImageResource(R.drawable.status_toggle_off);
			this.activity.findViewById(R.id.layout_settings_notify_content).setEnabled(false);
			this.activity.findViewById(R.id.layout_settings_notification).setEnabled(false);
			((AnimationDrawable) this.activity.notificationToggle.getDrawable()).start();
			// Turning the switch off clears any pending recheck left by an earlier trip to
			// accessibility settings.
			SettingsActivity.needsRecheck = false;
		} else {
			// This repeats AccessibilityGuideClickListener's steps, setting needsRecheck first.
			// The switch is then turned on whether or not the user enables the service.
			if (!LauncherHelper.isAccessibilityServiceEnabled(this.activity.getApplicationContext())) {
				SettingsActivity.needsRecheck = true;
				this.activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 1);
				this.activity.startActivity(new Intent(this.activity, GuideSettingDialog.class));
			}
			AppSettings.setStatusBarEnabled(true);
			
			com.drareno.hidelauncher.notif.StatusBarController.enable(this.activity.getApplicationContext());
			this.activity.startService(new Intent(this.activity, TopActivityListenerService.class));
			com.drareno.hidelauncher.lock.LockNotifySwitch.setEnabled(true);
			this.activity.notificationToggle.setImageResource(R.drawable.status_toggle_on);
			this.activity.findViewById(R.id.layout_settings_notify_content).setEnabled(true);
			this.activity.findViewById(R.id.layout_settings_notification).setEnabled(true);
			((AnimationDrawable) this.activity.notificationToggle.getDrawable()).start();
		}
	}

}
