package com.drareno.KUAIYAhider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A full-screen hint over the launcher. While it shows, it takes every touch, so only its own
 * button (which calls back into the Launcher) can be used; Launcher.dismissCling fades it out.
 */
public class Cling extends FrameLayout {

	public Cling(Context context) {
		super(context);
	}

	public Cling(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Cling(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	void init(Launcher launcher) {
		setAlpha(1.0F);
		setVisibility(VISIBLE);
	}

	void cleanup() {
		setVisibility(GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
