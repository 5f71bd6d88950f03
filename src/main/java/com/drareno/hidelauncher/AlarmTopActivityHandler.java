/*
 * Polls the top task every 500 ms so that a lock screen stays up only while the launcher in
 * AlarmAlertReciver.launcherPackage is in front. Message 0 waits for that launcher and gives up
 * after 10 tries, then shows the lock screen. After that, both messages repost message 1 while the
 * launcher is on top and the lock screen is showing, and hide the lock screen otherwise.
 */
package com.drareno.hidelauncher;

import android.app.ActivityManager;
import android.os.Handler;
import android.os.Message;

import com.drareno.hidelauncher.lock.LockScreenHelper;

class AlarmTopActivityHandler extends Handler {

	final AlarmAlertReciver alarmReceiver;
	
	AlarmTopActivityHandler(AlarmAlertReciver alarmReceiver) {
		this.alarmReceiver = alarmReceiver;
	}

	@Override  
    public void handleMessage(Message msg) {  
        
    	try {
    		String runningPackage = AlarmAlertReciver.activityManager.getRunningTasks(1)
    				.get(0).topActivity.getPackageName();
    		
    		if(msg.what == 0){
        		//顶层不是桌面时每500毫秒重试，最多10次
        		if(!runningPackage.equals(AlarmAlertReciver.launcherPackage)){


        			alarmReceiver.delayCount ++;
        			if(alarmReceiver.delayCount<10){	//等待5秒的过程中处于其他页面则不管
        				alarmReceiver.handler.sendEmptyMessageDelayed(0, 500);
        			}
        			return;
        		}
        		LockScreenHelper.show(AlarmAlertReciver.appContext);
    		}
    		
    		//如果当前为桌面则显示通知
    		if(runningPackage.equals(AlarmAlertReciver.launcherPackage) && LockScreenHelper.isShowing()){
    			alarmReceiver.handler.sendEmptyMessageDelayed(1, 500);
    		} else{
    			LockScreenHelper.hide(AlarmAlertReciver.appContext);
    		}
    		
    	}catch(Exception e){
    		// Any failure while reading the task list hides the lock screen.
    		LockScreenHelper.hide(AlarmAlertReciver.appContext);
    	}
    	
        
    }  
	
	
}
