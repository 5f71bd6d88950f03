/*
 * Watches every gesture from the root of the launcher's views. While the Launcher reports
 * PAGE_STATE_HIDE_PAGE, it takes a mostly downward drag away from its children and reports it
 * through beginHidePageDrag, updateHidePageDrag and endHidePageDrag. It measures fling speed with
 * a VelocityTracker that it owns from the down event until the drag ends.
 */
package com.drareno.KUAIYAhider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The launcher's root view: the workspace container, the hide page over it and the clings on
 * top. It tells the registered TouchCompleteListener when a touch ends, and while the hide page is
 * on show a downward drag anywhere pulls the page away again.
 */
public class DragLayer extends FrameLayout {
	private Launcher mLauncher;
	private TouchCompleteListener mTouchCompleteListener;

	private final int mTouchSlop;
	private final float mFlingVelocity;
	private float mDownX, mDownY;
	private boolean mDraggingHidePage;
	private VelocityTracker mVelocityTracker;

	public DragLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// FLING_VELOCITY_DP is scaled by screen density into pixels, the unit the tracker reports.
		mFlingVelocity = Workspace.FLING_VELOCITY_DP * getResources().getDisplayMetrics().density;
	}

	void setup(Launcher launcher) {
		mLauncher = launcher;
	}

	public void setTouchCompleteListener(TouchCompleteListener listener) {
		mTouchCompleteListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (mTouchCompleteListener != null) {
				mTouchCompleteListener.resetTouchState();
			}
			// The listener is one-shot: it is dropped after any gesture ends, so it has to be set
			// again for the next gesture.
			mTouchCompleteListener = null;
		}
		return handled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mLauncher == null || mLauncher.getPageState() != Launcher.PAGE_STATE_HIDE_PAGE) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			resetDrag();
		}
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			float dy = ev.getY() - mDownY;
			// Only a drag that has gone more than the touch slop downward, and further down than
			// sideways, is taken.
			if (dy > mTouchSlop && dy > Math.abs(dx)) {
				mDraggingHidePage = true;
				// Moves the origin to the point of capture, so progress starts at 1.0 with no
				// jump.
				mDownY = ev.getY();
				mLauncher.beginHidePageDrag();
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mDraggingHidePage) {
			return false;
		}
		trackVelocity(ev);
		// Progress falls from 1 as the finger moves down from the capture point, measured against
		// this view's height. For example, 300 px down on a 1200 px view gives 1 - 300/1200 =
		// 0.75, and max(1, ...) keeps a zero height from dividing by zero.
		float progress = 1.0F - (ev.getY() - mDownY) / Math.max(1, getHeight());
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			mLauncher.updateHidePageDrag(progress);
			break;
		case MotionEvent.ACTION_UP:
			mVelocityTracker.computeCurrentVelocity(1000);
			float velocity = mVelocityTracker.getYVelocity();
			// A fast downward fling hides the page and a fast upward fling keeps it. Otherwise the
			// page hides only once progress has dropped below 1 - DRAG_THRESHOLD.
			boolean hide = velocity > mFlingVelocity
					|| (velocity > -mFlingVelocity && progress < 1.0F - Workspace.DRAG_THRESHOLD);
			mLauncher.endHidePageDrag(!hide);
			resetDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture settles the page back on show.
			mLauncher.endHidePageDrag(true);
			resetDrag();
			break;
		}
		return true;
	}

	private void trackVelocity(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
	}

	private void resetDrag() {
		mDraggingHidePage = false;
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}
}
