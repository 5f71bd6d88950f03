package com.drareno.hidelauncher;

import android.view.View;

/**
 * Posted 1100 ms after a guest unlock (when the system's own pattern lock is on as well): the
 * workspace comes back on show, without the hide page.
 */
class DelayedUnlockRunnable implements Runnable {
	final HideLauncher launcher;

	DelayedUnlockRunnable(HideLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void run() {
		launcher.setHidePageEnabled(launcher.isOwnerMode());
		launcher.getContainerView().setVisibility(View.VISIBLE);
	}
}
