/*
 * Drives the notification bar's three settings screens as Robolectric activities. The first is the
 * settings toggle, which attaches the bar, starts TopActivityListenerService and opens a guide.
 * The second is the width screen, whose dragged width and margin are saved and taken up by a live
 * bar. The third is the intercept list, which moves an installed app off and back on the hidden
 * intercept list. Static bar state is cleared first through NotifSupport.reset or bar().
 * StatusBarController.restore called after a reset acts as an app restart.
 */
package com.drareno.hidelauncher.notif;

import static com.drareno.hidelauncher.notif.NotifSupport.app;
import static com.drareno.hidelauncher.notif.NotifSupport.drag;
import static com.drareno.hidelauncher.notif.NotifSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.SettingsActivity;
import com.drareno.hidelauncher.VideoGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings toggle, the width screen and the intercept list. */
@RunWith(RobolectricTestRunner.class)
public class NotifScreensTest {

	/**
	 * The bar counts as shown only when the static view exists and is attached to a window. A
	 * reset leaves the view null.
	 */
	private static boolean attached() {
		return StatusBarNotifier.statusBarView != null && StatusBarNotifier.statusBarView.isAttachedToWindow();
	}

	@Test
	public void theSettingsToggleAttachesTheBarAndARestartBringsItBack() throws Exception {
		NotifSupport.reset();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		View toggle = settings.findViewById(R.id.setting_notifiaction_toggle);
		toggle.performClick();
		idle(100);
		assertTrue(AppSettings.isStatusBarEnabled());
		assertTrue(attached());
		assertEquals(TopActivityListenerService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
		// The first time the bar is turned on, the video guide opens.
		assertEquals(VideoGuideActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		// Turning the toggle off clears the setting. The started-service record is then cleared so
		// a later check sees only services started after this point.
		toggle.performClick();
		assertFalse(AppSettings.isStatusBarEnabled());
		shadowOf(app()).clearStartedServices();
		// A restart with the setting off leaves the bar away.
		NotifSupport.reset();
		StatusBarController.restore(app());
		assertNull(StatusBarNotifier.statusBarView);

		// Stored but off, accessibility service off: its settings, the guide above them, and the bar.
		toggle.performClick();
		idle(100);
		assertEquals(GuideSettingDialog.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
		// The guide dialog comes first and accessibility settings second, in the order the
		// activities were started.
		assertTrue(SettingsActivity.needsRecheck);
		assertTrue(AppSettings.isStatusBarEnabled());
		assertTrue(attached());
		assertEquals(TopActivityListenerService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
		// With the setting stored as on, restore after a reset attaches the bar again.
		NotifSupport.reset();
		StatusBarController.restore(app());
		idle(100);
		assertTrue(attached());
	}

	@Test
	public void theWidthScreenSavesADraggedWidthAndTheBarTakesIt() throws Exception {
		StatusBarView bar = NotifSupport.bar();
		StatusBarWidthSettingActivity screen = Robolectric.buildActivity(StatusBarWidthSettingActivity.class).setup().get();
		StatusBarSettingView setting = screen.settingView;
		// This is the width before the drag. The right handle goes down at x, moves to x - 20 and
		// lifts at x - 40, so the width shrinks by exactly 40.
		int width = setting.getStatusBarWidth();
		float x = setting.rightHandle.getTranslationX() + 5;
		drag(setting.rightHandle, x, 5, x - 20, 5, x - 40, 5, x - 40, 5);
		assertEquals(width - 40, setting.getStatusBarWidth());
		// Dragging the bar itself from x 50 to 70 moves it 20 pixels right, and the left margin
		// reads 20.
		drag(setting.statusBar, 50, 5, 60, 5, 70, 5, 70, 5);
		assertEquals(20, setting.getLeftMargin());
		// Saving closes the screen and stores the width under statusBarWidth in the default
		// preferences. After idle, the live bar takes both the width and the left offset.
		screen.findViewById(R.id.save_width_button).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(width - 40, PreferenceManager.getDefaultSharedPreferences(app()).getInt("statusBarWidth", 0));
		idle(100);
		assertEquals(width - 40, bar.statusBarLayout.getWidth());
		assertEquals(20, bar.statusBarLayout.getLeft());
	}

	@Test
	public void theInterceptListTogglesAnAppInAndOut() throws Exception {
		// Installs a package with a label and an icon so the list has a row to show. The app is
		// also hidden, and it stays hidden through both toggles.
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.secret";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.nonLocalizedLabel = "秘密";
		shadowOf(app().getPackageManager()).installPackage(info);
		shadowOf(app().getPackageManager()).setApplicationIcon(info.packageName, new ColorDrawable());
		AppSettings.hideApp(info.packageName);
		ManageInterceptAppsActivity screen = Robolectric.buildActivity(ManageInterceptAppsActivity.class).setup().get();
		idle(100);
		// Row 0 is the only app. Its button toggles: the first click takes the package off the
		// intercept list and the second puts it back.
		View button = ((ListView) screen.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.intercept_button);
		button.performClick();
		assertFalse(AppSettings.getHiddenInterceptApps().contains(info.packageName));
		button.performClick();
		assertTrue(AppSettings.getHiddenInterceptApps().contains(info.packageName));
		assertTrue(AppSettings.getHiddenApps().contains(info.packageName));
	}
}
