package com.drareno.KUAIYAhider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drareno.hidelauncher.AppSettings;
import com.drareno.hidelauncher.builtinwidget.BuiltInWidgetInfo;
import com.drareno.hidelauncher.builtinwidget.PlaceHolderWidget;
import com.drareno.hidelauncher.builtinwidget.WidgetRegistry;

import java.util.HashSet;

/**
 * The home screen. Its content is a DragLayer holding the workspace container (the Workspace of
 * the saved layout, LauncherHolder), the hide page a subclass adds over it (addHidePage) and the
 * first-run cling on top. Apps the user hid (AppSettings.getHiddenApps) never show on the
 * workspace. An upward drag on the workspace, while the hide page is enabled, brings the hide page
 * in; a downward drag, back or setHidePageVisible(false) takes it away. The workspace and the
 * hide page are bound again on HIDE_APP and ACTION_RELAYOUT_LAUNCHER.
 */
public class Launcher extends Activity implements View.OnClickListener {

	public static final int APPWIDGET_HOST_ID = 1024;

	/** getPageState: the hide page is on show. */
	public static final int PAGE_STATE_HIDE_PAGE = 0;
	/** getPageState: the workspace alone is on show. */
	public static final int PAGE_STATE_WORKSPACE = 1;
	/** getPageState: the hide page is being dragged or is settling. */
	public static final int PAGE_STATE_SCROLLING = 2;

	public static final String ACTION_HIDE_APP = "com.drareno.hidelauncher.HIDE_APP";
	public static final String ACTION_RELAYOUT_LAUNCHER = "com.drareno.hidelauncher.ACTION_RELAYOUT_LAUNCHER";

	static final String FIRST_RUN_CLING_DISMISSED_KEY = "cling_gel.first_run.dismissed";
	static final int DISMISS_CLING_DURATION = 200;
	static final int HIDE_PAGE_DURATION = 250;

	private DragLayer mDragLayer;
	private View mWorkspaceContainer;
	private Workspace mWorkspace;
	private AppWidgetManager mAppWidgetManager;
	private AppWidgetHost mAppWidgetHost;
	private SharedPreferences mSharedPrefs;
	private int mIconSize;

	/** The hidden apps the workspace was last bound without. */
	private HashSet mBoundHiddenApps;

	private HidePage mHidePage;
	private boolean mHidePageEnabled;
	private int mPageState = PAGE_STATE_WORKSPACE;
	private ValueAnimator mHidePageAnimator;

	private final BroadcastReceiver mHideAppReceiver = new RelayoutReceiver();
	private final BroadcastReceiver mRelayoutReceiver = new RelayoutReceiver();

	class RelayoutReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			rebind();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LauncherHolder.init(this);
		mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		mIconSize = getResources().getDimensionPixelSize(R.dimen.launcher_icon_size);
		mAppWidgetManager = AppWidgetManager.getInstance(this);
		mAppWidgetHost = new AppWidgetHost(this, APPWIDGET_HOST_ID);
		mAppWidgetHost.startListening();

		setContentView(R.layout.launcher_main);
		mDragLayer = (DragLayer) findViewById(R.id.launcher_drag_layer);
		mDragLayer.setup(this);
		mWorkspaceContainer = findViewById(R.id.launcher_workspace_container);
		mWorkspace = (Workspace) findViewById(R.id.launcher_workspace);
		mWorkspace.setup(this);

		bindWorkspace();
		setupHidePage();
		setHidePageEnabled(isOwnerMode());
		showFirstRunCling();

		IntentFilter filter = new IntentFilter(ACTION_HIDE_APP);
		filter.addDataScheme("package");
		registerReceiver(mHideAppReceiver, filter);
		registerReceiver(mRelayoutReceiver, new IntentFilter(ACTION_RELAYOUT_LAUNCHER));
	}

	/**
	 * Apps shown again (ManageAppsActivity sends nothing then) come back on the next resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!AppSettings.getHiddenApps().equals(mBoundHiddenApps)) {
			rebind();
		}
	}

	private void rebind() {
		bindWorkspace();
		if (mHidePage != null) {
			HiddingFragment.getInstance().refresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mHideAppReceiver);
		unregisterReceiver(mRelayoutReceiver);
		if (mHidePageAnimator != null) {
			mHidePageAnimator.cancel();
		}
		mAppWidgetHost.stopListening();
	}

	/**
	 * Back takes the hide page away; otherwise the home screen stays.
	 */
	@Override
	public void onBackPressed() {
		if (mHidePage != null && mPageState != PAGE_STATE_WORKSPACE) {
			animateHidePage(false);
		}
	}

	/**
	 * A switch set from outside the app: adb shell setprop log.tag.NAME VERBOSE.
	 */
	public static boolean isPropertyEnabled(String propertyName) {
		return Log.isLoggable(propertyName, Log.VERBOSE);
	}

	/**
	 * The {x, y} cells a widget of the provider's minimum size (pixels) needs, with the padding
	 * the system adds around widgets.
	 */
	public static int[] calculateCellSpan(Context context, ComponentName component, int minWidth,
			int minHeight) {
		Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(context, component, null);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
		int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
		int smallerSize = Math.min(shortSide / LauncherHolder.COLUMNS, longSide / LauncherHolder.ROWS);
		int spanX = (int) Math.ceil((minWidth + padding.left + padding.right) / (float) smallerSize);
		int spanY = (int) Math.ceil((minHeight + padding.top + padding.bottom) / (float) smallerSize);
		return new int[] { Math.max(1, Math.min(spanX, LauncherHolder.COLUMNS)),
				Math.max(1, Math.min(spanY, LauncherHolder.ROWS)) };
	}

	public DragLayer getDragLayer() {
		return mDragLayer;
	}

	/**
	 * The workspace; its parent is the container that a hide page fades.
	 */
	public View getPagedView() {
		return mWorkspace;
	}

	/**
	 * Whether the hide page may be reached; a subclass tells owner from guest.
	 */
	protected boolean isOwnerMode() {
		return true;
	}

	/**
	 * Called once from onCreate, after the workspace is bound; a subclass adds its hide page here.
	 */
	protected void setupHidePage() {
	}

	/**
	 * Puts page over the workspace (under the clings), hosts a new HiddingFragment in its
	 * launcher_hide_fragment_container under tag, and tells listener how the page moves.
	 */
	protected HidePage addHidePage(View page, HidePageListener listener, String tag) {
		if (page.getParent() != null) {
			((ViewGroup) page.getParent()).removeView(page);
		}
		mDragLayer.addView(page, mDragLayer.indexOfChild(mWorkspaceContainer) + 1,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT));
		page.setVisibility(View.GONE);

		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment old = fm.findFragmentByTag(tag);
		if (old != null) {
			ft.remove(old);
		}
		ft.add(R.id.launcher_hide_fragment_container, new HiddingFragment(), tag);
		ft.commitAllowingStateLoss();

		mHidePage = new HidePage(page, listener, tag);
		mPageState = PAGE_STATE_WORKSPACE;
		return mHidePage;
	}

	/**
	 * Disabling also takes a hide page on show away.
	 */
	public void setHidePageEnabled(boolean enabled) {
		mHidePageEnabled = enabled;
		if (!enabled) {
			setHidePageVisible(false);
		}
	}

	public boolean isHidePageEnabled() {
		return mHidePageEnabled;
	}

	/**
	 * Shows or hides the hide page at once. Showing needs it enabled.
	 */
	public void setHidePageVisible(boolean visible) {
		if (mHidePage == null || (visible && !mHidePageEnabled)) {
			return;
		}
		if (mHidePageAnimator != null) {
			mHidePageAnimator.cancel();
		}
		if (visible) {
			mPageState = PAGE_STATE_HIDE_PAGE;
			mHidePage.shown();
		} else if (mPageState != PAGE_STATE_WORKSPACE) {
			mPageState = PAGE_STATE_WORKSPACE;
			mHidePage.hidden();
		}
	}

	public int getPageState() {
		return mPageState;
	}

	/**
	 * After the lock screen let the user in: the hide page is reachable in owner mode only.
	 */
	public void onUnlocked() {
		setHidePageEnabled(isOwnerMode());
	}

	boolean canDragHidePage() {
		return mHidePage != null && mHidePageEnabled;
	}

	void beginHidePageDrag() {
		if (mHidePageAnimator != null) {
			mHidePageAnimator.cancel();
		}
		mPageState = PAGE_STATE_SCROLLING;
	}

	void updateHidePageDrag(float progress) {
		if (mHidePage == null || mPageState != PAGE_STATE_SCROLLING) {
			return;
		}
		mHidePage.setProgress(Math.max(0.0F, Math.min(1.0F, progress)));
	}

	void endHidePageDrag(boolean show) {
		if (mHidePage == null || mPageState != PAGE_STATE_SCROLLING) {
			return;
		}
		animateHidePage(show && mHidePageEnabled);
	}

	private void animateHidePage(final boolean show) {
		if (mHidePageAnimator != null) {
			mHidePageAnimator.cancel();
		}
		mPageState = PAGE_STATE_SCROLLING;
		float from = mHidePage.getProgress();
		float to = show ? 1.0F : 0.0F;
		mHidePageAnimator = ValueAnimator.ofFloat(from, to);
		mHidePageAnimator.setDuration((long) (HIDE_PAGE_DURATION * Math.abs(to - from)));
		mHidePageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				mHidePage.setProgress((Float) animation.getAnimatedValue());
			}
		});
		mHidePageAnimator.addListener(new AnimatorListenerAdapter() {
			boolean cancelled;

			@Override
			public void onAnimationCancel(Animator animation) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (cancelled) {
					return;
				}
				mHidePageAnimator = null;
				if (show) {
					mPageState = PAGE_STATE_HIDE_PAGE;
					mHidePage.shown();
				} else {
					mPageState = PAGE_STATE_WORKSPACE;
					mHidePage.hidden();
				}
			}
		});
		mHidePageAnimator.start();
	}

	void showFirstRunCling() {
		Cling cling = (Cling) findViewById(R.id.first_run_cling);
		if (cling == null) {
			return;
		}
		if (!mSharedPrefs.getBoolean(FIRST_RUN_CLING_DISMISSED_KEY, false)) {
			cling.init(this);
		} else {
			mDragLayer.removeView(cling);
		}
	}

	/**
	 * Fades the cling out over duration ms (at once when 0), records flag as dismissed, then runs
	 * postAnimationCb.
	 */
	protected void dismissCling(final Cling cling, final Runnable postAnimationCb,
			final String flag, int duration, boolean restoreNavBarVisibilty) {
		if (cling == null || cling.getVisibility() == View.GONE) {
			return;
		}
		final Runnable cleanUpClingCb = new Runnable() {
			public void run() {
				cling.cleanup();
				mSharedPrefs.edit().putBoolean(flag, true).commit();
				if (postAnimationCb != null) {
					postAnimationCb.run();
				}
			}
		};
		if (duration <= 0) {
			cleanUpClingCb.run();
		} else {
			cling.animate().alpha(0.0F).setDuration(duration)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							cleanUpClingCb.run();
						}
					});
		}
		if (restoreNavBarVisibilty) {
			cling.setSystemUiVisibility(cling.getSystemUiVisibility()
					& ~View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}

	/**
	 * The first-run cling's button (android:onClick).
	 */
	public void dismissFirstRunCling(View view) {
		dismissCling((Cling) findViewById(R.id.first_run_cling), null,
				FIRST_RUN_CLING_DISMISSED_KEY, DISMISS_CLING_DURATION, false);
	}

	/**
	 * Lays the saved layout out again, leaving out hidden apps (and their widgets) and apps that
	 * are no longer installed.
	 */
	void bindWorkspace() {
		mWorkspace.removeAllPages();
		HashSet hidden = AppSettings.getHiddenApps();
		mBoundHiddenApps = hidden;
		PackageManager pm = getPackageManager();
		LayoutInflater inflater = getLayoutInflater();
		for (ItemInfo item : LauncherHolder.getInstance().getItems()) {
			View view;
			if (item instanceof LauncherWidgetInfo) {
				view = createWidgetView((LauncherWidgetInfo) item, hidden);
			} else {
				view = createAppView(item, hidden, pm, inflater);
			}
			if (view != null) {
				mWorkspace.addInScreen(view, item.screen, item.cellX, item.cellY, item.spanX,
						item.spanY);
			}
		}
		mWorkspace.pagesBound();
	}

	private View createAppView(ItemInfo item, HashSet hidden, PackageManager pm,
			LayoutInflater inflater) {
		ResolveInfo info = pm.resolveActivity(item.intent, 0);
		if (info == null || info.activityInfo == null
				|| hidden.contains(info.activityInfo.packageName)) {
			return null;
		}
		ResolvedApp app = new ResolvedApp(pm, info, null, null);
		TextView view = (TextView) inflater.inflate(R.layout.launcher_app_icon, mWorkspace, false);
		view.setText(item.itemType == ItemInfo.ITEM_TYPE_SHORTCUT && item.title != null
				? item.title : app.title);
		if (app.icon != null) {
			app.icon.setBounds(0, 0, mIconSize, mIconSize);
			view.setCompoundDrawables(null, app.icon, null, null);
		}
		view.setTag(item);
		view.setOnClickListener(this);
		return view;
	}

	private View createWidgetView(LauncherWidgetInfo info, HashSet hidden) {
		View view = null;
		if (info.builtinId != 0) {
			BuiltInWidgetInfo builtin = WidgetRegistry.getInstance(getApplicationContext())
					.getWidget(info.builtinId);
			if (builtin != null) {
				view = builtin.createView(this);
			}
		} else if (info.appWidgetId != -1) {
			AppWidgetProviderInfo provider = mAppWidgetManager.getAppWidgetInfo(info.appWidgetId);
			if (provider != null) {
				if (hidden.contains(provider.provider.getPackageName())) {
					return null;
				}
				view = mAppWidgetHost.createView(this, info.appWidgetId, provider);
			}
		}
		if (view == null) {
			view = new PlaceHolderWidget(this);
		}
		view.setTag(info);
		return view;
	}

	/**
	 * A tap on an app or a shortcut starts the item's own intent.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		Object tag = view.getTag();
		if (!(tag instanceof ItemInfo)) {
			return;
		}
		ItemInfo item = (ItemInfo) tag;
		Bundle opts = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			opts = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getMeasuredWidth(),
					view.getMeasuredHeight()).toBundle();
		}
		Intent intent = new Intent(item.intent);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			if (opts != null) {
				startActivity(intent, opts);
			} else {
				startActivity(intent);
			}
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.launcher_activity_not_found, Toast.LENGTH_SHORT).show();
		} catch (SecurityException e) {
			Toast.makeText(this, R.string.launcher_activity_not_found, Toast.LENGTH_SHORT).show();
		}
	}
}
