/*
 * Handler that, on any message, stores the current time as the statistic point, asks
 * HiddingFragment's handler to act after one second, and closes the prompt dialog.
 */
package com.drareno.hidelauncher;

import android.os.Handler;
import android.os.Message;

import com.drareno.KUAIYAhider.HiddingFragment;

class WebViewPromptHandler extends Handler{

	final WebViewPromptDialog dialog;
	
	WebViewPromptHandler(WebViewPromptDialog dialog) {
		this.dialog = dialog;
	}

	@Override  
    public void handleMessage(Message msg) {  
		AppSettings.setStatisticPoint(System.currentTimeMillis());

    	HiddingFragment.getInstance().handler.sendEmptyMessageDelayed(0, 1000);

    	dialog.finish();
          
    };
	
	
	
}
