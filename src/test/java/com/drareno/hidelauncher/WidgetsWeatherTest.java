/*
 * Runs the weather clock widget against a local weather API server whose URL is written into the
 * default preferences. Each test starts the server and the home screen, then takes the service
 * intent the widget started. WeatherUpdateService is run to completion by draining its own looper
 * and then the main one, before the shown city, status text and icon are checked. The first test
 * also shows that tapping the clock launches the app that handles the set-alarm action. The second
 * shows that a server without the stored city keeps the weather stored earlier.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.hidelauncher.builtinwidget.weather.WeatherClockWidget;
import com.drareno.hidelauncher.builtinwidget.weather.WeatherUpdateService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import weatherapi.WeatherApiServer;

/** The weather clock on the home screen, fed by the weather API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsWeatherTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void stopServer() {
		// destroyHome acts on WidgetsChoseTest's static controller, so a fresh instance is enough
		// to end the home screen started there.
		WeatherApiServer.stop();
		new WidgetsChoseTest().destroyHome();
	}

	@Test
	public void showsTheCitysWeatherAfterTheServiceRunsAndClockOpensTheAlarmApp() throws Exception {
		// start returns the port the weather API URL is built with.
		pointAt(WeatherApiServer.start(0));
		ComponentName alarm = installAlarmApp();
		HideLauncher home = WidgetsChoseTest.startHome();
		WeatherClockWidget clock = WidgetsChoseTest.find(home.getWindow().getDecorView(), WeatherClockWidget.class);
		runUpdateService();

		// lastLocation records what the server was asked for, showing that the widget's city
		// reached the request.
		assertEquals("杭州", WeatherApiServer.lastLocation);
		assertShows(clock, "杭州", "多云转晴 28 ~ 19℃", R.drawable.weather_c);
		clock.findViewById(R.id.lightClock).performClick();
		assertEquals(alarm, shadowOf(home).getNextStartedActivity().getComponent());
	}

	@Test
	public void anUnknownCityKeepsTheStoredWeather() throws Exception {
		File cities = File.createTempFile("cities", ".txt");
		// The city file lists only one city, not the stored one, so the request for the stored
		// city finds nothing.
		FileOutputStream out = new FileOutputStream(cities);
		out.write("北京|晴|微风|20 ~ 10℃\n".getBytes("UTF-8"));
		out.close();
		pointAt(WeatherApiServer.start(0, cities));
		// Weather stored two hours ago, so the service asks again.
		app.getSharedPreferences("com.drareno.KUAIYAhider.weather", 0).edit().putString("weather", "阴")
				.putString("temperature", "20℃").putString("weather_city", "杭州")
				.putLong("timestamp", System.currentTimeMillis() - 2 * 3600 * 1000L).commit();
		HideLauncher home = WidgetsChoseTest.startHome();
		WeatherClockWidget clock = WidgetsChoseTest.find(home.getWindow().getDecorView(), WeatherClockWidget.class);
		runUpdateService();

		assertEquals("杭州", WeatherApiServer.lastLocation);
		// The stored status and temperature are joined with a space, and the icon follows the
		// stored weather.
		assertShows(clock, "杭州", "阴 20℃", R.drawable.weather_t);
		// The failed lookup does not overwrite the stored weather.
		assertEquals("阴", app.getSharedPreferences("com.drareno.KUAIYAhider.weather", 0).getString("weather", null));
		cities.delete();
	}

	private void pointAt(int port) {
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("weatherApiUrl", "http://127.0.0.1:" + port + WeatherApiServer.PATH).commit();
	}

	/** Runs the service with the intent the widget started it with, to its end. */
	private void runUpdateService() {
		// The widget started the service on the home screen's start, so the next started service
		// is its update request.
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals("com.drareno.hidelauncher.ACTION_UPDATE_WEATHER", intent.getAction());
		WeatherUpdateService service = Robolectric.buildService(WeatherUpdateService.class, intent).create()
				.startCommand(0, 1).get();
		// The service handles the command on a looper of its own, read by reflection; idling it
		// runs the request, and the main looper then delivers the result to the widget.
		shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
		ShadowLooper.idleMainLooper();
	}

	private static void assertShows(View clock, String city, String weather, int icon) {
		assertEquals(city, ((TextView) clock.findViewById(R.id.cityText)).getText().toString());
		assertEquals(weather, ((TextView) clock.findViewById(R.id.statusText)).getText().toString());
		ImageView image = (ImageView) clock.findViewById(R.id.weatherIcon);
		// The icon is compared by the resource its drawable was created from.
		assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/**
	 * The package gets a launcher entry and a separate set-alarm handler with DEFAULT; the
	 * launcher entry is returned because that is the activity the clock tap is expected to start.
	 */
	private ComponentName installAlarmApp() {
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		ComponentName main = new ComponentName("com.example.alarm", "com.example.alarm.Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, launcher);
		ComponentName set = new ComponentName("com.example.alarm", "com.example.alarm.SetAlarm");
		pm.addActivityIfNotPresent(set);
		IntentFilter setAlarm = new IntentFilter(AlarmClock.ACTION_SET_ALARM);
		setAlarm.addCategory(Intent.CATEGORY_DEFAULT);
		pm.addIntentFilterForActivity(set, setAlarm);
		return main;
	}
}
