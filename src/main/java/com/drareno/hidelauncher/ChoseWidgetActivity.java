package com.drareno.hidelauncher;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.drareno.KUAIYAhider.Launcher;
import com.drareno.KUAIYAhider.LauncherHolder;
import com.drareno.KUAIYAhider.LauncherWidgetInfo;
import com.drareno.hidelauncher.builtinwidget.BuiltInWidgetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the built-in and installed widgets that fit the placeholder named by the extra
 * "widget_info_id" (WidgetLoadTask fills providers and widgets). The picked one replaces the
 * placeholder in the saved home layout and the launcher is told to lay out again.
 */
public class ChoseWidgetActivity extends Activity implements AdapterView.OnItemClickListener {

	static final int REQUEST_BIND_APPWIDGET = 1;
	static final int REQUEST_CONFIGURE_APPWIDGET = 2;
	
	/** The placeholder being replaced; its span decides which widgets are listed. */
	LauncherWidgetInfo replacedWidget;
	
	/** Widgets of exactly the placeholder's span, shown in the grid. */
	List<Object> providers;
	
	/** Resizable widgets of another span that could be fitted to the placeholder. */
	ArrayList<Object> widgets = new ArrayList<Object>();
	
	WidgetAdapter adapter;
	
	GridView gridView;
	
	AppWidgetHost appWidgetHost;
	
	// The installed provider being bound, and the id allocated for it.
	AppWidgetProviderInfo pendingInfo;
	int pendingAppWidgetId = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widgets_activity_chose_widget);
		
		replacedWidget = LauncherHolder.getInstance().getWidgetInfo(
				getIntent().getIntExtra("widget_info_id", -1));
		if (replacedWidget == null) {
			finish();
			return;
		}
		
		appWidgetHost = new AppWidgetHost(this, Launcher.APPWIDGET_HOST_ID);
		gridView = (GridView) findViewById(R.id.widgets_grid);
		gridView.setOnItemClickListener(this);
		
		new WidgetLoadTask(this).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object info = adapter.getItem(position);
		if (info instanceof BuiltInWidgetInfo) {
			LauncherHolder.getInstance().replaceWidget(replacedWidget.getId(), 
					((BuiltInWidgetInfo) info).getId(), -1);
			relayoutAndFinish();
		} else {
			pendingInfo = (AppWidgetProviderInfo) info;
			pendingAppWidgetId = appWidgetHost.allocateAppWidgetId();
			if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(pendingAppWidgetId, 
					pendingInfo.provider)) {
				configureOrAdd();
			} else {
				// The user is asked to allow this launcher to bind widgets.
				Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingAppWidgetId);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, pendingInfo.provider);
				startActivityForResult(intent, REQUEST_BIND_APPWIDGET);
			}
		}
	}
	
	/**
	 * A provider with a configure activity is added once that activity returns RESULT_OK.
	 */
	void configureOrAdd() {
		if (pendingInfo.configure != null) {
			Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
			intent.setComponent(pendingInfo.configure);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingAppWidgetId);
			startActivityForResult(intent, REQUEST_CONFIGURE_APPWIDGET);
		} else {
			LauncherHolder.getInstance().replaceWidget(replacedWidget.getId(), 0, pendingAppWidgetId);
			relayoutAndFinish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (pendingAppWidgetId == -1) {
			return;
		}
		if (resultCode != RESULT_OK) {
			// Refused or cancelled: the id goes back to the host and the placeholder stays.
			appWidgetHost.deleteAppWidgetId(pendingAppWidgetId);
			pendingAppWidgetId = -1;
		} else if (requestCode == REQUEST_BIND_APPWIDGET) {
			configureOrAdd();
		} else if (requestCode == REQUEST_CONFIGURE_APPWIDGET) {
			LauncherHolder.getInstance().replaceWidget(replacedWidget.getId(), 0, pendingAppWidgetId);
			relayoutAndFinish();
		}
	}
	
	void relayoutAndFinish() {
		sendBroadcast(new Intent("com.drareno.hidelauncher.ACTION_RELAYOUT_LAUNCHER"));
		finish();
	}
}
