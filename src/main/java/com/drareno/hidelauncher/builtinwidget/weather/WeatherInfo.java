/*
 * Serializable value holding one forecast's weather text, temperature and city. parse builds it
 * from a JSON reply. equals compares all three fields so that storage can tell whether anything
 * changed. getIconResId reduces the weather text to a key in a fixed text-to-drawable table.
 */
package com.drareno.hidelauncher.builtinwidget.weather;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.drareno.KUAIYAhider.R;

public class WeatherInfo implements Serializable {

	String weather;
	String temperature;
	String city;
	
	/**
	 * Keys are the exact weather phrases the reply uses, and several phrases share one drawable.
	 */
	private static final Map iconByWeather = new HashMap();
	static {
		iconByWeather.put("晴", R.drawable.weather_s);
		iconByWeather.put("多云", R.drawable.weather_c);
		iconByWeather.put("阴", R.drawable.weather_t);
		iconByWeather.put("阵雨", R.drawable.weather_sr);
		iconByWeather.put("雷阵雨", R.drawable.weather_tsr);
		iconByWeather.put("雷阵雨伴有冰雹", R.drawable.weather_tsr);
		iconByWeather.put("雨夹雪", R.drawable.weather_ssn2);
		iconByWeather.put("小雨", R.drawable.weather_lr);
		iconByWeather.put("中雨", R.drawable.weather_mr);
		iconByWeather.put("大雨", R.drawable.weather_sr2);
		iconByWeather.put("暴雨", R.drawable.weather_hr);
		iconByWeather.put("大暴雨", R.drawable.weather_hr);
		iconByWeather.put("特大暴雨", R.drawable.weather_hr);
		iconByWeather.put("阵雪", R.drawable.weather_sn2);
		iconByWeather.put("小雪", R.drawable.weather_ssn);
		iconByWeather.put("中雪", R.drawable.weather_ssn2);
		iconByWeather.put("大雪", R.drawable.weather_ssn3);
		iconByWeather.put("暴雪", R.drawable.weather_ssn4);
		iconByWeather.put("雾", R.drawable.weather_fg);		
		iconByWeather.put("冻雨", R.drawable.weather_ssn);
		iconByWeather.put("沙尘暴", R.drawable.weather_pda2);
		iconByWeather.put("浮尘", R.drawable.weather_pda2);
		iconByWeather.put("扬沙", R.drawable.weather_pda2);
		iconByWeather.put("强沙尘暴", R.drawable.weather_pda2);
		iconByWeather.put("霾", R.drawable.weather_pda2);
	}	
	
	/**
	 * Returns null when the text isn't JSON, error is non-zero or a field is missing; otherwise it
	 * reads the first result and that result's first day.
	 */
	public static WeatherInfo parse(String resp) {
		
		WeatherInfo weather = null;
	    try {
		   JSONObject object = new JSONObject(resp);
		   if (object.getInt("error") == 0) {
			   // The object is created before its fields are read, so a failure part way through
			   // is reset to null in the catch and no half-filled object is returned.
			   weather = new WeatherInfo();
			   JSONArray results = object.getJSONArray("results");
			   JSONArray data = results.getJSONObject(0).getJSONArray("weather_data");
			   weather.weather = data.getJSONObject(0).getString("weather");
			   weather.temperature = data.getJSONObject(0).getString("temperature");
			   weather.city = results.getJSONObject(0).getString("currentCity");
		   }		   
	    } catch (Exception e) {
		    e.printStackTrace();
		    weather = null;
	    }
	    
	    return weather;
	}
	
	public int getIconResId() {
		
		String weatherKey = new String(weather);
		
		// For a changing forecast, take the first state; for a range, take its upper end
		if (weatherKey.contains("转")) {
			// Example: "小到中雨转晴" gives "小到中雨", then "中雨".
			weatherKey = weatherKey.split("转")[0];
		}
		
		// Only the upper end of a range survives: "中到大雨" becomes "大雨" before the table lookup.
		if (weatherKey.contains("到")) {
			weatherKey = weatherKey.split("到")[1];
		}
		
		if (iconByWeather.containsKey(weatherKey)) {
			return ((Integer) iconByWeather.get(weatherKey)).intValue();
		}
		
		// Text that is still not in the table after trimming yields 0 rather than a drawable id.
		return 0;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == null || (!(o instanceof WeatherInfo))) {
			return false;
		}
		
		WeatherInfo other = (WeatherInfo) o;		
		// A null field equals only a null field, so two objects loaded from storage compare by
		// content.
		return (weather == null ? other.weather == null : weather.equals(other.weather)) &&
				(temperature == null ? other.temperature == null : temperature.equals(other.temperature)) &&
				(city == null ? other.city == null : city.equals(other.city));
	}
	
	@Override
	public String toString() {
		// The result is the weather text, a space, then the temperature.
		return new StringBuffer(weather).append(' ').append(temperature).toString();
	}
	
}
