/*
 * Tests the chooser activity and the hint overlay it arranges for the system home chooser. The
 * chooser helper registers the platform package with this app's resources and a number of other
 * HOME activities, and reports another app as the top task. It then builds ResolverActivity, which
 * finishes after laying out. With one other home, the chooser keeps this app's row and its always
 * button. When the task list later reports the platform resolver on top, a HintOverlay view
 * appears with highlight rectangles over both and is removed once another activity is on top. With
 * ten other homes, no row is kept and no overlay appears.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drareno.hidelauncher.util.DeviceUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class LockResolverHintTest {

	/**
	 * The platform package, whose resources the chooser borrows, and other home apps; then the
	 * chooser laid out while another app is on top.
	 */
	private static ResolverActivity chooser(int otherHomes) {
		Application app = RuntimeEnvironment.getApplication();
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		PackageInfo platform = new PackageInfo();
		platform.packageName = "android";
		pm.installPackage(platform);
		// Mapping the android package to the app's own resources gives the chooser's platform
		// resource lookups something to load.
		ShadowPackageManager.resources.put("android", app.getResources());
		for (int i = 0; i < otherHomes; i++) {
			ComponentName other = new ComponentName("com.example.home" + i, "com.example.home" + i + ".Home");
			pm.addActivityIfNotPresent(other).nonLocalizedLabel = "Other Home " + i;
			IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			// HOME together with DEFAULT makes these activities candidates for an implicit HOME
			// intent, since implicit matching requires DEFAULT.
			home.addCategory(Intent.CATEGORY_DEFAULT);
			pm.addIntentFilterForActivity(other, home);
		}
		setTop(new ComponentName("com.example.app", "com.example.app.Main"));

		ResolverActivity activity = Robolectric.buildActivity(ResolverActivity.class,
				new Intent(app, ResolverActivity.class)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Finishing right after setup is expected; the row, button and text fields stay readable
		// afterwards.
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void withoutThisAppsRowNoWatcherStarts() throws Exception {
		ResolverActivity activity = chooser(10);
		assertNull(activity.ownAppRow);
		setTop(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
		// Waiting over a second before draining the looper gives a task-list poll, were one
		// running, time to see the resolver on top.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(HintOverlay.overlayView);
	}

	@Test
	public void hintMarksThisAppAndAlwaysOnSystemChooser() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ResolverActivity activity = chooser(1);
		ComponentName other = new ComponentName("com.example.home0", "com.example.home0.Home");
		View row = activity.ownAppRow, always = activity.alwaysButton;
		// the platform's rows, this app's among them, laid out in the chooser
		assertEquals(2, ((android.widget.AdapterView) row.getParent()).getCount());
		assertTrue(row.getHeight() > 0 && always.getWidth() > 0);

		setTop(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
		View overlay = HintOverlay.overlayView;
		// Polls up to 50 times at 100 ms, about five seconds in all, until the overlay exists and
		// is attached to a parent.
		for (int i = 0; i < 50 && (overlay == null || overlay.getParent() == null); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			overlay = HintOverlay.overlayView;
		}
		assertNotNull(overlay.getParent());
		assertCovers(overlay.findViewById(R.id.highlightRect), row);
		assertCovers(overlay.findViewById(R.id.highlightRect2), always);
		// Both hint texts are the app's format strings filled with the app name and with the
		// chooser's always-use text.
		assertEquals(app.getString(R.string.overlay_clone_warning, app.getString(R.string.app_name)),
				((TextView) overlay.findViewById(R.id.tx_overlay_clone_warning)).getText().toString());
		assertEquals(app.getString(R.string.overlay_pick_hint, activity.alwaysUseText),
				((TextView) overlay.findViewById(R.id.tx_overlay_launcher_hint)).getText().toString());

		// Once another activity is on top, the overlay is detached and the static reference
		// cleared.
		setTop(other);
		for (int i = 0; i < 50 && HintOverlay.overlayView != null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(HintOverlay.overlayView);
		assertNull(overlay.getParent());
	}

	/** The rectangle ends where the view ends and lies within it, in overlay coordinates. */
	static void assertCovers(View rect, View target) {
		int[] pos = new int[2];
		target.getLocationOnScreen(pos);
		// Subtracting the status bar height turns screen coordinates into the overlay's, in which
		// the rectangle's margins are given.
		pos[1] -= DeviceUtils.getStatusBarHeight(target.getContext());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rect.getLayoutParams();
		// Right edges must match exactly, while the rectangle may start later and end higher: a
		// view at x 0 of width 1080 allows leftMargin 40 with width 1040.
		assertEquals(pos[0] + target.getWidth(), lp.leftMargin + lp.width);
		assertTrue(lp.leftMargin >= pos[0] && lp.topMargin >= pos[1] && lp.width > 0 && lp.height > 0);
		assertTrue(lp.topMargin + lp.height <= pos[1] + target.getHeight());
	}

	static void setTop(ComponentName top) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = top;
		// Replaces the whole task list with one task, so the only top activity seen is top.
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}
}
