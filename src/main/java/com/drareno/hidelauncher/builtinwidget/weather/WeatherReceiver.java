/*
 * Broadcast receiver that registers itself for the weather-updated action when built and forwards
 * each broadcast to its widget.
 */
package com.drareno.hidelauncher.builtinwidget.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class WeatherReceiver extends BroadcastReceiver {

	WeatherClockWidget widget;
	
	public WeatherReceiver(WeatherClockWidget view) {
		widget = view;
		widget.getContext().registerReceiver(this, new IntentFilter("com.drareno.hidelauncher.ACTION_WEATHER_UPDATED"));
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		WeatherInfo weather = null;
		if (intent.hasExtra("weather")) {
			weather = (WeatherInfo) intent.getSerializableExtra("weather");
		}
		// The service's broadcast has no "weather" extra, so null is passed and the widget reloads
		// from storage.
		widget.updateWeather(weather);
		
	}
	
}
