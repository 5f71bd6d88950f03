/*
 * Dialog button handler that closes the dialog, moves GuideActivity into BEFORE_SET_NORMAL and
 * calls updateUi so the screen shows the new state.
 */
package com.drareno.hidelauncher;

import android.content.DialogInterface;

class GuideBeforeSetListener implements DialogInterface.OnClickListener{

	final GuideActivity activity;
	
	GuideBeforeSetListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.state = GuideState.BEFORE_SET_NORMAL;
		activity.updateUi();
	}
	
};
