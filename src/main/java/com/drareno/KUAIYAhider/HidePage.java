package com.drareno.KUAIYAhider;

import android.view.View;

/**
 * The private page laid over the workspace (see Launcher.addHidePage): its view, the listener
 * told of its progress, and the tag its HiddingFragment is kept under. The view is gone while the
 * page is fully hidden, so it takes no touches then.
 */
public class HidePage {
	final View view;
	final HidePageListener listener;
	final String tag;
	float progress;

	HidePage(View view, HidePageListener listener, String tag) {
		this.view = view;
		this.listener = listener;
		this.tag = tag;
	}

	public View getView() {
		return view;
	}

	public String getTag() {
		return tag;
	}

	public float getProgress() {
		return progress;
	}

	void setProgress(float progress) {
		this.progress = progress;
		if (view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
		listener.onHidePageScroll(progress);
	}

	void shown() {
		setProgress(1.0F);
		listener.onHidePageShown();
	}

	void hidden() {
		setProgress(0.0F);
		view.setVisibility(View.GONE);
		listener.onHidePageHidden();
	}
}
