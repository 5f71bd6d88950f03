/*
 * Confirm handler that asks LauncherHolder to copy the launcher at the bound position, using its
 * subtitle, and reports the result in a toast. On success it opens HideLauncher and broadcasts a
 * relayout request.
 */
package com.drareno.hidelauncher;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.drareno.KUAIYAhider.LauncherHolder;

class CopyLauncherClickListener implements DialogInterface.OnClickListener{

	final CopyLauncherActivity activity;
	/**
	 * Index into activity.launchers, fixed when the dialog was built; it must still be valid when
	 * the button is pressed.
	 */
	final int position;
	
	CopyLauncherClickListener(CopyLauncherActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	    boolean copyOk = LauncherHolder.getInstance().copyLauncher(this.activity.launchers.get(position).subtitle);
		String message = copyOk? "复制成功" : "复制失败";
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		if(copyOk){
			activity.startActivity(new Intent(this.activity,
					HideLauncher.class));
			
			this.activity.sendBroadcast(new Intent(
					"com.drareno.hidelauncher.ACTION_RELAYOUT_LAUNCHER"));

		}
	}
	
};
