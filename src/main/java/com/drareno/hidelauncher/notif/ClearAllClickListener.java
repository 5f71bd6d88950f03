package com.drareno.hidelauncher.notif;

import android.view.View;

import java.util.ArrayList;

class ClearAllClickListener implements View.OnClickListener {

    final StatusBarView statusBar;

    ClearAllClickListener(StatusBarView statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public void onClick(View v) {
        // clearAllRunning stops a second clear-all from starting while one is running. CollapseTask
        // clears it at the end of the chain.
        if (!statusBar.clearAllRunning) {
            statusBar.clearAllRunning = true;
            // CollapseTask's running index must start at 0.
            statusBar.clearAllIndex = 0;
            int childCount = statusBar.actionContainer.getChildCount();

            ArrayList<NotificationPack.SwipeView> viewCache = new ArrayList<>();

            for (int i = 0; i < childCount; i++) {
                NotificationPack.SwipeView child = (NotificationPack.SwipeView) statusBar.actionContainer.getChildAt(i);
                // Persistent views are left in place.
                if (!child.isPersistent()) {
                    viewCache.add(child);
                }
            }

            statusBar.clearedViewsPending = true;
            CollapseTask task = new CollapseTask(statusBar);
            task.execute(viewCache.toArray());
        }
    }
}
