/*
 * Keeps the last forecast in a private preferences file. saveWeather writes the three fields plus
 * a timestamp only when they differ from what loadWeather returns, and getTimestamp lets the
 * update service judge freshness.
 */
package com.drareno.hidelauncher.builtinwidget.weather;

import android.content.Context;
import android.content.SharedPreferences;

public class WeatherStorage {

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	public WeatherStorage(Context context) {
		prefs = context.getSharedPreferences("com.drareno.KUAIYAhider.weather", Context.MODE_PRIVATE);
		// One editor is reused for every write.
		editor = prefs.edit();
	}
    
	public long getTimestamp() {
		return prefs.getLong("timestamp", 0L);
	}
	
	public boolean saveWeather(WeatherInfo weather) {
		
		boolean hasChanged = false;
		
		if (weather != null) {
			WeatherInfo existing = loadWeather();
			// Unchanged data leaves the timestamp as it was, so it records the last change, not
			// the last fetch.
			hasChanged = !weather.equals(existing);
			if (hasChanged) {
				editor.putString("weather", weather.weather).commit();
				editor.putString("temperature", weather.temperature).commit();
				editor.putString("weather_city", weather.city).commit();
				editor.putLong("timestamp", System.currentTimeMillis()).commit();
			}
		}
		
		return hasChanged;
	}
	
	public WeatherInfo loadWeather() {
		
		WeatherInfo info = null;
		
		String weather = prefs.getString("weather", null);
		String temperature = prefs.getString("temperature", null);
		String city = prefs.getString("weather_city", null);
		
		// A forecast is returned only when all three values are present; otherwise the result is
		// null.
		if (weather != null && temperature != null && city != null) {
			info = new WeatherInfo();
			info.weather = weather;
			info.temperature = temperature;
			info.city = city;
		}
		
		return info;
	}
}
