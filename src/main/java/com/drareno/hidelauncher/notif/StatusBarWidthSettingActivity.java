/*
 * Lets the user set the status bar's left margin and width. The activity shows a save button,
 * while an overlay window three status bars high holds the setting view. The overlay is added on
 * each resume and removed on pause, and pausing also finishes the activity, so the screen is gone
 * once left.
 */
package com.drareno.hidelauncher.notif;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import com.drareno.hidelauncher.R;

public class StatusBarWidthSettingActivity extends Activity {
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    StatusBarSettingView settingView;
    SharedPreferences prefs;

    public void initOverlay(Context context) {
        windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Three bar heights, for example 75 px for a 25 px bar.
        layoutParams.height = StatusBarNotifier.getStatusBarHeight(context)*3;
        layoutParams.x = 0;
        layoutParams.y = 0;
        settingView = new StatusBarSettingView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statusbar_width);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        Button saveButton = (Button) findViewById(R.id.save_width_button);
        saveButton.setOnClickListener(new SaveWidthClickListener(this));
        // initOverlay must run here, because onResume adds settingView and would fail on a null
        // window manager.
        initOverlay(getApplicationContext());
    }

    @Override
    public void onPause() {
        // Removal mirrors the addView in onResume. Because finish follows every pause, each add is
        // matched by one remove.
        windowManager.removeView(settingView);
        super.onPause();
        finish();
    }

    @Override
    public void onResume() {
        windowManager.addView(settingView, layoutParams);
        super.onResume();
    }
}
