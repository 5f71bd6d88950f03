/*
 * Click handler that runs the guide's completion logic with a null player, so onCompletion must
 * accept null.
 */
package com.drareno.hidelauncher;

import android.view.View;
import android.view.View.OnClickListener;

class VideoReplayListener implements OnClickListener{ 

	final VideoGuideActivity activity;
	
	VideoReplayListener(VideoGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onCompletion(null);
	}

};
