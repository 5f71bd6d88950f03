/*
 * Dialog button handler that closes the dialog and moves SetPatternActivity to the BEFORE_SET
 * stage through applyStage.
 */
package com.drareno.hidelauncher;

import android.content.DialogInterface;

class SetPatternDialogClickListener implements DialogInterface.OnClickListener{

	final SetPatternActivity activity;
	
	SetPatternDialogClickListener(SetPatternActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.applyStage(PatternState.BEFORE_SET);
	}
	
};
