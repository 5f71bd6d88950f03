/*
 * Shows the apps the user hid as a grid and starts one when it is tapped. Each view creation
 * builds a new adapter and fills it through refresh, which reloads the list from SappManager. The
 * Launcher reaches the current fragment through the static instance to refresh it after changes,
 * and posting message 0 to handler does the same on the main thread. Between onDestroyView and the
 * next onCreateView, refresh does nothing.
 */
package com.drareno.KUAIYAhider;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.SappCellLayout;
import com.drareno.hidelauncher.SettingsActivity;
import com.drareno.hidelauncher.util.LauncherHelper;

import java.util.ArrayList;

/**
 * The content of the private page: the hidden apps (SappManager) in a SappCellLayout. A tap
 * launches the app kept out of recents; the settings entry opens SettingsActivity. handler's
 * message 0 refreshes the grid.
 */
public class HiddingFragment extends Fragment implements View.OnClickListener {
	/**
	 * Every constructor call sets this, so it points at the fragment constructed last, which may
	 * not have a view.
	 */
	private static HiddingFragment instance;

	public Handler handler = new RefreshHandler(this);

	SappCellLayout grid;
	TextView emptyView;
	TextView settingsButton;
	HiddenAppsAdapter adapter;

	static class RefreshHandler extends Handler {
		final HiddingFragment fragment;

		RefreshHandler(HiddingFragment fragment) {
			// Bound to the main looper, so the refresh runs on the UI thread whichever thread sent
			// the message.
			super(Looper.getMainLooper());
			this.fragment = fragment;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				fragment.refresh();
			}
		}
	}

	public HiddingFragment() {
		instance = this;
	}

	/**
	 * The fragment the launcher hosts last; one not yet shown anywhere when there is none.
	 */
	public static HiddingFragment getInstance() {
		if (instance == null) {
			// A fragment made here is attached nowhere, so its refresh returns at once until it
			// gets a view.
			instance = new HiddingFragment();
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.launcher_hide_fragment, container, false);
		grid = (SappCellLayout) view.findViewById(R.id.launcher_hidden_apps);
		emptyView = (TextView) view.findViewById(R.id.launcher_hidden_empty);
		settingsButton = (TextView) view.findViewById(R.id.settings_button);
		// The corner-marked icon shows while the settings mark is on, and a tap on the button
		// clears the mark.
		settingsButton.setCompoundDrawablesWithIntrinsicBounds(0, AppSettings.isSettingMarkEnabled()
				? R.drawable.ic_launcher_setting_corner : R.drawable.ic_launcher_setting, 0, 0);
		settingsButton.setOnClickListener(this);
		// The adapter has to exist before refresh runs, because refresh writes the adapter's list.
		adapter = new HiddenAppsAdapter(inflater.getContext(), this);
		refresh();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// With grid null, refresh returns early instead of touching views that are gone.
		grid = null;
		emptyView = null;
		settingsButton = null;
	}

	/**
	 * Reloads the hidden apps into the grid; does nothing while the fragment has no view.
	 */
	public void refresh() {
		if (grid == null || getActivity() == null) {
			return;
		}
		adapter.apps = SappManager.getInstance(getActivity()).loadHiddenApps();
		grid.setAdapter(adapter);
		// The empty text shows only when no app is hidden.
		emptyView.setVisibility(adapter.apps.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		if (view == settingsButton) {
			AppSettings.clearSettingMark();
			// Switches to the unmarked icon at once, to match the cleared mark, before the
			// settings screen opens.
			settingsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_launcher_setting, 0, 0);
			startActivity(new Intent(getActivity(), SettingsActivity.class));
			return;
		}
		ResolvedApp app = (ResolvedApp) view.getTag();
		// Only grid items carry a ResolvedApp tag, and a click after the fragment has left its
		// activity is ignored.
		if (app == null || getActivity() == null) {
			return;
		}
		Bundle opts = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Scales up from the tapped view's own bounds on Jelly Bean and later; older systems
			// launch with null options.
			opts = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getMeasuredWidth(),
					view.getMeasuredHeight()).toBundle();
		}
		LauncherHelper.launchApp(getActivity(), app.packageName, opts, true);
	}

	/**
	 * Binds into the view it is given (SappCellLayout rebinds its children in place).
	 */
	static class HiddenAppsAdapter extends BaseAdapter {
		final LayoutInflater inflater;
		final View.OnClickListener listener;
		ArrayList<ResolvedApp> apps = new ArrayList<ResolvedApp>();

		HiddenAppsAdapter(Context context, View.OnClickListener listener) {
			inflater = LayoutInflater.from(context);
			this.listener = listener;
		}

		@Override
		public int getCount() {
			return apps.size();
		}

		@Override
		public Object getItem(int position) {
			return apps.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// Inflates only when the grid offers no view to reuse.
			if (view == null) {
				view = inflater.inflate(R.layout.launcher_hidden_item, parent, false);
			}
			ResolvedApp app = apps.get(position);
			((ImageView) view.findViewById(R.id.launcher_hidden_icon)).setImageDrawable(app.icon);
			((TextView) view.findViewById(R.id.launcher_hidden_label)).setText(app.title);
			// Tag and listener are set on every bind, so a reused view launches the app it now
			// shows, not the one it showed before.
			view.setTag(app);
			view.setOnClickListener(listener);
			return view;
		}
	}
}
