package com.drareno.hidelauncher.lock;

import com.drareno.hidelauncher.notif.StatusBarController;

/**
 * Switches the custom status bar overlay as a whole (bar and background).
 */
public class LockNotifySwitch {

	public static void setEnabled(boolean enabled) {
		if (enabled)
			StatusBarController.enable(LockScreenHelper.appContext);
		else
			StatusBarController.disable(LockScreenHelper.appContext);
	}
}
