/*
 * Main settings screen: each row opens another screen, and two image toggles show whether hiding
 * is on and whether the status-bar feature can be used. onCreate first sends the user to
 * SetDefaultGuideActivity2 when hiding is enabled but this app is not the default home.
 * onActivityResult chains setup screens by request code, going 0, then 3, then 1. It also reopens
 * a system settings page until the needed access is granted. onResume works out the status-bar
 * toggle again from AppSettings and the accessibility check each time the screen comes back.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.hidelauncher.notif.GuideSettingDialog;
import com.drareno.hidelauncher.notif.ManageInterceptAppsActivity;
import com.drareno.hidelauncher.notif.NotificationListener;
import com.drareno.hidelauncher.notif.StatusBarWidthSettingActivity;
import com.drareno.hidelauncher.util.AppLookup;
import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.LauncherHelper;
import com.umeng.a.g;
import com.umeng.fb.m;

public class SettingsActivity extends Activity implements OnClickListener {

	ImageView statusToggle, notificationToggle;
	/**
	 * Cleared in onCreate when AppSettings has no status-bar setting.
	 */
	boolean needsSetup = true;
	/**
	 * Static, so it is shared across instances. It is set true when the accessibility settings
	 * page is reopened for request code 1.
	 */
	public static boolean needsRecheck = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The redirect happens before setContentView, and return skips the rest, so no view fields
		// are set on this path.
		if (AppSettings.isAppEnabled()
				&& !AppLookup.isDefaultHome(SettingsActivity.this)) {
			startActivity(new Intent(this, SetDefaultGuideActivity2.class));
			finish();
			return;
		}
		setContentView(R.layout.act_settings);
		findViewById(R.id.setting_edit_pattern).setOnClickListener(this);
		findViewById(R.id.setting_manage_apps).setOnClickListener(this);
		findViewById(R.id.setting_clone_launcher).setOnClickListener(this);
		findViewById(R.id.setting_about).setOnClickListener(this);
		findViewById(R.id.setting_help).setOnClickListener(this);
		findViewById(R.id.setting_email).setOnClickListener(this);
		findViewById(R.id.setting_miui_settings).setOnClickListener(this);
		// The row always gets a listener but is shown only when DeviceUtils.isMiuiV5 or isMiuiV6
		// returns true.
		findViewById(R.id.setting_miui_settings).setVisibility(
				DeviceUtils.isMiuiV5() || DeviceUtils.isMiuiV6() ? View.VISIBLE
						: View.GONE);
		findViewById(R.id.setting_video_help).setOnClickListener(this);
		findViewById(R.id.setting_notification_splitter).setOnClickListener(
				this);
		findViewById(R.id.setting_notification_manage_apps).setOnClickListener(
				this);
		findViewById(R.id.setting_setting_prompot).setOnClickListener(this);
		((TextView) findViewById(R.id.setting_power_by)).setText(getString(
				R.string.powerby, getString(R.string.app_name)));
		statusToggle = (ImageView) findViewById(R.id.setting_status_toggle);
		int tgResId = AppSettings.isAppEnabled() ? R.drawable.switch_on
				: R.drawable.switch_off;
		// The switch_on or switch_off drawable is cast to AnimationDrawable and started, so these
		// resources must be animation drawables or the cast throws ClassCastException.
		statusToggle.setImageResource(tgResId);
		((AnimationDrawable) statusToggle.getDrawable()).start();

		// The notification header, divider and both notification rows are shown only when
		// R.bool.is_meizhu is true.
		boolean isMeizhu = getResources().getBoolean(R.bool.is_meizhu);
		findViewById(R.id.setting_notification_header).setVisibility(
				isMeizhu ? View.VISIBLE : View.GONE);
		findViewById(R.id.setting_notification_divider).setVisibility(
				isMeizhu ? View.VISIBLE : View.GONE);
		findViewById(R.id.setting_notification_splitter).setVisibility(
				isMeizhu ? View.VISIBLE : View.GONE);
		findViewById(R.id.setting_notification_manage_apps).setVisibility(
				isMeizhu ? View.VISIBLE : View.GONE);

		statusToggle.setOnClickListener(new HideLauncherToggleListener(this));

		notificationToggle = (ImageView) findViewById(R.id.setting_notifiaction_toggle);
		notificationToggle.setOnClickListener(new NotifyToggleListener(this));

		if (!AppSettings.hasStatusBarSetting()) {
			TextView notificationSettingsLabel = ((TextView) findViewById(R.id.setting_setting_notification_settings));
			// Without a status-bar setting, the label gets the novews icon on its left and the
			// arrow icon on its right.
			notificationSettingsLabel.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.novews, 0, R.drawable.arrow, 0);
			needsSetup = false;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			startActivityForResult(new Intent(this,
					StatusBarWidthSettingActivity.class), 3);
			break;
		case 1:
			if (!LauncherHelper
					.isAccessibilityServiceEnabled(getApplicationContext())) {
				needsRecheck = true;
				startActivityForResult(new Intent(
						android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS), 1);
				startActivity(new Intent(this, GuideSettingDialog.class));
			}
			break;
		case 2:
			// Request 2 turns the feature on only when NotificationListener.isEnabled() is true.
			// Otherwise it reopens the notification listener settings under the same code,
			// repeating until access is given.
			if (NotificationListener.isEnabled()) {
				AppSettings.setStatusBarEnabled(true);
				notificationToggle.setImageResource(R.drawable.notification_switch_on);
				findViewById(R.id.setting_notification_splitter).setEnabled(true);
				findViewById(R.id.setting_notification_manage_apps).setEnabled(true);
			} else {
				startActivityForResult(
						new Intent(
								"android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
						2);
				startActivity(new Intent(this, GuideSettingDialog.class));
			}
			break;
		case 3:
			Intent videoIntent = new Intent(this, VideoGuideActivity.class);
			videoIntent.putExtra("videoId", R.raw.private_mode_guide_1);
			startActivityForResult(videoIntent, 1);
			break;
		case 4:
			// ManageAppsActivity returning RESULT_OK closes this screen too.
			if (resultCode == RESULT_OK) {
				finish();
			}
			break;
		}
	}

	/**
	 * Runs after onActivityResult when the screen returns, so a status-bar setting turned on for
	 * request 2 is checked again here. If the setting is on but the accessibility service is off,
	 * the setting is turned off and a dialog offers to open accessibility settings. The toggle and
	 * both notification rows are then disabled.
	 */
	@Override
	public void onResume() {
		super.onResume();
		g.b(this);

		if (AppSettings.isStatusBarEnabled()) {
			if (LauncherHelper
					.isAccessibilityServiceEnabled(getApplicationContext())) {
				notificationToggle.setImageResource(R.drawable.switch_on);
				((AnimationDrawable) notificationToggle.getDrawable()).start();
				findViewById(R.id.setting_notification_splitter).setEnabled(true);
				findViewById(R.id.setting_notification_manage_apps).setEnabled(true);
			} else {
				AppSettings.setStatusBarEnabled(false);
				new AlertDialog.Builder(SettingsActivity.this)
						.setMessage(
								getString(R.string.settings_enable_accessibility_access_description,
										getString(R.string.app_name)))
						.setPositiveButton(
								getString(R.string.settings_enable_accessibility_goto_settings),
								new AccessibilityGuideClickListener(this))
						.setNegativeButton(
								getString(R.string.settings_enable_accessibility_cancel),
								null).create().show();
				notificationToggle.setImageResource(R.drawable.switch_off);
				((AnimationDrawable) notificationToggle.getDrawable()).start();
				findViewById(R.id.setting_notification_splitter).setEnabled(false);
				findViewById(R.id.setting_notification_manage_apps).setEnabled(false);
			}
		} else {
			notificationToggle.setImageResource(R.drawable.switch_off);
			((AnimationDrawable) notificationToggle.getDrawable()).start();
			findViewById(R.id.setting_notification_splitter).setEnabled(false);
			findViewById(R.id.setting_notification_manage_apps).setEnabled(false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		g.a(this);
	}

	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {
		case R.id.setting_edit_pattern:
			startActivity(new Intent(this, PatternManageActivity.class));
			break;
		case R.id.setting_help:
			startActivity(new Intent(this, HelpActivity.class));
			break;
		case R.id.setting_email:
			new m(SettingsActivity.this).e();
			// The feedback mark is cleared each time this row is tapped.
			AppSettings.clearFeedbackMark();
			break;
		case R.id.setting_manage_apps:
			// Started with request code 4, so an OK result also finishes this screen.
			startActivityForResult(new Intent(this, ManageAppsActivity.class), 4);
			break;
		case R.id.setting_clone_launcher:
			startActivity(new Intent(this, CopyLauncherActivity.class));
			break;
		case R.id.setting_notification_splitter:
			startActivity(new Intent(this, StatusBarWidthSettingActivity.class));
			break;
		case R.id.setting_notification_manage_apps:
			startActivity(new Intent(this, ManageInterceptAppsActivity.class));
			break;
		case R.id.setting_about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.setting_miui_settings:
			startActivity(new Intent(this, MIUISettingsActivity.class));
			break;
		case R.id.setting_video_help:
			i = new Intent(this, VideoGuideActivity.class);
			// Plays the second private-mode guide directly, while the request-code chain starts
			// from the first.
			i.putExtra("videoId", R.raw.private_mode_guide_2);
			startActivity(i);
			break;
		case R.id.setting_setting_prompot:
			startActivity(new Intent(this, SettingPromptDialog.class));
			break;
		}
	}

}
