/*
 * Stand-in for the Umeng feedback SDK (its obfuscated agent class com.umeng.fb.m). The real SDK
 * is not available to this build. SettingsActivity calls new m(activity).e() to open the
 * feedback screen; this stand-in has no feedback screen and no server, so e() only writes a
 * debug line to the log and shows nothing.
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class m {
	private final Context context;

	public m(Context context) {
		this.context = context;
	}

	/**
	 * Would open the feedback conversation. Logs the request only.
	 */
	public void e() {
		Log.d("UmengFeedbackStandIn", "feedback requested from "
				+ (context == null ? "null" : context.getClass().getSimpleName()));
	}
}
