package com.drareno.KUAIYAhider;

import android.content.Intent;

/**
 * One entry of the saved home layout (LauncherHolder): where it stands (screen, cell, span) and,
 * for apps and shortcuts, the intent it starts and its title. Widgets are LauncherWidgetInfo.
 * itemType follows the stock launcher favorites table.
 */
public class ItemInfo {
	public static final int ITEM_TYPE_APPLICATION = 0;
	public static final int ITEM_TYPE_SHORTCUT = 1;
	public static final int ITEM_TYPE_APPWIDGET = 4;

	int id;
	public int itemType;
	public Intent intent;
	public String title;
	public int screen;
	/** -1 asks LauncherHolder to place the item in the first free cells. */
	public int cellX = -1;
	public int cellY = -1;
	public int spanX = 1;
	public int spanY = 1;

	public int getId() {
		return id;
	}

	public int getSpanX() {
		return spanX;
	}

	public int getSpanY() {
		return spanY;
	}

	/**
	 * The package the intent starts, or null when it names none.
	 */
	public String getPackageName() {
		if (intent == null) {
			return null;
		}
		if (intent.getComponent() != null) {
			return intent.getComponent().getPackageName();
		}
		return intent.getPackage();
	}
}
