/*
 * Fills an empty widget slot on the home screen through ChoseWidgetActivity. tapPlaceholder
 * registers three widget providers and turns the default layout's widget entry into a placeholder.
 * It then starts the home screen, taps the placeholder and builds the chooser from the intent that
 * tap started, with async tasks run inline. One test, with binding allowed, checks that the slot
 * and the home screen now hold a host view with the allocated id. The other goes through the
 * system bind request and checks that a cancelled request leaves the slot empty. The static
 * controller lets the after-hook, and WidgetsWeatherTest, tear the home screen down.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.drareno.KUAIYAhider.LauncherHolder;
import com.drareno.KUAIYAhider.LauncherWidgetInfo;
import com.drareno.hidelauncher.builtinwidget.PlaceHolderWidget;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** A placeholder on the home screen is filled through ChoseWidgetActivity. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsChoseTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Static so that destroyHome, also called on a fresh instance from WidgetsWeatherTest, finds
	 * the activity startHome built.
	 */
	static ActivityController<HideLauncher> homeController;

	/** Ends the home screen as the system would (its static alarm receiver goes with it). */
	@After
	public void destroyHome() {
		if (homeController != null) {
			// Pause, stop and destroy in this order run the activity's teardown callbacks; setting
			// null keeps a second call from repeating them.
			homeController.pause().stop().destroy();
			homeController = null;
		}
	}

	@Test
	public void tappingA4x1PlaceholderListsWidgetsOfThatSpanAndPlacesThePickedOne() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// With binding allowed, the pick binds at once instead of asking through the bind
		// activity, so the chooser finishes.
		widgets.setAllowedToBindAppWidgets(true);
		ChoseWidgetActivity chooser = tapPlaceholder();
		GridView grid = chooser.gridView;
		ArrayList<String> labels = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			labels.add(((TextView) row.findViewById(R.id.tx_choose_widget_item)).getText().toString());
		}
		// Only two entries are listed, the built-in one first and then the 250x40 clock provider
		// with its span appended; the 110x110 provider and the hidden app's provider are left out.
		assertEquals(Arrays.asList("天气时钟", "时钟 4x1"), labels);

		// Fixing the next allocated id at 7 makes the id checks below exact.
		shadowOf(chooser.appWidgetHost).setAppWidgetIdToAllocate(7);
		// Position 1 is the installed clock provider, position 0 the built-in entry.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
		assertTrue(chooser.isFinishing());
		assertEquals(7, LauncherHolder.getInstance().getWidgetInfo(slot).appWidgetId);
		assertEquals("com.example.clock", AppWidgetManager.getInstance(app).getAppWidgetInfo(7).provider.getPackageName());
		// Idling lets the home screen rebuild, so the placeholder is replaced by the bound host
		// view.
		ShadowLooper.idleMainLooper();
		View desktop = homeController.get().getWindow().getDecorView();
		assertNull(find(desktop, PlaceHolderWidget.class));
		assertEquals(7, find(desktop, AppWidgetHostView.class).getAppWidgetId());
	}

	@Test
	public void bindingRefusedByTheUserKeepsThePlaceholder() {
		ChoseWidgetActivity chooser = tapPlaceholder();
		shadowOf(chooser.appWidgetHost).setAppWidgetIdToAllocate(8);
		// Binding is not allowed in this test, so the pick asks for the bind permission through an
		// activity started for a result.
		chooser.gridView.performItemClick(null, 1, 0);
		Intent bind = shadowOf(chooser).getNextStartedActivityForResult().intent;
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.getAction());
		assertEquals(8, bind.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		// The cancelled result leaves the chooser open and the slot as replaceWidget left it:
		// appWidgetId -1 and builtinId 0.
		shadowOf(chooser).receiveResult(bind, Activity.RESULT_CANCELED, null);
		assertFalse(chooser.isFinishing());
		assertEquals(-1, LauncherHolder.getInstance().getWidgetInfo(slot).appWidgetId);
		assertEquals(0, LauncherHolder.getInstance().getWidgetInfo(slot).builtinId);
	}

	/**
	 * Id of the layout's widget slot, set by tapPlaceholder and read by both tests.
	 */
	int slot;

	/**
	 * Three installed providers (4x1, 2x2, and 4x1 of a hidden app); the default layout's 4x1
	 * weather clock made a placeholder, as a copied layout leaves them; then the home screen's
	 * placeholder tapped and the chooser it starts loaded.
	 */
	private ChoseWidgetActivity tapPlaceholder() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		widgets.addInstalledProvider(provider("com.example.clock", "时钟", 250, 40));
		widgets.addInstalledProvider(provider("com.example.notes", "便签", 110, 110));
		widgets.addInstalledProvider(provider("com.example.secret", "私密", 250, 40));
		AppSettings.hideApp("com.example.secret");
		// init loads the default layout; the loop keeps the id of the last LauncherWidgetInfo it
		// finds.
		LauncherHolder.init(app);
		for (Object item : LauncherHolder.getInstance().getItems()) {
			if (item instanceof LauncherWidgetInfo) {
				slot = ((LauncherWidgetInfo) item).getId();
			}
		}
		// Builtin id 0 with app widget id -1 leaves the slot without a widget, which the home
		// screen draws as a placeholder.
		LauncherHolder.getInstance().replaceWidget(slot, 0, -1);

		HideLauncher home = startHome();
		find(home.getWindow().getDecorView(), PlaceHolderWidget.class).getChildAt(0).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(ChoseWidgetActivity.class.getName(), intent.getComponent().getClassName());
		// Running async tasks on the calling thread lets the widget list load during setup.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ChoseWidgetActivity chooser = Robolectric.buildActivity(ChoseWidgetActivity.class, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return chooser;
	}

	private static AppWidgetProviderInfo provider(String pkg, String label, int minWidth, int minHeight) {
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(pkg, pkg + ".Widget");
		info.label = label;
		info.minWidth = minWidth;
		info.minHeight = minHeight;
		return info;
	}

	/** The home screen as the finished guide leaves it. */
	static HideLauncher startHome() {
		AppSettings.savePattern("[(0,0), (0,1), (0,2), (1,2)]");
		AppSettings.saveGuestPattern("[(2,0), (2,1), (2,2), (1,2)]");
		AppSettings.setGuideFinished();
		// Unlike LauncherTestSupport.startHome, this passes no HOME intent and keeps the
		// controller for teardown.
		homeController = Robolectric.buildActivity(HideLauncher.class).setup();
		ShadowLooper.idleMainLooper();
		return homeController.get();
	}

	/** The first view of class cls in the tree, or null. */
	static <T extends View> T find(View view, Class<T> cls) {
		// Depth-first and preorder: a view is tested before its children, so the outermost match
		// in the first branch wins.
		if (cls.isInstance(view)) {
			return cls.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), cls);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
