package com.drareno.hidelauncher.notif;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.DisplayUtil;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Singleton that owns the overlay status bar window and animates queued ticker messages through
 * its content layout. The window manager, params and bar view are static so the static entry
 * points and listeners can reach them.
 */
public class StatusBarNotifier {
	private Context context;
	private boolean isAttached = false;
	static WindowManager windowManager;
	private static WindowManager.LayoutParams barParams;
	public static WindowManager.LayoutParams layoutParams;
	public static StatusBarView statusBarView;
	private static int cachedStatusBarHeight = 0;
	private static Drawable cachedBackground;
	private static int cachedTextColor;
	private boolean accepting = true;
	boolean idle = true;
	/**
	 * Each queued view is also a child of contentLayout; the head is the message on screen, and
	 * listeners remove it from both places when it leaves.
	 */
	Queue msgQueue = new ConcurrentLinkedQueue();
	/**
	 * Set while a scrolling message is pending and cleared by MarqueeListener when the marquee
	 * ends, so later scrolling calls only extend repeatCount.
	 */
	boolean hasQueued = false;
	/**
	 * Remaining marquee repeats, decremented on each repeat; at zero or below the marquee stops
	 * repeating.
	 */
	int repeatCount = 0;
	ObjectAnimator showAnimator;
	ObjectAnimator resetAnimator;
	ObjectAnimator scrollPastAnimator;
	ObjectAnimator marqueeAnimator;
	ObjectAnimator lineScrollAnimator;
	StatusBarMsgView currentMsgView;
	int lineCount;
	int currentLine;
	
	private int displayDuration = 3000;
	private static StatusBarNotifier instance;
	
	private StatusBarNotifier() {
	}
	
	/**
	 * Add the status bar to the WindowManager.
	 * @param context
	 */
	public static void attach(Context context) {
		// setup runs only on the first attach; later calls reuse the first instance and its
		// context.
		if (instance == null) {
			instance = new StatusBarNotifier();
			instance.setup(context);
		}
		// isAttached keeps the view from being added twice.
		instance.addBarToWindow(context);
		reloadTheme();
	}
	
	/**
	 * Remove the status bar from the WindowManager.
	 */
	public static void hide() {
		if (instance != null) instance.removeBarFromWindow();
	}
	
	/* Hides the bar contents when 0 is passed, shows them otherwise. */
	public static void setBarVisible(int visibile) {
		if (statusBarView != null) {
			if (visibile == 0)
				statusBarView.contentLayout.setVisibility(View.INVISIBLE);
			else statusBarView.contentLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Pass the given offsets on to the status bar view.
	 * @param x X-axis offset
	 * @param y Y-axis offset
	 */
	public static void scrollStatusBar(int x, int y) {
		if (instance != null) instance.scrollBarView(x, y);
	}
	
	/**
	 * Display a notification "heads-up" style in a separate window.
	 * @param context
	 * @param remoteView the view to be drawn
	 * @param pack the package name (used to remove its entry after a click)
	 * @param pIntent the PendingIntent (for use when available, i.e. regular notifications)
	 */
	public static void showNotification(Context context, View remoteView, String pack, PendingIntent pIntent) {
		// Heads-up overlay: a 90 dp window that slides in from above, stays about 5 s, slides out
		// and is then removed.
		LinearLayout overlay = new LinearLayout(context);
		overlay.setLayoutParams(new WindowManager.LayoutParams
				(WindowManager.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 90)));
		overlay.setOrientation(LinearLayout.VERTICAL);
		remoteView.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 90)));
		remoteView.setBackgroundColor(Color.BLACK);
		overlay.addView(remoteView);
		// windowManager and layoutParams are set only in setup, so attach must have run before
		// this.
		windowManager.addView(overlay, layoutParams);
		// Starts one full height above, so the first animator slides it down to 0.
		remoteView.setTranslationY(-DisplayUtil.dpToPx(context, 90));
		AnimatorSet animatorSet = new AnimatorSet();
		// Each single-item playSequentially call only adds that animator, so both start together;
		// the 5000 ms start delay keeps the drop-off after the 300 ms slide-in.
		animatorSet.playSequentially(ObjectAnimator.ofFloat(remoteView, "translationY", 0).setDuration(300));
		ObjectAnimator dropOffAnimator = ObjectAnimator.ofFloat(remoteView,
				"translationY", -DisplayUtil.dpToPx(context, 90)).setDuration(500);
		dropOffAnimator.setStartDelay(5000);
		animatorSet.playSequentially(dropOffAnimator);
		// The window goes away when the whole set ends, about 5.5 s after start.
		animatorSet.addListener(new OverlayRemoveListener(overlay));
		remoteView.setOnClickListener(new NotificationClickListener
				(pIntent, context, pack));
		animatorSet.start();
	}
	
	/**
	 * Add the given message to the queue, and start animating the message
	 * if there isn't a message in progress.
	 * @param context
	 * @param msgView
	 */
	public static void addMessage(Context context, StatusBarMsgView msgView) {
		// instance stays null until attach has run.
		instance.enqueueMessage(context, msgView);
	}
	
	/**
	 * Collapse the status bar.
	 */
	public static void collapse() {
		instance.collapseBar();
	}
	
	/**
	 * Add the given message to the queue for marquee-style display.
	 * The message is only queued if no scrolling message is pending;
	 * the repeat counter grows by one step per 37 bytes of text either way.
	 * If the status bar isn't already animating, the marquee animation is
	 * set to repeat until the counter runs out, and the message animation begins.
	 * @param context
	 * @param message the message to be displayed
	 * @param msgLength the length of the message text, in bytes
	 */
	public static void addScrollingMessage(Context context, StatusBarMsgView message, int msgLength) {
		instance.enqueueScrollingMessage(context, message, msgLength);
	}
	
	/**
	 * Looked up once; if the system dimen is missing the cache stays 0 and the lookup repeats on
	 * every call.
	 */
	public static int getStatusBarHeight(Context context) {
		if (cachedStatusBarHeight == 0) {
			int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (id > 0) cachedStatusBarHeight = context.getResources().getDimensionPixelSize(id);
		}
		return cachedStatusBarHeight;
	}
	
	/**
	 * Expand the panel.
	 */
	public static void expand() {
		instance.expandBar();
	}
	
	/**
	 * Cached until applyTheme clears it. Falls back to black when the drawable is missing; if
	 * SystemUI itself is not found the result stays null and is retried next call.
	 */
	public static Drawable getStatusBarBackground(Context context) {
		if (cachedBackground == null) {
			Resources r = null;
			try {
				r = context.getPackageManager().getResourcesForApplication("com.android.systemui");
				int id = r.getIdentifier("status_bar_background", "drawable", "com.android.systemui");
				// isAlps devices below API 18 use a different drawable name.
				if (DeviceUtils.isAlps && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
					id = r.getIdentifier("status_bar_bg_pic_white", "drawable", "com.android.systemui");
				}
				if (id > 0) {
					cachedBackground = r.getDrawable(id);
				}
				else {
					cachedBackground = context.getResources().getDrawable(android.R.color.black);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return cachedBackground;
	}
	
	public static void refresh() {
		if (instance != null) instance.refreshBar();
	}
	
	/**
	 * 0 means not loaded, so a theme color that really is 0 is looked up again on every call.
	 */
	public static int getStatusBarTextColor(Context context) {
		if (cachedTextColor == 0) {
			Resources r = null;
			try {
				r = context.getPackageManager().getResourcesForApplication("com.android.systemui");
				int id = r.getIdentifier("status_bar_textColor", "color", "com.android.systemui");
				if (id > 0) {
					cachedTextColor = r.getColor(id);
				}
				else {
					cachedTextColor = Color.WHITE;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return cachedTextColor;
	}
	
	public static void reloadTheme() {
		if (instance != null) instance.applyTheme();
	}
	
	/**
	 * Failures are only logged; isAttached stays false, so a later attach tries again.
	 */
	private void addBarToWindow(Context context) {
		try {
			if (!isAttached) {
				windowManager.addView(statusBarView, barParams);
				isAttached = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void removeBarFromWindow() {
		try {
			if (isAttached) {
				windowManager.removeView(statusBarView);
				isAttached = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void scrollBarView(int x, int y) {
		if (statusBarView != null) {
			statusBarView.updateLayout(x, y);
		}
	}
	
	private void enqueueMessage(Context context, StatusBarMsgView msgView) {
		if (accepting) {
			msgQueue.add(msgView);
			statusBarView.contentLayout.addView(msgView);
			currentMsgView = msgView;
			if (idle) {
				showAnimator.start();
				idle = false;
			}
		}
	}
	
	/**
	 * While hasQueued is set, no view is added and the call only extends display time. For
	 * example, 80 bytes adds ceil(80 / 37) = 3 repeats.
	 */
	private void enqueueScrollingMessage(Context context, StatusBarMsgView message, int msgLength) {
		if (accepting) {
			if (!hasQueued) {
				msgQueue.add(message);
				statusBarView.contentLayout.addView(message);
				currentMsgView = message;
			}
			repeatCount += (int) Math.ceil(msgLength / 37f);
			hasQueued = true;
			if (idle) {
				// Repeats until MarqueeListener counts repeatCount down to 0 and sets the repeat
				// count to 0.
				marqueeAnimator.setRepeatCount(ValueAnimator.INFINITE);
				showAnimator.start();
				idle = false;
			}
		}
	}
	
	/**
	 * Full height, and focusable because NOT_FOCUSABLE is dropped; new messages are ignored until
	 * collapseBar.
	 */
	private void expandBar() {
		if (windowManager != null) {
			if (statusBarView != null) {
				if (barParams != null) {
					barParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
					barParams.height = WindowManager.LayoutParams.MATCH_PARENT;
					windowManager.updateViewLayout(statusBarView, barParams);
					accepting = false;
				}
			}
		}
	}
	
	private void refreshBar() {
		if (statusBarView != null) {
			statusBarView.collapsePanel();
		}
	}
	
	/**
	 * Restores the flags and height set in setup and accepts messages again.
	 */
	private void collapseBar() {
		if (windowManager != null) {
			if (statusBarView != null) {
				if (barParams != null) {
					barParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
					barParams.height = getStatusBarHeight(context);
					windowManager.updateViewLayout(statusBarView, barParams);
					accepting = true;
				}
			}
		}
	}
	
	private void applyTheme() {
		// Clearing the caches makes the getters reload from SystemUI.
		cachedBackground = null;
		cachedTextColor = 0;
		StatusBarNotifier.getStatusBarBackground(context);
		StatusBarNotifier.getStatusBarTextColor(context);
		if (statusBarView != null) statusBarView.updateBackground();
	}
	
	/**
	 * Must run before any static method that uses windowManager, barParams, layoutParams or the
	 * animators.
	 */
	public void setup(Context context) {
		this.context = context;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);	
		barParams = new WindowManager.LayoutParams();
		// layoutParams copies these values, so the heads-up window shares type, flags and gravity
		// and differs only in its 90 dp height.
		barParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		barParams.format = PixelFormat.TRANSLUCENT;
		barParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		barParams.gravity = Gravity.LEFT | Gravity.TOP;
		barParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		barParams.height = getStatusBarHeight(context);
		barParams.x = 0;
		barParams.y = 0;
		
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(barParams);
		layoutParams.height = DisplayUtil.dpToPx(context, 90);
		
		statusBarView = new StatusBarView(context);
		
		//All of the following animators apply to the 
		//status bar's inner content view.
		showAnimator = ObjectAnimator.ofInt(
				statusBarView.contentLayout, 
				"scrollY", 
				getStatusBarHeight(context))
				.setDuration(300);
		// Scrolling back to 0 hides the message; MsgDismissListener then removes it.
		resetAnimator = ObjectAnimator.ofInt(
				statusBarView.contentLayout,
				"scrollY", 
				0).setDuration(600);
		// Scrolls one row past the current message; MsgAdvanceListener then removes it and scrolls
		// back one row, leaving the next message at one bar height.
		scrollPastAnimator = ObjectAnimator.ofInt(
				statusBarView.contentLayout, 
				"scrollY", 
				getStatusBarHeight(context) * 2)
				.setDuration(600);
		//The marquee animator changes nothing visible; it serves as a timer
		//whose repeat count decides how long a message stays.
		marqueeAnimator = ObjectAnimator.ofInt(
				statusBarView.contentLayout, 
				"translationX", 
				0, 0)
				.setDuration(displayDuration);
		marqueeAnimator.setRepeatMode(ValueAnimator.RESTART);
		
		showAnimator.addListener(new MsgScrollStartListener(this));
		resetAnimator.addListener(new MsgDismissListener(this));
		scrollPastAnimator.addListener(new MsgAdvanceListener(this, context));
		marqueeAnimator.addListener(new MarqueeListener(this, context));
		
	}
}
