/*
 * Keeps StatusBarView in step with its sliding panel. One callback scrolls the header with the
 * slide offset. Another marks the panel open and refreshes every switch. A third marks it closed,
 * collapses the bar and hides the header and bottom views.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.view.View;

class PanelSlideListener implements com.sothree.slidinguppanel.d {

    final Context context;
    final StatusBarView statusBar;

    PanelSlideListener(StatusBarView statusBar, Context context) {
        this.statusBar = statusBar;
        this.context = context;
    }

    @Override
    public void a(View panel) {

    }

    @Override
    public void a(View panel, float slideOffset) {
        // At offset 1 there is no scroll. At offset 0 the header shifts by the full currentHeight.
        // For example, with height 120 at offset 0.25, headerOffset is 90 and scrollY becomes -90.
        int headerOffset = (int)((1-slideOffset) * statusBar.currentHeight);
        statusBar.headerView.setScrollY(-headerOffset);
    }

    @Override
    public void b(View panel) {
        statusBar.panelOpen = true;
        StatusBarSwitch switchBar;
        // Every child of switchContainer must be a StatusBarSwitch, or this cast throws.
        for (int i = 0; i < statusBar.switchContainer.getChildCount(); ++i) {
            switchBar = (StatusBarSwitch) statusBar.switchContainer.getChildAt(i);
            switchBar.refreshState(context);
        }
        // In fullscreen the layout listener has hidden the bar and background, so opening the
        // panel shows them again.
        if (FullscreenState.fullscreen) {
            StatusBarNotifier.setBarVisible(1);
            StatusBarBackgroundManager.setBackgroundVisible(1);
        }
    }

    @Override
    public void c(View panel) {
        statusBar.panelOpen = false;

        StatusBarNotifier.collapse();

        statusBar.bottomView.setVisibility(View.GONE);
        statusBar.headerView.setVisibility(View.INVISIBLE);

        if (FullscreenState.fullscreen) {
            // Only in fullscreen, message 11 is posted to StatusBarView's handler after 3000 ms.
            StatusBarView.handler.sendEmptyMessageDelayed(11, 3000);
        }
    }

    @Override
    public void d(View panel) {
    }
}
