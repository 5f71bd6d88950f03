/*
 * On a tap, reports event 19 through LauncherHelper, opens VideoGuideActivity with the guest_intro
 * raw resource under "videoId", and finishes the pattern activity.
 */
package com.drareno.hidelauncher;

import android.content.Intent;
import android.view.View;

import com.drareno.hidelauncher.util.LauncherHelper;

class VideoGuideClickListener implements View.OnClickListener {
	final RememberPatternActivity activity;

	VideoGuideClickListener(RememberPatternActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View view) {
		LauncherHelper.reportEvent(activity.getApplicationContext(), 19);

		Intent intent = new Intent(activity, VideoGuideActivity.class);
		intent.putExtra("videoId", R.raw.guest_intro);
		activity.startActivity(intent);
		activity.finish();
	}

}
