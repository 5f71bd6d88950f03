/*
 * A fixed description of the weather clock: a label from resources, a preview drawable, a 4 by 1
 * span, and the inherited defaults of no resizing and always supported.
 */
package com.drareno.hidelauncher.builtinwidget.weather;

import android.content.Context;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.builtinwidget.BuiltInWidgetInfo;
import com.drareno.hidelauncher.builtinwidget.BuiltInWidgetView;

/**
 * Built-in widget 2001: the weather clock, four cells wide and one high.
 */
public class WeatherWidgetInfo extends BuiltInWidgetInfo {

	public WeatherWidgetInfo(Context context, int id) {
		super(context, id);
	}

	@Override
	public String getLabel() {
		return context.getString(R.string.widgets_weather_label);
	}

	@Override
	public int getPreviewImage() {
		return R.drawable.weather_s;
	}

	@Override
	public int getSpanX() {
		return 4;
	}

	@Override
	public int getSpanY() {
		return 1;
	}

	@Override
	public BuiltInWidgetView createView(Context launcherActivity) {
		// Each call builds a new view, so every placed weather widget gets its own instance.
		return new WeatherClockWidget(launcherActivity);
	}
}
