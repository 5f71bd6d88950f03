/*
 * Reads and changes airplane mode. Below API 17, turnOn, turnOff and isOn write and read the
 * system setting directly. From API 17 on, both switches only open the Settings screen. The state
 * is then read through the Settings.Global getInt method that Toggle looked up by reflection.
 */
package com.drareno.hidelauncher.toggle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public class AirplaneToggle extends Toggle {

	private static Toggle instance;

	private AirplaneToggle() {

	}

	/**
	 * Creates the single instance on the first call and returns that same object afterwards.
	 */
	public static Toggle getInstance() {
		if (instance == null)
			instance = new AirplaneToggle();
		return instance;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void turnOn(Context context) {
		if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1)
			Settings.System.putInt(context.getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON, 1);
		else {
			// From API 17 on, no setting is written here; the user is sent to Settings. NEW_TASK
			// is needed because the context may not be an activity.
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void turnOff(Context context) {
		if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1)
			Settings.System.putInt(context.getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON, 0);
		else {
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public boolean isOn(Context context) {
		boolean on = false;

		if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1)
			on = Settings.System.getInt(context.getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON, 0) == 1;
		else if (getIntMethod != null) {
			try {
				on = (Integer) getIntMethod.invoke(
						null, context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
			} catch (Exception e) {}
		}

		return on;
	}

}
