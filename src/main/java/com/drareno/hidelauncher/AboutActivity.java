/*
 * Fills the about layout: the icon from the application info, the name from a string resource, and
 * the version from the package manager's versionName, formatted through guide_version.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the app's icon, name and version.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_about);
		PackageManager pm = getPackageManager();
		((ImageView) findViewById(R.id.guide_about_icon)).setImageDrawable(getApplicationInfo().loadIcon(pm));
		((TextView) findViewById(R.id.guide_about_name)).setText(R.string.app_name);
		// If the package lookup fails, the stack trace is printed and the version view keeps its
		// layout text.
		try {
			((TextView) findViewById(R.id.guide_about_version)).setText(getString(R.string.guide_version,
					pm.getPackageInfo(getPackageName(), 0).versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
