/*
 * Treats automatic screen brightness as "on". turnOn writes SCREEN_BRIGHTNESS_MODE_AUTOMATIC and
 * turnOff writes SCREEN_BRIGHTNESS_MODE_MANUAL into the system settings.
 */
package com.drareno.hidelauncher.toggle;

import android.content.Context;
import android.provider.Settings;

public class BrightnessToggle extends Toggle {

	private static Toggle instance;

	private BrightnessToggle() {

	}

	/**
	 * Creates the single shared instance on the first call.
	 */
	public static Toggle getInstance() {
		if (instance == null)
			instance = new BrightnessToggle();
		return instance;
	}

	@Override
	public void turnOn(Context context) {
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}

	@Override
	public void turnOff(Context context) {
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	@Override
	public boolean isOn(Context context) {
		// A missing setting defaults to manual, so the toggle reads as off until automatic mode
		// has been stored.
		if (Settings.System.getInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
			return true;
		}
		return false;
	}

}
