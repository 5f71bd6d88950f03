/*
 * Posted splash step that opens the video guide with the after_launcher clip, then finishes the
 * splash so that Back does not return to it.
 */
package com.drareno.hidelauncher;

import android.content.Intent;

class SplashNextRunnable implements Runnable{

	final SplashActivity activity;
	
	SplashNextRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, VideoGuideActivity.class);
        intent.putExtra("videoId", R.raw.after_launcher);
        activity.startActivity(intent);
		activity.finish();
	}
	
	
};
