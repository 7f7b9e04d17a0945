/*
 * Wraps the default Bluetooth adapter; on a device without one, both methods return false instead
 * of throwing.
 */
package com.mellalia.purihome.utils;

import android.bluetooth.BluetoothAdapter;

public abstract class BluetoothUtils {

	public static boolean isBluetoothEnabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.isEnabled();
	}

	public static boolean enableBluetooth() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.enable();
	}

}
