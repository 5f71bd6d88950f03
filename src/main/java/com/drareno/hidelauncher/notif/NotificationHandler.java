/*
 * Turns messages into changes on a StatusBarView: tickers or heads-up overlays, status icons and
 * panel entries. Icons are kept in iconViews and entries in messageViews, both keyed by package
 * name. Each entry's swipe view also sits in actionContainer, so the maps and the container have
 * to be changed together. Any change to the entries is followed by updateHeight.
 */
package com.drareno.hidelauncher.notif;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.R;
import com.drareno.hidelauncher.lock.LockScreenHelper;
import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.DisplayUtil;

import java.util.Date;

/**
 * Applies events to the StatusBarView: 10 refreshes date and time, 11 hides the bar while an app is
 * fullscreen, 1 posts a notification, 2 adds this app's own entry and queues a ticker, and 3
 * removes a package's entries.
 */
class NotificationHandler extends Handler {
	final StatusBarView view;
	final Context context;
	
	NotificationHandler(StatusBarView statusBarView, Context context) {
		view = statusBarView;
		this.context = context;
	}
	
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 10:
			view.updateDateTime();
			break;

		case 11:
			// When the app is not fullscreen, this message changes nothing.
			if (FullscreenState.fullscreen) {
				// A value of 0 makes the bar's content invisible.
				StatusBarNotifier.setBarVisible(0);
				StatusBarBackgroundManager.setBackgroundVisible(0);
			}
			break;

		case 1:
			NotificationData data = (NotificationData) message.obj;
			final Notification notification = data.getNotification();

			// On MIUI, no ticker is built. A heads-up overlay is shown only in guest mode with the
			// bar enabled and the lock screen hidden.
			if (!DeviceUtils.isMiui) {
				// A notification without ticker text still gets its icon and panel entry below.
				if (notification.tickerText != null) {
					StatusBarMsgView tickerView = new StatusBarMsgView(
							context);
					// The same ticker repeated from the same package returns at once, so its icon
					// and panel entry are not refreshed either.
					if (view.lastTickerPackage.equals(data
							.getPackageName())) {
						if (view.lastTickerText
								.equals(notification.tickerText)) {
							return;
						}
						// Whenever the check passes, the package and text become the reference for
						// the next comparison.
						view.lastTickerPackage = data
								.getPackageName();
						view.lastTickerText = notification.tickerText
								.toString();
					}
					else {
						view.lastTickerPackage = data
								.getPackageName();
						view.lastTickerText = notification.tickerText
								.toString();
					}
					// The icon id belongs to the posting package, so it is looked up in that
					// package's resources. If the lookup fails, the ticker is queued without an
					// icon.
					try {
						tickerView.setIcon(context
								.getPackageManager()
								.getResourcesForApplication(
										data.getPackageName())
								.getDrawable(
										notification.icon));
					} catch (Resources.NotFoundException e) {
						e.printStackTrace();
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					tickerView.setText("" + view.lastTickerText);
					// addMessage queues the view and starts showAnimator only if the notifier is
					// idle.
					StatusBarNotifier.addMessage(
							context, tickerView);
				}
			} else if (AppSettings.isInGuestMode() &&
					AppSettings.isStatusBarEnabled() &&
					!LockScreenHelper.isShowing) {
				 RemoteViews remoteView = notification.contentView;
				 View asView = remoteView.apply(context, null);
				 if (LockScreenHelper.isShowing) {
					 StatusBarNotifier.layoutParams.type = 
							 WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
				 }
				 else {
					 StatusBarNotifier.layoutParams.type = 
							 WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
				 }
				// The overlay is 90 dp tall. A click on it fires contentIntent.
				StatusBarNotifier.showNotification(context, asView, data.getPackageName(), 
						notification.contentIntent);
			}
			// Any icon already held for the package goes through removeMsgView before the new one
			// is registered.
			if (view.iconViews.containsKey(data
					.getPackageName())) {
				view.removeMsgView(data.getPackageName());
			}
			// The icon is 25 dp square with 7 px padding. It is added even if loading its drawable
			// failed.
			ImageView iconView = new ImageView(context);
			try {
				iconView
						.setImageDrawable(context
								.getPackageManager()
								.getResourcesForApplication(
										data.getPackageName())
								.getDrawable(
										notification.icon));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			iconView
					.setLayoutParams(new FrameLayout.LayoutParams(
							DisplayUtil.dpToPx(
									context, 25),
							DisplayUtil.dpToPx(
									context, 25)));
			iconView.setPadding(7, 7, 7, 7);
			view.addMsgView(data.getPackageName(),
					iconView);
			// The old entry leaves both the container and the map, so each package keeps a single
			// entry.
			if (view.messageViews
					.containsKey(data.getPackageName())) {
				view.actionContainer
						.removeView((View) view.messageViews
								.get(data.getPackageName()));
				view.messageViews.remove(data
						.getPackageName());
			}
			View v = notification.contentView.apply(
					context, null);
			// OR-ing in FLAG_NO_CLEAR leaves flags unchanged only if that bit is already set. For
			// example, 0x22 stays 0x22, which gives true, while 0x10 becomes 0x30, which gives
			// false.
			boolean noClear = (notification.flags | Notification.FLAG_NO_CLEAR) 
					== notification.flags;
			NotificationPack pack = new NotificationPack(context, v, noClear);
			pack.setClickListener(new PackClickListener(this, notification, data));
			pack.setCallback(new NotificationRemover(this, pack, data));
			// Index 0 puts the newest entry first.
			view.actionContainer.addView(pack.getSwipeView(), 0);
			// The map holds the same swipe view that the container holds, so later removals can
			// find it.
			view.messageViews.put(
					data.getPackageName(),
					pack.getSwipeView());
			view.updateHeight();
			break;

		case 2:
			NotificationData ticker = (NotificationData) message
					.obj;
			Notification notification2 = ticker
					.getNotification();

			// On MIUI, the heads-up shows the sticky settings layout with a 12-hour clock.
			// Elsewhere, a scrolling ticker is queued.
			if (DeviceUtils.isMiui) {
				if (AppSettings.isInGuestMode() && AppSettings.isStatusBarEnabled()) {
					View statusView = LayoutInflater.from(context).inflate(R.layout.sticky_settings_layout, null);
					((TextView) statusView.findViewById(R.id.clock)).setText(DateFormat.format("hh:mm", new Date()));
					statusView.setPadding(0, 20, 0, 0);
					if (LockScreenHelper.isShowing) {
						StatusBarNotifier.layoutParams.type = 
								WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
					}
					else {
						StatusBarNotifier.layoutParams.type = 
								WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
					}
					StatusBarNotifier.showNotification(context, statusView, context.getPackageName(), null);
				}
			} 
			else {
				// The length is a byte count of the text. A null ticker becomes "null", which is 4
				// bytes.
				int msgLength = new String("" + notification2.tickerText).getBytes().length;
				StatusBarMsgView tickerView = new StatusBarMsgView(context);
				// The notifier adds ceil(msgLength / 37) repeats. For example, 74 bytes adds 2 and
				// 4 bytes adds 1.
				StatusBarNotifier.addScrollingMessage(context, tickerView, msgLength);
			}

			// Unlike case 1, an icon already held for this app is kept, not replaced.
			if (!view.iconViews.containsKey(context
					.getPackageName())) {
				ImageView ownIconView = new ImageView(
						context);
				ownIconView.setImageResource(android.R.drawable.stat_notify_error);
				ownIconView
						.setLayoutParams(new FrameLayout.LayoutParams(
								DisplayUtil.dpToPx(context,
										25),
								DisplayUtil.dpToPx(context,
										25)));
				ownIconView.setPadding(7, 7, 7, 7);
				view.addMsgView(
						context.getPackageName(),
						ownIconView);
			}
			// The settings entry is created only once while it is in the map.
			if (!view.messageViews.containsKey(context
					.getPackageName())) {
				View settingsView = LayoutInflater.from(context).inflate(R.layout.sticky_settings_layout, null);
				((TextView) settingsView.findViewById(R.id.clock)).setText(DateFormat.format("hh:mm", new Date()));
				// false is passed as the no-clear value.
				NotificationPack settingsPack = new NotificationPack(context, settingsView, false);
				settingsPack.setClickListener(new SettingsLaunchListener(this));
				settingsPack.setCallback(new DismissCallback(this, settingsPack));
				
				view.actionContainer.addView(settingsPack.getSwipeView(), 0);
				view.messageViews.put(
						context.getPackageName(),
						settingsPack.getSwipeView());
				view.updateHeight();
			}

			break;

		case 3:
			// Keys that are missing are skipped, so repeated removals do nothing.
			NotificationData removed = (NotificationData) message.obj;
			if (view.iconViews.containsKey(removed.getPackageName())) {
				view.removeMsgView(removed.getPackageName());
			}
			if (view.messageViews.containsKey(removed.getPackageName())) {
				view.actionContainer.removeView((View) view.messageViews.get(removed.getPackageName()));
				view.messageViews.remove(removed.getPackageName());
			}
			break;
		}
	}
}
