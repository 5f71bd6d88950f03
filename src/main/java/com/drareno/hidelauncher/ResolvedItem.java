/*
 * One row of the resolver list: the adapter that made it, the ResolveInfo, a label and sub-label,
 * an optional explicit intent, and an icon that bindView loads on first use.
 */
package com.drareno.hidelauncher;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

final class ResolvedItem {
	final ResolverListAdapter owner;
	ResolveInfo info;
	Drawable icon;
	CharSequence label;
	CharSequence subLabel;
	Intent intent;

	ResolvedItem(ResolverListAdapter adapter, ResolveInfo info, CharSequence label, CharSequence subLabel,
			Intent intent) {
		super();
		owner = adapter;
		this.info = info;
		this.label = label;
		this.subLabel = subLabel;
		this.intent = intent;
	}

}
