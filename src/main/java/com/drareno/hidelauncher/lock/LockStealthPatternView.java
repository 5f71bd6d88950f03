package com.drareno.hidelauncher.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;
import group.pals.android.lib.ui.lockpattern.widget.d;

/**
 * The lock's pattern pad. In stealth only the plain dots are drawn, where LockPatternView puts
 * them, so the path can't be read over the owner's shoulder; a pattern shown as wrong is still
 * drawn.
 */
public class LockStealthPatternView extends LockPatternView {
	private static final float DOT_FACTOR = 0.08f;
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	boolean stealth;
	private boolean wrong;

	public LockStealthPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dotPaint.setColor(0xFFBDBDBD);
	}

	@Override
	public void setDisplayMode(d mode) {
		wrong = mode == d.Wrong;
		super.setDisplayMode(mode);
	}

	@Override
	public void clearPattern() {
		wrong = false;
		super.clearPattern();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch down starts a new pattern in the Correct mode.
		if (isEnabled() && event.getActionMasked() == MotionEvent.ACTION_DOWN)
			wrong = false;
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!stealth || wrong) {
			super.onDraw(canvas);
			return;
		}
		float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
		float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				canvas.drawCircle(getPaddingLeft() + (c + 0.5f) * w, getPaddingTop() + (r + 0.5f) * h,
						Math.min(w, h) * DOT_FACTOR, dotPaint);
			}
		}
	}
}
