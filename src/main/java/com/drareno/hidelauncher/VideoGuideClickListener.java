package com.drareno.hidelauncher;

import android.content.Intent;
import android.view.View;

import com.drareno.hidelauncher.util.LauncherHelper;

class VideoGuideClickListener implements View.OnClickListener {
	final RememberPatternActivity a;

	VideoGuideClickListener(RememberPatternActivity activity) {
		super();
		a = activity;
	}

	/**
	 * Reports event 19 and opens VideoGuideActivity with the videoId extra. It then finishes this
	 * screen, so Back does not return here.
	 */
	public void onClick(View view) {
		LauncherHelper.reportEvent(a.getApplicationContext(), 19);

		Intent intent = new Intent(a, VideoGuideActivity.class);
		intent.putExtra("videoId", 2131165186);
		a.startActivity(intent);
		a.finish();
	}

}
