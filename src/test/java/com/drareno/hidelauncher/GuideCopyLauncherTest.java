/*
 * Installs three fake homes, two with a settings authority and one without, and backs only one
 * authority with a provider. It checks that the list shows the two with authorities, that copying
 * from the unbacked one toasts failure with no relayout and no start, and that copying from the
 * backed one toasts success, broadcasts one relayout and starts HideLauncher while the list stays
 * open.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The list of other launchers, the confirm dialog and the copy it starts. */
@RunWith(RobolectricTestRunner.class)
public class GuideCopyLauncherTest {

	/**
	 * Counts every relayout broadcast the application has sent so far, so the total is cumulative
	 * within a test: 0 after the failed copy, then 1 after the good one.
	 */
	private int relayouts() {
		int n = 0;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if ("com.drareno.hidelauncher.ACTION_RELAYOUT_LAUNCHER".equals(i.getAction()))
				n++;
		return n;
	}

	/**
	 * Finds the row by label, checks its text is drawn in the warning color, clicks it to open the
	 * confirm dialog, presses OK and idles the looper so the copy finishes before the caller
	 * asserts.
	 */
	private void copy(CopyLauncherActivity activity, ListView list, String label) {
		for (int i = 0; i < activity.launchers.size(); i++) {
			if (label.equals(activity.launchers.get(i).label)) {
				// A null convertView makes the adapter build a fresh row for position i.
				View row = list.getAdapter().getView(i, null, list);
				TextView text = (TextView) row.findViewById(R.id.tx_copy_launcher_item);
				assertEquals(activity.getResources().getColor(R.color.copy_warning), text.getCurrentTextColor());
				// performItemClick reaches CopyLauncherActivity.onItemClick, which shows the
				// dialog that getLatestDialog returns next.
				list.performItemClick(row, i, i);
			}
		}
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsOtherLaunchersAndCopiesTheConfirmedOne() {
		GuideTestSupport.installHome("com.other.home", "Other", "com.other.home.settings");
		GuideTestSupport.installHome("com.broken.home", "Broken", "com.broken.home.settings");
		GuideTestSupport.installHome("com.bare.home", "Bare", null);
		// Only Other's authority gets a provider, so Broken's authority resolves to none and its
		// copy fails.
		Robolectric.setupContentProvider(LauncherCopyTest.Favorites.class, "com.other.home.settings");

		CopyLauncherActivity activity = Robolectric.buildActivity(CopyLauncherActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.guide_copy_list);
		// Bare has no authority and is left out, leaving Other and Broken.
		assertEquals(2, list.getAdapter().getCount());

		// A launcher whose provider can't be read: failure toast, no relayout.
		copy(activity, list, "Broken");
		assertEquals("复制失败", ShadowToast.getTextOfLatestToast());
		assertEquals(0, relayouts());
		assertTrue(shadowOf(activity).getNextStartedActivity() == null);

		copy(activity, list, "Other");
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, relayouts());
		assertEquals(HideLauncher.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Success opens the home screen without finishing the list activity.
		assertFalse(activity.isFinishing());
	}
}
