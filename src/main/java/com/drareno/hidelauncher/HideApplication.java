package com.drareno.hidelauncher;

import android.app.Application;

import com.drareno.KUAIYAhider.LauncherHolder;
import com.drareno.hidelauncher.lock.LockScreenHelper;
import com.drareno.hidelauncher.notif.StatusBarController;
import com.drareno.hidelauncher.util.AssetUnzip;
import com.drareno.hidelauncher.util.DeviceUtils;

/**
 * The start: AppSettings needs its context before any other call, the status bar reads the device
 * flags that detectDevice sets and comes back when its setting is on, and the help page is unpacked.
 */
public class HideApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppSettings.setAppContext(this);
		LockScreenHelper.init(this);
		LauncherHolder.init(this);
		DeviceUtils.detectDevice();
		StatusBarController.restore(this);
		if (!AssetUnzip.hasShowFlag(this))
			AssetUnzip.unzipAsset(this, "show.zip", getFilesDir().getPath());
	}
}
