package com.drareno.hidelauncher.notif;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RemoteViews;

import com.drareno.KUAIYAhider.R;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Shared steps of the notif-area tests (not a test itself). */
final class NotifSupport {
	private NotifSupport() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Forgets the bar of an earlier test: the app keeps it in static fields for the process. */
	static void reset() throws Exception {
		StatusBarController.enabled = false;
		set(StatusBarNotifier.class, "instance", null);
		StatusBarNotifier.statusBarView = null;
		set(StatusBarBackgroundManager.class, "windowManager", null);
		set(StatusBarBackgroundManager.class, "attached", false);
		FullscreenState.decorView = null;
		FullscreenState.fullscreen = false;
		StatusBarView.handler = null;
		TopActivityListenerService.lastPackage = "";
	}

	static void set(Class<?> cls, String name, Object value) throws Exception {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Turns the bar on as the settings toggle does. */
	static StatusBarView bar() throws Exception {
		reset();
		// Animations advance only with the clock, so the tickers can be seen on their way.
		ShadowChoreographer.setPaused(true);
		StatusBarController.enable(app());
		idle(100);
		return StatusBarNotifier.statusBarView;
	}

	/** Runs the main thread for ms, frame by frame, so animations play through. */
	static void idle(long ms) {
		for (long t = 0; t < ms; t += 16)
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Notification notification(String ticker, PendingIntent intent, int flags) {
		Notification n = new Notification();
		n.icon = android.R.drawable.stat_notify_chat;
		n.tickerText = ticker;
		n.contentView = new RemoteViews(app().getPackageName(), R.layout.view_intercept_app);
		n.contentView.setTextViewText(R.id.intercept_app_name, ticker);
		n.contentIntent = intent;
		n.flags = flags;
		return n;
	}

	/** A notification event as the system hands it to the accessibility service. */
	static void post(String pkg, Notification n) {
		AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
		e.setPackageName(pkg);
		e.setParcelableData(n);
		Robolectric.setupService(NotificationAccessibilityListener.class).onAccessibilityEvent(e);
		// Past the next frame: a pending layout holds the handler's messages back until then.
		idle(20);
	}

	/** A touch gesture through the given points: down, moves, up. */
	static void drag(View v, float... xy) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < xy.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 50, action, xy[i], xy[i + 1], 0);
			v.dispatchTouchEvent(e);
			e.recycle();
			idle(i == 0 ? 100 : 0);
		}
	}
}
