package com.drareno.hidelauncher;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MIUISettingsHandler extends Handler {

	final MIUISettingsActivity activity;

	MIUISettingsHandler(MIUISettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 1 hides the floating-window hint and stops its button's animation, 2 does the same for the
	 * permission step. Other messages are ignored.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.findViewById(R.id.popup1).setVisibility(View.GONE);
			activity.findViewById(R.id.xiaomi_setting_go_suspend).clearAnimation();
			break;
		case 2:
			activity.findViewById(R.id.popup2).setVisibility(View.GONE);
			activity.findViewById(R.id.xiaomi_setting_go_permision).clearAnimation();
			break;
		}
	}
}
