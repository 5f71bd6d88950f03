/*
 * Plays one guide video chosen by the videoId extra. When the video ends, it moves the guide on by
 * starting the next screen, chaining to another video or returning a result. onCreate records a
 * guide step for the video while the guide is unfinished. onResume and onStop use launchedSettings
 * and keepAlive to decide whether the activity waits for the user to return or finishes.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.drareno.KUAIYAhider.Launcher;
import com.drareno.hidelauncher.util.AppLookup;
import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.LauncherHelper;
import com.umeng.a.g;

import java.util.List;

public class VideoGuideActivity extends Activity implements OnCompletionListener{
	VideoView videoView;
	int videoId;
	Button skipButton;
	int guideStep;
	/**
	 * Set when the settings video ends while the guide is unfinished. It makes onResume route on
	 * whether this app is the default home, and it stops onStop from finishing.
	 */
	boolean launchedSettings = false;
	/**
	 * True for the private-mode and side_switch videos, so leaving the screen does not finish the
	 * activity.
	 */
	boolean keepAlive = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		videoId = intent.getIntExtra("videoId", -1);
		
		// When isMiuiV5 or isMiuiV6 is true, the after_set_launcher video is swapped for its
		// variant. If no activity resolves for the settings component used later,
		// HongMiSetDefaultActivity opens instead and this activity finishes.
		if (videoId == R.raw.after_set_launcher) {
			if (DeviceUtils.isMiuiV5() || DeviceUtils.isMiuiV6()) {
				videoId = R.raw.after_set_launcher_miuiv5;
				if (!AppSettings.isGuideFinished()){
					AppSettings.saveGuideStep(8);
				}
				Intent settingsIntent = new Intent();
				settingsIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.PreferredListSettings"));
				List<ResolveInfo> resInfo  = getPackageManager().queryIntentActivities(settingsIntent,0);
				if (resInfo.size() == 0){
					startActivity(new Intent(this,HongMiSetDefaultActivity.class));
					finish();
					return;
				}
			}
		}
		// A missing extra gives -1, so the activity ends without showing anything.
		if(videoId == -1){
			finish();
			return;
		}
		// Videos not listed below keep step 0, which is still saved while the guide is unfinished;
		// for example, private_mode_guide_1 stores 0.
		guideStep = 0;
		switch (videoId) {
		case R.raw.after_launcher:
			guideStep = 1;
			break;
		case R.raw.guest_intro:
			guideStep = 6;
			break;
		case R.raw.after_set_launcher:
		case R.raw.after_set_launcher_miuiv5:
			guideStep = 8;
			// If this app is already the default home, goHome is called as the video starts.
			if (AppLookup.isDefaultHome(this)){
				LauncherHelper.goHome(VideoGuideActivity.this);
			}
			break;
		case R.raw.pattern_intro:
			guideStep = 3;
			break;
		case R.raw.private_mode_guide_1:
		case R.raw.private_mode_guide_2:
			keepAlive = true;
			break;
		case R.raw.side_switch:
			keepAlive = true;
			break;
		}
		if (!AppSettings.isGuideFinished()){
			AppSettings.saveGuideStep(guideStep);
		}
		
		setContentView(R.layout.act_guide_video);
		skipButton = (Button)findViewById(R.id.skipButton);
		if (Launcher.isPropertyEnabled("skip_video_property")){
			skipButton.setVisibility(View.VISIBLE);
			skipButton.setText(R.string.guide_skip);
		}else{
			skipButton.setVisibility(View.GONE);
		}
		skipButton.setOnClickListener(new VideoReplayListener(this));
		videoView = (VideoView) findViewById(R.id.videoView);
		
		// An android.resource URI addresses the raw resource by its numeric id within this
		// package.
		Uri uri = Uri
				.parse("android.resource://" + getPackageName() + "/" + videoId);
		videoView.setVideoURI(uri);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(new VideoErrorListener(this));
		videoView.start();
	}

	/**
	 * The video that ended decides the next step. Cases that set intent have it started at the
	 * bottom. Cases that start or finish activities themselves leave it null.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		Intent intent = null;
		switch (videoId) {
		case R.raw.after_launcher:
			LauncherHelper.reportEvent(this, 0);
			intent = new Intent(this, ManageAppsActivity.class);
			intent.putExtra("showGuide", true);
			break;
		case R.raw.pattern_intro:
			LauncherHelper.reportEvent(this, 2);
			intent = new Intent(this, GuideActivity.class);
			intent.putExtra("isForGuest", false);
			break;
		case R.raw.guest_intro:
			LauncherHelper.reportEvent(this, 4);
			intent = new Intent(this, GuideActivity.class);
			intent.putExtra("isForGuest", true);
			break;
		case R.raw.after_set_launcher:
			AppSettings.setJustAfterSetDefault(true);
			LauncherHelper.reportEvent(this, 6);
			AppSettings.saveGuideStep(9);
			ComponentName componentName = new ComponentName(this, HideLauncher.class);
			getPackageManager().setComponentEnabledSetting(componentName,
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);
			// ClearDefaultLauncher is enabled only around goHome and the ResolverActivity start,
			// then disabled again, while HideLauncher stays enabled.
			componentName = new ComponentName(this, ClearDefaultLauncher.class);
			getPackageManager().setComponentEnabledSetting(componentName,
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);
			LauncherHelper.goHome(this);
			startActivity(new Intent(this, ResolverActivity.class));
			getPackageManager().setComponentEnabledSetting(componentName,
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
					PackageManager.DONT_KILL_APP);
			LauncherHelper.reportEvent(this, 7);
			break;
		case R.raw.private_mode_guide_1:
			// videoId is updated before replaying, so the next completion takes the
			// private_mode_guide_2 branch and finishes.
			videoId = R.raw.private_mode_guide_2;
			Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"
					+ videoId);
			videoView.setVideoURI(uri);
			videoView.start();
			break;
		case R.raw.private_mode_guide_2:
			finish();
			break;
		case R.raw.side_switch:
			setResult(Activity.RESULT_OK);
			finish();
			break;
		case R.raw.after_set_launcher_miuiv5:
			if (!AppSettings.isGuideFinished()){
				launchedSettings = true;
			}
			LauncherHelper.reportEvent(this, 10);
			AppSettings.saveGuideStep(9);
			componentName = new ComponentName(this, HideLauncher.class);
			getPackageManager().setComponentEnabledSetting(componentName,
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);
			intent = new Intent();
			intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.PreferredListSettings"));
			//MIUI 视频向导
			g.a(getApplicationContext(), "miui_v5_set_launcher");
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	/**
	 * launchedSettings is checked first. Otherwise the saved just-after-set-default flag sends the
	 * user to HideLauncher if this app is now the default home, or back to
	 * SetDefaultGuideActivity2. Both paths finish this activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (launchedSettings){
			if (AppLookup.isDefaultHome(this)){
				LauncherHelper.reportEvent(this, 11);
				startActivity(new Intent(this, HideLauncher.class));
			}else{
				startActivity(new Intent(this, SetDefaultGuideActivity2.class));
			}
			finish();
		}else if (AppSettings.isJustAfterSetDefault()) {
			if (AppLookup.isDefaultHome(VideoGuideActivity.this)){
				LauncherHelper.reportEvent(VideoGuideActivity.this, 9);
				startActivity(new Intent(this, HideLauncher.class));
			}else{
				LauncherHelper.reportEvent(VideoGuideActivity.this, 8);
				startActivity(new Intent(this, SetDefaultGuideActivity2.class));
			}
			finish();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen ends the activity unless it must come back for the settings check or
		// keepAlive is set.
		if (!launchedSettings && !keepAlive){
			finish();
		}
	}
}
