/*
 * Drives the launcher's lock screen under Robolectric. setUp stores the two patterns. Each test
 * then shows the lock through LockScreenHelper or a broadcast and draws on the lock's pattern view
 * with synthetic touches. draw turns grid cells into a down, move and up gesture through each
 * cell's centre, and idle runs the main looper so posted work takes effect before the asserts. The
 * lock state is static in LockScreenHelper and AlarmAlertReciver, so tearDown resets it after
 * every test.
 */
package com.drareno.hidelauncher.lock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drareno.hidelauncher.AlarmAlertReciver;
import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.HideLauncher;
import com.drareno.hidelauncher.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lock and its two patterns, drawn with the finger on the lock's pattern view. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	/**
	 * Cells are {row, column} on a 3x3 grid. This path runs along the top row and then down to the
	 * middle of the right column, in the same order as the private pattern string saved in setUp.
	 */
	static final int[][] OWNER = { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 1, 2 } };
	/**
	 * This path runs along the bottom row and ends on the centre cell, in the same order as the
	 * saved guest pattern.
	 */
	static final int[][] GUEST = { { 2, 0 }, { 2, 1 }, { 2, 2 }, { 1, 1 } };
	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Patterns are stored as text of (row,column) pairs, so a cell of OWNER or GUEST and its
		// entry here must change together.
		AppSettings.savePattern("[(0,0), (0,1), (0,2), (1,2)]");
		AppSettings.saveGuestPattern("[(2,0), (2,1), (2,2), (1,1)]");
		AppSettings.setGuideFinished();
	}

	@After
	public void tearDown() {
		// The lock's state is static and outlives each test's application.
		LockScreenHelper.hide(app);
		LockScreenHelper.locked = false;
		AlarmAlertReciver.unregister();
	}

	/**
	 * Builds the launcher as the home activity, then runs the looper once so work posted during
	 * setup has finished before a test reads its state.
	 */
	static HideLauncher startHome() {
		HideLauncher home = Robolectric.buildActivity(HideLauncher.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
		idle(0);
		return home;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Drags a finger across the given cells of the lock's pattern view. */
	static void draw(int[][] cells) {
		idle(0);
		View v = LockScreenHelper.lockView.findViewById(R.id.lock_pattern_view);
		// Each cell is a third of the padded inner area. For a 300-pixel-wide view with 15 pixels
		// of padding on each side, cw is 90, and column 1's centre is at 15 + 1.5 * 90 = 150.
		float cw = (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) / 3f;
		float ch = (v.getHeight() - v.getPaddingTop() - v.getPaddingBottom()) / 3f;
		// A zero size means the view was never laid out, and every touch would then land on the
		// padding corner.
		assertTrue(cw > 0 && ch > 0);
		long t = SystemClock.uptimeMillis();
		// The loop runs one step past the last cell. Step 0 is the down on the first cell, the
		// extra step repeats the last cell as the up, and the steps between are moves 20 ms apart,
		// so four cells give five events.
		for (int i = 0; i <= cells.length; i++) {
			int[] c = cells[Math.min(i, cells.length - 1)];
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// x is taken from the column c[1] and y from the row c[0].
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action,
					v.getPaddingLeft() + (c[1] + 0.5f) * cw, v.getPaddingTop() + (c[0] + 0.5f) * ch, 0));
		}
		idle(0);
	}

	@Test
	public void privatePatternUnlocksAsOwnerWithPrivatePage() {
		HideLauncher home = startHome();
		assertFalse(home.isHidePageEnabled());
		// Before the unlock the private page is off, and showing the lock sets the static locked
		// flag.
		LockScreenHelper.show(app);
		assertTrue(LockScreenHelper.locked);
		draw(OWNER);
		assertFalse(LockScreenHelper.isShowing());
		assertFalse(LockScreenHelper.locked);
		assertFalse(AppSettings.isInGuestMode());
		assertTrue(home.isHidePageEnabled());
		// After the owner unlocks, the hide page can be shown, and once its animation time has
		// passed the page state reads 0.
		home.setHidePageVisible(true);
		idle(1000);
		assertEquals(0, home.getPageState());
	}

	@Test
	public void publicPatternUnlocksAsGuestWithoutPrivatePage() {
		// Starts in owner mode with pattern visibility off. The hide page begins enabled here, and
		// the guest pattern turns it off.
		AppSettings.setInGuestMode(false);
		AppSettings.setPatternVisible(false);
		HideLauncher home = startHome();
		assertTrue(home.isHidePageEnabled());
		LockScreenHelper.show(app);
		draw(GUEST);
		assertFalse(LockScreenHelper.isShowing);
		assertTrue(AppSettings.isInGuestMode());
		assertFalse(home.isHidePageEnabled());
	}

	@Test
	public void wrongPatternKeepsTheLockForAnotherTry() {
		LockScreenHelper.show(app);
		// Goes diagonally from corner to corner, then back one cell along the bottom row, which
		// matches neither stored pattern.
		draw(new int[][] { { 0, 0 }, { 1, 1 }, { 2, 2 }, { 2, 1 } });
		// After a wrong attempt and 1.5 s, the lock is still showing and accepts a second try on
		// the same view.
		idle(1500);
		assertTrue(LockScreenHelper.isShowing);
		draw(OWNER);
		assertFalse(LockScreenHelper.isShowing);
	}

	@Test
	public void userPresentShowsTheLock() {
		// The broadcast alone shows the lock, with no launcher started.
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(0);
		assertTrue(LockScreenHelper.isShowing);
	}

	@Test
	public void alarmEndShowsTheLockOnceTheLauncherIsOnTop() {
		startHome();
		// While the clock app is the top task, the end-of-alarm broadcast shows nothing. The lock
		// appears only after the launcher's package is on top and 500 ms pass, so the top-task
		// check goes on after the broadcast.
		setTop("com.android.deskclock");
		app.sendBroadcast(new Intent("com.android.deskclock.ALARM_DONE"));
		idle(0);
		assertFalse(LockScreenHelper.isShowing);
		setTop(app.getPackageName());
		idle(500);
		assertTrue(LockScreenHelper.isShowing);
	}

	/**
	 * Makes the shadow activity manager report one running task whose top activity is in pkg. The
	 * class name only needs to be well formed.
	 */
	void setTop(String pkg) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}
}
