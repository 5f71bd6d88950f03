/*
 * Stand-in for the Umeng analytics SDK (its obfuscated entry class com.umeng.a.g). The real SDK
 * is not available to this build. This one records nothing and sends nothing: each call only
 * writes a debug line to the log, so page and event reports can still be seen in logcat.
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class g {
	private static final String TAG = "UmengStandIn";

	private g() {
	}

	/**
	 * Called from onPause: the end of a page session.
	 */
	public static void a(Context context) {
		Log.d(TAG, "pause " + name(context));
	}

	/**
	 * Called from onResume: the start of a page session.
	 */
	public static void b(Context context) {
		Log.d(TAG, "resume " + name(context));
	}

	/**
	 * A custom event with no attributes.
	 */
	public static void a(Context context, String eventId) {
		Log.d(TAG, "event " + eventId);
	}

	/**
	 * A custom event with string attributes, e.g. {pkgName=...}.
	 */
	public static void a(Context context, String eventId, Map<String, String> attributes) {
		Log.d(TAG, "event " + eventId + " " + attributes);
	}

	private static String name(Context context) {
		return context == null ? "null" : context.getClass().getSimpleName();
	}
}
