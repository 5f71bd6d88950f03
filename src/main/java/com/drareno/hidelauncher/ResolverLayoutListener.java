package com.drareno.hidelauncher;

import android.view.ViewTreeObserver;

class ResolverLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ResolverActivity activity;

	ResolverLayoutListener(ResolverActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Unregisters itself first so the hint starts only once. By this point, after layout, the
	 * views' sizes and positions are known. Without this app's row there is nothing to point at, and
	 * no watcher starts.
	 */
	public void onGlobalLayout() {
		activity.alertView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (activity.ownAppRow != null)
			HintOverlay.showHintAsync(activity, activity.alwaysUseText, activity.ownAppRow, activity.alwaysButton, activity.alwaysCheckBox);
		activity.finish();
	}

}
