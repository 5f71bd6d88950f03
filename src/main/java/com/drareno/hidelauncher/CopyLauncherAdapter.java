/*
 * Renders each entry of the activity's launchers list as one row. Entries whose subtitle is empty
 * get an error colour, error icon and hint line; all others get a warning colour and icon with the
 * hint hidden.
 */
package com.drareno.hidelauncher;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drareno.hidelauncher.util.AppInfo;

/**
 * Rows for activity.launchers, each an AppInfo. getItem returns null, so callers read launchers by
 * position.
 */
class CopyLauncherAdapter extends BaseAdapter {
	
	final CopyLauncherActivity activity;
	
	CopyLauncherAdapter(CopyLauncherActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return this.activity.launchers.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated once and then reused by the list, so every property set below must
			// be set on both branches; this is why the hint's visibility is reset each time.
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.grid_copy_launcher, null);

		}
		TextView labelView = (TextView) convertView.findViewById(R.id.tx_copy_launcher_item);
		labelView.setGravity(Gravity.CENTER_VERTICAL);
		
		AppInfo app = this.activity.launchers.get(position);
		// A row whose label equals this fixed launcher package string shows a localized title
		// instead of the activity name.
		if("com.sec.android.app.launcher".equals(app.label)){
			labelView.setText(R.string.copy_title_samsungs);
		} else{
			labelView.setText(app.activityName);	
		}
		labelView.setCompoundDrawablesWithIntrinsicBounds(
				app.icon, null, 
				this.activity.getResources().getDrawable(R.drawable.ic_no_wifi_settings_arrow), null);

		// An empty subtitle marks an entry with nothing to copy, since CopyLauncherClickListener
		// passes this subtitle to copyLauncher.
		if ("".equals(this.activity.launchers.get(position).subtitle)) {
			labelView.setTextColor(this.activity.getResources().getColor(R.color.copy_error));

			//安装一个标记过去
			labelView.setCompoundDrawablesWithIntrinsicBounds(
					app.icon, 
					null, 
					this.activity.getResources().getDrawable(R.drawable.ic_error), 
					null);
			
			TextView hintView = (TextView) convertView.findViewById(R.id.textReplace);
			hintView.setVisibility(View.VISIBLE);
			// The hint text fills its format string with the entry's activity name.
			hintView.setText(this.activity.getString(R.string.no_label_app_activity_format, this.activity.launchers.get(position).activityName));
		} else {
			labelView.setTextColor(this.activity.getResources().getColor(R.color.copy_warning));
			
			labelView.setCompoundDrawablesWithIntrinsicBounds(
					app.icon, 
					null, 
					this.activity.getResources().getDrawable(R.drawable.ic_copy_warning), 
					null);
			
			TextView hintView = (TextView) convertView.findViewById(R.id.textReplace);
			hintView.setVisibility(View.INVISIBLE);

		}

		return convertView;
	}
}
