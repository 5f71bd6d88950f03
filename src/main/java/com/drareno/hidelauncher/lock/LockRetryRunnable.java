/*
 * Posted by LockPatternListener 1000 ms after a wrong pattern and removed when a new try starts;
 * it resets the pad and hint through that listener's views.
 */
package com.drareno.hidelauncher.lock;

import com.drareno.hidelauncher.R;

/**
 * Clears a wrong pattern for another try.
 */
class LockRetryRunnable implements Runnable {
	final LockPatternListener listener;

	LockRetryRunnable(LockPatternListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.patternView.clearPattern();
		listener.hintView.setText(R.string.lock_hint);
	}
}
