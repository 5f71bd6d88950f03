package com.drareno.hidelauncher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drareno.hidelauncher.util.AppInfo;

/**
 * Rows for activity.shortcuts, each an AppInfo. getItem returns null, so callers read shortcuts by
 * position.
 */
class CopyLauncherAdapter extends BaseAdapter {
	
	final CopyLauncherActivity activity;
	
	CopyLauncherAdapter(CopyLauncherActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return this.activity.shortcuts.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.grid_copy_launcher, null);

		}
		TextView textView1 = (TextView) convertView.findViewById(R.id.tx_copy_launcher_item);
		textView1.setGravity(16);
		
		AppInfo app = (AppInfo) this.activity.shortcuts.get(position);
		// Compares label, not a package field; a match shows copy_title_samsungs instead of
		// activityName.
		if("com.sec.android.app.launcher".equals(app.label)){
			textView1.setText(R.string.copy_title_samsungs);
		} else{
			textView1.setText(app.activityName);	
		}
		// Both branches below replace these drawables.
		textView1.setCompoundDrawablesWithIntrinsicBounds(
				app.icon, null, 
				this.activity.getResources().getDrawable(R.drawable.ic_no_wifi_settings_arrow), null);

		// An empty subtitle gets the error mark and a visible textReplace hint with the activity
		// name. Otherwise the row gets the warning mark and the hint is hidden.
		if ("".equals(((AppInfo) this.activity.shortcuts.get(position)).subtitle)) {
			textView1.setTextColor(this.activity.getResources().getColor(2131296276));

			//安装一个标记过去
			textView1.setCompoundDrawablesWithIntrinsicBounds(
					app.icon, 
					null, 
					this.activity.getResources().getDrawable(R.drawable.ic_error), 
					null);
			
			TextView textView2 = (TextView) convertView.findViewById(R.id.textReplace);
			textView2.setVisibility(View.VISIBLE);
			textView2.setText(this.activity.getString(R.string.no_label_app_activity_format, ((AppInfo) this.activity.shortcuts.get(position)).activityName));
		} else {
			textView1.setTextColor(this.activity.getResources().getColor(2131296291));
			
			textView1.setCompoundDrawablesWithIntrinsicBounds(
					app.icon, 
					null, 
					this.activity.getResources().getDrawable(R.drawable.ic_copy_warning), 
					null);
			
			TextView textView2 = (TextView) convertView.findViewById(R.id.textReplace);
			// INVISIBLE keeps the hint's space, so row heights stay uniform.
			textView2.setVisibility(View.INVISIBLE);

		}

		return convertView;
	}
}
