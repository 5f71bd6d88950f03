/*
 * Pages sit in a row, page i at i times the view width, and the view scrolls sideways to show
 * mCurrentPage. onInterceptTouchEvent only watches the gesture until a move passes the touch slop.
 * Then determineTouchState picks paging or the hide page, and onTouchEvent handles the rest of the
 * stream: it scrolls with the finger, or reports progress to the launcher. On up, the velocity and
 * the distance moved decide the target page or whether the hide page stays shown. setup must run
 * first, or no hide-page drag can begin.
 */
package com.drareno.KUAIYAhider;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The home screen pages (CellLayouts) side by side, one on show. A sideways drag turns the page;
 * an upward drag, while the launcher's hide page is enabled, pulls the hide page over the
 * workspace (Launcher.beginHidePageDrag / updateHidePageDrag / endHidePageDrag).
 */
public class Workspace extends ViewGroup {
	/** Share of the height (or width) a slow drag must cover to take effect. */
	static final float DRAG_THRESHOLD = 0.3F;
	/** A drag faster than this (dp per second) counts as a fling. */
	static final int FLING_VELOCITY_DP = 500;
	/**
	 * Snap animation length in milliseconds.
	 */
	static final int SNAP_DURATION = 250;

	static final int TOUCH_STATE_REST = 0;
	static final int TOUCH_STATE_PAGING = 1;
	static final int TOUCH_STATE_HIDE_PAGE = 2;

	private Launcher mLauncher;
	private int mCurrentPage;
	private int mTouchState = TOUCH_STATE_REST;
	private final int mTouchSlop;
	/**
	 * Pixels per second, for example 1000 at a density of 2.
	 */
	private final float mFlingVelocity;
	/**
	 * mDownY is in raw screen coordinates so it compares with getRawY in later events; it is reset
	 * when a hide-page drag begins.
	 */
	private float mDownX, mDownY;
	private VelocityTracker mVelocityTracker;
	private ValueAnimator mSnapAnimator;

	public Workspace(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mFlingVelocity = FLING_VELOCITY_DP * getResources().getDisplayMetrics().density;
	}

	void setup(Launcher launcher) {
		mLauncher = launcher;
	}

	public CellLayout getPageAt(int index) {
		return (CellLayout) getChildAt(index);
	}

	void removeAllPages() {
		removeAllViews();
	}

	void addInScreen(View view, int screen, int cellX, int cellY, int spanX, int spanY) {
		// Creates any empty pages needed up to the target; for example, screen 2 with no pages
		// adds three.
		while (getChildCount() <= screen) {
			addView(new CellLayout(getContext()));
		}
		getPageAt(screen).addView(view, new CellLayout.LayoutParams(cellX, cellY, spanX, spanY));
	}

	/**
	 * After binding: at least one page, and the current page within them.
	 */
	void pagesBound() {
		if (getChildCount() == 0) {
			addView(new CellLayout(getContext()));
		}
		if (mCurrentPage >= getChildCount()) {
			mCurrentPage = getChildCount() - 1;
		}
		// Before the first layout the width may be 0; onLayout scrolls again once the size is
		// known.
		scrollTo(mCurrentPage * getWidth(), 0);
	}

	public void snapToPage(int page) {
		// Clamps the page to the existing pages; for example, 5 with three pages becomes 2, and -1
		// becomes 0.
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		mCurrentPage = page;
		if (mSnapAnimator != null) {
			mSnapAnimator.cancel();
		}
		// Starts from the current scroll, so a snap after a drag carries on from where the finger
		// left.
		mSnapAnimator = ValueAnimator.ofInt(getScrollX(), page * getWidth());
		mSnapAnimator.setDuration(SNAP_DURATION);
		mSnapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				scrollTo((Integer) animation.getAnimatedValue(), 0);
			}
		});
		mSnapAnimator.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int pageWidth = width - getPaddingLeft() - getPaddingRight();
		int pageHeight = height - getPaddingTop() - getPaddingBottom();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Pages are spaced by the full view width, which matches the page * width scroll
			// offsets.
			int left = i * width + getPaddingLeft();
			child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
					getPaddingTop() + child.getMeasuredHeight());
		}
		// Skipped during a drag or a snap, so a relayout does not make the scroll jump.
		if (mTouchState != TOUCH_STATE_PAGING
				&& (mSnapAnimator == null || !mSnapAnimator.isRunning())) {
			scrollTo(mCurrentPage * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// A new down drops any state and velocity left from an earlier gesture.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			resetTouch();
		}
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			determineTouchState(ev);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			resetTouch();
			break;
		}
		// Once a drag is recognised, returning true takes the stream from the children.
		return mTouchState != TOUCH_STATE_REST;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Reached when no child took the down, so tracking has to start here.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			resetTouch();
			trackVelocity(ev);
			mDownX = ev.getX();
			mDownY = ev.getRawY();
			return true;
		}
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (mTouchState == TOUCH_STATE_REST) {
				determineTouchState(ev);
			}
			if (mTouchState == TOUCH_STATE_PAGING) {
				// The scroll follows the finger from the page origin. For example, on page 1 with
				// width 1080, a 200 px move left gives 1280. The result is clamped to the first
				// and last page.
				int x = (int) (mCurrentPage * getWidth() + mDownX - ev.getX());
				scrollTo(Math.max(0, Math.min(x, (getChildCount() - 1) * getWidth())), 0);
			} else if (mTouchState == TOUCH_STATE_HIDE_PAGE) {
				mLauncher.updateHidePageDrag(hidePageProgress(ev));
			}
			break;
		case MotionEvent.ACTION_UP:
			// Velocity in pixels per second.
			mVelocityTracker.computeCurrentVelocity(1000);
			if (mTouchState == TOUCH_STATE_PAGING) {
				float velocity = mVelocityTracker.getXVelocity();
				float dx = mDownX - ev.getX();
				int page = mCurrentPage;
				// A negative X velocity means the finger moves left. A fling either way decides
				// the page on its own. Otherwise the drag must cover 30%: with width 1000, a slow
				// 350 px drag left moves one page on. snapToPage clamps at the ends.
				if (velocity < -mFlingVelocity || (velocity < mFlingVelocity
						&& dx > getWidth() * DRAG_THRESHOLD)) {
					page++;
				} else if (velocity > mFlingVelocity || (velocity > -mFlingVelocity
						&& -dx > getWidth() * DRAG_THRESHOLD)) {
					page--;
				}
				snapToPage(page);
			} else if (mTouchState == TOUCH_STATE_HIDE_PAGE) {
				float velocity = mVelocityTracker.getYVelocity();
				// Upward is negative: the hide page shows on an upward fling, or on a slower drag
				// past 30% of the height.
				boolean show = velocity < -mFlingVelocity || (velocity < mFlingVelocity
						&& hidePageProgress(ev) > DRAG_THRESHOLD);
				mLauncher.endHidePageDrag(show);
			}
			resetTouch();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (mTouchState == TOUCH_STATE_PAGING) {
				snapToPage(mCurrentPage);
			} else if (mTouchState == TOUCH_STATE_HIDE_PAGE) {
				mLauncher.endHidePageDrag(false);
			}
			resetTouch();
			break;
		}
		return true;
	}

	private float hidePageProgress(MotionEvent ev) {
		// Fraction of the height dragged upward since the drag began; for example, 600 px of 2000
		// gives 0.3. Math.max avoids dividing by zero.
		return (mDownY - ev.getRawY()) / Math.max(1, getHeight());
	}

	private void determineTouchState(MotionEvent ev) {
		float dx = ev.getX() - mDownX;
		float dy = ev.getRawY() - mDownY;
		// If the launcher refuses the hide page, the state stays at rest and later moves are
		// checked again.
		if (-dy > mTouchSlop && -dy > Math.abs(dx)) {
			if (mLauncher != null && mLauncher.canDragHidePage()) {
				mTouchState = TOUCH_STATE_HIDE_PAGE;
				// Rebasing here makes the hide-page progress start at 0 from this point.
				mDownY = ev.getRawY();
				mLauncher.beginHidePageDrag();
			}
		} else if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
				&& getChildCount() > 1) {
			// Paging needs at least two pages.
			mTouchState = TOUCH_STATE_PAGING;
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
	}

	private void resetTouch() {
		mTouchState = TOUCH_STATE_REST;
		if (mVelocityTracker != null) {
			// Set to null after recycling so trackVelocity obtains a fresh tracker.
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}
}
