/*
 * Resume screen shown when the guide was interrupted or when the "data_cleared" extra is true; in
 * the second case the title and summary are replaced. The continue button picks where to restart
 * from the saved guide step and from whether the guide has expired, then starts that screen and
 * finishes.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class GuideInterruptActivity extends Activity implements View.OnClickListener {
	public boolean dataCleared = false;

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Steps below 8 resume inside the guide. Step 8 or more, such as 99 from
		// GuideFinalActivity, plays the after-set-launcher video.
		if (AppSettings.getGuideStep() < 8) {
			// An expired guide restarts from the after-launcher video, whatever the step.
			if (AppSettings.isGuideExpired()) {
				intent = new Intent(this, VideoGuideActivity.class);
				intent.putExtra("videoId", R.raw.after_launcher);
			} else {
				switch (AppSettings.getGuideStep()) {
				case 0:
				case 1:
				case 2:
					intent = new Intent(this, VideoGuideActivity.class);
					intent.putExtra("videoId", R.raw.after_launcher);
					startActivity(intent);
					finish();
					return;
				// Step 4 is the one GuideActivity saves for the private pattern, so the pattern
				// intro is replayed.
				case 4:
				case 3:
					intent = new Intent(this, VideoGuideActivity.class);
					intent.putExtra("videoId", R.raw.pattern_intro);
					startActivity(intent);
					finish();
					return;
				// Steps 5 to 7 only pick the intent here and are started by the shared code after
				// the switch.
				case 5:
					intent = new Intent(this, RememberPatternActivity.class);
					break;
				// Step 7 is the one GuideActivity saves for the public pattern.
				case 6:
				case 7:
					intent = new Intent(this, VideoGuideActivity.class);
					intent.putExtra("videoId", R.raw.guest_intro);
					break;
				default:
					startActivity(intent);
					finish();
					return;
				}
			}
		} else {
			intent = new Intent(this, VideoGuideActivity.class);
			intent.putExtra("videoId", R.raw.after_set_launcher);
		}
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataCleared = getIntent().getBooleanExtra("data_cleared", false);
		setContentView(R.layout.activity_revoked_guide);
		TextView title = (TextView) findViewById(R.id.text_title);
		TextView summary = (TextView) findViewById(R.id.text_summary);
		if (dataCleared) {
			title.setText(R.string.hiding_data_cleared);
			summary.setText(R.string.hiding_reset_tip);
		}
		findViewById(R.id.btn_continue).setOnClickListener(this);
	}

}
