/*
 * Checks how AppSettings keeps its values in the default shared preferences, reading and
 * overwriting the raw stored strings beside the getters. The hidden and intercept package sets are
 * stored as uppercase hex, and plain pipe-separated values written directly are still read and
 * converted. The owner and guest patterns are stored in a form that does not start with a bracket,
 * yet read back in their bracketed cell text. The tests also cover histories that keep two
 * distinct entries, a guide step that expires after thirty minutes, and the setting mark and
 * owner-unlock counter.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppSettings' stores, as the app's start leaves them (the Application sets the context). */
@RunWith(RobolectricTestRunner.class)
public class LibraryStoresTest {
	/**
	 * The preferences the stores are expected to write to, so raw values can be inspected and
	 * replaced directly.
	 */
	private final SharedPreferences prefs = PreferenceManager
			.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void hiddenAndInterceptSetsAreEncryptedAndPlainTextIsMigrated() {
		AppSettings.hideApp("com.a");
		AppSettings.hideApp("com.b");
		// The stored value matches only uppercase hex digits, so the package names are not kept as
		// written.
		assertTrue(prefs.getString("hiddenApps", "").matches("[0-9A-F]+"));
		assertEquals(new HashSet<String>(Arrays.asList("com.a", "com.b")), AppSettings.getHiddenApps());
		// Hiding also puts the package in the intercept set, and unhiding takes it out again, as
		// the check after unhideApp shows.
		assertTrue(AppSettings.getHiddenInterceptApps().contains("com.b"));
		AppSettings.unhideApp("com.a");
		assertEquals(new HashSet<String>(Arrays.asList("com.b")), AppSettings.getHiddenApps());
		assertFalse(AppSettings.getHiddenInterceptApps().contains("com.a"));

		// A plain value with a trailing separator still reads as two names, and that read rewrites
		// the stored value as hex.
		prefs.edit().putString("hiddenApps", "x.y|z.w|").commit();
		assertEquals(new HashSet<String>(Arrays.asList("x.y", "z.w")), AppSettings.getHiddenApps());
		assertTrue(prefs.getString("hiddenApps", "").matches("[0-9A-F]+"));
		// The intercept set gets the same plain-text handling: one name and a trailing separator
		// give a one-element set.
		prefs.edit().putString("hiddenInterceptApps", "q.r|").commit();
		assertEquals(new HashSet<String>(Arrays.asList("q.r")), AppSettings.getHiddenInterceptApps());
	}

	@Test
	public void patternsRoundTripThroughDesAndParseToCells() {
		assertTrue(AppSettings.isPatternEmpty());
		AppSettings.savePattern("[(0,0), (1,1), (2,2)]");
		AppSettings.saveGuestPattern("[(0,2), (1,1), (2,0)]");
		// The stored pattern no longer starts with the bracket of its text form.
		assertFalse(prefs.getString("pattern", "").startsWith("["));
		assertEquals("[(0,0), (1,1), (2,2)]", AppSettings.getPattern());
		assertEquals("[(0,2), (1,1), (2,0)]", AppSettings.getGuestPattern());
		assertEquals(Arrays.asList(new LockPatternView.Cell(0, 0), new LockPatternView.Cell(1, 1),
				new LockPatternView.Cell(2, 2)), AppSettings.getPatternCells());
		// The parsed cells print back to exactly the saved text, so getPatternCells and getPattern
		// agree.
		assertEquals(AppSettings.getPattern(), AppSettings.getPatternCells().toString());

		// A plain guest pattern written directly is returned unchanged and then stored again in
		// the encoded form.
		prefs.edit().putString("guestPattern", "[(1,0), (1,1)]").commit();
		assertEquals("[(1,0), (1,1)]", AppSettings.getGuestPattern());
		assertFalse(prefs.getString("guestPattern", "").startsWith("["));
	}

	@Test
	public void historyAndRecentInstallsKeepTheNewestTwoDistinct() {
		AppSettings.addHistoryHide("a");
		AppSettings.addHistoryHide("b");
		AppSettings.addHistoryHide("c");
		// Adding c twice keeps a single c; only the two newest distinct entries remain, newest
		// first, so a drops out.
		AppSettings.addHistoryHide("c");
		assertEquals(Arrays.asList("c", "b"), AppSettings.getHistoryHide());
		AppSettings.addRecentInstall("x");
		AppSettings.addRecentInstall("y");
		// Re-adding x moves it to the front rather than adding a second copy.
		AppSettings.addRecentInstall("x");
		assertEquals(Arrays.asList("x", "y"), AppSettings.getRecentInstall());
		// An object without pkgName is skipped when the stored JSON list is read.
		prefs.edit().putString("recent_install", "[{\"pkgName\":\"p\"},{}]").commit();
		assertEquals(Arrays.asList("p"), AppSettings.getRecentInstall());
	}

	@Test
	public void guideStepExpiresAfterThirtyMinutesAndStep99Finishes() {
		// With no step saved yet, the guide counts as expired.
		assertTrue(AppSettings.isGuideExpired());
		AppSettings.saveGuideStep(4);
		assertFalse(AppSettings.isGuideExpired());
		// Backdating the save time by 31 minutes puts it just past the thirty-minute limit.
		prefs.edit().putLong("SaveGuideStepTime", System.currentTimeMillis() - 31 * 60 * 1000).commit();
		assertTrue(AppSettings.isGuideExpired());
		assertFalse(AppSettings.isGuideFinished());
		// Step 99 marks the guide finished; saving step 0 afterwards clears that, even after
		// setGuideFinished.
		AppSettings.saveGuideStep(99);
		assertTrue(AppSettings.isGuideFinished());
		AppSettings.setGuideFinished();
		AppSettings.saveGuideStep(0);
		assertFalse(AppSettings.isGuideFinished());
	}

	@Test
	public void marksClearOnceAndGuestModeCountsOwnerUnlocks() {
		assertTrue(AppSettings.isSettingMarkEnabled());
		AppSettings.clearSettingMark();
		assertFalse(AppSettings.isSettingMarkEnabled());
		// A fresh install starts in guest mode.
		assertTrue(AppSettings.isInGuestMode());
		AppSettings.setInGuestMode(false);
		AppSettings.setInGuestMode(false);
		AppSettings.setInGuestMode(true);
		// Each call with false counts an owner unlock, repeats included, so two calls give 2 and
		// the call with true adds none.
		assertEquals(2, AppSettings.getUnlockAsOwnerCount());
	}
}
