package com.drareno.hidelauncher;

import android.app.Activity;
import android.os.Bundle;

/**
 * A second HOME activity. It is disabled in the manifest and enabled only around one home launch,
 * so that the system sees two homes and asks for the default again. Started by itself, it just
 * finishes.
 */
public class ClearDefaultLauncher extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
