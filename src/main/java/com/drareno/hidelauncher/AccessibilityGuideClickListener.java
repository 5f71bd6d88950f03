/*
 * Dialog button handler that opens the system accessibility settings for a result, then lays a
 * guide screen over them.
 */
package com.drareno.hidelauncher;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.drareno.hidelauncher.notif.GuideSettingDialog;

class AccessibilityGuideClickListener implements DialogInterface.OnClickListener {

	final SettingsActivity activity;
	
	AccessibilityGuideClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Set before leaving so that SettingsActivity knows to recheck the setting when the user
		// comes back.
		SettingsActivity.needsRecheck = true; 
		activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 1);
		activity.startActivity(new Intent(activity, GuideSettingDialog.class));
	}
	
	
};
