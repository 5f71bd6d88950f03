/*
 * Checks how an interrupted guide is picked up again. The interrupt screen reads the saved step,
 * and its continue button opens the video for that step; when the video ends, it leads to the
 * matching screen. Starting the home activity before the guide is done opens the interrupt screen:
 * with nothing saved, the data-cleared flag is set, and with step 5 saved, it is not.
 */
package com.drareno.hidelauncher;

import static com.drareno.hidelauncher.GuideTestSupport.complete;
import static com.drareno.hidelauncher.GuideTestSupport.next;
import static com.drareno.hidelauncher.GuideTestSupport.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The continue button resumes the guide at the saved step, and the video there moves on. */
@RunWith(RobolectricTestRunner.class)
public class GuideInterruptTest {

	/**
	 * Saves a step, opens the interrupt screen as after cleared data, and can age the saved step.
	 * Then it presses continue, plays the video and returns it so the caller can check where it
	 * leads.
	 */
	private VideoGuideActivity resume(int step, boolean expired, int expectedVideo) {
		AppSettings.saveGuideStep(step);
		GuideInterruptActivity interrupt = Robolectric.buildActivity(GuideInterruptActivity.class,
				new Intent().putExtra("data_cleared", true)).setup().get();
		// The step time is aged after setup and still changes the outcome, so its age is judged at
		// the continue click; 31 minutes back counts as expired.
		if (expired)
			PreferenceManager.getDefaultSharedPreferences(interrupt).edit()
					.putLong("SaveGuideStepTime", System.currentTimeMillis() - 31 * 60 * 1000).commit();
		assertEquals(interrupt.getString(R.string.hiding_data_cleared),
				((TextView) interrupt.findViewById(R.id.text_title)).getText().toString());
		interrupt.findViewById(R.id.btn_continue).performClick();
		assertTrue(interrupt.isFinishing());
		VideoGuideActivity video = next(interrupt, VideoGuideActivity.class);
		assertEquals(expectedVideo, video.videoId);
		complete(video);
		return video;
	}

	@Test
	public void eachSavedStepResumesWithAVideoThatLeadsOn() {
		next(resume(0, false, R.raw.after_launcher), ManageAppsActivity.class);
		// The default of true makes a missing extra fail, so false must be sent explicitly for the
		// private pattern.
		Intent guide = nextIntent(resume(4, false, R.raw.pattern_intro), GuideActivity.class);
		assertFalse(guide.getBooleanExtra("isForGuest", true));
		guide = nextIntent(resume(6, false, R.raw.guest_intro), GuideActivity.class);
		assertTrue(guide.getBooleanExtra("isForGuest", false));
		// Step 9 opens the chooser, then HOME, and marks the guide as just past setting the
		// default.
		VideoGuideActivity video = resume(9, false, R.raw.after_set_launcher);
		nextIntent(video, ResolverActivity.class);
		assertTrue(shadowOf(video).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(AppSettings.isJustAfterSetDefault());
		// An expired guide starts over, whatever step was saved.
		next(resume(4, true, R.raw.after_launcher), ManageAppsActivity.class);
	}

	@Test
	public void homeWithoutPatternsOpensThisScreenAndStepFiveResumesAtTheReminder() {
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		// It finishes in onCreate, so, as on a device, it goes no further.
		HideLauncher launcher = Robolectric.buildActivity(HideLauncher.class, home).create().get();
		assertTrue(launcher.isFinishing());
		// With no patterns saved, the launcher finishes at once and sends the data-cleared flag as
		// true.
		assertTrue(nextIntent(launcher, GuideInterruptActivity.class).getBooleanExtra("data_cleared", false));

		// A guide left after the private pattern was shown back.
		AppSettings.saveGuideStep(5);
		launcher = Robolectric.buildActivity(HideLauncher.class, home).create().get();
		GuideInterruptActivity interrupt = next(launcher, GuideInterruptActivity.class);
		// With step 5 saved, the flag is false and the title reads as an interrupted guide.
		assertFalse(interrupt.dataCleared);
		assertEquals(interrupt.getString(R.string.guide_interrupted),
				((TextView) interrupt.findViewById(R.id.text_title)).getText().toString());
		interrupt.findViewById(R.id.btn_continue).performClick();
		next(interrupt, RememberPatternActivity.class);
	}
}
