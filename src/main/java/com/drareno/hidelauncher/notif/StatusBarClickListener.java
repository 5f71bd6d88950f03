/*
 * Collapses the status bar panel whenever the bar view is clicked.
 */
package com.drareno.hidelauncher.notif;

import android.view.View;

class StatusBarClickListener implements View.OnClickListener {

    final StatusBarView statusBar;

    StatusBarClickListener(StatusBarView statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public void onClick(View v) {
        statusBar.collapsePanel();
    }
}
