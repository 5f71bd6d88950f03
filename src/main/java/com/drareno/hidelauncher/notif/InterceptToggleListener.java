/*
 * Toggles one package's membership in the activity's interceptApps set when its button is clicked.
 * It plays a transition animation and mirrors the change into AppSettings.
 */
package com.drareno.hidelauncher.notif;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.R;

class InterceptToggleListener implements View.OnClickListener {

    final InterceptAppsAdapter adapter;
    final int position;

    InterceptToggleListener(InterceptAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The state before the click picks both the animation direction and whether to remove or
        // add. The in-memory set and AppSettings are changed together so they stay in step.
        boolean contains = adapter.activity.interceptApps.contains(adapter.packageNames[position]);
        ((ImageView) v).setImageResource(contains ? R.drawable.anim_display_to_dnd:R.drawable.anim_dnd_to_display);
        // Both animation resources must be animation lists, or this cast throws.
        AnimationDrawable drawable = (AnimationDrawable) ((ImageView) v).getDrawable();
        drawable.start();
        if (contains) {
            adapter.activity.interceptApps.remove(adapter.packageNames[position]);
            AppSettings.removeHiddenInterceptApp(adapter.packageNames[position]);
        } else {
            adapter.activity.interceptApps.add(adapter.packageNames[position]);
            AppSettings.addHiddenInterceptApp(adapter.packageNames[position]);
        }
    }
}
