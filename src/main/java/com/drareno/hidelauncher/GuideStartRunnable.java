/*
 * Posted task that clears GuideActivity's pattern view when it runs.
 */
package com.drareno.hidelauncher;

class GuideStartRunnable implements Runnable{

	final GuideActivity activity;
	
	GuideStartRunnable(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.patternView.clearPattern();
	}
	
};
