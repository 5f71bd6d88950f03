package com.drareno.hidelauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.drareno.hidelauncher.lock.LockScreenHelper;
import com.drareno.hidelauncher.util.DeviceUtils;

public class HideLauncher$UnlockReceiver extends
		BroadcastReceiver {
	final HideLauncher launcher;

	public HideLauncher$UnlockReceiver(HideLauncher launcher) {
		this.launcher = launcher;
	}

	public void onReceive(Context context, Intent intent) {
		if (LockScreenHelper.ownerUnlock
				&& "com.drareno.hidelauncher.UNLOCK_AS_OWN".equals(intent
						.getAction())) {
			launcher.onUnlocked();
			launcher.setHidePageEnabled(true);
			launcher.getContainerView()
					.setVisibility(View.VISIBLE);
		} else if (!LockScreenHelper.ownerUnlock
				&& "com.drareno.hidelauncher.UNLOCK_AS_GUEST".equals(intent
						.getAction())) {
			// a missing setting counts as enabled
			int autoLockSwitch = 1;
			try {
				autoLockSwitch = Settings.Secure.getInt(
						context.getContentResolver(),
						Settings.Secure.LOCK_PATTERN_ENABLED);
			} catch (Settings.SettingNotFoundException e) {

			}
			if (!DeviceUtils.isMiuiV5() && !DeviceUtils.isMiuiV6()
					&& autoLockSwitch == 1) {
				launcher.handler
						.postDelayed(launcher.delayedUnlockTask, 1100);
			}
			launcher.onUnlocked();
		} else if ("com.drareno.hidelauncher.LOCK".equals(intent
				.getAction())) {
			if (launcher.isOwnerMode()
					&& launcher.getPageState() == 0)
				launcher.setHidePageVisible(false);
		}
	}
}
