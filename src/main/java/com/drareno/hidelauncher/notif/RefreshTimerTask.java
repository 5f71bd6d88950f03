/*
 * Timer callback that, only while the panel is open, posts message 10 to StatusBarView's handler,
 * so the work leaves the timer thread.
 */
package com.drareno.hidelauncher.notif;

import android.os.Message;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {

    final StatusBarView statusBar;

    RefreshTimerTask(StatusBarView statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public void run() {
        if (statusBar.panelOpen) {
            Message msg = new Message();
            msg.what = 10;
            StatusBarView.handler.sendMessage(msg);
        }
    }
}
