package com.drareno.hidelauncher;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * 
 * 用于向主线程添加、移除视图的handler
 * 
 *
 */
final class HideOverlayHandler extends Handler {

	/**
	 * what 0 fills both hint texts and attaches the overlay; what 1 detaches it and clears the
	 * shared references.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0: //添加视图
			try {
				// msg.obj must be the always-use label as a String; any failure in this case is only
				// logged and the overlay is not shown.
				String alwaysUseLabel = (String) msg.obj;
				((TextView)(HintOverlay.overlayView.findViewById(R.id.tx_overlay_clone_warning)))
					.setText(HintOverlay.overlayView.getContext().getString(R.string.overlay_clone_warning, HintOverlay.overlayView.getContext()
							.getString(R.string.app_name)));
				((TextView)(HintOverlay.overlayView.findViewById(R.id.tx_overlay_launcher_hint)))
					.setText(HintOverlay.overlayView.getContext().getString(R.string.overlay_pick_hint, alwaysUseLabel));
				HintOverlay.windowManager.addView(HintOverlay.overlayView, HintOverlay.overlayParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1: //移除视图
			// Expects an earlier what 0 to have attached the view; a repeated what 1 finds
			// windowManager null and throws.
			HintOverlay.windowManager.removeView(HintOverlay.overlayView);
			HintOverlay.windowManager = null;
			HintOverlay.overlayView = null;
			break;
		}
		
	}
		
	
}
