/*
 * Reads the hidden set once, lists one row per launchable package sorted by label, and after each
 * tap writes the change through AppSettings and rereads the set so the check marks follow the
 * stored state. ManageAppsAdapter reads apps and isHidden straight from this activity, so apps is
 * filled before the adapter is set, and its order must not change afterwards because list
 * positions index into it.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drareno.hidelauncher.util.AppInfo;
import com.drareno.hidelauncher.util.LauncherHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Lists the launchable apps (except this one) with their hidden state; a tap hides or unhides the
 * app. With the "showGuide" extra it is guide step 2 and its next button plays the pattern_intro
 * video; otherwise the done button returns RESULT_OK.
 */
public class ManageAppsActivity extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Filled once by loadApps and sorted by label; a position in this list is the same position in
	 * the ListView, for both onItemClick and ManageAppsAdapter.
	 */
	ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
	/**
	 * Package names of hidden apps, as AppSettings returns them; this field is replaced after each
	 * tap, not edited.
	 */
	HashSet hiddenApps;
	boolean showGuide;
	ManageAppsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showGuide = getIntent().getBooleanExtra("showGuide", false);
		if (showGuide) {
			AppSettings.saveGuideStep(2);
		}
		setContentView(R.layout.guide_manage_apps);
		((TextView) findViewById(R.id.guide_manage_title)).setText(showGuide
				? R.string.guide_manage_title_guide : R.string.guide_manage_title);
		Button next = (Button) findViewById(R.id.guide_manage_next);
		next.setText(showGuide ? R.string.guide_next : R.string.guide_done);
		next.setOnClickListener(this);

		// isHidden reads this set for every row's check box, so it must be loaded before the list
		// first draws.
		hiddenApps = AppSettings.getHiddenApps();
		loadApps();
		adapter = new ManageAppsAdapter(this);
		ListView list = (ListView) findViewById(R.id.guide_manage_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	private void loadApps() {
		PackageManager pm = getPackageManager();
		Intent main = new Intent(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> list = pm.queryIntentActivities(main, 0);
		HashSet<String> seen = new HashSet<String>();
		for (ResolveInfo info : list) {
			String pkg = info.activityInfo.packageName;
			// Hiding works per package, so each package is listed once.
			if (getPackageName().equals(pkg) || !seen.add(pkg))
				continue;
			AppInfo app = new AppInfo();
			app.packageName = pkg;
			app.activityName = info.activityInfo.name;
			app.label = info.loadLabel(pm).toString();
			app.icon = info.loadIcon(pm);
			apps.add(app);
		}
		// Collator orders labels by the default locale's rules rather than by raw char values, so
		// "apple" sorts before "Banana" instead of after every uppercase label.
		final Collator collator = Collator.getInstance();
		Collections.sort(apps, new Comparator<AppInfo>() {
			public int compare(AppInfo a, AppInfo b) {
				return collator.compare(a.label, b.label);
			}
		});
	}

	boolean isHidden(AppInfo app) {
		return hiddenApps.contains(app.packageName);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo app = apps.get(position);
		// A tap toggles: a hidden app is unhidden with no broadcast; otherwise it is hidden and
		// HIDE_APP is sent with a URI such as package:com.example.app.
		if (isHidden(app)) {
			AppSettings.unhideApp(app.packageName);
		} else {
			AppSettings.hideApp(app.packageName);
			Intent intent = new Intent("com.drareno.hidelauncher.HIDE_APP");
			intent.setData(Uri.parse("package:" + app.packageName));
			sendBroadcast(intent);
		}
		// Rereading the stored set, then notifying, redraws each row's check box from what
		// AppSettings now holds.
		hiddenApps = AppSettings.getHiddenApps();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// In guide mode event 1 is reported and the pattern_intro video opens next; outside it,
		// RESULT_OK tells the caller the list closed through done. Either way this screen
		// finishes.
		if (showGuide) {
			LauncherHelper.reportEvent(this, 1);
			Intent intent = new Intent(this, VideoGuideActivity.class);
			intent.putExtra("videoId", R.raw.pattern_intro);
			startActivity(intent);
		} else {
			setResult(RESULT_OK);
		}
		finish();
	}
}
