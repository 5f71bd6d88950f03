/*
 * Presses every entry of SettingsActivity and checks that it starts the expected screen. It then
 * checks that a finished hide list closes settings and that the status toggle turns the app off.
 * The animated switches are judged by the resource of the frame they rest on.
 */
package com.drareno.hidelauncher;

import static com.drareno.hidelauncher.GuideTestSupport.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.hidelauncher.notif.ManageInterceptAppsActivity;
import com.drareno.hidelauncher.notif.StatusBarWidthSettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings screen's entries and its on/off toggle. */
@RunWith(RobolectricTestRunner.class)
public class GuideSettingsTest {

	/**
	 * Returns the resource id of the frame the switch's AnimationDrawable shows now, which tells
	 * on from off once the animation has run.
	 */
	private static int frame(ImageView toggle) {
		return shadowOf(((AnimationDrawable) toggle.getDrawable()).getCurrent()).getCreatedFromResId();
	}

	@Test
	public void everyEntryOpensItsScreenAndTheToggleTurnsTheAppOff() {
		ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity settings = c.get();
		assertFalse(settings.isFinishing());
		// The app on, interception off: each switch plays to the frame of its state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(R.drawable.switch_frame_on, frame(settings.statusToggle));
		assertEquals(R.drawable.switch_frame_off, frame(settings.notificationToggle));
		// Each row pairs an entry's view id with the activity class its click must start.
		Object[][] entries = { { R.id.setting_edit_pattern, PatternManageActivity.class },
				{ R.id.setting_help, HelpActivity.class }, { R.id.setting_clone_launcher, CopyLauncherActivity.class },
				{ R.id.setting_notification_splitter, StatusBarWidthSettingActivity.class },
				{ R.id.setting_notification_manage_apps, ManageInterceptAppsActivity.class },
				{ R.id.setting_about, AboutActivity.class }, { R.id.setting_miui_settings, MIUISettingsActivity.class },
				{ R.id.setting_video_help, VideoGuideActivity.class },
				{ R.id.setting_setting_prompot, SettingPromptDialog.class },
				{ R.id.setting_manage_apps, ManageAppsActivity.class } };
		for (Object[] entry : entries) {
			settings.findViewById((Integer) entry[0]).performClick();
			Class<? extends Activity> cls = (Class<? extends Activity>) entry[1];
			// nextIntent checks the started class and consumes the intent before the next click.
			Intent intent = nextIntent(settings, cls);
			// Each screen of this area starts from the intent it gets.
			if (cls != StatusBarWidthSettingActivity.class && cls != ManageInterceptAppsActivity.class)
				assertFalse(Robolectric.buildActivity(cls, intent).setup().get().isDestroyed());
		}
		// The feedback entry turns the feedback mark off.
		settings.findViewById(R.id.setting_email).performClick();
		assertFalse(AppSettings.isFeedbackMarkEnabled());
		assertEquals(settings.getString(R.string.powerby, settings.getString(R.string.app_name)),
				((TextView) settings.findViewById(R.id.setting_power_by)).getText().toString());

		// Done in the hide list closes settings too.
		ActivityController<ManageAppsActivity> manage = Robolectric.buildActivity(ManageAppsActivity.class).setup();
		// The runner does not deliver the hide list's RESULT_OK, so it is passed to settings by
		// hand with request code 4.
		manage.get().findViewById(R.id.guide_manage_next).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(manage.get()).getResultCode());
		shadowOf(settings).callOnActivityResult(4, Activity.RESULT_OK, null);
		assertTrue(settings.isFinishing());

		// A fresh settings screen is used because the first one is finishing.
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// Switching the status toggle off disables the HideLauncher component, goes to the home
		// screen and closes settings.
		settings.findViewById(R.id.setting_status_toggle).performClick();
		assertFalse(AppSettings.isAppEnabled());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, settings.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(settings, HideLauncher.class)));
		assertTrue(shadowOf(settings).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(settings.isFinishing());
	}
}
