package com.drareno.hidelauncher.notif;

import android.app.Notification;
import android.app.PendingIntent;
import android.view.View;

class PackClickListener implements View.OnClickListener {
	final NotificationHandler handler;
	final Notification notification;
	final NotificationData info;
	
	PackClickListener(NotificationHandler nHandler, Notification notification, NotificationData info) {
		handler = nHandler;
		this.notification = notification;
		this.info = info;
	}
	
	/**
	 * Fires the notification's intent, if it has one, closes the panel and drops this package's
	 * panel entry and icon. If the intent was canceled, nothing is removed.
	 */
	public void onClick(View view) {
		try {
			if (notification.contentIntent != null)
				notification.contentIntent.send();
			handler.view.slidingPanel.close();
			handler.view.actionContainer.removeView(view);
			handler.view.messageViews.remove(info.getPackageName());
			handler.view.statusBarLayout.removeView((View) handler.view.iconViews.get(info.getPackageName()));
			handler.view.iconViews.remove(info.getPackageName());
			handler.view.updateHeight();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}
}
