package com.drareno.KUAIYAhider;

import android.appwidget.AppWidgetHost;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.builtinwidget.BuiltInWidgetInfo;
import com.drareno.hidelauncher.builtinwidget.WidgetRegistry;
import com.drareno.hidelauncher.util.AppLookup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

/**
 * The saved home layout: apps, shortcuts and widgets by screen and cell, kept as JSON in the
 * "launcher_layout" preferences. With nothing saved, the first read lays out the weather clock
 * widget and every launchable app and saves that. Hidden apps stay in the layout (so they come
 * back where they stood when shown again); the Launcher leaves them out when it binds.
 *
 * init(Context) must run first (the Application calls it; the Launcher does too).
 */
public class LauncherHolder {
	public static final int COLUMNS = 4;
	public static final int ROWS = 5;
	/** The built-in weather clock widget of the default layout. */
	public static final int WEATHER_WIDGET_ID = 2001;
	/** The favorites table's container of the desktop itself (not hotseat, not a folder). */
	static final int CONTAINER_DESKTOP = -100;
	static final String PREFS_NAME = "launcher_layout";
	static final String KEY_ITEMS = "items";

	private static Context sContext;
	private static LauncherHolder sInstance;

	private final Context context;
	private ArrayList<ItemInfo> items;

	public static synchronized void init(Context context) {
		Context app = context.getApplicationContext();
		if (sContext != app) {
			sContext = app;
			sInstance = null;
		}
	}

	public static synchronized LauncherHolder getInstance() {
		if (sInstance == null) {
			if (sContext == null) {
				throw new IllegalStateException("LauncherHolder.init was not called");
			}
			sInstance = new LauncherHolder(sContext);
		}
		return sInstance;
	}

	private LauncherHolder(Context context) {
		this.context = context;
	}

	/**
	 * A copy of the layout; changing it changes nothing saved.
	 */
	public synchronized ArrayList<ItemInfo> getItems() {
		ensureLoaded();
		return new ArrayList<ItemInfo>(items);
	}

	public synchronized LauncherWidgetInfo getWidgetInfo(int id) {
		ensureLoaded();
		for (ItemInfo item : items) {
			if (item.id == id && item instanceof LauncherWidgetInfo) {
				return (LauncherWidgetInfo) item;
			}
		}
		return null;
	}

	/**
	 * Puts another widget in the place of widget id and saves. An app widget that this one held
	 * goes back to the host.
	 */
	public synchronized void replaceWidget(int id, int builtinId, int appWidgetId) {
		LauncherWidgetInfo info = getWidgetInfo(id);
		if (info == null) {
			return;
		}
		int oldAppWidgetId = info.appWidgetId;
		info.builtinId = builtinId;
		info.appWidgetId = appWidgetId;
		save();
		if (oldAppWidgetId != -1 && oldAppWidgetId != appWidgetId) {
			new AppWidgetHost(context, Launcher.APPWIDGET_HOST_ID).deleteAppWidgetId(oldAppWidgetId);
		}
	}

	/**
	 * Reads the desktop of another launcher from content://authority/favorites and saves it as
	 * this launcher's layout in place of the old one. Its app widgets belong to that launcher's
	 * host, so each becomes a placeholder of the same span. False, with the layout left alone,
	 * when the provider can't be read or holds nothing.
	 */
	public boolean copyLauncher(String authority) {
		ArrayList<ItemInfo> copied = readFavorites(authority);
		if (copied == null || copied.isEmpty()) {
			return false;
		}
		ArrayList<ItemInfo> old;
		synchronized (this) {
			ensureLoaded();
			old = items;
			items = copied;
			for (int i = 0; i < items.size(); i++) {
				items.get(i).id = i + 1;
			}
			save();
		}
		for (ItemInfo item : old) {
			if (item instanceof LauncherWidgetInfo && ((LauncherWidgetInfo) item).appWidgetId != -1) {
				new AppWidgetHost(context, Launcher.APPWIDGET_HOST_ID)
						.deleteAppWidgetId(((LauncherWidgetInfo) item).appWidgetId);
			}
		}
		return true;
	}

	ArrayList<ItemInfo> readFavorites(String authority) {
		if (TextUtils.isEmpty(authority)) {
			return null;
		}
		Cursor c;
		try {
			c = context.getContentResolver().query(
					Uri.parse("content://" + authority + "/favorites"), null, null, null, null);
		} catch (Exception e) {
			// SecurityException without the other launcher's read permission, among others
			e.printStackTrace();
			return null;
		}
		if (c == null) {
			return null;
		}
		ArrayList<ItemInfo> list = new ArrayList<ItemInfo>();
		try {
			final int itemTypeIndex = c.getColumnIndexOrThrow("itemType");
			final int intentIndex = c.getColumnIndex("intent");
			final int titleIndex = c.getColumnIndex("title");
			final int containerIndex = c.getColumnIndex("container");
			final int screenIndex = c.getColumnIndexOrThrow("screen");
			final int cellXIndex = c.getColumnIndexOrThrow("cellX");
			final int cellYIndex = c.getColumnIndexOrThrow("cellY");
			final int spanXIndex = c.getColumnIndexOrThrow("spanX");
			final int spanYIndex = c.getColumnIndexOrThrow("spanY");
			while (c.moveToNext()) {
				if (containerIndex != -1 && !c.isNull(containerIndex)
						&& c.getInt(containerIndex) != CONTAINER_DESKTOP) {
					continue;
				}
				int itemType = c.getInt(itemTypeIndex);
				ItemInfo item;
				if (itemType == ItemInfo.ITEM_TYPE_APPLICATION
						|| itemType == ItemInfo.ITEM_TYPE_SHORTCUT) {
					String uri = intentIndex == -1 ? null : c.getString(intentIndex);
					if (uri == null) {
						continue;
					}
					item = new ItemInfo();
					try {
						item.intent = Intent.parseUri(uri, 0);
					} catch (URISyntaxException e) {
						continue;
					}
					item.itemType = itemType;
					item.title = titleIndex == -1 ? null : c.getString(titleIndex);
				} else if (itemType == ItemInfo.ITEM_TYPE_APPWIDGET) {
					item = new LauncherWidgetInfo();
					item.spanX = c.getInt(spanXIndex);
					item.spanY = c.getInt(spanYIndex);
				} else {
					continue;
				}
				item.screen = c.getInt(screenIndex);
				item.cellX = c.getInt(cellXIndex);
				item.cellY = c.getInt(cellYIndex);
				list.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			c.close();
		}

		// The other launcher's screens, in their order, become pages 0, 1, ...
		TreeSet<Integer> screens = new TreeSet<Integer>();
		for (ItemInfo item : list) {
			screens.add(item.screen);
		}
		ArrayList<Integer> order = new ArrayList<Integer>(screens);
		for (ItemInfo item : list) {
			item.screen = order.indexOf(item.screen);
		}
		fitItems(list);
		return list;
	}

	private void ensureLoaded() {
		if (items != null) {
			return;
		}
		items = load();
		if (items == null) {
			items = createDefaultLayout();
			for (int i = 0; i < items.size(); i++) {
				items.get(i).id = i + 1;
			}
			save();
		}
	}

	/**
	 * Null when nothing is saved (or what is saved can't be read).
	 */
	private ArrayList<ItemInfo> load() {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String json = prefs.getString(KEY_ITEMS, null);
		if (json == null) {
			return null;
		}
		ArrayList<ItemInfo> list = new ArrayList<ItemInfo>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				int itemType = o.getInt("itemType");
				ItemInfo item;
				if (itemType == ItemInfo.ITEM_TYPE_APPWIDGET) {
					LauncherWidgetInfo widget = new LauncherWidgetInfo();
					widget.builtinId = o.optInt("builtinId", 0);
					widget.appWidgetId = o.optInt("appWidgetId", -1);
					item = widget;
				} else {
					item = new ItemInfo();
					item.itemType = itemType;
					try {
						item.intent = Intent.parseUri(o.getString("intent"), 0);
					} catch (URISyntaxException e) {
						continue;
					}
					item.title = o.optString("title", null);
				}
				item.id = o.getInt("id");
				item.screen = o.getInt("screen");
				item.cellX = o.getInt("cellX");
				item.cellY = o.getInt("cellY");
				item.spanX = o.getInt("spanX");
				item.spanY = o.getInt("spanY");
				list.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}

	private void save() {
		JSONArray array = new JSONArray();
		try {
			for (ItemInfo item : items) {
				JSONObject o = new JSONObject();
				o.put("id", item.id);
				o.put("itemType", item.itemType);
				if (item instanceof LauncherWidgetInfo) {
					o.put("builtinId", ((LauncherWidgetInfo) item).builtinId);
					o.put("appWidgetId", ((LauncherWidgetInfo) item).appWidgetId);
				} else {
					o.put("intent", item.intent.toUri(0));
					if (item.title != null) {
						o.put("title", item.title);
					}
				}
				o.put("screen", item.screen);
				o.put("cellX", item.cellX);
				o.put("cellY", item.cellY);
				o.put("spanX", item.spanX);
				o.put("spanY", item.spanY);
				array.put(o);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_ITEMS, array.toString())
				.commit();
	}

	/**
	 * The weather clock widget on top of the first page, then every launchable app: the preset
	 * ones first (AppLookup's order), the rest by label, the hidden ones last.
	 */
	private ArrayList<ItemInfo> createDefaultLayout() {
		ArrayList<ItemInfo> layout = new ArrayList<ItemInfo>();
		BuiltInWidgetInfo weather = WidgetRegistry.getInstance(context).getWidget(WEATHER_WIDGET_ID);
		if (weather != null) {
			LauncherWidgetInfo widget = new LauncherWidgetInfo();
			widget.builtinId = WEATHER_WIDGET_ID;
			widget.spanX = weather.getSpanX();
			widget.spanY = weather.getSpanY();
			widget.screen = 0;
			widget.cellX = 0;
			widget.cellY = 0;
			layout.add(widget);
		}

		PackageManager pm = context.getPackageManager();
		ArrayList<ResolvedApp> apps = new ArrayList<ResolvedApp>();
		HashSet<ComponentName> seen = new HashSet<ComponentName>();
		for (ResolvedApp app : AppLookup.listPresetApps(context)) {
			if (seen.add(app.componentName)) {
				apps.add(app);
			}
		}
		Intent main = new Intent(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		ArrayList<ResolvedApp> others = new ArrayList<ResolvedApp>();
		for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
			ResolvedApp app = new ResolvedApp(pm, info, null, null);
			if (seen.add(app.componentName)) {
				others.add(app);
			}
		}
		Collections.sort(others, ResolvedApp.BY_TITLE);
		apps.addAll(others);
		// Apps hidden already go last, so the cells they keep leave no gap among the others.
		HashSet hidden = AppSettings.loadHiddenApps(context);
		ArrayList<ResolvedApp> hiddenApps = new ArrayList<ResolvedApp>();
		for (int i = apps.size() - 1; i >= 0; i--) {
			if (hidden.contains(apps.get(i).packageName)) {
				hiddenApps.add(0, apps.remove(i));
			}
		}
		apps.addAll(hiddenApps);

		for (ResolvedApp app : apps) {
			ItemInfo item = new ItemInfo();
			item.itemType = ItemInfo.ITEM_TYPE_APPLICATION;
			item.intent = app.intent;
			item.title = app.title.toString();
			layout.add(item);
		}
		fitItems(layout);
		return layout;
	}

	/**
	 * Keeps every item whose cells lie in the grid and are still free; the others (and those with
	 * cell -1) go to the first free cells of their screen or a later one. Apps are one cell.
	 */
	static void fitItems(List<ItemInfo> list) {
		ArrayList<boolean[][]> screens = new ArrayList<boolean[][]>();
		ArrayList<ItemInfo> unplaced = new ArrayList<ItemInfo>();
		for (ItemInfo item : list) {
			if (!(item instanceof LauncherWidgetInfo)) {
				item.spanX = 1;
				item.spanY = 1;
			}
			item.spanX = Math.max(1, Math.min(item.spanX, COLUMNS));
			item.spanY = Math.max(1, Math.min(item.spanY, ROWS));
			if (item.screen < 0) {
				item.screen = 0;
			}
			boolean[][] cells = occupied(screens, item.screen);
			if (item.cellX >= 0 && item.cellY >= 0 && item.cellX + item.spanX <= COLUMNS
					&& item.cellY + item.spanY <= ROWS
					&& isFree(cells, item.cellX, item.cellY, item.spanX, item.spanY)) {
				mark(cells, item.cellX, item.cellY, item.spanX, item.spanY);
			} else {
				unplaced.add(item);
			}
		}
		for (ItemInfo item : unplaced) {
			for (int screen = item.screen;; screen++) {
				boolean[][] cells = occupied(screens, screen);
				if (place(cells, item)) {
					item.screen = screen;
					break;
				}
			}
		}
	}

	private static boolean[][] occupied(ArrayList<boolean[][]> screens, int screen) {
		while (screens.size() <= screen) {
			screens.add(new boolean[ROWS][COLUMNS]);
		}
		return screens.get(screen);
	}

	private static boolean place(boolean[][] cells, ItemInfo item) {
		for (int y = 0; y + item.spanY <= ROWS; y++) {
			for (int x = 0; x + item.spanX <= COLUMNS; x++) {
				if (isFree(cells, x, y, item.spanX, item.spanY)) {
					item.cellX = x;
					item.cellY = y;
					mark(cells, x, y, item.spanX, item.spanY);
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isFree(boolean[][] cells, int cellX, int cellY, int spanX, int spanY) {
		for (int y = cellY; y < cellY + spanY; y++) {
			for (int x = cellX; x < cellX + spanX; x++) {
				if (cells[y][x]) {
					return false;
				}
			}
		}
		return true;
	}

	private static void mark(boolean[][] cells, int cellX, int cellY, int spanX, int spanY) {
		for (int y = cellY; y < cellY + spanY; y++) {
			for (int x = cellX; x < cellX + spanX; x++) {
				cells[y][x] = true;
			}
		}
	}
}
