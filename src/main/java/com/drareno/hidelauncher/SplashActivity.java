/*
 * Shows a full-screen splash image for 1.5 seconds and then runs SplashNextRunnable. If the image
 * cannot be found, it goes straight to the after_launcher guide video.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ImageView imageView = new ImageView(this);
		try {
			// Looks up the img_splash id by reflection on a static field. A missing field throws,
			// and the catch below takes over.
			int splashId = com.drareno.KUAIYAhider.R.drawable.class.getField("img_splash").getInt(null);
			imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageView.setImageResource(splashId);
		
			setContentView(imageView);
			imageView.postDelayed(new SplashNextRunnable(SplashActivity.this), 1500);
		}catch(Exception e) {
			Intent intent = new Intent(SplashActivity.this, VideoGuideActivity.class);
			intent.putExtra("videoId", R.raw.after_launcher);
			startActivity(intent);
			finish();
		}
	}
}
