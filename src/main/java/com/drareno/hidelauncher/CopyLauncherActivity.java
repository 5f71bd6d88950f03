package com.drareno.hidelauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drareno.hidelauncher.util.AppInfo;
import com.drareno.hidelauncher.util.AppLookup;

import java.util.ArrayList;

/**
 * Lists the other home apps that have a settings provider. A tap asks to confirm, and the confirm
 * button copies that launcher's layout (CopyLauncherClickListener).
 */
public class CopyLauncherActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * One row per launcher that has a settings provider; subtitle holds its authority.
	 */
	ArrayList<AppInfo> launchers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_copy_launcher);
		launchers = AppLookup.listLaunchers(this);
		for (AppInfo app : launchers) {
			app.subtitle = app.authority;
		}
		ListView list = (ListView) findViewById(R.id.guide_copy_list);
		list.setEmptyView(findViewById(R.id.guide_copy_empty));
		list.setAdapter(new CopyLauncherAdapter(this));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo app = launchers.get(position);
		new AlertDialog.Builder(this)
				.setTitle(R.string.guide_copy_title)
				.setMessage(getString(R.string.guide_copy_confirm, app.label))
				.setPositiveButton(android.R.string.ok,
						new CopyLauncherClickListener(this, position))
				.setNegativeButton(android.R.string.cancel, null).create().show();
	}
}
