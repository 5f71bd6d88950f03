package com.drareno.hidelauncher;

import android.view.View;

import com.drareno.hidelauncher.util.LauncherHelper;

class GuideFinishListener implements View.OnClickListener {

	final GuideFinalActivity activity;

	GuideFinishListener(GuideFinalActivity activity) {
		this.activity = activity;
	}

	/**
	 * Ends the guide: reports event 18 (019_SuccessFinish), goes to the home screen and closes the
	 * final screen.
	 */
	@Override
	public void onClick(View v) {
		LauncherHelper.reportEvent(activity, 18);
		LauncherHelper.goHome(activity);
		activity.finish();
	}
}
