package com.drareno.hidelauncher;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

class VideoErrorListener implements OnErrorListener{

	final VideoGuideActivity activity;
	
	VideoErrorListener(VideoGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

    	//友盟统计，统计视频无法播放
    	com.umeng.a.g.a(activity.getApplicationContext(), "video_failure");
		
		// A video that fails is treated as finished. Returning true keeps the player from showing
		// its own error dialog and reporting completion a second time.
		activity.onCompletion(mp);
		
		return true;
	}
	
	
};
