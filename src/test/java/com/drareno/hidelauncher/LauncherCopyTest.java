/*
 * Serves a fixed favorites table from a test content provider and checks
 * LauncherHolder.copyLauncher against it. An empty or unknown provider returns false and leaves
 * the current layout. A filled one replaces the layout once a relayout broadcast is sent. Apps
 * keep their cell coordinates, the widget turns into a placeholder over its whole span, and the
 * hotseat item is dropped.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import com.drareno.KUAIYAhider.LauncherHolder;
import com.drareno.hidelauncher.builtinwidget.PlaceHolderWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another launcher's desktop copied onto this home screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherCopyTest {

	/** Favorites of a five-column launcher: apps on two screens, a 2x2 app widget, a hotseat app. */
	public static class Favorites extends ContentProvider {
		/**
		 * Static so the test can switch each provider instance between an empty and a filled
		 * table; it is set before each copy.
		 */
		static boolean empty;

		public boolean onCreate() {
			return true;
		}

		/**
		 * Ignores the query arguments and returns the same launcher-favorites columns every time.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(new String[] { "_id", "title", "intent", "container", "screen",
					"cellX", "cellY", "spanX", "spanY", "itemType", "appWidgetId" });
			if (empty)
				return c;
			// Maps sits on screen 3 at column 1, row 2, one cell wide and high.
			c.addRow(app(1, "Maps", "maps", 3, 1, 2));
			c.addRow(app(2, "Mail", "mail", 3, 2, 0));
			c.addRow(app(3, "Wide", "wide", 3, 4, 0)); // column 4 lies outside a four-column grid
			c.addRow(app(4, "News", "news", 5, 0, 1));
			// The hotseat row reuses the intent string from app() but carries container -101
			// instead of -100.
			c.addRow(new Object[] { 5, "Dock", app(5, "", "dock", 0, 0, 0)[2], -101, 0, 0, 0, 1, 1, 0, -1 });
			// The widget row is on screen 3 at cell (0,3), spans 2 by 2, has appWidgetId 77 and no
			// intent.
			c.addRow(new Object[] { 6, null, null, -100, 3, 0, 3, 2, 2, 4, 77 });
			return c;
		}

		/**
		 * Builds a one-by-one desktop app row whose intent URI names com.example.<pkg>/.Main, in
		 * the cursor's column order.
		 */
		static Object[] app(int id, String title, String pkg, int screen, int x, int y) {
			return new Object[] { id, title, "#Intent;action=android.intent.action.MAIN;category=android.intent.category"
					+ ".LAUNCHER;component=com.example." + pkg + "/.Main;end", -100, screen, x, y, 1, 1, 0, -1 };
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static String label(HideLauncher home, int page, int x, int y) {
		return ((TextView) LauncherTestSupport.cell(home, page, x, y)).getText().toString();
	}

	@Test
	public void copiedDesktopShowsAppsWhereTheyStoodAndAPlaceholderForTheWidget() {
		// Labels are the package suffix with its first letter raised, so maps becomes Maps and
		// local becomes Local.
		for (String pkg : new String[] { "maps", "mail", "wide", "news", "dock", "local" })
			LauncherTestSupport.installApp("com.example." + pkg, Character.toUpperCase(pkg.charAt(0)) + pkg.substring(1));
		HideLauncher home = LauncherTestSupport.startHome(true);
		assertTrue(LauncherTestSupport.app(home, "Local") != null);
		// Registers Favorites under the authority handed to copyLauncher below.
		Robolectric.setupContentProvider(Favorites.class, "com.other.home.settings");

		// Unreadable or empty: false, and the layout stays.
		Favorites.empty = true;
		assertFalse(LauncherHolder.getInstance().copyLauncher("com.other.home.settings"));
		assertFalse(LauncherHolder.getInstance().copyLauncher("com.missing.home.settings"));
		// Sent so the check sees the layout rebuilt after the failed copies.
		LauncherTestSupport.broadcast("com.drareno.hidelauncher.ACTION_RELAYOUT_LAUNCHER");
		assertTrue(LauncherTestSupport.app(home, "Local") != null);

		Favorites.empty = false;
		assertTrue(LauncherHolder.getInstance().copyLauncher("com.other.home.settings"));
		LauncherTestSupport.broadcast("com.drareno.hidelauncher.ACTION_RELAYOUT_LAUNCHER");

		// Screens 3 and 5 become pages 0 and 1.
		assertEquals("Maps", label(home, 0, 1, 2));
		assertEquals("Mail", label(home, 0, 2, 0));
		assertEquals("News", label(home, 1, 0, 1));
		// The widget covers (0,3) and, through its 2 by 2 span, (1,4) too.
		assertTrue(LauncherTestSupport.cell(home, 0, 0, 3) instanceof PlaceHolderWidget);
		// Mail at (2,0), Maps at (1,2) and the widget at columns 0 to 1 of rows 3 to 4 leave (0,0)
		// as the first free cell of page 0, where Wide lands.
		assertTrue(LauncherTestSupport.cell(home, 0, 1, 4) instanceof PlaceHolderWidget);
		// The out-of-grid app takes the first free cell of its screen; the hotseat app is not copied.
		assertEquals("Wide", label(home, 0, 0, 0));
		assertNull(LauncherTestSupport.app(home, "Dock"));
		// The copy replaces the earlier layout, so the app shown before it is gone.
		assertNull(LauncherTestSupport.app(home, "Local"));
	}
}
