/*
 * Confirm button handler that records the dialog's package as hidden in AppSettings, broadcasts
 * HIDE_APP with a package: URI for it, then closes the dialog.
 */
package com.drareno.hidelauncher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class WantHideConfirmListener implements OnClickListener{

	final WantHideDialog dialog;
	
	WantHideConfirmListener(WantHideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppSettings.hideApp(dialog.packageName);
    	
		Intent intent = new Intent("com.drareno.hidelauncher.HIDE_APP");
		intent.setData(Uri.parse("package:" + dialog.packageName));
		dialog.sendBroadcast(intent);

		dialog.finish();
	}
	
	
	
}
