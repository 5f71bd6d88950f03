/*
 * Base for launcher-drawn widgets. The constructor asks the subclass for its content view, sends
 * that view's clicks to the subclass's onClick, and fills itself with it. Touches are watched in
 * onInterceptTouchEvent so that a long press, timed by the LongPressHelper, takes over the
 * gesture. Up, cancel and resetTouchState clear the pending check. Span sizes come from the
 * LauncherWidgetInfo that must be set as the tag.
 */
package com.drareno.hidelauncher.builtinwidget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.drareno.KUAIYAhider.DragLayer;
import com.drareno.KUAIYAhider.Launcher;
import com.drareno.KUAIYAhider.LongPressHelper;
import com.drareno.KUAIYAhider.R;
import com.drareno.KUAIYAhider.TouchCompleteListener;
import com.drareno.KUAIYAhider.LauncherWidgetInfo;

abstract public class BuiltInWidgetView extends FrameLayout 
implements View.OnClickListener, TouchCompleteListener {

	private LongPressHelper touchHelper = new LongPressHelper(this);
	
	private DragLayer dragLayer;
	
	public BuiltInWidgetView(Context context) {
		super(context);
		// The context must be a Launcher; any other context fails this cast.
		dragLayer = ((Launcher) context).getDragLayer();
		// getView runs inside the base constructor, before subclass fields are assigned, so
		// implementations must not rely on those fields.
		final View view = getView();
		view.setOnClickListener(this);
		addView(view, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		final int padding = getResources().getDimensionPixelOffset(R.dimen.widget_padding);
		setPadding(padding, padding, padding, padding);
	}
	
	abstract protected View getView();

	@Override
	public void resetTouchState() {
		touchHelper.cancelLongPress();
	}

	@Override
	public void cancelLongPress() {
		super.cancelLongPress();
		touchHelper.cancelLongPress();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Once a long press has fired, returning true takes the rest of the gesture away from the
		// child view.
		if (touchHelper.hasPerformedLongPress()) {
			touchHelper.cancelLongPress();
			return true;
		} else {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchHelper.postCheckForLongPress();
				// Registering on every down lets the drag layer report back to this view when the
				// touch ends.
				dragLayer.setTouchCompleteListener(this);
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touchHelper.cancelLongPress();
				break;
			}
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchHelper.cancelLongPress();
			break;
		}
		return false;
	}

    public int getSpanX() {
        return ((LauncherWidgetInfo) getTag()).getSpanX();
    }
    
    public int getSpanY() {
        return ((LauncherWidgetInfo) getTag()).getSpanY();
    }    
}
