package com.drareno.hidelauncher;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registered while HideLauncher lives. When the clock app's alarm ends, AlarmTopActivityHandler
 * waits for the launcher to be on top again and brings the lock back.
 */
public class AlarmAlertReciver extends BroadcastReceiver {
	static final String ALARM_DONE = "com.android.deskclock.ALARM_DONE";
	static Context appContext;
	static ActivityManager activityManager;
	/** This app's package, the one the launcher runs in. */
	static String launcherPackage;
	private static AlarmAlertReciver receiver;

	final AlarmTopActivityHandler handler = new AlarmTopActivityHandler(this);
	int delayCount;

	/**
	 * Keeps one registered receiver: a previous one of the same application is unregistered first.
	 */
	public static void register(Context context) {
		if (appContext == context.getApplicationContext())
			unregister();
		appContext = context.getApplicationContext();
		activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		launcherPackage = appContext.getPackageName();
		receiver = new AlarmAlertReciver();
		appContext.registerReceiver(receiver, new IntentFilter(ALARM_DONE));
	}

	public static void unregister() {
		if (receiver != null) {
			appContext.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		delayCount = 0;
		handler.sendEmptyMessage(0);
	}
}
