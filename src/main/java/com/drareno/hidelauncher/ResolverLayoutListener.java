package com.drareno.hidelauncher;

import android.view.ViewTreeObserver;

class ResolverLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ResolverActivity a;

	ResolverLayoutListener(ResolverActivity resolveractivity) {
		super();
		a = resolveractivity;
	}

	/**
	 * Unregisters itself first so the hint starts only once. By this point, after layout, the
	 * views' sizes and positions are known. Without this app's row there is nothing to point at, and
	 * no watcher starts.
	 */
	public void onGlobalLayout() {
		a.alertView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (a.extraView != null)
			HintOverlay.showHintAsync(a, a.alwaysUseText, a.extraView, a.alwaysButton, a.alwaysCheckBox);
		a.finish();
	}

}
