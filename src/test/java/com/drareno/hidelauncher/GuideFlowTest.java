/*
 * Drives the first-run guide end to end under Robolectric. Each screen is opened from the intent
 * the previous one started, as the system would. Progress is read back through AppSettings: the
 * saved guide step climbs from 1 to 9, and the second test checks step 10 on the MIUI path. Hidden
 * packages and both patterns are checked once their screens confirm. Installed apps are faked
 * through the shadow package manager, and idling the main looper runs the guide's delayed steps.
 */
package com.drareno.hidelauncher;

import static com.drareno.hidelauncher.GuideTestSupport.complete;
import static com.drareno.hidelauncher.GuideTestSupport.draw;
import static com.drareno.hidelauncher.GuideTestSupport.next;
import static com.drareno.hidelauncher.GuideTestSupport.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The first-run guide from the launcher entry to the finish button. */
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {

	/**
	 * Walks every screen in order; the step asserted after each screen opens shows which step that
	 * screen saves.
	 */
	@Test
	public void wholeGuideFromSplashToFinish() {
		GuideTestSupport.installApp("com.example.chat", "Chat", Intent.CATEGORY_LAUNCHER);
		GuideTestSupport.installApp("com.example.album", "Album", Intent.CATEGORY_LAUNCHER);
		GuideTestSupport.installApp("com.example.notes", "Notes", Intent.CATEGORY_LAUNCHER);
		// A second home app and no default chosen: HOME resolves to the system chooser.
		GuideTestSupport.installHome("com.example.home", "Home", null);
		GuideTestSupport.pm().setShouldShowActivityChooser(true);

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash closes itself after a delay of at most 1.5 s, and idling the looper by that
		// much runs it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(splash.isFinishing());
		// next pops the intent the splash started, checks its class and sets up that activity.
		VideoGuideActivity video = next(splash, VideoGuideActivity.class);
		assertEquals(1, AppSettings.getGuideStep());
		complete(video);

		ManageAppsActivity manage = next(video, ManageAppsActivity.class);
		assertEquals(2, AppSettings.getGuideStep());
		ListView list = (ListView) manage.findViewById(R.id.guide_manage_list);
		// Only the three launcher-category apps are listed; the app installed with CATEGORY_HOME
		// is not.
		assertEquals(3, list.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			// Rows are picked by label so the test does not depend on list order; a null row view
			// is enough for the click handler.
			if (!"Notes".equals(manage.apps.get(i).label))
				list.performItemClick(null, i, i);
		}
		// Each click toggles one package, so the set holds exactly the two clicked ones and not
		// Notes.
		assertEquals(new HashSet<String>(Arrays.asList("com.example.chat", "com.example.album")),
				AppSettings.getHiddenApps());
		manage.findViewById(R.id.guide_manage_next).performClick();
		video = next(manage, VideoGuideActivity.class);
		assertEquals(3, AppSettings.getGuideStep());
		complete(video);

		// The private pattern, then the screen that shows it back.
		GuideActivity guide = next(video, GuideActivity.class);
		assertEquals(4, AppSettings.getGuideStep());
		LockPatternView pad = (LockPatternView) guide.findViewById(R.id.pattern);
		// Cells are numbered row * 3 + column, so 0, 1, 2, 5 is the top row and then the middle
		// row's right cell, stored as (row,column) pairs.
		draw(pad, 0, 1, 2, 5);
		guide.findViewById(R.id.btn_confirm).performClick();
		assertEquals("[(0,0), (0,1), (0,2), (1,2)]", AppSettings.getPattern());
		RememberPatternActivity remember = next(guide, RememberPatternActivity.class);
		assertEquals(5, AppSettings.getGuideStep());
		remember.findViewById(R.id.btn_confirm).performClick();
		video = next(remember, VideoGuideActivity.class);
		assertEquals(6, AppSettings.getGuideStep());
		// A clip that can't play counts as finished; the player then shows no error of its own.
		assertTrue(shadowOf((VideoView) video.findViewById(R.id.videoView)).getOnErrorListener().onError(null, 1, 0));

		// The public pattern must differ from the private one.
		guide = next(video, GuideActivity.class);
		assertEquals(7, AppSettings.getGuideStep());
		pad = (LockPatternView) guide.findViewById(R.id.pattern);
		// Drawing the private pattern again opens a dialog at once, before any confirm click.
		draw(pad, 0, 1, 2, 5);
		AlertDialog same = (AlertDialog) ShadowDialog.getLatestDialog();
		same.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dismiss work is posted, so the looper must idle before the state is checked; the
		// state falls back to waiting for a new public pattern.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(GuideState.BEFORE_SET_NORMAL, guide.state);
		// 6, 7, 8, 4 is the bottom row and then the centre, giving (2,0), (2,1), (2,2), (1,1).
		draw(pad, 6, 7, 8, 4);
		guide.findViewById(R.id.btn_confirm).performClick();
		assertEquals("[(2,0), (2,1), (2,2), (1,1)]", AppSettings.getGuestPattern());
		// This video is built by hand rather than with next so that its controller can be paused
		// and resumed below.
		ActivityController<VideoGuideActivity> last = Robolectric
				.buildActivity(VideoGuideActivity.class, nextIntent(guide, VideoGuideActivity.class)).setup();
		video = last.get();
		assertEquals(8, AppSettings.getGuideStep());
		complete(video);
		assertEquals(9, AppSettings.getGuideStep());
		PackageManager pm = video.getPackageManager();
		// The end of the last video disables ClearDefaultLauncher, and the component is still
		// disabled after the set-default steps.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				pm.getComponentEnabledSetting(new ComponentName(video, ClearDefaultLauncher.class)));
		// The hint's watcher comes with the home chooser.
		nextIntent(video, ResolverActivity.class);
		// Started intents are popped in order, so the chooser comes first and the HOME intent
		// second.
		assertTrue(shadowOf(video).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		// Back from the home chooser without choosing this app: the set-default steps.
		last.pause().resume();
		// Pausing and resuming the video while another app is still the default opens the
		// set-default steps.
		SetDefaultGuideActivity2 setDefault = next(video, SetDefaultGuideActivity2.class);
		setDefault.findViewById(R.id.btn_right).performClick();
		// The right button asks for the home chooser again; the left one goes on to the final
		// screen.
		nextIntent(setDefault, ResolverActivity.class);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				pm.getComponentEnabledSetting(new ComponentName(video, ClearDefaultLauncher.class)));
		setDefault.findViewById(R.id.btn_left).performClick();

		GuideFinalActivity done = next(setDefault, GuideFinalActivity.class);
		assertTrue(AppSettings.isGuideFinished());
		assertEquals(done.getString(R.string.hide_app_count, 3),
				((TextView) done.findViewById(R.id.text_title)).getText().toString());
		assertEquals(3, ((LinearLayout) done.findViewById(R.id.icon_container)).getChildCount());
		done.findViewById(R.id.btn_finish).performClick();
		assertTrue(done.isFinishing());
		assertTrue(shadowOf(done).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	/**
	 * On the MIUI screen, next shows a popup instead of moving on until both settings buttons have
	 * been pressed.
	 */
	@Test
	public void hongMiAndMiuiStepsAskForBothSettingsBeforeTheFinalScreen() {
		HongMiSetDefaultActivity hongMi = Robolectric.buildActivity(HongMiSetDefaultActivity.class).setup().get();
		hongMi.findViewById(R.id.btn_next).performClick();
		MIUISettingsActivity miui = next(hongMi, MIUISettingsActivity.class);
		assertEquals(10, AppSettings.getGuideStep());
		View popup1 = miui.findViewById(R.id.popup1), popup2 = miui.findViewById(R.id.popup2);
		miui.findViewById(R.id.btn_next).performClick();
		// Next before the suspend setting shows the first popup, which hides itself within 3 s.
		assertEquals(View.VISIBLE, popup1.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(View.GONE, popup1.getVisibility());
		miui.findViewById(R.id.xiaomi_setting_go_suspend).performClick();
		miui.findViewById(R.id.btn_next).performClick();
		assertEquals(View.VISIBLE, popup2.getVisibility());
		miui.findViewById(R.id.xiaomi_setting_go_permision).performClick();
		// Pressing the permission setting hides the second popup once posted work runs, and leaves
		// its button with no animation.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, popup2.getVisibility());
		assertNull(miui.findViewById(R.id.xiaomi_setting_go_permision).getAnimation());
		miui.findViewById(R.id.btn_next).performClick();
		next(miui, GuideFinalActivity.class);
	}
}
