/*
 * Runs one Wi-Fi scan per start. Start registers a receiver for scan-results broadcasts and asks
 * WifiManager to scan. Finish is reached from the broadcast or from a refused scan; it unregisters
 * the receiver, reads the results and calls the callback. The receiver field is the only state: it
 * blocks a second start while a scan is waiting, and it blocks a second delivery.
 */
package app.wifiscan

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat

/**
 * One Wi-Fi scan: asks the system to scan and hands the results to the callback once they are
 * available (or the last known results when the system refuses a new scan).
 */
class WifiScanTask private constructor(
    private val context: Context,
    private val callback: (List<ScanResult>) -> Unit
) {
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private var receiver: BroadcastReceiver? = null

    @SuppressLint("MissingPermission")
    fun start() {
        // A scan that is already waiting is not started again; after finish, start works anew.
        if (receiver != null) return
        val scanReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                finish()
            }
        }
        receiver = scanReceiver
        ContextCompat.registerReceiver(
            context.applicationContext, scanReceiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), ContextCompat.RECEIVER_EXPORTED
        )
        @Suppress("DEPRECATION")
        if (!wifiManager.startScan()) finish()
    }

    @SuppressLint("MissingPermission")
    private fun finish() {
        val scanReceiver = receiver ?: return
        // Cleared before unregistering, so a late broadcast or a second call stops at the line
        // above.
        receiver = null
        context.applicationContext.unregisterReceiver(scanReceiver)
        val results = try {
            wifiManager.scanResults.orEmpty()
        } catch (e: SecurityException) {
            // A missing location permission yields an empty list instead of an exception.
            emptyList()
        }
        callback(results)
    }

    class Builder(private val context: Context) {
        fun scan(callback: (List<ScanResult>) -> Unit): WifiScanTask = WifiScanTask(context, callback)
    }
}
