/*
 * Cancel button handler that closes the hide-app dialog without hiding anything.
 */
package com.drareno.hidelauncher;

import android.view.View;
import android.view.View.OnClickListener;

class WantHideCancelListener implements OnClickListener {

	final WantHideDialog dialog;
	
	WantHideCancelListener(WantHideDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}

}
