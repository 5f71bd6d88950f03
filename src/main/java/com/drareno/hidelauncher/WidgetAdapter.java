/*
 * Grid adapter over the activity's providers list, which mixes system AppWidgetProviderInfo
 * entries with BuiltInWidgetInfo entries. Each cell shows the entry's label and a preview image.
 */
package com.drareno.hidelauncher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.hidelauncher.builtinwidget.BuiltInWidgetInfo;

class WidgetAdapter extends BaseAdapter{
	
	final ChoseWidgetActivity activity;
	
	WidgetAdapter(ChoseWidgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null providers list is treated as empty.
		return activity.providers == null ? 0 : activity.providers.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.providers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Cells are reused, so the image and title are set on every call; even a null image is
			// set, which clears any image left from an earlier use.
			convertView = LayoutInflater.from(activity).inflate(R.layout.grid_chose_wiget, null);
		}

        Drawable image = null;
        ImageView iconImageView = (ImageView) convertView.findViewById(R.id.iv_choose_widget_item);
        TextView titleTextView = (TextView) convertView.findViewById(R.id.tx_choose_widget_item);
        Object info = getItem(position);
        if(info instanceof AppWidgetProviderInfo){
        	AppWidgetProviderInfo appWidget = (AppWidgetProviderInfo)info;
        	titleTextView.setText(appWidget.label);
        	// previewImage is a resource id in the provider's package. getDrawable returns null
        	// when it cannot load that resource, for example when the provider declares no preview
        	// and the id is 0.
        	image = activity.getPackageManager().getDrawable(appWidget.provider.getPackageName(), appWidget.previewImage, null);
            // Fall back to the application icon.
            if (image == null) {
                try {
					image = activity.getPackageManager().getApplicationIcon(appWidget.provider.getPackageName());
				} catch (PackageManager.NameNotFoundException e) {
					// If the package is gone, the cell keeps a null image.
					e.printStackTrace();
				}
            }
        } else {
        	// Anything that is not a system provider is taken to be a built-in widget; any other
        	// type would throw here.
        	BuiltInWidgetInfo builtinInfo = (BuiltInWidgetInfo) info;
        	titleTextView.setText(builtinInfo.getLabel());
        	image = activity.getResources().getDrawable(builtinInfo.getPreviewImage());
        }
        iconImageView.setImageDrawable(image);


		return convertView;
	}

}
