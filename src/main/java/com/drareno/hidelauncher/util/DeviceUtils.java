/*
 * Device helpers: static flags filled by detectDevice from build.prop, version checks read from
 * the same file, and system bar heights read from the platform's dimen resources. The flags stay
 * false until detectDevice runs.
 */
package com.drareno.hidelauncher.util;

import android.content.Context;
import android.os.Build;
import android.view.ViewConfiguration;

public class DeviceUtils {
    public static boolean isHuawei = false;
    public static boolean isXiaomi = false;
    public static boolean isRedmi = false;
    public static boolean isBbk = false;
    public static boolean isOppo = false;
    public static boolean isMiui = false;
	public static boolean isAlps = false;
	
    public static int getStatusBarHeight(Context ctx) {
    	return getDimenPixelSize(ctx, "status_bar_height");
    }
    
    public static int getNavigationBarHeight(Context ctx) {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    		// A device with a hardware menu key is treated as having no navigation bar, as are
    		// versions before API 14.
    		if (!ViewConfiguration.get(ctx).hasPermanentMenuKey()) {
    			return getDimenPixelSize(ctx, "navigation_bar_height");    			
    		}
    	}
    	return 0;
    }
    
    private static int getDimenPixelSize(Context ctx, String dimenName) {
    	int resId = ctx.getResources().getIdentifier(dimenName, "dimen", "android");
    	// getIdentifier returns 0 for an unknown name, so a missing dimen gives a height of 0.
    	if (resId > 0) {
    		return ctx.getResources().getDimensionPixelSize(resId);
    	}
    	return 0;
    }
    
    public static boolean isMiuiV5() {
    	boolean result = false;
    	try {
    		// Each call reads build.prop again; a missing property or a read error lands in the
    		// catch and gives false.
    		result = BuildProp.load().getProperty("ro.miui.ui.version.name").toLowerCase().contains("v5");
		} catch (Exception e) {
		}
		return result;
    }
    
    public static boolean isMiuiV6() {
    	boolean result = false;
    	try {
    		result = BuildProp.load().getProperty("ro.miui.ui.version.name").toLowerCase().contains("v6");
		} catch (Exception e) {
		}
		return result;
    }
     
    public static void detectDevice() {
        try {
            BuildProp p = BuildProp.load();
            String m = p.getProperty("ro.product.manufacturer");
            // Manufacturer matches are exact and case-sensitive.
            isHuawei = "HUAWEI".equals(m);
            isXiaomi = "Xiaomi".equals(m);
            isBbk = "BBK".equals(m);
            isOppo = "OPPO".equals(m);
            // isMiui comes from the isMiuiV6 check, not from the manufacturer.
            isMiui = isMiuiV6();
			isAlps = "alps".equals(m);
			
            // A null device or model property throws here and leaves isRedmi false, while the
            // flags set above are kept.
            if (isXiaomi && (p.getProperty("ro.product.device").startsWith("HM") || 
            		p.getProperty("ro.product.model").startsWith("HM"))) {
                isRedmi = true;
            }
            
        } catch (Exception e) {
        }        
    }
}
