package com.drareno.hidelauncher;

import android.content.Intent;

class SplashNextRunnable implements Runnable{

	final SplashActivity activity;
	
	SplashNextRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	/**
	 * Finishing after starting the guide keeps back navigation from returning to the splash.
	 */
	@Override
	public void run() {
		Intent localIntent = new Intent(activity, VideoGuideActivity.class);
        localIntent.putExtra("videoId", 2131165184);
        activity.startActivity(localIntent);
		activity.finish();
	}
	
	
};
