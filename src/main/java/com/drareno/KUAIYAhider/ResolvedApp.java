package com.drareno.KUAIYAhider;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * A launchable activity as the home screen shows it: its component, label, icon and the intent
 * that starts it. Either cache may be null; given, it is read first and filled by component.
 */
public class ResolvedApp {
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

		if (labelCache != null) {
			title = labelCache.get(componentName);
		}
		if (title == null) {
			title = info.loadLabel(pm);
			if (title == null) {
				title = info.activityInfo.name;
			}
			if (labelCache != null) {
				labelCache.put(componentName, title);
			}
		}

		if (iconCache != null) {
			icon = iconCache.get(componentName);
		}
		if (icon == null) {
			icon = info.loadIcon(pm);
			if (iconCache != null) {
				iconCache.put(componentName, icon);
			}
		}
	}

	@Override
	public String toString() {
		return "ResolvedApp(" + componentName.flattenToShortString() + ", " + title + ")";
	}
}
