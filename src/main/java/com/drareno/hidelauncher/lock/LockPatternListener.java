package com.drareno.hidelauncher.lock;

import android.content.Context;
import android.widget.TextView;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.R;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;
import group.pals.android.lib.ui.lockpattern.widget.d;
import group.pals.android.lib.ui.lockpattern.widget.e;

import java.util.List;

/**
 * Judges the pattern drawn on the lock. Patterns compare as the list's toString form, the form
 * SetPatternActivity saves. A pattern that is neither is shown as wrong and cleared after 1000 ms.
 */
class LockPatternListener implements e {
	final Context context;
	final LockPatternView patternView;
	final TextView hintView;
	final Runnable retryRunnable;

	LockPatternListener(Context context, LockPatternView patternView, TextView hintView) {
		this.context = context;
		this.patternView = patternView;
		this.hintView = hintView;
		retryRunnable = new LockRetryRunnable(this);
	}

	/** A new try drops a pending clear of the last wrong one. */
	@Override
	public void a() {
		patternView.removeCallbacks(retryRunnable);
		hintView.setText(R.string.lock_hint);
	}

	@Override
	public void a(List pattern) {
	}

	@Override
	public void b() {
	}

	@Override
	public void b(List pattern) {
		String drawn = pattern.toString();
		if (drawn.equals(AppSettings.getPattern())) {
			LockScreenHelper.unlock(context, true);
		} else if (drawn.equals(AppSettings.getGuestPattern())) {
			LockScreenHelper.unlock(context, false);
		} else {
			patternView.setDisplayMode(d.Wrong);
			hintView.setText(R.string.lock_wrong);
			patternView.postDelayed(retryRunnable, 1000);
		}
	}
}
