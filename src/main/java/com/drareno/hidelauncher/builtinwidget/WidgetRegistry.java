/*
 * Shared registry that maps numeric widget ids to BuiltInWidgetInfo classes, builds each one
 * through its (Context, int) constructor by reflection and caches it per id. getWidgets walks the
 * class table in ascending id order and can drop widgets that are unsupported or have a
 * non-positive span.
 */
package com.drareno.hidelauncher.builtinwidget;

import android.content.Context;
import android.util.SparseArray;

import com.drareno.hidelauncher.builtinwidget.weather.WeatherWidgetInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class WidgetRegistry {

	private static WidgetRegistry instance = null;
	
	final static SparseArray widgetClasses = new SparseArray();
	static {
		widgetClasses.put(2001,WeatherWidgetInfo.class);
	}
	
	SparseArray widgetCache = new SparseArray(); 
	
	Context context;
	
	private WidgetRegistry() { 
	}
	
	public static WidgetRegistry getInstance(Context ctx) {
		if (instance == null) {
			instance = new WidgetRegistry();
		}		
		
		// The context is replaced on every call, but widgets already cached keep the context they
		// were built with.
		instance.context = ctx;
		return instance;
	}
	
	public BuiltInWidgetInfo getWidget(int id) {
		BuiltInWidgetInfo widget = (BuiltInWidgetInfo) widgetCache.get(id);
		if (widget == null) {
			Class<?> cls = (Class<?>) widgetClasses.get(id);
			if (cls != null) {
				try {
					Constructor<?> constructor = cls.getConstructor(Context.class, int.class);
					widget = (BuiltInWidgetInfo) constructor.newInstance(context, id);
										
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}			
			// A null result is stored too, but get also returns null for it, so the next call
			// tries the construction again.
			widgetCache.put(id, widget);
		}
		
		return widget;
	}
	
	public ArrayList getAllWidgets() {
		// Despite its name, this filters exactly like getWidgets(true).
		return getWidgets(true);
	}
	
	public ArrayList getWidgets(boolean showAvailableOnly) {
        int size = widgetClasses.size();
        ArrayList widgets = new ArrayList();
        
        for(int i=0;i<size;i++) {
        	BuiltInWidgetInfo widgetInfo = getWidget(widgetClasses.keyAt(i));
        	if (!showAvailableOnly || isAvailable(widgetInfo)) {
        		widgets.add(widgetInfo);
        	}
        }
        
        return widgets;
	}

    private boolean isAvailable(BuiltInWidgetInfo widgetInfo) {
        return widgetInfo.isSupported() && widgetInfo.getSpanX() > 0 && 
        		widgetInfo.getSpanY() > 0;
    }	
}
