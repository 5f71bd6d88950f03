/*
 * Exercises the custom status bar end to end. NotifSupport.bar() enables a fresh bar, post() feeds
 * notification events through the accessibility listener, and drag() sends touches to the bar's
 * views. The asserts read the bar's containers directly: contentLayout holds the icon row and the
 * queued tickers, actionContainer the panel entries, statusBarLayout the icons, and messageViews
 * and iconViews map each package to its views. The bar, its handler and the fullscreen watcher are
 * static, so each test calls bar() first, which resets them. The top-activity poll needs real
 * sleeps alongside idle.
 */
package com.drareno.hidelauncher.notif;

import static com.drareno.hidelauncher.notif.NotifSupport.app;
import static com.drareno.hidelauncher.notif.NotifSupport.drag;
import static com.drareno.hidelauncher.notif.NotifSupport.idle;
import static com.drareno.hidelauncher.notif.NotifSupport.notification;
import static com.drareno.hidelauncher.notif.NotifSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.AppSettings;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Notifications through the accessibility service into the custom status bar. */
@RunWith(RobolectricTestRunner.class)
public class NotifBarTest {

	@Test
	public void eventsShowAsTickersEntriesAndIconsAndInterceptedAppsAsMessageTwo() throws Exception {
		StatusBarView bar = NotifSupport.bar();
		post("com.example.mail", notification("新邮件", null, 0));
		post("com.example.chat", notification("你好", null, 0));
		// The repeated chat post adds no second ticker, and the no-clear post is dropped. That
		// leaves two tickers and two entries, with the most recent package's entry first.
		post("com.example.chat", notification("你好", null, 0));
		post("com.example.chat", notification("常驻", null, Notification.FLAG_NO_CLEAR));
		// Row 0 is the icon strip; the tickers queue below it.
		assertEquals(3, bar.contentLayout.getChildCount());
		assertEquals("新邮件", ((StatusBarMsgView) bar.contentLayout.getChildAt(1)).msgText.getText().toString());
		assertEquals("你好", ((StatusBarMsgView) bar.contentLayout.getChildAt(2)).msgText.getText().toString());
		// Entries are keyed by package, so both chat posts share one entry.
		assertEquals(2, bar.actionContainer.getChildCount());
		assertSame(bar.messageViews.get("com.example.chat"), bar.actionContainer.getChildAt(0));
		assertEquals(2, bar.statusBarLayout.getChildCount());

		// A package on the hidden intercept list gets no entry of its own. Instead an entry under
		// the launcher's own package goes to the top, which makes a third entry and a third icon.
		AppSettings.addHiddenInterceptApp("com.example.secret");
		post("com.example.secret", notification("秘密", null, 0));
		assertFalse(bar.messageViews.containsKey("com.example.secret"));
		assertEquals(3, bar.actionContainer.getChildCount());
		assertSame(bar.messageViews.get(app().getPackageName()), bar.actionContainer.getChildAt(0));
		assertEquals(3, bar.statusBarLayout.getChildCount());
		// The entry looks like a settings notice and opens the system settings.
		drag(bar.actionContainer.getChildAt(0), 10, 10, 10, 10);
		assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
		assertFalse(bar.messageViews.containsKey(app().getPackageName()));
	}

	@Test
	public void clickFiresTheIntentSwipeDismissesAndClearAllKeepsPersistentOnes() throws Exception {
		StatusBarView bar = NotifSupport.bar();
		// The intent targets an activity of the app itself, so the started activity can be checked
		// by class name. The tap fires it and removes the entry and its icon.
		Intent open = new Intent(app(), GuideSettingDialog.class);
		post("com.example.mail", notification("新邮件", PendingIntent.getActivity(app(), 0, open, PendingIntent.FLAG_IMMUTABLE), 0));
		drag(bar.actionContainer.getChildAt(0), 10, 10, 10, 10);
		assertEquals(GuideSettingDialog.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, bar.actionContainer.getChildCount());
		assertEquals(0, bar.statusBarLayout.getChildCount());

		// A notification as apps for SDK 24 and later send it: no content view, here no intent.
		Notification weather = new Notification.Builder(app()).setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle("天气").setContentText("晴").build();
		// With no content view, the entry still shows the builder's title and text. The
		// framework's text id is looked up by name because android.R.id has no public field for
		// it.
		weather.contentView = null;
		post("com.example.weather", weather);
		View entry = (View) bar.messageViews.get("com.example.weather");
		assertEquals("天气", ((TextView) entry.findViewById(android.R.id.title)).getText().toString());
		int text = app().getResources().getIdentifier("text", "id", "android");
		assertEquals("晴", ((TextView) entry.findViewById(text)).getText().toString());
		// A tap on an entry with no content intent still removes it.
		drag(entry, 10, 10, 10, 10);
		assertEquals(0, bar.actionContainer.getChildCount());

		post("com.example.chat", notification("你好", null, 0));
		// Down at x 10, a move to 150 and the up at 150 make a 140-pixel sideways swipe. After the
		// dismiss animation runs, the entry and every icon are gone.
		drag(bar.actionContainer.getChildAt(0), 10, 10, 150, 10, 150, 10);
		idle(1000);
		assertEquals(0, bar.actionContainer.getChildCount());
		assertTrue(bar.iconViews.isEmpty());

		post("com.example.mail", notification("新邮件", null, 0));
		post("com.example.chat", notification("再见", null, 0));
		// The service drops no-clear notifications, so a persistent entry goes to the handler itself.
		NotificationData music = new NotificationData().setPackageName("com.example.music");
		music.setNotification(notification("播放中", null, Notification.FLAG_NO_CLEAR));
		Message.obtain(StatusBarView.handler, 1, music).sendToTarget();
		idle(20);
		assertEquals(3, bar.actionContainer.getChildCount());
		// Clear-all animates while clearAllRunning is set. The loop allows up to 100 rounds of 20
		// ms real sleep and 16 ms of looper time, then one more second. After that only the
		// persistent music entry and its icon remain.
		bar.findViewById(R.id.clear_button).performClick();
		for (int i = 0; i < 100 && bar.clearAllRunning; i++) {
			Thread.sleep(20);
			idle(16);
		}
		idle(1000);
		assertEquals(1, bar.actionContainer.getChildCount());
		assertSame(bar.messageViews.get("com.example.music"), bar.actionContainer.getChildAt(0));
		assertEquals(Collections.singleton("com.example.music"), bar.iconViews.keySet());
	}

	@Test
	public void pullingThePanelRefreshesTheSwitchesAndASwitchTurnsItsSetting() throws Exception {
		WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi is off when the bar is built, so the first switch starts unchecked. Turning Wi-Fi
		// on afterwards shows on the switch only once the panel is pulled.
		wifi.setWifiEnabled(false);
		StatusBarView bar = NotifSupport.bar();
		StatusBarSwitch first = (StatusBarSwitch) bar.findViewById(R.id.first_switch);
		RadioButton radio = (RadioButton) first.findViewById(R.id.statusbar_switch_icon_left);
		assertFalse(radio.isChecked());
		wifi.setWifiEnabled(true);
		// The touch goes down near the top at y 10, moves to 100 and 300, and lifts at 460, a
		// downward pull that opens the panel.
		drag(bar, 100, 10, 100, 100, 100, 300, 100, 460);
		idle(1000);
		assertTrue(bar.panelOpen);
		assertEquals(View.VISIBLE, bar.bottomView.getVisibility());
		// The bar strip sits at the open panel's bottom edge, under its header.
		View strip = bar.contentLayout;
		assertTrue(strip.getTop() > bar.findViewById(R.id.header).getBottom());
		// The strip's bottom equals its parent's height, so it lies flush with the panel's bottom
		// edge.
		assertEquals(((View) strip.getParent()).getHeight(), strip.getBottom());
		assertTrue(radio.isChecked());
		// The click turns Wi-Fi off and unchecks the radio before any idle.
		first.performClick();
		assertFalse(wifi.isWifiEnabled());
		assertFalse(radio.isChecked());
		// The switch also folds the panel away again.
		idle(1000);
		assertFalse(bar.panelOpen);
		assertEquals(View.GONE, bar.bottomView.getVisibility());
	}

	@Test
	public void aFullscreenAppHidesTheBar() throws Exception {
		StatusBarView bar = NotifSupport.bar();
		// No system bar here, so the watcher window is as tall as the screen.
		assertTrue(FullscreenState.fullscreen);
		// While fullscreen, the bar's content is invisible rather than gone, so it keeps its place
		// in the layout.
		assertEquals(View.INVISIBLE, bar.contentLayout.getVisibility());
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) FullscreenState.decorView.getLayoutParams();
		// Shrinking the watcher window by the status bar height makes it shorter than the screen,
		// and after the layout pass the watcher reports not fullscreen.
		lp.height = FullscreenState.decorView.getHeight() - StatusBarNotifier.getStatusBarHeight(app());
		((WindowManager) app().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(FullscreenState.decorView, lp);
		idle(100);
		assertFalse(FullscreenState.fullscreen);
		assertEquals(View.VISIBLE, bar.contentLayout.getVisibility());
	}

	@Test
	public void theTopActivityServiceRemovesEntriesOfTheAppInFront() throws Exception {
		StatusBarView bar = NotifSupport.bar();
		AppSettings.setStatusBarEnabled(true);
		post("com.example.mail", notification("新邮件", null, 0));
		post("com.example.chat", notification("你好", null, 0));
		// Its first rounds find no task at all and pass; the poll goes on.
		ServiceController<TopActivityListenerService> service = Robolectric.buildService(TopActivityListenerService.class).create().startCommand(0, 1);
		Thread.sleep(200);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.example.mail", "com.example.mail.Main");
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		// Polls up to 150 rounds of 20 ms real sleep plus 20 ms of looper time, and stops as soon
		// as the mail entry is gone.
		for (int i = 0; i < 150 && bar.messageViews.containsKey("com.example.mail"); i++) {
			Thread.sleep(20);
			idle(20);
		}
		// Once destroyed it polls no more: the chat app in front keeps its entry.
		service.destroy();
		task.topActivity = new ComponentName("com.example.chat", "com.example.chat.Main");
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		// A full 1.5 s with chat in front changes nothing, because the destroyed service no longer
		// polls. Only chat's entry and icon remain.
		Thread.sleep(1500);
		idle(100);
		assertEquals(Collections.singleton("com.example.chat"), bar.messageViews.keySet());
		assertEquals(Collections.singleton("com.example.chat"), bar.iconViews.keySet());
		assertEquals(1, bar.actionContainer.getChildCount());
	}
}
