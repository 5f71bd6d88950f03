package com.drareno.KUAIYAhider;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.Comparator;
import java.util.HashMap;

/**
 * A launchable activity as the home screen shows it: its component, label, icon and the intent
 * that starts it. Every caller passes null for both caches, so none is kept.
 */
public class ResolvedApp {
	/** By label, as the home screen and the private page list apps. */
	static final Comparator<ResolvedApp> BY_TITLE = new Comparator<ResolvedApp>() {
		public int compare(ResolvedApp a, ResolvedApp b) {
			return a.title.toString().compareTo(b.title.toString());
		}
	};

	public String packageName;
	public ComponentName componentName;
	public CharSequence title;
	public Drawable icon;
	public Intent intent;

	public ResolvedApp(PackageManager pm, ResolveInfo info,
			HashMap<Object, Drawable> iconCache, HashMap<Object, CharSequence> labelCache) {
		packageName = info.activityInfo.packageName;
		componentName = new ComponentName(packageName, info.activityInfo.name);

		intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(componentName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		title = info.loadLabel(pm);
		if (title == null) {
			title = info.activityInfo.name;
		}
		icon = info.loadIcon(pm);
	}
}
