/*
 * Shows a hint in a system-alert window that is neither focusable nor touchable, so input goes
 * through to the windows under it. initOverlay sets up the window parameters and inflates
 * hint_overlay once into static fields shared by all callers. showHint calls it lazily, moves the
 * layout's two highlight rectangles over a placeholder view and the always button, then sends
 * message 0 carrying the label to handler. showHintAsync only starts a thread that runs a
 * ResolverWatcher with its arguments.
 */
package com.drareno.hidelauncher;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.drareno.hidelauncher.util.DeviceUtils;

public class HintOverlay {

	static WindowManager windowManager;
	static WindowManager.LayoutParams overlayParams;
	static View overlayView;

	static Handler handler = new HideOverlayHandler();

	public static void initOverlay(Context appContext) {
		windowManager = (WindowManager) appContext.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);

		overlayParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);

		overlayParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		overlayParams.gravity = Gravity.TOP | Gravity.CENTER;

		LayoutInflater inflater = LayoutInflater.from(appContext);
		overlayView = inflater.inflate(R.layout.hint_overlay, null);
	}

	public static void showHintAsync(Context ctx, String alwaysUseLabel, View placeholderView, View alwaysButton, View alwaysUseCheckBox) {
		Thread watcher = new Thread(new ResolverWatcher(ctx, alwaysUseLabel, placeholderView, alwaysButton, alwaysUseCheckBox));
		watcher.start();

	}

	public static void showHint(Context appContext, String alwaysUseLabel, View placeholderView,
			View alwaysButton, View alwaysUseView) {
		if (windowManager == null)
			initOverlay(appContext);

		int pos[] = new int[2];
		placeholderView.getLocationOnScreen(pos);
		View highlighRect = overlayView.findViewById(R.id.highlightRect);
		FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) highlighRect
				.getLayoutParams();
		// Adjustments are added to the view's current params: with leftMargin 8 and a view at x
		// 100 that is 300 wide, width grows by 292 and leftMargin becomes 108. Repeat calls build
		// on the last values.
		flp.width += placeholderView.getWidth() - flp.leftMargin;
		flp.height += placeholderView.getHeight() - flp.topMargin - flp.bottomMargin;
		flp.leftMargin += pos[0];
		// The top margin gets the view's screen y minus the status bar height.
		flp.topMargin += pos[1] - DeviceUtils.getStatusBarHeight(appContext);

		// Without a separate always button, the second highlight frames alwaysUseView.
		if (null == alwaysButton)
			alwaysButton = alwaysUseView;
		alwaysButton.getLocationOnScreen(pos);
		highlighRect = overlayView.findViewById(R.id.highlightRect2);
		flp = (FrameLayout.LayoutParams) highlighRect.getLayoutParams();
		flp.width += alwaysButton.getWidth() - flp.leftMargin;
		flp.height += alwaysButton.getHeight() - flp.topMargin - flp.bottomMargin;
		flp.leftMargin += pos[0];
		flp.topMargin += pos[1] - DeviceUtils.getStatusBarHeight(appContext);

		Message msg = handler.obtainMessage();
		msg.what = 0;
		msg.obj = alwaysUseLabel;
		handler.sendMessage(msg);
	}

}
