/*
 * Shows a screen that explains how to grant notification interception, builds its text from one
 * string resource formatted around another, and closes when cancel is tapped.
 */
package com.drareno.hidelauncher.notif;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drareno.KUAIYAhider.R;

/**
 * 通知拦截权限引导 Activity
 */
public class GuideSettingDialog extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_notif_setting);
        TextView content = (TextView) findViewById(R.id.guide_notif_content);
        String serviceName = getString(R.string.dialog_notif2);
        // The dialog_notif resource needs a format placeholder for the service name, or the name
        // does not appear in the text.
        content.setText(getString(R.string.dialog_notif, new Object[] {serviceName}));
    }

    public void cancel(View v) {
        finish();
    }
}
