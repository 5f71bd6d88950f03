/*
 * Plain holder for an app's launch intent, title and package name.
 */
package com.drareno.hidelauncher.util;

import android.content.Intent;

public class LaunchInfo {

	public Intent launchIntent;
	public String title;
	public String packageName;
	
}
