package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.VideoView;


import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Shared steps of the guide-area tests (not a test itself). */
final class GuideTestSupport {
	private GuideTestSupport() {
	}

	static ShadowPackageManager pm() {
		return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
	}

	/** Installs an app whose activity pkg.Main answers MAIN with the given category. */
	static ActivityInfo installApp(String pkg, String label, String category) {
		PackageInfo app = new PackageInfo();
		app.packageName = pkg;
		app.applicationInfo = new ApplicationInfo();
		app.applicationInfo.packageName = pkg;
		app.applicationInfo.nonLocalizedLabel = label;
		pm().installPackage(app);
		pm().setApplicationIcon(pkg, new ColorDrawable(0xff3f51b5));
		ComponentName cn = new ComponentName(pkg, pkg + ".Main");
		ActivityInfo info = pm().addActivityIfNotPresent(cn);
		info.nonLocalizedLabel = label;
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(category);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		pm().addIntentFilterForActivity(cn, filter);
		return info;
	}

	/** Another home app; with an authority it declares that settings provider. */
	static void installHome(String pkg, String label, String authority) {
		installApp(pkg, label, Intent.CATEGORY_HOME);
		if (authority != null) {
			ProviderInfo provider = pm().addProviderIfNotPresent(new ComponentName(pkg, pkg + ".Settings"));
			provider.authority = authority;
		}
	}

	/** Draws the cells (row * 3 + column) on the pattern view with touch events. */
	static void draw(LockPatternView view, int... cells) {
		float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)];
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP
					: MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, (cell % 3 + 0.5f) * w, (cell / 3 + 0.5f) * h, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	/** Plays the video of a VideoGuideActivity to its end. */
	static void complete(Activity video) {
		VideoView view = (VideoView) video.findViewById(R.id.videoView);
		shadowOf(view).getOnCompletionListener().onCompletion(null);
	}

	/** The activity that from started last, which must be of class cls. */
	static Intent nextIntent(Activity from, Class<?> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started after " + from.getClass().getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts the next activity, which must be of class cls, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		return Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get();
	}
}
