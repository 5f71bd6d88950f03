/*
 * Base type for the quick switches: each subclass implements turnOn, turnOff and isOn against a
 * Context. Subclasses share the cached SDK level and the Settings.Global getInt and putInt
 * methods, which are resolved once when this class loads.
 */
package com.drareno.hidelauncher.toggle;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public abstract class Toggle {
	static final int sdkVersion = Build.VERSION.SDK_INT;

	public abstract void turnOn(Context context);

	public abstract void turnOff(Context context);

	public abstract boolean isOn(Context context);

	static Method getIntMethod, putIntMethod;
	// Settings.Global only exists from API 17 on, so its accessors are looked up by reflection.
	static {
		// On older releases, or if a lookup throws, the methods stay null, so callers must check
		// them for null before invoking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			try {
				Class<?> clazzGlobal = Class.forName("android.provider.Settings$Global");
				getIntMethod = clazzGlobal.getDeclaredMethod(
						"getInt", android.content.ContentResolver.class, String.class, int.class);
				getIntMethod.setAccessible(true);
				
				putIntMethod = clazzGlobal.getDeclaredMethod(
						"putInt", android.content.ContentResolver.class, String.class, int.class);
				putIntMethod.setAccessible(true);
			} catch (Exception e) {}
	}
}
