/*
 * Guides the user to make this app the default home screen. Once the stored guide step reaches 9,
 * the left button moves on: to MIUISettingsActivity on MIUI V5/V6, otherwise to
 * GuideFinalActivity. Before that it plays a video. The right button enables HideLauncher. Off
 * MIUI, it then briefly enables ClearDefaultLauncher around a home launch and opens
 * ResolverActivity. On MIUI, it opens the system preferred-apps screen, or
 * HongMiSetDefaultActivity when that screen is absent. awaitingReturn marks trips out to the video
 * or settings: onStop finishes the activity unless it is set.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drareno.hidelauncher.util.AppLookup;
import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.LauncherHelper;

public class SetDefaultGuideActivity2 extends Activity implements View.OnClickListener {

    TextView titleText;
    TextView descText;
    /**
     * Set before leaving for the video or the settings screen and never cleared here, so after the
     * first such trip onStop no longer finishes the activity.
     */
    boolean awaitingReturn = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                {
                    // Step 9 or more means the guide is past this screen's video, so the left
                    // button continues instead.
                    if (AppSettings.getGuideStep() >= 9) {
                        if (!DeviceUtils.isMiuiV5() && !DeviceUtils.isMiuiV6()) {
                            startActivity(new Intent(this, GuideFinalActivity.class));
                        } else {
                            Intent intent = new Intent(this, MIUISettingsActivity.class);
                            intent.putExtra("is_guide_mode", true);
                            startActivity(intent);
                        }
                        finish();
                        break;
                    }
                    awaitingReturn = true;
                    Intent intent = new Intent(this, VideoGuideActivity.class);
                    intent.putExtra("videoId", R.raw.after_set_launcher);
                    startActivity(intent);
                    break;
                }
            case R.id.btn_right:
                {
                    ComponentName launcherName = new ComponentName(this, HideLauncher.class);
                    getPackageManager().setComponentEnabledSetting(launcherName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
                    // The clear-default trick is used only off MIUI V5 and V6; MIUI goes through
                    // its settings screens instead.
                    if (!DeviceUtils.isMiuiV5() && !DeviceUtils.isMiuiV6()) {
                        // Briefly enable a second home activity so the system asks for the default launcher again
                        ComponentName clearName = new ComponentName(this, ClearDefaultLauncher.class);
                        getPackageManager().setComponentEnabledSetting(clearName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                        LauncherHelper.goHome(this);
                        // The chooser is opened right after the home launch, while
                        // ClearDefaultLauncher is still enabled.
                        startActivity(new Intent(this, ResolverActivity.class));
                        // The extra home activity is enabled only around this one home launch.
                        getPackageManager().setComponentEnabledSetting(clearName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                        break;
                    }
                    awaitingReturn = true;
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.applications.PreferredListSettings"));
                    // An empty query means this build has no preferred-apps settings screen, so
                    // the HongMi screen is used and this one closes.
                    if (getPackageManager().queryIntentActivities(intent, 0).size() == 0) {
                        startActivity(new Intent(this, HongMiSetDefaultActivity.class));
                        finish();
                        break;
                    }
                    startActivity(intent);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_set_default);
        titleText = (TextView) findViewById(R.id.tv_guide1);
        descText = (TextView) findViewById(R.id.tv_guide2);
        // The generic title is shown only off MIUI once step 9 is reached; otherwise the title
        // names the app.
        if (!DeviceUtils.isMiuiV5() && !DeviceUtils.isMiuiV6() && AppSettings.getGuideStep() >= 9) {
            titleText.setText(R.string.set_default_title);
        } else {
            titleText.setText(getString(R.string.set_default_title_app, getString(R.string.app_name)));
        }
        if (AppSettings.getGuideStep() >= 9) {
            ((TextView) findViewById(R.id.btn_left)).setText(R.string.set_default_watch_video);
        }
        descText.setText(getString(R.string.set_default_desc, getString(R.string.app_name)));
        TextView guideButton = (TextView) findViewById(R.id.btn_left);
        TextView setDefaultButton = (TextView) findViewById(R.id.btn_right);
        // This last assignment decides the left button's label: next at step 9 or more, watch
        // video otherwise.
        if (AppSettings.getGuideStep() >= 9) {
            guideButton.setText(R.string.set_default_next);
        } else {
            guideButton.setText(R.string.set_default_watch_video);
        }
        setDefaultButton.setText(R.string.set_default_set);
        guideButton.setOnClickListener(this);
        setDefaultButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning after this app became the default home sends the user home first; the activity
        // then finishes if the guide is done or this app is the default.
        if (awaitingReturn && AppLookup.isDefaultHome(this)) {
            LauncherHelper.goHome(this);
        }
        if (AppSettings.isGuideFinished()) {
            finish();
        }
        if (AppLookup.isDefaultHome(this)) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With no trip pending, leaving this screen closes it, so it does not linger in the back
        // stack.
        if (!awaitingReturn) {
            finish();
        }
    }
}
