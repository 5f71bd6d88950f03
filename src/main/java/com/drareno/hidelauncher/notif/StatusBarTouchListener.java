/*
 * Gives press feedback on the status bar while its panel is closed. A press expands the bar and
 * shows the header and bottom views, and a release collapses it again. This happens only when the
 * panel is enabled and the lock screen is not showing.
 */
package com.drareno.hidelauncher.notif;

import android.view.MotionEvent;
import android.view.View;

import com.drareno.hidelauncher.lock.LockScreenHelper;

class StatusBarTouchListener implements View.OnTouchListener {

    final StatusBarView statusBar;

    StatusBarTouchListener(StatusBarView statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!statusBar.panelOpen && statusBar.slidingPanel.isEnabled() && !LockScreenHelper.isShowing()) {
                    StatusBarNotifier.expand();
                    statusBar.bottomView.setVisibility(View.VISIBLE);
                    statusBar.headerView.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!statusBar.panelOpen && statusBar.slidingPanel.isEnabled() && !LockScreenHelper.isShowing()) {
                    StatusBarNotifier.collapse();
                    statusBar.bottomView.setVisibility(View.GONE);
                    statusBar.headerView.setVisibility(View.INVISIBLE);
                }
                break;
        }
        // Events are consumed while the panel is closed and passed on once it is open.
        return statusBar.panelOpen ? false : true;
    }
}
