package ble

import android.content.Context
import connection.BleConnectionCallback
import connection.LinkListener
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import app.log.Logger2

/**
 * Sends the Wi-Fi credentials to an ESP Wi-Fi device over BLE once the phone is bound to its access
 * point. The device advertises over BLE under the same name as its access point SSID, so it is
 * found by that name and then written to through [BleConnector] (the Nordic BleManager).
 */
class BleWifiConnector(
    private val context: Context,
    private val deviceName: String?,
    private val listener: LinkListener
) : BleConnectionCallback {

    private var connector: BleConnector? = null
    private var scanning = false
    private var ssid: String? = null
    private var password: String? = null
    private var mark: String? = null

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            if (!scanning || connector != null) return
            stopScan()
            connector = BleConnector(result.device.address, context, listener).also {
                it.connect(ssid, password, mark)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            scanning = false
            Logger2.log("BleWifiConnector scan failed: $errorCode")
        }
    }

    override fun connect(ssid: String?, password: String?, mark: String?) {
        this.ssid = ssid
        this.password = password
        this.mark = mark
        val name = deviceName ?: return
        if (scanning || connector != null) return
        try {
            val filters = listOf(ScanFilter.Builder().setDeviceName(name).build())
            val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            BluetoothLeScannerCompat.getScanner().startScan(filters, settings, scanCallback)
            scanning = true
        } catch (e: RuntimeException) {
            // Bluetooth off or not permitted: the progress timeout ends the attempt.
            Logger2.e(e)
        }
    }

    override fun disconnect() {
        stopScan()
        connector?.disconnect()
        connector = null
    }

    private fun stopScan() {
        if (!scanning) return
        scanning = false
        try {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback)
        } catch (e: RuntimeException) {
            Logger2.e(e)
        }
    }
}
