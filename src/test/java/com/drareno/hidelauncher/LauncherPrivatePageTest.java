/*
 * Exercises the private page of hidden apps, with the launcher started past its cling. In owner
 * mode an upward swipe sets the page state to 0, fades the workspace container to transparent and
 * fills the hidden-apps grid. In guest mode, set before the guest unlock broadcast, the same swipe
 * leaves the workspace showing and the private page gone. A second test hides an app through
 * WantHideDialog, then opens and closes the page with a slow upward drag and a quick downward one.
 * The two helpers read the grid and a grid cell's label by view id.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drareno.KUAIYAhider.Launcher;
import com.drareno.hidelauncher.lock.LockScreenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The private page in owner mode, none in guest mode. */
@RunWith(RobolectricTestRunner.class)
public class LauncherPrivatePageTest {

	private static SappCellLayout grid(HideLauncher home) {
		return (SappCellLayout) home.findViewById(R.id.launcher_hidden_apps);
	}

	private static String label(View cell) {
		return ((TextView) cell.findViewById(R.id.launcher_hidden_label)).getText().toString();
	}

	@Test
	public void ownerSwipesToTheHiddenAppsLockClosesGuestCannotOpen() {
		LauncherTestSupport.installApp("com.example.mail", "Mail");
		LauncherTestSupport.installApp("com.example.secret", "Secret");
		AppSettings.hideApp("com.example.secret");
		AppSettings.setInGuestMode(false);
		HideLauncher home = LauncherTestSupport.startHome(true);

		LauncherTestSupport.swipeUp(home);
		assertEquals(0, home.getPageState());
		assertEquals(0f, home.getContainerView().getAlpha(), 0.01f);
		assertEquals(1, grid(home).getAdapter().getCount());
		View secret = grid(home).getChildAt(0);
		assertEquals("Secret", label(secret));
		// Opening the page also starts WebViewPromptDialog; reading it here takes it off the
		// queue, so the next started activity read is the hidden app's launch.
		assertEquals(WebViewPromptDialog.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		secret.performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals("com.example.secret.Main", started.getComponent().getClassName());
		// The hidden app must be launched with FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, checked by
		// masking that bit out of the flags.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) != 0);

		// The settings entry is marked new until it is first opened.
		TextView settings = (TextView) home.findViewById(R.id.settings_button);
		// Index 1 of getCompoundDrawables is the top drawable; the resource it was created from
		// tells the marked corner icon from the plain one.
		assertEquals(R.drawable.ic_launcher_setting_corner, shadowOf(settings.getCompoundDrawables()[1]).getCreatedFromResId());
		settings.performClick();
		assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertFalse(AppSettings.isSettingMarkEnabled());
		assertEquals(R.drawable.ic_launcher_setting, shadowOf(settings.getCompoundDrawables()[1]).getCreatedFromResId());

		// After the LOCK broadcast the page is back on the workspace, with the container fully
		// opaque and at zero translation.
		LauncherTestSupport.broadcast("com.drareno.hidelauncher.LOCK");
		assertEquals(Launcher.PAGE_STATE_WORKSPACE, home.getPageState());
		assertEquals(1f, home.getContainerView().getAlpha(), 0.01f);
		assertEquals(0f, home.getContainerView().getTranslationY(), 0.01f);

		// Clearing ownerUnlock and turning on guest mode before the guest unlock broadcast is what
		// makes the next swipe leave the page closed.
		LockScreenHelper.ownerUnlock = false;
		AppSettings.setInGuestMode(true);
		LauncherTestSupport.broadcast("com.drareno.hidelauncher.UNLOCK_AS_GUEST");
		LauncherTestSupport.swipeUp(home);
		assertEquals(Launcher.PAGE_STATE_WORKSPACE, home.getPageState());
		assertEquals(View.GONE, home.hidePageView.getVisibility());
	}

	@Test
	public void hidingAnAppMovesItFromTheWorkspaceToThePrivatePage() {
		LauncherTestSupport.installApp("com.example.notes", "Notes");
		AppSettings.setInGuestMode(false);
		HideLauncher home = LauncherTestSupport.startHome(true);
		assertNotNull(LauncherTestSupport.app(home, "Notes"));

		// The dialog is built for the package through the packageName extra; pressing addButton
		// hides it, and idling lets the home screen drop the icon.
		WantHideDialog dialog = Robolectric.buildActivity(WantHideDialog.class,
				new Intent().putExtra("packageName", "com.example.notes")).setup().get();
		dialog.findViewById(R.id.addButton).performClick();
		LauncherTestSupport.idle();

		assertNull(LauncherTestSupport.app(home, "Notes"));
		// The page follows the finger: a slow drag over 45 % of the height opens it.
		int h = home.getDragLayer().getHeight();
		// With h the root height, this drags from 0.8h to 0.35h, a travel of 0.45h, in ten moves
		// 200 ms apart.
		LauncherTestSupport.drag(home, h * 0.8f, h * 0.35f, 200);
		assertEquals(0, home.getPageState());
		assertEquals("Notes", label(grid(home).getChildAt(0)));

		// A downward drag takes the private page away again.
		LauncherTestSupport.drag(home, h * 0.2f, h * 0.8f, 20);
		// This drag from 0.2h to 0.8h uses 20 ms steps, so it is quick, and it returns the state
		// to the workspace.
		assertEquals(Launcher.PAGE_STATE_WORKSPACE, home.getPageState());
	}
}
