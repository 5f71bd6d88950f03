/*
 * Stand-in for the LockPatternView widget of the group.pals "android-lockpattern" library, which
 * is not available to this build. A working 3x3 pattern pad, written from what the app calls:
 * the dots sit at the centres of a 3x3 grid laid over the view's area inside its padding (cell
 * (r,c) is centred at paddingLeft + (c + 0.5) * cellWidth, paddingTop + (r + 0.5) * cellHeight),
 * and a touch within 0.35 of the smaller cell side from a centre hits that dot. Touching and
 * dragging across dots builds the pattern, each dot once, and reports it to the listener (e);
 * lifting the finger reports the finished pattern. Dots jumped over between two touch samples
 * are not filled in. Patterns can also be shown from code, in one of the modes of d. In stealth
 * only the plain dots are drawn, unless the pattern is shown as wrong.
 */
package group.pals.android.lib.ui.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {

	/**
	 * One dot of the grid. toString gives "(row,column)", so a pattern list prints as
	 * "[(0,0), (0,1)]", the form AppSettings stores and parses back.
	 */
	public static class Cell {
		private final int row;
		private final int column;

		public Cell(int row, int column) {
			if (row < 0 || row > 2 || column < 0 || column > 2)
				throw new IllegalArgumentException("cell out of the 3x3 grid: (" + row + "," + column + ")");
			this.row = row;
			this.column = column;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof Cell))
				return false;
			Cell other = (Cell) o;
			return row == other.row && column == other.column;
		}

		@Override
		public int hashCode() {
			return row * 3 + column;
		}

		@Override
		public String toString() {
			return "(" + row + "," + column + ")";
		}
	}

	private static final float HIT_FACTOR = 0.35f;
	private static final float DOT_FACTOR = 0.08f;
	private static final float SELECTED_DOT_FACTOR = 0.18f;
	private static final long ANIMATE_STEP_MS = 700;
	private static final int COLOR_DOT = 0xFFBDBDBD;
	private static final int COLOR_CORRECT = 0xFF4CAF50;
	private static final int COLOR_WRONG = 0xFFF44336;

	private final ArrayList<Cell> pattern = new ArrayList<Cell>();
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private d displayMode = d.Correct;
	private e listener;
	private boolean inProgress;
	private float touchX, touchY;
	/** Width of the path lines, as a fraction of the smaller cell side. */
	private float diameterFactor = 0.10f;
	private long animateStart;
	private boolean stealth;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dotPaint.setStyle(Paint.Style.FILL);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
		pathPaint.setStrokeJoin(Paint.Join.ROUND);
		// Some size when a parent measures with UNSPECIFIED (e.g. inside a ScrollView).
		int min = (int) (200 * getResources().getDisplayMetrics().density);
		if (getSuggestedMinimumWidth() == 0)
			setMinimumWidth(min);
		if (getSuggestedMinimumHeight() == 0)
			setMinimumHeight(min);
	}

	public void setOnPatternListener(e listener) {
		this.listener = listener;
	}

	public void setStealth(boolean stealth) {
		this.stealth = stealth;
		invalidate();
	}

	public void setDiameterFactor(float factor) {
		diameterFactor = factor;
		invalidate();
	}

	/**
	 * Changes how the current pattern is drawn. Animate restarts the replay from the first cell.
	 */
	public void setDisplayMode(d mode) {
		if (mode == null)
			throw new IllegalArgumentException("mode is null");
		displayMode = mode;
		if (mode == d.Animate)
			animateStart = SystemClock.uptimeMillis();
		invalidate();
	}

	/**
	 * Shows the given pattern (repeated cells are kept once) in the given mode. Does not call the
	 * listener.
	 */
	public void a(d mode, List<Cell> cells) {
		pattern.clear();
		inProgress = false;
		for (Cell cell : cells) {
			if (!pattern.contains(cell))
				pattern.add(cell);
		}
		setDisplayMode(mode);
	}

	/**
	 * Appends a cell to the shown pattern, unless it is already in it. Does not call the listener.
	 */
	public void a(Cell cell) {
		if (!pattern.contains(cell)) {
			pattern.add(cell);
			if (displayMode == d.Animate)
				animateStart = SystemClock.uptimeMillis();
			invalidate();
		}
	}

	/**
	 * Same as clearPattern().
	 */
	public void a() {
		clearPattern();
	}

	/**
	 * Empties the pattern, goes back to Correct mode and tells the listener (b()).
	 */
	public void clearPattern() {
		pattern.clear();
		inProgress = false;
		displayMode = d.Correct;
		invalidate();
		if (listener != null)
			listener.b();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pattern.clear();
			displayMode = d.Correct;
			inProgress = true;
			if (getParent() != null)
				getParent().requestDisallowInterceptTouchEvent(true);
			track(event.getX(), event.getY());
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!inProgress)
				return false;
			for (int i = 0; i < event.getHistorySize(); i++)
				track(event.getHistoricalX(i), event.getHistoricalY(i));
			track(event.getX(), event.getY());
			return true;
		case MotionEvent.ACTION_UP:
			if (!inProgress)
				return false;
			track(event.getX(), event.getY());
			inProgress = false;
			invalidate();
			if (!pattern.isEmpty() && listener != null)
				listener.b(new ArrayList<Cell>(pattern));
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (inProgress)
				clearPattern();
			return true;
		}
		return false;
	}

	/** Adds the dot under (x, y), if any and not yet used, and tells the listener. */
	private void track(float x, float y) {
		touchX = x;
		touchY = y;
		Cell hit = hitCell(x, y);
		if (hit != null && !pattern.contains(hit)) {
			if (pattern.isEmpty() && listener != null)
				listener.a();
			pattern.add(hit);
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
			if (listener != null)
				listener.a(new ArrayList<Cell>(pattern));
		}
		invalidate();
	}

	private Cell hitCell(float x, float y) {
		float w = cellWidth(), h = cellHeight();
		if (w <= 0 || h <= 0)
			return null;
		int column = (int) Math.floor((x - getPaddingLeft()) / w);
		int row = (int) Math.floor((y - getPaddingTop()) / h);
		if (row < 0 || row > 2 || column < 0 || column > 2)
			return null;
		float dx = x - centerX(column), dy = y - centerY(row);
		float radius = HIT_FACTOR * Math.min(w, h);
		return dx * dx + dy * dy <= radius * radius ? new Cell(row, column) : null;
	}

	private float cellWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + (column + 0.5f) * cellWidth();
	}

	private float centerY(int row) {
		return getPaddingTop() + (row + 0.5f) * cellHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(cellWidth(), cellHeight());
		if (size <= 0)
			return;
		int count = pattern.size();
		float partial = 0f;
		boolean animating = displayMode == d.Animate && !inProgress && count > 0;
		if (animating) {
			// Steps 1..count show that many cells, growing a line to the next one; step count + 1
			// holds the whole pattern, then the replay starts again.
			long elapsed = SystemClock.uptimeMillis() - animateStart;
			int shown = (int) ((elapsed / ANIMATE_STEP_MS) % (count + 1)) + 1;
			if (shown < count)
				partial = (elapsed % ANIMATE_STEP_MS) / (float) ANIMATE_STEP_MS;
			count = Math.min(shown, count);
			postInvalidateDelayed(16);
		}
		if (stealth && displayMode != d.Wrong)
			count = 0;
		int color = displayMode == d.Wrong ? COLOR_WRONG : COLOR_CORRECT;

		pathPaint.setColor(color);
		pathPaint.setStrokeWidth(Math.max(1f, size * diameterFactor));
		for (int i = 1; i < count; i++) {
			Cell a = pattern.get(i - 1), b = pattern.get(i);
			canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), pathPaint);
		}
		if (count > 0) {
			Cell last = pattern.get(count - 1);
			float lx = centerX(last.column), ly = centerY(last.row);
			if (partial > 0f) {
				Cell next = pattern.get(count);
				canvas.drawLine(lx, ly, lx + (centerX(next.column) - lx) * partial,
						ly + (centerY(next.row) - ly) * partial, pathPaint);
			} else if (inProgress) {
				canvas.drawLine(lx, ly, touchX, touchY, pathPaint);
			}
		}

		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				int index = pattern.indexOf(new Cell(r, c));
				boolean selected = index >= 0 && index < count;
				dotPaint.setColor(selected ? color : COLOR_DOT);
				canvas.drawCircle(centerX(c), centerY(r), size * (selected ? SELECTED_DOT_FACTOR : DOT_FACTOR), dotPaint);
			}
		}
	}
}
