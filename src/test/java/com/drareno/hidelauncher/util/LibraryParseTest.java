/*
 * Parses weather JSON built by response() into WeatherInfo, checking its text, icon and equality.
 * It also checks the string helpers in ChineseMatcher and AppClassificationDbHelper.
 */
package com.drareno.hidelauncher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.AppClassificationDbHelper;
import com.drareno.hidelauncher.builtinwidget.weather.WeatherInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weather response, its icons, and the small text helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryParseTest {
	private static String response(int error, String weather) {
		// The first weather_data element is the day that parse reads. The second day's text and
		// temperature differ, so reading the wrong element would show.
		return "{\"error\":" + error + ",\"results\":[{\"currentCity\":\"北京\",\"weather_data\":[{\"weather\":\""
				+ weather + "\",\"temperature\":\"5 ~ -3℃\"},{\"weather\":\"晴\",\"temperature\":\"1℃\"}]}]}";
	}

	@Test
	public void weatherParsesTheFirstDayAndRejectsErrorsAndGarbage() {
		WeatherInfo info = WeatherInfo.parse(response(0, "小到中雨转晴"));
		assertEquals("小到中雨转晴 5 ~ -3℃", info.toString());
		assertEquals(R.drawable.weather_mr, info.getIconResId());
		assertEquals(WeatherInfo.parse(response(0, "小到中雨转晴")), info);
		// The icon depends on the weather text. The text with and without its trailing part gives
		// the same icon.
		assertEquals(R.drawable.weather_mr, WeatherInfo.parse(response(0, "小到中雨")).getIconResId());
		// A non-zero error, non-JSON text or an empty results array each give null.
		assertNull(WeatherInfo.parse(response(-3, "晴")));
		assertNull(WeatherInfo.parse("<html>"));
		assertNull(WeatherInfo.parse("{\"error\":0,\"results\":[]}"));
	}

	@Test
	public void textHelpers() {
		// Only the Chinese characters are kept and joined, so ab中文c字 gives 中文. Text with none
		// gives null.
		assertEquals("中文", ChineseMatcher.extractChinese("ab中文c字"));
		assertNull(ChineseMatcher.extractChinese("abc"));
		// collectionToString wraps the items in parentheses and quotes each one. It doubles an
		// embedded quote, writes null as the quoted word null, and prints a collection that
		// contains itself as (this Collection).
		assertEquals("()", AppClassificationDbHelper.collectionToString(new ArrayList<String>()));
		assertEquals("(\"a\", \"b\"\"c\", \"null\")",
				AppClassificationDbHelper.collectionToString(Arrays.asList("a", "b\"c", null)));
		Collection<Object> self = new ArrayList<Object>();
		self.add(self);
		assertEquals("((this Collection))", AppClassificationDbHelper.collectionToString(self));
	}
}
