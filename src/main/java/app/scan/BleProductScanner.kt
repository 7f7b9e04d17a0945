/*
 * Scans for BLE advertisers and turns those whose names fit a `_dmiot_` pattern and map to a known
 * Product into ScanDevice entries. start() registers one unfiltered scan, and the inner callback
 * checks names and asks productFinder for a Product. Single results go to onDeviceFound; batches
 * are deduplicated by name and delivered whole to onScanComplete.
 */
package app.scan

import no.nordicsemi.android.support.v18.scanner.ScanCallback as LeScanCallback
import com.mellalia.purihome.model.ConnectType
import com.mellalia.purihome.model.net.Product
import com.mellalia.purihome.model.net.ScanDevice
import com.mellalia.purihome.utils.BluetoothUtils
import java.util.regex.Pattern
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * BLE-based product scanner that matches devices whose names contain `_dmiot_`.
 */
class BleProductScanner(
    productList: List<Product>,
    productFinder: (String, List<Product>) -> Product? = ProductMatcher::findProduct,
    private val onDeviceFound: ((ScanDevice) -> Unit)? = null,
    private val onScanComplete: ((List<ScanDevice>) -> Unit)? = null,
    private val scanSettings: ScanSettings = ScanSettings.Builder().setLegacy(false).setScanMode(2).build()
) : ProductScanner(productList, productFinder) {

    /**
     * Shared by start() and stop(); while true, further start() calls return without registering
     * the callback again.
     */
    private var scanning = false
    private val scanCallback = BleScanCallback()

    override fun start() {
        if (!BluetoothUtils.isBluetoothEnabled() || scanning) return
        scanning = true
        val scanner = BluetoothLeScannerCompat.getScanner()
        // A single empty filter lets every advertiser through, so name filtering happens only in
        // BleScanCallback.
        val filters = mutableListOf(ScanFilter.Builder().build())
        scanner.startScan(filters, scanSettings, scanCallback)
    }

    override fun stop() {
        // Runs whether or not a scan is active, then clears the flag so start() can scan again.
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback)
        scanning = false
    }

    /**
     * The pattern needs at least one character on each side of `_dmiot_` and, ignoring case, no
     * trailing `_s`: `abc_dmiot_01` passes, while `abc_dmiot_01_S` and `_dmiot_01` fail.
     */
    inner class BleScanCallback : LeScanCallback() {
        // 名称需含 _dmiot_，且不以 _s/_S 结尾（忽略大小写）
        private val deviceNamePattern: Pattern =
            Pattern.compile(".+_dmiot_.+(?<!_s|_S)$", Pattern.CASE_INSENSITIVE)

        override fun onBatchScanResults(results: List<ScanResult>) {
            // 去重并保留唯一的设备名称
            val uniqueNames = mutableSetOf<String>()
            val filteredResults = ArrayList<ScanResult>()
            for (result in results) {
                val name = result.device.name
                // Because && short-circuits, a name enters uniqueNames only after it passes the
                // pattern, so the first result for each name is kept and later ones are dropped.
                if (!name.isNullOrEmpty() &&
                    deviceNamePattern.matcher(name).matches() &&
                    uniqueNames.add(name)
                ) {
                    filteredResults.add(result)
                }
            }

            val foundDevices = ArrayList<ScanDevice>()
            for (result in filteredResults) {
                val name = result.device.name
                val product = productFinder(name, productList)
                product?.let {
                    val address = result.device.address
                    foundDevices.add(ScanDevice(it, address, name, ConnectType.ESP_BLE))
                }
            }
            // Called even with an empty list, so a batch without known products still reports.
            onScanComplete?.invoke(foundDevices)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val name = result.device.name
            // No deduplication here, so the same device can reach onDeviceFound many times.
            if (!name.isNullOrEmpty() && deviceNamePattern.matcher(name).matches()) {
                val product = productFinder(name, productList)
                product?.let {
                    val address = result.device.address
                    onDeviceFound?.invoke(ScanDevice(it, address, name, ConnectType.ESP_BLE))
                }
            }
        }
    }
}
