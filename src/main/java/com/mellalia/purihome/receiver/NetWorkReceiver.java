/*
 * Turns Wi-Fi and connectivity broadcasts into three listener callbacks.
 * registerWifiConnectionReceiver subscribes to Wi-Fi network state and connectivity changes,
 * registerWifiStateReceiver to the radio's enabled state, and onReceive branches on the action.
 * Connection and availability results are compared with the last value seen, so repeated
 * broadcasts with the same result fire once, while enabled-state events reach the listener every
 * time. NetworkStateListenerAdapter lets callers override only the callbacks they need.
 */
package com.mellalia.purihome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetWorkReceiver extends BroadcastReceiver {
	private final NetworkStateListener listener;
	/**
	 * Null until the first broadcast of each kind, so that first result always reaches the
	 * listener.
	 */
	private Boolean lastWifiConnected;
	private Boolean lastNetworkAvailable;

	public NetWorkReceiver(NetworkStateListener listener) {
		this.listener = listener;
	}

	/**
	 * Each register method adds this receiver with its actions: a Wi-Fi connection comes with the
	 * network's availability. Unregister once per context it was registered on.
	 */
	public void registerWifiConnectionReceiver(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(this, filter);
	}

	public void registerWifiStateReceiver(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		context.registerReceiver(this, filter);
	}

	public void unregister(Context context) {
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean enabled;
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// No active network counts as unavailable, so false is reported instead of skipped.
			enabled = networkInfo != null && networkInfo.isAvailable();
			// The null check must come first: comparing the Boolean with a boolean unboxes it,
			// which would throw on null.
			if (listener != null &&
					(lastNetworkAvailable == null || lastNetworkAvailable != enabled)) {
				listener.onNetworkAvailableChanged(enabled);
			}
			lastNetworkAvailable = enabled;
		} else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			// A missing extra defaults to disabled, and in-between states such as enabling also
			// report false.
			int networkState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
					WifiManager.WIFI_STATE_DISABLED);
			enabled = networkState == WifiManager.WIFI_STATE_ENABLED;
			if (listener != null) {
				listener.onWifiStateChanged(enabled);
			}
		} else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			// The Wi-Fi connection state comes from the broadcast's own NetworkInfo extra, not
			// from ConnectivityManager.
			NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			enabled = networkInfo != null && networkInfo.isConnected();
			if (listener != null &&
					(lastWifiConnected == null || lastWifiConnected != enabled)) {
				listener.onWifiConnectionChanged(enabled);
			}
			lastWifiConnected = enabled;
		}
	}

	public interface NetworkStateListener {

		void onWifiConnectionChanged(boolean connected);

		void onWifiStateChanged(boolean enabled);

		void onNetworkAvailableChanged(boolean available);
	}

	public static abstract class NetworkStateListenerAdapter implements NetworkStateListener {

		@Override
		public void onWifiConnectionChanged(boolean connected) {
		}

		@Override
		public void onWifiStateChanged(boolean enabled) {
		}

		@Override
		public void onNetworkAvailableChanged(boolean available) {
		}
	}
}
