package com.drareno.hidelauncher;

/**
 * Posted 100 ms after each resume: brings the hide page in line with the current mode, so a
 * guest never finds it enabled or on show.
 */
class DeferredCheckRunnable implements Runnable {
	final HideLauncher launcher;

	DeferredCheckRunnable(HideLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void run() {
		if (launcher.isFinishing()) {
			return;
		}
		launcher.setHidePageEnabled(launcher.isOwnerMode());
	}
}
