package com.drareno.hidelauncher;

import android.view.View;
import android.view.ViewGroup;

/**
 * Runs once the first-run cling has faded out: the cling leaves the view tree for good.
 */
class FirstRunClingRunnable implements Runnable {
	final HideLauncher launcher;

	FirstRunClingRunnable(HideLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void run() {
		View cling = launcher.findViewById(R.id.first_run_cling);
		if (cling != null && cling.getParent() != null) {
			((ViewGroup) cling.getParent()).removeView(cling);
		}
	}
}
