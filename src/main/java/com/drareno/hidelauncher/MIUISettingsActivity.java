/*
 * Walks a MIUI user through two system settings screens and, in guide mode, holds the next button
 * until both have been opened. onCreate reads the guide-mode extra and checks whether any activity
 * answers the MIUI permission-editor action. It then shapes the layout from that result and the
 * MIUI version. onClick records each step in static flags, posts message 1 or 2 to the handler and
 * opens the matching settings screen. The next button checks the flags in order and highlights the
 * first unfinished step. Only when both flags are set does it open GuideFinalActivity and finish.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.LauncherHelper;

public class MIUISettingsActivity extends Activity implements View.OnClickListener {

    /**
     * Static, so both step flags outlive this instance and are seen by any later instance in the
     * same process; nothing here resets them to false.
     */
    private static boolean windowStepDone = false;
    private static boolean permissionStepDone = false;
    private View windowButton;
    private View permissionButton;
    private ScrollView scrollView;
    private boolean guideMode = false;
    /**
     * Shared by two paths: onCreate asks the package manager whether anything resolves it, and the
     * permission click adds the uid extra and starts it.
     */
    Intent permEditorIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
    /**
     * Each message is removed before it is posted, so at most one copy of message 1 and one of
     * message 2 wait in its queue.
     */
    private Handler handler = new MIUISettingsHandler(this);

    @Override
    public void onBackPressed() {
        // Back is blocked while the guide is running
        if (!guideMode) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.xiaomi_setting_go_suspend) {
            windowStepDone = true;
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
            LauncherHelper.reportEvent(this, 12);
            // On MIUI V6 the window tap also sets the permission step, because it opens the
            // permission editor directly by package name; the next button can then go straight to
            // the final screen.
            if (DeviceUtils.isMiuiV6()) {
                permissionStepDone = true;
                com.umeng.a.g.a(getApplicationContext(), "miui_v6_set_window");
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.putExtra("extra_pkgname", getPackageName());
                startActivity(intent);
            } else {
                com.umeng.a.g.a(getApplicationContext(), "miui_v5_set_window");
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName())));
            }
        } else if (view.getId() == R.id.xiaomi_setting_go_permision) {
            LauncherHelper.reportEvent(this, 13);
            permissionStepDone = true;
            handler.removeMessages(2);
            handler.sendEmptyMessage(2);
            // This path addresses the editor by uid, while the V6 branch above addresses it by
            // package name.
            permEditorIntent.putExtra("extra_package_uid", getApplicationInfo().uid);
            try {
                com.umeng.a.g.a(getApplicationContext(), "miui_v5_set_premission");
                startActivity(permEditorIntent);
            } catch (Exception e) {
                // No MIUI permission editor: fall back to the app details screen
                com.umeng.a.g.a(getApplicationContext(), "miui_hm_set_premission");
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName())));
            }
        } else if (view.getId() == R.id.btn_next) {
            // Steps are checked in order, so the permission button is never highlighted while the
            // window step is still open.
            if (!windowStepDone) {
                this.windowButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.guide_attention));
                findViewById(R.id.popup1).setVisibility(View.VISIBLE);
                handler.removeMessages(1);
                // Re-posts message 1 with a 3000 ms delay; an earlier pending copy is removed
                // first, so repeated taps restart the wait instead of stacking messages.
                handler.sendEmptyMessageDelayed(1, 3000L);
            } else if (!permissionStepDone) {
                // Scrolling to the bottom brings the permission button
                // into view before it animates.
                scrollView.fullScroll(View.FOCUS_DOWN);
                permissionButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.guide_attention));
                findViewById(R.id.popup2).setVisibility(View.VISIBLE);
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 3000L);
            } else {
                startActivity(new Intent(this, GuideFinalActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideMode = getIntent().getBooleanExtra("is_guide_mode", false);
        if (guideMode) {
            AppSettings.saveGuideStep(10);
        }
        // 1 when the query finds no activity for the MIUI editor action, 0 when it finds one; an
        // empty result therefore reveals the three tips rows below.
        int noPermEditor = getPackageManager().queryIntentActivities(permEditorIntent, 0).size() != 0 ? 0 : 1;
        setContentView(R.layout.activity_miui_settings);
        findViewById(R.id.tv_title).setVisibility(guideMode ? View.GONE : View.VISIBLE);
        // Title and next button are mutually exclusive: guide mode shows only the next button,
        // normal mode only the title.
        findViewById(R.id.btn_next).setVisibility(guideMode ? View.VISIBLE : View.GONE);
        if (noPermEditor != 0) {
            findViewById(R.id.xiaomi_setting_tips2_guide1).setVisibility(View.VISIBLE);
            findViewById(R.id.xiaomi_setting_tips2_guide2).setVisibility(View.VISIBLE);
            findViewById(R.id.xiaomi_setting_tips2_guide3).setVisibility(View.VISIBLE);
        } else {
            // With the editor present, the second container is hidden on V6, where the window
            // button already opens the permission editor.
            findViewById(R.id.layout_second_container).setVisibility(DeviceUtils.isMiuiV6() ? View.GONE : View.VISIBLE);
        }
        findViewById(R.id.container_app_icon).setVisibility(!DeviceUtils.isMiuiV6() ? View.VISIBLE : View.GONE);
        ImageView headerImage = (ImageView) findViewById(R.id.xiaomi_setting_pic1);
        if (DeviceUtils.isMiuiV6()) {
            headerImage.setImageResource(R.drawable.xiaomi_setting_pic3);
        }
        this.windowButton = findViewById(R.id.xiaomi_setting_go_suspend);
        this.windowButton.setOnClickListener(this);
        permissionButton = findViewById(R.id.xiaomi_setting_go_permision);
        permissionButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        TextView versionText = (TextView) findViewById(R.id.tv_version);
        // If the package's own info cannot be found, the version text keeps whatever the layout
        // gave it.
        try {
            versionText.setText(getString(R.string.guide_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.btn_next).setOnClickListener(this);
    }
}
