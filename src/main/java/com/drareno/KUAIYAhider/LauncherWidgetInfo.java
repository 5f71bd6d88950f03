package com.drareno.KUAIYAhider;

/**
 * A widget of the home layout. builtinId names a built-in widget (WidgetRegistry), appWidgetId
 * one bound in the launcher's AppWidgetHost; with neither it is a placeholder the user fills
 * through ChoseWidgetActivity.
 */
public class LauncherWidgetInfo extends ItemInfo {
	/** 0 = not built-in. */
	public int builtinId = 0;
	/** -1 = none. */
	public int appWidgetId = -1;

	public LauncherWidgetInfo() {
		itemType = ITEM_TYPE_APPWIDGET;
	}
}
