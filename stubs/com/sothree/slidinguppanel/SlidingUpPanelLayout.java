/*
 * Stand-in for SlidingUpPanelLayout of the "AndroidSlidingUpPanel" library by sothree, which is
 * not available to this build. A working two-child layout written from what the app calls:
 * the first child is the main content, the second the sliding panel. Collapsed, only a strip
 * "panel height" tall of the panel shows (25dp unless setPanelHeight says otherwise) at the
 * bottom edge, or at the top edge when the layout has android:gravity="top" (then the panel is
 * pulled down instead of up). The main content is laid out beside that strip. Dragging the panel
 * vertically moves it; on release it settles, animated, to expanded or collapsed (by fling speed,
 * else by whichever is nearer). The listener (d) hears every move and each come-to-rest. A shadow
 * from the app's drawables (com.sothree.slidinguppanel.a.b_2) is drawn along the panel's moving
 * edge. Children's margins are ignored; the layout's padding is respected.
 */
package com.sothree.slidinguppanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sothree.slidinguppanel.a.b_2;

public class SlidingUpPanelLayout extends ViewGroup {
	private static final int STATE_COLLAPSED = 0;
	private static final int STATE_EXPANDED = 1;
	private static final int STATE_MOVING = 2;
	private static final long SETTLE_MS = 250;
	/** A finger resting this long before lifting ends a drag without a fling. */
	private static final long FLING_MAX_REST_MS = 100;

	private final boolean slideDown;
	private final Drawable shadow;
	private final int shadowHeight;
	private final int touchSlop;
	private final float minFlingVelocity;
	private int panelHeight;
	private d listener;
	private boolean dragViewTouchEvents;
	private float slideOffset;
	private int state = STATE_COLLAPSED;
	private boolean laidOut;
	private ValueAnimator settler;

	private boolean touchOnPanel;
	private boolean dragging;
	private float downY;
	private float dragStartOffset;
	private long lastMoveTime;
	private VelocityTracker velocityTracker;

	public SlidingUpPanelLayout(Context context) {
		this(context, null);
	}

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		int gravity = Gravity.BOTTOM;
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.gravity });
			gravity = ta.getInt(0, Gravity.BOTTOM);
			ta.recycle();
		}
		slideDown = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
		float density = getResources().getDisplayMetrics().density;
		panelHeight = (int) (25 * density + 0.5f);
		shadowHeight = (int) (4 * density + 0.5f);
		shadow = getResources().getDrawable(slideDown ? b_2.below_shadow : b_2.above_shadow);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		minFlingVelocity = 400 * density;
	}

	/** Height in pixels of the strip of the panel that shows while collapsed. */
	public void setPanelHeight(int height) {
		panelHeight = Math.max(0, height);
		requestLayout();
	}

	/**
	 * True lets the panel's own children get touches (clicks, scrolling); a drag is taken over
	 * only once the finger has moved past the touch slop. False (the default) keeps every press
	 * on the panel for dragging.
	 */
	public void setEnableDragViewTouchEvents(boolean enabled) {
		dragViewTouchEvents = enabled;
	}

	public void setPanelSlideListener(d listener) {
		this.listener = listener;
	}

	/** Collapses the panel, animated once the layout has been laid out. */
	public void d() {
		smoothSlideTo(0f);
	}

	/** Collapses the panel at once, without animation. */
	public void close() {
		if (settler != null)
			settler.cancel();
		setSlideOffset(0f);
		settle();
	}

	private View panel() {
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	private int slideRange() {
		View panel = panel();
		return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
	}

	private int panelTop(float offset) {
		int moved = (int) (offset * slideRange());
		if (slideDown)
			return getPaddingTop() + panelHeight - panel().getMeasuredHeight() + moved;
		return getHeight() - getPaddingBottom() - panelHeight - moved;
	}

	private void setSlideOffset(float offset) {
		offset = Math.max(0f, Math.min(1f, offset));
		if (offset == slideOffset)
			return;
		slideOffset = offset;
		state = STATE_MOVING;
		View panel = panel();
		if (panel != null && laidOut) {
			panel.offsetTopAndBottom(panelTop(offset) - panel.getTop());
			invalidate();
		}
		if (listener != null)
			listener.a(panel, offset);
	}

	/** Reports the rest state once the panel has stopped at either end. */
	private void settle() {
		if (slideOffset <= 0f && state != STATE_COLLAPSED) {
			state = STATE_COLLAPSED;
			if (listener != null)
				listener.c(panel());
		} else if (slideOffset >= 1f && state != STATE_EXPANDED) {
			state = STATE_EXPANDED;
			if (listener != null)
				listener.b(panel());
		}
	}

	private void smoothSlideTo(final float target) {
		if (settler != null)
			settler.cancel();
		if (!laidOut || slideRange() == 0 || slideOffset == target) {
			setSlideOffset(target);
			settle();
			return;
		}
		final ValueAnimator animator = ValueAnimator.ofFloat(slideOffset, target);
		animator.setDuration((long) (SETTLE_MS * Math.abs(target - slideOffset)) + 1);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				setSlideOffset((Float) a.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator a) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator a) {
				if (settler == animator)
					settler = null;
				if (!cancelled) {
					setSlideOffset(target);
					settle();
				}
			}
		});
		settler = animator;
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (settler != null)
			settler.end();
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		if (getChildCount() != 2)
			throw new IllegalStateException("SlidingUpPanelLayout needs exactly 2 children, has " + getChildCount());
		int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
		int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
		int widthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
		for (int i = 0; i < 2; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = child.getLayoutParams();
			int available = i == 0 ? Math.max(0, innerHeight - panelHeight) : innerHeight;
			child.measure(getChildMeasureSpec(widthSpec, 0, lp.width),
					getChildMeasureSpec(MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY), 0, lp.height));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View main = getChildAt(0);
		View panel = getChildAt(1);
		int left = getPaddingLeft();
		int mainTop = getPaddingTop() + (slideDown ? panelHeight : 0);
		main.layout(left, mainTop, left + main.getMeasuredWidth(), mainTop + main.getMeasuredHeight());
		int panelTop = panelTop(slideOffset);
		panel.layout(left, panelTop, left + panel.getMeasuredWidth(), panelTop + panel.getMeasuredHeight());
		laidOut = true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View panel = panel();
		if (shadow == null || panel == null || panel.getVisibility() != VISIBLE)
			return;
		if (slideDown)
			shadow.setBounds(panel.getLeft(), panel.getBottom(), panel.getRight(), panel.getBottom() + shadowHeight);
		else
			shadow.setBounds(panel.getLeft(), panel.getTop() - shadowHeight, panel.getRight(), panel.getTop());
		shadow.draw(canvas);
	}

	private boolean isOverPanel(float x, float y) {
		View panel = panel();
		return panel != null && panel.getVisibility() == VISIBLE && x >= panel.getLeft() && x < panel.getRight()
				&& y >= Math.max(0, panel.getTop()) && y < Math.min(getHeight(), panel.getBottom());
	}

	private void startDrag() {
		dragging = true;
		if (settler != null)
			settler.cancel();
		state = STATE_MOVING;
		if (getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(true);
	}

	private void track(MotionEvent ev) {
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE)
			lastMoveTime = ev.getEventTime();
	}

	private void endTouch() {
		touchOnPanel = false;
		dragging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled() || !laidOut) {
			endTouch();
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			endTouch();
			touchOnPanel = isOverPanel(ev.getX(), ev.getY());
			downY = ev.getY();
			dragStartOffset = slideOffset;
			track(ev);
			return touchOnPanel && !dragViewTouchEvents;
		case MotionEvent.ACTION_MOVE:
			track(ev);
			if (touchOnPanel && Math.abs(ev.getY() - downY) > touchSlop) {
				startDrag();
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			endTouch();
			return false;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || !laidOut)
			return false;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!touchOnPanel) {
				if (!isOverPanel(ev.getX(), ev.getY()))
					return false;
				touchOnPanel = true;
				downY = ev.getY();
				dragStartOffset = slideOffset;
			}
			track(ev);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!touchOnPanel)
				return false;
			track(ev);
			if (!dragging && Math.abs(ev.getY() - downY) > touchSlop)
				startDrag();
			int range = slideRange();
			if (dragging && range > 0) {
				float moved = slideDown ? ev.getY() - downY : downY - ev.getY();
				setSlideOffset(dragStartOffset + moved / range);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!touchOnPanel)
				return false;
			if (dragging) {
				float target = slideOffset >= 0.5f ? 1f : 0f;
				if (ev.getActionMasked() == MotionEvent.ACTION_UP
						&& ev.getEventTime() - lastMoveTime <= FLING_MAX_REST_MS) {
					track(ev);
					velocityTracker.computeCurrentVelocity(1000);
					float v = velocityTracker.getYVelocity();
					if (!slideDown)
						v = -v;
					if (v > minFlingVelocity)
						target = 1f;
					else if (v < -minFlingVelocity)
						target = 0f;
				}
				smoothSlideTo(target);
			}
			endTouch();
			return true;
		}
		return false;
	}
}
