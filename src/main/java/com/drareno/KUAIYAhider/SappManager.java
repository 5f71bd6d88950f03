package com.drareno.KUAIYAhider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.drareno.hidelauncher.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * The hidden apps the private page shows: one entry per hidden package that has a launcher
 * activity (its first one, the one LauncherHelper.launchApp starts), sorted by label.
 */
public class SappManager {
	private static SappManager instance;

	private final Context context;

	private SappManager(Context context) {
		this.context = context;
	}

	public static synchronized SappManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new SappManager(app);
		}
		return instance;
	}

	/**
	 * Reads the hidden set and the installed apps again.
	 */
	public ArrayList<ResolvedApp> loadHiddenApps() {
		HashSet hidden = AppSettings.loadHiddenApps(context);
		PackageManager pm = context.getPackageManager();
		Intent main = new Intent(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		ArrayList<ResolvedApp> list = new ArrayList<ResolvedApp>();
		HashSet<String> seen = new HashSet<String>();
		for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
			String pkg = info.activityInfo.packageName;
			if (hidden.contains(pkg) && seen.add(pkg)) {
				list.add(new ResolvedApp(pm, info, null, null));
			}
		}
		Collections.sort(list, ResolvedApp.BY_TITLE);
		return list;
	}
}
