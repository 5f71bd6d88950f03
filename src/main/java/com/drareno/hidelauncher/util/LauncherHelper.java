/*
 * Static helpers around the launcher: returning to the home screen, starting an app by package,
 * and switching the HideLauncher component between its enabled and default states. Others hide the
 * navigation bar and check device features, the hidden-app set and the accessibility service.
 * setLauncherHidden and isLauncherHidden write and read the same component state. The other
 * methods do not depend on one another.
 */
package com.drareno.hidelauncher.util;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.HideLauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

public class LauncherHelper {
	public static void goHome(Context context) {
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		// NEW_TASK is required because an application context is not an activity.
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.getApplicationContext().startActivity(home);
	}
    
    
    /**
     * Lookup table for reportEvent: index 0 is "001_Video1" and index 19 is "020_RememberPattern".
     */
    private static final String[] eventNames = { "001_Video1", "002_SelectHideApp", "003_Video2",
            "004_PrivacyForm", "005_Video3", "006_PublicForm", "007_Video4", "008_StartDefaultDesk",
            "009_SuccessDesk", "010_OnlyOnceDesk", "011_Video5MIUI", "012_SuccessMiuiDesk",
            "013_FloatingMIUI", "014_Trust_MIUI", "015_DoubleLockVideo", "016_SettingDoubleLock",
            "017_CancelDoubleLock", "018_DBLockInPublic", "019_SuccessFinish", "020_RememberPattern"};
    
    /**
     * index must lie in 0..19; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static void reportEvent(Context c, int index) {
        com.umeng.a.g.a(c, eventNames[index]);
    }
    
    @SuppressLint("NewApi")
	public static void launchApp(Context c, String pack, Bundle anim, boolean locked) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = c.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo info : list) {
            if (!info.activityInfo.packageName.equals(pack)) {
                continue;
            }
            
            Intent launch = new Intent(Intent.ACTION_MAIN);
            launch.addCategory(Intent.CATEGORY_LAUNCHER);
            launch.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (locked) {
                launch.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            }
            if (anim != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                c.startActivity(launch, anim);
            } else {
                c.startActivity(launch);
            }
            
            break;
        }
    }
    
    public static void setLauncherHidden(Context context, boolean hidden)
    {
        PackageManager pm = context.getPackageManager();
        ComponentName home = new ComponentName(context, HideLauncher.class);
        int state = pm.getComponentEnabledSetting(home);
        // Parsed as (state != DEFAULT) == hidden, so it returns early when the component already
        // matches the request, e.g. hidden true with state ENABLED. Otherwise hidden true enables
        // the component and false restores its manifest default. DONT_KILL_APP keeps the process
        // running during the change.
        if (state != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT == hidden) {
            return;
        }
        pm.setComponentEnabledSetting(home, hidden ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
    }
    
    public static void hideNavigationBar(View decor) {
        // Below codes are used to hide navigation bar.
        try {
            // The method and the flag are both looked up by reflection, and a missing one is
            // caught and printed. If reading the flag fails, the null argument makes invoke throw,
            // which is caught the same way.
            Method setSysUiVisibility = View.class.getMethod("setSystemUiVisibility",
                    int.class);
            Field hideNavFlag = View.class
                    .getField("SYSTEM_UI_FLAG_HIDE_NAVIGATION");
            Object vHideNavFlag = null;
            try {
                vHideNavFlag = hideNavFlag.get(null);
            } catch (Exception e) {
            }
            setSysUiVisibility.invoke(decor, new Object[] { vHideNavFlag });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static boolean hasSmartBar() {
        try {
            // Asks Build for a hasSmartBar method by reflection. When that fails, the device name
            // decides: "mx2" gives true, and every other device gives false.
            Method method = Class.forName("android.os.Build").getMethod("hasSmartBar");
            return ((Boolean) method.invoke(null)).booleanValue();
        } catch (Exception e) {
            if (Build.DEVICE.equals("mx2")) {
                return true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                return false;
            }
        }
        return false;
    }

	/**
	 * True only when exactly one activity answers the intent and it belongs to a package in the
	 * stored hidden-apps set or to this app. Zero or several matches give false.
	 */
	public static boolean isSelfOrWhitelisted(Context context, Intent intent) {
	        PackageManager pm = context.getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		if (list.size() == 1) {
			String pack = list.get(0).activityInfo.packageName;
			Set<String> hiddenApps = AppSettings.loadHiddenApps(context);
			if (hiddenApps.contains(pack)) {
				return true;
			} else if (context.getPackageName().equals(pack)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Enabled and disabled both count as hidden; only the default state reads as not hidden.
	 */
	public static boolean isLauncherHidden(Context context)
    {
        PackageManager pm = context.getPackageManager();
        ComponentName home = new ComponentName(context, HideLauncher.class);
        int state = pm.getComponentEnabledSetting(home);
        return state != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
    }

    /**
     * Looks for "<package>/com.drareno.hidelauncher.notif.NotificationAccessibilityListener" among
     * the colon-separated entries of ENABLED_ACCESSIBILITY_SERVICES, ignoring case. A missing
     * ACCESSIBILITY_ENABLED counts as 0, and then the list is not read. For example,
     * "a/b.C:<package>/…Listener" matches on its second entry.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        final String service = context.getPackageName() +
                "/com.drareno.hidelauncher.notif.NotificationAccessibilityListener";
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                     context.getContentResolver(),
                     android.provider.Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
        }
        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                colonSplitter.setString(settingValue);
                while (colonSplitter.hasNext()) {
                    String accessibilityService = colonSplitter.next();

                    if (accessibilityService.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
