/*
 * An AdapterView that lays out its adapter's views as a grid with five columns. setAdapter binds
 * or creates one child per adapter item and drops extra children. onMeasure gives every child the
 * same cell size, derived from the available width. onLayout places children row by row and stops
 * after rowCount × columnCount cells. The reported height covers rowCount rows, so children beyond
 * that number are measured but not laid out.
 */
package com.drareno.hidelauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.drareno.KUAIYAhider.SappManager;

public class SappCellLayout extends AdapterView {

    ListAdapter adapter;
    SappManager manager;
    private int rowCount = 0;
    private int columnCount = 5;

    public SappCellLayout(Context context) {
        super(context);
        init();
    }

    public SappCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SappCellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        manager = SappManager.getInstance(getContext());
        // View groups skip their own drawing by default; this turns it back on.
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        // Treats the first child as the selection and returns null when the grid is empty.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: with 5 columns, index 7 is column 2 of the second row. x resets at each column
        // 0, and y advances by one cell height after column 4.
        int x = 0;
        int childCount = getChildCount();
        int y = getPaddingTop();
        // Lay children out left to right, wrapping after each full row
        for (int index = 0; index < childCount && index < rowCount * columnCount; index++) {
            View child = getChildAt(index);
            int column = index % columnCount;
            if (column == 0) {
                x = getPaddingLeft();
            }
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            child.layout(x, y, layoutParams.width + x, layoutParams.height + y);
            x = layoutParams.width + x;
            y = column == columnCount - 1 ? layoutParams.height + y : y;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1080 px width gives 216 px cells, each as tall as it is wide plus the
        // sapp_extra_cell_height dimension.
        int cellWidth = (int) ((float) View.MeasureSpec.getSize(widthMeasureSpec) / columnCount);
        int cellHeight = cellWidth + getResources().getDimensionPixelSize(R.dimen.sapp_extra_cell_height);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.width = cellWidth;
            layoutParams.height = cellHeight;
            // EXACTLY forces every child to exactly the cell size.
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
        }
        // Height is rowCount times cellHeight; vertical padding is not added.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rowCount * cellHeight);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        setAdapter((ListAdapter) adapter);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        rowCount = (int) Math.ceil((float) adapter.getCount() / columnCount);
        // The row count used by measure and layout ends up as 4, so the grid shows at most 20
        // cells whatever the adapter holds.
        rowCount = 4;
        int childCount = getChildCount();
        int count = this.adapter.getCount();
        // Rebind existing children, add missing ones, drop the surplus
        for (int i = 0; i < childCount && i < count; i++) {
            // The returned view is discarded, so a rebind only takes effect when the adapter
            // updates the convertView it is handed.
            this.adapter.getView(i, getChildAt(i), this);
        }
        for (int i = childCount; i < count; i++) {
            // onMeasure overwrites these params with the cell size, so the MATCH_PARENT
            // values never reach layout.
            addViewInLayout(this.adapter.getView(i, null, this), i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Example: 12 children and 9 items remove 3 views, starting at index 9.
        int surplus = childCount - count;
        if (surplus > 0) {
            removeViewsInLayout(count, surplus);
        }
        // The InLayout add and remove calls do not request layout, so one is requested here.
        requestLayout();
    }

    @Override
    public void setSelection(int position) {}
}
