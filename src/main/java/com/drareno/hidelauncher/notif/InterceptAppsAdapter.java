/*
 * Lists the given package names for the intercept-apps screen, showing each one's icon, label and
 * a toggle image. The names are copied to an array once in the constructor, so positions stay
 * fixed for the adapter's lifetime. Toggle state is read live from the activity's interceptApps
 * set on every bind, and InterceptToggleListener flips it on click.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.hidelauncher.R;

import java.util.HashSet;

class InterceptAppsAdapter extends BaseAdapter {

    final ManageInterceptAppsActivity activity;
    /**
     * Order comes from the HashSet's iteration order, so rows are not sorted.
     */
    String[] packageNames;
    PackageManager packageManager;
    private final LayoutInflater inflater;

    public InterceptAppsAdapter(ManageInterceptAppsActivity activity, Context context, HashSet<String> packageNames, HashSet<String> interceptApps) {
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.packageNames = packageNames.toArray(new String[0]);
        packageManager = context.getPackageManager();
    }

    @Override
    public int getCount() {
        return packageNames.length;
    }

    @Override
    public Object getItem(int position) {
        return packageNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // Rows are recycled, so a reused convertView keeps the previous row's icon, text and
        // listener until they are overwritten below.
        if (convertView == null) {
            v = inflater.inflate(R.layout.view_intercept_app, parent, false);
        } else {
            v = convertView;
        }

        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageNames[position], PackageManager.GET_META_DATA);
            Drawable icon = packageManager.getApplicationIcon(packageNames[position]);
            ((ImageView) v.findViewById(R.id.intercept_app_icon)).setImageDrawable(icon);
            ((TextView) v.findViewById(R.id.intercept_app_name)).setText(packageManager.getApplicationLabel(appInfo));

            // A package in the set shows the notifications icon, and any other package shows the
            // do-not-disturb icon. The click listener uses the same test to pick its animation.
            if (activity.interceptApps.contains(packageNames[position])) {
                ((ImageView) v.findViewById(R.id.intercept_button)).setImageResource(R.drawable.ic_notifications_black_display_24dp);
            } else {
                ((ImageView) v.findViewById(R.id.intercept_button)).setImageResource(R.drawable.ic_do_not_disturb_black_display_24dp);
            }

            ((ImageView) v.findViewById(R.id.intercept_button)).setOnClickListener(new InterceptToggleListener(this, position));

        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the row keeps whatever content it had, fresh or
            // recycled, with no listener update.
            e.printStackTrace();
        }

        return v;
    }
}
