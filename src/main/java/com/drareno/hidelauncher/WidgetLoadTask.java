/*
 * Loads, off the main thread, the widgets that fit the cell span of activity.replacedWidget and
 * hands them to the grid. Built-in widgets come first, then installed providers. Each provider's
 * label gets its span appended, and widgets from hidden apps, plus this app's own same-size ones,
 * are dropped. Entries whose span matches exactly stay in the returned list, while some resizable
 * ones of another span go to activity.widgets instead.
 */
package com.drareno.hidelauncher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.os.AsyncTask;

import com.drareno.KUAIYAhider.Launcher;
import com.drareno.hidelauncher.builtinwidget.BuiltInWidgetInfo;
import com.drareno.hidelauncher.builtinwidget.WidgetRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

class WidgetLoadTask extends AsyncTask<Void, Void, List<Object>>{

	final ChoseWidgetActivity activity;
	
	WidgetLoadTask(ChoseWidgetActivity activity) {
		this.activity = activity;
	}
	
	protected List<Object> loadWidgets(Void... params) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(activity);
        List<Object> providers = new ArrayList<Object>(WidgetRegistry.getInstance(activity).getAllWidgets());
        providers.addAll(mgr.getInstalledProviders());
        
        HashSet<String> hiddenApps = AppSettings.getHiddenApps();
        
        // Entries are removed in place while walking by index. Each removal is followed by i-- so
        // the element that shifts into slot i is not skipped.
        for(int i=0;i<providers.size();i++){
        	Object info = providers.get(i);
        
        	if(info instanceof AppWidgetProviderInfo){
        		AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo) info;
                
                int minWidth = appWidgetProviderInfo.minWidth;
                int minHeight = appWidgetProviderInfo.minHeight;
                // cell holds the provider's span as {spanX, spanY}, computed from its minimum
                // size.
                int[] cell = Launcher.calculateCellSpan(activity, appWidgetProviderInfo.provider, minWidth, minHeight);
                int wide = activity.replacedWidget.getSpanX();
                int high = activity.replacedWidget.getSpanY();
                StringBuffer newLab = new StringBuffer(appWidgetProviderInfo.label);
                StringBuffer postfix = new StringBuffer();
                postfix.append(cell[0]);
                postfix.append("x");
                postfix.append(cell[1]);
                // Appends the span once: a label Clock with span 4x2 becomes "Clock 4x2", and a
                // label that already contains "4x2" is left as is. The provider object's own label
                // is changed.
                if(!appWidgetProviderInfo.label.contains(postfix.toString())){
                	appWidgetProviderInfo.label = newLab.append(" ").append(postfix.toString()).toString();        	
                }
                
                //隐藏的应用不显示widget
                if(hiddenApps.contains(appWidgetProviderInfo.provider.getPackageName())){
                	// Widgets from apps in AppSettings' hidden set are dropped before any size
                	// test, so they never reach activity.widgets either.
                	providers.remove(i);
                	i--;
                	continue;
                }
                
                // An exact span match keeps the entry in the returned list, unless the provider
                // belongs to this app.
                if(cell[0] == wide && cell[1] == high){
                	//计算自身
                	if(appWidgetProviderInfo.provider.getPackageName().equals(activity.getPackageName())){
                		providers.remove(i);
                		i--;
                    	continue;
                	}
                } else{
                	//不符合大小移除之
                	providers.remove(i);
                	// A span mismatch always removes the entry from the returned list; what
                	// follows only decides whether it goes into activity.widgets.
                	i--;
                	//只能单向缩放的时候，另一边必须相等
                	if(appWidgetProviderInfo.resizeMode == AppWidgetProviderInfo.RESIZE_HORIZONTAL || appWidgetProviderInfo.resizeMode == AppWidgetProviderInfo.RESIZE_VERTICAL){
                		// Example: with a replaced span of 4x2, a 3x2 widget with
                		// RESIZE_HORIZONTAL is kept because the heights match, while a 3x1 one is
                		// not. RESIZE_BOTH is kept at any span, and a widget with no resize mode
                		// is not kept.
                		if(appWidgetProviderInfo.resizeMode == AppWidgetProviderInfo.RESIZE_HORIZONTAL){ //只能水平缩放的时候，看cell的高是否相等
                			//cell的没有缩放的高->->->如果和替换widget的高相等就->->->
                			if(wide != cell[0] && high == cell[1])
                				activity.widgets.add(appWidgetProviderInfo);
                		}
                		// Mirror of the horizontal case: with a replaced span of 4x2, a 4x1 widget
                		// with RESIZE_VERTICAL is kept.
                		if(appWidgetProviderInfo.resizeMode == AppWidgetProviderInfo.RESIZE_VERTICAL){ //只能垂直缩放的时候，看cell的宽是否相等
                			if(high != cell[1] && wide == cell[0])
                				activity.widgets.add(appWidgetProviderInfo);
                		}
                	} else if(appWidgetProviderInfo.resizeMode == AppWidgetProviderInfo.RESIZE_BOTH){
                	//双向缩放
                		activity.widgets.add(appWidgetProviderInfo);
                	}
                	continue;
                }
        	} else if(info instanceof BuiltInWidgetInfo){
        		// Built-in widgets follow the same size rules using their own span and resize
        		// mode, but get no label change, hidden-app check or own-package check.
        		int wide = activity.replacedWidget.getSpanX();
                int high = activity.replacedWidget.getSpanY();
                
				BuiltInWidgetInfo builtinInfo = (BuiltInWidgetInfo) info;
				int[] cell = new int[]{builtinInfo.getSpanX(), builtinInfo.getSpanY() };
				if(cell[0] == wide && cell[1] == high){
                	;
                } else{
                	providers.remove(i);
                	i--;
                	//只能单向缩放的时候，另一边必须相等
                	if(builtinInfo.getResizeMode() == AppWidgetProviderInfo.RESIZE_HORIZONTAL || builtinInfo.getResizeMode() == AppWidgetProviderInfo.RESIZE_VERTICAL){
                		if(builtinInfo.getResizeMode() == AppWidgetProviderInfo.RESIZE_HORIZONTAL){ //只能水平缩放的时候，看cell的高是否相等
                			//cell的没有缩放的高->->->如果和替换widget的高相等就->->->
                			if(wide != cell[0] && high == cell[1])
                				activity.widgets.add(builtinInfo);
                		}
                		if(builtinInfo.getResizeMode() == AppWidgetProviderInfo.RESIZE_VERTICAL){ //只能垂直缩放的时候，看cell的宽是否相等
                			if(high != cell[1] && wide == cell[0])
                				activity.widgets.add(builtinInfo);
                		}
                	} else if(builtinInfo.getResizeMode() == AppWidgetProviderInfo.RESIZE_BOTH){
                	//双向缩放
                		activity.widgets.add(builtinInfo);
                	}
                	continue;
                }
				
			}
        	
        	
        	
        	
        }
        
        return providers;
    }
	
	/**
	 * Runs on the main thread via onPostExecute and builds a new adapter over the list just
	 * stored.
	 */
	protected void onWidgetsLoaded(List<Object> providers){
		activity.providers = providers;
		activity.adapter = new WidgetAdapter(activity);
		activity.gridView.setAdapter(activity.adapter);
	}

	@Override
	protected List<Object> doInBackground(Void... params) {
		return loadWidgets(params);
	}

	@Override  
    protected void onPostExecute(List<Object> providers) {
		onWidgetsLoaded(providers);
	}
	
	
	
	
}
