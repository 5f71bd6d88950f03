package com.drareno.hidelauncher;

import android.app.Application;

import com.drareno.hidelauncher.util.AssetUnzip;
import com.drareno.hidelauncher.util.DeviceUtils;

/**
 * The start: AppSettings needs its context before any other call, and the status bar reads the
 * device flags that detectDevice sets.
 */
public class HideApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppSettings.setAppContext(this);
		DeviceUtils.detectDevice();
		if (!AssetUnzip.hasShowFlag(this))
			AssetUnzip.unzipAsset(this, "show.zip", getFilesDir().getPath());
	}
}
