/*
 * Treats silent ringer mode as "on": turnOn sets RINGER_MODE_SILENT and turnOff restores
 * RINGER_MODE_NORMAL. isOn is true only in silent mode, so vibrate mode reads as off.
 */
package com.drareno.hidelauncher.toggle;

import android.content.Context;
import android.media.AudioManager;

public class RingerModeToggle extends Toggle {

	private static Toggle instance;

	/**
	 * Creates the single instance on the first call and reuses it afterwards.
	 */
	public static Toggle getInstance() {
		if (instance == null)
			instance = new RingerModeToggle();
		return instance;
	}

	private RingerModeToggle() {
		super();
	}

	@Override
	public void turnOn(Context context) {
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
	}

	@Override
	public void turnOff(Context context) {
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
	}

	@Override
	public boolean isOn(Context context) {
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		return am.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
	}

}
