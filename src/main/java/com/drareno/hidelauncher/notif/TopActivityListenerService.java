/*
 * Service that runs TopActivityCheckTask every second on a Timer and shares with it the
 * ActivityManager, the wasLocked flag and the static lastPackage. The timer starts on the first
 * start command only and is cancelled on destroy. When the app's task is removed, an alarm starts
 * the service again about 500 ms later.
 */
package com.drareno.hidelauncher.notif;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.Timer;

public class TopActivityListenerService extends Service{
    ActivityManager activityManager;
    /**
     * Static, so the last seen package lasts across service instances in one process. It starts
     * empty, so the first real package counts as a change.
     */
    static String lastPackage = "";
    private Timer timer;
    boolean wasLocked = false;
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (timer == null) {
            timer = new Timer();
            // A delay of 0 runs the first check at once, and fixed rate keeps about one check per
            // second.
            timer.scheduleAtFixedRate(new TopActivityCheckTask(this), 0, 1000);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Schedule a restart of this service shortly after the task is removed
        Intent restartServiceIntent = new Intent(getApplicationContext(),
                this.getClass());
        restartServiceIntent.setPackage(getPackageName());

        // FLAG_ONE_SHOT lets this pending intent be used only once.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 500, restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);
    }
}
