/*
 * Empty slot widget whose click opens ChoseWidgetActivity for the tagged LauncherWidgetInfo's id,
 * growing the new screen out of the clicked view where the platform allows.
 */
package com.drareno.hidelauncher.builtinwidget;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.drareno.KUAIYAhider.LauncherWidgetInfo;
import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.ChoseWidgetActivity;

public class PlaceHolderWidget extends BuiltInWidgetView {

	public PlaceHolderWidget(Context context) {
		super(context);
	}
	
	@Override
	protected View getView() {
		// attachToRoot is false because the base constructor adds the view itself with full-size
		// layout params.
		return LayoutInflater.from(getContext()).inflate(R.layout.widget_holder, this, false);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
	  Intent intent = new Intent(getContext(), ChoseWidgetActivity.class);
	  intent.putExtra("widget_info_id", ((LauncherWidgetInfo) getTag()).getId());
	  
	  // Scale-up options need API 16; older versions start the activity with no animation options.
	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		ActivityOptions opts = ActivityOptions.makeScaleUpAnimation(view, 0, 0, 
				view.getMeasuredWidth(), view.getMeasuredHeight());
		Bundle bundle = opts.toBundle();  
		getContext().startActivity(intent, bundle);
	  } else {
		getContext().startActivity(intent);
	  }
	}

}
