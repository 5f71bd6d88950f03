package com.drareno.hidelauncher.lock;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.R;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;

/**
 * The lock screen: one full-screen overlay window with a pattern pad over everything. The private
 * pattern unlocks as owner, the public one as guest; HideLauncher hears which by broadcast.
 * isShowing follows the window. locked follows the lock itself: show sets it and only an unlock
 * clears it, so hiding the window without a pattern (AlarmTopActivityHandler) leaves it set.
 */
public class LockScreenHelper {
	public static boolean isShowing;
	public static boolean ownerUnlock;
	public static boolean locked;
	/** The application context, set by init at process start; the switches of this package use it. */
	static Context appContext;
	static WindowManager windowManager;
	static View lockView;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	public static boolean isShowing() {
		return isShowing;
	}

	/**
	 * Adds the lock window unless it is already up, then broadcasts LOCK.
	 */
	public static void show(Context context) {
		if (isShowing)
			return;
		Context c = context.getApplicationContext();
		windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
		lockView = LayoutInflater.from(c).inflate(R.layout.lock_screen, null);
		LockPatternView patternView = (LockPatternView) lockView.findViewById(R.id.lock_pattern_view);
		// Stealth: the pattern is not visible while it is drawn.
		patternView.setStealth(!AppSettings.isPatternVisible());
		patternView.setHapticFeedbackEnabled(AppSettings.isTactileFeedbackEnabled());
		patternView.setOnPatternListener(new LockPatternListener(c, patternView,
				(TextView) lockView.findViewById(R.id.lock_hint)));
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_FULLSCREEN,
				PixelFormat.OPAQUE);
		windowManager.addView(lockView, params);
		isShowing = true;
		locked = true;
		c.sendBroadcast(new Intent("com.drareno.hidelauncher.LOCK"));
	}

	public static void hide(Context context) {
		if (!isShowing)
			return;
		windowManager.removeView(lockView);
		lockView = null;
		isShowing = false;
	}

	/**
	 * ownerUnlock is set before the broadcast, which HideLauncher's receiver checks against it.
	 */
	static void unlock(Context context, boolean owner) {
		ownerUnlock = owner;
		AppSettings.setInGuestMode(!owner);
		locked = false;
		hide(context);
		context.sendBroadcast(new Intent(owner ? "com.drareno.hidelauncher.UNLOCK_AS_OWN"
				: "com.drareno.hidelauncher.UNLOCK_AS_GUEST"));
	}
}
