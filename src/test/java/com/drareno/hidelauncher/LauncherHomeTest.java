/*
 * Drives the home screen through the shared support steps: two apps are installed and one of them
 * hidden, and a second launcher activity is added to the mail package. HideLauncher is then
 * started by the HOME intent with the first-run cling not yet seen. The test dismisses the cling
 * and checks that cell (0,0) of page 0 holds the weather clock and that the hidden app has no
 * icon. Taps on the visible icons must start the matching components, and a second start must show
 * that the cling stays gone.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.drareno.hidelauncher.builtinwidget.weather.WeatherClockWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The home screen as HOME starts it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherHomeTest {

	@Test
	public void showsTheVisibleAppsAndTheWeatherClockAndATapLaunches() {
		LauncherTestSupport.installApp("com.example.mail", "Mail");
		// A second launcher activity of the same package has an icon of its own.
		ComponentName journal = new ComponentName("com.example.mail", "com.example.mail.Journal");
		// Registering the activity alone does not make it listed; the MAIN/LAUNCHER filter added
		// below is what makes it a launchable entry with its own icon.
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(journal).nonLocalizedLabel = "Journal";
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(journal, filter);
		LauncherTestSupport.installApp("com.example.secret", "Secret");
		AppSettings.hideApp("com.example.secret");
		// false leaves the dismissed-cling preference unset, so this start shows the first-run
		// cling.
		HideLauncher home = LauncherTestSupport.startHome(false);
		assertTrue(!home.isFinishing());

		// First run: the cling covers the screen until its button is pressed, once.
		assertEquals(View.VISIBLE, home.findViewById(R.id.first_run_cling).getVisibility());
		home.findViewById(R.id.launcher_cling_dismiss).performClick();
		LauncherTestSupport.idle();
		assertNull(home.findViewById(R.id.first_run_cling));

		assertTrue(LauncherTestSupport.cell(home, 0, 0, 0) instanceof WeatherClockWidget);
		assertNull(LauncherTestSupport.app(home, "Secret"));
		View mail = LauncherTestSupport.app(home, "Mail");
		assertNotNull(mail);
		mail.performClick();
		// getNextStartedActivity takes the intent off the queue, so the Journal check below sees
		// only the start its own tap caused.
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals("com.example.mail.Main", started.getComponent().getClassName());
		LauncherTestSupport.app(home, "Journal").performClick();
		assertEquals(journal, shadowOf(home).getNextStartedActivity().getComponent());

		// Started again with clingSeen false, so the missing cling here can only come from the
		// earlier button press.
		HideLauncher again = LauncherTestSupport.startHome(false);
		assertNull(again.findViewById(R.id.first_run_cling));
		assertNotNull(LauncherTestSupport.app(again, "Mail"));
	}
}
