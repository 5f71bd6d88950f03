/*
 * Does not switch location itself: turnOn and turnOff both open the location source settings
 * screen. isOn asks LocationManager whether the GPS provider is enabled.
 */
package com.drareno.hidelauncher.toggle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public class GpsToggle extends Toggle {

	private static Toggle instance;

	private GpsToggle() {

	}

	public static Toggle getInstance() {
		if (instance == null)
			instance = new GpsToggle();
		return instance;
	}

	@Override
	public void turnOn(Context context) {
		Intent intent = new Intent();
		intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// If no activity handles the location settings action, the same intent is retried with the
		// general Settings action. A failure of that retry is ignored.
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			intent.setAction(android.provider.Settings.ACTION_SETTINGS);
			try {
				context.startActivity(intent);
			} catch (Exception e2) {
			}
		}
	}

	@Override
	public void turnOff(Context context) {
		// Off takes the same path as on, because the user picks the state on the opened screen.
		turnOn(context);
	}

	@Override
	public boolean isOn(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		if (locationManager
				.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER))
			return true;
		return false;
	}

}
