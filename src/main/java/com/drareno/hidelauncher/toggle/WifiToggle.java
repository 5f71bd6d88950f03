/*
 * Switches Wi-Fi through WifiManager, fetching the manager from the given Context on each call.
 * turnOn and turnOff call setWifiEnabled with true or false, and isOn returns isWifiEnabled.
 */
package com.drareno.hidelauncher.toggle;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiToggle extends Toggle {

	private static Toggle instance;

	private WifiToggle() {

	}

	/**
	 * Creates the one shared instance on the first call.
	 */
	public static Toggle getInstance() {
		if (instance == null)
			instance = new WifiToggle();
		return instance;
	}

	@Override
	public void turnOn(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		wifiManager.setWifiEnabled(true);
	}

	@Override
	public void turnOff(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		wifiManager.setWifiEnabled(false);
	}

	@Override
	public boolean isOn(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		return wifiManager.isWifiEnabled();
	}

}
