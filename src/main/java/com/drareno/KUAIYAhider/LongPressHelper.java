package com.drareno.KUAIYAhider;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Long press detection for a view that intercepts its children's touches: post on down, cancel on
 * up or cancel. The view's performLongClick decides what a long press does.
 */
public class LongPressHelper {
	private View mView;
	private boolean mHasPerformedLongPress;
	private CheckForLongPress mPendingCheckForLongPress;

	class CheckForLongPress implements Runnable {
		public void run() {
			if ((mView.getParent() != null) && mView.hasWindowFocus()
					&& !mHasPerformedLongPress) {
				if (mView.performLongClick()) {
					mView.setPressed(false);
					mHasPerformedLongPress = true;
				}
			}
		}
	}

	public LongPressHelper(View v) {
		mView = v;
	}

	public void postCheckForLongPress() {
		mHasPerformedLongPress = false;

		if (mPendingCheckForLongPress == null) {
			mPendingCheckForLongPress = new CheckForLongPress();
		}
		mView.postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
	}

	public void cancelLongPress() {
		mHasPerformedLongPress = false;
		if (mPendingCheckForLongPress != null) {
			mView.removeCallbacks(mPendingCheckForLongPress);
			mPendingCheckForLongPress = null;
		}
	}

	public boolean hasPerformedLongPress() {
		return mHasPerformedLongPress;
	}
}
