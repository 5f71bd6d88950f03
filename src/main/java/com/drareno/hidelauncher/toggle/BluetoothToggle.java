/*
 * Drives Bluetooth through the default BluetoothAdapter. enable, disable and isEnabled map
 * directly onto turnOn, turnOff and isOn, and the Context argument is not read.
 */
package com.drareno.hidelauncher.toggle;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class BluetoothToggle extends Toggle {

	private static Toggle instance;

	private BluetoothToggle() {

	}

	/**
	 * Returns one instance, created on the first call and shared by every caller.
	 */
	public static Toggle getInstance() {
		if (instance == null)
			instance = new BluetoothToggle();
		return instance;
	}

	@SuppressLint("NewApi")
	@Override
	public void turnOn(Context context) {
		
		BluetoothAdapter.getDefaultAdapter().enable();
	}

	@SuppressLint("NewApi")
	@Override
	public void turnOff(Context context) {
		
		BluetoothAdapter.getDefaultAdapter().disable();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean isOn(Context context) {
		
		return BluetoothAdapter.getDefaultAdapter().isEnabled();
	}

}
