/*
 * Holds no copy of the data: each call reads the activity's apps list and isHidden, so
 * notifyDataSetChanged after a tap is enough to refresh the check marks.
 */
package com.drareno.hidelauncher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.hidelauncher.util.AppInfo;

/**
 * Rows of ManageAppsActivity.apps: icon, label and a check mark for a hidden app.
 */
class ManageAppsAdapter extends BaseAdapter {

	final ManageAppsActivity activity;

	ManageAppsAdapter(ManageAppsActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.apps.size();
	}

	public Object getItem(int position) {
		return activity.apps.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, as rows have nothing stabler than their place in the
		// sorted list.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old views; every field is set again below so no earlier row's
		// icon, label or check shows through.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.guide_item_app, parent, false);
		}
		AppInfo app = activity.apps.get(position);
		((ImageView) convertView.findViewById(R.id.guide_item_icon)).setImageDrawable(app.icon);
		((TextView) convertView.findViewById(R.id.guide_item_label)).setText(app.label);
		((CheckBox) convertView.findViewById(R.id.guide_item_hidden)).setChecked(activity.isHidden(app));
		return convertView;
	}
}
