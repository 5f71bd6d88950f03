/*
 * Hands the pattern cells stored in AppSettings to a disabled LockPatternView for display. It
 * records guide step 5 as soon as it is created. The confirm button's click goes to a
 * VideoGuideClickListener built with this activity.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.os.Bundle;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;

public class RememberPatternActivity extends Activity {

    LockPatternView patternView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember_pattern);
        AppSettings.saveGuideStep(5);
        findViewById(R.id.btn_confirm).setOnClickListener(new VideoGuideClickListener(this));
        patternView = (LockPatternView) findViewById(R.id.pattern_view);
        // Show the saved pattern read-only
        patternView.setEnabled(false);
        patternView.a(group.pals.android.lib.ui.lockpattern.widget.d.Correct, AppSettings.getPatternCells());
    }
}
