/*
 * Background service that handles the update action. Unless the stored data is fresh or
 * force_update is set, it fetches the forecast over HTTP, parses it with WeatherInfo.parse and
 * saves it through WeatherStorage. A broadcast goes out only when the saved data changed. After
 * each completed request, an alarm re-sends the update action thirty minutes later, which keeps
 * the cycle going.
 */
package com.drareno.hidelauncher.builtinwidget.weather;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.drareno.hidelauncher.AppSettings;

import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class WeatherUpdateService extends IntentService {

	private WeatherStorage storage;
	
	public WeatherUpdateService() {
		this("WeatherUpdateService");
	}
	
	public WeatherUpdateService(String name) {
		super(name);
	}
	
	private void fetchWeather(boolean force) {
		// force_update bypasses the freshness check.
		if (!shouldUpdate() && !force) {
			return;
		}
		
		try {
			String url = AppSettings.getWeatherApiUrl() + "?location=" + getCityName() + 
					"&output=json&ak=YOUR_BAIDU_API_KEY";
			
			HttpGet request = new HttpGet(url);
			HttpClient client = new DefaultHttpClient();
	        HttpResponse response = client.execute(request);
	        if (response.getStatusLine().getStatusCode() == 200) {
		        HttpEntity payload = response.getEntity();
		   	    WeatherInfo weather = WeatherInfo.parse(EntityUtils.toString(payload));
		   	    
		   	    if (weather != null && storage.saveWeather(weather)) {
		   	    	sendBroadcast(new Intent("com.drareno.hidelauncher.ACTION_WEATHER_UPDATED"));
		   	    }
	        } 
	        
	        // This runs for any status code, so an unsuccessful reply still books the next
	        // attempt.
	        scheduleNextUpdate();
	        
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	// Update when the stored data is older than 30 minutes or from another day
	private boolean shouldUpdate() {
		long lastUpdated = storage.getTimestamp();
		// A stamp of 0 gives a huge difference and so an update. Data stored at 23:55 and checked
		// at 00:05 is under 30 minutes old but from a different day, so it also updates.
		if (System.currentTimeMillis() - lastUpdated < 30 * 60 * 1000L) {
			Calendar last = Calendar.getInstance();
			last.setTimeInMillis(lastUpdated);
			
			Calendar now = Calendar.getInstance();
			if (now.get(Calendar.DAY_OF_MONTH) == 
					last.get(Calendar.DAY_OF_MONTH)) {				
				return false;
			}
		}
		return true;
	}
	
	private void scheduleNextUpdate() {
		Intent intent = new Intent("com.drareno.hidelauncher.ACTION_UPDATE_WEATHER").setComponent(
				new ComponentName(this, this.getClass()));
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each alarm set
		// here replaces the earlier one.
		PendingIntent pendingIntent = PendingIntent.getService(this, 0, 
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC, System.currentTimeMillis() + 30 * 60 * 1000L, pendingIntent);
	}
	
	private String getCityName() {
		// The same fixed city name is sent as the location on every request.
		return "杭州";
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		storage = new WeatherStorage(this);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		if ("com.drareno.hidelauncher.ACTION_UPDATE_WEATHER".equals(intent.getAction())) {
			boolean force = intent.getBooleanExtra("force_update", false);
			fetchWeather(force);
		}
	}

}
