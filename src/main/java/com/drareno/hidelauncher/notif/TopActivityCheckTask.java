/*
 * Runs once a second under TopActivityListenerService. Nothing runs while the status bar setting
 * is off. Otherwise it reads the top task's package, and when the foreground app changes to one
 * other than this app, it sends message 3 with that package to StatusBarView's handler. While
 * locked it only sets wasLocked.
 */
package com.drareno.hidelauncher.notif;

import android.app.ActivityManager;
import android.os.Message;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.lock.LockScreenHelper;

import java.util.List;
import java.util.TimerTask;

class TopActivityCheckTask extends TimerTask {

    final TopActivityListenerService service;

    TopActivityCheckTask(TopActivityListenerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (AppSettings.isStatusBarEnabled()) {
            if (!LockScreenHelper.locked) {
                // Reads the top task's package; a round with no task is skipped.
                List<ActivityManager.RunningTaskInfo> tasks = service.activityManager.getRunningTasks(1);
                if (tasks.isEmpty())
                    return;
                String packageName = tasks.get(0).topActivity.getPackageName();
                // After an unlock with the same app still on top, the change test below would not
                // fire, so this branch resends the package once and clears wasLocked. The flag
                // stays set if the top package differs, the handler is null or the top is this
                // app.
                if (service.wasLocked && StatusBarView.handler != null && TopActivityListenerService.lastPackage.equals(packageName) && !packageName.equals(service.getPackageName())) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = new NotificationData().setPackageName(packageName);
                    StatusBarView.handler.sendMessage(msg);
                    service.wasLocked = false;
                } else {
                    if (StatusBarView.handler != null && !TopActivityListenerService.lastPackage.equals(packageName) && !packageName.equals(service.getPackageName())) {
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = new NotificationData().setPackageName(packageName);
                        // lastPackage is updated only when a message is sent, so a null handler
                        // leaves the change to be reported on a later tick.
                        TopActivityListenerService.lastPackage = packageName;
                        StatusBarView.handler.sendMessage(msg);
                    } else if (packageName.equals(service.getPackageName())) {
                        // Recording this app means that returning to the previous app afterwards
                        // counts as a change and is reported again.
                        TopActivityListenerService.lastPackage = service.getPackageName();
                    }
                }
            } else {
                service.wasLocked = true;
            }
        }
    }
}
