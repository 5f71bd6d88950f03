/*
 * Sets the private pattern and then the public one through PatternManageActivity. Each time, it
 * first draws a pattern that is too short and then a confirm that does not match. It then shows
 * that a public pattern equal to the private one is refused. Last, it checks that the visibility
 * switch flips a stored flag and announces the new state in a toast.
 */
package com.drareno.hidelauncher;

import static com.drareno.hidelauncher.GuideTestSupport.draw;
import static com.drareno.hidelauncher.GuideTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing both patterns (a too short and a mismatched confirm first) and the stealth toggle. */
@RunWith(RobolectricTestRunner.class)
public class GuidePatternManageTest {

	/**
	 * The test runner does not route SetPatternActivity's result back, so the helper delivers
	 * RESULT_OK to the manage screen itself, and the saved toast follows that call.
	 */
	private void setPattern(PatternManageActivity manage, int entry, int[] cells) {
		manage.findViewById(entry).performClick();
		SetPatternActivity set = next(manage, SetPatternActivity.class);
		LockPatternView pad = (LockPatternView) set.findViewById(R.id.lock_pattern_view);
		TextView message = (TextView) set.findViewById(R.id.title_view);
		// A single centre cell is below the minimum, which the title reports using
		// GuideActivity.minPatternSize.
		draw(pad, 4);
		assertEquals(set.getString(R.string.unlock_set_pattern_hint_for_too_short, GuideActivity.minPatternSize),
				message.getText().toString());
		// Idle 1 s so that posted work from the rejected drawing runs before the next one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		draw(pad, cells);
		set.findViewById(R.id.button_next).performClick();
		// The diagonal 0, 4, 8 differs from both patterns passed in by the test below, so this
		// confirm is wrong each time.
		draw(pad, 0, 4, 8);
		assertEquals(PatternState.CONFIRM_WRONG, set.stage);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		draw(pad, cells);
		assertEquals(PatternState.CONFIRM_MARTCH, set.stage);
		set.findViewById(R.id.button_next).performClick();
		assertTrue(set.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
		shadowOf(manage).callOnActivityResult(0, Activity.RESULT_OK, null);
		assertEquals(manage.getString(R.string.pattern_saved), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changesBothPatternsAndTogglesStealth() {
		PatternManageActivity manage = Robolectric.buildActivity(PatternManageActivity.class).setup().get();
		// 0, 3, 6, 7 runs down the left column and then right along the bottom.
		setPattern(manage, R.id.set_private_pattern, new int[] { 0, 3, 6, 7 });
		assertEquals("[(0,0), (1,0), (2,0), (2,1)]", AppSettings.getPattern());
		// Three cells are accepted, while the one-cell drawing above was not.
		setPattern(manage, R.id.set_public_pattern, new int[] { 2, 5, 8 });
		assertEquals("[(0,2), (1,2), (2,2)]", AppSettings.getGuestPattern());
		assertEquals("[(0,0), (1,0), (2,0), (2,1)]", AppSettings.getPattern());

		// A public pattern equal to the private one is refused and drawing starts again.
		manage.findViewById(R.id.set_public_pattern).performClick();
		SetPatternActivity set = next(manage, SetPatternActivity.class);
		draw((LockPatternView) set.findViewById(R.id.lock_pattern_view), 0, 3, 6, 7);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dismiss is posted; after idling, drawing starts over.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PatternState.BEFORE_SET, set.stage);

		// The starting value is read so the test holds whichever way the flag begins.
		boolean visible = AppSettings.isPatternVisible();
		manage.findViewById(R.id.swtich_pattern_visible).performClick();
		assertEquals(!visible, AppSettings.isPatternVisible());
		// Turning visibility off announces stealth on, and the reverse.
		assertEquals(manage.getString(visible ? R.string.stealth_on : R.string.stealth_off),
				ShadowToast.getTextOfLatestToast());
		manage.findViewById(R.id.swtich_pattern_visible).performClick();
		assertEquals(visible, AppSettings.isPatternVisible());
	}
}
