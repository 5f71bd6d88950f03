/*
 * Reads the hidden-app set and the set of hidden apps marked for interception from AppSettings,
 * and hands both to an InterceptAppsAdapter that the ListView displays.
 */
package com.drareno.hidelauncher.notif;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.AppSettings;

import java.util.HashSet;

/**
 * 管理拦截应用的 Activity
 */
public class ManageInterceptAppsActivity extends Activity {

    private ListView listView;
    private HashSet allApps;
    HashSet interceptApps;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_intercept_apps);

        listView = (ListView) findViewById(R.id.listView);

        allApps = AppSettings.getHiddenApps();
        interceptApps = AppSettings.getHiddenInterceptApps();

        // The activity is passed both as the context and as the adapter's second argument, and
        // both sets are read only once, in onCreate.
        final InterceptAppsAdapter adapter = new InterceptAppsAdapter(this, this,
                allApps, interceptApps);

        listView.setAdapter(adapter);
    }
}
