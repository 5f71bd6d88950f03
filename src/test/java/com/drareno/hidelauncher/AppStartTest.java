/*
 * Drives the app through Robolectric: each screen is found by resolving a real intent against the
 * manifest, then built and set up, and the main looper is run. show draws the decor view onto a
 * bitmap over a solid backdrop and writes a PNG. follow takes the intent the previous activity
 * started instead of resolving one, so the test checks what the splash opens. Settings saved
 * through AppSettings between steps are in place for the home launch.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, as a device makes it: the manifest's launcher entry, then the HOME activity. Prints
 * the screen in front after each and saves its screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStartTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherEntryOpensTheGuideAndHomeShowsTheLauncher() throws Exception {
		// The launcher entry must resolve to the splash, and by then HideApplication has unpacked
		// show.zip into the files directory, so the help page exists.
		Activity splash = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "1-launcher-entry");
		assertEquals(SplashActivity.class, splash.getClass());
		assertTrue(new File(app.getFilesDir(), "show/banner/help.htm").exists());
		// Advances the main looper by 1500 ms so that work the splash posted with a delay runs
		// before follow reads the next started activity.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		Activity guide = follow(splash, "2-guide");
		assertEquals(VideoGuideActivity.class, guide.getClass());

		// The guide's end state: both patterns saved, this app the only home.
		AppSettings.savePattern("[(0,0), (0,1), (0,2), (1,2)]");
		AppSettings.saveGuestPattern("[(2,0), (2,1), (2,2), (1,2)]");
		AppSettings.setGuideFinished();
		// The home intent is resolved the same way, so it must reach HideLauncher and leave it
		// running.
		Activity home = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), "3-home");
		assertEquals(HideLauncher.class, home.getClass());
		assertTrue(!home.isFinishing());
		// Dismissing the cling starts its removal; a second of looper time lets that finish, so
		// the cling is either gone from the tree or no longer shown.
		home.findViewById(R.id.launcher_cling_dismiss).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		View cling = home.findViewById(R.id.first_run_cling);
		assertTrue(cling == null || !cling.isShown());
		show(home, "4-home-workspace");
	}

	private Activity start(Intent intent, String shot) throws Exception {
		// setPackage limits resolution to this app, so another installed HOME or launcher entry
		// can't be picked; the resolved name also gives the Activity class to build.
		intent.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup takes the activity through create, start and resume; idling the main looper then
		// runs tasks already due.
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return show(activity, shot);
	}

	private Activity follow(Activity from, String shot) throws Exception {
		// getNextStartedActivity consumes the recorded intent; if nothing was started it returns
		// null and getComponent fails.
		Intent next = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return show(Robolectric.buildActivity(cls, next).setup().get(), shot);
	}

	private Activity show(Activity activity, String shot) throws Exception {
		System.out.println("In front: " + activity.getClass().getName());
		View decor = activity.getWindow().getDecorView();
		// A decor view not yet laid out can report 0 by 0, and Bitmap.createBitmap rejects zero
		// sizes, so each side is at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(0xff37474f); // stands for the wallpaper behind the home screen
		decor.draw(canvas);
		// The path is relative to the working directory; mkdirs creates it on first use and does
		// nothing when it exists.
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, shot + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return activity;
	}
}
