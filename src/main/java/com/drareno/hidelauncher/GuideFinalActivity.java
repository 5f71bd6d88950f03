/*
 * Last guide screen. It records step 99, marks the guide finished, and shows how many apps are
 * hidden together with a row of icons: this app's icon first, then one icon per hidden package.
 * Back does nothing, so the screen is left through btn_finish, whose listener is
 * GuideFinishListener.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;

public class GuideFinalActivity extends Activity {

	TextView countText;
	LinearLayout iconContainer;

	/**
	 * Left empty so that Back cannot skip this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Step 99 is at least 8, so GuideInterruptActivity takes its after-set-launcher branch
		// from here on.
		AppSettings.saveGuideStep(99);
		AppSettings.setGuideFinished();
		setContentView(R.layout.activity_guide_final);
		countText = (TextView) findViewById(R.id.text_title);
		HashSet<String> hiddenSet = AppSettings.getHiddenApps();
		// The +1 counts this app, whose icon is added first. For example, 3 hidden apps show 4.
		countText.setText(getString(R.string.hide_app_count,
				hiddenSet.size() + 1));
		TextView summaryText = (TextView) findViewById(R.id.text_summary);
		summaryText.setText(getString(R.string.tip_home_icons,
				getString(R.string.app_name)));
		iconContainer = (LinearLayout) findViewById(R.id.icon_container);
		ImageView selfIcon = new ImageView(this);
		PackageManager pm = getPackageManager();
		selfIcon.setImageDrawable(getApplicationInfo().loadIcon(pm));
		selfIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		int size = getResources().getDimensionPixelSize(R.dimen.guide_home_icon);
		int margin = getResources().getDimensionPixelOffset(R.dimen.guide_home_icon_margin);
		// The same size-by-size params with equal side margins are reused for every icon in the
		// row.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size,
				size);
		lp.leftMargin = margin;
		lp.rightMargin = margin;
		iconContainer.addView(selfIcon, lp);
		// HashSet has no defined order, so the icons after the first can appear in any order.
		for (String packageName : hiddenSet) {
			try {
				ImageView icon = new ImageView(this);
				icon.setImageDrawable(pm.getApplicationIcon(packageName));
				icon.setScaleType(ImageView.ScaleType.FIT_XY);
				iconContainer.addView(icon, lp);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		findViewById(R.id.btn_finish).setOnClickListener(
				new GuideFinishListener(this));
	}
}
