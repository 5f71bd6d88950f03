/*
 * Receives notification-state accessibility events and reads the title, text and sub text from
 * each notification's content RemoteViews by reflection on its private action list. It posts the
 * result as a Message to the static handler that StatusBarView creates. onServiceConnected limits
 * the service to notification events and, when SettingsActivity has raised its recheck flag, turns
 * the status bar on and reopens settings. Messages use what 2 instead of 1 for packages in the
 * hidden-intercept set, and removing the task schedules a restart of the service half a second
 * later.
 */
package com.drareno.hidelauncher.notif;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.SettingsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Service that listens to accessibility events
 * 监听通知状态变化的无障碍服务，收到通知时会发送一条消息给 StatusBarView 的 Handler，
 * 进行 StatusBarView 的显示
 */
public class NotificationAccessibilityListener extends AccessibilityService {
    /**
     * Set when the service info has been applied and cleared by onInterrupt, so each new
     * connection configures the service again.
     */
    private boolean serviceConnected = false;

    /**
     * Turns each notification event into a NotificationData and posts it to StatusBarView's
     * handler. Events that carry no Notification parcel are only logged.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Log.i("accessibility", "event");
        NotificationData notificationData = new NotificationData();
        // Reading the package name comes before the parcel check, so even events with no
        // Notification are tagged and logged.
        String packageName = event.getPackageName().toString();

        notificationData.setPackageName(packageName);
        Log.i("accessibility", packageName);
        if (event.getParcelableData() != null) {
            Notification notification = (Notification) event.getParcelableData();

            // 不可清除的通知不处理
            boolean noClear = (notification.flags | Notification.FLAG_NO_CLEAR) == notification.flags;
            // Example: if flags already has the FLAG_NO_CLEAR bit, OR-ing it in changes nothing
            // and the values compare equal, so persistent notifications are never forwarded.
            if (noClear) {
                return;
            }

            notificationData.setNotification(notification);

            // Get notification text. Apps that target SDK 24 or later send no content view unless
            // they set one: it is made from the notification.
            if (notification.contentView == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                notification.contentView = Notification.Builder.recoverBuilder(this, notification).createContentView();
            // From here on the code assumes a content view exists, either sent by the app or
            // rebuilt above on Android N and later.
            RemoteViews views = notification.contentView;
            Map<Integer, String> text = new HashMap<Integer, String>();
            // Keys in the text map are view ids and values are action texts, so two actions on the
            // same view leave only the later text.
            Class viewsClass = views.getClass();

            try {
                // Iterate over the RemoteViews actions and add their text to the 'text' map
                Field innerFieldActions = viewsClass.getDeclaredField("mActions");
                innerFieldActions.setAccessible(true);
                // mActions is a private field of RemoteViews, so its name and type depend on the
                // platform build, and any failure here skips the whole loop with the map still
                // empty.
                ArrayList<Object> actions = (ArrayList<Object>) innerFieldActions.get(views);

                // value, key and type start anew for each action, so one whose field lookup fails
                // keeps nothing left over from the previous action.
                for (Object action : actions) {
                    Object value = null;
                    Integer key = null;
                    Integer type = null;
                    try {
                        // Each of the three reads has its own try, so a missing value or type
                        // field leaves that variable null and the action is skipped by the type
                        // check below.
                        Field innerValue = action.getClass().getDeclaredField("value");
                        innerValue.setAccessible(true);
                        value = innerValue.get(action);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Field innerType = action.getClass().getDeclaredField("type");
                        innerType.setAccessible(true);
                        type = innerType.getInt(action);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Some action classes inherit viewId from their parent class, so a
                        // NoSuchFieldException falls back to the superclass's declared field.
                        Field viewId = action.getClass().getDeclaredField("viewId");
                        viewId.setAccessible(true);
                        key = viewId.getInt(action);
                    } catch (NoSuchFieldException e) {
                        try {
                            Field viewId = action.getClass().getSuperclass().getDeclaredField("viewId");
                            viewId.setAccessible(true);
                            key = viewId.getInt(action);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 只收集文本类型（9、10）的 action
                    if (type != null && (type == 9 || type == 10) && value != null) {
                        // A null key is accepted because HashMap allows one null key, but text
                        // stored under it is never read by the lookups below.
                        text.put(key, value.toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 绑定相关数据
            if (text.get(android.R.id.accessibilityActionPageUp) == null) {
                // When nothing was found under accessibilityActionPageUp, the body text comes from
                // the switch_widget id and the sub text from a fixed raw id.
                notificationData.setTitle(text.get(android.R.id.title));
                notificationData.setText(text.get(android.R.id.switch_widget));
                notificationData.setSubText(text.get(16909379));
            } else {
                // Otherwise the same title id is kept, while the body text and sub text come from
                // accessibilityActionPageUp and a different fixed raw id.
                notificationData.setTitle(text.get(android.R.id.title));
                notificationData.setText(text.get(android.R.id.accessibilityActionPageUp));
                notificationData.setSubText(text.get(16909082));
            }

            // The handler is static and set only when a StatusBarView is built, so events that
            // arrive before then are dropped.
            if(StatusBarView.handler != null) {
                // 发送一条数据给 Handler
                Message msg = new Message();
                msg.what = 1;
                msg.obj = notificationData;
                // what 2 marks packages in the hidden-intercept set so the handler can treat them
                // apart from ordinary notifications, which stay at what 1.
                if(AppSettings.getHiddenInterceptApps().contains(packageName))
                    msg.what = 2;
                StatusBarView.handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onInterrupt() {
        // Clearing the flag makes the next onServiceConnected apply the service info again.
        serviceConnected = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 无障碍成功开启服务
        Log.i("accessibility", "create");
    }

    @Override
    protected void onServiceConnected() {
        if (!serviceConnected) {
            // 配置 AccessibilityServiceInfo
            AccessibilityServiceInfo info = new AccessibilityServiceInfo();
            // Only notification state changes are requested, so onAccessibilityEvent sees no
            // window or view events.
            info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
            info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;

            setServiceInfo(info);

            serviceConnected = true;

            // The recheck flag is static on SettingsActivity; it is cleared after one use, so the
            // toast and the return to settings happen once per request.
            if (SettingsActivity.needsRecheck) {
                // 从设置中返回来
                AppSettings.setStatusBarEnabled(true);
                Toast.makeText(getApplicationContext(), "\u901a\u77e5\u62e6\u622a\u5df2\u5f00\u542f", Toast.LENGTH_SHORT).show();

                // 再次唤起的 Intent
                Intent settingsIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                // NEW_TASK is needed because the activity is started from a service context;
                // CLEAR_TOP brings back an existing SettingsActivity instead of stacking another
                // one.
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(settingsIntent);

                // 修改需要刷新的状态值
                SettingsActivity.needsRecheck = false;
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // The intent targets this service's own class and package, so the alarm can only restart
        // this service.
        Intent restartIntent = new Intent(getApplicationContext(), getClass());
        restartIntent.setPackage(getPackageName());
        // FLAG_ONE_SHOT means the pending intent can fire only once; request code 1 separates it
        // from other service pending intents this app may create.
        PendingIntent restartService = PendingIntent.getService(getApplicationContext(), 1, restartIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot and does not wake the device, so the restart fires 500
        // ms later or at the next wake-up.
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 500, restartService);
        super.onTaskRemoved(rootIntent);
    }
}
