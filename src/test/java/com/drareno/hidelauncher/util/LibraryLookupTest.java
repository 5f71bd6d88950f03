/*
 * Checks the package-manager lookups of AppLookup and LauncherHelper against a shadow package
 * manager that each test fills through activity(). activity() installs a package the first time it
 * sees it, then adds one activity with one intent filter. Tests add state step by step and check
 * the lookup result after each step. An optional content provider authority can be given on a
 * package's first install.
 */
package com.drareno.hidelauncher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.provider.AlarmClock;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.drareno.hidelauncher.AppSettings;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** AppLookup's finders and launcher list, and LauncherHelper, on a package manager set up here. */
@RunWith(RobolectricTestRunner.class)
public class LibraryLookupTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowPackageManager pm = shadowOf(app.getPackageManager());
	/**
	 * Packages already installed in this test, so a second activity for the same package is added
	 * to it instead of installing the package again.
	 */
	private final HashSet<String> installed = new HashSet<String>();

	private ComponentName activity(String pkg, String cls, String action, String category, String authority) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		// The provider is attached only on a package's first install, because later calls for a
		// known package skip installPackage.
		if (authority != null) {
			ProviderInfo provider = new ProviderInfo();
			provider.authority = authority;
			provider.packageName = pkg;
			provider.name = pkg + ".Provider";
			info.providers = new ProviderInfo[] { provider };
		}
		if (!installed.contains(pkg))
			pm.installPackage(info);
		installed.add(pkg);
		ComponentName cn = new ComponentName(pkg, cls);
		pm.addActivityIfNotPresent(cn);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		pm.addIntentFilterForActivity(cn, filter);
		return cn;
	}

	@Test
	public void alarmFinderOpensTheAppsOwnLauncherEntry() throws Exception {
		// A set-alarm handler alone finds nothing. Once the same package also has a launcher
		// activity, the finder returns that launcher activity, not the set-alarm one.
		assertNull(AppLookup.findAlarmApp(app));
		activity("com.clock", "com.clock.SetAlarm", AlarmClock.ACTION_SET_ALARM, Intent.CATEGORY_DEFAULT, null);
		assertNull(AppLookup.findAlarmApp(app));
		activity("com.clock", "com.clock.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
		LaunchInfo info = AppLookup.findAlarmApp(app);
		assertEquals("com.clock", info.packageName);
		assertEquals("com.clock.Main", info.launchIntent.getComponent().getClassName());
	}

	@Test
	public void launcherListKeepsOtherHomesWithASettingsProvider() {
		activity("com.home.a", "com.home.a.Home", Intent.ACTION_MAIN, Intent.CATEGORY_HOME, "com.home.a.settings");
		activity("com.home.b", "com.home.b.Home", Intent.ACTION_MAIN, Intent.CATEGORY_HOME, "com.home.b.data");
		// Of the two home apps, only com.home.a, with authority com.home.a.settings, is listed,
		// and its authority is carried in the AppInfo. An unknown package has no authority.
		ArrayList<AppInfo> list = AppLookup.listLaunchers(app);
		assertEquals(1, list.size());
		assertEquals("com.home.a", list.get(0).packageName);
		assertEquals("com.home.a.settings", list.get(0).authority);
		assertNull(AppLookup.getProviderAuthority(app, "no.such.package"));
	}

	@Test
	public void launchAppStartsTheFirstLauncherActivityOutOfRecentsWhenLocked() {
		activity("com.x", "com.x.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
		// A package with no launcher activity starts nothing. For com.x, its launcher activity
		// starts with FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS set when the last argument is true.
		LauncherHelper.launchApp(app, "com.y", null, true);
		assertNull(shadowOf(app).getNextStartedActivity());
		LauncherHelper.launchApp(app, "com.x", null, true);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals("com.x.Main", started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) != 0);
	}

	@Test
	public void onlyASingleSelfOrHiddenHandlerIsWhitelisted() {
		Intent view = new Intent(Intent.ACTION_VIEW);
		// With no handler, or with one handler that is not hidden, the intent is not whitelisted.
		// Hiding the only handler makes it whitelisted, and adding a second handler undoes that.
		assertFalse(LauncherHelper.isSelfOrWhitelisted(app, view));
		activity("com.gallery", "com.gallery.View", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, null);
		assertFalse(LauncherHelper.isSelfOrWhitelisted(app, view));
		AppSettings.hideApp("com.gallery");
		assertTrue(LauncherHelper.isSelfOrWhitelisted(app, view));
		activity("com.photos", "com.photos.View", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, null);
		assertFalse(LauncherHelper.isSelfOrWhitelisted(app, view));
	}

	@Test
	public void launcherShownAgainCanBeHiddenOnceMore() {
		// Hide, show and hide again must each take effect, so a second hide after a show is not
		// skipped.
		LauncherHelper.setLauncherHidden(app, true);
		assertTrue(LauncherHelper.isLauncherHidden(app));
		LauncherHelper.setLauncherHidden(app, false);
		assertFalse(LauncherHelper.isLauncherHidden(app));
		LauncherHelper.setLauncherHidden(app, true);
		assertTrue(LauncherHelper.isLauncherHidden(app));
	}

	@Test
	public void accessibilityServiceIsFoundInTheEnabledList() {
		assertFalse(LauncherHelper.isAccessibilityServiceEnabled(app));
		// The enabled list holds colon-separated package/class entries. The app's own listener is
		// found even when another service's entry comes first.
		Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
				"other/x.Y:" + app.getPackageName() + "/com.drareno.hidelauncher.notif.NotificationAccessibilityListener");
		assertTrue(LauncherHelper.isAccessibilityServiceEnabled(app));
	}
}
