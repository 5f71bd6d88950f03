/*
 * Builds the rows of a chooser for queryIntent. It takes the given resolveList or queries the
 * package manager, keeps only entries with the first entry's priority and default flag, and sorts
 * them by display name. Rows for initialIntents go first; the rest are grouped by equal label, and
 * sub-labels are chosen per group. The adapter writes shared state back into the host:
 * showSubLabels decides whether bindView shows sub-labels, and ownAppRow is set to a view inflated
 * for the host's own package. Row layouts and view ids come from the platform through
 * ResolverActivity.androidResources.
 */
package com.drareno.hidelauncher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

final class ResolverListAdapter extends BaseAdapter {
	private Context context;
	private final Intent queryIntent;
	private final Intent initialIntents[];
	private final int callerUid;
	final ResolverActivity host;
	private final List resolveList;
	private final LayoutInflater inflater;

	private List items;

	public ResolverListAdapter(ResolverActivity host, Context context, Intent intent, Intent[] initialIntents, List resolveList,
			int callerUid) {
		super();
		this.host = host;
		// Copied with the component cleared so the query lists every matching activity, not one
		// explicit target.
		queryIntent = new Intent(intent);
		queryIntent.setComponent(null);
		this.initialIntents = initialIntents;
		this.resolveList = resolveList;
		this.callerUid = callerUid;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = new ArrayList();
		rebuildList();
	}

	private void rebuildList() {
		items.clear();
		// A given resolveList is used as is, so the trimming and sorting below change the caller's
		// list in place.
		List list = resolveList != null ? resolveList : host.packageManager.queryIntentActivities(queryIntent,
				PackageManager.MATCH_DEFAULT_ONLY | (host.alwaysUseOption ? PackageManager.GET_RESOLVED_FILTER : 0));
		if (list == null) {
			return;
		}
		int count = list.size();
		if (count <= 0) {
			return;
		}
		ResolveInfo first = (ResolveInfo) list.get(0);
		for (int j = 1; j < count; j++) {
			ResolveInfo info = (ResolveInfo) list.get(j);
			// Everything from the first mismatch onward is dropped: with 5 entries and index 2
			// differing, indices 2, 3 and 4 go and count becomes 2.
			if (first.priority != info.priority || first.isDefault != info.isDefault) {
				while (j < count) {
					list.remove(j);
					count--;
				}
			}
		}

		if (count > 1) {
			Collections.sort(list, new android.content.pm.ResolveInfo.DisplayNameComparator(host.packageManager));
		}
		// Rows for initialIntents come before the queried ones; null intents are skipped, and any
		// that resolve to no activity are logged and skipped.
		if (initialIntents != null) {
			for (int k = 0; k < initialIntents.length; k++) {
				Intent intent = initialIntents[k];
				if (intent == null) {
					continue;
				}
				ActivityInfo activityinfo = intent.resolveActivityInfo(host.getPackageManager(), 0);
				if (activityinfo == null) {
					Log.w("ResolverActivity", "No activity found for " + intent);
					continue;
				}
				ResolveInfo info = new ResolveInfo();
				info.activityInfo = activityinfo;
				// A LabeledIntent supplies its own source package, label and icon for the row.
				if (intent instanceof LabeledIntent) {
					LabeledIntent labeledintent = (LabeledIntent) intent;
					info.resolvePackageName = labeledintent.getSourcePackage();
					info.labelRes = labeledintent.getLabelResource();
					info.nonLocalizedLabel = labeledintent.getNonLocalizedLabel();
					info.icon = labeledintent.getIconResource();
				}
				items.add(new ResolvedItem(this, info, info.loadLabel(host.getPackageManager()), null, intent));
			}

		}
		// count is at least 1 here, so index 0 exists.
		ResolveInfo groupFirst = (ResolveInfo) list.get(0);
		CharSequence groupLabel = groupFirst.loadLabel(host.packageManager);
		host.showSubLabels = false;
		int groupStart = 0;
		int i = 1;
		for (; i < count; i++) {
			if (groupLabel == null) {
				groupLabel = groupFirst.activityInfo.packageName;
			}
			ResolveInfo info = (ResolveInfo) list.get(i);
			CharSequence label = info.loadLabel(host.packageManager);
			if (label == null) {
				label = info.activityInfo.packageName;
			}
			// After sorting, equal labels sit together, so a label change closes a group: labels
			// [Gallery, Share, Share] give groups 0..0 and 1..2.
			if (!label.equals(groupLabel)) {
				addGroupedItems(list, groupStart, i - 1, groupFirst, groupLabel);
				groupStart = i;
				groupLabel = label;
				groupFirst = info;
			}
		}

		// Flushes the last group, which the loop never closes.
		addGroupedItems(list, groupStart, count - 1, groupFirst, groupLabel);
	}

	/**
	 * Uses the platform's text1, text2 and icon ids from androidResources. The icon is loaded on the
	 * first bind and cached on the item.
	 */
	private final void bindView(View view, ResolvedItem item) {
		TextView labelView = (TextView) view.findViewById(ResolverActivity.androidResources.getIdentifier("text1", "id", "android"));
		TextView subLabelView = (TextView) view.findViewById(ResolverActivity.androidResources.getIdentifier("text2", "id", "android"));
		ImageView iconView = (ImageView) view.findViewById(ResolverActivity.androidResources.getIdentifier("icon", "id", "android"));

		labelView.setText(item.label);
		if (host.showSubLabels) {
			subLabelView.setVisibility(View.VISIBLE);
			subLabelView.setText(item.subLabel);
		} else {
			subLabelView.setVisibility(View.GONE);
		}
		if (item.icon == null) {
			item.icon = host.loadIconForResolveInfo(item.info);
		}
		iconView.setImageDrawable(item.icon);
	}

	private void addGroupedItems(List list, int start, int end, ResolveInfo first, CharSequence label) {
		// A one-entry group gets no sub-label.
		if ((end - start) + 1 == 1) {
			items.add(new ResolvedItem(this, first, label, null, null));
		} else {
			host.showSubLabels = true;
			boolean usePackageNames = false;
			CharSequence appLabel = first.activityInfo.applicationInfo.loadLabel(host.packageManager);
			if (appLabel == null) {
				usePackageNames = true;
			}
			if (!usePackageNames) {
				HashSet seenLabels = new HashSet();
				seenLabels.add(appLabel);
				for (int k = start + 1; k <= end; k++) {
					CharSequence otherLabel = ((ResolveInfo) list.get(k)).activityInfo.applicationInfo.loadLabel(host.packageManager);
					// A missing or repeated app label switches the whole group to package names:
					// two Share activities from apps Mail and Notes show Mail and Notes, while two
					// from the same app show package names.
					if (otherLabel == null || seenLabels.contains(otherLabel)) {
						usePackageNames = true;
						break;
					}
					seenLabels.add(otherLabel);
				}

				seenLabels.clear();
			}
			for (; start <= end; start++) {
				ResolveInfo info = (ResolveInfo) list.get(start);
				if (usePackageNames) {
					items.add(new ResolvedItem(this, info, label, info.activityInfo.packageName, null));
				} else {
					items.add(new ResolvedItem(this, info, label,
							info.activityInfo.applicationInfo.loadLabel(host.packageManager), null));
				}
			}
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	/**
	 * The position is used as the id.
	 */
	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			try {
				int layoutId = 0;
				// The grid layout is tried only for a GridView; if the platform lacks it,
				// getIdentifier returns 0 and the list layout is used.
				if (host.listView instanceof GridView) {
					layoutId = ResolverActivity.androidResources.getIdentifier("resolve_grid_item", "layout", "android");
				}
				if (layoutId <= 0)
					layoutId = ResolverActivity.androidResources.getIdentifier("resolve_list_item", "layout", "android");

				view = inflater.inflate(ResolverActivity.androidResources.getLayout(layoutId), null);
			} catch (Exception ex) {
				// If inflation fails, the host is finished and null is returned.
				host.finish();
				return null;
			}

			// Checked only when a view is freshly inflated; a recycled view keeps whatever row it
			// was first made for.
			if (host.getPackageName().equals(((ResolvedItem) items.get(position)).info.activityInfo.packageName)) {
				host.ownAppRow = view;
			}

			ImageView iconView = (ImageView) view.findViewById(ResolverActivity.androidResources.getIdentifier("icon", "id", "android"));
			ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
			// The icon size is applied only on inflation; recycled views already have it.
			layoutParams.width = layoutParams.height = host.iconSize;
		}
		bindView(view, (ResolvedItem) items.get(position));
		return view;

	}

}
