package com.drareno.hidelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drareno.KUAIYAhider.CellLayout;
import com.drareno.KUAIYAhider.Workspace;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the launcher-area tests (not a test itself). */
final class LauncherTestSupport {
	private LauncherTestSupport() {
	}

	/** Installs pkg with a launcher activity pkg.Main labelled label. */
	static void installApp(String pkg, String label) {
		ComponentName cn = new ComponentName(pkg, pkg + ".Main");
		ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addActivityIfNotPresent(cn);
		info.nonLocalizedLabel = label;
		info.applicationInfo.nonLocalizedLabel = label;
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, filter);
	}

	/** The guide's end state, then HideLauncher started by the HOME intent. */
	static HideLauncher startHome(boolean clingSeen) {
		AppSettings.savePattern("[(0,0), (0,1), (0,2), (1,2)]");
		AppSettings.saveGuestPattern("[(2,0), (2,1), (2,2), (1,2)]");
		AppSettings.setGuideFinished();
		if (clingSeen)
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putBoolean("cling_gel.first_run.dismissed", true).commit();
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		HideLauncher launcher = Robolectric.buildActivity(HideLauncher.class, home).setup().get();
		idle();
		return launcher;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	static void broadcast(String action) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
		idle();
	}

	/**
	 * A finger drag over the launcher's root from (x, y0) to (x, y1) in ten moves stepMillis apart,
	 * then the page settles.
	 */
	static void drag(HideLauncher launcher, float y0, float y1, long stepMillis) {
		View root = launcher.getDragLayer();
		float x = root.getWidth() / 2f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 11; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			float y = y0 + (y1 - y0) * Math.min(i, 10) / 10f;
			MotionEvent e = MotionEvent.obtain(t, t + i * stepMillis, action, x, y, 0);
			root.dispatchTouchEvent(e);
			e.recycle();
		}
		idle();
	}

	static void swipeUp(HideLauncher launcher) {
		int h = launcher.getDragLayer().getHeight();
		drag(launcher, h * 0.8f, h * 0.2f, 20);
	}

	/** The workspace view at page, cell (x, y), or null. */
	static View cell(HideLauncher launcher, int page, int x, int y) {
		Workspace workspace = (Workspace) launcher.getPagedView();
		return page < workspace.getChildCount() ? workspace.getPageAt(page).getChildAt(x, y) : null;
	}

	/** The app icon labelled label anywhere on the workspace, or null. */
	static TextView app(HideLauncher launcher, String label) {
		Workspace workspace = (Workspace) launcher.getPagedView();
		for (int p = 0; p < workspace.getChildCount(); p++) {
			CellLayout page = workspace.getPageAt(p);
			for (int i = 0; i < page.getChildCount(); i++) {
				View child = page.getChildAt(i);
				if (child instanceof TextView && label.equals(((TextView) child).getText().toString()))
					return (TextView) child;
			}
		}
		return null;
	}
}
