/*
 * Click handler for the main switch. It flips the stored enabled flag and animates the toggle
 * image. It then enables or disables the HideLauncher component and LockScreenUserPresentReciver
 * to match, and leaves settings by opening HideLauncher or by going home.
 */
package com.drareno.hidelauncher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.drareno.hidelauncher.lock.LockScreenUserPresentReciver;
import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.LauncherHelper;

class HideLauncherToggleListener implements OnClickListener{

	final SettingsActivity activity;
	
	HideLauncherToggleListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean enabled = !AppSettings.isAppEnabled();
		AppSettings.setAppEnabled(enabled);
		// Both toggle images must be AnimationDrawable resources, because the next line casts the
		// drawable and starts it.
		activity.statusToggle.setImageResource(enabled ? R.drawable.status_toggle_on : R.drawable.status_toggle_off);
		((AnimationDrawable) activity.statusToggle.getDrawable()).start();
		ComponentName componentName = new ComponentName(activity, HideLauncher.class);
		int newState = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
		// DONT_KILL_APP keeps this process running while the component state changes.
		activity.getPackageManager().setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
		
		LockScreenUserPresentReciver.setEnabled(enabled);
		
		if(enabled && DeviceUtils.isMiuiV5()){
			//miui
			activity.startActivity(new Intent(activity, HideLauncher.class));
		} else{
			//不是miuiv5或者启用是不是miuiv5则跳到真实桌面
			LauncherHelper.goHome(activity);
		}
		
		
		activity.finish();
		
	}
}
