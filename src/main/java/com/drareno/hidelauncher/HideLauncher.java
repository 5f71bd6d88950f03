/*
 * Launcher subclass that adds a hide page inflated from R.layout.launcher and cross-fades it with
 * the normal container as the user scrolls. onCreate sends the user to the default-home guide or
 * to GuideInterruptActivity when setup is incomplete, then registers UnlockReceiver for three
 * actions. Owner and guest unlock broadcasts switch the launcher between modes, and LOCK hides the
 * page. onResume checks the default home again and sends an unfinished guide on to MIUI settings
 * or GuideFinalActivity.
 */
package com.drareno.hidelauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.drareno.KUAIYAhider.Cling;
import com.drareno.KUAIYAhider.HiddingFragment;
import com.drareno.KUAIYAhider.HidePage;
import com.drareno.KUAIYAhider.HidePageListener;
import com.drareno.KUAIYAhider.Launcher;
import com.drareno.filelog.FileLog;
import com.drareno.hidelauncher.lock.LockScreenHelper;
import com.drareno.hidelauncher.util.AppLookup;
import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.LauncherHelper;

public class HideLauncher extends Launcher implements
		HidePageListener {
	HidePage hidePage;
	UnlockReceiver unlockReceiver;
	View mContainer, hidePageView;

	/**
	 * progress goes from 0 to 1. The hide page takes alpha progress and the container 1 -
	 * progress, and the container is moved up by progress times (paged view top + height). For
	 * example, progress 0.5, y 100 and height 900 give both alphas 0.5 and a shift of -500.
	 */
	@Override
	public void onHidePageScroll(float progress) {
		// The container may have been hidden, so it is made visible again before fading.
		if (!getContainerView().isShown())
			getContainerView().setVisibility(View.VISIBLE);
		this.hidePageView.setAlpha(progress);
		getContainerView().setAlpha(1.0F - progress);
		getContainerView().setTranslationY(-(int) (progress * (this.getPagedView().getY() + (float) this.getPagedView().getHeight())));
	}

	@Override
	protected boolean isOwnerMode() {
		// Owner mode means any state that is not guest mode.
		return !AppSettings.isInGuestMode();
	}

	@Override
	protected void setupHidePage() {
		// Inflated only once. Later calls register the same view again.
		if (hidePageView == null) {
			hidePageView = this.getLayoutInflater().inflate(R.layout.launcher, null);
		}
		hidePage = this.addHidePage(this.hidePageView, this, "hidefragment");
	}

	@Override
	public void dismissFirstRunCling(View view) {
		this.dismissCling((Cling) this.findViewById(R.id.first_run_cling),
				new FirstRunClingRunnable(this), "cling_gel.first_run.dismissed", 200, false);
	}

	@Override
	public void onHidePageShown() {
		this.hidePageView.setAlpha(1.0F);
		this.getContainerView().setAlpha(0.0F);
		HiddingFragment.getInstance().refresh();
		if (AppSettings.isFirstPrivate()) {
			AppSettings.setFirstPrivate(false);
			startActivity(new Intent(this, WebViewPromptDialog.class));
		}
	}

	@Override
	public void onHidePageHidden() {
		getContainerView().setAlpha(1);
	}

	/**
	 * The container is the paged view's parent, cached on first use, so it needs the paged view to
	 * be attached.
	 */
	final View getContainerView() {
		if (this.mContainer == null) {
			this.mContainer = (View) getPagedView().getParent();
		}

		return this.mContainer;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If this app is not the default home, the activity finishes without registering the
		// receiver, which leaves unlockReceiver null for onDestroy.
		if (!AppLookup.isDefaultHome(this)) {
			startActivity(new Intent(this, SetDefaultGuideActivity2.class));
			finish();
		} else {
			if (LauncherHelper.hasSmartBar())
				LauncherHelper.hideNavigationBar(getWindow().getDecorView());
			// With no saved pattern the guide never finished. The extra tells the next screen
			// which of the two cases applies.
			if (AppSettings.isPatternEmpty()) {
				// Without a saved guide step the data is gone; with one the guide was left half-way.
				startActivity(new Intent(this, GuideInterruptActivity.class).putExtra("data_cleared",
						!PreferenceManager.getDefaultSharedPreferences(this).contains("GuideStep")));
				// finish() does not stop onCreate, so the receiver below is still registered and
				// is later removed in onDestroy.
				finish();
			}
			IntentFilter filter = new IntentFilter(
					"com.drareno.hidelauncher.UNLOCK_AS_OWN");
			filter.addAction("com.drareno.hidelauncher.UNLOCK_AS_GUEST");
			filter.addAction("com.drareno.hidelauncher.LOCK");
			unlockReceiver = new UnlockReceiver(
					this);
			registerReceiver(unlockReceiver, filter);
			AlarmAlertReciver.register(getBaseContext());
			FileLog.init(this);
		}
	}

	@Override
	public void onDestroy() {
		AlarmAlertReciver.unregister();
		// Null only when onCreate took the not-default-home branch.
		if (unlockReceiver != null) {
			unregisterReceiver(unlockReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.a(this);
	}

	public Handler handler = new Handler();
	Runnable delayedUnlockTask = new DelayedUnlockRunnable(this);
	Runnable deferredCheckTask = new DeferredCheckRunnable(this);

	@Override
	public void onResume() {
		super.onResume();
		// Runs 100 ms after every resume. onStop removes it so it cannot fire once the launcher is
		// hidden.
		handler.postDelayed(deferredCheckTask, 100);
		com.umeng.a.g.b(this);

		boolean isDefaultHome = true;
		// The flag is cleared first, so the default-home check runs only once after the user
		// returns from choosing a home app.
		if (AppSettings.isJustAfterSetDefault()) {
			AppSettings.setJustAfterSetDefault(false);
			if (!AppLookup.isDefaultHome(this)) {
				startActivity(new Intent(this, SetDefaultGuideActivity2.class));
				isDefaultHome = false;
			}
		}
		if (isDefaultHome && !AppSettings.isGuideFinished()) {
			// On MIUI V5/V6 the guide continues in MIUISettingsActivity in guide mode, and the
			// return skips GuideFinalActivity.
			if (DeviceUtils.isMiuiV5() || DeviceUtils.isMiuiV6()) {
				Intent intent = new Intent(this, MIUISettingsActivity.class);
				intent.putExtra("is_guide_mode", true);
				startActivity(intent);
				return;
			}
			startActivity(new Intent(this, GuideFinalActivity.class));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		handler.removeCallbacks(deferredCheckTask);
	}

	/**
	 * Static nested class with an explicit launcher reference, registered in onCreate and
	 * unregistered in onDestroy.
	 */
	static class UnlockReceiver extends BroadcastReceiver {
		final HideLauncher launcher;

		public UnlockReceiver(HideLauncher launcher) {
			this.launcher = launcher;
		}

		public void onReceive(Context context, Intent intent) {
			// The action must agree with LockScreenHelper.ownerUnlock. An owner broadcast while
			// that flag is false, or the reverse, matches no branch and is ignored.
			if (LockScreenHelper.ownerUnlock
					&& "com.drareno.hidelauncher.UNLOCK_AS_OWN".equals(intent
							.getAction())) {
				launcher.onUnlocked();
				launcher.setHidePageEnabled(true);
				launcher.getContainerView()
						.setVisibility(View.VISIBLE);
			} else if (!LockScreenHelper.ownerUnlock
					&& "com.drareno.hidelauncher.UNLOCK_AS_GUEST".equals(intent
							.getAction())) {
				// a missing setting counts as enabled
				int autoLockSwitch = 1;
				try {
					autoLockSwitch = Settings.Secure.getInt(
							context.getContentResolver(),
							Settings.Secure.LOCK_PATTERN_ENABLED);
				} catch (Settings.SettingNotFoundException e) {

				}
				// The delayed task is posted 1100 ms after a guest unlock only off MIUI V5/V6 and
				// only when the lock-pattern setting reads 1.
				if (!DeviceUtils.isMiuiV5() && !DeviceUtils.isMiuiV6()
						&& autoLockSwitch == 1) {
					launcher.handler
							.postDelayed(launcher.delayedUnlockTask, 1100);
				}
				launcher.onUnlocked();
			} else if ("com.drareno.hidelauncher.LOCK".equals(intent
					.getAction())) {
				// LOCK hides the page only in owner mode and only while getPageState() returns 0.
				if (launcher.isOwnerMode()
						&& launcher.getPageState() == 0)
					launcher.setHidePageVisible(false);
			}
		}
	}
}
