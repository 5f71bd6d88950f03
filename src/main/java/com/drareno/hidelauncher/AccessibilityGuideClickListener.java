package com.drareno.hidelauncher;

import android.content.DialogInterface;
import android.content.Intent;

import com.drareno.hidelauncher.notif.GuideSettingDialog;

class AccessibilityGuideClickListener implements DialogInterface.OnClickListener {

	final SettingsActivity activity;
	
	AccessibilityGuideClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Same steps as the accessibility path in NotifyToggleListener: flag a recheck, open settings
	 * with request code 1, then show the guide above it.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.needsRecheck = true; 
		Intent localIntent1 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
		activity.startActivityForResult(localIntent1, 1);
		Intent localIntent2 = new Intent(activity, GuideSettingDialog.class);
		activity.startActivity(localIntent2);
	}
	
	
};
