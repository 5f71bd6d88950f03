package com.drareno.hidelauncher.builtinwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * Description of a widget drawn by the launcher itself, registered by id in WidgetRegistry.
 * ChoseWidgetActivity lists it beside the installed providers; the home screen places the view
 * that createView returns.
 */
abstract public class BuiltInWidgetInfo {

	protected Context context;
	
	protected int id;
	
	public BuiltInWidgetInfo(Context context, int id) {
		this.context = context;
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
	
	abstract public String getLabel();
	
	/**
	 * A drawable resource id.
	 */
	abstract public int getPreviewImage();
	
	abstract public int getSpanX();
	
	abstract public int getSpanY();
	
	/**
	 * One of the AppWidgetProviderInfo.RESIZE_* values.
	 */
	public int getResizeMode() {
		return AppWidgetProviderInfo.RESIZE_NONE;
	}
	
	public boolean isSupported() {
		return true;
	}
	
	/**
	 * The context must be the Launcher activity (see BuiltInWidgetView).
	 */
	abstract public BuiltInWidgetView createView(Context launcherActivity);
}
