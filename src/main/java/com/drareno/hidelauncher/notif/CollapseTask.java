package com.drareno.hidelauncher.notif;

import android.os.AsyncTask;

class CollapseTask extends AsyncTask<Object, Object, Object> {

    final StatusBarView statusBar;

    CollapseTask(StatusBarView statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Each task handles one view and chains a new task for the next one
        try {
            // clearAllIndex is a 1-based counter shared by the whole chain. With 3 views, the tasks
            // return views 1, 2 and 3, and the fourth returns null.
            statusBar.clearAllIndex++;
            if (statusBar.clearAllIndex > params.length)
                return null;
            // Dismissals are spaced 50 ms apart.
            Thread.sleep(50);
            CollapseTask task = new CollapseTask(statusBar);
            task.execute(params);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return params[statusBar.clearAllIndex - 1];
    }

    @Override
    protected void onPostExecute(Object o) {
        // null marks the end of the chain and releases the clear-all guard.
        if (o == null)
            statusBar.clearAllRunning = false;
        else {
            NotificationPack.SwipeView v = (NotificationPack.SwipeView) o;
            v.dismiss();
        }
    }
}
