/*
 * Polling task, meant to run on its own thread, that checks the top activity every 500 ms. When
 * the system chooser first comes to the top, it shows the HintOverlay hint. Once the chooser has
 * been seen and leaves the top, it asks HintOverlay's handler to remove the overlay and returns.
 */
package com.drareno.hidelauncher;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

/**
 * 
 * 如果默认的系统桌面还未设置，系统会提示用户选择默认的桌面，这时无法看到屏幕的桌面提示这项设置 用这个线程查看系统的ResolverActivity然后在它的上面添加桌面提示
 * 
 * 
 */
final class ResolverWatcher implements Runnable {

	final Context context;
	final String alwaysUseLabel;
	final View placeholderView;
	final View alwaysButton;
	final View alwaysUseCheckBox;
	boolean resolverShown;
	ActivityManager activityManager;

	ResolverWatcher(Context context, String alwaysUseLabel,
			View placeholderView, View alwaysButton, View alwaysUseCheckBox) {
		this.context = context;
		this.alwaysUseLabel = alwaysUseLabel;
		this.placeholderView = placeholderView;
		this.alwaysButton = alwaysButton;
		this.alwaysUseCheckBox = alwaysUseCheckBox;
		//记录当前系统的桌面设置选择窗口是否显示
		this.resolverShown = false;
		this.activityManager = (ActivityManager) this.context
				.getSystemService(Context.ACTIVITY_SERVICE);
	}

	@Override
	public void run() {
		while (true) {
			String topActivity = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
			// 判断当前的Activity是否为Resolver
			if ("com.android.internal.app.ResolverActivity".equals(topActivity)) {
				// resolverShown makes sure the overlay is added only once per run, even though the
				// chooser stays on top across many polls.
				if (!this.resolverShown) {
					this.resolverShown = true;
					HintOverlay.showHint(context, alwaysUseLabel, placeholderView, alwaysButton, alwaysUseCheckBox);
				}
			} else {
				// Before the chooser first appears, other activities on top are ignored and the
				// loop keeps waiting.
				if (this.resolverShown) {
					//如果当前不是Resolver，且上次检查是显示了Resolver，则移除桌面提示
					HintOverlay.handler.sendEmptyMessage(1);
					return;
				}
			}

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

	}
}
