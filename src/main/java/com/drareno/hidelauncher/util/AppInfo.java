package com.drareno.hidelauncher.util;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one listed activity: package, activity, label, icon and subtitle, and for a
 * launcher the authority of its settings provider.
 */
public class AppInfo {

	public String packageName;
	public String activityName;
	public String label;
	public Drawable icon;
	public String subtitle;
	public String authority;
	
}
