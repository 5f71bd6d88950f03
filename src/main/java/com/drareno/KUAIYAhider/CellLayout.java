/*
 * Sizes and places child views on a fixed grid of LauncherHolder.COLUMNS by ROWS cells inside the
 * padding. onMeasure gives each child exactly spanX by spanY cells from its
 * CellLayout.LayoutParams, and onLayout puts the child's top-left corner at its cell, so measuring
 * has to run before layout.
 */
package com.drareno.KUAIYAhider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One workspace page: a grid of LauncherHolder.COLUMNS x ROWS cells. Each child stands at its
 * LayoutParams' cell and spans.
 */
public class CellLayout extends ViewGroup {

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int cellX, cellY, spanX, spanY;

		public LayoutParams(int cellX, int cellY, int spanX, int spanY) {
			// MATCH_PARENT only fills the base fields, because this layout sizes children from
			// their spans instead.
			super(MATCH_PARENT, MATCH_PARENT);
			this.cellX = cellX;
			this.cellY = cellY;
			this.spanX = spanX;
			this.spanY = spanY;
		}
	}

	public CellLayout(Context context) {
		super(context);
	}

	public int getCellWidth() {
		// Integer division drops leftover pixels. For example, 1083 px wide with no padding gives
		// 1083 / 4 = 270 per cell, and the last 3 px at the right stay unused.
		return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / LauncherHolder.COLUMNS;
	}

	public int getCellHeight() {
		return (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / LauncherHolder.ROWS;
	}

	/**
	 * The child standing at the cell, or null.
	 */
	public View getChildAt(int cellX, int cellY) {
		// Scans children in child order and returns the first whose span covers the cell. Where
		// spans overlap, the earlier-added child wins.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			if (cellX >= lp.cellX && cellX < lp.cellX + lp.spanX && cellY >= lp.cellY
					&& cellY < lp.cellY + lp.spanY) {
				return child;
			}
		}
		return null;
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Measure and layout cast every child's params to CellLayout.LayoutParams.
		return p instanceof LayoutParams;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// This call has to come first, because getCellWidth and getCellHeight read the measured
		// size set here.
		setMeasuredDimension(width, height);
		int cellWidth = getCellWidth();
		int cellHeight = getCellHeight();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.measure(MeasureSpec.makeMeasureSpec(lp.spanX * cellWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(lp.spanY * cellHeight, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cellWidth = getCellWidth();
		int cellHeight = getCellHeight();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int left = getPaddingLeft() + lp.cellX * cellWidth;
			int top = getPaddingTop() + lp.cellY * cellHeight;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}
}
