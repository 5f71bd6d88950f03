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

/**
 * Lists the activities that can handle an intent, grouped by label. Rows for initial intents come
 * before the resolved rows.
 */
final class ResolverListAdapter extends BaseAdapter {
	private Context context;
	private final Intent queryIntent;
	private final Intent initialIntents[];
	private final int initialFlags;
	final ResolverActivity host;
	private final List resolveList;
	private final LayoutInflater inflater;

	private List items;

	public ResolverListAdapter(ResolverActivity host, Context context, Intent intent, Intent[] ainitialIntents, List resolvelist,
			int i) {
		super();
		this.host = host;
		// The copy has no component, so the query matches every handler rather than one explicit
		// target.
		queryIntent = new Intent(intent);
		queryIntent.setComponent(null);
		initialIntents = ainitialIntents;
		resolveList = resolvelist;
		initialFlags = i;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		items = new ArrayList();
		rebuildList();
	}

	/**
	 * Rebuilds items from the supplied list, or from a package manager query when no list was
	 * given. A null or empty result leaves items empty and also skips the initial intents.
	 */
	private void rebuildList() {
		items.clear();
		List resolvelist = resolveList != null ? resolveList : host.packageManager.queryIntentActivities(queryIntent,
				PackageManager.MATCH_DEFAULT_ONLY | (host.alwaysUseOption ? PackageManager.GET_RESOLVED_FILTER : 0));
		if (resolvelist == null) {
			return;
		}
		int i = resolvelist.size();
		if (i <= 0) {
			return;
		}
		// Cuts the list at the first entry whose priority or default flag differs from entry 0.
		// For example, priorities 5,5,0 keep two entries. A list passed in by the caller is
		// trimmed in place.
		ResolveInfo resolveinfo = (ResolveInfo) resolvelist.get(0);
		for (int j = 1; j < i; j++) {
			ResolveInfo resolveinfo1 = (ResolveInfo) resolvelist.get(j);
			if (resolveinfo.priority != resolveinfo1.priority || resolveinfo.isDefault != resolveinfo1.isDefault) {
				while (j < i) {
					resolvelist.remove(j);
					i--;
				}
			}
		}

		// Sorting by display name puts equal labels next to each other, which the grouping pass
		// below depends on.
		if (i > 1) {
			Collections.sort(resolvelist, new android.content.pm.ResolveInfo.DisplayNameComparator(host.packageManager));
		}
		// Initial intents that resolve to no activity are logged and skipped.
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
				ResolveInfo resolveinfo2 = new ResolveInfo();
				resolveinfo2.activityInfo = activityinfo;
				// A LabeledIntent supplies its own label and icon, so those replace the values
				// from the resolved activity.
				if (intent instanceof LabeledIntent) {
					LabeledIntent labeledintent = (LabeledIntent) intent;
					resolveinfo2.resolvePackageName = labeledintent.getSourcePackage();
					resolveinfo2.labelRes = labeledintent.getLabelResource();
					resolveinfo2.nonLocalizedLabel = labeledintent.getNonLocalizedLabel();
					resolveinfo2.icon = labeledintent.getIconResource();
				}
				items.add(new ResolvedItem(this, resolveinfo2, resolveinfo2.loadLabel(host.getPackageManager()), null, intent));
			}

		}
		ResolveInfo resolveinfo3 = (ResolveInfo) resolvelist.get(0);
		CharSequence charsequence = resolveinfo3.loadLabel(host.packageManager);
		// Becomes true once any group has more than one entry. bindView then shows the second text
		// line on every row.
		host.extraFlag = false;
		int l = 0;
		// Walks runs of equal labels, using the package name when a label is null. For example,
		// labels A,A,B give the groups 0..1 and 2..2.
		int i1 = 1;
		for (; i1 < i; i1++) {
			if (charsequence == null) {
				charsequence = resolveinfo3.activityInfo.packageName;
			}
			ResolveInfo resolveinfo4 = (ResolveInfo) resolvelist.get(i1);
			CharSequence charsequence1 = resolveinfo4.loadLabel(host.packageManager);
			if (charsequence1 == null) {
				charsequence1 = resolveinfo4.activityInfo.packageName;
			}
			if (!charsequence1.equals(charsequence)) {
				addGroupedItems(resolvelist, l, i1 - 1, resolveinfo3, charsequence);
				l = i1;
				charsequence = charsequence1;
				resolveinfo3 = resolveinfo4;
			}
		}

		// Flushes the last run, which the loop never closes.
		addGroupedItems(resolvelist, l, i - 1, resolveinfo3, charsequence);
	}

	/**
	 * Uses the platform's text1, text2 and icon ids from androidResources. The icon is loaded on the
	 * first bind and cached on the item.
	 */
	private final void bindView(View view, ResolvedItem DisplayResolveInfo) {
		TextView textview = (TextView) view.findViewById(ResolverActivity.androidResources.getIdentifier("text1", "id", "android"));
		TextView textview1 = (TextView) view.findViewById(ResolverActivity.androidResources.getIdentifier("text2", "id", "android"));
		ImageView imageview = (ImageView) view.findViewById(ResolverActivity.androidResources.getIdentifier("icon", "id", "android"));

		textview.setText(DisplayResolveInfo.label);
		if (host.extraFlag) {
			textview1.setVisibility(0);
			textview1.setText(DisplayResolveInfo.subLabel);
		} else {
			textview1.setVisibility(8);
		}
		if (DisplayResolveInfo.icon == null) {
			DisplayResolveInfo.icon = host.loadIconForResolveInfo(DisplayResolveInfo.info);
		}
		imageview.setImageDrawable(DisplayResolveInfo.icon);
	}

	/**
	 * Adds entries i to j inclusive. A single entry gets no sub-label. In a larger group each
	 * entry's sub-label is its application label. If any application label is null or repeated,
	 * every entry falls back to its package name so the rows can still be told apart.
	 */
	private void addGroupedItems(List list, int i, int j, ResolveInfo resolveinfo, CharSequence charsequence) {
		if ((j - i) + 1 == 1) {
			items.add(new ResolvedItem(this, resolveinfo, charsequence, null, null));
		} else {
			host.extraFlag = true;
			boolean flag = false;
			CharSequence charsequence1 = resolveinfo.activityInfo.applicationInfo.loadLabel(host.packageManager);
			if (charsequence1 == null) {
				flag = true;
			}
			if (!flag) {
				HashSet hashset = new HashSet();
				hashset.add(charsequence1);
				for (int k = i + 1; k <= j; k++) {
					CharSequence charsequence2 = ((ResolveInfo) list.get(k)).activityInfo.applicationInfo.loadLabel(host.packageManager);
					if (charsequence2 == null || hashset.contains(charsequence2)) {
						flag = true;
						break;
					}
					hashset.add(charsequence2);
				}

				hashset.clear();
			}
			for (; i <= j; i++) {
				ResolveInfo resolveinfo1 = (ResolveInfo) list.get(i);
				if (flag) {
					items.add(new ResolvedItem(this, resolveinfo1, charsequence, resolveinfo1.activityInfo.packageName, null));
				} else {
					items.add(new ResolvedItem(this, resolveinfo1, charsequence,
							resolveinfo1.activityInfo.applicationInfo.loadLabel(host.packageManager), null));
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

	public long getItemId(int i) {
		return i;
	}

	/**
	 * Inflates the platform grid row when the list is a GridView and the layout exists, otherwise
	 * the list row. If inflation throws, the activity finishes and null is returned.
	 */
	public View getView(int i, View view, ViewGroup viewgroup) {
		if (view == null) {
			try {
				int j = 0;
				if (host.listView instanceof GridView) {
					j = ResolverActivity.androidResources.getIdentifier("resolve_grid_item", "layout", "android");
				}
				if (j <= 0)
					j = ResolverActivity.androidResources.getIdentifier("resolve_list_item", "layout", "android");

				view = inflater.inflate(ResolverActivity.androidResources.getLayout(j), null);
			} catch (Exception ex) {
				host.finish();
				return null;
			}

			// Checked only when a row is created. The row for this app's own package is kept as
			// the view that the hint overlay highlights.
			if (host.getPackageName().equals(((ResolvedItem) items.get(i)).info.activityInfo.packageName)) {
				host.extraView = view;
			}

			ImageView imageview = (ImageView) view.findViewById(ResolverActivity.androidResources.getIdentifier("icon", "id", "android"));
			ViewGroup.LayoutParams layoutParams = imageview.getLayoutParams();
			layoutParams.width = layoutParams.height = host.iconSize;
		}
		bindView(view, (ResolvedItem) items.get(i));
		return view;

	}

}
