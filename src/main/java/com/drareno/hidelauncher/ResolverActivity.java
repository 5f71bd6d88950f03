/*
 * Builds a home-app chooser dialog from the system resolver's own layouts, strings and theme,
 * looked up by name in the resources of the framework's ResolverActivity component. onCreate loads
 * those resources and finishes at once if they are missing. Otherwise it picks a theme by
 * manufacturer and SDK level, builds a MAIN/HOME intent and a title, and calls setupResolver.
 * setupResolver inflates the grid layout or falls back to the list layout, wires a
 * ResolverListAdapter, sizes the grid, calls setupAlert and finds the always and once buttons.
 * onItemClick and onRestoreInstanceState then enable those buttons from the list's checked
 * position.
 */
package com.drareno.hidelauncher;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.android.internal.app.AlertActivity;
import com.android.internal.app.AlertController;

import java.util.List;
import java.util.Set;

public class ResolverActivity extends AlertActivity implements DialogInterface.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    // Resources of the system's own resolver, used to borrow its layouts and strings
    static Resources androidResources;
    /**
     * Never assigned in this class, so the adapter receives 0.
     */
    private int callerUid;
    private ResolverListAdapter adapter;
    PackageManager packageManager;
    boolean alwaysUseOption;
    boolean showSubLabels;
    AbsListView listView;
    Button alwaysButton;
    private Button onceButton;
    CheckBox alwaysCheckBox;
    private int iconDensity;
    int iconSize;
    private int maxColumns;
    View ownAppRow;
    String alwaysUseText;
    /**
     * Starts equal to AbsListView.INVALID_POSITION (-1), so the first click on a checked row
     * always counts as a new selection.
     */
    private int lastSelected = -1;

    private void setupResolver(Bundle savedInstanceState, Intent intent, CharSequence title, Intent[] initialIntents,
            List rList, boolean alwaysUseOption) {
        // Here the old-SDK flag covers API 14 and lower, while onCreate computes its own flag for
        // API 15 and lower.
        int isOldSdk = Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? 1 : 0;
        AlertController.AlertParams mAlertParams = this.mAlertParams;
        mAlertParams.mTitle = title;
        // getIdentifier returns 0 for a name the platform lacks, so each positive test here means
        // the resource exists on this device.
        int gridLayoutId = androidResources.getIdentifier("resolver_grid", "layout", "android");
        if (gridLayoutId > 0) {
            mAlertParams.mView = getLayoutInflater().inflate(androidResources.getLayout(gridLayoutId), null);
            // A missing view or a failed cast ends the activity rather than showing a dialog
            // without a list.
            try {
                listView = (AbsListView) mAlertParams.mView.findViewById(
                        androidResources.getIdentifier("resolver_grid", "id", "android"));
            } catch (Exception ex) {
                finish();
                return;
            }
        }
        // Still null when the grid layout is absent or has no grid id; the list layout is tried
        // next.
        if (listView == null) {
            int listLayoutId = androidResources.getIdentifier("resolver_list", "layout", "android");
            if (listLayoutId > 0) {
                mAlertParams.mView = getLayoutInflater().inflate(androidResources.getLayout(listLayoutId), null);
                // Newer platforms give this layout the alert's contentPanel id, and the alert would
                // then take it for its own message panel.
                mAlertParams.mView.setId(View.NO_ID);
                try {
                    listView = (AbsListView) mAlertParams.mView.findViewById(
                            androidResources.getIdentifier("resolver_list", "id", "android"));
                } catch (Exception ex) {
                    finish();
                    return;
                }
            }
        }
        // On API 15 and up the list gets single-choice mode. On API 14 and lower, mView is
        // replaced by the system's always-use checkbox layout and dialog clicks go to this class's
        // onClick.
        if (isOldSdk == 0) {
            if (listView != null) {
                // The checked position drives the always and
                // once buttons in onItemClick.
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            }
        } else {
            mAlertParams.mOnClickListener = this;
            try {
                int checkboxLayoutId = androidResources.getIdentifier("always_use_checkbox", "layout", "android");
                mAlertParams.mView = getLayoutInflater().inflate(androidResources.getLayout(checkboxLayoutId), null);
                alwaysCheckBox = (CheckBox) mAlertParams.mView.findViewById(
                        androidResources.getIdentifier("alwaysUse", "id", "android"));
                alwaysCheckBox.setText(androidResources.getIdentifier("alwaysUse", "string", "android"));
                alwaysCheckBox.setOnCheckedChangeListener(this);
                ((TextView) mAlertParams.mView.findViewById(
                        androidResources.getIdentifier("clearDefaultHint", "id", "android")))
                        .setVisibility(View.GONE);
            } catch (Exception ex) {
                finish();
                return;
            }
        }
        packageManager = getPackageManager();
        this.alwaysUseOption = alwaysUseOption;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getIcon uses this density so that icons are drawn at launcher-large-icon resolution.
        iconDensity = activityManager.getLauncherLargeIconDensity();
        iconSize = activityManager.getLauncherLargeIconSize();
        adapter = new ResolverListAdapter(this, this, intent, initialIntents, rList, callerUid);
        // With a view of its own the adapter is set on it; without one, the alert's built-in list
        // shows the adapter through mAdapter.
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            int columnsId = androidResources.getIdentifier("config_maxResolverActivityColumns", "integer", "android");
            if (columnsId > 0) {
                // maxColumns stays 0 when the platform has no such config value.
                maxColumns = getResources().getInteger(columnsId);
            }
        } else {
            mAlertParams.mAdapter = adapter;
        }
        // Runs before setupAlert, so the column count is already set when the dialog builds its
        // views.
        resizeGrid();
        setupAlert();
        // Makes the dialog content slightly translucent (alpha 0.9) whenever the platform has a
        // content view.
        int contentId = androidResources.getIdentifier("content", "id", "android");
        if (contentId > 0) {
            View view = findViewById(contentId);
            if (view != null) {
                view.setAlpha(0.9F);
            }
        }
        ViewGroup buttonBar;
        try {
            // A failed lookup or cast here finishes the activity; a null bar just skips the button
            // setup.
            buttonBar = (ViewGroup) findViewById(androidResources.getIdentifier("button_bar", "id", "android"));
        } catch (Exception ex) {
            finish();
            return;
        }
        if (buttonBar != null) {
            buttonBar.setVisibility(View.VISIBLE);
            try {
                int alwaysTextId = androidResources.getIdentifier("activity_resolver_use_always", "string", "android");
                // Falls back to this app's own resolver_always string when the platform lacks the
                // system label.
                alwaysUseText = getString(alwaysTextId <= 0 ? R.string.resolver_always : alwaysTextId);
                alwaysButton = (Button) buttonBar.findViewById(
                        androidResources.getIdentifier("button_always", "id", "android"));
                this.onceButton = (Button) buttonBar.findViewById(
                        androidResources.getIdentifier("button_once", "id", "android"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Registered on the dialog content, so it runs on every global layout pass of that view.
        this.mAlertParams.mView.getViewTreeObserver().addOnGlobalLayoutListener(new ResolverLayoutListener(this));
    }

    /**
     * Tries three sources in order. First, the resolvePackageName package's icon when the info
     * names one. Next, the info's icon resource in the activity's own package, both at
     * iconDensity. Last, loadIcon. A missing package is logged, and the lookup falls through to
     * loadIcon.
     */
    Drawable loadIconForResolveInfo(ResolveInfo info) {
        Drawable drawable;
        try {
            if (info.resolvePackageName != null && info.icon != 0) {
                drawable = getIcon(packageManager.getResourcesForApplication(info.resolvePackageName), info.icon);
                if (drawable != null) {
                    return drawable;
                }
            }
            int iconResource = info.getIconResource();
            if (iconResource != 0) {
                drawable = getIcon(packageManager.getResourcesForApplication(info.activityInfo.packageName), iconResource);
                if (drawable != null) {
                    return drawable;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ResolverActivity", "Couldn't find resources for package", e);
        }
        drawable = info.loadIcon(packageManager);
        return drawable;
    }

    /**
     * Returns null when the id has no drawable, which makes loadIconForResolveInfo move on to its
     * next source.
     */
    Drawable getIcon(Resources resources, int iconId) {
        Drawable drawable = null;
        try {
            drawable = resources.getDrawableForDensity(iconId, iconDensity);
        } catch (Resources.NotFoundException e) {}
        return drawable;
    }

    /**
     * Columns are the smaller of item count and maxColumns: 3 apps with a cap of 4 give 3 columns,
     * and 6 apps give 4 columns over two rows.
     */
    void resizeGrid() {
        int count = adapter.getCount();
        if (listView instanceof GridView) {
            ((GridView) listView).setNumColumns(Math.min(count, maxColumns));
        }
    }

    void startSelected(int which, boolean always) {}

    // mAlertParams is protected; ResolverLayoutListener reads the dialog content through this.
    View alertView() { return mAlertParams.mView; }

    /**
     * Any button except once dismisses the dialog; if the platform has no button_once id, the
     * lookup gives 0 and every clicked view with an id dismisses it.
     */
    public void onButtonClick(View view) {
        if (view.getId() != androidResources.getIdentifier("button_once", "id", "android")) {
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PackageManager packageManager = getPackageManager();
        try {
            androidResources = packageManager.getResourcesForActivity(new ComponentName("android",
                    "com.android.internal.app.ResolverActivity"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Without the system resources nothing can be built; super.onCreate still runs before
        // finish, as the platform requires of every onCreate.
        if (androidResources == null) {
            super.onCreate(savedInstanceState);
            finish();
        } else {
            int isOldSdk;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                isOldSdk = 1;
            } else {
                isOldSdk = 0;
            }
            // The light dialog theme is used only on API 16 and up, and never on Samsung or HTC.
            if (!"samsung".equals(Build.MANUFACTURER) && !"HTC".equals(Build.MANUFACTURER) && isOldSdk == 0) {
                setTheme(androidResources.getIdentifier("Theme.DeviceDefault.Light.Dialog.Alert", "style", "android"));
            } else {
                setTheme(androidResources.getIdentifier("Theme.DeviceDefault.Dialog.Alert", "style", "android"));
            }
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            int titleId;
            // The intent built just above always has exactly the MAIN action and the HOME
            // category, so on this path whichHomeApplication is tried first and whichApplication
            // only when it is absent.
            if (isOldSdk == 0 && !"samsung".equals(Build.MANUFACTURER)) {
                Set<String> categories = intent.getCategories();
                if (Intent.ACTION_MAIN.equals(intent.getAction()) && categories != null
                        && categories.size() == 1 && categories.contains(Intent.CATEGORY_HOME)) {
                    titleId = androidResources.getIdentifier("whichHomeApplication", "string", "android");
                    if (titleId == 0) {
                        titleId = androidResources.getIdentifier("whichApplication", "string", "android");
                    }
                } else {
                    titleId = androidResources.getIdentifier("whichApplication", "string", "android");
                }
            } else {
                titleId = androidResources.getIdentifier("whichApplication", "string", "android");
            }
            setupResolver(savedInstanceState, intent,
                    titleId > 0 ? getResources().getText(titleId) : "Select a home app", null, null, true);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Example: the first tap on row 2 gives checked 2 against lastSelected -1, so the buttons
        // are enabled and lastSelected becomes 2. A second tap on row 2 matches it and goes to
        // startSelected instead.
        int checkedItemPosition = listView.getCheckedItemPosition();
        boolean hasSelection;
        if (checkedItemPosition != AbsListView.INVALID_POSITION) {
            hasSelection = true;
        } else {
            hasSelection = false;
        }
        if (alwaysUseOption && (!hasSelection || lastSelected != checkedItemPosition)) {
            alwaysButton.setEnabled(hasSelection);
            this.onceButton.setEnabled(hasSelection);
            if (hasSelection) {
                listView.smoothScrollToPosition(checkedItemPosition);
            }
            lastSelected = checkedItemPosition;
        } else {
            startSelected(position, false);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // By now super has restored the list's checked row, so the button state and lastSelected
        // are rebuilt from it.
        if (alwaysUseOption) {
            int checkedItemPosition = listView.getCheckedItemPosition();
            boolean hasSelection;
            if (checkedItemPosition != AbsListView.INVALID_POSITION) {
                hasSelection = true;
            } else {
                hasSelection = false;
            }
            lastSelected = checkedItemPosition;
            alwaysButton.setEnabled(hasSelection);
            onceButton.setEnabled(hasSelection);
            if (hasSelection) {
                listView.setSelection(checkedItemPosition);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Close when started as a new task and not merely being recreated
        if ((Intent.FLAG_ACTIVITY_NEW_TASK & getIntent().getFlags()) != 0 && !isChangingConfigurations()) {
            finish();
        }
    }
}
