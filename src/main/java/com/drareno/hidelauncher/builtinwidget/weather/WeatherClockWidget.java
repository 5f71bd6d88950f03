/*
 * Clock and weather widget. It shows the stored forecast when created, and while attached it
 * listens for update broadcasts through a WeatherReceiver and asks the update service to refresh.
 * Tapping the clock launches the alarm app found by AppLookup. The receiver is registered on
 * attach and unregistered on detach, so those two callbacks must stay paired.
 */
package com.drareno.hidelauncher.builtinwidget.weather;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.builtinwidget.BuiltInWidgetView;
import com.drareno.hidelauncher.util.AppLookup;
import com.drareno.hidelauncher.util.LaunchInfo;
import com.drareno.hidelauncher.util.LauncherHelper;

public class WeatherClockWidget extends BuiltInWidgetView {

	
	WeatherInfo weather;
	
	WeatherStorage storage;
	
	ImageView iconView;
	TextView weatherView;
	TextView cityView;
	
	WeatherReceiver receiver = null;
	
	public WeatherClockWidget(Context context) {
		super(context);
		storage = new WeatherStorage(context);
		// These lookups work because the base constructor has already inflated and added the
		// layout returned by getView.
		findViewById(R.id.lightClock).setOnClickListener(this);
		findViewById(R.id.weatherProgress).setOnClickListener(this);
		iconView = (ImageView)findViewById(R.id.weatherIcon);
		weatherView = (TextView)findViewById(R.id.statusText);
		cityView = (TextView)findViewById(R.id.cityText);
		updateWeather(null);
				
	}
    
	final void updateWeather(WeatherInfo weather) {
		// A null argument, as passed for a broadcast without extras, means reload whatever
		// WeatherStorage holds; if it holds nothing, the views stay as inflated.
		if (weather == null) {
			weather = storage.loadWeather();			
		}
		
		if (weather != null) {
			this.weather = weather;
			iconView.setImageResource(weather.getIconResId());
			weatherView.setText(weather.toString());	
			cityView.setText(weather.city);
		}		
	}

	@Override
	protected View getView() {
		return LayoutInflater.from(getContext()).inflate(R.layout.widget_weather, this, false);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// Constructing the receiver is what registers it with the context.
		receiver = new WeatherReceiver(this);

		Intent intent = new Intent("com.drareno.hidelauncher.ACTION_UPDATE_WEATHER");
		// The package keeps the intent explicit enough for hosts that refuse implicit services.
		intent.setPackage(getContext().getPackageName());
		// The intent carries no force_update flag, so the service still skips the fetch while its
		// stored data is fresh.
		getContext().startService(intent);
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.lightClock:
			final LaunchInfo alarmApp = AppLookup.findAlarmApp(getContext());
			if (alarmApp != null) {
				Bundle opts = null;
				// The alarm app opens with a scale-up from the clock view only on API 16 and
				// later; older versions pass null options.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					ActivityOptions ao = ActivityOptions.makeScaleUpAnimation(view, 0, 0, 
							view.getMeasuredWidth(), view.getMeasuredHeight());					
				    opts = ao.toBundle();
				}
				LauncherHelper.launchApp(getContext(), alarmApp.packageName, opts, false);
			}				
			break;
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (receiver != null) {
			getContext().unregisterReceiver(receiver);
		}
	}	
	
}
