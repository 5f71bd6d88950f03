package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drareno.hidelauncher.util.AppLookup;
import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.LauncherHelper;

/**
 * Guide step for making this launcher the default home. MIUI V5/V6 go through the system
 * preferred-apps screen, other ROMs through the home chooser.
 */
public class SetDefaultGuideActivity2 extends Activity implements View.OnClickListener {

    TextView titleText;
    TextView descText;
    boolean awaitingReturn = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131230946:
                {
                    // Without a video guide, go straight to the next screen and close. Otherwise
                    // show the video and stay open for the return.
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
                    // Set before leaving so onStop keeps this activity and onResume can act on the
                    // return.
                    awaitingReturn = true;
                    Intent intent = new Intent(this, VideoGuideActivity.class);
                    intent.putExtra("videoId", 2131165187);
                    startActivity(intent);
                    break;
                }
            case 2131230947:
                {
                    ComponentName launcherName = new ComponentName(this, HideLauncher.class);
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED, and the last 1 is DONT_KILL_APP so
                    // this app keeps running.
                    getPackageManager().setComponentEnabledSetting(launcherName, 1, 1);
                    if (!DeviceUtils.isMiuiV5() && !DeviceUtils.isMiuiV6()) {
                        // Briefly enable a second home activity so the system asks for the default launcher again
                        ComponentName clearName = new ComponentName(this, ClearDefaultLauncher.class);
                        getPackageManager().setComponentEnabledSetting(clearName, 1, 1);
                        LauncherHelper.goHome(this);
                        startActivity(new Intent(this, ResolverActivity.class));
                        // 2 is COMPONENT_ENABLED_STATE_DISABLED. The extra home activity is
                        // enabled only around this one home launch.
                        getPackageManager().setComponentEnabledSetting(clearName, 2, 1);
                        break;
                    }
                    awaitingReturn = true;
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.applications.PreferredListSettings"));
                    // If the system screen is absent, a separate screen takes over and this one
                    // closes.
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
        setContentView(2130968584);
        titleText = (TextView) findViewById(2131230730);
        descText = (TextView) findViewById(2131230731);
        if (!DeviceUtils.isMiuiV5() && !DeviceUtils.isMiuiV6() && AppSettings.getGuideStep() >= 9) {
            titleText.setText(2131361895);
        } else {
            titleText.setText(getString(2131361896, getString(2131361954)));
        }
        if (AppSettings.getGuideStep() >= 9) {
            ((TextView) findViewById(2131230946)).setText(2131361900);
        }
        descText.setText(getString(2131361897, getString(2131361954)));
        TextView guideButton = (TextView) findViewById(2131230946);
        TextView setDefaultButton = (TextView) findViewById(2131230947);
        if (AppSettings.getGuideStep() >= 9) {
            guideButton.setText(2131361899);
        } else {
            guideButton.setText(2131361900);
        }
        setDefaultButton.setText(2131361901);
        guideButton.setOnClickListener(this);
        setDefaultButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from settings or the video with this app now the default home goes straight
        // home.
        if (awaitingReturn && AppLookup.isDefaultHome(this)) {
            LauncherHelper.goHome(this);
        }
        // Leaving the guide or already being the default home ends this screen. This is checked on
        // every resume.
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
        // Leaving for anything other than the expected settings or video screen closes this guide.
        if (!awaitingReturn) {
            finish();
        }
    }
}
