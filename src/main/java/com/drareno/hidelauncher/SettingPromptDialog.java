/*
 * Shows a prompt screen whose text is R.string.setting_prompot_text formatted with the app name.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SettingPromptDialog extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_setting_prompot);
		TextView promptText = (TextView) findViewById(R.id.setting_prompot_text);
		// The app name fills the format argument of the prompt string.
		promptText.setText(getResources().getString(R.string.setting_prompot_text, getResources().getString(R.string.app_name)));
	}
}
