package com.drareno.hidelauncher.lock;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.drareno.hidelauncher.AppSettings;

/**
 * Shows the lock each time the user unlocks the device, while the app is enabled and a pattern
 * has been set (HideLauncher too does nothing before that).
 */
public class LockScreenUserPresentReciver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) && AppSettings.isAppEnabled()
				&& !AppSettings.isPatternEmpty())
			LockScreenHelper.show(context);
	}

	/**
	 * Switches this receiver's component, as the app toggle switches HideLauncher's.
	 */
	public static void setEnabled(boolean enabled) {
		Context context = LockScreenHelper.appContext;
		context.getPackageManager().setComponentEnabledSetting(
				new ComponentName(context, LockScreenUserPresentReciver.class),
				enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
						: PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
	}
}
