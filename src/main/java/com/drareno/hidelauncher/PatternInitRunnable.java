/*
 * Posted task that clears SetPatternActivity's pattern view when it runs.
 */
package com.drareno.hidelauncher;

class PatternInitRunnable implements Runnable{

	final SetPatternActivity activity;
	
	PatternInitRunnable(SetPatternActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void run() {
		activity.patternView.clearPattern();
	}
	
};
