/*
 * Switches and reports mobile data for the toggle: below Lollipop it uses ConnectivityManager's
 * hidden setter and getter, found by reflection. Otherwise it opens a settings screen for the user
 * and reads the "mobile_data" value. One lazily made instance serves every caller.
 */
package com.drareno.hidelauncher.toggle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Here "on" means mobile data is enabled. Below API 21 ConnectivityManager's hidden methods switch
 * it; from 21 on only the system may, so the mobile network settings screen opens for the user
 * and the state is read from the global "mobile_data" setting.
 */
public class DataConnectToggle extends Toggle {

	private static Toggle instance;

	private DataConnectToggle() {

	}

	public static Toggle getInstance() {
		if (instance == null)
			instance = new DataConnectToggle();
		return instance;
	}

	@Override
	public void turnOn(Context context) {
		setMobileDataEnabled(context, true);
	}

	@Override
	public void turnOff(Context context) {
		setMobileDataEnabled(context, false);
	}

	private void setMobileDataEnabled(Context context, boolean enabled) {
		if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
			try {
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				Method setter = ConnectivityManager.class.getDeclaredMethod(
						"setMobileDataEnabled", boolean.class);
				setter.setAccessible(true);
				setter.invoke(cm, enabled);
				// Returning here skips the settings screen; any reflection failure falls through
				// to that screen instead.
				return;
			} catch (Exception e) {}
		}
		Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// When no activity handles the roaming screen, the same intent, still flagged
			// NEW_TASK, is pointed at the main settings screen; a failure there is dropped.
			intent.setAction(Settings.ACTION_SETTINGS);
			try {
				context.startActivity(intent);
			} catch (Exception e2) {
			}
		}
	}

	@Override
	public boolean isOn(Context context) {
		// Stays false if reflection fails or getIntMethod is null, so a state that can't be read
		// reports off.
		boolean on = false;

		if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
			try {
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				Method getter = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
				getter.setAccessible(true);
				on = (Boolean) getter.invoke(cm);
			} catch (Exception e) {}
		} else if (getIntMethod != null) {
			try {
				// Reads "mobile_data" with default 0; any nonzero value, such as 1, counts as on.
				on = (Integer) getIntMethod.invoke(
						null, context.getContentResolver(), "mobile_data", 0) != 0;
			} catch (Exception e) {}
		}

		return on;
	}

}
