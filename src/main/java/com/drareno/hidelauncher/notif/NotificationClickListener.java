/*
 * Handles a click on a heads-up overlay. It opens the notification's intent, or the system
 * Settings if there is none, and then asks the status bar handler to drop that package's entries.
 */
package com.drareno.hidelauncher.notif;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

final class NotificationClickListener implements View.OnClickListener {
	final PendingIntent pendingIntent;
	final Context context;
	final String packageName;
	
	NotificationClickListener(PendingIntent pIntent, Context context, String packageName) {
		pendingIntent = pIntent;
		this.context = context;
		this.packageName = packageName;
	}
	
	public void onClick(View v) {
		try {
			if (pendingIntent != null) {
				pendingIntent.send();
			}
			else {
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				// A new-task flag is needed because the context here need not be an activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			Message message = new Message();
			message.what = 3;
			NotificationData notificationData = new NotificationData();
			notificationData.setPackageName(packageName);
			message.obj = notificationData;
			// Sends what 3, which makes NotificationHandler remove the package's icon and panel
			// entry. A canceled intent throws first, so nothing is removed.
			StatusBarView.handler.sendMessage(message);
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}
}
