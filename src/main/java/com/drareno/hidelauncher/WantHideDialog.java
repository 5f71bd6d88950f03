/*
 * Asks whether to hide the app named by the packageName extra, showing its label and icon. The
 * hide and cancel buttons are wired to WantHideConfirmListener and WantHideCancelListener.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class WantHideDialog extends Activity {
	String packageName;
	/**
	 * Both listeners are created with this when the object is built, before onCreate runs.
	 */
	private OnClickListener hideClickListener = new WantHideConfirmListener(this);
	private OnClickListener cancelClickListener = new WantHideCancelListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		Intent intent = getIntent();
		packageName = intent.getStringExtra("packageName");
		// A null or empty package name closes the activity at once.
		if (TextUtils.isEmpty(packageName)) {
			finish();
			return;
		}
		setContentView(R.layout.dialog_want_hide);
		TextView appName = (TextView)findViewById(R.id.app_name);
		ImageView imageView = (ImageView)findViewById(R.id.app_icon);
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			appName.setText(getPackageManager().getApplicationLabel(appInfo));
			imageView.setImageDrawable(getPackageManager().getApplicationIcon(
					packageName));
		} catch (NameNotFoundException e) {
			// For an unknown package, the raw package name is shown as the label and no icon is
			// set.
			e.printStackTrace();
			appName.setText(packageName);
		}
		// The title asks whether to hide the app. The left icon is set after setContentView, once
		// the window feature exists.
		setTitle("是否隐藏?");
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				android.R.drawable.ic_dialog_alert);
		((Button) findViewById(R.id.addButton))
				.setOnClickListener(hideClickListener);
		((Button) findViewById(R.id.cancelButton))
				.setOnClickListener(cancelClickListener);
	}

}
