/*
 * Registers the quick-settings switches under string keys such as "wifi" or "busymode". Three
 * parallel maps share the same eight keys. One holds the title string resource, one the icon
 * drawable resource, and one the singleton Toggle that does the work. Every entry is filled when
 * the class first loads, which also creates each toggle instance.
 */
package com.drareno.hidelauncher.util;

import com.drareno.hidelauncher.R;
import com.drareno.hidelauncher.toggle.AirplaneToggle;
import com.drareno.hidelauncher.toggle.AutoRotateToggle;
import com.drareno.hidelauncher.toggle.BluetoothToggle;
import com.drareno.hidelauncher.toggle.BrightnessToggle;
import com.drareno.hidelauncher.toggle.DataConnectToggle;
import com.drareno.hidelauncher.toggle.GpsToggle;
import com.drareno.hidelauncher.toggle.RingerModeToggle;
import com.drareno.hidelauncher.toggle.WifiToggle;

import java.util.HashMap;

public class ToggleRegistry {
	/**
	 * Raw HashMaps: keys are Strings, and values are autoboxed Integer resource ids or Toggle
	 * objects, so callers must cast on lookup.
	 */
	public final static HashMap titleResIds = new HashMap();
	public final static HashMap iconResIds = new HashMap();
	public final static HashMap toggles = new HashMap();
	static {
		titleResIds.put("airplane", R.string.fa_airplanemode);
		iconResIds.put("airplane", R.drawable.toggle_airport_normal);
		toggles.put("airplane", AirplaneToggle.getInstance());

		titleResIds.put("gps", R.string.fa_gps);
		iconResIds.put("gps", R.drawable.stat_gps);
		toggles.put("gps", GpsToggle.getInstance());

		titleResIds.put("bluetooth", R.string.fa_bluetooth);
		iconResIds.put("bluetooth", R.drawable.stat_sys_data_bluetooth);
		toggles.put("bluetooth", BluetoothToggle.getInstance());

		titleResIds.put("brightness", R.string.fa_brightness);
		iconResIds.put("brightness", R.drawable.bt_brightness);
		toggles.put("brightness", BrightnessToggle.getInstance());

		titleResIds.put("wifi", R.string.fa_wifi);
		iconResIds.put("wifi", R.drawable.stat_sys_wifi_signal_2_fully);
		toggles.put("wifi", WifiToggle.getInstance());

		titleResIds.put("dataconnect", R.string.fa_dataconnect);
		iconResIds.put("dataconnect", R.drawable.stat_sys_data_fully_connected);
		toggles.put("dataconnect", DataConnectToggle.getInstance());

		titleResIds.put("autorotate", R.string.fa_autorotate);
		iconResIds.put("autorotate", R.drawable.stat_sys_display);
		toggles.put("autorotate", AutoRotateToggle.getInstance());

		// "busymode" is backed by RingerModeToggle, so turning it on sets the ringer to silent.
		titleResIds.put("busymode", R.string.fa_busymode);
		iconResIds.put("busymode", R.drawable.stat_sys_audio);
		toggles.put("busymode", RingerModeToggle.getInstance());
	}
}
