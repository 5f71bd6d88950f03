/*
 * Keeps the launcher's persisted state in the default SharedPreferences: the owner and guest lock
 * patterns, the hidden and intercepted app sets, two short package histories, guide progress, and
 * a set of flags, counters and timestamps. Nearly every method reads the static appContext, so
 * setAppContext has to run first; only setLastCopyLauncherTime and the read in loadHiddenApps take
 * their own Context. Patterns and both app sets are written through DESUtil.a and read back
 * through DESUtil.b. A value still found in plain form is rewritten that way when it is next read.
 * The histories are stored as JSON arrays of objects with one pkgName field.
 */
package com.drareno.hidelauncher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelnelor.pullsdk.util.DESUtil;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSettings {
	/**
	 * Shared by every accessor that takes no Context, so it must hold a Context before any of them
	 * is called.
	 */
	private static Context appContext;

	public static long getLastCopyLauncherTime() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getLong("lastCopyLauncherTime", 0);
	}

	public static boolean hasStatusBarSetting() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// Tells "never set" apart from a stored false, which isStatusBarEnabled cannot do because
		// its default is also false.
		return settings.contains("isStatusBarEnabled");
	}

	private static boolean isPatternVisibleSystemSetting() {
		// Missing settings count as pattern off (0) and visible (1), so this is false only when
		// the system lock pattern is enabled and its visible setting is not 1.
		return (1 != Settings.Secure.getInt(appContext.getContentResolver(), Settings.Secure.LOCK_PATTERN_ENABLED, 0))
				|| (1 == Settings.Secure.getInt(appContext.getContentResolver(), Settings.Secure.LOCK_PATTERN_VISIBLE, 1));
	}

	public static void saveGuideStep(int step) {
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putInt("GuideStep", step).commit();
		// Records when the step was saved; isGuideExpired measures from this time.
		settings.edit().putLong("SaveGuideStepTime", System.currentTimeMillis()).commit();

		// Step 0 restarts the guide; clearing the flag leaves isGuideFinished false because 0 is
		// not the finishing step 99.
		if(step==0)
			settings.edit().putBoolean("isGuideFinished", false).commit();
	}

	public static void setWebViewVersion(long version) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putLong("webview_version", version).commit();
	}

	public static void setAppContext(Context c) {
		appContext = c;
	}

	public static void setLastCopyLauncherTime(Context c, long t) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(c);
		settings.edit().putLong("lastCopyLauncherTime", t).commit();
	}

	public static void savePattern(String pattern) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// getPattern tells the stored forms apart by a leading "[", and treats any other value as
		// DESUtil.a output.
		settings.edit().putString("pattern", DESUtil.a(pattern)).commit();
	}

	public static void saveHiddenSet(String key, HashSet ss) {
		StringBuffer sb = new StringBuffer();
		Iterator it = ss.iterator();
		while (it.hasNext())
			sb.append((String) it.next()).append("|");
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putString(key, DESUtil.a(sb.toString())).commit();
	}

	public static void setAppEnabled(boolean b) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// apply writes to disk in the background, unlike the commit calls elsewhere; isAppEnabled
		// still sees the new value at once.
		settings.edit().putBoolean("isAppEnabled", b).apply();
	}

	public static boolean isAppEnabled() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// Enabled by default.
		return settings.getBoolean("isAppEnabled", true);
	}

	public static HashSet loadHiddenApps(Context c) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(c);
		String ss = settings.getString("hiddenApps", "");
		// Only uppercase hex digits count as the stored form; a plain value such as "com.a|com.b|"
		// fails the match and is used as is.
		boolean isHex = ss.matches("[0-9A-F]*");//isHex
		if (isHex)
			ss = DESUtil.b(ss);

		// Limit -1 keeps the trailing empty piece: "com.a|com.b|" splits into [com.a, com.b, ""],
		// and dropping the last element leaves the two names.
		ArrayList l = new ArrayList(Arrays.asList(ss.split("\\|", -1)));
		if (l.size() > 0)
			l.remove(l.size() - 1);
		HashSet hiddenApps = new HashSet(l);
		// The rewrite goes through saveHiddenSet, which uses appContext rather than c, so this
		// path still needs setAppContext.
		if (!isHex)
			saveHiddenSet("hiddenApps", hiddenApps);//normalize it
		return hiddenApps;
	}

	public static void setStatisticPoint(long p) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putLong("statisticPoint", p).commit();
	}

	public static void saveGuestPattern(String pattern) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putString("guestPattern", DESUtil.a(pattern)).commit();
	}

	public static void setInGuestMode(boolean b) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);

		settings.edit().putBoolean("isInGuestMode", b).commit();
		// Only leaving guest mode counts as an owner unlock: the stored count is read and written
		// back one higher, so 2 becomes 3.
		if (!b) {// not guest mode, means unlock as owner
			int count = settings.getInt("unlockAsOwnerCount", 0);
			settings.edit().putInt("unlockAsOwnerCount", ++count).commit();
		}
	}

	public static boolean isInGuestMode() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// Defaults to true, so until setInGuestMode runs the app reports guest mode.
		return settings.getBoolean("isInGuestMode", true);
	}

	public static int getUnlockAsOwnerCount() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getInt("unlockAsOwnerCount", 0);
	}

	public static void hideApp(String app) {
		// The set is loaded, changed and saved whole; hiding an app that is already hidden still
		// rewrites both sets and moves it to the front of the hide history.
		HashSet l = getHiddenApps();
		l.add(app);
		addHiddenInterceptApp(app);//Add to interceptlist also
		saveHiddenSet("hiddenApps", l);

		addHistoryHide(app);
	}

	public static void setFirstUnlock(boolean b) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putBoolean("isFirstUnlock", b).commit();
	}

	public static String getPattern() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		String pt = settings.getString("pattern", null);

		// With nothing stored, the built-in default is returned without being saved, so
		// isPatternEmpty keeps reporting true.
		if (pt == null) {
			pt = "[(0,1), (1,0), (1,1), (2,1)]";
		} else {
			boolean isHex = !pt.startsWith("[");//[ -> isAscii
			if (isHex)
				pt = DESUtil.b(pt);
			else
				savePattern(pt);//normailze it
		}
		return pt;
	}

	public static void unhideApp(String app) {
		HashSet l = getHiddenApps();
		l.remove(app);
		if (getHiddenInterceptApps().contains(app))//remove from intercept list also
			removeHiddenInterceptApp(app);
		// Saved even when app was not in the set; unhiding leaves the hide history as it is.
		saveHiddenSet("hiddenApps", l);
	}

	public static void setPatternVisible(boolean b) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// isPatternVisible reads the same key string, so both must change together.
		settings.edit().putBoolean("pattern_visiable", b).commit();
	}

	public static List getPatternCells() {
		String p = getPattern();
		// Trace for the owner default "[(0,1), (1,0), (1,1), (2,1)]": stripping the outer brackets
		// and splitting on ", " gives "(0,1)", "(1,0)", "(1,1)" and "(2,1)". Each loses its
		// parentheses and splits on "," into x and y, so the first becomes Cell(0,1). A value in
		// any other layout throws from substring or parseInt.
		String[] pts = p.substring(1, p.length() - 1).split(", ");
		ArrayList cells = new ArrayList();

		for (String pt : pts) {
			pt = pt.substring(1, pt.length() - 1);
			String[] cs = pt.split(",");
			int x = Integer.parseInt(cs[0]);
			int y = Integer.parseInt(cs[1]);
			cells.add(new LockPatternView.Cell(x, y));
		}

		return cells;
	}

	public static void addHiddenInterceptApp(String app) {
		HashSet l = getHiddenInterceptApps();
		l.add(app);
		saveHiddenSet("hiddenInterceptApps", l);
	}

	public static void setJustAfterSetDefault(boolean b) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putBoolean("justAfterSetDefault", b).commit();
	}

	public static void removeHiddenInterceptApp(String app) {
		HashSet l = getHiddenInterceptApps();
		l.remove(app);
		saveHiddenSet("hiddenInterceptApps", l);
	}

	public static void setStatusBarEnabled(boolean b) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putBoolean("isStatusBarEnabled", b).commit();
	}

	public static boolean isPatternEmpty() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// Checks the raw stored value, so it is true while getPattern is still handing out its
		// built-in default.
		return TextUtils.isEmpty(settings.getString("pattern", null));
	}

	public static String getGuestPattern() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// Same storage scheme as getPattern, under the guestPattern key and with its own default.
		String pt = settings.getString("guestPattern", null);

		if (pt == null) {
			pt = "[(0,1), (1,2), (1,1), (2,1)]";
		} else {
			boolean isHex = !pt.startsWith("[");//[ -> isAscii
			if (isHex)
				pt = DESUtil.b(pt);
			else
				saveGuestPattern(pt); //normailze it
		}
		return pt;
	}

	public static void addRecentInstall(String app) {
		ArrayList l = getRecentInstall();
		ArrayList al = new ArrayList();
		al.add(app);//add to first

		//keep the first earlier entry that differs from the new one
		for (int i = 0; i < l.size() && i < 2; i++) {
			String his = (String) l.get(i);
			if (!app.equals(his)) {
				al.add(his);
				break;
			}
		}

		// The result holds app plus at most one earlier entry: with stored [A, B], adding A gives
		// [A, B] and adding C gives [C, A].
		JSONArray recentInstalls = new JSONArray();
		for (String h : (ArrayList<String>) al) {
			JSONObject recentApp = new JSONObject();
			try {
				recentApp.put("pkgName", h);
			} catch (JSONException e) {
				e.printStackTrace();
			} 
			recentInstalls.put(recentApp);
		}

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// Stored as, for example, [{"pkgName":"com.c"},{"pkgName":"com.a"}], the form
		// getRecentInstall parses.
		settings.edit().putString("recent_install", recentInstalls.toString()).commit();
	}

	public static void setFirstPrivate(boolean b) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putBoolean("isFirstPrivate", b).commit();
	}

	public static HashSet getHiddenApps() {
		// Uses appContext both for the read and for any rewrite.
		return loadHiddenApps(appContext);
	}

	public static void addHistoryHide(String app) {
		ArrayList l = getHistoryHide();
		ArrayList al = new ArrayList();
		al.add(app);//add to first

		//keep the first earlier entry that differs from the new one
		for (int i = 0; i < l.size() && i < 18; i++) {
			String his = (String) l.get(i);
			if (!app.equals(his)) {
				al.add(his);
				break;
			}
		}

		// Up to 18 earlier entries are searched, but the break keeps only one, so the history
		// holds at most two: with [X, Y], hiding Z gives [Z, X] and hiding X gives [X, Y].
		JSONArray hiddenHistory = new JSONArray();
		for (String h : (ArrayList<String>) al) {
			JSONObject hiddenApp = new JSONObject();
			try {
				hiddenApp.put("pkgName", h);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			hiddenHistory.put(hiddenApp);
		}

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putString("history_hide", hiddenHistory.toString()).commit();
	}

	public static HashSet getHiddenInterceptApps() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		String ss = settings.getString("hiddenInterceptApps", "");
		// Same decode-and-rewrite scheme as loadHiddenApps, applied to the hiddenInterceptApps
		// key.
		boolean isHex = ss.matches("[0-9A-F]*");//isHex
		if (isHex)
			ss = DESUtil.b(ss);

		ArrayList l = new ArrayList(Arrays.asList(ss.split("\\|", -1)));
		if (l.size() > 0)
			l.remove(l.size() - 1);
		HashSet hiddenApps = new HashSet(l);
		if (!isHex)
			saveHiddenSet("hiddenInterceptApps", hiddenApps);
		return hiddenApps;
	}

	public static boolean isGuideFinished() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// Finished once the flag is set or the saved step is 99, so reaching step 99 counts as
		// finished without setGuideFinished.
		return settings.getBoolean("isGuideFinished", false)||99==getGuideStep();
	}

	public static void setGuideFinished() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putBoolean("isGuideFinished", true).commit();
	}

	public static ArrayList getHistoryHide() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		String history = settings.getString("history_hide", "");
		ArrayList al = new ArrayList();
		// A missing or empty value gives an empty list; on a JSON error, the entries parsed before
		// it are kept.
		if (!TextUtils.isEmpty(history)) {
			try {
				JSONArray ja = new JSONArray(history);

				for (int i = 0; i < ja.length(); i++) {
					JSONObject doc = ja.getJSONObject(i);
					final String pkg = doc.getString("pkgName");

					al.add(pkg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return al;
	}

	public static ArrayList getRecentInstall() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		String history = settings.getString("recent_install", "");
		ArrayList al = new ArrayList();
		// Same parsing as getHistoryHide, for the recent_install key.
		if (!TextUtils.isEmpty(history)) {
			try {
				JSONArray ja = new JSONArray(history);

				for (int i = 0; i < ja.length(); i++) {
					JSONObject doc = ja.getJSONObject(i);
					final String pkg = doc.getString("pkgName");

					al.add(pkg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return al;
	}

	public static boolean isTactileFeedbackEnabled() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getBoolean("tactile_feedback_enabled", true);
	}

	public static boolean isPatternVisible() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);

		// The first call seeds the preference from the system setting; later calls keep the stored
		// value even if the system setting changes. commit is synchronous, so the read below sees
		// the seeded value.
		if (!settings.contains("pattern_visiable")) {
			setPatternVisible(isPatternVisibleSystemSetting());
		}

		return settings.getBoolean("pattern_visiable", true);
	}

	public static long getWebViewVersion() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getLong("webview_version", 0);
	}

	public static boolean isJustAfterSetDefault() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getBoolean("justAfterSetDefault", false);
	}

	public static int getGuideStep() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getInt("GuideStep", 0);
	}

	public static boolean isGuideExpired() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// The limit is 3 * 10 * 60 * 1000 = 1,800,000 ms; with no timestamp saved, the default 0
		// makes the guide count as expired.
		return (System.currentTimeMillis() - settings.getLong("SaveGuideStepTime", 0) > (3 * 10 * 60 * 1000));//30 minutes
	}

	public static boolean isStatusBarEnabled() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getBoolean("isStatusBarEnabled", false);
	}

	public static boolean isSettingMarkEnabled() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// Stays true until clearSettingMark stores false.
		return settings.getBoolean("settingMarkEnabled", true);
	}

	public static void clearSettingMark() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putBoolean("settingMarkEnabled", false).commit();
	}

	public static boolean isFeedbackMarkEnabled() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getBoolean("feedbackMarkEnabled", true);
	}

	public static void clearFeedbackMark() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		settings.edit().putBoolean("feedbackMarkEnabled", false).commit();
	}

	public static boolean isFirstPrivate() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		// True until setFirstPrivate(false) is stored.
		return settings.getBoolean("isFirstPrivate", true);
	}

	public static long getStatisticPoint() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getLong("statisticPoint", 0);
	}

	/**
	 * Base address of the weather API that WeatherUpdateService asks; runs and tests point it at a
	 * server on this machine.
	 */
	public static String getWeatherApiUrl() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
		return settings.getString("weatherApiUrl", "http://api.map.baidu.com/telematics/v3/weather");
	}

}
