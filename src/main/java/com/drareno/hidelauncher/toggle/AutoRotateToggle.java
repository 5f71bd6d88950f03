/*
 * Switches auto-rotation by writing ACCELEROMETER_ROTATION in the system settings: 1 for on, 0 for
 * off. isOn is true only when the stored value is exactly 1, and a missing setting reads as 0.
 */
package com.drareno.hidelauncher.toggle;

import android.content.Context;
import android.provider.Settings;

public class AutoRotateToggle extends Toggle {

	private static Toggle instance;

	private AutoRotateToggle() {

	}

	/**
	 * Creates the shared instance on the first call.
	 */
	public static Toggle getInstance() {
		if (instance == null)
			instance = new AutoRotateToggle();
		return instance;
	}

	@Override
	public void turnOn(Context context) {
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 1);
	}

	@Override
	public void turnOff(Context context) {
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 0);
	}

	@Override
	public boolean isOn(Context context) {
		if (Settings.System.getInt(context.getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
			return true;
		}
		return false;
	}

}
