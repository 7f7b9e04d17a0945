/*
 * Listens for Bluetooth adapter state broadcasts and forwards only the settled states to a
 * listener: STATE_ON calls onBluetoothOn and STATE_OFF calls onBluetoothOff, while the two turning
 * states are only logged. Callers pair register and unregister on the same context. The listener
 * may be null, in which case every state is only logged.
 */
package com.mellalia.purihome.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.log.Logger2;

public class BluetoothBroadcastReceiver extends BroadcastReceiver {
	private final BluetoothStateListener listener;

	public BluetoothBroadcastReceiver(BluetoothStateListener listener) {
		this.listener = listener;
	}

	public void register(Context context) {
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		context.registerReceiver(this, filter);
	}

	public void unregister(Context context) {
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
			// A broadcast without EXTRA_STATE yields ERROR, which matches no case and is ignored.
			switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
				case BluetoothAdapter.STATE_OFF:
					Logger2.debug("Bluetooth off");
					if (listener != null) {
						listener.onBluetoothOff();
					}
					break;
				case BluetoothAdapter.STATE_TURNING_OFF:
					Logger2.debug("Turning Bluetooth off");
					break;
				case BluetoothAdapter.STATE_ON:
					Logger2.debug("Bluetooth on");
					if (listener != null) {
						listener.onBluetoothOn();
					}
					break;
				case BluetoothAdapter.STATE_TURNING_ON:
					Logger2.debug("Turning Bluetooth on");
					break;
			}
		}
	}

	public interface BluetoothStateListener {

		void onBluetoothOn();

		void onBluetoothOff();
	}
}
