/*
 * Default-home step of the guide for one device family. The set-default button opens the display
 * settings by action string. Next moves on to MIUISettingsActivity in guide mode only if this app
 * is already the default home; otherwise it shows a toast.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drareno.hidelauncher.util.AppLookup;
import com.drareno.hidelauncher.util.LauncherHelper;

public class HongMiSetDefaultActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_set_default:
			com.umeng.a.g.a(getApplicationContext(), "miui_hm_set_launcher");
			// An implicit intent by action name, so startActivity needs an installed activity that
			// answers this action.
			Intent intent = new Intent("com.android.settings.DISPLAY_SETTINGS");
			startActivity(intent);
			break;
		case R.id.btn_next:
			// Checked at click time, so the user must have picked this app as home in settings
			// before tapping next.
			if (AppLookup.isDefaultHome(this)) {
				LauncherHelper.setLauncherHidden(this, true);
				intent = new Intent(this, MIUISettingsActivity.class);
				intent.putExtra("is_guide_mode", true);
				startActivity(intent);
			} else {
				Toast.makeText(this, R.string.tip_not_set_default_yet, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_default_guide_hongmi);
		findViewById(R.id.btn_set_default).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
		((TextView)findViewById(R.id.text_tip)).setText(getString(R.string.tip_set_default2, getString(R.string.app_name)));
		LauncherHelper.setLauncherHidden(this, true);
	}
	
}
